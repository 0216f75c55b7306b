/*
 * Holds a string code and a nested DataBean of three int counters, shaped like the JSON sample in
 * the data comment.
 */
package com.car.videoclaim.message;

public class SocketMsgNumberMessage {

    /**
     * data : {"reportTotal":0,"reportSurveyNum":0,"reportRiskSurveyNum":0}
     */

    public String code;
    /**
     * Refers to the nested class below, which is unrelated to the other DataBean types; it is null
     * until set.
     */
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counters are primitive ints that start at 0, so a counter that was never assigned reads
     * 0 and cannot be told apart from a real count of zero.
     */
    public static class DataBean {
        /**
         * reportTotal : 0
         * reportSurveyNum : 0
         * reportRiskSurveyNum : 0
         */

        public int reportTotal;
        public int reportSurveyNum;
        public int reportRiskSurveyNum;

        public int getReportRiskSurveyNum() {
            return reportRiskSurveyNum;
        }

        public int getReportSurveyNum() {
            return reportSurveyNum;
        }

        public int getReportTotal() {
            return reportTotal;
        }

        public void setReportRiskSurveyNum(int reportRiskSurveyNum) {
            this.reportRiskSurveyNum = reportRiskSurveyNum;
        }

        public void setReportSurveyNum(int reportSurveyNum) {
            this.reportSurveyNum = reportSurveyNum;
        }

        public void setReportTotal(int reportTotal) {
            this.reportTotal = reportTotal;
        }
    }
}

/*
 * Holds a list of report summaries, each giving a report id and number, a plate, a creation time,
 * a user name, a status and a mobile phone, all as strings. The outer class only wraps and prints
 * the list. The entry class does the field-level printing and is the only part marked
 * Serializable, so entries can go through Java serialization while the wrapper cannot.
 */
package com.car.videoclaim.entity.http.resp;

import java.io.Serializable;
import java.util.List;

public class ListReportResp {
    public List<ListReportBean> listReport;

    public List<ListReportBean> getListReport() {
        return listReport;
    }

    public void setListReport(List<ListReportBean> listReport) {
        this.listReport = listReport;
    }

    @Override
    public String toString() {
        // Element formatting is left to the list's own toString, which gives for example
        // ListReportResp{listReport=[ListReportBean{...}]}, or listReport=null when the list is
        // unset.
        return "ListReportResp{" +
                "listReport=" + listReport +
                '}';
    }

    /**
     * Every field is a String, so default Java serialization covers the whole entry; with no
     * explicit serialVersionUID the runtime derives one from the class shape, so adding or
     * removing fields changes it.
     */
    public static class ListReportBean implements Serializable {
        public String reportId;
        public String plateNo;
        public String createTime;
        public String userName;
        public String reportNo;
        public String status;
        public String mobilePhone;

        public String getCreateTime() {
            return createTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getReportId() {
            return reportId;
        }

        public String getReportNo() {
            return reportNo;
        }

        public String getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            return "ListReportBean{" +
                    "reportId='" + reportId + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", userName='" + userName + '\'' +
                    ", reportNo='" + reportNo + '\'' +
                    ", status='" + status + '\'' +
                    ", mobilePhone='" + mobilePhone + '\'' +
                    '}';
        }
    }
}

/*
 * Response body holding a list of entries, each with title, content and creation time as plain
 * strings. createTime is never parsed here. If listReportChange is missing from the JSON, Gson
 * leaves it null, so check for null before iterating.
 */
package com.car.videoclaim.entity.http.resp;

import java.util.List;

/**
 * One page (10 entries) of a report's progress entries.
 */
public class ListReportChangeResp {
    public List<ListReportChangeBean> listReportChange;

    public List<ListReportChangeBean> getListReportChange() {
        return listReportChange;
    }

    public static class ListReportChangeBean {
        public String title;
        public String content;
        public String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

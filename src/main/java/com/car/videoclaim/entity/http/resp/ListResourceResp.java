/*
 * Carries a host string alongside a list of resources, each with a resource id, a file path and a
 * final path. Both paths are stored exactly as given; nothing in this class joins either path with
 * visitHost or checks it.
 */
package com.car.videoclaim.entity.http.resp;

import java.util.List;

public class ListResourceResp {
    public String visitHost;
    public List<ListResourceBean> listResource;

    public List<ListResourceBean> getListResource() {
        return listResource;
    }

    public String getVisitHost() {
        return visitHost;
    }

    public void setListResource(List<ListResourceBean> listResource) {
        this.listResource = listResource;
    }

    public void setVisitHost(String visitHost) {
        this.visitHost = visitHost;
    }

    public static class ListResourceBean {
        /**
         * finalPath and filePath are separate strings with no link enforced between them, and
         * either may be null.
         */
        public String finalPath;
        public String filePath;
        public String resourceId;

        public String getFilePath() {
            return filePath;
        }

        public String getFinalPath() {
            return finalPath;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFinalPath(String finalPath) {
            this.finalPath = finalPath;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}

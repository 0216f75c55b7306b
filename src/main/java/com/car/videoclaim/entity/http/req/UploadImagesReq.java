/*
 * Describes an upload of images tied to a plate number and a location, with each image given as a
 * file reference plus a client-side name. It shares the address, plate and coordinate fields of
 * SaveImagesInfoReq but has no report number or remark, and its image entries carry only two
 * strings. All fields are public and mirrored by getters and setters.
 */
package com.car.videoclaim.entity.http.req;

import java.util.List;

public class UploadImagesReq {
    public String address;
    public String plateNo;
    public String longitude;
    public String latitude;
    public List<ImageArrayBean> imageArray;

    public String getAddress() {
        return address;
    }

    public List<ImageArrayBean> getImageArray() {
        return imageArray;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlateNo() {
        return plateNo;
    }



    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageArray(List<ImageArrayBean> imageArray) {
        this.imageArray = imageArray;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }





    public static class ImageArrayBean {
        /**
         * The sole constructor requires both values, so each entry is built with an image file and
         * a client name in one step, though either may be null.
         */
        public ImageArrayBean(String imageFile, String clientName) {
            this.imageFile = imageFile;
            this.clientName = clientName;
        }

        public String imageFile;
        public String clientName;

        public String getClientName() {
            return clientName;
        }

        public String getImageFile() {
            return imageFile;
        }
        public void setClientName(String clientName) {
            this.clientName = clientName;
        }
        public void setImageFile(String imageFile) {
            this.imageFile = imageFile;
        }
    }
}

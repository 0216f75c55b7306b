/*
 * Request body with one field, image, which only the constructor sets.
 */
package com.car.videoclaim.entity.http.req;

/**
 * image is the plate photo as a data URL: "data:image/jpeg;base64,...".
 */
public class GetLicenseplateReq {
    public String image;

    public GetLicenseplateReq(String image) {
        this.image = image;
    }
}

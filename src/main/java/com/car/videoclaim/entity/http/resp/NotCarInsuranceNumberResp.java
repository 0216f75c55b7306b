/*
 * Response body with one int, number, which stays 0 when absent.
 */
package com.car.videoclaim.entity.http.resp;

/**
 * Pending count for an insurance code.
 */
public class NotCarInsuranceNumberResp {
    public int number;

    public int getNumber() {
        return number;
    }
}

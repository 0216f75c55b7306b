package com.car.videoclaim.entity.http.resp;

/**
 * Answer of api/common/getCosSTS. Nothing in the app calls it or reads its fields.
 */
public class GetCosSTSResp {
}

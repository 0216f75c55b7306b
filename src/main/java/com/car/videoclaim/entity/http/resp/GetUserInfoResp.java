/*
 * Wraps a single UserInfoBean, which the getter returns as the same stored reference, or null when
 * it was never set.
 */
package com.car.videoclaim.entity.http.resp;

import com.car.videoclaim.entity.UserInfoBean;

public class GetUserInfoResp {
    public UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

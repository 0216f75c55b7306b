/*
 * Pairs a user token string with a UserInfoBean; both are null until set, and the getters hand
 * back the stored values without copying.
 */
package com.car.videoclaim.entity.http.resp;

import com.car.videoclaim.entity.UserInfoBean;

public class LoginResp {
    public String userToken;
    public UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}

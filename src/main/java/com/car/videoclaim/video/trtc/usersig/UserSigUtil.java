/*
 * Returns an empty signature for every userId, whatever its value.
 */
package com.car.videoclaim.video.trtc.usersig;

/**
 * 进房签名。签名要用腾讯云应用的密钥生成，客户端没有密钥：通话使用服务端下发的 user_sig，这里只给出空签名
 */
public class UserSigUtil {

    public static String genTestUserSig(String userId) {
        return "";
    }
}

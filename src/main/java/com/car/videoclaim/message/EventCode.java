/*
 * Groups integer event and result codes as interface constants, so any class can refer to them by
 * name or implement the interface to use them unqualified.
 */
package com.car.videoclaim.message;

public interface EventCode {
    //显示保存视频提示弹框
    public final static int SAVE_VIDEO_EVENT = 1004;
    //显示是否需要结束视频对话弹框
    public final static int END_VIDEO_CALL_EVENT = 1005;

    public final static int SOCKET_STATUS_EVENT = 1006;

    public final static int SOCKET_RESET_URI_EVENT = 1007;

    public final static int TOAST_EVENT = 1008;

    public final static int SHOW_UPLOAD_BUTTON_EVENT = 1009;

    public final static int LOGIN_EVENT = 1001;
    public final static int LOGOUT_EVENT = 1002;

    public final static int LOGIN_INVALID_EVENT = 1003;

    public final static int TOKEN_INVALID_EVENT = 4001;
    public final static int ACCOUNT_LOGIN_OTHER_EVENT = 4002;

    //用户禁止申请事件
    public final static int USER_FORBID_EVENT = 9000;

    //获取用户权限异常返回码
    int ERROR_GET_USER_PERMISSION =  500;

    /**
     * Like the error code above, this is declared without modifiers but is still public, static
     * and final because it is an interface field.
     */
    int MODIFY_PWD = 1;
}

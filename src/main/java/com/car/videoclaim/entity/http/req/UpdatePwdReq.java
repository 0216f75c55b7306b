/*
 * Pairs an old and a new password. The only constructor takes both values, so there is no empty
 * instance, though the setters can still replace either value later.
 */
package com.car.videoclaim.entity.http.req;

public final class UpdatePwdReq {

    public String oldPassword;
    public String newPassword;

    public UpdatePwdReq(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final String getNewPassword() {
        return newPassword;
    }

    public final String getOldPassword() {
        return oldPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

}

/*
 * Holds a staff user's profile as strings. Only mobilePhone, staffLoginName, staffUserName and
 * status have accessors; the other fields are read and written directly.
 */
package com.car.videoclaim.entity;

public final class UserInfoBean {
    public String customization;

    public String mobilePhone;

    /**
     * photoFlag and videoFlag are kept as strings, not booleans, and have no accessors.
     */
    public String photoFlag;

    public String staffLoginName;

    public String staffUserId;

    public String staffUserName;

    public String status;

    public String videoFlag;

    public final String getMobilePhone() {
        return this.mobilePhone;
    }

    public final void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public final String getStaffLoginName() {
        return this.staffLoginName;
    }

    public final void setStaffLoginName(String staffLoginName) {
        this.staffLoginName = staffLoginName;
    }

    public final String getStaffUserName() {
        return this.staffUserName;
    }

    public final void setStaffUserName(String staffUserName) {
        this.staffUserName = staffUserName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}

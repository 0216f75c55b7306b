/*
 * Request naming a room and two ids, cid and wid. All three are strings set in the constructor and
 * can be replaced through setters.
 */
package com.car.videoclaim.entity.http.req;

public class MixStreamReq {

    public String cid;
    public String roomId;
    public String wid;

    /**
     * The constructor order is roomId, cid, wid, which differs from the field declaration order.
     * All three are Strings, so a swapped argument still compiles.
     */
    public MixStreamReq(String roomId, String cid, String wid) {
        this.roomId = roomId;
        this.cid = cid;
        this.wid = wid;
    }

    public String getCid() {
        return this.cid;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getWid() {
        return this.wid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String toString() {
        return "MixStreamReq{roomId='" + this.roomId + '\'' + ", cid='" + this.cid + '\'' + ", wid='" + this.wid + '\'' + '}';
    }
}

/*
 * Event carrying an order id, a local flag and a type code, with four TYPE_ constants from 1 to 4
 * for the type.
 */
package com.car.videoclaim.message;

public class OrderRefreshEvent {
    public String id;

    public boolean local;

    public int type;

    //视频对话订单创建成功
    public static final  int TYPE_CREATE =  1;
    //视频对话报案号提交成功
    public static final  int TYPE_SUPPLEMENT = 2;

    public static final  int TYPE_MESSAGE = 3;

    public static final  int TYPE_TAKE_PICTURE = 4;

    /**
     * Any int is stored as the type, since nothing here checks it against the TYPE_ constants; all
     * fields stay mutable through the setters.
     */
    public OrderRefreshEvent(String id, boolean local, int type) {
        this.id = id;
        this.local = local;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isLocal() {
        return local;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setType(int type) {
        this.type = type;
    }
}

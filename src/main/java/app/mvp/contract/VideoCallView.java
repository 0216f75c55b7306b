package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.CallVideoResp;

import b.l.a.d.d_2;

public interface VideoCallView extends d_2 {

    void callVideoCallResp(CallVideoResp notJoinNo);

    /**
     * Reports only success or failure; no message text is passed.
     */
    void leaveMessageResp(boolean isSuccess);
}

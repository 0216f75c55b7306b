/*
 * Adds two IView callbacks: one receives a CallVideoResp, the other a boolean success result.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.CallVideoResp;

import com.jess.arms.mvp.IView;

public interface VideoCallView extends IView {

    void callVideoCallResp(CallVideoResp notJoinNo);

    void leaveMessageResp(boolean isSuccess);
}

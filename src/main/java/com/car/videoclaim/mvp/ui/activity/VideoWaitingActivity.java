/*
 * Shows the queue screen while the user waits for an agent to answer a video call. initData starts
 * polling the queue position every 5 seconds. onFirstRefresh registers a connectivity receiver on
 * Android 7.0 and above, subscribes to EventBus and starts a looping ringtone. When a
 * SocketStatusMessage reports the socket open, callVideo requests a call session; on success it
 * stores the session id and restarts the poll at a 10-second period. An ENTER_ROOM socket message
 * stops the ring and opens VideoActivity with the room credentials; the leaving flag separates
 * these deliberate exits from the screen simply being paused.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.server.SocketMessageType;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.snackbar.SmartSnackbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.ReportInfoBundleData;
import com.car.videoclaim.entity.http.req.CallVideoReq;
import com.car.videoclaim.entity.http.resp.CallVideoResp;
import com.car.videoclaim.entity.http.resp.GetLineNumResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.EndVideoCallMessage;
import com.car.videoclaim.message.SocketMessage;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.ui.activity.base.BaseSimpleActivity;
import com.car.videoclaim.receiver.NetBroadcastReceiver;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.ObserverUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频连接 正在排队界面
 */
public class VideoWaitingActivity extends BaseSimpleActivity implements NetBroadcastReceiver.NetworkChangeListener {
    /**
     * Set to true just before each intentional finish (a confirmed exit or joining the room);
     * while it is false, onPause treats leaving the screen as giving up the queue.
     */
    public boolean leaving = false;
    /**
     * Comes from the intent in handleIntent; callVideo fills in the session id, and
     * startJoinRoomInternal sets the room id before handing it to VideoActivity.
     */
    public ReportInfoBundleData reportInfo;
    /**
     * Non-null only between startRing and stopRing.
     */
    public MediaPlayer ringPlayer;
    public NetBroadcastReceiver netReceiver;
    /**
     * The current polling subscription; callVideo's success path replaces it, and onDestroy
     * disposes it.
     */
    public Disposable lineCountDisposable;
    /**
     * Kept in a field so the confirm lambda can dismiss the dialog it belongs to.
     */
    public EnsureDialog exitDialog;
    @BindView(R.id.fl_phone)
    public FrameLayout mFlPhone;
    @BindView(R.id.tv_count_down)
    public TextView mTvCountDown;
    @BindView(R.id.ll_waiting)
    public LinearLayout mLlWaiting;

    @Override
    public int getLayoutResId() {
        // Adds the keep-screen-on flag while supplying the layout id, so the screen stays lit for
        // the whole wait.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video_waiting;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The key is shared with RecordInfoActivity, which passes in the report being queued.
        reportInfo = (ReportInfoBundleData) intent.getSerializableExtra(RecordInfoActivity.reportBundleKey);
        KLog.i(reportInfo);
    }

    @Override
    public void initData() {
        // With an initial delay of 0, the first poll fires at once, then every 5 seconds, until
        // callVideo swaps in the 10-second poll or onDestroy disposes it.
        lineCountDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> getLineCount());
    }

    @Override
    public void initView() {

    }

    @Override
    public void onFirstRefresh() {
        // The connectivity receiver is registered at runtime only on API 24+, the same condition
        // onDestroy checks before unregistering it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    // 7.0版本
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netReceiver = new NetBroadcastReceiver(this);
            registerReceiver(netReceiver, intentFilter);
        }
        // The socket events handled below reach this activity only after this registration;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        startRing();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause not caused by a deliberate exit, such as pressing Home while waiting, ends the
        // call session and closes the queue.
        if (!leaving) {
            EventBus.getDefault().post(new EndVideoCallMessage(reportInfo.getSessionId()));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    // 7.0版本
            // Null check covers the case where onFirstRefresh never registered the receiver.
            if (netReceiver != null) {
                unregisterReceiver(netReceiver);
            }
        }
        stopRing();
        EventBus.getDefault().unregister(this);
        // Disposes whichever poll is current, the 5-second one or the 10-second one.
        if (!lineCountDisposable.isDisposed()) lineCountDisposable.dispose();
    }

    @Override
    public void onChangeListener(int status) {
        // Any status other than NETWORK_NONE restarts the socket service; its reconnection then
        // arrives as a SocketStatusMessage below.
        if (status == NetworkUtil.NETWORK_NONE) {
            KLog.e("网络已断开");
        } else {
            KLog.e("网络已连接:" + status);
            AppApplication.getInstance().startSocketService(this);
        }
    }

    /**
     * WebSocket 断开或连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStatusMessage message) {
        // Every open event calls callVideo, so each reconnect requests a new call and a new
        // session id.
        if (message.isOpen()) {
            //连接成功
            SmartSnackbar.dismiss();
            callVideo(reportInfo.getReportId(), reportInfo.getPlateNo());
        } else {
            // The indefinite snackbar stays up until the next open event dismisses it.
            SmartSnackbar.get(this).showIndefinite("网络已断开，尝试重连中...", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketMessage message) {
        //座席接听，进入视频房间
        if (SocketMessageType.ENTER_ROOM.equals(message.getCode())) {
            stopRing();
            SocketMessage.DataBean data = message.getData();
            // The server sends the ids as strings; parseInt throws NumberFormatException if any of
            // them is not a plain integer.
            startJoinRoomInternal(Integer.parseInt(data.getRoomId()), Integer.parseInt(data.getSdkAppId()),
                    data.getUserSig(), Integer.parseInt(data.getBizid()));
        }
    }

    /**
     * 接通座席
     */
    private void startJoinRoomInternal(int roomId, int sdkAppId, String userSig,
                                       int bizid) {
        // These extra keys are read by VideoActivity to join the room.
        Intent videoIntent = new Intent(this, VideoActivity.class);
        videoIntent.putExtra("sdk_app_id", sdkAppId);
        videoIntent.putExtra("user_sig", userSig);
        videoIntent.putExtra("sdk_biz_id", bizid);
        videoIntent.putExtra("room_id", roomId);
        videoIntent.putExtra("user_id", ServiceManager.getUserInfo().staffUserId);
        videoIntent.putExtra("app_scene", 0);
        videoIntent.putExtra("custom_capture", false);
        videoIntent.putExtra("auto_received_video", true);
        videoIntent.putExtra("auto_received_audio", true);
        // Copies the room id into reportInfo so VideoActivity also receives it inside the report
        // bundle.
        reportInfo.setRoomId(roomId);
        videoIntent.putExtra(RecordInfoActivity.reportBundleKey, reportInfo);
        videoIntent.putExtra("insurance_code", getIntent().getStringExtra("insurance_code"));
        startActivity(videoIntent);
        // leaving is set before finish so that the onPause which follows does not post
        // EndVideoCallMessage for the session being joined.
        leaving = true;
        finish();
    }

    @OnClick({R.id.fl_phone})
    public void onViewClicked() {
        // Confirming ends the session, sets leaving and finishes; dismissing the dialog leaves the
        // user in the queue.
        exitDialog = new EnsureDialog()
                .message("确定退出排队？")
                .confirmBtn("确定", (dialogInterface, index, model) -> {
                    exitDialog.dismiss();
                    EventBus.getDefault().post(new EndVideoCallMessage(reportInfo.getSessionId()));
                    leaving = true;
                    finish();
                });
        exitDialog.showInActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The back key shows the same confirmation instead of closing the screen directly.
        exitDialog = new EnsureDialog()
                .message("确定退出排队？")
                .confirmBtn("确定", (dialogInterface, index, model) -> {
                    exitDialog.dismiss();
                    EventBus.getDefault().post(new EndVideoCallMessage(reportInfo.getSessionId()));
                    leaving = true;
                    finish();
                });
        exitDialog.showInActivity(this);
    }

    /**
     * 发起视频
     */
    private void callVideo(String reportId, String plateNo) {
        // Builds the call request from the report, the stored device and location details, and the
        // Build fields of the phone.
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        CallVideoReq req = new CallVideoReq();
        req.setReportId(reportId);
        req.setPlateNo(plateNo);
        req.setDeviceNo(ServiceManager.getMacAddress());
        req.setLongitude(ServiceManager.getLocation().getLongitude());
        req.setLatitude(ServiceManager.getLocation().getLatitude());
        req.setHappenAddress(ServiceManager.getLocation().getHappenAddress());
        req.setBrand(Build.BRAND);
        req.setNetwork(NetworkUtil.getNetWorkTypeStr(AppApplication.getContext()));
        req.setSystem("2");
        req.setSysVersion(Build.VERSION.RELEASE);
        req.setInsuranceCode(getIntent().getStringExtra("insurance_code"));
        req.setModel(Build.MODEL);
        KLog.i(req);
        ObserverUtil.transform(apiService.callVideo(req), this).subscribe(
                new HttpResultSubscriber<BaseResponse<CallVideoResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<CallVideoResp> data) {
                        // getLineCount sends this session id with each poll.
                        reportInfo.setSessionId(data.getData().getSessionId());
                        // Replaces the 5-second poll with a 10-second one, whose first tick fires
                        // immediately.
                        if (!lineCountDisposable.isDisposed()) lineCountDisposable.dispose();
                        lineCountDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> getLineCount());
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showShort(errMsg);
                        // Shows the server's error text and closes the queue screen.
                        finish();
                    }
                });
    }

    /**
     * 排队中
     */
    private void getLineCount() {
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        // Queries the position for the current report and whichever session id reportInfo holds at
        // that moment.
        ObserverUtil.transform(apiService.getLineNum(reportInfo.getReportId(), reportInfo.getSessionId()), this)
                .subscribe(new HttpResultSubscriber<BaseResponse<GetLineNumResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetLineNumResp> data) {
                        // Shows the returned lineNum as the user's place in the queue.
                        mTvCountDown.setText(String.valueOf(data.getData().getLineNum()));
                    }

                    // Failed polls are ignored; the next interval tick simply tries again.
                    @Override
                    public void onFailure(String errMsg) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void startRing() {
        // Releases any earlier player first, so repeated startRing calls leave only one player.
        if (ringPlayer != null) {
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
        // Loops the ringtone until stopRing runs on ENTER_ROOM or in onDestroy.
        ringPlayer = MediaPlayer.create(this, R.raw.sansung_xy_note);
        ringPlayer.setLooping(true);
        ringPlayer.start();
    }

    private void stopRing() {
        // The null check lets both ENTER_ROOM and onDestroy call stopRing, whichever runs first.
        if (ringPlayer != null) {
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
    }
}

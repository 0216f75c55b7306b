/*
 * Runs a video claim call: it reads room, user and role settings from the launching Intent, builds
 * the TRTC wrapper objects (optionally with custom capture), enters the room, and then reacts to
 * SDK callbacks delivered through the TrtcEventListener methods. A photo is a snapshot of the
 * local preview, requested by a button or by a server socket message; it is shrunk, Base64-encoded
 * and uploaded in two HTTP steps, first the image and then a record linking it to the report and
 * session, and photoBusy blocks overlapping captures until that chain ends. Network quality from
 * the SDK is sent over the websocket on every callback, adjusts resolution and bitrate, and after
 * repeated poor readings offers to end the call. When the activity is paused without finishing,
 * inBackground makes failures and hang-ups leave the room at once and store offlineReason;
 * onResume then shows that reason and closes, and onDestroy exits the room only if offlineReason
 * is still empty.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.server.SocketMessageType;
import com.car.videoclaim.message.EventCode;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.NotificationDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.coder.zzq.smartshow.snackbar.SmartSnackbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.videoclaim.adapter.VideoMenuAdapter;
import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.ReportInfoBundleData;
import com.car.videoclaim.entity.VideoMenuItem;
import com.car.videoclaim.entity.VideoNetQualitySocketMessage;
import com.car.videoclaim.entity.http.req.MixStreamReq;
import com.car.videoclaim.entity.http.req.UploadImagesReq;
import com.car.videoclaim.entity.http.req.UploadVideoImagesReq;
import com.car.videoclaim.entity.http.resp.UploadImagesResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.SaveVideoMessage;
import com.car.videoclaim.message.SocketMessage;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.ui.activity.base.BaseSimpleActivity;
import com.car.videoclaim.receiver.NetBroadcastReceiver;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.Base64Utils;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.ObserverUtil;
import com.car.videoclaim.video.trtc.capture.CustomVideoRenderer;
import com.car.videoclaim.video.trtc.capture.CustomVideoCapture;
import com.car.videoclaim.video.trtc.sdkadapter.ConfigManager;
import rtc.callback.TrtcEventListener;
import com.car.videoclaim.video.trtc.sdkadapter.TrtcManager;
import com.car.videoclaim.video.trtc.sdkadapter.feature.AudioConfig;
import com.car.videoclaim.video.trtc.sdkadapter.feature.PkConfig;
import com.car.videoclaim.video.trtc.sdkadapter.feature.VideoConfig;
import com.car.videoclaim.video.trtc.sdkadapter.mix.MixManager;
import trtc.audio.TrtcAudioPlayer;
import com.car.videoclaim.video.trtc.usersig.UserSigUtil;
import com.car.videoclaim.video.trtc.widget.videolayout.TRTCVideoLayoutManager;
import com.car.videoclaim.widget.WrapContentDrawerLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频拍照
 */
public class VideoActivity extends BaseSimpleActivity implements TrtcEventListener, TrtcManager.ViewListener, MixManager.MixListener, ITXLivePlayListener, NetBroadcastReceiver.NetworkChangeListener {
    public final String TAG = VideoActivity.class.getName();
    //视频播放View和播放状态UI的同步容器View
    @BindView(R.id.trtc_video_view_layout)
    public TRTCVideoLayoutManager mTRTCVideoLayout;
    @BindView(R.id.trtc_cdn_view_group)
    public Group mCdnPlayViewGroup;

    @BindView(R.id.drawer_layout)
    public WrapContentDrawerLayout mDrawerLayout;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;
    /**
     * Built in initData from Intent extras; its userId keys the local preview view and the mix
     * user, and its role decides whether enterRoom publishes audio and video.
     */
    public TRTCCloudDef.TRTCParams trtcParams;
    /**
     * Shared SDK instance obtained in initTRTCSDK and released with destroySharedInstance at the
     * end of onDestroy.
     */
    public TRTCCloud trtcCloud;  // 腾讯云通信的实例
    /**
     * All room operations go through this manager, so initTRTCSDK must create it before enterRoom,
     * startLocalPreview or any click handler runs.
     */
    public TrtcManager roomManager;
    public MixManager mixManager; //云端混流的管理
    public TrtcAudioPlayer audioPlayer;
    /**
     * Holds the last remote user whose audio state changed; each change overwrites it and
     * schedules mixStream with it as the remote side.
     */
    public String mixUserId; //需要混音的用户id
    /**
     * Updated to the most recent remote user whose big or sub stream became available.
     */
    public String currentVideoUserId="";
    public int appScene; //应用场景  视频通话或直播
    public int sdkAppId; //腾讯云的appid
    public int sdkBizId;
    public int roomId; //房间号
    /**
     * Read from the Intent; chooses between the SDK camera preview and CustomVideoCapture plus
     * CustomVideoRenderer in startLocalPreview and stopLocalPreview.
     */
    public boolean useCustomCapture = false; //自定义音视频采集
    public CustomVideoCapture customCapture;
    public CustomVideoRenderer customRenderer;
    public String filePath;

    public boolean autoReceiveVideo = true; //自动接收推流
    public boolean autoReceiveAudio   = true;


    public ReportInfoBundleData reportInfo;
    public List<VideoMenuItem> menuItems;
    public VideoMenuAdapter menuAdapter;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_water_info)
    public TextView mTvWaterInfo;
    @BindView(R.id.tv_water_address)
    public TextView mTvWaterAddress;
    @BindView(R.id.tv_water_location)
    public TextView mTvWaterLocation;
    @BindView(R.id.rl_water)
    public RelativeLayout mRlWater;
    @BindView(R.id.iv_sound)
    public ImageView mIvSound;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.fl_camera)
    public FrameLayout mFlCamera;
    @BindView(R.id.fl_change)
    public FrameLayout mFlChange;
    @BindView(R.id.fl_drawer_close)
    public FrameLayout mFlDrawerClose;
    @BindView(R.id.fl_drawer_open)
    public FrameLayout mFlDrawerOpen;
    @BindView(R.id.fl_light)
    public FrameLayout mFlLight;
    @BindView(R.id.fl_phone)
    public FrameLayout mFlPhone;
    public String userId;
    public EnsureDialog confirmDialog;
    /**
     * Set when a snapshot starts and cleared on every failure or success path of the snapshot and
     * two-step upload chain; while true, takePreview ignores new requests.
     */
    public boolean photoBusy=false;//拍照忙碌时不允许再次拍照
    public boolean micMuted=false;//静音
    public NotificationDialog resumeDialog;
    public Handler callHandler = new Handler();
    /**
     * Incremented on each failed mix request and never reset; mixStream returns once it exceeds 1,
     * so after two failed requests no further mix request is made, e.g. 0 fails to 1, retry fails
     * to 2, the next call returns.
     */
    public int retryCount=0; //混流重试次数
    /**
     * Once true, every later mixStream call, including pending retries, returns immediately.
     */
    public boolean mixStreamSucceeded=false;//混流是否成功
    public boolean netQualityEnabled=true;
    public NetBroadcastReceiver networkReceiver;
    public Camera camera;
    /**
     * Set just before each deliberate finish(); onPause checks it so closing the call is not
     * treated as going to the background.
     */
    public boolean finishing=false;
    /**
     * Set when the server's EXIT_ROOM message arrives; the delayed handler in
     * onRemoteUserLeaveRoom returns when it is true, so that path does not close the call a second
     * time.
     */
    public boolean peerHangUp=false;
    /**
     * True from onPause (when not finishing) onward; it switches onError, EXIT_ROOM and remote
     * leave handling to the offline path, and onResume clears it only when no offlineReason was
     * stored.
     */
    public boolean inBackground=false;
    /**
     * Non-empty means the room was already left while in the background; onResume shows it in a
     * dialog, and onDestroy then skips exitRoom and the SaveVideoMessage post that exitRoomOffline
     * already made.
     */
    public String offlineReason ="";
    /**
     * One message reused for every websocket send; channel, code and session are filled at the end
     * of initData, and netStatus or videoStatus is changed before each send.
     */
    public VideoNetQualitySocketMessage netQualityMessage=new VideoNetQualitySocketMessage();
    /**
     * Counts consecutive poor quality readings in onNetworkQuality; a good reading resets it to 0.
     */
    public int poorNetworkCount =0;
    @OnClick({R.id.fl_change, R.id.fl_light,R.id.fl_drawer_open,R.id.fl_drawer_close,R.id.fl_camera,R.id.fl_phone,R.id.fl_sound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_camera: //拍照
                // true marks a user-initiated photo, so uploadVideoImages uses the side menu's
                // picture type instead of "1".
                takePreview(true);
                break;
            case R.id.fl_phone:
                 // The listener reads the confirmDialog field, which onBackPressed and the
                 // poor-network prompt also overwrite, so it dismisses whichever dialog was stored
                 // last.
                 confirmDialog = new EnsureDialog()
                        .message("确定挂断视频？")
                        .confirmBtn("确定", new DialogBtnClickListener() {
                            @Override
                            public void onBtnClick(SmartDialog dialog, int which, Object data) {
                                confirmDialog.dismiss();
                                exitRoom();
                                // finishing must be set before finish() so the following onPause
                                // does not stop the preview again and report a background status.
                                finishing=true;
                                finish();
                            }
                        });
                confirmDialog.showInActivity(this);
                break;
            case R.id.fl_change://切换摄像头
                roomManager.switchCamera();
                break;
            case R.id.fl_sound:
                // The toggled flag drives both the SDK mute call and the microphone icon, keeping
                // them in step.
                micMuted =!micMuted;
                roomManager.muteLocalAudio(micMuted);
                mIvSound.setImageDrawable(getResources().getDrawable(micMuted?R.mipmap.video_microphone_closed:R.mipmap.video_microphone_opened));
                break;
            case R.id.fl_light://开启/关闭闪光灯
                roomManager.openFlashlight();
                break;
            case R.id.fl_drawer_open:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.fl_drawer_close:
                // Clears the checked menu item before closing, so the selection is dropped when
                // the drawer is closed with this button.
                menuAdapter.clearChecked();
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutResId() {
        // Window flags and the no-title feature are applied here, before the layout is used;
        // Android accepts requestWindowFeature only before the content view exists.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //去掉信息栏
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Registers the @Subscribe handlers for socket messages and socket status; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        // Stored here and later passed to setVideoEncoder in enterRoom.
        netQualityEnabled= NetworkUtil.checkNetQualityEnable();
        menuItems =new ArrayList<>();
        // The insurance code extra selects which string array fills the side menu; every item
        // starts unchecked.
        String[] menuArray="F001".equals(getIntent().getStringExtra("insurance_code"))?getResources().getStringArray(R.array.video_left_menu_array):getResources().getStringArray(R.array.video_left_menu_array_not_car_insurance);
        for(String menuName:menuArray){
            menuItems.add(new VideoMenuItem(menuName,false));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter =new VideoMenuAdapter(menuItems);
        mRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice with toggle-off: tapping the checked item unchecks it, tapping
                // another checks only that one, e.g. [A checked, B] tap B gives [A, B checked],
                // tap B again gives nothing checked.
                if(menuItems.get(position).getChecked()){
                    menuItems.get(position).setChecked(false);
                }else {
                    for(int i = 0; i< menuItems.size(); i++){
                        menuItems.get(i).setChecked(i==position);
                    }
                }
                menuAdapter.notifyDataSetChanged();
            }
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mFlDrawerOpen.setVisibility(View.GONE);
                mFlDrawerClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mFlDrawerOpen.setVisibility(View.VISIBLE);
                mFlDrawerClose.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Keeps the open and close buttons in step while dragging: any offset above 0
                // shows the close button, 0 shows the open button.
                if (slideOffset<=0){
                    mFlDrawerOpen.setVisibility(View.VISIBLE);
                    mFlDrawerClose.setVisibility(View.GONE);
                }else {
                    mFlDrawerOpen.setVisibility(View.GONE);
                    mFlDrawerClose.setVisibility(View.VISIBLE);
                }
                // Refreshes the list while the drawer is between 30 and 50 percent open; this may
                // fire on several slide events in that range.
                if (slideOffset>0.3&&slideOffset<0.5){
                    menuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        final Intent intent = getIntent();
        // The session id and report id from this bundle are used by the websocket message, the
        // uploads and SaveVideoMessage.
        reportInfo = (ReportInfoBundleData) intent.getSerializableExtra(RecordInfoActivity.reportBundleKey);
        appScene = intent.getIntExtra("app_scene", 0);
        sdkAppId = intent.getIntExtra("sdk_app_id", 0);
        sdkBizId = intent.getIntExtra("sdk_biz_id", 0);
        // The room id defaults to 1 when the extra is absent; sdk app and biz ids default to 0.
        roomId = intent.getIntExtra("room_id", 1);
        // Used only when the Intent carries no non-empty user_id.
        userId="1";  //可以设置为任意id
        if (!TextUtils.isEmpty(intent.getStringExtra("user_id"))){
            userId = intent.getStringExtra("user_id");
        }
        // A signature is generated for the user id and replaced when the Intent supplies a
        // non-empty user_sig.
        String userSig = UserSigUtil.genTestUserSig(userId);
        if (!TextUtils.isEmpty(intent.getStringExtra("user_sig"))){
            userSig = intent.getStringExtra("user_sig");
        }
        // Defaults to the anchor role; only that role makes enterRoom start the local preview and
        // audio.
        int roomRole = intent.getIntExtra("role", TRTCCloudDef.TRTCRoleAnchor);//设置为：20主推流 ，21听众
        useCustomCapture = intent.getBooleanExtra("custom_capture", false);
        autoReceiveVideo=intent.getBooleanExtra("auto_received_video",true);
        autoReceiveAudio=intent.getBooleanExtra("auto_received_audio",true);
        trtcParams = new TRTCCloudDef.TRTCParams(sdkAppId, userId, userSig, roomId, "", "");
        trtcParams.role = roomRole;
        // The SDK wrapper and any custom capture objects must exist before enterRoom, which starts
        // the local preview with them.
        initTRTCSDK();
        if (useCustomCapture) {
            initCustomCapture();
        }
        enterRoom();
        // Header fields and the session id are set once here; later sends change only the status
        // fields of the data bean.
        netQualityMessage.setChannel("2");
        netQualityMessage.setCode("20017");
        netQualityMessage.setData(new VideoNetQualitySocketMessage.DataBean());
        netQualityMessage.getData().setVideoSessionId(reportInfo.getSessionId());
    }

    private void enterRoom() {
        // For the anchor, local preview and audio start before entering and the shared config is
        // marked enabled, with ear monitoring taken from the audio config; other roles only mark
        // audio and video disabled. The encoder is set before enterRoom in both cases.
        final VideoConfig videoConfig = ConfigManager.getInstance().getVideoConfig();
        final AudioConfig audioConfig = ConfigManager.getInstance().getAudioConfig();
        if (trtcParams.role == TRTCCloudDef.TRTCRoleAnchor) {
            startLocalPreview();
            videoConfig.setEnableVideo(true);
            roomManager.startLocalAudio();
            audioConfig.setEnableAudio(true);
            roomManager.enableEarMonitoring(audioConfig.isEnableEarMonitoring());
        } else {
            videoConfig.setEnableVideo(false);
            audioConfig.setEnableAudio(false);
        }
        roomManager.setVideoEncoder(netQualityEnabled);
        roomManager.enterRoom();
    }

    private void exitRoom() {
        // Stops the local preview before leaving; it is called from the hang-up and back dialogs,
        // failures, the 30001 upload reply, poor network and from onDestroy when offlineReason is
        // empty.
        stopLocalPreview();
        roomManager.exitRoom();
    }
    /**
     * 处于后台时直接退出房间
     */
    private void exitRoomOffline(String hint) {
        // Leaves without stopping the preview, which onPause already stopped, and posts
        // SaveVideoMessage itself; callers store offlineReason first so onDestroy skips its own
        // exit and post.
        roomManager.exitRoom();
        if (reportInfo!=null) {
            EventBus.getDefault().post(new SaveVideoMessage(roomId,reportInfo.getSessionId()));
        }
    }

    private void initCustomCapture() {
        // The file_path extra is treated as a directory and created, with parent directories, when
        // it does not exist.
        filePath = getIntent().getStringExtra("file_path");
        File file =new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        customCapture = new CustomVideoCapture(this, filePath, true);
        customRenderer = new CustomVideoRenderer(trtcParams.userId,0);
    }
    private void initTRTCSDK() {
        // The same shared instance is passed to the room manager, mix manager and audio player, so
        // all three act on one SDK object.
        trtcCloud = TRTCCloud.sharedInstance(this);
        roomManager = new TrtcManager(trtcCloud, trtcParams, appScene);
        roomManager.setViewListener(this);
        roomManager.setTRTCListener(this);
        // Capture mode and the auto-receive flags from the Intent are applied before any room
        // call.
        roomManager.initTRTCManager(useCustomCapture,autoReceiveVideo,autoReceiveAudio);
        mixManager = new MixManager(trtcCloud, this, useCustomCapture);
        // The local user is the mix owner inside MixManager; mixStream passes the staff user id
        // separately.
        mixManager.setMixUserId(trtcParams.userId);
        audioPlayer = new TrtcAudioPlayer(trtcCloud, trtcParams);
        // An empty local render listener; startLocalPreview replaces it in both capture modes.
        roomManager.setLocalVideoRenderListener(new TRTCCloudListener.TRTCVideoRenderListener() {
            @Override
            public void onRenderVideoFrame(String s, int i, TRTCCloudDef.TRTCVideoFrame trtcVideoFrame) {

            }
        });
    }

    //主播开启云端混流
    private void mixStream(String mixUserId,String remoteUserId) {
        // Stops once a mix request has succeeded or retries are used up, which also cancels
        // retries still pending on callHandler.
        if (mixStreamSucceeded||retryCount>1) {
            return;
        }
        final MixStreamReq mixReq = new MixStreamReq(roomId+"",mixUserId,remoteUserId);
        final ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.mixStream(mixReq),this)
                .subscribe(new HttpResultSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        retryCount++;
                        // retryCount is raised before the retry is scheduled 2 seconds later, so
                        // the retry sees the new count in its guard.
                        callHandler.postDelayed(()->mixStream(mixUserId,remoteUserId), 2000);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResp) {
                        mixStreamSucceeded=true;
                        KLog.i("开启云端混流成功");
                    }
                });
    }

    /** 业务处理函数 **/


    private void onVideoChange(String userId, int streamType, boolean available) {
        // A remote stream that becomes available reuses its existing view or allocates one and
        // hands it to MixManager; when it goes away only sub-stream views are recycled. The
        // big-stream status indicator is updated both ways, and mix parameters are refreshed after
        // every change.
        if (available) {
            TXCloudVideoView renderView = mTRTCVideoLayout.findCloudViewView(userId, streamType);
            if (renderView == null) {
                renderView = mTRTCVideoLayout.allocCloudVideoView(userId, streamType);
            }
            if (renderView != null) {
                mixManager.remoteUserVideoAvailable(userId, streamType, renderView);
            }
                    if (!userId.equals(currentVideoUserId)){
                    currentVideoUserId=userId;
                }
        } else {
            mixManager.remoteUserVideoUnavailable(userId, streamType);
            if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
                mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
            }
        }
        if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
            mTRTCVideoLayout.updateVideoStatus(userId, available);
        }
        mixManager.updateCloudMixtureParams(this.sdkAppId, this.sdkBizId);
    }

    private void startLocalPreview() {
        // A big-stream view is allocated for the local user in both modes; in custom mode a new
        // TextureView is added to it for CustomVideoRenderer.
        final TXCloudVideoView localPreviewView = mTRTCVideoLayout.allocCloudVideoView(trtcParams.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        if (!useCustomCapture) {
            roomManager.setLocalPreviewView(localPreviewView);
            roomManager.startLocalPreview();
            roomManager.setLocalVideoRenderListener(new TRTCCloudListener.TRTCVideoRenderListener() {
                @Override
                public void onRenderVideoFrame(String s, int i, TRTCCloudDef.TRTCVideoFrame trtcVideoFrame) {

                }
            });
        } else {
            if (customCapture != null) {
                customCapture.start();
            }
            roomManager.setLocalVideoRenderListener(customRenderer);
            if (customRenderer != null) {
                final TextureView textureView = new TextureView(this);
                localPreviewView.addVideoView(textureView);
                customRenderer.start(textureView);
            }
        }
    }

    private void stopLocalPreview() {
        // After stopping, the local big-stream view is recycled, so the next startLocalPreview
        // allocates a fresh one, as onResume does.
        if (!useCustomCapture) {
            roomManager.stopLocalPreview();
        } else {
            if (customCapture != null) {
                customCapture.stop();
            }
            if (customRenderer != null) {
                customRenderer.stop();
            }
        }
        if (mTRTCVideoLayout != null) {
            mTRTCVideoLayout.recyclerCloudViewView(trtcParams.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }

    @Override
    public void onEnterRoom(long elapsed) {
        // A non-negative elapsed value means the room was entered; a negative one leaves the room
        // but keeps the activity open.
        if (elapsed >= 0) {
            Toast.makeText(this, "视频连接成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "视频连接失败，稍后您可在工单详情中重新发起", Toast.LENGTH_SHORT).show();
            exitRoom();
        }
    }

    public boolean takingPhoto;
    /**
     * 前端拍照。预览图或者取预览帧来上传，模拟拍照上传
     */
    private void takePreview(boolean needTip){
        // The snapshot is asynchronous; its bitmap arrives in onSnapshotLocalView, which continues
        // the upload, and needTip is kept in takingPhoto for the type chosen there.
        if (photoBusy) {
            return;
        }
        takingPhoto=needTip;
        photoBusy=true;
        roomManager.snapshotLocalView();
    }
    /**
     * 通过相机拍照
     */
    private void takePicture(boolean needTip) {
        // Marks the capture busy, shows a persistent snackbar and asks the camera for a JPEG,
        // which pictureCallback compresses and uploads.
        takingPhoto=needTip;
        photoBusy=true;
        SmartSnackbar.get(this).showIndefinite("正在拍照...","");
        this.camera.takePicture(null,null,pictureCallback);
    }
    /**
     * First upload step; a location is required, and when none is available the busy flag and
     * snackbar are cleared and nothing is sent.
     */
    private void upLoadImg(String base64) {
        SmartSnackbar.get(this).showIndefinite("拍照上传中...", "");
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        LocationBean locationBean = ServiceManager.getLocation();
        if (locationBean == null) {
            photoBusy = false;
            SmartSnackbar.dismiss();
            ToastUtils.showShort("未获取到定位信息，无法上传图片");
            return;
        }
        UploadImagesReq uploadImagesReq = new UploadImagesReq();
        uploadImagesReq.setPlateNo(reportInfo.getPlateNo());
        uploadImagesReq.setAddress(locationBean.getHappenAddress());
        uploadImagesReq.setLatitude(locationBean.getLatitude());
        uploadImagesReq.setLongitude(locationBean.getLongitude());
        List<UploadImagesReq.ImageArrayBean> listImages = new ArrayList<>();
        // The Base64 JPEG is sent as a data URI in a one-element image array.
        listImages.add(new UploadImagesReq.ImageArrayBean("data:image/jpeg;base64," + base64, "0"));
        uploadImagesReq.setImageArray(listImages);
        ObserverUtil.transform(apiService.uploadImages(uploadImagesReq), this)
                .subscribe(new HttpResultSubscriber<BaseResponse<UploadImagesResp>>() {

                    @Override
                    public void onFailure(String msg) {
                        photoBusy=false;
                        SmartSnackbar.get(VideoActivity.this).show(msg, "");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                    @Override
                    public void onSuccess(BaseResponse<UploadImagesResp> baseResp) {
                        // The first step's response feeds the second step, so photoBusy stays true
                        // until uploadVideoImages finishes.
                        uploadVideoImages(baseResp.getData());
                    }
                });

    }

    /**
     * 上传图片成功后上传视频图片信息
     */
    private void uploadVideoImages(UploadImagesResp data) {
        // A null response or empty image list ends the chain and frees the capture.
        if (data==null||data.getImageList()==null||data.getImageList().size()==0) {
            photoBusy=false;
            SmartSnackbar.get(this).show("图片上传失败","");
            return;
        }
        // Only the first returned image is linked to the report.
        UploadImagesResp.ImageListBean image = data.getImageList().get(0);
        UploadVideoImagesReq uploadVideoImagesReq = new UploadVideoImagesReq();
        uploadVideoImagesReq.setFileName(image.getFileName());
        uploadVideoImagesReq.setThumbnailFileName(image.getThumbnailFileName());
        uploadVideoImagesReq.setPath(image.getPath());
        // User-initiated photos use the side menu's current picture type; server-requested ones
        // always use "1".
        uploadVideoImagesReq.setType(takingPhoto ? (menuAdapter.getPicType()+""):"1");
        uploadVideoImagesReq.setReportId(reportInfo.getReportId());
        uploadVideoImagesReq.setFileSize(image.getFileSize());
        uploadVideoImagesReq.setLongitude(ServiceManager.getLocation().getLongitude());
        uploadVideoImagesReq.setLatitude(ServiceManager.getLocation().getLatitude());
        uploadVideoImagesReq.setAddress(ServiceManager.getLocation().getHappenAddress());
        uploadVideoImagesReq.setSessionId(reportInfo.getSessionId());
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.uploadVideoImages(uploadVideoImagesReq),this).subscribe(new HttpResultSubscriber<BaseResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Code 30001 shows a non-dismissable message whose confirm button leaves the room
                // and closes; other codes only show a snackbar.
                if ("30001".equals(String.valueOf(code))) {
                    new NotificationDialog()
                            .message(msg)
                            .confirmBtn("确定", (dialog, which, data1) -> {
                                dialog.dismiss();
                                exitRoom();
                                finishing=true;
                                finish();
                            })
                            .showInActivity(VideoActivity.this);
                } else {
                    SmartSnackbar.get(VideoActivity.this).show("拍照上传失败...");
                }
                photoBusy=false;
            }

            @Override
            public void onFailure(String msg) {
                SmartSnackbar.get(VideoActivity.this).show("拍照上传失败...");
                photoBusy=false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onComplete also clears the busy flag, so it is reset whichever way the request
                // ends.
                photoBusy=false;
            }

            @Override
            public void onSuccess(BaseResponse baseResp) {
                SmartSnackbar.get(VideoActivity.this).show("拍照上传成功","");
                photoBusy=false;
            }
        });
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        KLog.e(TAG,"腾讯SDK错误：错误码"+errCode+"   错误信息："+errMsg);
        // In the background the room is left at once and the message is kept for onResume; in the
        // foreground the call ends immediately.
        if (inBackground) {
            offlineReason="视频连接失败，稍后您可在工单详情中重新发起";
            exitRoomOffline("视频连接失败，稍后您可在工单详情中重新发起");//最小化后弹出断开窗提示
            return;
        }
        Toast.makeText(this, "视频连接失败，稍后您可在工单详情中重新发起", Toast.LENGTH_LONG).show();
        exitRoom();
        finishing=true;
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketMessage message){
        switch (message.getCode()){
            case SocketMessageType.TAKE_PICTURE://服务端通知拍照
                // false makes the upload record type "1" instead of the menu's picture type.
                takePreview(false);
                break;
            case SocketMessageType.EXIT_ROOM://服务端通知会话结束
                KLog.i(TAG,"VideoActivity  接收到挂断视频通知");
                // Set before either branch so the delayed handler from onRemoteUserLeaveRoom
                // returns instead of ending the call again.
                peerHangUp=true;
                if (inBackground) {
                    offlineReason ="对方已挂断";
                    exitRoomOffline("对方已挂断");//最小化后弹出断开窗提示
                    return;
                }
                // The toast text is posted as an EventBus event before the room is left and the
                // activity finishes.
                EventBus.getDefault().post(new Event<>(EventCode.TOAST_EVENT,"对方已挂断"));
                exitRoom();
                finishing=true;
                finish();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStatusMessage message){
        // An open socket clears the snackbar; a closed one shows a persistent reconnecting notice
        // until the next status message.
        if (message.isOpen()){
            SmartSnackbar.dismiss();
        }else {
            SmartSnackbar.get(this).showIndefinite("网络已断开，尝试重连中...","");
        }
    }

    @Override
    public void onBackPressed() { //禁用返回键
        // Back does not navigate; it shows the same hang-up confirmation as the phone button.
        confirmDialog = new EnsureDialog()
                .message("确定挂断视频？")
                .confirmBtn("确定", new DialogBtnClickListener() {
                    @Override
                    public void onBtnClick(SmartDialog dialog, int which, Object data) {
                        confirmDialog.dismiss();
                        exitRoom();
                        finishing=true;
                        finish();
                    }
                });
        confirmDialog.showInActivity(this);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        KLog.i(TAG, "onFirstVideoFrame: userId = " + userId + " streamType = " + streamType + " width = " + width + " height = " + height);
    }

    //监听网络变化
    @Override
    public void onFirstRefresh() {
        // The connectivity receiver is registered at runtime only on Android N and later;
        // onDestroy unregisters it under the same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetBroadcastReceiver(this);
            registerReceiver(networkReceiver, filter);
        }
    }

    /**********************用户进出房间回调数据**********************/
    //远端用户进入房间
    public void onUserEnter(String s) {
    }

    //远端用户已离开房间
    @Override
    public void onUserExit(String s, int i) {

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        KLog.i(TAG, "  ===有人进入了房间:  s" + userId);
    }

    //对方离开房间后延迟结束通话
    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        KLog.e(TAG, "  ===有人离开了房间:  s" + userId + "   i:" + reason);
        // Waits 1.5 seconds before acting; if the server's EXIT_ROOM arrived meanwhile nothing
        // happens, otherwise the background path stores the reason and the foreground path shows a
        // toast and closes.
        callHandler.postDelayed(() -> {
            if (peerHangUp) {
                return;
            }
            if (inBackground) {
                offlineReason = "对方通话中断，通话结束";
                exitRoomOffline("对方通话中断，通话结束");
                return;
            }
            EventBus.getDefault().post(new Event<>(EventCode.TOAST_EVENT, "对方通话中断，通话结束"));
            exitRoom();
            finishing = true;
            finish();
        }, 1500);
    }

    //远端用户视频开启
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        onVideoChange(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, available);
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        //辅流是指屏幕分享流等其他的视频流
        onVideoChange(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        // Each audio change, whether available or not, overwrites mixUserId and schedules a mix
        // request 2 seconds later, with the staff user id as the mix owner; mixStream's guards
        // drop requests after a success.
        mixUserId = userId;  //记录混流的用户id
        callHandler.postDelayed(() -> mixStream(ServiceManager.getUserInfo().staffUserId,mixUserId),2000);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> array, int totalVolume) {
        // Each volume entry updates the indicator of the matching user's view.
        for (int i = 0; i < array.size(); i++) {
            mTRTCVideoLayout.updateAudioVolume(array.get(i).userId, array.get(i).volume);
        }
    }

    public void onRemoteViewStatusUpdate(String userId, boolean available) {
        mTRTCVideoLayout.updateVideoStatus(userId, available);
    }

    /**
     * 开关麦克风
     * <p>
     * 只有打开麦克风的时候，主播才能将声音传播出去
     *
     * @param isMuted true：暂停主播麦克风；false: 恢复主播麦克风
     */
    @Override
    public void onMuteLocalAudio(boolean isMuted) {
    }

    /**
     * 开关摄像头
     * <p>
     * 只有打开摄像头的时候，主播和连麦观众才能看到主播的视频画面
     *
     * @param isMuted true：暂停主播摄像头；false：恢复主播摄像头
     */
    @Override
    public void onMuteLocalVideo(boolean isMuted) {
        // The local view shows a paused status when the camera is muted.
        mTRTCVideoLayout.updateVideoStatus(trtcParams.userId, !isMuted);
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    public void onStatistics(TRTCStatistics statistics) {
        KLog.i("===="+"onStatistics"+ statistics.remoteArray.size());

    }
    /**********************用户进出房间回调数据**********************/

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
        // The cross-room result is stored in the shared PkConfig and shown as a toast;
        // disconnecting resets that config.
        PkConfig config = ConfigManager.getInstance().getPkConfig();
        String message;
        if (errCode == 0) {
            config.setConnected(true);
            message = "跨房连麦成功";
        } else {
            config.setConnected(false);
            message = "跨房连麦失败";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        PkConfig config = ConfigManager.getInstance().getPkConfig();
        config.reset();
    }

    @Override
    public void onSnapshotLocalView(Bitmap bitmap) {
        // A null snapshot frees the capture and reports failure. Otherwise ThumbnailUtils scales
        // and center-crops to 1280x720, e.g. a 1920x1080 frame is only scaled, while a 1080x1920
        // portrait frame keeps a centered 16:9 area.
        if (bitmap==null) {
            photoBusy=false;
            SmartSnackbar.get(this).show("拍照失败...","");
            return;
        }
        Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, 1280, 720);
        String base64 = Base64Utils.bitmapToBase64(extractThumbnail);
        upLoadImg(base64);
    }

    @Override
    public void onStartLinkMic() {
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {

    }


    /**********************网络状态回调**********************/
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        // Every callback updates each user's quality indicator and sends the local quality over
        // the websocket before any resolution decision.
        KLog.d("===============localQuality.quality:"+localQuality.quality);
        mTRTCVideoLayout.updateNetworkQuality(localQuality.userId, localQuality.quality);
        for (TRTCCloudDef.TRTCQuality trtcQuality : remoteQuality) {
            mTRTCVideoLayout.updateNetworkQuality(trtcQuality.userId, trtcQuality.quality);
        }
        netQualityMessage.getData().setNetStatus(String.valueOf(localQuality.quality));
        MyWSClient.getInstance().sendMsg(new Gson().toJson(netQualityMessage));

        VideoConfig videoConfig = ConfigManager.getInstance().getVideoConfig();
        String netWorkTypeStr = NetworkUtil.getNetWorkTypeStr(this);
        // The counter resets to 0 when quality is below 4 and the network type is neither 2G nor
        // none; otherwise it grows by 1, so the exit prompt appears on the 11th consecutive poor
        // reading.
        poorNetworkCount=(localQuality.quality<4&&!"2G网络".equals(netWorkTypeStr)&&!"没有网络".equals(netWorkTypeStr))?0:(poorNetworkCount+1);
        if (poorNetworkCount >10) {
            // While any dialog stored in confirmDialog is showing, the callback returns here,
            // which also skips the resolution change below.
            if (confirmDialog!=null&&confirmDialog.isShowing()) {
                return;
            }
            confirmDialog = new EnsureDialog()
                    .message("网络环境较差，不支持视频通话，是否退出？")
                    .confirmBtn("确定", (dialog, which, data) -> {
                        // Both buttons reset the counter, so after a cancel the prompt can return
                        // only after another 11 poor readings.
                        poorNetworkCount=0;
                        confirmDialog.dismiss();
                        EventBus.getDefault().post(new Event<>(EventCode.TOAST_EVENT, "会话已结束"));
                        exitRoom();
                        finishing=true;
                        finish();
                    })
                    .cancelBtn("取消",(dialog, which, data) -> {
                        confirmDialog.dismiss();
                        poorNetworkCount=0;
                    });
            confirmDialog.showInActivity(this);
            return;
        }
        // Quality 2 raises the stream to 1280x720 at 1200 and quality 4 lowers it to 640x360 at
        // 550, each only when not already at that resolution; any other case returns, so
        // setTRTCCloudParam runs only after a real change.
        if (localQuality.quality==2&&videoConfig.getVideoResolution()!=TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720) {
            videoConfig.setVideoBitrate(1200);
            videoConfig.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720);
        }else if (localQuality.quality==4&&videoConfig.getVideoResolution()!=TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360) {
            videoConfig.setVideoBitrate(550);
            videoConfig.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360);
        }else  {
            return;
        }
        roomManager.setTRTCCloudParam();
    }
    /**********************网络状态回调**********************/


    /**音视频特效回调*/
    @Override
    public void onAudioVolumeEvaluationChange(boolean isShow) {
        // Shows or hides the volume bars on every video view together.
        if (isShow) {
            mTRTCVideoLayout.showAllAudioVolumeProgressBar();
        } else {
            mTRTCVideoLayout.hideAllAudioVolumeProgressBar();
        }
    }
    @Override
    public void onAudioEffectFinished(int effectId, int code) {
        Toast.makeText(this, "effect id = " + effectId + " 播放结束 code = " + code, Toast.LENGTH_SHORT).show();
    }
    /**音视频特效回调*/


    @Override
    public TXCloudVideoView getRemoteUserViewById(String userId, int streamType) {
        // Same find-or-allocate lookup as onVideoChange, so the SDK and this activity share one
        // view per user and stream type.
        TXCloudVideoView renderView = mTRTCVideoLayout.findCloudViewView(userId, streamType);
        if (renderView == null) {
            renderView = mTRTCVideoLayout.allocCloudVideoView(userId, streamType);
        }
        return renderView;
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        // Null or empty payloads are ignored; others are decoded as UTF-8 and shown with the
        // sender's id.
        if (message != null && message.length > 0) {
            ToastUtils.showShort("收到" + userId + "的消息：" + new String(message, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {
        if (message != null && message.length > 0) {
            ToastUtils.showShort("收到" + userId + "的消息：" + new String(message, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.i(TAG,"VideoActivity  onDestroy()");
        // Pending callHandler tasks, such as mix retries and the delayed remote-leave handler, are
        // removed before EventBus is unregistered, so none of them run after destruction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && networkReceiver!=null) {
            unregisterReceiver(networkReceiver);
        }
        callHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // An empty offlineReason means the room was not already left from the background, so it is
        // left here and the save event is posted; the wrappers and the shared instance are
        // released last in both cases.
        if (TextUtils.isEmpty(offlineReason)) {
            exitRoom();


            if (reportInfo!=null) {
                EventBus.getDefault().post(new SaveVideoMessage(roomId,reportInfo.getSessionId()));
            }
        }
        roomManager.destroy();
        mixManager.destroy();
        audioPlayer.destroy();
        TRTCCloud.destroySharedInstance();
    }

    /**
     * 按横竖屏以对应的设计图宽度适配屏幕
     */
    @Override
    public Resources getResources() {
        // Adapts density on every resource lookup, using design widths of 667 in landscape and 375
        // in portrait.
        if (super.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 667f, true);
        } else {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        }
        return super.getResources();
    }

    /**
     * Starts at JPEG quality 100 and lowers it by 10 while the size in whole kilobytes exceeds
     * maxSize, e.g. 800 KB at 100, 520 at 90, 400 at 80 stops at 80; integer division lets 500.9
     * KB pass a limit of 500.
     */
    public byte[] compressBitmap(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > maxSize) { // 压缩后图片大于maxSize（KB）时继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        return baos.toByteArray();
    }


    /**
     * 通过反射获取SDK内部的相机
     */
    public Camera getSdkCamera(TRTCCloud mCloud) {
        // Reads four nested private fields in turn, from mCaptureAndEnc down to d, to reach the
        // Camera object; any missing field, access error or failed cast is caught and null is
        // returned.
        try {
            Class<? extends TRTCCloud> trtcCloudClass = mCloud.getClass();
            Field mCaptureAndEnc = trtcCloudClass.getDeclaredField("mCaptureAndEnc");
            mCaptureAndEnc.setAccessible(true);
            com.tencent.liteav.c_2 captureAndEncoder = (com.tencent.liteav.c_2) mCaptureAndEnc.get(mCloud);

            Class<? extends com.tencent.liteav.c_2> captureAndEncoderClass = captureAndEncoder.getClass();
            Field b = captureAndEncoderClass.getDeclaredField("b");
            b.setAccessible(true);
            com.tencent.liteav.b_2 captureWrapper = (com.tencent.liteav.b_2) b.get(captureAndEncoder);


            Class<? extends com.tencent.liteav.b_2> captureWrapperClass = captureWrapper.getClass();
            Field c = captureWrapperClass.getDeclaredField("c");
            c.setAccessible(true);
            com.tencent.liteav.capturer.a_2 cameraCapturer = (com.tencent.liteav.capturer.a_2) c.get(captureWrapper);

            Class<? extends com.tencent.liteav.capturer.a_2> cameraCapturerClass = cameraCapturer.getClass();
            Field d = cameraCapturerClass.getDeclaredField("d");
            d.setAccessible(true);
            Camera camera = (Camera) d.get(cameraCapturer);
            KLog.i("反射取到的相机：", ""+camera);
            return camera;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onChangeListener(int netType) {
        // Losing the network is only logged; any reconnection restarts the socket service through
        // the application object.
        if (netType==NetworkUtil.NETWORK_NONE) {
            KLog.e("网络已断开");
        }else {
            KLog.e("网络已连接:"+netType);
            AppApplication.getInstance().startSocketService(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only after the activity was sent to the background. With a stored offlineReason it
        // shows a non-cancelable dialog whose button closes the activity and inBackground stays
        // true; otherwise it clears the flag, restarts the preview and reports videoStatus "1".
        if (inBackground) {
            if (!TextUtils.isEmpty(offlineReason)) {
                resumeDialog = new NotificationDialog()
                        .message(offlineReason)
                        .cancelableOnTouchOutside(false)
                        .cancelable(false)
                        .confirmBtn("确认", new DialogBtnClickListener() {
                            @Override
                            public void onBtnClick(SmartDialog dialog, int which, Object data) {
                                dialog.dismiss();
                                finishing=true;
                                finish();
                            }
                        });
                resumeDialog.showInActivity(this);
            } else {
                inBackground=false;
                startLocalPreview();
                netQualityMessage.getData().setVideoStatus("1");
                MyWSClient.getInstance().sendMsg(new Gson().toJson(netQualityMessage));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while finishing; otherwise marks the background state, stops the preview and
        // reports videoStatus "2" over the websocket.
        if (!finishing) {
            inBackground=true;
            stopLocalPreview();
            netQualityMessage.getData().setVideoStatus("2");
            MyWSClient.getInstance().sendMsg(new Gson().toJson(netQualityMessage));
        }

    }

    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Android's Camera stops its preview after takePicture, so the preview is restarted
            // first; the JPEG is then decoded, compressed to at most 500 KB, decoded again,
            // Base64-encoded and sent through upLoadImg.
            camera.startPreview();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            byte[] bytes = compressBitmap(bitmap, 500);
            String base64 = Base64Utils.bitmapToBase64(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            upLoadImg(base64);
        }
    };

}

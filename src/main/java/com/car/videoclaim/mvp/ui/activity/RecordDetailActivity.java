/*
 * Shows one claim task: reads the report's data from the launching Intent, pages a photo fragment
 * and a history fragment, and offers a four-tab bottom bar for video call, taking pictures,
 * leaving a message and phoning. The video and camera tabs check runtime permissions, then either
 * request a video call through the presenter, after making sure the websocket is open and the
 * network is usable, or open Camera2Activity keyed by a local report's timestamp. Locally stored
 * images are submitted in two steps: upLoadImgs uploads image data not yet on the server and
 * writes the returned fields into the local ImageEntity records, then saveImagesInfo registers all
 * images with the report and clears the local list. EventBus subscribers keep reportId,
 * localReport and the submit button's visibility in step with other screens, and a socket status
 * event finishes a pending reconnect by placing the call.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.message.EventCode;
import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.di.component.DaggerRecordDetailComponent;
import app.mvp.contract.VideoCallView;

import async.AsyncTaskUtils;
import async.task.IoToUiTask;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.car.videoclaim.adapter.SimpleFragmentPagerAdapter;
import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.ReportInfoBundleData;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.entity.http.req.UploadImagesReq;
import com.car.videoclaim.entity.http.req.UploadReportImageReq;
import com.car.videoclaim.entity.http.resp.CallVideoResp;
import com.car.videoclaim.entity.http.resp.UploadImagesResp;
import com.car.videoclaim.greendao.entity.local_report.ImageEntity;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.presenter.RecordDetailPresenter;
import com.car.videoclaim.mvp.ui.fragment.PictureFragment;
import com.car.videoclaim.mvp.ui.fragment.RecordProgressFragment;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.AppOpsUtils;
import com.car.videoclaim.utils.Base64Utils;
import com.car.videoclaim.utils.FileUtils;
import com.car.videoclaim.utils.JumpPermissionManagement;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.KeyBoardUtil;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.ObserverUtil;
import com.car.videoclaim.utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.LoadingDialog;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务详情页
 */
public class RecordDetailActivity extends BaseActivity<RecordDetailPresenter> implements VideoCallView {
    /**
     * Views below are bound by ButterKnife from activity_record_detail, and initData uses them
     * directly.
     */
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tab_layout)
    public XTabLayout mTabLayout;
    @BindView(R.id.tv_report_no)
    public TextView mTvReportNo;
    @BindView(R.id.ll_detail)
    public LinearLayout mLlDetail;
    @BindView(R.id.tool_bar_title)
    public TextView mToolBarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.bottom_tab_layout)
    public TabLayout mBottomTabLayout;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;

    /**
     * Indexed in step with tabTitles: setBottomTabLayout reads both arrays with the same index,
     * and the click switch relies on the order 0 video, 1 camera, 2 message, 3 phone, so both
     * arrays must keep the same length and order.
     */
    public int[] tabIcons = {
            R.mipmap.record_detail_tab_video,
            R.mipmap.record_detail_tab_camera,
            R.mipmap.record_detail_tab_message,
            R.mipmap.record_detail_tab_phone
    };
    /**
     * 底部 tab 名称集合
     */
    public String[] tabTitles = {"视频定损", "拍摄图片", "备注", "电话"};

    /**
     * Created on the activity's thread, so its runnables run on the main thread; onDestroy removes
     * every pending callback so none runs after the activity is gone.
     */
    public Handler handler = new Handler();
    /**
     * 工单号
     */
    public String reportNo = "";
    /**
     * 保单号
     */
    public String insuranceCode;

    /**
     * Replaced by each showPopupwindow call; leaveMessageResp dismisses whichever instance is
     * current.
     */
    public PopupWindow popupWindow;
    /**
     * 留言
     */
    public EditText messageInput;

    /**
     * Index of the last tapped bottom tab; checkCameraCanUseUnderMTask reads it after its
     * background check to choose between the video call and the camera.
     */
    public int selectedTab = 0;
    /**
     * 当前页面是否显示中
     */
    public boolean resumed;

    /**
     * Server id of the report; onEvent(OrderRefreshEvent) may replace it, and it keys the local
     * report lookup, both upload requests, messages and calls.
     */
    public String reportId;
    public String plateNo;
    public String phone;

    /**
     * Local report holding images waiting for upload, looked up by reportId; null when nothing was
     * saved locally, and reloaded by the SHOW_UPLOAD_BUTTON_EVENT and TYPE_TAKE_PICTURE events.
     */
    public LocalReportEntity localReport;

    /**
     * False when the Intent status is "4" or "10"; for example "10" gives false and "1" gives
     * true. When false, the video and camera tabs are greyed and ignore taps.
     */
    public boolean canOperate;

    /**
     * Replaced by a new RxPermissions instance on every permission request from the bottom tabs.
     */
    public RxPermissions rxPermissions;

    /**
     * 正在连接服务器对话框
     */
    public LoadingDialog socketDialog;

    /**
     * Adapts the density on every call through AutoSizeCompat, passing 667 in landscape and 375 in
     * portrait with width as the base, so the returned resources match the current orientation.
     */
    @Override
    public Resources getResources() {
        if (super.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            AutoSizeCompat.autoConvertDensity(super.getResources(), 667, true);
        } else {
            //竖屏
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }
        return super.getResources();
    }

    /**
     * Supplies the content layout id to BaseActivity.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_detail;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects, which
     * provides mPresenter for the call and message flows.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecordDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every input comes from the launching Intent; status is required because canOperate calls
        // equals on it.
        insuranceCode = getIntent().getStringExtra("insurance_code");
        phone = getIntent().getStringExtra("phone");
        reportNo = getIntent().getStringExtra("report_no");
        String status = getIntent().getStringExtra("status");

        // Registered here and unregistered in onDestroy; all three onEvent subscribers run on the
        // main thread.
        EventBus.getDefault().register(this);

        // throttleFirst drops repeat taps within one second, so a quick double tap on submit
        // starts only one upload.
        addDisposable(RxView.clicks(mIvBack).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> killMyself()));

        addDisposable(RxView.clicks(mBtnSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        upLoadImgs()
                ));

        // A task in either listed status can still be viewed and messaged, but not filmed or
        // photographed.
        canOperate = !status.equals("4") && !status.equals("10");

        // The report number row appears only when a number was passed.
        if (TextUtils.isEmpty(reportNo)) {
            mLlDetail.setVisibility(View.GONE);
        } else {
            mLlDetail.setVisibility(View.VISIBLE);
            mTvReportNo.setText(reportNo);
        }

        reportId = getIntent().getStringExtra("report_id");
        plateNo = getIntent().getStringExtra("plate_no");

        // Initial submit button state: shown only if a local report exists and holds at least one
        // image.
        localReport = ServiceManager.getLocalDataManager().getLocalReportByReportId(reportId);

        if (localReport != null && localReport.getImageEntities() != null && localReport.getImageEntities().size() != 0) {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }

        mToolBarTitle.setText("任务详情");

        // Titles are in the same order as the fragments added below.
        String[] titles = {"照片", "流转记录"};

        List<Fragment> fragments = new ArrayList<>();

        // Both fragments receive this same argument Bundle with report_id and report_no.
        Bundle bundle = new Bundle();
        bundle.putString("report_id", reportId);
        bundle.putString("report_no", reportNo);

        PictureFragment pictureFragment = new PictureFragment();
        pictureFragment.setArguments(bundle);
        fragments.add(pictureFragment);

        RecordProgressFragment recordProgressFragment = new RecordProgressFragment();
        recordProgressFragment.setArguments(bundle);
        fragments.add(recordProgressFragment);

        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        //设置底部 Tab 布局
        setBottomTabLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is locked to portrait before super.onCreate, so the first layout pass
        // already happens in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Delayed socket starts and keyboard runnables are removed first so none touches the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed tells the socket status subscriber whether a reconnect should still place the
        // video call.
        resumed = true;

        // Each resume schedules a socket service start 3000 ms later; these posts are removed only
        // in onDestroy.
        handler.postDelayed(() -> AppApplication.getInstance().startSocketService(this), 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Requests a video call rather than opening a screen itself. With the websocket closed it
     * shows a cancellable reconnect dialog, asks the application to start the socket service and
     * returns, leaving the call to onEvent(SocketStatusMessage) once the socket reports open. With
     * an open socket it calls the presenter directly on good network quality, or after the user
     * confirms in a dialog otherwise; the result arrives in callVideoCallResp.
     */
    private void gotoVideoActivity() {
        //如果服务器已经断开，则提示连接中
        if (!MyWSClient.getInstance().isOpen()) {
            // Kept in socketDialog so the status subscriber can dismiss it; a new dialog is
            // created on each attempt.
            socketDialog = new LoadingDialog();
            socketDialog.message("网络已断开，尝试重连中...");
            socketDialog.cancelable(true);
            socketDialog.cancelableOnTouchOutside(true);
            socketDialog.showInActivity(this);
            AppApplication.getInstance().startSocketService(this);
            return;
        }

        if (NetworkUtil.checkNetQualityEnable()) {
            mPresenter.callVideo(reportId, plateNo, insuranceCode);
        } else {
            new EnsureDialog()
                    .message("当前信号较差，可能影响视频通话，是否继续？")
                    .confirmBtn("继续", (dialog, which, button) -> mPresenter.callVideo(reportId, plateNo, insuranceCode)).showInActivity(this);
        }
    }

    /**
     * Builds one custom tab per title, greys out unavailable ones, and attaches a throttled click
     * handler to each custom view instead of using tab selection, so tapping an already selected
     * tab still acts.
     */
    private void setBottomTabLayout() {
        for (int i = 0; i < tabTitles.length; i++) {
            // Tabs are appended unselected, so getTabAt(i) returns the tab just added.
            mBottomTabLayout.addTab(mBottomTabLayout.newTab(), false);
            final TabLayout.Tab tab = mBottomTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_record_detail_bottom_tab);
                final View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView ivIcon = customView.findViewById(R.id.iv_icon);
                    ivIcon.setImageResource(tabIcons[i]);
                    TextView tvTitle = customView.findViewById(R.id.tv_title);
                    tvTitle.setText(tabTitles[i]);
                    //拍照和留言功能不可操作，需置灰处理
                    boolean cannotOperate = (i < 2) && !canOperate;
                    //电话为空也需要处理
                    boolean unableCall = i == 3 && TextUtils.isEmpty(phone);

                    // Grey covers tabs 0 and 1 when canOperate is false and tab 3 when no phone
                    // was passed; tab 2 is never greyed. Example: status "10" with an empty phone
                    // greys tabs 0, 1 and 3.
                    if (cannotOperate || unableCall) {
                        ivIcon.setColorFilter(Color.GRAY);
                        tvTitle.setTextColor(Color.GRAY);
                    }

                    // Final copy of i captured by the click lambda.
                    final int position = i;
                    addDisposable(RxView.clicks(customView).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(unit -> {
                                // Stored before the switch so the background camera check later
                                // knows which action to run.
                                selectedTab = position;
                                UserInfoBean userInfoBean = ServiceManager.getUserInfo();

                                switch (position) {
                                    case 0: //视频定损
                                        // Greyed video tab ignores taps silently.
                                        if (!canOperate) return;
                                        // The user's videoFlag must be "1"; any other value only
                                        // shows a toast.
                                        if (!userInfoBean.videoFlag.equals("1")) {
                                            ToastUtils.showShort("该功能已禁止");
                                            return;
                                        }

                                        // On Android 6.0 and later all listed permissions are
                                        // requested together; RxPermissions emits true only if
                                        // every one is granted, which starts the call, otherwise
                                        // the permission screen opens with a toast. The return
                                        // skips the camera check at the end of the handler.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            rxPermissions = new RxPermissions(this);

                                            addDisposable(rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(granted -> {
                                                        if (granted) {
                                                            gotoVideoActivity();
                                                        } else {
                                                            JumpPermissionManagement.gotoPermission(this);
                                                            Toast.makeText(this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }, throwable -> {
                                                        KLog.e("权限异常：" + throwable.getMessage());
                                                    }));

                                            return;
                                        }

                                        // Below Android 6.0 there are no runtime permissions, so
                                        // control falls through to checkCameraCanUseUnderMTask,
                                        // which probes the camera itself.
                                        break;
                                    case 1: //拍摄图片
                                        // Greyed camera tab ignores taps silently.
                                        if (!canOperate) return;
                                        // The user's photoFlag must be "1"; any other value only
                                        // shows a toast.
                                        if (!userInfoBean.photoFlag.equals("1")) {
                                            ToastUtils.showShort("该功能已禁止");
                                            return;
                                        }

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            rxPermissions = new RxPermissions(this);
                                            // Same flow as the video tab without RECORD_AUDIO; a
                                            // full grant leads to clickCamera.
                                            addDisposable(rxPermissions.request(Manifest.permission.CAMERA,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(granted -> {
                                                        if (granted) {
                                                            clickCamera();
                                                        } else {
                                                            JumpPermissionManagement.gotoPermission(this);
                                                            Toast.makeText(this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }, throwable -> {
                                                        KLog.e("权限异常：" + throwable.getMessage());
                                                    }));

                                            return;
                                        }

                                        break;
                                    case 2: //备注
                                        // The message tab needs no permission and returns before
                                        // the camera check.
                                        showPopupwindow();

                                        return;
                                    case 3: //电话

                                        // Without a phone number there is nobody to call, so only
                                        // a toast is shown.
                                        if (TextUtils.isEmpty(phone)) {
                                            ToastUtils.showShort("该工单暂无坐席接收！");
                                            return;
                                        }

                                        // Pre-6.0 devices dial at once; newer ones request
                                        // CALL_PHONE and then ask for confirmation before
                                        // callPhone.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                            callPhone(phone);
                                            return;
                                        } else {
                                            addDisposable(
                                                    (rxPermissions = new RxPermissions(this)).
                                                            request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                                        if (granted) {
                                                            new EnsureDialog().message("是否电话联系坐席？").confirmBtn("确定", (dialog, which, e) -> {
                                                                dialog.dismiss();
                                                                callPhone(phone);
                                                            }).showInActivity(this);
                                                        } else {
                                                            ToastUtils.showShort("请授权拨打电话权限，才能拨打电话！");
                                                        }
                                                    })
                                            );

                                            return;
                                        }
                                }

                                // Reached only by tabs 0 and 1 on devices below Android 6.0, since
                                // every other path returns earlier.
                                checkCameraCanUseUnderMTask();
                            }));
                }
            }
        }
    }

    /**
     * Creates a fresh bottom-anchored message popup on each call, replacing popupWindow and
     * messageInput, sends non-empty text through the presenter and opens the keyboard;
     * leaveMessageResp closes it after a successful send.
     */
    public void showPopupwindow() {
        //填充留言布局
        View contentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.popup_message, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);//允许弹出窗口获得焦点
        popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        TextView tvSendMessage = contentView.findViewById(R.id.tv_send_message);
        messageInput = contentView.findViewById(R.id.et_message);
        tvSendMessage.setOnClickListener(v -> {
            String content = messageInput.getText().toString();
            // Empty input is rejected locally and never reaches the presenter.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("不能发送空消息！");
                return;
            }

            // The popup stays open until leaveMessageResp reports success.
            mPresenter.leaveMessage(content, reportId);
        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Coordinates are relative to the popup, so a negative y means a touch above its top edge;
        // that touch hides the keyboard, dismisses the popup and is consumed, while all other
        // touches pass on.
        popupWindow.setTouchInterceptor((v1, event) -> {
            if (event.getY() < 0) {
                KeyBoardUtil.hideSoftInput(messageInput, this);
                popupWindow.dismiss();
                return true;
            }
            return false;
        });

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // The keyboard request is posted to the handler with a 10 ms delay, so onDestroy can still
        // cancel it.
        handler.postDelayed(() -> KeyBoardUtil.showSoftInput(messageInput, this), 10);
    }

    /**
     * 点击拍照入口
     */
    private void clickCamera() {
        // Reads the local report fresh instead of using the localReport field. When none exists, a
        // new one is saved with an empty remark and its creation timestamp is passed to
        // Camera2Activity; otherwise the stored entity's timestamp is passed, so both branches
        // hand over the timestamp of the local report for this reportId.
        LocalReportEntity localReportEntity = ServiceManager.getLocalDataManager().getLocalReportByReportId(reportId);

        if (localReportEntity == null) {
            long timestamp = saveLocal(plateNo, reportNo, "", reportId);
            Intent intent = new Intent(this, Camera2Activity.class);
            intent.putExtra(RecordInfoActivity.timestampKey, timestamp);
            intent.putExtra("insurance_code", insuranceCode);
            launchActivity(intent);
        } else {
            Intent intent = new Intent(this, Camera2Activity.class);
            intent.putExtra(RecordInfoActivity.timestampKey, localReportEntity.getTimestamp());
            intent.putExtra("insurance_code", insuranceCode);
            launchActivity(intent);
        }
    }

    /**
     * 离线保存报案信息
     */
    private long saveLocal(String plateNo, String reportNo, String remark, String reportId) {

        // The current time becomes the local report's timestamp and is returned so the caller
        // passes the same value to the camera screen.
        long timestamp = System.currentTimeMillis();

        LocalReportEntity localReportEntity = new LocalReportEntity();
        // The local record is tied to the logged-in staff user.
        localReportEntity.setUserId(ServiceManager.getUserInfo().staffUserId);
        localReportEntity.setPlateNo(plateNo);
        localReportEntity.setReportNo(reportNo);
        localReportEntity.setRemark(remark);
        localReportEntity.setReportId(reportId);
        localReportEntity.setTimestamp(timestamp);

        ServiceManager.getLocalDataManager().saveLocalReport(localReportEntity);

        return timestamp;
    }

    /**
     * 上传图片
     */
    private void upLoadImgs() {
        // Both requests need a location; without one nothing is sent and the loading dialog never
        // appears.
        LocationBean locationBean = ServiceManager.getLocation();
        if (locationBean == null) {
            ToastUtils.showShort("定位失败，无法上传图片...");
            return;
        }

        // The dialog stays up across both requests and is dismissed by either failure handler or
        // by saveImagesInfo's handlers.
        showDialog("上传中");
        List<UploadImagesReq.ImageArrayBean> imageArray = new ArrayList<>();
        // Only images with an empty visitHost are encoded, since uploaded entities carry the host
        // from an earlier reply. Each file is sent as a jpeg data URL paired with its clientName,
        // which is how the reply is matched back.
        for (int i = 0; i < localReport.getImageEntities().size(); i++) {
            ImageEntity imageEntity = localReport.getImageEntities().get(i);
            if (TextUtils.isEmpty(imageEntity.getVisitHost())) {
                String encodeStr = Base64Utils.byte2Base64(FileUtils.getFileFromSdcard(imageEntity.getImagePath()));
                UploadImagesReq.ImageArrayBean imageArrayBean = new UploadImagesReq.ImageArrayBean("data:image/jpeg;base64," + encodeStr, imageEntity.getClientName());
                imageArray.add(imageArrayBean);
            }
        }

        // If every image already has a host, for example after an earlier run failed at the second
        // step, the upload is skipped and the images are registered directly.
        if (imageArray.size() == 0) {
            saveImagesInfo();
            return;
        }

        UploadImagesReq req = new UploadImagesReq();
        req.setPlateNo(localReport.getPlateNo());
        req.setAddress(locationBean.getHappenAddress());
        req.setLatitude(locationBean.getLatitude());
        req.setLongitude(locationBean.getLongitude());
        req.setImageArray(imageArray);

        ObserverUtil.transform(ServiceFactory.getInstance().createService(ApiService.class).uploadImages(req), this)
                .subscribe(new HttpResultSubscriber<BaseResponse<UploadImagesResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImagesResp> response) {
                        // Server results are matched to local images by clientName; entities with
                        // an empty clientName never match. Example: with A, B and C pending and a
                        // reply listing A and C, A and C get the server's fileName, path, size,
                        // thumbnail and the shared visitHost, their local files are deleted and
                        // imagePath cleared, while B keeps its file.
                        UploadImagesResp resp = response.getData();

                        for (int i = 0; i < resp.getImageList().size(); i++) {
                            UploadImagesResp.ImageListBean imageListBean = resp.getImageList().get(i);

                            for (int j = 0; j < localReport.getImageEntities().size(); j++) {
                                ImageEntity imageEntity = localReport.getImageEntities().get(j);

                                if (!TextUtils.isEmpty(imageEntity.getClientName()) && imageEntity.getClientName().equals(imageListBean.getClientName())) {
                                    imageEntity.setFileName(imageListBean.getFileName());
                                    imageEntity.setVisitHost(resp.getVisitHost());
                                    imageEntity.setPath(imageListBean.getPath());
                                    imageEntity.setFileSize(imageListBean.getFileSize());
                                    imageEntity.setThumbnailFileName(imageListBean.getThumbnailFileName());
                                    imageEntity.setClientName(imageListBean.getClientName());

                                    ServiceManager.getLocalDataManager().deleteImgFile(imageEntity.getImagePath());

                                    imageEntity.setImagePath("");
                                }
                            }
                        }
                        // Saved before the second request, so if that request fails the next
                        // submit sees which images are already on the server and does not upload
                        // them again.
                        ServiceManager.getLocalDataManager().updateLocalReport(localReport);

                        saveImagesInfo();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                        dismissDialog();
                    }
                });
    }

    /**
     * 上传图片后，提交坐席图片信息
     */
    private void saveImagesInfo() {
        // Registers every image entity of localReport with the report, using the server fields
        // filled in by upLoadImgs plus the current location. On success the local image list is
        // cleared and saved, a TYPE_SUPPLEMENT refresh event goes out and the submit button is
        // hidden; on failure the entities stay as they are so the user can submit again.
        UploadReportImageReq req = new UploadReportImageReq();
        LocationBean locationBean = ServiceManager.getLocation();
        List<UploadReportImageReq.ImageArrayBean> imageArray = new ArrayList<>();
        for (int i = 0; i < localReport.getImageEntities().size(); i++) {
            ImageEntity imageEntity = localReport.getImageEntities().get(i);
            UploadReportImageReq.ImageArrayBean imageArrayBean = new UploadReportImageReq.ImageArrayBean();

            imageArrayBean.setFileName(imageEntity.getFileName());
            imageArrayBean.setFileSize(imageEntity.getFileSize());
            imageArrayBean.setPath(imageEntity.getPath());
            // The type is sent as text by concatenating it with an empty string.
            imageArrayBean.setType(imageEntity.getType() + "");
            imageArrayBean.setThumbnailFileName(imageEntity.getThumbnailFileName());

            imageArray.add(imageArrayBean);
        }

        req.setReportId(reportId);
        req.setAddress(locationBean.getHappenAddress());
        req.setLatitude(locationBean.getLatitude());
        req.setLongitude(locationBean.getLongitude());
        req.setImageArray(imageArray);

        ObserverUtil.transform(ServiceFactory.getInstance().createService(ApiService.class).uploadReportImage(req), this)
                .subscribe(new HttpResultSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissDialog();
                        // Clearing and saving the list keeps the button hidden on later visits,
                        // because initData shows it only when images remain.
                        localReport.setImageEntities(null);

                        ServiceManager.getLocalDataManager().updateLocalReport(localReport);

                        // This activity receives the event too; its TYPE_SUPPLEMENT branch keeps
                        // the same reportId and hides the button again.
                        EventBus.getDefault().post(new OrderRefreshEvent(reportId, true, OrderRefreshEvent.TYPE_SUPPLEMENT));

                        mBtnSubmit.setVisibility(View.GONE);
                        ToastUtils.showShort("上传成功");
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissDialog();
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Another screen signals new local images: localReport is reloaded so the next submit includes
     * them, and the button is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getCode() == EventCode.SHOW_UPLOAD_BUTTON_EVENT) {
            localReport = ServiceManager.getLocalDataManager().getLocalReportByReportId(reportId);

            mBtnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TYPE_CREATE and TYPE_SUPPLEMENT adopt the event's id and hide the submit button.
     * TYPE_TAKE_PICTURE adopts the id, reloads the local report and shows the button only when it
     * holds at least one image. Any other type, such as the TYPE_MESSAGE that leaveMessageResp
     * posts, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent event) {
        if (event.getType() == OrderRefreshEvent.TYPE_CREATE || event.getType() == OrderRefreshEvent.TYPE_SUPPLEMENT) {
            reportId = event.getId();

            mBtnSubmit.setVisibility(View.GONE);
        } else if (event.getType() == OrderRefreshEvent.TYPE_TAKE_PICTURE) {
            reportId = event.getId();

            localReport = ServiceManager.getLocalDataManager().getLocalReportByReportId(reportId);

            // A null or empty image list hides the button.
            if (localReport.getImageEntities() != null && localReport.getImageEntities().size() > 0) {
                mBtnSubmit.setVisibility(View.VISIBLE);
            } else {
                mBtnSubmit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finishes the reconnect flow from gotoVideoActivity. The dialog is dismissed only when the
     * socket reports open and the dialog is still showing, and the call follows only while this
     * page is resumed; if the user cancelled the dialog it is no longer showing, so no call is
     * placed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStatusMessage message) {
        //如果服务器处于连接成功状态，且socket对话框还在显示，则关闭
        if (message.isOpen() && socketDialog != null && socketDialog.isShowing()) {
            socketDialog.dismiss();

            //socket重连成功时，页面处于显示状态则发起视频呼叫
            if (resumed) {
                mPresenter.callVideo(reportId, plateNo, insuranceCode);
            }
        }
    }

    /**
     * Presenter callback after a successful call request: passes reportId, the returned session id
     * and plateNo to VideoWaitingActivity in a ReportInfoBundleData, along with the insurance
     * code.
     */
    @Override
    public void callVideoCallResp(CallVideoResp resp) {
        Intent intent = new Intent(this, VideoWaitingActivity.class);
        ReportInfoBundleData reportInfoBundleData = new ReportInfoBundleData();
        reportInfoBundleData.setReportId(reportId);
        reportInfoBundleData.setSessionId(resp.getSessionId());
        reportInfoBundleData.setPlateNo(plateNo);

        intent.putExtra(RecordInfoActivity.reportBundleKey, reportInfoBundleData);
        intent.putExtra("insurance_code", insuranceCode);

        startActivity(intent);
    }

    /**
     * Presenter callback for a sent message; on failure nothing happens and the popup keeps its
     * text. On success the input is cleared, the popup closed and a TYPE_MESSAGE refresh event
     * posted.
     */
    @Override
    public void leaveMessageResp(boolean isSuccess) {
        if (isSuccess) {
            messageInput.setText("");

            // Posted to the handler, so hiding and dismissal run after this callback returns and
            // are dropped if the activity is destroyed first.
            handler.post(() -> {
                KeyBoardUtil.hideSoftInput(messageInput, this);
                popupWindow.dismiss();
            });

            ToastUtils.showShort("发送成功");

            EventBus.getDefault().post(new OrderRefreshEvent(reportId, false, OrderRefreshEvent.TYPE_MESSAGE));
        }
    }

    /**
     * Dials straight away with ACTION_CALL only when AppOpsUtils reports the operation allowed for
     * the given code; otherwise the user is told to grant the permission in settings.
     */
    public void callPhone(String phone) {
        if (AppOpsUtils.isAllowed(this, 13)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            ToastUtils.showShort("拨打电话权限被拒绝，请到权限设置界面申请！");
        }

    }



    /**
     * Runs PermissionUtil.isCameraCanUse off the main thread, then on the UI thread acts on
     * selectedTab: 0 requests the video call, 1 opens the camera, and any other value does
     * nothing. A false result only shows a toast.
     */
    public void checkCameraCanUseUnderMTask() {
        //非UI线程中检查相机的权限是否被拒绝
        AsyncTaskUtils.executeAsyncTask(new IoToUiTask<Object, Boolean>(null) {
            @Override
            public Boolean doInIOThread(Object param) {
                return PermissionUtil.isCameraCanUse();
            }

            @Override
            public void doInUIThread(Boolean canUse) {
                if (canUse) {
                    switch (selectedTab) {
                        case 0:
                            gotoVideoActivity();
                            break;
                        case 1:
                            clickCamera();
                            break;
                    }
                } else {
                    ToastUtils.showShort("拍照权限被拒绝，请到权限设置中去开启！");
                }
            }
        });
    }

}

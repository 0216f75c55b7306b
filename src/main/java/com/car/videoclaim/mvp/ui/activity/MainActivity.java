/*
 * The main screen after login shows the user's name and phone, a tab pager of HomeFragment lists
 * built from two parallel resource arrays, and entry points to search, settings, photo capture and
 * video calls. onFirstRefresh wires it up: it registers with EventBus, builds a location client
 * that rescans every five minutes, binds throttled click streams, starts the socket service and
 * asks for runtime permissions before starting location. The photo and video buttons share the
 * videoMode flag and the location field that LocationReceiver fills. Both end in
 * RecordInfoActivity with an "is_video" extra, and the video path also needs an open socket.
 * onResume refreshes user info and limits upgrade checks to one per two hours; onDestroy releases
 * handlers, location, EventBus and the socket service.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.message.EventCode;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.component.DaggerMainComponent;
import app.mvp.contract.MainView;

import async.AsyncTaskUtils;
import async.task.IoToUiTask;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.car.videoclaim.adapter.SimpleFragmentPagerAdapter;
import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.EndVideoCallMessage;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.SaveVideoMessage;
import com.car.videoclaim.mvp.presenter.MainPresenter;
import com.car.videoclaim.mvp.ui.fragment.HomeFragment;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;
import com.car.videoclaim.utils.JumpPermissionManagement;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.PermissionUtil;
import com.car.videoclaim.widget.BaseDialog;
import com.car.videoclaim.widget.NoAniViewPager;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.LoadingDialog;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * The MVP view for MainPresenter, which Dagger injects in setupActivityComponent. The presenter
 * reports back through showLoading, hideLoading and refreshUserInfoBean.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.iv_header)
    public ImageView mIvHeader;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.ll_user_info)
    public LinearLayout mLlUserInfo;
    @BindView(R.id.tab_layout)
    public XTabLayout mTabLayout;
    @BindView(R.id.main_tab_layout)
    public XTabLayout mMainTabLayout;
    @BindView(R.id.iv_camera)
    public ImageView mIvCamera;
    @BindView(R.id.iv_video)
    public ImageView mIvVideo;
    @BindView(R.id.iv_setting)
    public ImageView mIvSetting;
    @BindView(R.id.view_pager)
    public NoAniViewPager mViewPager;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.rl_search)
    public RelativeLayout mRlSearch;
    /**
     * Filled in onFirstRefresh with one fragment per tab title. Its size also sets the pager's
     * offscreen limit.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in onFirstRefresh. checkLocationReceived, startBaiduLocation and onDestroy call it
     * directly, so they rely on onFirstRefresh having run first.
     */
    public LocationClient locationClient = null;
    public LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * The last fix that came with a non-empty address, or null until one arrives. Photo and video
     * entry are blocked while it is null. Later fixes replace it, and nothing here clears it.
     */
    public LocationBean location;

    /**
     * Makes gotoLoginActivity run only once, even when a LOGIN_INVALID_EVENT and a LOGOUT_EVENT
     * both arrive.
     */
    public boolean loggingOut;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects fields such
        // as mPresenter.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Shown while a photo or video tap waits for a first location. LocationReceiver treats a
     * showing dialog as a request to go on into RecordInfoActivity by itself.
     */
    public LoadingDialog locationDialog;
    /**
     * Runs the back-press reset, the delayed toasts and the delayed socket restart. onDestroy
     * clears it so no callback reaches a destroyed activity.
     */
    public Handler handler = new Handler();
    /**
     * Holds only the one-second delayed read of upgrade info, and is cleared in onDestroy.
     */
    public Handler upgradeHandler = new Handler();
    public UserInfoBean userInfo;
    /**
     * Set by the last camera or video tap. checkCameraCanUseUnderMTask and LocationReceiver read
     * it later to choose between the photo and video flows.
     */
    public boolean videoMode;
    public EnsureDialog videoConfirmDialog;
    /**
     * True for two seconds after a first back press. A second press in that time closes the
     * screen.
     */
    public boolean backPressed;
    @Override
    public void onFirstRefresh() {
        super.onFirstRefresh();
        // Unregistered in onDestroy. The three onEvent handlers only receive events while
        // registered.
        EventBus.getDefault().register(this);
        userInfo = ServiceManager.getUserInfo();
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption locationOption = new LocationClientOption();
        // 5 * 60 * 1000 = 300000 ms, so the client delivers a fresh fix every five minutes.
        locationOption.setScanSpan(5 * 60 * 1000);
        // Addresses are required because LocationReceiver throws away fixes whose address string
        // is empty.
        locationOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationOption);
        // throttleFirst keeps the first tap and drops taps in the next second, so a double tap
        // opens one screen, not two.
        addDisposable(RxView.clicks(mRlSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    launchActivity(new Intent(this, SearchActivity.class));
                }));
        addDisposable(RxView.clicks(mIvCamera)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Set before the checks, so even a blocked attempt switches the shared flag to
                    // photo mode.
                    videoMode = false;
                    // Photo capture needs user info whose photoFlag is exactly "1". Any other
                    // value, or no user info, only shows the disabled toast.
                    if (userInfo == null || !userInfo.photoFlag.equals("1")) {
                        ToastUtils.showShort("该功能已禁止");
                        return;
                    }
                    // Runtime permissions exist only from Android M. Below that,
                    // checkCameraCanUseUnderMTask tests the camera directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        RxPermissions rxPermissions = new RxPermissions(this);
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    // RxPermissions emits true only when all six permissions are
                                    // granted. Any denial opens the permission settings page and
                                    // shows a toast.
                                    if (granted) {

                                        gotoCameraInfoActivity();
                                    } else {
                                        JumpPermissionManagement.gotoPermission(MainActivity.this);
                                        // 未获取权限
                                        Toast.makeText(MainActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                    } else {
                        checkCameraCanUseUnderMTask();
                    }
                }));
        addDisposable(RxView.clicks(mIvSetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    launchActivity(new Intent(this, SettingActivity.class));
                }));
        addDisposable(RxView.clicks(mIvHeader)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    launchActivity(new Intent(this, SettingActivity.class));
                }));
        addDisposable(RxView.clicks(mLlUserInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    launchActivity(new Intent(this, SettingActivity.class));
                }));
        addDisposable(RxView.clicks(mIvVideo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The network check comes first, so an offline tap shows only the network
                    // toast, though videoMode has already been set to true.
                    videoMode = true;
                    if (!NetworkUtil.isNetworkConnected(this)) {
                        ToastUtils.showShort("网络未连接,请检查网络！");
                        return;
                    }
                    // Video needs user info whose videoFlag is exactly "1". Otherwise the same
                    // disabled toast is shown.
                    if (userInfo != null && userInfo.videoFlag.equals("1")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            RxPermissions rxPermissions = new RxPermissions(this);
                            addDisposable(rxPermissions.request(Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {

                                            gotoVideoInfoActivity();
                                        } else {
                                            JumpPermissionManagement.gotoPermission(MainActivity.this);
                                            // 未获取权限
                                            Toast.makeText(MainActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }));
                        } else {
                            checkCameraCanUseUnderMTask();
                        }
                    } else {
                        ToastUtils.showShort("该功能已禁止");
                    }
                }));
        // Starts the socket early. onResume also starts it again after three seconds.
        AppApplication.getInstance().startSocketService(this);
        // The two arrays are read by the same index i, so the id array must be at least as long as
        // the title array. For example, 3 titles need ids [0..2].
        String[] insurTypes = getResources().getStringArray(R.array.car_insurance_tab_titles);
        int[] insurTypeIds = getResources().getIntArray(R.array.car_insurance_tab_titles_id);
        for (int i = 0; i < insurTypes.length; i++) {
            Bundle bundle = new Bundle();
            // Each tab passes its numeric id as a string under "status". For example, id 2 becomes
            // "2".
            bundle.putString("status", String.valueOf(insurTypeIds[i]));
            Fragment fragment = HomeFragment.newInstance(String.valueOf(insurTypeIds[i]), "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                insurTypes, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's fragment alive when switching tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // With no stored user info, the labels keep their layout text until refreshUserInfoBean
        // fills them.
        if (userInfo != null) {
            mTvName.setText(userInfo.getStaffUserName());
            mTvPhone.setText(userInfo.getMobilePhone());
        }
        //请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // Location starts only after all permissions are granted. After a denial, location
            // stays null, so later photo and video taps fall into the waiting dialog. Errors from
            // the request are only logged.
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {

                            startBaiduLocation();
                        } else {
                            // 未获取权限
                            Toast.makeText(MainActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }, throwable -> KLog.e("权限异常：" + throwable.getMessage()));
        } else {
            startBaiduLocation();
        }
    }

    /**
     * Returns whether a location exists. If not and showDialog is true, it shows a cancelable
     * waiting dialog and restarts the client, so that LocationReceiver can finish the flow once a
     * fix arrives.
     */
    private boolean checkLocationReceived(boolean showDialog) {
        if (location == null) {
            if (showDialog) {
                locationDialog = new LoadingDialog();
                locationDialog.message("获取定位中...")
                        .cancelableOnTouchOutside(true)
                        .cancelable(true)
                        .showInActivity(MainActivity.this);
                locationClient.restart();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. The first press shows a toast and arms backPressed, and a reset
        // posted 2000 ms later disarms it. A press within that window calls finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressed) {
                finish();
            } else {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                backPressed = true;
                handler.postDelayed(() -> backPressed = false, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives fixes from the location client on each scan and on restart.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only fixes with an address are accepted. Others just close the waiting dialog and
            // leave the earlier location in place.
            if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                location = new LocationBean();
                KLog.i(bdLocation.getLatitude() + "  " + bdLocation.getLongitude() + "  " + bdLocation.getAddrStr());
                // Coordinates are stored as strings by concatenation. For example, 31.25 becomes
                // "31.25".
                location.setLatitude(bdLocation.getLatitude() + "");
                location.setLongitude(bdLocation.getLongitude() + "");
                location.setHappenAddress(bdLocation.getAddrStr());
                // The fix is also saved through the local data manager.
                ServiceManager.getLocalDataManager().saveLocationBean(location);
                // A showing dialog means a photo or video tap is waiting, so the activity launches
                // straight away with the current videoMode. This path does not repeat the socket
                // and signal checks that gotoVideoInfoActivity makes.
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                    Intent intent = new Intent(MainActivity.this, RecordInfoActivity.class);
                    intent.putExtra("is_video", videoMode);
                    launchActivity(intent);
                }
            } else {
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
            }
        }
    }

    /**
     * Called only after the startup permission grant, or below Android M where no runtime grant
     * exists.
     */
    @SuppressLint("MissingPermission")
    private void startBaiduLocation() {
        locationClient.start();
    }

    /**
     * EventBus delivers these on the main thread, and they are forwarded straight to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndVideoCallMessage message) {
        mPresenter.endVideoCall(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveVideoMessage message) {
        mPresenter.saveVideoInfo(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // TOAST_EVENT shows its data, cast to String, after 300 ms. LOGIN_INVALID_EVENT shows its
        // toast and falls through into the logout path. Any other code is ignored.
        switch (event.getCode()) {
            case EventCode.TOAST_EVENT:
                handler.postDelayed(() -> ToastUtils.showShort((String) event.getData()), 300);
                break;
            case EventCode.LOGIN_INVALID_EVENT:
                ToastUtils.showShort("用户未登录或登录信息过期...");
                // 继续执行跳转登录
            case EventCode.LOGOUT_EVENT:
                gotoLoginActivity();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes any open progress dialog before the window goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cancels any version request or download still pending.
        AllenVersionChecker.getInstance().cancelAllMission();
        // Stops the periodic five-minute scans.
        locationClient.stop();
        // Clearing both handlers removes pending callbacks, such as the socket restart and the
        // upgrade read, that would otherwise run after destruction.
        upgradeHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Stops the socket service, which onFirstRefresh and onResume keep starting.
        stopSocketService();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the socket service again after 3000 ms. onDestroy removes this
        // callback if the screen closes first.
        handler.postDelayed(() -> {
            AppApplication.getInstance().startSocketService(this);
        }, 3000);
        // When offline, both the user info refresh and the upgrade check are skipped.
        if (NetworkUtil.isNetworkConnected(this)) {
            if (mPresenter != null) mPresenter.getUserInfo();
            //距上次检测升级不足2小时, 不再去检测升级版本
            long curr = System.currentTimeMillis();
            // The window is 2 * 60 * 60 * 1000 = 7200000 ms. A check stored at time t blocks new
            // checks until t + 7200000. The time is saved only when upgrade info is found, so a
            // check that finds nothing leaves the next resume free to check again.
            if (ServiceManager.getLocalDataManager().getCheckUpgradeTimestamp() + (2 * 60 * 60 * 1000) < curr) {
                Beta.checkUpgrade(false, true);
                // Upgrade info is read one second after the check starts. If it is still null
                // then, nothing happens.
                upgradeHandler.postDelayed(() -> {
                    UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                    if (upgradeInfo != null) {
                        ServiceManager.getLocalDataManager().saveCheckUpgradeTimestamp(System.currentTimeMillis());
                        sendRequest(upgradeInfo);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void showLoading(String message) {
        showDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    public LoadingDialog progressDialog;

    public DownloadBuilder versionMission;
    /**
     * Runs the version checker. Its success callback ignores the response body and builds the
     * dialog data from the upgrade info. A failure does nothing.
     */
    private void sendRequest(UpgradeInfo upgradeInfo) {
        // 配置升级任务
        versionMission = AllenVersionChecker.getInstance().requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder mission, String response) {
                        return createUIData(upgradeInfo);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // Forces a fresh download of the package instead of reusing a file already on disk.
        versionMission.setForceRedownload(true);
        // isForce is true only when upgradeType equals 2 (a forced upgrade), which hides the close
        // button.
        versionMission.setCustomVersionDialogListener(createCustomDialog(upgradeInfo.upgradeType == 2));

        // 开始请求版本
        versionMission.executeMission(this);
    }

    /**
     * Copies the upgrade's title, package URL and feature text into the dialog data.
     */
    private UIData createUIData(UpgradeInfo upgradeInfo) {
        UIData data = UIData.create();
        data.setTitle(upgradeInfo.title);
        data.setDownloadUrl(upgradeInfo.apkUrl);
        data.setContent(upgradeInfo.newFeature);
        return data;
    }

    /**
     * Builds the dialog from a custom layout. Outside touches never dismiss it, so the close
     * button is the only way out, and it is absent for forced upgrades.
     */
    private CustomVersionDialogListener createCustomDialog(Boolean isForce) {
        return (context, uiData) -> {
            BaseDialog dialog = new BaseDialog(context,
                    R.style.BaseDialog,
                    R.layout.custom_dialog_update_layout);

            TextView tvMsg = dialog.findViewById(R.id.tv_msg);
            tvMsg.setText(uiData.getContent());
            ImageView ivCancel = dialog.findViewById(R.id.iv_close);
            if (!isForce) {
                ivCancel.setVisibility(View.VISIBLE);
                ivCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    // Closing also cancels the pending mission, so no download follows.
                    AllenVersionChecker.getInstance().cancelAllMission();
                });
            } else {
                ivCancel.setVisibility(View.GONE);
            }
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        };
    }

    /**
     * Tests camera access on an IO thread, then continues on the UI thread. videoMode picks the
     * video or photo flow, and a failed test only shows a toast.
     */
    public void checkCameraCanUseUnderMTask() {
        AsyncTaskUtils.executeAsyncTask(new IoToUiTask<Object, Boolean>(null) {
            @Override
            public Boolean doInIOThread(Object param) {
                return PermissionUtil.isCameraCanUse();
            }

            @Override
            public void doInUIThread(Boolean result) {
                if (result) {
                    if (videoMode) {
                        gotoVideoInfoActivity();
                    } else {
                        gotoCameraInfoActivity();
                    }
                } else {
                    ToastUtils.showShort("拍照权限被拒绝，请到权限设置中去开启！");
                }
            }
        });
    }

    /**
     * Launches the photo flow only when a location exists. Otherwise checkLocationReceived shows
     * the waiting dialog, and LocationReceiver launches once a fix arrives.
     */
    private void gotoCameraInfoActivity() {
        if (checkLocationReceived(true)) {
            Intent intent = new Intent(this, RecordInfoActivity.class);
            intent.putExtra("is_video", false);
            launchActivity(intent);
        }
    }

    /**
     * Shown while the socket reconnects after a video tap.
     */
    public LoadingDialog socketDialog;

    private boolean checkSocketConnected(boolean showDialog) {
        // The socket counts as connected only when MyWSClient.sUri is set and the client reports
        // it is open.
        if (MyWSClient.sUri == null || !MyWSClient.getInstance().isOpen()) {
            if (showDialog) {
                socketDialog = new LoadingDialog();
                socketDialog.message("网络断开，正在重连中...")
                        .cancelableOnTouchOutside(true)
                        .cancelable(true)
                        .showInActivity(MainActivity.this);
                // Starts the socket service again while the dialog is up. The method still returns
                // false, so the user has to tap again once connected.
                AppApplication.getInstance().startSocketService(this);
            }
            return false;
        }
        return true;
    }

    /**
     * Synchronized together with loggingOut, so the logout steps run at most once.
     */
    private synchronized void gotoLoginActivity() {
        if (loggingOut) return;
        loggingOut = true;

        stopSocketService();
        ServiceManager.getLocalDataManager().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity, and finish() closes this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void gotoVideoInfoActivity() {
        // The socket check comes first. Because && short-circuits, a closed socket shows only the
        // reconnect dialog, and the location check does not run.
        if (checkSocketConnected(true) && checkLocationReceived(true)) {
            // With good signal, the activity launches directly. Otherwise a confirm dialog
            // launches it only if the user chooses to continue.
            if (NetworkUtil.checkNetQualityEnable()) {
                Intent intent = new Intent(this, RecordInfoActivity.class);
                intent.putExtra("is_video", true);
                launchActivity(intent);
            } else {
                videoConfirmDialog = new EnsureDialog()
                        .message("当前信号较差，可能影响视频通话，是否继续？")
                        .confirmBtn("继续", (dialog, which, view) -> {
                            videoConfirmDialog.dismiss();
                            Intent intent = new Intent(this, RecordInfoActivity.class);
                            intent.putExtra("is_video", true);
                            launchActivity(intent);
                        });
                videoConfirmDialog.showInActivity(this);
            }
        }
    }

    /**
     * Stops SocketService. This is used both on destroy and before logging out.
     */
    private void stopSocketService() {
        Intent socketService = new Intent(this, SocketService.class);
        stopService(socketService);
    }

    @Override
    public void refreshUserInfoBean() {
        userInfo = ServiceManager.getUserInfo();
        if (userInfo != null) {
            mTvName.setText(userInfo.getStaffUserName());
            mTvPhone.setText(userInfo.getMobilePhone());
        }
    }
}

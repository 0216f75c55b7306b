/*
 * Home fragment for car insurance. It builds one HomeFragment tab per configured title, starts
 * periodic location updates, and wires the search, photo and video buttons. The photo path checks
 * the user's photo flag, then permissions (or a camera probe before Android M), then whether a
 * location exists, before opening RecordInfoActivity. The video path adds a connectivity check, an
 * open-socket check and a network-quality confirmation. When the socket or location check fails, a
 * loading dialog appears and recovery starts. The EventBus socket handler and the location
 * listener continue the flow only if their dialog is still showing, and videoRequested tells them
 * which mode to open.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.component.DaggerCarInsuranceComponent;
import app.mvp.contract.CarInsuranceView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.jakewharton.rxbinding2.view.RxView;
import async.AsyncTaskUtils;
import async.task.IoToUiTask;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.car.videoclaim.adapter.SimpleFragmentPagerAdapter;
import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.presenter.CarInsurancePresenter;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;
import com.car.videoclaim.mvp.ui.activity.SearchActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;
import com.car.videoclaim.utils.JumpPermissionManagement;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.PermissionUtil;
import com.car.videoclaim.widget.NoAniViewPager;
import com.jess.arms.base.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarInsuranceFragment extends BaseFragment<CarInsurancePresenter> implements CarInsuranceView {


    @BindView(R.id.iv_main_background)
    public ImageView mIvMainBackground;
    @BindView(R.id.iv_video)
    public ImageView mIvVideo;
    @BindView(R.id.iv_camera)
    public ImageView mIvCamera;
    @BindView(R.id.tab_layout)
    public XTabLayout mTabLayout;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.view_pager)
    public NoAniViewPager mViewPager;
    @BindView(R.id.rl_search)
    public RelativeLayout mRlSearch;

    /**
     * Holds the photoFlag and videoFlag read by the buttons. When it is null, both buttons show
     * the disabled message.
     */
    public UserInfoBean userInfo;
    public LocationListener locationListener = new LocationListener();
    /**
     * Null until the listener receives a fix with a non-empty address. Both capture paths stop at
     * checkLocationReceived while it is null.
     */
    public LocationBean location;
    public LocationClient locationClient;

    public List<Fragment> fragments = new ArrayList<>();
    public EnsureDialog networkWarnDialog;
    public LoadingDialog socketDialog;
    public LoadingDialog locationDialog;
    /**
     * Records which button was pressed last, so flows that resume later (location listener, pre-M
     * camera probe) open the matching mode.
     */
    public boolean videoRequested;

    /**
     * Tabs, search and record launch all read insurance_code from the arguments. Creating the
     * fragment another way leaves getArguments() null, and those calls would throw.
     */
    public static CarInsuranceFragment newInstance(String insurance_code) {
        CarInsuranceFragment fragment = new CarInsuranceFragment();
        Bundle args = new Bundle();
        args.putString("insurance_code", insurance_code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerCarInsuranceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_insurance, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // onActivityCreated reads the user info again, so changes made after this point are still
        // picked up.
        this.userInfo = ServiceManager.getUserInfo();
    }
    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void refreshWidget() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_insurance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy. Without registration, onEvent never receives
        // socket status updates.
        EventBus.getDefault().register(this);

        Bitmap backgroundImg = BitmapFactory.decodeResource(getResources(), R.drawable.main_background_image);
        // Crops the top-left 250×250 pixels of the decoded image. Bitmap.createBitmap throws if
        // the decoded image is smaller than 250 in either dimension.
        Bitmap bitmap = Bitmap.createBitmap(backgroundImg, 0, 0, 250, 250);
        mIvMainBackground.setImageBitmap(bitmap);

        userInfo = ServiceManager.getUserInfo();

        startLocate();

        String[] tabTitles = getResources().getStringArray(R.array.car_insurance_tab_titles);
        int[] tabIds = getResources().getIntArray(R.array.car_insurance_tab_titles_id);
        // tabIds is indexed by title position, so the id array must be at least as long as the
        // title array. For example, 3 titles with 2 ids throws on the third tab.
        for (int i = 0; i < tabTitles.length; i++) {
            HomeFragment fragment = HomeFragment.newInstance(String.valueOf(tabIds[i]),
                    getArguments().getString("insurance_code"));
            fragments.add(fragment);
        }
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every tab fragment alive while switching, rather
        // than recreating distant ones.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);

        // throttleFirst lets only the first click in each one-second window through, which
        // prevents double launches from fast taps.
        addDisposable(RxView.clicks(mRlSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            SearchActivity.gotoSearchActivity(mContext, getArguments().getString("insurance_code"));
        }));
        addDisposable(RxView.clicks(mIvCamera).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Set before any check, so a location fix or camera probe that completes later opens
            // photo mode.
            videoRequested = false;
            // Only "1" enables photo. Any other value, or no stored user, shows the disabled message.
            if (userInfo != null && userInfo.photoFlag.equals("1")) {
                // RxPermissions reports granted only when all six permissions are granted. Any
                // denial opens the permission settings via JumpPermissionManagement and shows a
                // toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new RxPermissions(getActivity()).request(
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                            /* 申请成功打开拍照界面 */
                                    gotoCameraInfoActivity();
                                } else {
                            /* 申请失败弹出提示 */
                                    JumpPermissionManagement.gotoPermission(getActivity());
                                    Toast.makeText(getActivity(), "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // Before Android M, permissions are not requested at runtime, so the camera is
                    // probed instead.
                    checkCameraCanUseUnderMTask();
                }
            } else {
                ToastUtils.showShort("该功能已禁止");
            }
        }));
        addDisposable(RxView.clicks(mIvVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            videoRequested = true;
            // Unlike the photo path, video requires a connection before the flag is checked.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ToastUtils.showShort("网络未连接,请检查网络！");
                return;
            }
            if (userInfo != null && userInfo.videoFlag.equals("1")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new RxPermissions(getActivity()).request(
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                            /* 申请成功打开视频界面 */
                                    gotoVideoInfoActivity();
                                } else {
                            /* 申请失败弹出提示 */
                                    JumpPermissionManagement.gotoPermission(getActivity());
                                    Toast.makeText(mContext, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    checkCameraCanUseUnderMTask();
                }
            } else {
                ToastUtils.showShort("该功能已禁止");
            }
        }));
    }

    /**
     * Runs PermissionUtil.isCameraCanUse on an IO thread, then, on the UI thread, opens video or
     * photo according to videoRequested, or shows a toast when the camera is unusable.
     */
    public void checkCameraCanUseUnderMTask() {
        AsyncTaskUtils.executeAsyncTask(new IoToUiTask<Object, Boolean>(null) {
            @Override
            public Boolean doInIOThread(Object input) {
                return PermissionUtil.isCameraCanUse();
            }

            @Override
            public void doInUIThread(Boolean canUse) {
                if (canUse) {
                    if (videoRequested) {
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
     * Photo mode needs only a location. It skips the socket and network-quality checks.
     */
    private void gotoCameraInfoActivity() {
        if (!checkLocationReceived(true)) {
            return;
        }
        gotoRecordInfoActivity(false);
    }

    /**
     * Returns true once location is set. Otherwise it returns false, and with popDialog it shows a
     * cancelable loading dialog (kept in locationDialog) and restarts the client. The listener
     * then finishes the launch.
     */
    private boolean checkLocationReceived(boolean popDialog) {
        if (location == null) {
            if (popDialog) {
                (locationDialog = new LoadingDialog()).message("获取定位中...")
                        .cancelableOnTouchOutside(true)
                        .cancelable(true)
                        .showInActivity(getActivity());
                // locationClient is created in startLocate during onActivityCreated, before any
                // button subscription exists.
                locationClient.restart();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks run in order: socket, then location, then network quality. A failed socket check
     * resumes through onEvent, which calls this method again, so all checks rerun on reconnect.
     */
    private void gotoVideoInfoActivity() {
        if (!checkSocketConnected(true)) {
            return;
        }
        if (!checkLocationReceived(true)) {
            return;
        }
        // On good quality the launch is direct. Otherwise a dialog asks the user, and only its
        // confirm button continues; leaving the dialog without confirming starts no launch.
        if (NetworkUtil.checkNetQualityEnable()) {
            gotoRecordInfoActivity(true);
            return;
        }
        (networkWarnDialog = new EnsureDialog().message("当前信号较差，可能影响视频通话，是否继续？")
                .confirmBtn("继续", (dialog, which, tag) -> {
                    networkWarnDialog.dismiss();
                    gotoRecordInfoActivity(true);
                }))
                .showInActivity(getActivity());
    }

    /**
     * Counts as connected only when MyWSClient.sUri is set and the client reports itself open.
     */
    private boolean checkSocketConnected(boolean popDialog) {
        if (MyWSClient.sUri != null && MyWSClient.getInstance().isOpen()) {
            return true;
        }
        if (popDialog) {
            (socketDialog = new LoadingDialog()).message("网络断开，正在重连中...")
                    .cancelableOnTouchOutside(true)
                    .cancelable(true)
                    .showInActivity(getActivity());
            //主动再次调用一次重连
            // Reconnect attempt. onEvent reacts to the status messages that follow.
            AppApplication.getInstance().startSocketService(getActivity());
        }
        return false;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the dialog and activity calls below
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStatusMessage e) {
        // Acts only when the socket is open again, and only while the reconnect dialog is showing;
        // the video path then goes on to its location and network-quality checks.
        if (!e.isOpen()) {
            return;
        }
        if (socketDialog == null || !socketDialog.isShowing()) {
            return;
        }
        socketDialog.dismiss();
        //打开视频通话界面
        gotoVideoInfoActivity();
    }

    /**
     * Passes the mode as is_video and forwards this fragment's insurance_code.
     */
    private void gotoRecordInfoActivity(boolean isVideo) {
        Intent intent = new Intent(mContext, RecordInfoActivity.class);
        intent.putExtra("is_video", isVideo);
        intent.putExtra("insurance_code", getArguments().getString("insurance_code"));
        launchActivity(intent);
    }

    private void startLocate() {
        locationClient = new LocationClient(getActivity().getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 5 × 60 × 1000 = 300000 ms, so periodic location requests come five minutes apart.
        option.setScanSpan(5 * 60 * 1000);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On denial the client is not started here, so location stays null until
            // checkLocationReceived restarts it. Errors from the permission request are only
            // logged.
            new RxPermissions(this).request(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            locationClient.start();
                        } else {
                            /* 申请失败弹出提示 */
                            Toast.makeText(mContext, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        KLog.e("权限异常：" + throwable.getMessage());
                    });
        } else {
            locationClient.start();
        }
    }

    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A fix without an address is discarded, and any earlier location is kept. A waiting
            // dialog is closed without a launch, so the user must press the button again.
            if (bdLocation == null || TextUtils.isEmpty(bdLocation.getAddrStr())) {
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
                return;
            }
            // Each usable fix replaces the bean. Coordinates become strings by concatenation, so a
            // latitude of 31.2 is stored as "31.2".
            location = new LocationBean();

            KLog.i(bdLocation.getLatitude() + "  " + bdLocation.getLongitude() + "  " +
                    bdLocation.getAddrStr());
            location.setLatitude(bdLocation.getLatitude() + "");
            location.setLongitude(bdLocation.getLongitude() + "");
            location.setHappenAddress(bdLocation.getAddrStr());

            ServiceManager.getLocalDataManager().saveLocationBean(location);

            // Launches only when the location dialog is showing, that is, when the user is
            // waiting. Periodic fixes otherwise just refresh the stored location. For video, this
            // launch skips the network-quality check in gotoVideoInfoActivity.
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
                gotoRecordInfoActivity(videoRequested);
            }
        }
    }

    /**
     * Stops location updates and the socket service when the fragment is destroyed, before the
     * base class cleans up.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        locationClient.stop();
        SocketService.stopSocketService(mContext);
        super.onDestroy();
    }
}

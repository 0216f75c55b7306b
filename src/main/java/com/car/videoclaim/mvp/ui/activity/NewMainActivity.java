/*
 * Main screen shown after login. initData registers with EventBus, starts Baidu location updates,
 * asks the presenter for user permissions and starts the socket service. When the network is up,
 * it also fetches user info and runs an upgrade check at most once every two hours. loadBottomTab
 * builds the bottom tabs and their fragments from a permission list it receives through
 * NewMainView, and the non-car badge is updated by setNotCarInsuranceNumber and by socket message
 * events. Error, logout and socket-close events show blocking dialogs or go straight to
 * gotoLoginActivity, and the loggingOut flag makes that exit run once.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.server.SocketMessageType;
import com.car.videoclaim.message.EventCode;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.NotificationDialog;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.car.videoclaim.adapter.SimpleFragmentPagerAdapter;
import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.EndVideoCallMessage;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.SaveVideoMessage;
import com.car.videoclaim.message.SocketMsgNumberMessage;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.presenter.NewMainPresenter;
import com.car.videoclaim.mvp.ui.fragment.CarInsuranceFragment;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsuranceFragment;
import com.car.videoclaim.mvp.ui.fragment.Settings2Fragment;
import com.car.videoclaim.release.R;
import com.car.videoclaim.service.SocketService;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.widget.BaseDialog;
import com.car.videoclaim.widget.NoAniViewPager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.component.DaggerNewMainComponent;
import app.mvp.contract.NewMainView;

public class NewMainActivity extends BaseActivity<NewMainPresenter> implements NewMainView {
    @BindView(R.id.main_tab_layout)
    public XTabLayout mMainTabLayout;
    @BindView(R.id.view_pager)
    public NoAniViewPager mViewPager;
    /**
     * Runs the delayed back-press reset and the delayed toast. It is created while the activity is
     * constructed, so its callbacks run on that thread's looper.
     */
    public Handler mainHandler = new Handler();
    public Handler upgradeHandler = new Handler();
    /**
     * Filled by loadBottomTab in the same order as tabTitles, so fragment i is the page for tab i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Badge of the 非车险 tab, assigned in getTabView. It stays null when the permission list has no
     * F002 entry.
     */
    public TextView msgNumberView;
    public LocationClient locationClient;

    /**
     * A single listener instance, registered with the client in startLocate.
     */
    public LocationReceiver locationListener = new LocationReceiver();

    /**
     * Static, so it holds no reference to the activity. Fixes with a null location or an empty
     * address are dropped, and the rest go to the local data manager as a LocationBean.
     */
    public static class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                if (!TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    LocationBean locationBean = new LocationBean();
                    KLog.i(bdLocation.getLatitude() + "  " + bdLocation.getLongitude() + "  " + bdLocation.getAddrStr());
                    // Concatenating with an empty string turns the double into its decimal text,
                    // for example 31.2 becomes "31.2".
                    locationBean.setLatitude(bdLocation.getLatitude() + "");
                    locationBean.setLongitude(bdLocation.getLongitude() + "");
                    locationBean.setHappenAddress(bdLocation.getAddrStr());
                    ServiceManager.getLocalDataManager().saveLocationBean(locationBean);
                }
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before the presenter requests and socket start, so events posted while this
        // activity lives reach the onEvent handlers. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        startLocate();
        mPresenter.getUserPermission("F");
        //启动socket连接
        AppApplication.getInstance().startSocketService(this);
        if (NetworkUtil.isNetworkConnected(this)) {
            mPresenter.getUserInfo();
            long current = System.currentTimeMillis();
            long localUpdateTimestamp = ServiceManager.getLocalDataManager().getCheckUpgradeTimestamp();
            // 7200000 ms is two hours. With a last check at T, a new check runs only once the
            // current time is past T + 7,200,000.
            if ((localUpdateTimestamp + 7200000) < current) {
                Beta.checkUpgrade(false, true);
                // The upgrade info is read once, after a fixed 1000 ms delay. If it is still null
                // then, nothing happens and the timestamp is not saved, so the next launch past
                // the two-hour window tries again.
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


    /**
     * Copies Bugly's upgrade title, APK URL and new-feature text into the version checker's dialog
     * data.
     */
    private UIData createUIData(final UpgradeInfo upgradeInfo) {
        UIData uiData = UIData.create();
        uiData.setTitle(upgradeInfo.title);
        uiData.setDownloadUrl(upgradeInfo.apkUrl);
        uiData.setContent(upgradeInfo.newFeature);
        return uiData;
    }

    /**
     * Builds the update dialog shown by the version checker. closable decides whether the close
     * button is visible.
     */
    private CustomVersionDialogListener createCustomDialog(final Boolean closable) {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog,
                    R.layout.custom_dialog_update_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            ImageView close = baseDialog.findViewById(R.id.iv_close);
            if (closable) {
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(view -> {
                    baseDialog.dismiss();
                    AllenVersionChecker.getInstance().cancelAllMission();
                });
            } else {
                close.setVisibility(View.GONE);
            }
            baseDialog.setCanceledOnTouchOutside(false);
            return baseDialog;
        };
    }

    /**
     * Starts a version-checker mission. On success it builds the dialog data from the captured
     * upgradeInfo rather than from the response text, and on failure nothing is shown.
     */
    private void sendRequest(final UpgradeInfo upgradeInfo) {
        DownloadBuilder allInOneVersionMission = AllenVersionChecker.getInstance()
                .requestVersion()
                .setRequestUrl("https://api.example/video_mobile//video_mobile/index/getAndroidVersion")
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder allInOneVersionMission, String response) {
                        return createUIData(upgradeInfo);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        allInOneVersionMission.setForceRedownload(true);
        // Upgrade type 2 (forced) hides the close button. Any other type shows it, and it cancels
        // all version missions; the dialog ignores outside touches.
        allInOneVersionMission.setCustomVersionDialogListener(createCustomDialog(upgradeInfo.upgradeType != 2));
        // The activity is passed as the context the mission runs in.
        allInOneVersionMission.executeMission(NewMainActivity.this);
    }

    //启动定位
    private void startLocate() {
        // The application context is used, so the client does not hold on to this activity.
        locationClient = new LocationClient(this.getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 5 * 60 * 1000 = 300,000 ms, so a fix is requested every five minutes. Address lookup is
        // turned on because the listener discards fixes without an address string.
        option.setScanSpan(5 * 60 * 1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // From Android M on, dangerous permissions are granted at runtime. RxPermissions emits
        // true only when every listed permission is granted, so denying any one leaves location
        // off and shows a toast. Below M they are granted at install, so the client starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addDisposable(new RxPermissions(this)
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                                if (granted) {
                                    locationClient.start();
                                } else {
                                    Toast.makeText(NewMainActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                }
                            }, (throwable) -> KLog.e("权限异常：" + throwable.getMessage())
                    ));
        } else {
            locationClient.start();
        }
    }

    /**
     * True for 2000 ms after a first back press. A second press within that time finishes the
     * activity.
     */
    public boolean exitPressed;
    /**
     * Set on the first call to gotoLoginActivity, so later calls return at once.
     */
    public boolean loggingOut;
    /**
     * The most recent blocking dialog. A socket-close event dismisses it before showing a new one,
     * so only one is on screen.
     */
    public NotificationDialog confirmDialog;
    /**
     * Tab titles in page order. The tab listeners switch on these exact strings.
     */
    public List<String> tabTitles;

    /**
     * Inflates the custom view for one tab. Position 0 is drawn as selected, with the selected
     * icon and black text, because the pager starts on page 0. For example, with titles [车险, 非车险,
     * 设置], tab 0 gets car_insurance and black text, while tab 1 gets
     * not_car_insurance_not_selected.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_layout_item, null);
        ImageView tabImage = view.findViewById(R.id.iv_tab);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        TextView tvMsgNumber = view.findViewById(R.id.tv_msg_number);
        switch (tabTitles.get(position)) {
            case "车险":
                int resId = position == 0 ? R.drawable.car_insurance : R.drawable.car_insurance_not_selected;
                tabImage.setBackgroundResource(resId);
                break;
            case "非车险":
                // Only this tab's badge view is kept, for the count updates.
                msgNumberView = tvMsgNumber;
                tabImage.setBackgroundResource(position == 0 ? R.drawable.not_car_insurance : R.drawable.not_car_insurance_not_selected);
                break;
            case "设置":
                tabImage.setBackgroundResource(R.drawable.settings_not_selected);
                break;
            default:
                break;
        }
        tvTab.setText(tabTitles.get(position));
        if (position == 0) {
            tvTab.setTextColor(view.getResources().getColor(R.color.black));
        }
        return view;
    }

    @Override
    public void loadBottomTab(List<UserPermissionResp> respList) {
        tabTitles = new ArrayList<>();
        for (UserPermissionResp resp : respList) {
            switch (resp.getInsuranceCode()) {
                case "F001":
                    tabTitles.add("车险");
                    fragments.add(CarInsuranceFragment.newInstance(resp.getInsuranceCode()));
                    break;
                case "F002":
                    tabTitles.add("非车险");
                    fragments.add(NotCarInsuranceFragment.newInstance(resp.getInsuranceId(), resp.getInsuranceCode()));
                    mPresenter.getNotCarInsuranceNumber();
                    break;
            }
        }
        tabTitles.add("设置");
        fragments.add(new Settings2Fragment());
        // Titles and fragments share indexes, so the pager's page i matches title i.
        SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), tabTitles.toArray(new String[0]), fragments);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every fragment stays alive when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // This creates one tab per adapter page. The loop below then replaces each tab's content
        // with a custom view.
        mMainTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mMainTabLayout.getTabCount(); i++) {
            // requireNonNull fails fast if the tab count and the tab lookup ever disagree.
            Objects.requireNonNull(mMainTabLayout.getTabAt(i)).setCustomView(getTabView(i));
        }

        // Selecting a tab moves the pager and shows the selected icon with black text. Unselecting
        // restores the unselected icon and main_tab_color. Reselecting does nothing. Titles
        // outside the three cases only get the text colour change.
        mMainTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                int resId;
                switch (Objects.requireNonNull(tab.getText()).toString()) {
                    case "车险":
                        resId = R.drawable.car_insurance;
                        Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.iv_tab).setBackgroundResource(resId);
                        break;
                    case "非车险":
                        resId = R.drawable.not_car_insurance;
                        Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.iv_tab).setBackgroundResource(resId);
                        break;
                    case "设置":
                        resId = R.drawable.settings;
                        Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.iv_tab).setBackgroundResource(resId);
                        break;
                    default:
                        break;
                }
                TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
                textView.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                int resId;
                switch (Objects.requireNonNull(tab.getText()).toString()) {
                    case "车险":
                        resId = R.drawable.car_insurance_not_selected;
                        Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.iv_tab).setBackgroundResource(resId);
                        break;
                    case "非车险":
                        resId = R.drawable.not_car_insurance_not_selected;
                        Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.iv_tab).setBackgroundResource(resId);
                        break;
                    case "设置":
                        resId = R.drawable.settings_not_selected;
                        Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.iv_tab).setBackgroundResource(resId);
                        break;
                    default:
                        break;
                }
                TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
                textView.setTextColor(ContextCompat.getColor(NewMainActivity.this, R.color.main_tab_color));
            }
        });
    }

    @Override
    public void setNotCarInsuranceNumber(NotCarInsuranceNumberResp resp) {
        int number = resp.getNumber();
        if (number > 0) {
            msgNumberView.setVisibility(View.VISIBLE);
            msgNumberView.setText(String.valueOf(number));
        } else {
            msgNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * Drops pending callbacks on mainHandler, such as the back-press reset and the delayed toast,
     * and the pending upgrade check, and stops locating.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        upgradeHandler.removeCallbacksAndMessages(null);
        locationClient.stop();
    }

    /**
     * Delivered on the main thread and handed to the presenter unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndVideoCallMessage msg) {
        mPresenter.endVideoCall(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveVideoMessage msg) {
        mPresenter.saveVideoInfo(msg);
    }

    /**
     * The event data is the message or toast text. Codes not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<String> event) {
        String msg = event.getData();
        int code = event.getCode();
        switch (code) {
            case EventCode.ERROR_GET_USER_PERMISSION:
                // The dialog cannot be cancelled by touch or back, so confirming it, which leads
                // to login, is the only way out.
                confirmDialog = new NotificationDialog()
                        .message(msg)
                        .cancelableOnTouchOutside(false)
                        .cancelable(false)
                        .confirmBtn("确认", (dialog, position, v) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        });
                confirmDialog.showInActivity(NewMainActivity.this);
                break;
            // A password change falls through to the same exit as logout.
            case EventCode.MODIFY_PWD:
            case EventCode.LOGOUT_EVENT:
                gotoLoginActivity();
                break;
            case EventCode.TOAST_EVENT:
                // The toast is delayed by 300 ms through mainHandler. If the activity is destroyed
                // first, onDestroy drops it.
                mainHandler.postDelayed(() -> ToastUtils.showShort(msg), 300);
                break;
            case EventCode.LOGIN_INVALID_EVENT:
                ToastUtils.showShort("用户未登录或登录信息过期...");
                gotoLoginActivity();
                break;
        }
    }

    /**
     * Only close events act. Any showing dialog is dismissed first. Invalid-token,
     * logged-in-elsewhere and disabled-account codes each show a blocking dialog whose confirm
     * goes to login, and other close codes only dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStatusMessage msg) {
        if (!msg.isOpen()) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            if (msg.getCode() == EventCode.TOKEN_INVALID_EVENT) {
                confirmDialog = new NotificationDialog()
                        .message("登录已过期，请重新登录")
                        .cancelableOnTouchOutside(false)
                        .cancelable(false)
                        .confirmBtn("确认", (dialog, position, extra) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        });
                confirmDialog.showInActivity(NewMainActivity.this);
            } else if (msg.getCode() == EventCode.ACCOUNT_LOGIN_OTHER_EVENT) {
                confirmDialog = new NotificationDialog()
                        .message("账号已在其他设备登录")
                        .cancelableOnTouchOutside(false)
                        .cancelable(false)
                        .confirmBtn("确认", (dialog, position, extra) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        });
                confirmDialog.showInActivity(NewMainActivity.this);
            } else if (msg.getCode() == EventCode.USER_FORBID_EVENT) {
                confirmDialog = new NotificationDialog()
                        .message("该账号已被禁用")
                        .cancelableOnTouchOutside(false)
                        .cancelable(false)
                        .confirmBtn("确认", (dialog, position, extra) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        });
                confirmDialog.showInActivity(NewMainActivity.this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketMsgNumberMessage msg) {
        // Only message code "20018" updates the badge, once the 非车险 tab has one. A total of 0 or
        // less hides it.
        if (SocketMessageType.MSG_NUM.equals(msg.getCode()) && msgNumberView != null) {
            SocketMsgNumberMessage.DataBean data = msg.getData();
            if (data.getReportTotal() > 0) {
                msgNumberView.setVisibility(View.VISIBLE);
                msgNumberView.setText(String.valueOf(data.getReportTotal()));
            } else {
                msgNumberView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Several triggers can fire together, for example a socket close and a logout event. The
     * synchronized method and the loggingOut flag make only the first one act. The socket is
     * stopped and local login data is cleared before the login screen is opened and this activity
     * finishes.
     */
    private synchronized void gotoLoginActivity() {
        if (loggingOut) {
            return;
        }
        loggingOut = true;
        SocketService.stopSocketService(this);
        ServiceManager.getLocalDataManager().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // If LoginActivity is already in the task, the activities above it are closed instead of a
        // second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The back key is always consumed. For example, a press at 0 s shows the toast and a press at
     * 1.5 s exits, but a press at 2.5 s counts as a first press again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPressed) {
                finish();
            } else {
                exitPressed = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mainHandler.postDelayed(() -> exitPressed = false, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

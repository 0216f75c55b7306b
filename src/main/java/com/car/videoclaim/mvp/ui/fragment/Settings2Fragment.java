/*
 * Runs the settings screen: it shows the logged-in user's name and phone and the app version,
 * watches Bugly Beta for an available upgrade, and handles the update, change-password and exit
 * actions. Dagger injects the presenter, ButterKnife fills the view fields, and refresh() fills
 * the views and subscribes the click streams. Upgrade data goes through one path:
 * Beta.checkUpgrade runs, Beta.getUpgradeInfo is read, sendRequest builds a version-checker
 * mission, and createUIData and createCustomDialog turn the Bugly info into the dialog. Exit posts
 * a logout event on EventBus after confirmation. onDestroy removes pending handler callbacks and
 * cancels missions.
 */
package com.car.videoclaim.mvp.ui.fragment;

import com.car.videoclaim.message.EventCode;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.ToastUtils;
import app.di.component.DaggerSettings2Component;
import app.mvp.contract.Settings2View;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.mvp.presenter.Settings2Presenter;
import com.car.videoclaim.mvp.ui.activity.ModifyPasswordActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.BaseDialog;
import com.jess.arms.base.BaseFragment;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */

public class Settings2Fragment extends BaseFragment<Settings2Presenter> implements Settings2View {

    /**
     * The binding class sets these view fields when the layout is bound and sets them back to null
     * on unbind, so they are only usable in between.
     */
    @BindView(R.id.iv_header)
    public ImageView mIvHeader;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_clean_cache)
    public TextView mTvCleanCache;
    @BindView(R.id.ll_update)
    public LinearLayout mLlUpdate;
    @BindView(R.id.tv_about_us)
    public TextView mTvAboutUs;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.ll_modify_pwd)
    public LinearLayout mLlModifyPwd;
    @BindView(R.id.tv_modify_pwd)
    public TextView mTvModifyPwd;
    @BindView(R.id.tv_new_version)
    public TextView mTvNewVersion;



    /**
     * No arguments are put into a Bundle, so loadBundle has nothing to read.
     */
    public static Settings2Fragment newInstance() {
        Settings2Fragment fragment = new Settings2Fragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the shared app component with this fragment as the
        // view, then injects the presenter field.
        DaggerSettings2Component.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is built.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * userInfo is reloaded on each refresh. upgradeInfo is the latest Beta.getUpgradeInfo result,
     * and null means no upgrade is known. The two handlers are kept as fields so onDestroy can
     * clear both queues. logoutDialog is a field so its own confirm callback can dismiss it.
     */
    public UserInfoBean userInfo;
    public UpgradeInfo upgradeInfo;
    public Handler checkUpgradeHandler = new Handler();
    public Handler upgradeInfoHandler = new Handler();
    public DownloadBuilder upgradeMission;
    public EnsureDialog logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings2;
    }

    @Override
    public void beforeInitViews(View rootView) {

    }

    @Override
    public void initViews(View rootView) {
    }

    @Override
    public void loadBundle() {

    }

    @Override
    public void refresh() {
        userInfo = ServiceManager.getUserInfo();
        // With no stored user, the name and phone keep whatever text the layout gives them.
        if (userInfo != null) {
            mTvName.setText(userInfo.getStaffUserName());
            mTvPhone.setText(userInfo.getMobilePhone());
        }


        // The check starts 500 ms in. The read below runs at 1000 ms, which leaves the check 500
        // ms to produce a result; if it is not ready yet, the marker stays hidden until the next
        // refresh.
        checkUpgradeHandler.postDelayed(() -> {
            Beta.checkUpgrade(false, true);
        }, 500);

        upgradeInfoHandler.postDelayed(() -> {
            upgradeInfo = Beta.getUpgradeInfo();
            mTvNewVersion.setVisibility(upgradeInfo != null ? View.VISIBLE : View.GONE);
        }, 1000);

        // throttleFirst passes the first tap and drops any others in the next second, so one tap
        // cannot start two missions.
        addDisposable(RxView.clicks(mLlUpdate).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o1 -> {
                    // The message starts as the offline text. It is swapped for the up-to-date
                    // text only when online with no upgrade info; with upgrade info the handler
                    // returns before any toast.
                    String msg = "网络未连接，请检查网络！";
                    if (NetworkUtils.isConnected()) {
                        upgradeInfo = Beta.getUpgradeInfo();
                        if (upgradeInfo != null) {
                            sendRequest(upgradeInfo);
                            return;
                        } else {
                            msg = "当前已是最新版本！";
                        }
                    }
                    ToastUtils.showShort(msg);
                }));
        addDisposable(RxView.clicks(mLlModifyPwd).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o1 -> {
                   // Each tap that passes the throttle opens the password screen as a new
                   // activity.
                   ArmsUtils.startActivity(new Intent(getBaseActivity(), ModifyPasswordActivity.class));
                }));

        // 设置版本号
        mTvVersion.setText("当前版本：正式版  " + DeviceUtils.getVersionName(getBaseActivity()));
    }

    @OnClick({R.id.tv_clean_cache, R.id.tv_about_us, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Only btn_exit has a case, so taps on the clean-cache and about-us views reach this
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_exit:
                logoutDialog = new EnsureDialog()
                        .message("确定退出该账号？")
                        .confirmBtn("确定", (dialog, position, text) -> {
                            // The dialog is dismissed first, then LOGOUT_EVENT goes to every
                            // EventBus subscriber, which do the actual logout.
                            logoutDialog.dismiss();
                            EventBus.getDefault().post(new Event<>(EventCode.LOGOUT_EVENT));
                        });
                logoutDialog.showInActivity(getBaseActivity());
                break;
        }
    }

    @Override
    public void refreshWidget() {
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the queued lambdas removed, neither delayed task can call Beta or set mTvNewVersion
        // after the fragment is destroyed.
        checkUpgradeHandler.removeCallbacksAndMessages(null);
        upgradeInfoHandler.removeCallbacksAndMessages(null);
        // Also ends any running download or open update dialog that a mission owns.
        AllenVersionChecker.getInstance().cancelAllMission();
    }

    /**
     * The mission's HTTP response is ignored: on success, UI data comes only from the Bugly
     * upgradeInfo passed in. Force redownload and the custom dialog are set on the returned
     * builder before executeMission starts it with the host activity.
     */
    private void sendRequest(UpgradeInfo upgradeInfo) {
        upgradeMission = AllenVersionChecker.getInstance()
                .requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .request(new RequestVersionListener() {
                    @Override
                    @Nullable
                    public UIData onRequestVersionSuccess(DownloadBuilder updateAppBean, String response) {
                        // 用 Bugly 的升级信息构建界面数据
                        return createUIData(upgradeInfo);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        upgradeMission.setForceRedownload(true);//已经下载完了，会重新下载
        // An upgradeType of 2 (forced) passes true, which hides the close button. Any other type
        // shows it.
        upgradeMission.setCustomVersionDialogListener(createCustomDialog(upgradeInfo.upgradeType == 2));
        upgradeMission.executeMission(getBaseActivity());
    }

    private UIData createUIData(UpgradeInfo upgradeInfo) {
        // Maps Bugly's title, apkUrl and newFeature to the dialog title, download URL and body
        // text; the body later reaches createCustomDialog as versionBundle.getContent().
        UIData uiData = UIData.create();
        uiData.setTitle(upgradeInfo.title);
        uiData.setDownloadUrl(upgradeInfo.apkUrl);
        uiData.setContent(upgradeInfo.newFeature);
        return uiData;
    }

    /**
     * 自定义版本更新对话框
     */
    private CustomVersionDialogListener createCustomDialog(Boolean forceUpdate) {
        // The version checker calls this lambda with the activity context when it needs the
        // dialog. It inflates the update layout and shows the new-feature text, and the dialog is
        // not dismissed by outside touches.
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_update_layout);
            TextView tvMessage = baseDialog.findViewById(R.id.tv_msg);
            tvMessage.setText(versionBundle.getContent());
            ImageView ivClose = baseDialog.findViewById(R.id.iv_close);
            if (!forceUpdate) {
                ivClose.setVisibility(View.VISIBLE);
                // Closing dismisses the dialog and cancels all missions, so the update stops when
                // the user declines.
                ivClose.setOnClickListener(v -> {
                    baseDialog.dismiss();
                    AllenVersionChecker.getInstance().cancelAllMission();
                });
            } else {
                // For a forced update there is no close button, so the dialog cannot be dismissed
                // from it.
                ivClose.setVisibility(View.GONE);
            }
            baseDialog.setCanceledOnTouchOutside(false);
            return baseDialog;
        };
    }

}

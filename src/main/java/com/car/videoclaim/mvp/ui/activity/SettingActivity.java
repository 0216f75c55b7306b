/*
 * Settings screen: checks for an app upgrade shortly after opening, shows a marker when one
 * exists, and on a tap of the update row shows an upgrade dialog through the version checker. It
 * also opens the password screen, shows the version name, and on a confirmed exit posts a logout
 * event and closes. The two Handlers and the version checker's missions are the shared state that
 * onDestroy cancels, so no delayed work runs after the screen is gone.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.message.EventCode;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.mvp.ui.activity.base.BaseSimpleActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.BaseDialog;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseSimpleActivity {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tool_bar_title)
    public TextView mToolBarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_clean_cache)
    public TextView mTvCleanCache;
    @BindView(R.id.rl_update)
    public RelativeLayout mRlUpdate;
    @BindView(R.id.tv_about_us)
    public TextView mTvAboutUs;
    @BindView(R.id.tv_exit)
    public TextView mTvExit;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.tv_modify_pwd)
    public TextView mTvModifyPwd;
    @BindView(R.id.tv_new_version)
    public TextView mTvNewVersion;
    /**
     * Last result of Beta.getUpgradeInfo(); null means no upgrade is known.
     */
    public UpgradeInfo upgradeInfo;
    /**
     * Held in a field so the confirm callback can dismiss the same dialog it belongs to.
     */
    public EnsureDialog exitDialog;
    public Handler checkUpgradeHandler = new Handler();
    public Handler updateUiHandler = new Handler();
    public DownloadBuilder upgradeTask;

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setToolbar("设置");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message of each handler, including the
        // delayed checks posted in onFirstRefresh.
        checkUpgradeHandler.removeCallbacksAndMessages(null);
        updateUiHandler.removeCallbacksAndMessages(null);
        AllenVersionChecker.getInstance().cancelAllMission();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onFirstRefresh() {
        // The check starts after 500 ms and its result is read at 1000 ms, so the marker reflects
        // only the upgrade info known by then.
        checkUpgradeHandler.postDelayed(() -> Beta.checkUpgrade(false, true), 500);
        updateUiHandler.postDelayed(() -> {
            upgradeInfo = Beta.getUpgradeInfo();
            mTvNewVersion.setVisibility(upgradeInfo != null ? View.VISIBLE : View.GONE);
        }, 1000);
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a fast double tap starts one request.
        addDisposable(RxView.clicks(mRlUpdate).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            String msg;
            // Offline gives a network toast; online with no upgrade info gives an up-to-date
            // toast; otherwise the upgrade dialog flow starts and no toast is shown.
            if (NetworkUtils.isConnected()) {
                upgradeInfo = Beta.getUpgradeInfo();
                if (upgradeInfo != null) {
                    sendRequest(upgradeInfo);
                    return;
                }

                msg = "当前已是最新版本！";
            } else {
                msg = "网络未连接，请检查网络！";
            }

            ToastUtils.showShort(msg);
        }));
        addDisposable(RxView.clicks(mTvModifyPwd).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> ArmsUtils.startActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class))));
        mTvVersion.setText("当前版本：正式版  " + DeviceUtils.getVersionName(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_clean_cache, R.id.tv_about_us, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit:
                // A new dialog is built on each tap, replacing the reference in exitDialog.
                exitDialog = new EnsureDialog()
                        .message("确定退出该账号？")
                        .confirmBtn("确定", new DialogBtnClickListener() {
                            @Override
                            public void onBtnClick(SmartDialog dialog, int which, Object data) {
                                exitDialog.dismiss();
                                EventBus.getDefault().post(new Event<>(EventCode.LOGOUT_EVENT));
                                SettingActivity.this.finish();
                            }
                        });
                exitDialog.showInActivity(this);
                break;
        }
    }

    /**
     * Copies the upgrade's title, download URL and feature text into the data the version checker
     * shows in its dialog.
     */
    private UIData createUIData(UpgradeInfo data) {
        UIData updateInfo = UIData.create();
        updateInfo.setTitle(data.title);
        updateInfo.setDownloadUrl(data.apkUrl);
        updateInfo.setContent(data.newFeature);
        return updateInfo;
    }

    /**
     * The close icon and its handler exist only when false is passed. A forced upgrade hides it.
     */
    private CustomVersionDialogListener createCustomDialog(Boolean forceUpgrade) {
        // Called when the version checker needs its dialog; the message text comes from
        // versionBean's content, which createUIData filled from the upgrade's feature text.
        return (context, versionBean) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_update_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBean.getContent());
            ImageView imageView = baseDialog.findViewById(R.id.iv_close);
            if (!forceUpgrade) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(v -> {
                    baseDialog.dismiss();
                    // Closing also cancels the checker's missions, so declining stops the upgrade
                    // flow.
                    AllenVersionChecker.getInstance().cancelAllMission();
                });
            } else {
                imageView.setVisibility(View.GONE);
            }
            // Touches outside the dialog are ignored in both variants.
            baseDialog.setCanceledOnTouchOutside(false);
            return baseDialog;
        };
    }

    private void sendRequest(UpgradeInfo upgradeInfo) {
        // The response body is ignored: onRequestVersionSuccess builds the dialog from the
        // upgradeInfo argument captured here.
        upgradeTask = AllenVersionChecker.getInstance().requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder request, String response) {
                        return createUIData(upgradeInfo);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        upgradeTask.setForceRedownload(true);
        // An upgradeType of 2 (forced) selects the dialog variant without the close icon. Every
        // other value selects the one with it.
        if (upgradeInfo.upgradeType == 2) {
            upgradeTask.setCustomVersionDialogListener(createCustomDialog(true));
        } else {
            upgradeTask.setCustomVersionDialogListener(createCustomDialog(false));
        }
        // Nothing runs until executeMission, so the dialog listener must be set before this call.
        upgradeTask.executeMission(this);
    }
}

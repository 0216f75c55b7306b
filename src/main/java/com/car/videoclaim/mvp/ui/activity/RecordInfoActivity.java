/*
 * Collects a plate number or report number plus a remark, checks the field that the insurance type
 * requires, and asks the presenter to create either a photo report or a video report. A plate
 * photo from the system camera goes to the presenter as Base64, together with both plate fields.
 * On success the presenter calls back here. The activity then posts an OrderRefreshEvent, opens
 * the next screen with the extra keys below and finishes.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;
import com.car.videoclaim.entity.ReportInfoBundleData;
import com.car.videoclaim.entity.http.resp.CreateVideoReportResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.mvp.presenter.RecordInfoPresenter;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.Base64Utils;
import com.jay.easykeyboard.SystemKeyBoardEditText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

import app.di.component.DaggerRecordInfoComponent;
import app.mvp.contract.OrderView;
import butterknife.BindView;

/**
 * 报案信息页面: the form for a new photo report or video report. A photo report goes on to the
 * camera, a video report to the waiting screen of the video call.
 */
public class RecordInfoActivity extends BaseActivity<RecordInfoPresenter> implements OrderView {
    /**
     * Extra key under which the video report's ReportInfoBundleData goes to VideoWaitingActivity.
     */
    public static final String reportBundleKey = "report_bundle";
    /**
     * Extra key for the local report's timestamp passed to Camera2Activity.
     */
    public static final String timestampKey = "report_timestamp";
    /**
     * Request code that onActivityResult matches for the camera result.
     */
    private static final int REQUEST_PLATE_PHOTO = 1;

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tool_bar_title)
    public TextView mToolBarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.et_card)
    public SystemKeyBoardEditText mEtCard;
    @BindView(R.id.iv_camera)
    public ImageView mIvCamera;
    @BindView(R.id.et_number)
    public EditText mEtNumber;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_need_write_1)
    public TextView mTvNeedWrite1;
    @BindView(R.id.tv_need_write_2)
    public TextView mTvNeedWrite2;
    @BindView(R.id.tv_alert)
    public TextView mTvAlert;
    @BindView(R.id.et_card_area)
    public SystemKeyBoardEditText mEtCardArea;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;

    /**
     * Read from the "is_video" extra; when the extra is absent it is false, which selects the
     * photo flow.
     */
    public boolean isVideo;
    /**
     * Comes from the "insurance_code" extra; it is null when absent and is passed on unchanged to
     * the next screen.
     */
    public String insuranceCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecordInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isVideo = getIntent().getBooleanExtra("is_video", false);
        insuranceCode = getIntent().getStringExtra("insurance_code");
        mToolBarTitle.setText(isVideo ? "视频报案" : "拍照报案");
        // Car insurance (or no code, as the older home screen sends) needs the plate, the other
        // kinds the report number.
        mTvNeedWrite1.setVisibility(isCarInsurance() ? View.VISIBLE : View.INVISIBLE);
        mTvNeedWrite2.setVisibility(isCarInsurance() ? View.INVISIBLE : View.VISIBLE);
        mIvBack.setOnClickListener(v -> killMyself());
        // The intent names no output file, so the camera returns only a small bitmap in the
        // result's "data" extra.
        mIvCamera.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PLATE_PHOTO));
        mBtnSubmit.setOnClickListener(v -> submit());
    }

    private boolean isCarInsurance() {
        // null is tested first, so equals never runs on a null code; any code other than null or
        // "F001" gives false.
        return insuranceCode == null || "F001".equals(insuranceCode);
    }

    private void submit() {
        // The area prefix and number are trimmed and joined; for example, area "A" and number "
        // 12345 " give "A12345", and an empty area gives just the number.
        String plateNo = mEtCardArea.getText().toString().trim() + mEtCard.getText().toString().trim();
        String reportNo = mEtNumber.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        // Only the number part is checked, so an empty area still passes.
        if (isCarInsurance() && mEtCard.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入车牌号");
            return;
        }
        // The field not required for this insurance type may be empty and is then sent as an empty
        // string.
        if (!isCarInsurance() && TextUtils.isEmpty(reportNo)) {
            ToastUtils.showShort("请输入报案号");
            return;
        }
        if (isVideo) {
            mPresenter.createVideoOrder(plateNo, reportNo, insuranceCode, remark);
        } else {
            // The photo flow does not pass insuranceCode to the presenter; it is forwarded to
            // Camera2Activity on success instead.
            mPresenter.createCameraOrder(plateNo, reportNo, remark);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot, another request code or a missing result intent is ignored.
        if (requestCode != REQUEST_PLATE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        // A null bitmap is passed on as a null image.
        mPresenter.getLicenseplate(photo == null ? null : Base64Utils.bitmapToBase64(photo), mEtCard, mEtCardArea);
    }

    @Override
    public void createCameraOrderSuccess(long timestamp) {
        // The presenter must have stored the local report under this timestamp before calling
        // here, because the report id is read back from local data.
        String reportId = ServiceManager.getLocalDataManager().getLocalReportByTimestamp(timestamp).getReportId();
        EventBus.getDefault().post(new OrderRefreshEvent(reportId, false, OrderRefreshEvent.TYPE_CREATE));
        Intent intent = new Intent(this, Camera2Activity.class);
        intent.putExtra(timestampKey, timestamp);
        intent.putExtra("insurance_code", insuranceCode);
        launchActivity(intent);
        // Finishing here means that going back from the camera does not return to this form.
        finish();
    }

    @Override
    public void createVideoOrderSuccess(String plateNo, String reportNo, CreateVideoReportResp resp) {
        EventBus.getDefault().post(new OrderRefreshEvent(resp.getReportId(), false, OrderRefreshEvent.TYPE_CREATE));
        // The report and session ids come from the server response; the plate and report numbers
        // are the ones that were submitted.
        ReportInfoBundleData reportInfoBundleData = new ReportInfoBundleData();
        reportInfoBundleData.setReportId(resp.getReportId());
        reportInfoBundleData.setSessionId(resp.getSessionId());
        reportInfoBundleData.setPlateNo(plateNo);
        reportInfoBundleData.setReportNo(reportNo);
        Intent intent = new Intent(this, VideoWaitingActivity.class);
        intent.putExtra(reportBundleKey, reportInfoBundleData);
        intent.putExtra("insurance_code", insuranceCode);
        launchActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String message) {
        showDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}

/*
 * Runs a photo capture screen for one locally stored report. A left drawer picks the picture type,
 * the capture button asks CameraManager for a picture, and onTakePictureComplete compresses it to
 * JPEG bytes. With a network connection and a known location, each photo is uploaded at once and
 * the server's file data is added to the report. Otherwise the bytes are written to the device
 * under that report. The back key and the submit button open a dialog that either stores the
 * report for later or submits it: files not yet uploaded are sent first, then the whole image list
 * is posted against the report id. The takingPicture flag, the adapter's selection and
 * reportEntity are shared by all of these steps.
 */
package com.car.videoclaim.mvp.ui.activity;

import com.car.videoclaim.message.EventCode;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.snackbar.SmartSnackbar;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.OnClick;

import com.car.videoclaim.adapter.VideoMenuAdapter;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.VideoMenuItem;
import com.car.videoclaim.entity.http.req.UploadImagesReq;
import com.car.videoclaim.entity.http.req.UploadReportImageReq;
import com.car.videoclaim.entity.http.resp.UploadImagesResp;
import com.car.videoclaim.greendao.entity.local_report.ImageEntity;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.mvp.ui.activity.base.BaseSimpleActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.Base64Utils;
import com.car.videoclaim.utils.FileUtils;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.ObserverUtil;
import com.car.videoclaim.widget.WrapContentDrawerLayout;
import com.car.videoclaim.widget.camera.CameraManager;
import com.car.videoclaim.widget.camera.CameraTextureView;

import me.shouheng.compress.Compress;
import me.shouheng.compress.strategy.Strategies;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 拍照
 */
public class Camera2Activity extends BaseSimpleActivity implements CameraManager.OnCameraActionCallback {


    @BindView(R.id.surface_view)
    public CameraTextureView mTextureView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fl_drawer_close)
    public FrameLayout mFlDrawerClose;
    @BindView(R.id.drawer_layout)
    public WrapContentDrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_open)
    public FrameLayout mFlDrawerOpen;
    @BindView(R.id.fl_phone)
    public FrameLayout mFlPhone;
    @BindView(R.id.fl_camera)
    public FrameLayout mFlCamera;
    @BindView(R.id.fl_light)
    public FrameLayout mFlLight;
    @BindView(R.id.fl_change)
    public FrameLayout mFlChange;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;

    /**
     * Loaded in initData from the timestamp extra and may be null, which the dialog and back-key
     * paths check. Its image entity list holds the photos; an entity with an empty visit host is a
     * local file not yet uploaded.
     */
    public LocalReportEntity reportEntity;


    /**
     * Backs the drawer list; the click listener keeps at most one item checked, and the adapter
     * derives the picture type from this selection.
     */
    public List<VideoMenuItem> menuItems;
    /**
     * Written only in onConfigurationChanged and starts at 0, so onResume restarts the preview
     * only after a landscape configuration has been received.
     */
    public int orientation;//屏幕方向

    /**
     * Set just before CameraManager.takePicture and cleared once the result is stored locally or
     * its upload starts, so a second capture cannot begin while one is in flight.
     */
    public boolean takingPicture = false;//正在拍照
    public VideoMenuAdapter adapter;


    /**
     * 实际保存本地图片--》添加图片数据到本地报案信息
     */
    private void saveLocalImageFile(byte[] imgByte, int picType) {
        // Reset here so the capture button works again. The type recorded is the menu selection
        // when the photo was taken.
        takingPicture = false;
        SmartSnackbar.get(this).show("拍照成功");

        //本地保存
        ServiceManager.getLocalDataManager().writeImgFile(imgByte, reportEntity, picType);
    }

    /**
     * 实际保存网络图片信息--》更新本地数据库
     */
    private void saveNetImageFile(UploadImagesResp resp, int picType) {
        //将图片信息保存，可知道图片类型
        List<ImageEntity> entityList = reportEntity.getImageEntities();
        // A report with no photos yet has a null list; a new one is created here and attached back
        // to the report below.
        if (entityList == null) entityList = new ArrayList<>();
        List<UploadImagesResp.ImageListBean> imageList = resp.getImageList();
        // Each returned image is tagged with the menu type selected when the photo was taken. An
        // empty reply list adds nothing but still rewrites the report.
        for (UploadImagesResp.ImageListBean bean : imageList)
            entityList.add(new ImageEntity(picType, resp.getVisitHost(), bean.getPath(), bean.getFileName()
                    , bean.getFileSize(), bean.getThumbnailFileName()));
        reportEntity.setImageEntities(entityList);
        // Persists the entities with their visit host set, so upLoadImgs later treats them as
        // already uploaded and skips their files.
        ServiceManager.getLocalDataManager().updateLocalReport(reportEntity);
    }

    /*------------------------------ 私有方法 -------------------------------*/
    private void initDrawer() {
        // Rebuilt on every call, and each item starts unchecked.
        menuItems = new ArrayList<>();
        String[] strings;
        // When the intent's insurance_code equals F001 the first array is used; any other value or
        // a missing extra selects the second array.
        if ("F001".equals(getIntent().getStringExtra("insurance_code"))) {
            strings = getResources().getStringArray(R.array.video_left_menu_array);
        } else {
            strings = getResources().getStringArray(R.array.video_left_menu_array_not_car_insurance);
        }
        for (String str : strings)
            menuItems.add(new VideoMenuItem(str, false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoMenuAdapter(menuItems);
        mRecyclerView.setAdapter(adapter);
        // Tapping the checked item unchecks it and leaves nothing selected; tapping any other item
        // checks only that one. Example: with B checked, tapping C leaves only C checked, and
        // tapping C again leaves none.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (menuItems.get(position).getChecked())
                menuItems.get(position).setChecked(false);
            else {
                for (int i = 0; i < menuItems.size(); i++)
                    menuItems.get(i).setChecked(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // An offset of 0 means fully closed, which shows the open button; any visible part
                // of the drawer swaps in the close button.
                if (slideOffset <= 0) {
                    mFlDrawerOpen.setVisibility(View.VISIBLE);
                    mFlDrawerClose.setVisibility(View.GONE);
                } else {
                    mFlDrawerOpen.setVisibility(View.GONE);
                    mFlDrawerClose.setVisibility(View.VISIBLE);
                }
                // Redraws the menu on each slide frame while the drawer is between 30% and 50%
                // open, so the check marks are refreshed as it opens.
                if (slideOffset > 0.3 && slideOffset < 0.5)
                    adapter.notifyDataSetChanged();
            }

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
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * 压缩图片
     */
    private byte[] compressImage(Bitmap bitmap) {
        //执行压缩
        Bitmap bm = Compress.with(this, bitmap)
                .setQuality(100)
                .strategy(Strategies.compressor())
                .setMaxHeight(720)
                .setMaxWidth(1280)
                .setScaleMode(2)
                .asBitmap().get();
        //执行结束
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The compressor output is bounded to 1280 by 720 and is encoded again as JPEG at quality
        // 100. These bytes are what gets Base64-uploaded or written locally.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    private void showSaveDialog() {
        // The dialog cannot be dismissed by back or by touching outside, so one of the two buttons
        // must be chosen, and both end with the activity finishing or an upload starting.
        new EnsureDialog()
                .title("立即提交？")
                .titleStyle(getResources().getColor(R.color.black), 15, true)
                .messageStyle(getResources().getColor(R.color.black), 13, false)
                .confirmBtnTextStyle(getResources().getColor(R.color.black), 14, false)
                .cancelBtnTextStyle(getResources().getColor(R.color.gray), 14, false)
                .cancelable(false)
                .cancelableOnTouchOutside(false)
                .message("提交：任务将立即被提交;\n暂存：您可以稍后到任务详情内提交；")
                .confirmBtn("提交", (dialog, which, extra) -> {
                    dialog.dismiss();
                    // No report or nothing captured: report success and leave without any request.
                    if (reportEntity == null || reportEntity.getImageEntities() == null || reportEntity.getImageEntities().size() == 0) {
                        EventBus.getDefault().post(new Event<String>(EventCode.TOAST_EVENT, "上传成功"));
                        finish();//直接返回上个页面
                    } else
                        upLoadImgs();
                })
                .cancelBtn("暂存", (dialog, which, extra) -> {
                    dialog.dismiss();
                    // Store keeps the images in the local report for a later submit from the task
                    // details; the refresh is posted only when there is a report.
                    if (reportEntity != null)
                        EventBus.getDefault().post(new OrderRefreshEvent(reportEntity.getReportId(), false, OrderRefreshEvent.TYPE_TAKE_PICTURE));
                    finish();//直接返回上个页面
                })
                .showInActivity(this);
    }

    /**
     * 上传图片
     */
    private void upLoadImages(byte[] imgByte) {
        takingPicture = false;
        SmartSnackbar.get(this).show("拍照完成");
        // Only one image is sent per request here, unlike upLoadImgs, which batches every unsent
        // local file.
        String imageBase64 = Base64.encodeToString(imgByte, Base64.DEFAULT);
        // Read once and captured by the callbacks, so the image is tagged with the selection at
        // capture time even if the drawer changes during the request.
        int picType = adapter.getPicType();
        ApiService service = ServiceFactory.getInstance().createService(ApiService.class);
        LocationBean locationBean = ServiceManager.getLocation();
        // Location is part of the request; without it the photo is only kept on the device.
        if (locationBean == null) {
            SmartSnackbar.dismiss();
            ToastUtils.showShort("未获取到定位信息，无法上传图片");
            saveLocalImageFile(imgByte, picType);
            return;
        }
        UploadImagesReq req = new UploadImagesReq();
        req.setPlateNo(reportEntity.getPlateNo());
        req.setAddress(locationBean.getHappenAddress());
        req.setLatitude(locationBean.getLatitude());
        req.setLongitude(locationBean.getLongitude());
        List<UploadImagesReq.ImageArrayBean> arrayBeans = new ArrayList<>();
        // The image goes as a JPEG data URL named by the current time in milliseconds.
        arrayBeans.add(new UploadImagesReq.ImageArrayBean("data:image/jpeg;base64," + imageBase64, System.currentTimeMillis() + ""));
        req.setImageArray(arrayBeans);
        ObserverUtil.transform(service.uploadImages(req), this)
                .subscribe(new HttpResultSubscriber<BaseResponse<UploadImagesResp>>() {
                    // On success the returned file data is appended to the report; the bytes are
                    // never written to the device on this path.
                    @Override
                    public void onSuccess(BaseResponse<UploadImagesResp> resp) {
                        //上传成功--》更新数据库，将图片信息持久化
                        saveNetImageFile(resp.getData(), picType);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // A failed upload keeps the photo as a local file with an empty visit host, so
                    // it is sent later by upLoadImgs.
                    @Override
                    public void onFailure(String msg) {
                        //失败，实际保存本地图片
                        takingPicture = false;
                        SmartSnackbar.get(Camera2Activity.this).show(msg, "");
                        saveLocalImageFile(imgByte, picType);
                    }
                });
    }


    /**
     * Expects a non-null report with a non-empty image list, which the submit button checks first.
     * Without a location it returns before the progress dialog is shown, and nothing is sent.
     */
    private void upLoadImgs() {
        LocationBean locationBean = ServiceManager.getLocation();
        if (locationBean == null) {
            ToastUtils.showShort("定位失败...");
            return;
        }
        showDialog("上传中");
        //组装图片信息
        List<UploadImagesReq.ImageArrayBean> arrayBeans = new ArrayList<>();
        // Collects only entities with an empty visit host, reading each file from storage. The
        // client name sent with each one is the key used to match the server's reply below.
        for (int i = 0; i < reportEntity.getImageEntities().size(); i++) {
            ImageEntity imageEntity = reportEntity.getImageEntities().get(i);
            if (TextUtils.isEmpty(imageEntity.getVisitHost())) {//区分是否已经上传过，没有上传过则visithost为空
                String picBase64 = "data:image/jpeg;base64,"
                        + Base64Utils.byte2Base64(FileUtils.getFileFromSdcard(imageEntity.getImagePath()));
                arrayBeans.add(new UploadImagesReq.ImageArrayBean(picBase64, imageEntity.getClientName()));//上传name
            }
        }
        // Every photo is already on the server, so the file upload is skipped and only the list is
        // posted.
        if (arrayBeans.size() == 0) {
            saveImagesInfo();
            return;
        }
        UploadImagesReq req = new UploadImagesReq();
        req.setPlateNo(reportEntity.getPlateNo());
        req.setAddress(locationBean.getHappenAddress());
        req.setLatitude(locationBean.getLatitude());
        req.setLongitude(locationBean.getLongitude());
        req.setImageArray(arrayBeans);
        ApiService service = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(service.uploadImages(req), this)
                .subscribe(new HttpResultSubscriber<BaseResponse<UploadImagesResp>>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UploadImagesResp> resp) {
                        // Each returned bean is matched to the local entities with the same
                        // non-empty client name. Matches take the server's file data, lose their
                        // local file and get an empty image path. Example: local entities n1 and
                        // n2, with both returned, both gain a visit host, so a retry finds nothing
                        // to upload. An entity with an empty client name is never matched.
                        UploadImagesResp data = resp.getData();//用服务端返回的信息回写本地图片
                        for (int i = 0; i < data.getImageList().size(); i++) {
                            UploadImagesResp.ImageListBean bean = data.getImageList().get(i);
                            for (int k = 0; k < reportEntity.getImageEntities().size(); k++) {
                                ImageEntity imageEntity = reportEntity.getImageEntities().get(k);
                                if (!TextUtils.isEmpty(imageEntity.getClientName())) {
                                    if (imageEntity.getClientName().equals(bean.getClientName())) {
                                        imageEntity.setFileName(bean.getFileName());
                                        imageEntity.setVisitHost(data.getVisitHost());
                                        imageEntity.setPath(bean.getPath());
                                        imageEntity.setFileSize(bean.getFileSize());
                                        imageEntity.setThumbnailFileName(bean.getThumbnailFileName());
                                        imageEntity.setClientName(bean.getClientName());
                                        ServiceManager.getLocalDataManager().deleteImgFile(imageEntity.getImagePath());//删除本地图片文件
                                        imageEntity.setImagePath("");
                                    }
                                }
                            }
                        }
                        // Saved before the list request, so a failure there does not cause the
                        // same files to be uploaded again on retry.
                        ServiceManager.getLocalDataManager().updateLocalReport(reportEntity);
                        saveImagesInfo();
                    }
                });
    }

    /**
     * Posts the server-side data of every entity in the report, with its picture type as a string,
     * against the report id. The location is read again for the request.
     */
    private void saveImagesInfo() {
        UploadReportImageReq req = new UploadReportImageReq();
        LocationBean locationBean = ServiceManager.getLocation();
        List<UploadReportImageReq.ImageArrayBean> imageArrayBeans = new ArrayList<>();
        for (int i = 0; i < reportEntity.getImageEntities().size(); i++) {
            ImageEntity imageEntity = reportEntity.getImageEntities().get(i);
            UploadReportImageReq.ImageArrayBean bean = new UploadReportImageReq.ImageArrayBean();
            bean.setFileName(imageEntity.getFileName());
            bean.setFileSize(imageEntity.getFileSize());
            bean.setPath(imageEntity.getPath());
            bean.setType(imageEntity.getType() + "");
            bean.setThumbnailFileName(imageEntity.getThumbnailFileName());
            imageArrayBeans.add(bean);
        }
        req.setReportId(reportEntity.getReportId());
        req.setAddress(locationBean.getHappenAddress());
        req.setLatitude(locationBean.getLatitude());
        req.setLongitude(locationBean.getLongitude());
        req.setImageArray(imageArrayBeans);
        ObserverUtil.transform(ServiceFactory.getInstance().createService(ApiService.class).uploadReportImage(req), this)
                .subscribe(new HttpResultSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        dismissDialog();
                        // The local list is cleared only after the server accepts it. On failure
                        // the stored entities keep their visit host, so a retry skips the file
                        // upload and resends only this list.
                        reportEntity.setImageEntities(null);
                        ServiceManager.getLocalDataManager().updateLocalReport(reportEntity);
                        // The toast event and the refresh event are posted before finishing so
                        // that other screens can react; the refresh is marked as a supplement
                        // rather than a stored capture.
                        EventBus.getDefault().post(new Event<String>(EventCode.TOAST_EVENT, "上传成功"));
                        EventBus.getDefault().post(new OrderRefreshEvent(reportEntity.getReportId(), false, OrderRefreshEvent.TYPE_SUPPLEMENT));
                        finish();//直接返回上个页面
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissDialog();
                        ToastUtils.showShort(msg);
                    }

                });
    }

    /*--------------------------------------- 生命周期方法 -----------------------------------*/

    @Override
    public int getLayoutResId() {
        // Called while the layout is being set up, so the keep-screen-on flag is applied before
        // the content appears.
        setFullScreen();
        return R.layout.activity_camera;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public Resources getResources() {
        // Each call rescales the density with AutoSize, so the screen width spans 667 dp in
        // landscape and 375 dp in portrait, matching the current orientation.
        if (super.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 667, true);
        } else {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }
        return super.getResources();
    }

    @Override
    public void initData() {
        // The drawer is built first because it creates the adapter whose picture type is read when
        // a photo is taken.
        initDrawer();
        // The report is found by the timestamp passed under RecordInfoActivity's key; a missing
        // extra gives 0.
        long reportTimestamp = getIntent().getLongExtra(RecordInfoActivity.timestampKey, 0);
        reportEntity = ServiceManager.getLocalDataManager().getLocalReportByTimestamp(reportTimestamp);
    }

    @Override
    public void initView() {
        // throttleFirst passes only the first tap in each one-second window, and the takingPicture
        // check also drops taps while a capture is pending. Example: taps at 0 s and 0.5 s give a
        // single capture.
        addDisposable(RxView.clicks(mFlCamera)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (!takingPicture) {
                        takingPicture = true;
                        SmartSnackbar.get(this).showIndefinite("正在拍照...", "");
                        CameraManager.getInstance().takePicture(this);
                    }
                }));
        // Always opens the dialog, even with nothing captured; submit then just reports success
        // and finishes.
        addDisposable(RxView.clicks(mFlPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> showSaveDialog()));
        addDisposable(RxView.clicks(mFlChange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> CameraManager.getInstance().changeCamera()));
        addDisposable(RxView.clicks(mFlLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> CameraManager.getInstance().changeFlashLight()));
    }

    @Override
    public void onFirstRefresh() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recorded for onResume, which decides whether to restart the preview.
        orientation = newConfig.orientation;
    }

    @Override
    public void onDestroy() {
        // The camera is stopped before the base class tears down the activity.
        CameraManager.getInstance().stopCamera();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped on every pause, but it is restarted on resume only in landscape.
        CameraManager.getInstance().stopPreviewOut();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            CameraManager.getInstance().startPreviewOut();//打开摄像头
    }


    @OnClick({R.id.fl_drawer_open, R.id.fl_drawer_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_drawer_open:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.fl_drawer_close:
                // Closing the drawer through this button also clears the selection, so later
                // photos are tagged with no chosen type.
                adapter.clearChecked();
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    public void onTakePictureComplete(Bitmap bitmap) {
        // After the camera is cancelled, the bitmap is compressed once, and the network state
        // chooses between an immediate upload and local storage.
        CameraManager.getInstance().cancel();
        //bitmap压缩成字节
        byte[] bytes = compressImage(bitmap);
        //判断是否有网
        if (NetworkUtil.isNetworkConnected(this)) {
            //上传
            upLoadImages(bytes);
        } else {
            // Offline, the type is read from the adapter at this moment.
            saveLocalImageFile(bytes, adapter.getPicType());
            //不上传，直接返回
        }
    }

    /**
     * 按键拦截--》返回键弹出提交提示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. With no report or no photos the screen closes directly;
        // otherwise the submit-or-store dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (reportEntity == null ||
                    reportEntity.getImageEntities() == null ||
                    reportEntity.getImageEntities().size() == 0) {
                finish();
                return true;
            }
            showSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only keeps the screen on while this window is visible; no fullscreen flags are set here.
     */
    private void setFullScreen() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

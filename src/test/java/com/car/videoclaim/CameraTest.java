/*
 * Drives the report form and the camera screen through Robolectric against a stub server started
 * once for the class. Each test logs in and sets a location first. Camera shots go through the
 * DeviceCamera shadow, which answers with the JPEG held in DeviceCamera.picture. Every EventBus
 * event is recorded in posted so tests can check the OrderRefreshEvent and upload events. After
 * uploading, storing offline or leaving the screen, tests check the local report store, the
 * server's lists and the toasts.
 */
package com.car.videoclaim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.car.videoclaim.entity.http.req.ListReportChangeReq;
import com.car.videoclaim.entity.http.req.ListResourceReq;
import com.car.videoclaim.greendao.entity.local_report.ImageEntity;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.mvp.ui.activity.Camera2Activity;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;
import com.car.videoclaim.widget.camera.CameraManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 new reports (RecordInfoActivity) and J13 the camera (Camera2Activity with widget.camera). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.DeviceCamera.class)
public class CameraTest {
    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last.
     */
    static StubServer server;
    /**
     * Every activity a test opens, so close() can tear each one down.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Because on(Object) subscribes to Object, EventBus's default event inheritance delivers every
     * posted event here while the test is registered.
     */
    final List<Object> posted = new ArrayList<>();

    /**
     * The device's camera: Robolectric's, but a shot hands the app the JPEG the test holds up, as a device would:
     * it needs a running preview, stops it, and the picture arrives later on the main thread.
     */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static, so each test sets it before a shot; the shadow hands back the same bytes on
         * every shot until it changes.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A shot without a running preview fails here. A second shot can therefore only pass
            // if the app itself waits for the preview to restart.
            if (!isPreviewing()) throw new RuntimeException("takePicture failed");
            // Stopping the preview makes a shot leave the camera unable to shoot again until
            // something restarts the preview.
            stopPreview();
            // The callbacks run on a later main-looper turn, never inside takePicture, and the
            // jpeg callback gets a null Camera.
            new Handler(Looper.getMainLooper()).post(() -> {
                shutter.onShutter();
                jpeg.onPictureTaken(picture, null);
            });
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = Stub.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loginWithLocation() {
        Stub.freshStatics();
        Stub.login("surveyor1", "123456");
        Stub.locate();
        // Adds camera id 0 with default info, which is a back-facing camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Registered only after the setup calls, so posted only collects events from the test's
        // own steps.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // pause, stop, destroy: the reverse of the create, start, resume that setup() ran in
        // open().
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Subscribe
    public void on(Object event) {
        posted.add(event);
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The camera as RecordDetailActivity opens it for a server report, once the device's preview surface is up. */
    private Camera2Activity camera(String reportId) {
        LocalReportEntity report = new LocalReportEntity();
        report.setReportId(reportId);
        report.setTimestamp(System.nanoTime());
        ServiceManager.getLocalDataManager().saveLocalReport(report);
        Camera2Activity camera = open(Camera2Activity.class, new Intent()
                .putExtra(RecordInfoActivity.timestampKey, report.getTimestamp()).putExtra("insurance_code", "F001"));
        camera.mTextureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        return camera;
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap compressed at quality 90 gives a valid JPEG of the chosen size.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static void offline() {
        // With no active network the app sees itself as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void leave(Camera2Activity camera, String button) {
        // The back key brings up the leave dialog, then the named button in it is clicked.
        camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Stub.clickInDialog(button);
    }

    private OrderRefreshEvent refresh() {
        // The first OrderRefreshEvent posted; get() throws if there is none, which fails the test.
        return (OrderRefreshEvent) posted.stream().filter(e -> e instanceof OrderRefreshEvent).findFirst().get();
    }

    @Test
    public void photoReportIsCreatedWithThePlateReadFromAPhoto() {
        RecordInfoActivity form = open(RecordInfoActivity.class, new Intent().putExtra("is_video", false).putExtra("insurance_code", "F001"));
        form.mIvCamera.performClick();
        // The camera icon starts the system capture intent for a result, not the in-app camera.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 50, Bitmap.Config.ARGB_8888)));
        Stub.waitFor(() -> form.mEtCard.length() > 0);
        assertEquals("粤", form.mEtCardArea.getText().toString());
        // The plate is read from the photo: the area field gets 粤 and the number field gets B
        // followed by five characters from 0-9 or A-F.
        assertTrue(form.mEtCard.getText().toString().matches("B[0-9A-F]{5}"));

        form.mBtnSubmit.performClick();
        Stub.waitFor(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(Camera2Activity.class.getName(), next.getComponent().getClassName());
        // The next activity is found through the timestamp extra, which keys the new local report.
        LocalReportEntity local = ServiceManager.getLocalDataManager().getLocalReportByTimestamp(next.getLongExtra(RecordInfoActivity.timestampKey, 0));
        assertEquals("粤" + form.mEtCard.getText(), local.getPlateNo());
        // The server's change list for the new report starts with the report entry.
        assertEquals("报案", Stub.api().listReportChange(new ListReportChangeReq(1, local.getReportId())).blockingFirst()
                .getData().getListReportChange().get(0).title);
        assertEquals(local.getReportId(), refresh().getId());
        assertEquals(OrderRefreshEvent.TYPE_CREATE, refresh().getType());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedWithItsPrompt() {
        RecordInfoActivity car = open(RecordInfoActivity.class, new Intent().putExtra("is_video", false).putExtra("insurance_code", "F001"));
        car.mEtCardArea.setText("粤");
        car.mEtNumber.setText("BA1");
        car.mBtnSubmit.performClick();
        Stub.waitFor(() -> "请输入车牌号".equals(Stub.toast()));
        RecordInfoActivity nonCar = open(RecordInfoActivity.class, new Intent().putExtra("is_video", true).putExtra("insurance_code", "Z0021"));
        nonCar.mEtCard.setText("B12345");
        nonCar.mBtnSubmit.performClick();
        Stub.waitFor(() -> "请输入报案号".equals(Stub.toast()));
        assertFalse(car.isFinishing() || nonCar.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Child 3 of the F001 menu is type 4, matching the table in photoTypeCodesFollowTheDrawerMenu.
     * A visit host under the server's files path shows the upload happened while the camera stayed
     * open.
     */
    @Test
    public void photoOfAChosenTypeIsUploadedAndSubmitted() {
        Camera2Activity camera = camera("1005");
        camera.mFlDrawerOpen.performClick();
        camera.mRecyclerView.getChildAt(3).performClick();
        DeviceCamera.picture = jpeg(1600, 1200);
        camera.mFlCamera.performClick();
        Stub.waitFor(() -> camera.reportEntity.getImageEntities() != null);
        ImageEntity photo = camera.reportEntity.getImageEntities().get(0);
        assertEquals(4, photo.getType());
        assertEquals(server.getBaseUrl() + "/files/", photo.getVisitHost());

        leave(camera, "提交");
        Stub.waitFor(camera::isFinishing);
        // After a successful submit the local copy no longer lists images, and the server's
        // resource list holds the uploaded path.
        assertNull(ServiceManager.getLocalDataManager().getLocalReportByReportId("1005").getImageEntities());
        assertEquals(photo.getPath(), Stub.api().listResource(new ListResourceReq(1, "1005")).blockingFirst().getData().getListResource().get(0).filePath);
        assertEquals("1005", refresh().getId());
        assertEquals(2, refresh().getType());
        // Event 1008 with the success text is posted along with the refresh of type 2.
        assertTrue(posted.stream().anyMatch(e -> e instanceof Event && ((Event<?>) e).getCode() == 1008 && "上传成功".equals(((Event<?>) e).getData())));
    }

    @Test
    public void offlineThePhotoIsKeptOnTheDeviceForLater() {
        Camera2Activity camera = camera("1006");
        offline();
        DeviceCamera.picture = jpeg(1600, 1200);
        camera.mFlCamera.performClick();
        Stub.waitFor(() -> camera.reportEntity.getImageEntities() != null);
        ImageEntity photo = camera.reportEntity.getImageEntities().get(0);
        // Offline the photo gets no visit host, keeps the default type 1, and its file is kept on
        // disk.
        assertNull(photo.getVisitHost());
        assertEquals(1, photo.getType());
        assertTrue(new File(photo.getImagePath()).isFile());

        leave(camera, "暂存");
        // Storing finishes at once, with no network call to wait for.
        assertTrue(camera.isFinishing());
        assertEquals(photo.getImagePath(), ServiceManager.getLocalDataManager().getLocalReportByReportId("1006").getImageEntities().get(0).getImagePath());
        assertEquals(OrderRefreshEvent.TYPE_TAKE_PICTURE, refresh().getType());
        // Nothing reached the server for 1006.
        assertTrue(Stub.api().listResource(new ListResourceReq(1, "1006")).blockingFirst().getData().getListResource().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShotWaitsForThePreviewAndTheFrontCameraTurnsPhotosItsOwnWay() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // Clearing the singleton makes getInstance build a new manager, so the camera order starts
        // from the back camera.
        CameraManager.mCameraManager = null; // a fresh manager opens the back camera first
        camera("1005");
        CameraManager manager = CameraManager.getInstance();
        List<Bitmap> shots = new ArrayList<>();
        DeviceCamera.picture = jpeg(1600, 1200);
        manager.takePicture(shots::add);
        manager.takePicture(shots::add); // no preview until cancel(): refused, not sent to the device
        // Only one bitmap arrives, since the second call was refused before reaching the shadow,
        // which would have thrown.
        Stub.waitFor(() -> shots.size() == 1);

        // cancel() restarts the preview, which must happen before changeCamera and the next shot.
        manager.cancel();
        manager.changeCamera();
        Bitmap marked = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // i from 0 to 99 sets x = i % 10 and y = i / 10, a red 10x10 block in the top-left corner
        // of the 40x20 image.
        for (int i = 0; i < 100; i++) marked.setPixel(i % 10, i / 10, Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        DeviceCamera.picture = out.toByteArray();
        manager.mDeviceOrientation = CameraManager.TOP;
        manager.takePicture(shots::add);
        Stub.waitFor(() -> shots.size() == 2);
        // Turning 40x20 by 270 gives 20x40, and the block moves to x 0..9, y 30..39, so (4,35) is
        // red. JPEG loss is why the check is > 200 rather than 255.
        assertTrue(Color.red(shots.get(1).getPixel(4, 35)) > 200); // front camera, top up: turned 270, red corner bottom left
    }

    @Test
    public void aPhotoKeepsItsTypeAndStaysOnTheDeviceUntilTheReportHasIt() {
        Camera2Activity camera = camera("9999");
        DeviceCamera.picture = jpeg(1600, 1200);
        // With no saved location the photo can't be uploaded, but it is still added to the report
        // and kept on disk.
        ServiceManager.getLocalDataManager().saveLocationBean(null);
        camera.mFlCamera.performClick();
        Stub.waitFor(() -> camera.reportEntity.getImageEntities() != null);
        assertEquals("未获取到定位信息，无法上传图片", Stub.toast());
        assertTrue(new File(camera.reportEntity.getImageEntities().get(0).getImagePath()).isFile());

        Stub.locate();
        camera.mFlDrawerOpen.performClick();
        // The callback hands the bitmap on and then picks menu child 1 before the upload ends. The
        // new photo's type 1 shows it keeps the type it had at the shot.
        CameraManager.getInstance().takePicture(bitmap -> { // the menu changes while the photo uploads
            camera.onTakePictureComplete(bitmap);
            camera.mRecyclerView.getChildAt(1).performClick();
        });
        Stub.waitFor(() -> camera.reportEntity.getImageEntities().size() == 2);
        assertEquals(1, camera.reportEntity.getImageEntities().get(1).getType());

        // Submit uploads both photos but fails on the report, so the screen stays open for a
        // second leave.
        leave(camera, "提交"); // the photos are uploaded, but report 9999 is unknown to the server
        Stub.waitFor(() -> "报案不存在".equals(Stub.toast()));
        leave(camera, "暂存");
        // The first photo, taken without a location, now has a visit host, so it was uploaded once
        // the location returned.
        assertEquals(server.getBaseUrl() + "/files/",
                ServiceManager.getLocalDataManager().getLocalReportByReportId("9999").getImageEntities().get(0).getVisitHost());
    }

    @Test
    public void withoutAReportSubmitAndStoreJustLeave() {
        // With no timestamp extra there is no report, and both buttons only finish the screen.
        Camera2Activity submit = open(Camera2Activity.class, new Intent());
        submit.mFlPhone.performClick();
        Stub.clickInDialog("提交");
        assertTrue(submit.isFinishing());
        Camera2Activity store = open(Camera2Activity.class, new Intent());
        store.mFlPhone.performClick();
        Stub.clickInDialog("暂存");
        assertTrue(store.isFinishing());
        // No refresh event was posted for either button.
        assertFalse(posted.stream().anyMatch(e -> e instanceof OrderRefreshEvent));
    }

    @Test
    public void photoTypeCodesFollowTheDrawerMenu() {
        String[] insurance = {"F001", "Z0021"};
        // F001 has ten menu items, with 15 at index 8; Z0021 has five items.
        int[][] codes = {{1, 2, 3, 4, 5, 6, 7, 8, 15, 9}, {1, 2, 3, 8, 9}};
        for (int k = 0; k < 2; k++) {
            Camera2Activity camera = open(Camera2Activity.class, new Intent().putExtra("insurance_code", insurance[k]));
            camera.mFlDrawerOpen.performClick();
            assertEquals(codes[k].length, camera.adapter.getItemCount());
            for (int i = 0; i < codes[k].length; i++) {
                camera.mRecyclerView.getChildAt(i).performClick();
                // Lets the list redraw after a click before the chosen type is read.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list's next frame
                assertEquals(codes[k][i], camera.adapter.getPicType());
            }
            // Clicking the last item again after it is chosen returns the type to 1, for both
            // menus.
            camera.mRecyclerView.getChildAt(codes[k].length - 1).performClick();
            assertEquals(1, camera.adapter.getPicType());
        }
    }
}

/*
 * Exercises the report detail screen and its photo and progress tabs against the stub server,
 * logged in as surveyor1 with a saved location and the permissions the screen asks for. Helpers do
 * three jobs: open the screen with the extras the home list passes, seed the server through its
 * API, and keep photos offline in the local report store the way the camera screen does. Every
 * activity opened through open is recorded and destroyed after the test, along with the socket
 * service if a test started it. That way the fragments leave the static EventBus before the next
 * test. The tests cover several cases: submitting offline photos, the status rules of the operate
 * tab, the order and preview of photos, reloads of the progress list on events, a refused video
 * call, paging after a failed load, and a refresh arriving after the photo view is gone.
 */
package com.car.videoclaim;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.videoclaim.entity.ThumbViewInfo;
import com.car.videoclaim.entity.http.req.LeaveMessageReq;
import com.car.videoclaim.entity.http.req.ListResourceReq;
import com.car.videoclaim.entity.http.req.UploadImagesReq;
import com.car.videoclaim.entity.http.req.UploadReportImageReq;
import com.car.videoclaim.entity.http.resp.ListResourceResp;
import com.car.videoclaim.entity.http.resp.UploadImagesResp;
import com.car.videoclaim.greendao.entity.local_report.ImageEntity;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.mvp.ui.activity.Camera2Activity;
import com.car.videoclaim.mvp.ui.activity.PicturePreviewActivity;
import com.car.videoclaim.mvp.ui.activity.RecordDetailActivity;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;
import com.car.videoclaim.mvp.ui.fragment.PictureFragment;
import com.car.videoclaim.mvp.ui.fragment.RecordProgressFragment;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 report detail (RecordDetailActivity), J11 its photos (PictureFragment), J12 its progress (RecordProgressFragment). */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {
    /**
     * Not final, because aFailedLoadMoreIsAskedAgainForTheSamePage swaps in the restarted server
     * that whileDown returns. stopServer must then stop that one.
     */
    static StubServer server;
    /**
     * Holds the controller of each activity opened through open. closeActivities drives each one
     * through pause, stop and destroy.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    ShadowApplication app;
    /**
     * Only the video-call test sets this. It stays null otherwise, which is why the teardown
     * checks it.
     */
    ServiceController<SocketService> socket;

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
        // Statics are reset before the login so the login lands in a fresh state. The location is
        // saved after it, for screens that need one.
        Stub.freshStatics();
        Stub.login("surveyor1", "123456");
        Stub.locate();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        while (app.getNextStartedActivity() != null) ;
    }

    /** Destroyed, the activities and their fragments leave the (static) EventBus. */
    @After
    public void closeActivities() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        if (socket != null) socket.destroy();
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup drives the activity to the resumed state with the given intent. The controller is
        // kept so the teardown can destroy it.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The detail opened from a home list row (a seed report of surveyor1), with HomeFragment's extras. */
    private RecordDetailActivity detail(int id, String status) {
        // The id is passed as a string, and the plate and report numbers are built from it, so id
        // 1001 gives report number "BA1001". The phone number is the one the call test expects in
        // its tel: URI.
        return open(RecordDetailActivity.class, new Intent().putExtra("report_id", "" + id).putExtra("status", status)
                .putExtra("plate_no", "粤B2" + id).putExtra("phone", "13900000001").putExtra("report_no", "BA" + id)
                .putExtra("insurance_code", "F001"));
    }

    private static byte[] jpeg(int color) {
        // Makes a 64x48 bitmap filled with one colour and compresses it to JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The local report of a server report with one photo taken offline (kept as Camera2Activity keeps it). */
    private static LocalReportEntity keptOffline(String reportId, int type) {
        LocalReportEntity report = new LocalReportEntity();
        report.setReportId(reportId);
        // nanoTime gives each kept report its own timestamp. Camera2Activity's extra looks reports
        // up by this value.
        report.setTimestamp(System.nanoTime());
        // The tests later read the photo back from report.getImageEntities(), so this call leaves
        // the stored photo's entity on the report it is given.
        ServiceManager.getLocalDataManager().writeImgFile(jpeg(Color.RED), report, type);
        return report;
    }

    /** A photo uploaded earlier (uploadImages) and not yet added to a report. */
    private static UploadImagesResp uploaded(int color) {
        UploadImagesReq req = new UploadImagesReq();
        // Sends one image as a base64 data URI with no line breaks, so the URI stays on a single
        // line.
        req.setImageArray(Collections.singletonList(new UploadImagesReq.ImageArrayBean(
                "data:image/jpeg;base64," + Base64.encodeToString(jpeg(color), Base64.NO_WRAP), "1")));
        // blockingFirst waits for the answer, so the upload is on the server when the helper
        // returns.
        return Stub.api().uploadImages(req).blockingFirst().getData();
    }

    private static List<ListResourceResp.ListResourceBean> serverPhotos(String reportId) {
        // Reads page 1 of the report's photo resources as the server sees them, for comparison
        // with what the screen submitted.
        return Stub.api().listResource(new ListResourceReq(1, reportId)).blockingFirst().getData().getListResource();
    }

    /** Two pages (10 rows each) of photos and of changes: 11 photos added at once (one change) and 10 remarks. */
    private static void twoPages(String reportId) {
        // All 11 photos go in a single uploadReportImage call, which makes one change in the
        // progress list but 11 photo rows. Together with the ten remarks, each list holds one more
        // row than a page of 10.
        List<UploadReportImageReq.ImageArrayBean> images = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            UploadReportImageReq.ImageArrayBean image = new UploadReportImageReq.ImageArrayBean();
            // Each photo is uploaded on its own first, and only the path the server returns goes
            // into the report request.
            image.setPath(uploaded(Color.RED).getImageList().get(0).getPath());
            image.setType("9");
            images.add(image);
        }
        UploadReportImageReq add = new UploadReportImageReq();
        add.setReportId(reportId);
        add.setImageArray(images);
        Stub.api().uploadReportImage(add).blockingFirst();
        for (int i = 0; i < 10; i++) Stub.api().leaveMessage(new LeaveMessageReq(reportId, "备注" + i)).blockingFirst();
    }

    private static void tab(RecordDetailActivity a, int i) {
        // Clicks the tab's custom view. The always-true wait then serves as a settle step before
        // the caller checks what the click did.
        a.mBottomTabLayout.getTabAt(i).getCustomView().performClick();
        Stub.waitFor(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static <F> F fragment(RecordDetailActivity a, int i) {
        // The index follows the fragment manager's list, where 0 is the photos and 1 the progress.
        // A wrong index surfaces as a ClassCastException where the result is assigned.
        return (F) a.getSupportFragmentManager().getFragments().get(i);
    }

    @Test
    public void photosKeptOfflineAreSubmittedARemarkIsLeftAndTheClaimantCalled() {
        // A type 3 photo is kept for report 1001 before the screen opens, and the submit button is
        // expected to show because of it.
        keptOffline("1001", 3);
        RecordDetailActivity a = detail(1001, "5");
        assertEquals(View.VISIBLE, a.mBtnSubmit.getVisibility());

        a.mBtnSubmit.performClick();
        Stub.waitFor(() -> "上传成功".equals(Stub.toast()));
        // A successful submit leaves the local report with no image entities at all (null), and
        // the submit button hides.
        assertNull(ServiceManager.getLocalDataManager().getLocalReportByReportId("1001").getImageEntities());
        assertEquals(View.GONE, a.mBtnSubmit.getVisibility());
        assertEquals(1, serverPhotos("1001").size());
        PictureFragment photos = fragment(a, 0);
        // After the reload, the only section must be the photo from the server and not the local
        // one.
        Stub.waitFor(() -> photos.sections.size() == 1 && !photos.sections.get(0).t.isLocal());

        // Tab 2 brings up the popup with the remark input and its send button.
        tab(a, 2);
        a.messageInput.setText("请车主补充行驶证");
        a.popupWindow.getContentView().findViewById(R.id.tv_send_message).performClick();
        Stub.waitFor(() -> "发送成功".equals(Stub.toast()));
        RecordProgressFragment progress = fragment(a, 1);
        // The progress list puts the newest change first, so the remark just sent is at index 0.
        Stub.waitFor(() -> "请车主补充行驶证".equals(progress.adapter.getData().get(0).content));

        tab(a, 3);
        // Tab 3 asks for confirmation first. Only after that is an ACTION_CALL started to the
        // phone extra.
        Stub.clickInDialog("确定");
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void onlyPhotosWithoutAVisitHostAreUploadedButAllAreSubmitted() {
        UploadImagesResp up = uploaded(Color.BLUE);
        UploadImagesResp.ImageListBean earlier = up.getImageList().get(0);
        LocalReportEntity report = keptOffline("1003", 3);
        // An entity that carries a visit host stands for a photo already uploaded. The submit is
        // expected to upload only the offline one, yet add both to the report.
        report.getImageEntities().add(new ImageEntity(2, up.getVisitHost(), earlier.getPath(), earlier.getFileName(),
                earlier.getFileSize(), earlier.getThumbnailFileName()));
        ServiceManager.getLocalDataManager().updateLocalReport(report);

        detail(1003, "5").mBtnSubmit.performClick();
        Stub.waitFor(() -> "上传成功".equals(Stub.toast()));
        List<ListResourceResp.ListResourceBean> onServer = serverPhotos("1003");
        assertEquals(2, onServer.size());
        assertTrue(onServer.stream().anyMatch(p -> p.filePath.equals(earlier.getPath())));
    }

    @Test
    public void operateIsOffForStatuses4And10() {
        // Status 3 serves as the control. It starts the camera, while statuses 4 and 10 start
        // nothing and grey the video tab's title.
        for (String status : new String[]{"4", "10", "3"}) {
            // Picks a report per status: 4 uses 1019, 10 uses 1022 and 3 uses 1017.
            RecordDetailActivity a = detail(status.equals("4") ? 1019 : status.equals("10") ? 1022 : 1017, status);
            TextView videoTitle = a.mBottomTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
            tab(a, 1);
            Intent camera = app.getNextStartedActivity();
            if (status.equals("3")) {
                assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
                // The extra defaults to 0 if absent, and in that case the lookup would not find
                // report 1017's local report.
                long timestamp = camera.getLongExtra(RecordInfoActivity.timestampKey, 0);
                assertEquals("1017", ServiceManager.getLocalDataManager().getLocalReportByTimestamp(timestamp).getReportId());
            } else {
                // The status is the assertion message, so a failure names the status that started
                // an activity.
                assertNull(status, camera);
                assertEquals(Color.GRAY, videoTitle.getCurrentTextColor());
            }
        }
    }

    @Test
    public void photosShowLocalFirstThenUploadedAndATapPreviewsThem() {
        UploadImagesResp up = uploaded(Color.GREEN);
        UploadReportImageReq.ImageArrayBean image = new UploadReportImageReq.ImageArrayBean();
        image.setPath(up.getImageList().get(0).getPath());
        image.setType("9");
        UploadReportImageReq add = new UploadReportImageReq();
        add.setReportId("1004");
        add.setImageArray(Collections.singletonList(image));
        Stub.api().uploadReportImage(add).blockingFirst();
        // Kept after the server photo, as type 1, to show that the local photo is listed first
        // anyway.
        String localPath = keptOffline("1004", 1).getImageEntities().get(0).getImagePath();

        PictureFragment photos = fragment(detail(1004, "5"), 0);
        // Section 1 is the uploaded header. Child 2 is the uploaded photo's row, so the preview
        // opens on the second of its two images.
        Stub.waitFor(() -> photos.sections.size() == 3);
        assertEquals("以下图片已上传", photos.sections.get(1).header);
        photos.mRecyclerView.getChildAt(2).performClick();

        Intent preview = app.getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<ThumbViewInfo> shown = preview.getParcelableArrayListExtra("imagePaths");
        assertEquals(localPath, shown.get(0).getUrl());
        // An uploaded photo's URL is its visit host followed by its path, while a local photo's
        // URL is its file path.
        assertEquals(up.getVisitHost() + up.getImageList().get(0).getPath(), shown.get(1).getUrl());
        TextView index = open(PicturePreviewActivity.class, preview).findViewById(R.id.tv_index);
        assertEquals("2/2", index.getText().toString());
    }

    @Test
    public void progressListsTheReportsChangesAndReloadsOnItsEvents() throws InterruptedException {
        RecordProgressFragment progress = fragment(detail(1017, "3"), 1);
        // Report 1017 starts with two changes, and the newest one is listed first.
        Stub.waitFor(() -> progress.adapter.getData().size() == 2);
        assertEquals("坐席接入", progress.adapter.getData().get(0).title);

        // The remark is added straight on the server, so the screen only shows it after a reload.
        Stub.api().leaveMessage(new LeaveMessageReq("1017", "客户已到场")).blockingFirst();
        // One event is for another report and one is for 1017 with the value 4. Neither may
        // reload; only the value 2, posted below, does.
        EventBus.getDefault().post(new OrderRefreshEvent("1018", false, 3));
        EventBus.getDefault().post(new OrderRefreshEvent("1017", false, 4));
        // A reload that should not happen gives no condition to wait for, so a fixed pause is used
        // instead.
        Thread.sleep(500); // time enough for a reload the events should not start
        Stub.waitFor(() -> true);
        assertEquals(2, progress.adapter.getData().size());
        EventBus.getDefault().post(new OrderRefreshEvent("1017", false, 2));
        Stub.waitFor(() -> progress.adapter.getData().size() == 3);
        assertEquals("客户已到场", progress.adapter.getData().get(0).content);
    }

    @Test
    public void aVideoCallWithoutALocationIsRefusedWithAMessage() {
        // Clears the saved location, which is what makes the video call refuse.
        ServiceManager.getLocalDataManager().saveLocationBean(null);
        app.grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordDetailActivity a = detail(1005, "5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the detail starts the socket 3 s after it shows
        // The service is built from the intent the screen started, and only created. Its client
        // must be open before the video tab is tapped.
        socket = Robolectric.buildService(SocketService.class, app.getNextStartedService()).create();
        Stub.waitFor(() -> MyWSClient.getInstance().isOpen());

        tab(a, 0);
        Stub.clickInDialog("继续"); // past the poor-signal warning (the test device is on 2G)
        assertEquals("获取不到定位信息,无法发起视频", Stub.toast());
        // No activity was started, so the call never left the screen.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainForTheSamePage() throws Exception {
        twoPages("1002");
        RecordDetailActivity a = detail(1002, "5");
        PictureFragment photos = fragment(a, 0);
        RecordProgressFragment progress = fragment(a, 1);
        // Waits for the first page of each list: 10 photo sections and 10 changes.
        Stub.waitFor(() -> photos.sections.size() == 10 && progress.adapter.getData().size() == 10);
        // Glide has shown them all: a load failing while the server is down would throw in this test setup.
        Stub.waitFor(() -> photos.mRecyclerView.getChildCount() == 10 && IntStream.range(0, 10).allMatch(i ->
                ((ImageView) photos.mRecyclerView.getChildAt(i).findViewById(R.id.iv_picture)).getDrawable() != null));

        // Both load-more calls run while the server is down. The returned server is the restarted
        // one, kept so that stopServer stops it.
        server = Stub.whileDown(server, () -> {
            photos.onLoadMore(photos.mRefreshLayout);
            progress.onLoadMore(progress.mRefreshLayout);
        });
        twoPages("1002"); // the restarted server is back to its seed
        // Page 2 is asked again and gives 11 rows. Page 3 would be empty and leave 10, so a failed
        // call that had advanced the page would show up here.
        photos.onLoadMore(photos.mRefreshLayout);
        progress.onLoadMore(progress.mRefreshLayout);
        // Waits for the pending calls to settle before the rows are counted.
        Stub.quiet();
        assertEquals(11, photos.sections.size());
        assertEquals(11, progress.adapter.getData().size());
    }

    @Test
    public void photosUploadedBeforeAFailedReportRequestStayUploaded() {
        // 9999 is a report the server does not know. The photo upload succeeds, and then the
        // report request fails.
        keptOffline("9999", 3);
        detail(9999, "5").mBtnSubmit.performClick();
        Stub.waitFor(() -> "报案不存在".equals(Stub.toast()));
        ImageEntity stored = ServiceManager.getLocalDataManager().getLocalReportByReportId("9999").getImageEntities().get(0);
        // The stored photo keeps the visit host of the upload and has its local path emptied, so a
        // later submit would not upload it again.
        assertEquals(uploaded(Color.BLUE).getVisitHost(), stored.getVisitHost());
        assertEquals("", stored.getImagePath());
    }

    @Test
    public void anOrderRefreshAfterThePhotosViewIsGoneIsIgnored() {
        // Collects errors thrown in subscribers during the test, and the list must stay empty.
        List<Throwable> failures = Stub.subscriberFailures();
        RecordDetailActivity a = detail(1006, "5");
        PictureFragment photos = fragment(a, 0);
        Stub.quiet(); // the first load has been answered
        a.getSupportFragmentManager().beginTransaction().detach(photos).commitNow(); // view gone, fragment kept
        // Posts the value 2 for this report, the one that reloads the progress list in the earlier
        // test.
        EventBus.getDefault().post(new OrderRefreshEvent("1006", true, 2));
        Stub.waitFor(() -> true);
        assertEquals(Collections.emptyList(), failures);
    }
}

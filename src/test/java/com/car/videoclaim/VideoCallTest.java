/*
 * Drives a video report from the waiting screen into the video call. The stub server's agent
 * endpoint plays the desk agent: server.agent(command, sessionId) returns JSON. Each test starts
 * logged in at the home screen, with Wi-Fi, a front camera and media that can play. inCall()
 * creates a report, opens the waiting screen and starts the socket service so the agent can pick
 * the report up. It then opens VideoActivity from the intent the waiting screen started and waits
 * until the call is in its room. Every activity built is recorded in opened and torn down newest
 * first after each test.
 */
package com.car.videoclaim;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.car.videoclaim.entity.ReportInfoBundleData;
import com.car.videoclaim.entity.http.req.CreateVideoReportReq;
import com.car.videoclaim.entity.http.req.ListResourceReq;
import com.car.videoclaim.entity.http.resp.CreateVideoReportResp;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;
import com.car.videoclaim.mvp.ui.activity.VideoActivity;
import com.car.videoclaim.mvp.ui.activity.VideoWaitingActivity;
import com.car.videoclaim.service.SocketService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.trtc.TRTCCloudDef;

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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the video call, from the queue to the saved session, with the desk agent played through the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    static StubServer server;
    /**
     * Kept in build order, so teardown can run newest to oldest.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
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
    public void loggedInAtHome() throws Exception {
        Stub.freshStatics();
        network(ConnectivityManager.TYPE_WIFI, 0);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front camera at index 0 gives the screens that open a camera one to find.
        ShadowCamera.addCameraInfo(0, front);
        // Every media source reports a 1000 ms duration with no preparation delay, so the ring
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Stub.login("surveyor1", "123456");
        Stub.locate();
        // Home is added first, so it is destroyed last.
        opened.add(Robolectric.buildActivity(NewMainActivity.class).setup());
    }

    @After
    public void close() {
        // Only while the service still runs; the mix-stream test destroys its sockets itself, and
        // socket is null if inCall never ran.
        if (SocketService.running) socket.destroy();
        for (int i = opened.size() - 1; i >= 0; i--)
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
    }

    private static void network(int type, int subtype) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    private static JsonObject session(String id) {
        // Scans the agent's "sessions" array; gives null when no session has this id.
        for (JsonElement e : server.agent("sessions", null).getAsJsonArray("sessions"))
            if (e.getAsJsonObject().get("sessionId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** A video report queued on the waiting screen (as RecordInfoActivity starts it), the socket opened, the agent entering. */
    private VideoActivity inCall() {
        CreateVideoReportReq req = new CreateVideoReportReq();
        req.setPlateNo("粤B12345");
        req.setInsuranceCode("F001");
        // Creates the report through the app's own API client, giving the report id and the first
        // session id that the waiting screen receives.
        CreateVideoReportResp created = Stub.api().createVideoReport(req).blockingFirst().getData();
        ReportInfoBundleData info = new ReportInfoBundleData();
        info.setReportId(created.getReportId());
        info.setSessionId(created.getSessionId());
        info.setPlateNo("粤B12345");
        VideoWaitingActivity waiting = open(VideoWaitingActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoWaitingActivity.class)
                .putExtra(RecordInfoActivity.reportBundleKey, info).putExtra("insurance_code", "F001")).get();
        // The countdown shows "1" once it has started; by then the ring must be playing.
        Stub.waitFor(() -> "1".equals(waiting.mTvCountDown.getText().toString()));
        assertTrue(waiting.ringPlayer.isPlaying());

        socket = Robolectric.buildService(SocketService.class).create();
        // Waits until the waiting screen's session id differs from the one the report was created
        // with, which shows the socket has delivered a new one.
        Stub.waitFor(() -> !created.getSessionId().equals(waiting.reportInfo.getSessionId()));
        // The agent's "next" on that session must report exactly one delivery.
        assertEquals(1, server.agent("next", waiting.reportInfo.getSessionId()).get("delivered").getAsInt());
        Stub.waitFor(waiting::isFinishing);
        Intent call = shadowOf(waiting).getNextStartedActivity();
        // The waiting screen, last in opened, is torn down before the call screen is built from
        // its intent.
        opened.get(opened.size() - 1).pause().stop().destroy();
        VideoActivity video = open(VideoActivity.class, call).get();
        Stub.waitFor(() -> video.trtcCloud.inRoom);
        return video;
    }

    @Test
    public void agentEntersAsksForAPictureAndLeaves() {
        VideoActivity call = inCall();
        String sessionId = call.reportInfo.getSessionId();
        // The call must join with the room id and user sig the server stored for the session.
        assertEquals(session(sessionId).get("roomId").getAsInt(), call.trtcCloud.params.roomId);
        assertEquals(session(sessionId).get("userSig").getAsString(), call.trtcCloud.params.userSig);

        server.agent("picture", sessionId);
        ListResourceReq list = new ListResourceReq(1, call.reportInfo.getReportId());
        // Polls the app's resource list for the report until the requested picture has been
        // uploaded.
        Stub.waitFor(() -> Stub.api().listResource(list).blockingFirst().getData().getListResource().size() == 1);

        server.agent("leave", sessionId);
        // The agent leaving makes the call screen finish itself and leave the room.
        Stub.waitFor(call::isFinishing);
        assertFalse(call.trtcCloud.inRoom);
        opened.get(opened.size() - 1).pause().stop().destroy();
        // The session is expected to be saved only once the call screen has been destroyed.
        Stub.waitFor(() -> session(sessionId).get("saved").getAsBoolean());
    }

    private static void quality(VideoActivity call, int quality, int times) {
        TRTCCloudDef.TRTCQuality local = new TRTCCloudDef.TRTCQuality();
        local.userId = call.userId;
        local.quality = quality;
        // Reports the local user's quality the given number of times, with an empty remote list,
        // then flushes the main looper.
        for (int i = 0; i < times; i++) call.roomManager.cloudListener.onNetworkQuality(local, new ArrayList<>());
        Stub.waitFor(() -> true);
    }

    @Test
    public void networkQualitySetsTheResolutionAndLongPoorQualityEndsTheCall() {
        VideoActivity call = inCall();
        // Quality 4 gives 640×360 at 550; quality 2 gives 1280×720 at 1200.
        quality(call, 4, 1);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360, call.trtcCloud.encParam.videoResolution);
        assertEquals(550, call.trtcCloud.encParam.videoBitrate);
        // The server receives the quality as the string "4".
        Stub.waitFor(() -> new JsonPrimitive("4").equals(session(call.reportInfo.getSessionId()).get("netStatus")));
        quality(call, 2, 1);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720, call.trtcCloud.encParam.videoResolution);
        assertEquals(1200, call.trtcCloud.encParam.videoBitrate);

        // On Wi-Fi, ten readings of 5 followed by a 1 show no dialog.
        quality(call, 5, 10);
        quality(call, 1, 1);
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        quality(call, 1, 10);
        // After the switch to mobile EDGE, ten readings of 1 leave confirmDialog null, and the
        // eleventh shows it.
        assertNull(call.confirmDialog);
        quality(call, 1, 1);
        assertTrue(call.confirmDialog.isShowing());
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText also matches substrings, ignoring case. The loop therefore clicks only
        // views whose text is exactly 确定.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT);
        for (View b : buttons) if ("确定".contentEquals(((TextView) b).getText())) b.performClick();
        // Confirming finishes the call and leaves the room at once, without any waiting.
        assertTrue(call.isFinishing());
        assertFalse(call.trtcCloud.inRoom);
    }

    private static void afterTwoSeconds() {
        // Advances the main looper's clock by 2 s, running tasks delayed within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void mixStreamIsAskedForOnceAndRetriedOnceAfterAFailure() throws InterruptedException {
        VideoActivity call = inCall();
        String sessionId = call.reportInfo.getSessionId();
        // Audio from the agent leads to a mix-stream request after a delay, which afterTwoSeconds
        // lets fire.
        call.roomManager.cloudListener.onUserAudioAvailable("agent", true);
        afterTwoSeconds();
        Stub.waitFor(() -> call.mixStreamSucceeded);
        // A second audio event after success must not ask again. The final mixes check shows a
        // single request.
        call.roomManager.cloudListener.onUserAudioAvailable("agent", true);
        afterTwoSeconds();
        opened.get(opened.size() - 1).pause().stop().destroy();
        // inCall builds a new socket service, so the current one is destroyed first.
        socket.destroy();

        VideoActivity lost = inCall();
        socket.destroy();
        // With its socket gone and the agent having left this session, the second call's mix
        // requests are expected to fail.
        server.agent("leave", lost.reportInfo.getSessionId());
        int toasts = ShadowToast.shownToastCount();
        lost.roomManager.cloudListener.onUserAudioAvailable("agent", true);
        afterTwoSeconds();
        // retryCount is 1 after the first attempt and 2 after the single retry, with no third.
        Stub.waitFor(() -> lost.retryCount == 1);
        afterTwoSeconds();
        Stub.waitFor(() -> lost.retryCount == 2);
        afterTwoSeconds();
        // Gives the last failing request time to answer, then flushes its callbacks so their
        // toasts are counted.
        Thread.sleep(500);
        Stub.waitFor(() -> true);
        // Exactly two toasts since the count was taken.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(lost.mixStreamSucceeded);
        // This is the first session's record: one mix entry despite two audio events.
        assertEquals("[\"1+agent\"]", session(sessionId).get("mixes").toString());
    }
}

/*
 * Checks that the socket service started for a logged-in user reports its connection state and the
 * server's pending-report counts over EventBus, and that it reconnects after the stub server
 * restarts. The server is shared by the whole class. Each test resets the app's statics, then
 * registers itself as a subscriber. Both message types are collected in arrival order into one
 * list. posted() waits on that list and picks the n-th message of a given type, so the assertions
 * read the pushes in the order they came.
 */
package com.car.videoclaim;

import android.content.Intent;

import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.http.req.CreateVideoReportReq;
import com.car.videoclaim.message.SocketMsgNumberMessage;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;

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
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: SocketService holds the logged-in user's socket to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    static StubServer server;
    /**
     * Copy-on-write because the subscribers may be called on the thread that posts, while posted()
     * streams over the list on the test thread.
     */
    final List<Object> messages = new CopyOnWriteArrayList<>();
    ServiceController<SocketService> service;

    @Subscribe
    public void onStatus(SocketStatusMessage message) {
        messages.add(message);
    }

    @Subscribe
    public void onCounts(SocketMsgNumberMessage message) {
        messages.add(message);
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
    public void setUp() {
        // Must come before register: freshStatics clears EventBus's default instance, so
        // registering first would put this subscriber on the discarded bus.
        Stub.freshStatics();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Null when the test failed before it built the service.
        if (service != null) service.destroy();
        EventBus.getDefault().unregister(this);
    }

    /** The index-th message of that type posted on EventBus, once it has come. */
    private <T> T posted(Class<T> type, int index) {
        // The count must exceed index, so index is zero-based: posted(X, 1) waits for the second
        // X. Gives up after waitFor's 10 s.
        Stub.waitFor(() -> messages.stream().filter(type::isInstance).count() > index);
        return type.cast(messages.stream().filter(type::isInstance).skip(index).findFirst().get());
    }

    @Test
    public void loggedInUserGetsCountsAndReconnects() throws Exception {
        Stub.login("surveyor1", "123456");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppApplication.getInstance().startSocketService(activity);
        // Robolectric records the started service instead of running it, so the test takes the
        // intent and builds the service from it.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
        // create() runs onCreate, which is what opens the socket.
        service = Robolectric.buildService(SocketService.class, started).create();

        assertTrue(posted(SocketStatusMessage.class, 0).isOpen());
        SocketMsgNumberMessage counts = posted(SocketMsgNumberMessage.class, 0);
        assertEquals("20018", counts.getCode());
        // surveyor1's seeded pending reports: two non-car, one survey (Z0021), one risk survey (Z0022)
        assertEquals(2, counts.getData().getReportTotal());
        assertEquals(1, counts.getData().getReportSurveyNum());
        assertEquals(1, counts.getData().getReportRiskSurveyNum());

        // A new report changes the counts, which the server pushes.
        CreateVideoReportReq report = new CreateVideoReportReq();
        report.setInsuranceCode("Z0021");
        Stub.api().createVideoReport(report).blockingFirst();
        // Index 1 is the pushed update: after a new Z0021 report, the survey count goes from 1 to
        // 2.
        assertEquals(2, posted(SocketMsgNumberMessage.class, 1).getData().getReportSurveyNum());

        // The server restarts: the socket closes and the next tick reconnects.
        int port = server.getPort();
        server.stop();
        // The second status message is the close caused by stopping the server.
        assertFalse(posted(SocketStatusMessage.class, 1).isOpen());
        server = StubServer.start(port);
        // Runs the service's tick directly, so the reconnect does not wait for it to come round on
        // its own.
        service.get().doNext(1);
        assertTrue(posted(SocketStatusMessage.class, 2).isOpen());
        // Only waits for a third counts message, which shows the new connection receives counts;
        // its values are not checked.
        posted(SocketMsgNumberMessage.class, 2);
    }
}

/*
 * Opens home after logging in and connects the socket service that home starts. The session is
 * then ended from outside: a login on another device, expired tokens, a posted Event 500 or a
 * disabled user. Each case must finish home, start LoginActivity and leave ServiceManager logged
 * out. Home and the socket are torn down after every case so the next case starts clean.
 */
package com.car.videoclaim;

import android.content.Intent;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;
import com.car.videoclaim.utils.MD5Encoder;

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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J16: the server and the socket force home back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    /**
     * One stub server for all tests; claims() lets a test change accounts in the middle of a
     * session.
     */
    static StubServer server;
    ActivityController<NewMainActivity> home;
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
    public void freshStatics() {
        Stub.freshStatics();
    }

    @After
    public void close() {
        // The socket goes first, then home, each only if it was made. Nulling both lets close()
        // run inside a test and again from @After without destroying anything twice.
        if (socket != null) socket.destroy();
        if (home != null) home.pause().stop().destroy();
        socket = null;
        home = null;
    }

    /** Home with the socket service it starts connected. */
    private void homeWithSocket(String account, String password) {
        Stub.login(account, password);
        home = Stub.openHome();
        Stub.waitFor(() -> home.get().tabTitles != null);
        // Home must have started SocketService. Robolectric only records the start, so the test
        // builds the service from that intent and creates it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
        socket = Robolectric.buildService(SocketService.class, started).create();
        Stub.waitFor(() -> MyWSClient.getInstance().isOpen());
        // Home's own calls (some answering the socket's counts) are answered before a test ends the session.
        Stub.quiet();
    }

    private static void loginElsewhere(String account, String password) throws Exception {
        // The password goes as its MD5 and deviceNo as "other". The request is posted with a plain
        // OkHttpClient, outside the app's own client.
        String body = "{\"loginName\":\"" + account + "\",\"password\":\"" + MD5Encoder.encode(password) + "\",\"deviceNo\":\"other\"}";
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "/video_mobile/index/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }

    private void confirmBackToLogin(String message) {
        Stub.clickInDialog(message, "确认");
        assertBackToLogin();
        // Closing here lets a test go on to another case with a fresh home.
        close();
    }

    private void assertBackToLogin() {
        Stub.waitFor(() -> home.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ServiceManager.isLogin());
    }

    @Test
    public void loginElsewhereForcesHomeOutWithItsDialog() throws Exception {
        homeWithSocket("surveyor1", "123456");
        loginElsewhere("surveyor1", "123456");
        confirmBackToLogin("账号已在其他设备登录");
    }

    @Test
    public void serverAnswersAndSocketClosesEachForceLogOut() throws Exception {
        homeWithSocket("surveyor1", "123456");
        // Expiring the tokens while home is open must bring up the expiry dialog.
        server.claims().expireTokens("surveyor1");
        confirmBackToLogin("登录已过期，请重新登录");

        // 20001: the subscriber logs out and posts Event(500) with the server's message (SessionTest); posted
        // here, as home's own calls racing each other would follow it with 10002's immediate log-out.
        Stub.login("surveyor1", "123456");
        home = Stub.openHome();
        EventBus.getDefault().post(new Event<>(500, "账号已在其他设备登录，请重新登录"));
        confirmBackToLogin("账号已在其他设备登录，请重新登录");

        Stub.login("surveyor1", "123456");
        server.claims().expireTokens("surveyor1");
        // The tokens expire before home opens, so this case ends with a toast and no dialog to
        // confirm.
        home = Stub.openHome();
        assertBackToLogin();
        assertEquals("用户未登录或登录信息过期...", Stub.toast());
        close();

        Stub.login("surveyor2", "abc123");
        // Disabling the account must lead to the disabled-account dialog.
        server.claims().disableUser("surveyor2");
        home = Stub.openHome();
        confirmBackToLogin("该账号已被禁用");
    }
}

/*
 * Runs the login screen against a stub server that is shared by the class. Each test resets the
 * static state first, so no earlier session is logged in. Stub.submit enters an account and
 * password. The tests then check the toast, the stored session and whether the home screen was
 * started.
 */
package com.car.videoclaim;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: logging in through LoginActivity and its presenter against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * All tests share this server. It is started once before the class and stopped once after it.
     */
    static StubServer server;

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

    @Test
    public void emptyFieldsAreRefusedWithTheirPrompts() {
        // An empty account is refused before an empty password. Neither attempt stores a session.
        Stub.submit("", "123456");
        Stub.waitFor(() -> "请输入账号".equals(Stub.toast()));
        Stub.submit("surveyor1", "");
        Stub.waitFor(() -> "请输入密码".equals(Stub.toast()));
        assertFalse(ServiceManager.isLogin());
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensHome() {
        LoginActivity activity = Stub.submit("surveyor1", "123456");
        Stub.waitFor(ServiceManager::isLogin);
        assertEquals("surveyor1", ServiceManager.getUserInfo().getStaffLoginName());
        // A successful login starts the home screen and finishes the login screen.
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = Stub.submit("surveyor1", "wrong");
        Stub.waitFor(() -> "账号或密码错误".equals(Stub.toast()));
        assertFalse(ServiceManager.isLogin());
        // A refused login starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

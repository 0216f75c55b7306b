/*
 * Drives ModifyPasswordActivity through its form against a stub server that is started once for
 * the class, with the app's statics reset before each test. One test changes the password of a
 * logged-in user while the home screen is open. It checks the success toast, that both screens
 * finish, the logout and the move to LoginActivity, and then that only the new password logs in.
 * The other test submits five invalid forms and checks that each is refused with its own toast and
 * that no dialog ever appears.
 */
package com.car.videoclaim;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.mvp.ui.activity.ModifyPasswordActivity;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: changing the password through ModifyPasswordActivity and its presenter. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {
    /**
     * Shared by every test in the class. It is started in startServer and stopped in stopServer.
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
        // Each test logs in by itself, so login state or other statics left by an earlier test
        // must not carry over.
        Stub.freshStatics();
    }

    /**
     * Fills the fields in the order old, new, confirm and taps submit. It returns the same screen
     * so the call can wrap the activity's setup.
     */
    private static ModifyPasswordActivity submit(ModifyPasswordActivity screen, String old, String pwd, String confirm) {
        screen.mEtOldPwd.setText(old);
        screen.mEtNewPwd.setText(pwd);
        screen.mEtConfirmPwd.setText(confirm);
        screen.mBtnSubmit.performClick();
        return screen;
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() {
        Stub.login("surveyor2", "abc123");
        ActivityController<NewMainActivity> home = Stub.openHome();
        ModifyPasswordActivity screen = submit(Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get(), "abc123", "xyz789", "xyz789");
        Stub.waitFor(() -> ShadowToast.showedToast("密码修改成功"));
        // The home screen finishes only some time after the toast, so the test waits for it
        // instead of asserting at once.
        Stub.waitFor(() -> home.get().isFinishing());
        assertTrue(screen.isFinishing());
        assertFalse(ServiceManager.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.pause().stop().destroy();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtAccount.setText("surveyor2");
        login.mEtPassword.setText("abc123");
        login.mBtnLogin.performClick();
        // The old password is refused first. The last login, with the new password, is what shows
        // that the change took effect on the server.
        Stub.waitFor(() -> "账号或密码错误".equals(Stub.toast()));
        Stub.login("surveyor2", "xyz789");
    }

    @Test
    public void checksRefuseBeforeAnyCall() {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // Each row is old, new, confirm and the expected toast. Row four differs only in the
        // confirm field. Row five makes all three equal, so only the rule that the new password
        // must differ from the old one can refuse it.
        String[][] cases = {{"", "a1", "a1", "请输入旧密码"}, {"o1", "", "a1", "请输入新密码"}, {"o1", "a1", "", "请确认新密码"},
                {"o1", "a1", "b1", "两次输入密码不一致！"}, {"o1", "o1", "o1", "新密码与旧密码不能一致！"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            Stub.waitFor(() -> c[3].equals(Stub.toast()));
        }
        // No dialog was shown across the five submits, which is how the test tells that none of
        // them got as far as a request.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

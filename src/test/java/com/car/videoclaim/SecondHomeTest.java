/*
 * Covers MainActivity, the second home screen, together with its SettingActivity, against the stub
 * server, with the statics reset before each test. The first test logs in and waits for the first
 * list to fill. It then opens settings, checks the version text and the no-update toast, and logs
 * out through the confirm dialog, checking that both screens finish and LoginActivity starts. The
 * second test removes the stored user and starts the screen while the server is down, so the
 * camera and video buttons refuse. The last test shows that a second loading dialog replaces the
 * first.
 */
package com.car.videoclaim;

import android.app.Dialog;
import android.content.Intent;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.mvp.ui.activity.MainActivity;
import com.car.videoclaim.mvp.ui.activity.SettingActivity;
import com.car.videoclaim.mvp.ui.fragment.HomeFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: MainActivity, the second home screen, and its SettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SecondHomeTest {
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
    public void mainListsReportsAndItsSettingsLogOut() {
        Stub.login("surveyor1", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Fragment 0 is the full list. Its adapter can still be null before the first load, so the
        // wait checks that before the item count.
        HomeFragment all = (HomeFragment) main.fragments.get(0);
        Stub.waitFor(() -> all.adapter != null && all.adapter.getItemCount() > 0);
        assertEquals("张三", main.mTvName.getText().toString());

        main.mIvSetting.performClick();
        // The settings screen is built from the very intent MainActivity started, so it gets the
        // same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals("当前版本：正式版  1.0", setting.mTvVersion.getText().toString());
        setting.mRlUpdate.performClick();
        assertEquals("当前已是最新版本！", Stub.toast());
        setting.mTvExit.performClick();
        // The dialog is found by its message, and its confirm button is then clicked.
        Stub.clickInDialog("确定退出该账号？", "确定");
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        // The logout finishes both screens and starts LoginActivity from MainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ServiceManager.isLogin());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAStoredUserPhotoAndVideoAreOff() throws Exception {
        Stub.login("surveyor1", "123456");
        // Lets the login's own work finish first, so nothing from it writes user info back after
        // it is cleared.
        Stub.quiet();
        ServiceManager.getLocalDataManager().saveUserInfoBean(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // whileDown returns the restarted server, kept so that stopServer stops that one.
        server = Stub.whileDown(server, controller::setup); // the user info is not refreshed either
        controller.get().mIvCamera.performClick();
        Stub.waitFor(() -> "该功能已禁止".equals(Stub.toast()));
        // Clears the first toast, so the second wait can only pass on the toast from the video
        // button.
        ShadowToast.reset();
        controller.get().mIvVideo.performClick();
        Stub.waitFor(() -> "该功能已禁止".equals(Stub.toast()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aSecondLoadingDialogReplacesTheFirst() {
        Stub.login("surveyor1", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.showDialog("检查中");
        // Two dialogs are shown back to back, and then a single dismiss follows.
        setting.showDialog("上传中");
        setting.dismissDialog();
        // None is still showing, so the first dialog was closed when the second replaced it.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}

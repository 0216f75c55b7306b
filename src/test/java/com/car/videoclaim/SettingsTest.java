/*
 * Tests the settings tab of NewMainActivity and the upgrade check that the home screen schedules,
 * against the stub server. Homes are opened through home, which either logs in first and uses the
 * stub's home or builds the activity directly, and every one is destroyed after the test. The
 * first test reads the user shown in the tab, opens the password screen, and logs out through the
 * confirm dialog, which also stops SocketService. The other two tests check that the check is
 * queued when home opens and finds no new version offline, and that it is queued only when the
 * last check was over two hours ago.
 */
package com.car.videoclaim;

import android.app.Application;
import android.view.View;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.mvp.ui.activity.ModifyPasswordActivity;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.car.videoclaim.mvp.ui.fragment.Settings2Fragment;
import com.car.videoclaim.release.R;
import com.car.videoclaim.service.SocketService;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7 the settings tab of home, J18 the upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static StubServer server;
    /**
     * Keeps every home opened by home, so that closeHomes destroys all of them.
     */
    final List<ActivityController<NewMainActivity>> homes = new ArrayList<>();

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
    public void closeHomes() {
        homes.forEach(ActivityController::destroy);
    }

    private NewMainActivity home(boolean login) {
        if (login) Stub.login("surveyor1", "123456");
        // Without login, the activity is built directly. The interval test uses this path because
        // it logs in by itself and presets the timestamp before each home opens.
        homes.add(login ? Stub.openHome() : Robolectric.buildActivity(NewMainActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    private static Settings2Fragment settingsTab(NewMainActivity home) {
        // The settings tab is the third fragment, and its view must exist before its fields are
        // read.
        Stub.waitFor(() -> home.fragments.size() == 3 && home.fragments.get(2).getView() != null);
        return (Settings2Fragment) home.fragments.get(2);
    }

    @Test
    public void settingsTabShowsUserOpensPasswordAndLogsOut() {
        NewMainActivity home = home(true);
        Settings2Fragment settings = settingsTab(home);
        assertEquals("张三", settings.mTvName.getText().toString());
        assertEquals("13800000001", settings.mTvPhone.getText().toString());
        assertEquals("当前版本：正式版  1.0", settings.mTvVersion.getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        settings.mLlModifyPwd.performClick();
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.getView().findViewById(R.id.btn_exit).performClick();
        Stub.clickInDialog("确定退出该账号？", "确定");
        // Logging out finishes the home screen, starts LoginActivity and stops the socket service,
        // as the next assertions check.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(ServiceManager.isLogin());
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void upgradeCheckedFromHomeAndByHandFindsNoneOffline() {
        NewMainActivity home = home(true);
        // Opening home queues message 0 on upgradeHandler.
        assertTrue(home.upgradeHandler.hasMessages(0));
        Settings2Fragment settings = settingsTab(home);
        // One second of main-looper time lets the queued check run. Offline it finds no version,
        // so the timestamp stays 0 and the new-version mark stays hidden.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, ServiceManager.getLocalDataManager().getCheckUpgradeTimestamp());
        assertEquals(View.GONE, settings.mTvNewVersion.getVisibility());
        settings.mLlUpdate.performClick();
        assertEquals("当前已是最新版本！", Stub.toast());
    }

    @Test
    public void homeChecksForUpgradesAtMostEveryTwoHours() {
        Stub.login("surveyor1", "123456");
        long now = System.currentTimeMillis();
        // 110 minutes is under the 120 of two hours, so no check is queued. With 130 minutes, a
        // check is queued.
        ServiceManager.getLocalDataManager().saveCheckUpgradeTimestamp(now - TimeUnit.MINUTES.toMillis(110));
        assertFalse(home(false).upgradeHandler.hasMessages(0));
        ServiceManager.getLocalDataManager().saveCheckUpgradeTimestamp(now - TimeUnit.MINUTES.toMillis(130));
        assertTrue(home(false).upgradeHandler.hasMessages(0));
    }
}

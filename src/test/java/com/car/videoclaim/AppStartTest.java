/*
 * Resolves the launcher intent and HelpService through Robolectric's package manager, which reads
 * the app manifest. It checks that the launcher activity is LoginActivity and that the service
 * resolves.
 */
package com.car.videoclaim;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.car.videoclaim.mvp.ui.activity.LoginActivity;
import com.car.videoclaim.service.HelpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J1: the application starts from the manifest and the launcher is the login screen; J24: HelpService is declared. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherIsLoginAndHelpServiceIsDeclared() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits matches to this app, so a launcher activity from another package can't
        // answer.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);
        // resolveService gives null when no manifest entry matches the intent's component.
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, HelpService.class), 0));
    }
}

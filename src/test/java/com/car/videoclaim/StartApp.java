/*
 * Renders the app's first screen, and optionally the one after login, to PNG files using
 * Robolectric's native graphics. The activity is found through the manifest's launcher intent
 * rather than named, so the run follows whatever the manifest declares.
 */
package com.car.videoclaim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.car.videoclaim.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric creates AppApplication from the manifest, the launcher activity
 * resolved from the MAIN/LAUNCHER intent starts against the stub server, and its screen is saved as
 * target/start.png. With -Dlogin=account:password it then logs in and saves the next screen as target/home.png.
 * Not part of the test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = Stub.start();
        // setPackage limits resolution to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The intent gets the resolved class name, so the activity receives the same intent a
        // launcher would send.
        Activity first = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        shot(first, "target/start.png");
        String login = System.getProperty("login");
        // Logging in is attempted only when the first screen is the login screen; otherwise only
        // start.png is written.
        if (login != null && first instanceof LoginActivity) {
            // The limit of 2 keeps any further colons in the password: "a:b:c" gives account "a"
            // and password "b:c".
            String[] parts = login.split(":", 2);
            Stub.login(parts[0], parts[1]);
            // A successful login leaves its next activity in the application's started-activity
            // queue. Robolectric does not launch it, so it is built here by hand.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Stub.waitFor(() -> true);
            // Idle, give background loads a second to answer, then idle again so their main-thread
            // callbacks run before the screenshot.
            Thread.sleep(1000);
            Stub.waitFor(() -> true);
            shot(home, "target/home.png");
        }
        server.stop();
    }

    private static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that was never laid out has zero size, and createBitmap rejects zero dimensions,
        // hence at least 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file + " (" + activity.getClass().getSimpleName() + ")");
    }
}

/*
 * Shared helpers for the Robolectric tests: starting the stub server and pointing the app at it,
 * resetting static state between tests, driving the main looper until an asynchronous condition
 * holds, and finding text in toasts and dialogs. waitFor is the core. login, quiet and
 * clickInDialog all loop through it, so they share its 10 s limit and its main-looper idling.
 * waitFor(() -> true) is used throughout simply to flush the main looper once. Dialog and toast
 * lookups work by the text shown, not by view ids.
 */
package com.car.videoclaim;

import android.os.Looper;

import com.car.videoclaim.manger.ServiceManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test support: the stand-in claims server for a test class, and waiting for the app's answers. */
public final class Stub {
    private Stub() {}

    /** Starts the stub server on a free loopback port and points the app's setting at it. */
    public static StubServer start() throws Exception {
        // Port 0 lets the system pick a free port; getPort() later gives the real one for
        // restarts.
        StubServer server = StubServer.start(0);
        System.setProperty("videoclaim.server", server.getBaseUrl() + "/");
        return server;
    }

    /**
     * Robolectric makes a new application for each test, but the app's statics outlive it: the store, the
     * socket and its service's flag, and EventBus's default bus, whose main-thread poster waits forever when an
     * event that an earlier test posted from another thread was still queued as that test ended.
     */
    public static void freshStatics() {
        ServiceManager.mLocalDataManager = null;
        com.car.videoclaim.service.SocketService.running = false;
        // The old socket is kept in a local before the static is cleared, so it can still be
        // closed.
        com.car.videoclaim.server.MyWSClient socket = com.car.videoclaim.server.MyWSClient.instance;
        com.car.videoclaim.server.MyWSClient.instance = null;
        com.car.videoclaim.server.MyWSClient.sUri = null;
        try {
            // Closed only if it is still open. closeBlocking waits for the close to finish, so the
            // old connection cannot deliver into the next test.
            if (socket != null && socket.isOpen()) socket.closeBlocking();
            // EventBus holds its default bus in a private static field. Nulling that field makes
            // the next getDefault() build a new bus, without the earlier subscribers or queued
            // events.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's own API client, as its presenters get it. */
    public static com.car.videoclaim.server.ApiService api() {
        // Goes through ServiceFactory's singleton, the same object whose client quiet() inspects.
        return com.car.videoclaim.server.retrofit.factory.ServiceFactory.getInstance().createService(com.car.videoclaim.server.ApiService.class);
    }

    /**
     * Stops the server while the app makes these calls, waits until each has failed, then starts it again on
     * its port (back to its seed data; tokens hold) and returns it.
     */
    public static StubServer whileDown(StubServer server, Runnable calls) throws java.io.IOException {
        // The port is taken before stop, so the restarted server listens where the app already
        // points.
        int port = server.getPort();
        server.stop();
        calls.run();
        // Returns once no call has run for 300 ms, meaning each call has failed and its callback
        // has been handled.
        quiet();
        return StubServer.start(port);
    }

    /** What the app's event subscribers throw from now on (EventBus catches it and posts a SubscriberExceptionEvent). */
    public static List<Throwable> subscriberFailures() {
        // A new log is registered on each call, so it collects only failures from then on. The
        // returned list is the log's own and grows as failures arrive.
        FailureLog log = new FailureLog();
        org.greenrobot.eventbus.EventBus.getDefault().register(log);
        return log.failures;
    }

    public static final class FailureLog {
        final List<Throwable> failures = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(org.greenrobot.eventbus.SubscriberExceptionEvent event) {
            failures.add(event.throwable);
        }
    }

    /** Waits until the app's HTTP calls have been answered and handled, with none started for 300 ms. */
    public static void quiet() {
        okhttp3.Dispatcher calls;
        try {
            // client is private in ServiceFactory; it is read by reflection to reach its OkHttp
            // dispatcher.
            java.lang.reflect.Field client = com.car.videoclaim.server.retrofit.factory.ServiceFactory.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(com.car.videoclaim.server.retrofit.factory.ServiceFactory.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // An array so the lambda can update it. Example: a call running from 0 to 500 ms keeps
        // resetting idleSince, so the condition first holds at about 800 ms.
        long[] idleSince = {System.currentTimeMillis()};
        waitFor(() -> {
            if (calls.runningCallsCount() > 0) idleSince[0] = System.currentTimeMillis();
            return System.currentTimeMillis() - idleSince[0] > 300;
        });
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 10 s deadline. An AssertionError makes a hang show as a test failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Robolectric's main looper runs posted tasks only when the test idles it. Replies
            // from other threads post their callbacks there.
            ShadowLooper.idleMainLooper();
            // The sleep gives the app's background threads time to finish.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One last idle after the condition holds, so tasks posted in the meantime also run.
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast: ToastUtils' (a view of its own) or Toast.makeText's. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        String text = toast == null ? null : text(toast.getView());
        CharSequence made = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // The text found in the toast's own view wins. Only when none is found does the
        // Toast.makeText text apply. A toast with neither gives null.
        return text != null || made == null ? text : made.toString();
    }

    private static String text(android.view.View view) {
        // Depth-first: the first TextView wins, even an empty one, which gives "" rather than
        // searching on.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = text(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Fills in the login screen and taps its button. */
    public static com.car.videoclaim.mvp.ui.activity.LoginActivity submit(String account, String password) {
        com.car.videoclaim.mvp.ui.activity.LoginActivity activity =
                org.robolectric.Robolectric.buildActivity(com.car.videoclaim.mvp.ui.activity.LoginActivity.class).setup().get();
        // The fields are read directly, so their visibility lets the test package reach them.
        activity.mEtAccount.setText(account);
        activity.mEtPassword.setText(password);
        // The click handler runs synchronously, but the login request answers later, which login()
        // waits for.
        activity.mBtnLogin.performClick();
        return activity;
    }

    /** Logs in through the app's own login call and waits until the session is stored. */
    public static void login(String account, String password) {
        submit(account, password);
        // The condition holds once the app has stored the session.
        waitFor(ServiceManager::isLogin);
    }

    /** Opens home from the intent the login screen started it with. */
    public static org.robolectric.android.controller.ActivityController<com.car.videoclaim.mvp.ui.activity.NewMainActivity> openHome() {
        // Takes the intent that logging in left in the application's queue. Call it only after a
        // login whose screen started home; otherwise there is no intent to build from.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return org.robolectric.Robolectric.buildActivity(com.car.videoclaim.mvp.ui.activity.NewMainActivity.class, next).setup();
    }

    /** Waits for a shown dialog with the message, then clicks its button with that label. */
    public static void clickInDialog(String message, String button) {
        // An array so the lambda can hand back the root of the matching dialog.
        android.view.View[] root = new android.view.View[1];
        waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (d.isShowing() && find(root[0] = d.getWindow().getDecorView(), message) != null) return true;
            return false;
        });
        find(root[0], button).performClick();
        // Runs whatever the click posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the button with this text in the latest dialog (the SmartShow dialogs' buttons have no ids). */
    public static void clickInDialog(String text) {
        // No waiting: the caller must already have shown the dialog.
        android.view.View button = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no " + text + " in the dialog");
        button.performClick();
        waitFor(() -> true);
    }

    /** Stores a location fix as the home screen's location listener does (photo uploads and reports need one). */
    public static void locate() {
        com.car.videoclaim.entity.LocationBean location = new com.car.videoclaim.entity.LocationBean();
        location.setLatitude("22.54");
        location.setLongitude("114.05");
        location.setHappenAddress("深圳市福田区");
        // Saved through the same local data manager the app reads from.
        ServiceManager.getLocalDataManager().saveLocationBean(location);
    }

    static android.view.View find(android.view.View view, String text) {
        // contentEquals compares characters, so styled CharSequence text matches too. The match is
        // exact and depth-first, and the first hit is returned.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}

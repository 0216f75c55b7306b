/*
 * These tests drive the home screen, its report lists, search, location and video entry under
 * Robolectric, against a stub server that is started once for the class. Before each test, setUp
 * resets the static state, empties the geocoder answer, grants all six permissions and logs in.
 * Every activity a test starts is kept in screens, and tearDown winds each one down along with any
 * socket service. Helpers fake the device side: network type, a GPS fix and its address, pushed
 * count messages, drags, scrolls and back presses. Each test then checks the views, started
 * intents, toasts and dialogs that the app produces in response.
 */
package com.car.videoclaim;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.car.videoclaim.adapter.HomeAdapter;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.ReportInfoBundleData;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.entity.http.resp.ListReportResp.ListReportBean;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.car.videoclaim.mvp.ui.activity.RecordDetailActivity;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;
import com.car.videoclaim.mvp.ui.activity.SearchActivity;
import com.car.videoclaim.mvp.ui.activity.VideoWaitingActivity;
import com.car.videoclaim.mvp.ui.fragment.CarInsuranceFragment;
import com.car.videoclaim.mvp.ui.fragment.HomeFragment;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsurance2Fragment;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsuranceFragment;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3–J6, J8, J19, J20, J22: home and its parts after a login against the stub server, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTest.DeviceGeocoder.class)
public class HomeTest {
    /**
     * These are the permissions setUp grants before every test. videoButtonGatesInOrder passes the
     * same array as the requested set when it answers the permission request with a denial.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * All tests in the class share this server. Stub.whileDown returns the server to use after an
     * outage, and the tests store that result here, so stopServer stops whichever instance is
     * current.
     */
    static StubServer server;
    /**
     * Holds every controller that start() builds. tearDown pauses, stops and destroys each one in
     * start order. j19 removes and destroys its first screen itself partway through the test.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Only runSocketService sets this, so it stays null in tests that never run the service. That
     * is why tearDown checks it before destroying.
     */
    ServiceController<SocketService> socket;
    Application app;

    /** The device's geocoder (each Geocoder's shadow is its own): the address it gives for any position. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * The field is static because Robolectric creates the shadow instances, so tests can only
         * reach the answer here. setUp resets it to an empty list, and device(..., true) replaces
         * it with a single address.
         */
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates and max are ignored, so every lookup in a test returns the same
            // list.
            return answer;
        }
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
        // Statics are reset before the permissions are granted and the login happens. This way the
        // new session starts from fresh state and not from whatever the previous test left behind.
        Stub.freshStatics();
        DeviceGeocoder.answer = new ArrayList<>();
        app = RuntimeEnvironment.getApplication();
        // Everything is granted up front. Only a test that denies a permission itself reaches the
        // path where permissions are refused.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Stub.login("surveyor1", "123456");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        if (socket != null) socket.destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the whole create-to-resume lifecycle, so the returned activity is already
        // showing.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    private NewMainActivity home() {
        NewMainActivity home = start(NewMainActivity.class, new Intent(app, NewMainActivity.class));
        // Waits until tabTitles is set, so callers can read tabs and fragments without racing the
        // home screen's loading.
        Stub.waitFor(() -> home.tabTitles != null);
        return home;
    }

    private static HomeFragment list(CarInsuranceFragment car, int tab) {
        // The tab is selected before the wait. The wait passes only once that tab's list holds at
        // least one row, so a tab whose list stays empty never satisfies it.
        car.mTabLayout.getTabAt(tab).select();
        HomeFragment list = (HomeFragment) car.fragments.get(tab);
        Stub.waitFor(() -> list.adapter.getItemCount() > 0);
        return list;
    }

    /** Connected by Wi-Fi or 2G; with a GPS position whose address the geocoder gives. */
    private void device(boolean wifi, boolean located) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always reported as connected. Only its type changes, between TYPE_WIFI
        // and TYPE_MOBILE.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 1, true, NetworkInfo.State.CONNECTED));
        // Without a position, no last known location is set and the geocoder keeps the empty list
        // from setUp.
        if (!located) return;
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.95);
        // The fix is stamped with the current time, not zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This fix becomes the last known GPS location. The geocoder answer set next supplies the
        // address that j19 expects to be stored with it.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "广东省深圳市南山区科技园");
        DeviceGeocoder.answer = Collections.singletonList(address);
    }

    /** A 20018 counts message as the server pushes it, through MyWSClient's own handling. */
    private void counts(int total, int survey, int risk) {
        MyWSClient.setUri(server.getBaseUrl().replace("http", "ws") + "/");
        // counts(7, 0, 0) builds
        // {"code":"20018","data":{"reportTotal":7,"reportSurveyNum":0,"reportRiskSurveyNum":0}}.
        // The message goes straight into onMessage, so no open connection is needed.
        MyWSClient.getInstance().onMessage("{\"code\":\"20018\",\"data\":{\"reportTotal\":" + total
                + ",\"reportSurveyNum\":" + survey + ",\"reportRiskSurveyNum\":" + risk + "}}");
        // The condition is always true, so this call runs only for whatever Stub.waitFor does
        // besides testing it.
        Stub.waitFor(() -> true);
    }

    /** Runs the socket service the app asked Android for, and waits until it is connected. */
    private void runSocketService() {
        // This pops the oldest start request not yet taken. Tests that expect a new one call
        // forgetStartedServices first, so that an earlier request is not mistaken for it.
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), asked.getComponent().getClassName());
        // Only create() is run on the service. The wait then passes once the client reports that
        // it is open.
        socket = Robolectric.buildService(SocketService.class, asked).create();
        Stub.waitFor(() -> MyWSClient.getInstance().isOpen());
    }

    /**
     * Drains the queue of started services. The loop body is empty because each call removes one
     * entry.
     */
    private void forgetStartedServices() {
        while (shadowOf(app).getNextStartedService() != null) ;
    }

    private Intent started(Class<?> type) {
        // A one-element array lets the lambda hand back its result.
        Intent[] found = new Intent[1];
        Stub.waitFor(() -> {
            // Each round drains every started activity and keeps the last one that matches.
            // Intents that do not match, or that have no component, are thrown away and are never
            // seen by later calls.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Only the latest dialog is checked. Another dialog that is still showing underneath it does
     * not count.
     */
    private static boolean dialogSays(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && Stub.find(d.getWindow().getDecorView(), message) != null;
    }

    /** The buttons take one tap a second. */
    private static void aSecondLater() {
        // The sleep is 1100 ms, just over the one-second limit. An interrupt is rethrown
        // unchecked, so callers need no throws clause.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** Scrolls the list from its top to its end, where the refresh layout loads more. */
    private static void more(HomeFragment list) {
        // The list is scrolled to the top first, so the next scroll is a real move to the end even
        // if the list was already there. scrollBy stops at the list's bounds.
        list.mRecyclerView.scrollBy(0, -100000);
        list.mRecyclerView.scrollBy(0, 100000);
        Stub.waitFor(() -> true);
    }

    /** Drags the list down from its top and lets go. */
    private static void pull(HomeFragment list) {
        list.mRecyclerView.scrollBy(0, -100000);
        // The gesture goes down at y=10, moves through 40, 400 and 800, and is released at 800.
        // The event time is i milliseconds and x stays at 50.
        float[] ys = {10, 40, 400, 800, 800};
        for (int i = 0; i < ys.length; i++)
            list.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 50, ys[i], 0));
    }

    private static void back(Activity a) {
        // Only the key-down event is sent, which is what each back press in j3 needs.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j3HomeTabsPendingBadgeAndDoubleBackToExit() {
        NewMainActivity home = home();
        assertEquals(Arrays.asList("车险", "非车险", "设置"), home.tabTitles);
        assertEquals(3, home.mMainTabLayout.getTabCount());
        // The badge starts at the count the server reports, before any push arrives.
        Stub.waitFor(() -> "2".equals(home.msgNumberView.getText().toString()));
        assertEquals(View.VISIBLE, home.msgNumberView.getVisibility());
        counts(7, 0, 0);
        // A pushed total replaces the badge count.
        assertEquals("7", home.msgNumberView.getText().toString());
        counts(0, 0, 0);
        // A total of zero hides the badge entirely, rather than showing 0.
        assertEquals(View.GONE, home.msgNumberView.getVisibility());

        back(home);
        // The first back press only shows the toast.
        assertEquals("再按一次退出程序", Stub.toast());
        // Moving the clock forward 2100 ms closes the exit window. The next press therefore counts
        // as a first press again and does not finish the activity.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(home);
        assertFalse(home.isFinishing());
        // A second press inside the window finishes the home activity.
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void j4CarTabSubTabsSearchAndVideoButton() {
        device(true, true);
        CarInsuranceFragment car = (CarInsuranceFragment) home().fragments.get(0);
        assertEquals(8, car.mTabLayout.getTabCount());
        assertEquals("待处理", car.mTabLayout.getTabAt(1).getText().toString());
        // The sub-tab at index 1 is the pending one, and its list fragment is created with status
        // "5".
        assertEquals("5", ((HomeFragment) car.fragments.get(1)).getArguments().getString("status"));

        car.mRlSearch.performClick();
        // The search screen receives the user's code, F001.
        assertEquals("F001", started(SearchActivity.class).getStringExtra("insurance_code"));

        // Before tapping video, the test connects the socket and waits for the fragment to hold a
        // location.
        runSocketService();
        Stub.waitFor(() -> car.location != null);
        car.mIvVideo.performClick();
        Intent record = started(RecordInfoActivity.class);
        assertTrue(record.getBooleanExtra("is_video", false));
        assertEquals("F001", record.getStringExtra("insurance_code"));
    }

    @Test
    public void j5ListsByStatusRefreshAndOpenTheDetail() {
        CarInsuranceFragment car = (CarInsuranceFragment) home().fragments.get(0);
        // Walks tabs 7 down to 1. Tab 0 is skipped, and every row on each tab must carry that
        // fragment's status.
        for (int tab = 7; tab > 0; tab--) {
            HomeFragment list = list(car, tab);
            for (ListReportBean r : list.adapter.getData()) assertEquals(list.status, r.getStatus());
        }
        HomeFragment pending = list(car, 1);
        // The first page shows 10 rows and one load-more reaches 12. A pull-to-refresh, an
        // order-created event and a count push each bring the list back to its first 10 rows.
        assertEquals(10, pending.adapter.getItemCount());
        more(pending);
        Stub.waitFor(() -> pending.adapter.getItemCount() == 12);
        pull(pending);
        Stub.waitFor(() -> pending.adapter.getItemCount() == 10);
        more(pending);
        Stub.waitFor(() -> pending.adapter.getItemCount() == 12);
        EventBus.getDefault().post(new OrderRefreshEvent("1001", false, OrderRefreshEvent.TYPE_CREATE));
        Stub.waitFor(() -> pending.adapter.getItemCount() == 10);
        more(pending);
        Stub.waitFor(() -> pending.adapter.getItemCount() == 12);
        counts(2, 1, 1);
        Stub.waitFor(() -> pending.adapter.getItemCount() == 10);

        // Scrolling to the top makes child 0 the first row, which is the one compared below.
        pending.mRecyclerView.scrollBy(0, -100000);
        Stub.waitFor(() -> pending.mRecyclerView.getChildCount() > 0);
        pending.mRecyclerView.getChildAt(0).performClick();
        // The started intent is passed to start(), so the detail screen actually runs with the
        // extras the list put into it.
        RecordDetailActivity detail = start(RecordDetailActivity.class, started(RecordDetailActivity.class));
        ListReportBean first = pending.adapter.getData().get(0);
        assertEquals(first.getReportId(), detail.reportId);
        assertEquals(first.getPlateNo(), detail.plateNo);
        assertEquals(first.getMobilePhone(), detail.phone);
        assertEquals(first.getReportNo(), detail.mTvReportNo.getText().toString());
        assertEquals("F001", detail.insuranceCode);
    }

    @Test
    public void j6NonCarSubTabsCountsAndRedDots() {
        NotCarInsuranceFragment nonCar = (NotCarInsuranceFragment) home().fragments.get(1);
        Stub.waitFor(() -> nonCar.fragments.size() == 2);
        assertEquals(Arrays.asList("查勘", "风勘"), nonCar.tabTitles);
        NotCarInsurance2Fragment survey = (NotCarInsurance2Fragment) nonCar.fragments.get(0);
        NotCarInsurance2Fragment risk = (NotCarInsurance2Fragment) nonCar.fragments.get(1);
        Stub.waitFor(() -> survey.mTabLayout != null && risk.mTabLayout != null);
        assertEquals(8, survey.mTabLayout.getTabCount());
        // The pending tab of the risk fragment carries the code Z0022.
        assertEquals("Z0022", ((HomeFragment) risk.fragments.get(1)).getArguments().getString("insurance_code"));
        // One pending report under each code: the count turns each to its 待处理 tab.
        Stub.waitFor(() -> survey.mViewPager.getCurrentItem() == 1 && risk.mViewPager.getCurrentItem() == 1);

        // With counts(2, 0, 2) the survey count is 0, so its dot is hidden, and the risk count is
        // 2, so its dot shows. The second push reverses both.
        counts(2, 0, 2);
        assertEquals(View.GONE, survey.redDotView.getVisibility());
        assertEquals(View.VISIBLE, risk.redDotView.getVisibility());
        counts(1, 1, 0);
        assertEquals(View.VISIBLE, survey.redDotView.getVisibility());
        assertEquals(View.GONE, risk.redDotView.getVisibility());
    }

    @Test
    public void j8SearchByPlateOrReportNumberClearAndClose() {
        SearchActivity search = start(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("insurance_code", "F001"));
        search.mEtContent.setText("21015");
        // The clear button appears as soon as the field holds text.
        assertEquals(View.VISIBLE, search.mFlDelete.getVisibility());
        search.mEtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.waitFor(() -> search.adapter.getItemCount() == 1);
        assertEquals("粤B21015", search.adapter.getData().get(0).getPlateNo());
        search.mFlDelete.performClick();
        assertEquals("", search.mEtContent.getText().toString());
        assertEquals(View.GONE, search.mFlDelete.getVisibility());
        // The condition is always true, so this call runs only for whatever Stub.waitFor does
        // besides testing it.
        Stub.waitFor(() -> true);
        search.findViewById(R.id.tv_close).performClick();
        assertTrue(search.isFinishing());

        // Under Z0021 the search matches on report number. The query 1024 finds BA202403061024.
        SearchActivity byNumber = start(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("insurance_code", "Z0021"));
        byNumber.mEtContent.setText("1024");
        byNumber.mEtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.waitFor(() -> byNumber.adapter.getItemCount() == 1);
        assertEquals("BA202403061024", byNumber.adapter.getData().get(0).getReportNo());
        byNumber.mEtContent.setText("9999");
        byNumber.mEtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.waitFor(() -> byNumber.adapter.getItemCount() == 0);
        // A search with no matches shows the empty-content view.
        assertEquals(View.VISIBLE, byNumber.mRlContentStatus.getVisibility());
    }

    @Test
    public void j19LocationIsStoredWithItsAddress() {
        device(false, true);
        home();
        Stub.waitFor(() -> ServiceManager.getLocation() != null);
        LocationBean stored = ServiceManager.getLocation();
        // The stored latitude and longitude are strings made from the fix's doubles.
        assertEquals("22.54", stored.getLatitude());
        assertEquals("113.95", stored.getLongitude());
        assertEquals("广东省深圳市南山区科技园", stored.getHappenAddress());

        // The home screen is destroyed and the stored location is cleared. Ten idle minutes
        // afterwards, nothing has stored a location again.
        screens.remove(0).pause().stop().destroy();
        ServiceManager.getLocalDataManager().saveLocationBean(null);
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertNull(ServiceManager.getLocation());
    }

    @Test
    public void j20UserInfoIsRefreshedAtHomeStart() {
        UserInfoBean stale = ServiceManager.getUserInfo();
        // The stale name and flag are saved before home starts. The waits that follow show that
        // home replaces them with the server's values.
        stale.staffUserName = "旧名字";
        stale.videoFlag = "0";
        ServiceManager.getLocalDataManager().saveUserInfoBean(stale);
        home();
        Stub.waitFor(() -> "张三".equals(ServiceManager.getUserInfo().staffUserName));
        assertEquals("1", ServiceManager.getUserInfo().videoFlag);
    }

    @Test
    public void j22NetworkChangeRestartsTheSocket() {
        // Every media source the video waiting screen's player opens is given empty media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ReportInfoBundleData report = new ReportInfoBundleData();
        report.setReportId("1013");
        start(VideoWaitingActivity.class, new Intent(app, VideoWaitingActivity.class)
                .putExtra(RecordInfoActivity.reportBundleKey, report).putExtra("insurance_code", "F001"));
        // Earlier service starts are dropped, so runSocketService can only see the start caused by
        // the network change.
        forgetStartedServices();
        device(true, false);
        // The socket must restart after a connectivity change broadcast on Wi-Fi, even with no
        // location.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Stub.waitFor(() -> true);
        runSocketService();
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        HomeFragment all = list((CarInsuranceFragment) home().fragments.get(0), 0);
        SearchActivity search = start(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("insurance_code", "F001"));
        search.mEtContent.setText("粤B");
        search.mEtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.waitFor(() -> search.adapter.getItemCount() == 10);
        // Both load-mores are requested while the server is down. When they are asked for again
        // afterwards, both lists reach 20 rows, so the failed page was not counted as loaded.
        server = Stub.whileDown(server, () -> {
            more(all);
            search.onLoadMore(search.mRefreshLayout);
        });
        more(all);
        search.onLoadMore(search.mRefreshLayout);
        Stub.waitFor(() -> all.adapter.getItemCount() == 20 && search.adapter.getItemCount() == 20);
    }

    @Test
    public void pagesOfTenUntilTheLastPage() {
        HomeFragment all = list((CarInsuranceFragment) home().fragments.get(0), 0);
        assertEquals(10, all.adapter.getItemCount());
        more(all);
        // The stub holds 22 rows, so the pages fill to 10, 20 and then 22.
        Stub.waitFor(() -> all.adapter.getItemCount() == 20);
        more(all);
        Stub.waitFor(() -> all.adapter.getItemCount() == 22);
        more(all);
        // Once the last page is loaded, a further load-more changes neither pageIndex nor the row
        // count.
        assertEquals(3, all.pageIndex);
        assertEquals(22, all.adapter.getItemCount());
    }

    @Test
    public void videoButtonGatesInOrder() {
        device(false, true);
        NewMainActivity home = home();
        CarInsuranceFragment car = (CarInsuranceFragment) home.fragments.get(0);
        Stub.waitFor(() -> car.location != null);
        forgetStartedServices();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network info is kept so it can be restored after the no-network check.
        NetworkInfo mobile = cm.getActiveNetworkInfo();
        // With no active network, the button gives only the no-network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        car.mIvVideo.performClick();
        assertEquals("网络未连接,请检查网络！", Stub.toast());

        shadowOf(cm).setActiveNetworkInfo(mobile);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        aSecondLater();
        car.mIvVideo.performClick();
        Stub.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("RxPermissions") != null);
        ((RxPermissions.RequestFragment) home.getSupportFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, PERMISSIONS, new int[]{-1});
        Stub.waitFor(() -> "未授权权限，部分功能不能使用".equals(Stub.toast()));

        shadowOf(app).grantPermissions(PERMISSIONS);
        aSecondLater();
        car.mIvVideo.performClick();
        // With permissions granted but no socket service running, the button shows the
        // reconnecting dialog instead of opening the form.
        Stub.waitFor(() -> dialogSays("网络断开，正在重连中..."));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // A disconnected status message must not open the form while the dialog is showing.
        EventBus.getDefault().post(new SocketStatusMessage(false));
        Stub.waitFor(() -> true);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        runSocketService();
        // Once the socket connects, the mobile network brings up the weak-signal question. The
        // form opens only after 继续 is clicked.
        Stub.waitFor(() -> dialogSays("当前信号较差，可能影响视频通话，是否继续？"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        Stub.clickInDialog("继续");
        Intent form = started(RecordInfoActivity.class);
        assertTrue(form.getBooleanExtra("is_video", false));
        assertEquals("F001", form.getStringExtra("insurance_code"));

        aSecondLater();
        // A second tap with the socket already open skips straight to the weak-signal question,
        // because the network is still mobile.
        car.mIvVideo.performClick();
        Stub.waitFor(() -> dialogSays("当前信号较差，可能影响视频通话，是否继续？"));
        Stub.clickInDialog("继续");
        assertTrue(started(RecordInfoActivity.class).getBooleanExtra("is_video", false));
    }

    @Test
    public void flagsDisableButtonsAndPhotoWaitsForALocation() {
        ServiceManager.logout();
        Stub.login("surveyor2", "abc123");
        CarInsuranceFragment car = (CarInsuranceFragment) home().fragments.get(0);
        // This user's video button is disabled and only toasts. The camera button still works.
        car.mIvVideo.performClick();
        assertEquals("该功能已禁止", Stub.toast());

        device(false, true);
        car.mIvCamera.performClick();
        // The photo path shows the location-waiting dialog first and then opens the form with
        // is_video false.
        assertTrue(dialogSays("获取定位中..."));
        Intent record = started(RecordInfoActivity.class);
        assertFalse(record.getBooleanExtra("is_video", true));
        assertEquals("F001", record.getStringExtra("insurance_code"));
    }

    @Test
    public void countsReachAUserWithoutTheNonCarTabWithoutFailing() {
        // The failures list is captured before the second login. The pushed count must reach a
        // home screen without the non-car tab and leave that list empty.
        List<Throwable> failures = Stub.subscriberFailures();
        ServiceManager.logout();
        Stub.login("surveyor2", "abc123");
        NewMainActivity home = home();
        counts(3, 0, 0);
        assertEquals(Arrays.asList("车险", "设置"), home.tabTitles);
        assertEquals(Collections.emptyList(), failures);
    }

    @Test
    public void nonCarCodesBeyondTheKnownTwoGetTitledTabs() throws Exception {
        NewMainActivity home = home();
        NotCarInsuranceFragment nonCar = NotCarInsuranceFragment.newInstance(2, "F002");
        // the tab's own request for its codes fails, the test hands it them
        server = Stub.whileDown(server, () -> home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nonCar).commitNow());
        List<UserPermissionResp> codes = new ArrayList<>();
        for (String code : new String[]{"Z0021", "Z0023", "Z0022"}) {
            codes.add(new UserPermissionResp());
            codes.get(codes.size() - 1).setInsuranceCode(code);
            codes.get(codes.size() - 1).setInsuranceName("意外险");
        }
        nonCar.loadNotCarInsuranceType(codes);
        // Tabs follow the order of the code list. Z0021 and Z0022 take their fixed titles, and
        // Z0023 keeps the insurance name it was given.
        assertEquals(Arrays.asList("查勘", "意外险", "风勘"), nonCar.tabTitles);
        assertEquals("意外险", nonCar.mTabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void statusLabelsAndPlateOrReportNumber() {
        // Each pair maps a status to its label. Status "2" shows an empty label.
        String[][] cases = {{"5", "待处理"}, {"1", "待接收"}, {"6", "未接通"}, {"3", "查勘中"}, {"4", "已查勘"},
                {"9", "暂存"}, {"10", "转线下"}, {"2", ""}};
        // A themed context lets the row layout inflate its styled views.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        for (String type : new String[]{"F001", "Z0021"}) {
            List<ListReportBean> rows = new ArrayList<>();
            for (String[] c : cases) {
                ListReportBean r = new ListReportBean();
                r.status = c[0];
                r.plateNo = "粤B12345";
                r.reportNo = "BA1";
                rows.add(r);
            }
            HomeAdapter adapter = new HomeAdapter(rows, type);
            for (int i = 0; i < cases.length; i++) {
                BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(themed), 0);
                adapter.onBindViewHolder(row, i);
                assertEquals(cases[i][1], ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());
                // Rows under F001 show the plate number, and rows under any other code show the
                // report number.
                assertEquals(type.equals("F001") ? "粤B12345" : "BA1",
                        ((TextView) row.itemView.findViewById(R.id.tv_plate_number)).getText().toString());
            }
        }
    }
}

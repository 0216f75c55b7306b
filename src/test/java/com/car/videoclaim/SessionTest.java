/*
 * Checks the login call made through LoginModel and how HttpResultSubscriber routes the server's
 * session and failure codes. It uses the stub server and this test instance, registered on the
 * static EventBus for each test, to record the events that are posted. Result notes which callback
 * fired and sets done, call subscribes one, and login waits for done. The first test walks three
 * codes in order: 30001 goes to the coded callback, 20001 after a second login posts 500 and logs
 * out, and an expired token posts 1003 while the session stays. The second test checks that the
 * default OkHttp client answers a repeated GET from its cache.
 */
package com.car.videoclaim;

import com.car.videoclaim.entity.http.req.UploadVideoImagesReq;
import com.car.videoclaim.entity.http.resp.LoginResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.mvp.model.LoginModel;
import com.car.videoclaim.server.OkHttpProvider;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.MD5Encoder;
import com.car.videoclaim.utils.ObserverUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The log-in call (LoginModel) and J16: HttpResultSubscriber's routing of the server's failure codes. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    static StubServer server;
    /**
     * onEvent fills this list. The tests wait on its size before reading from it.
     */
    final List<Event<?>> events = new ArrayList<>();

    /** Records what HttpResultSubscriber hands on. */
    static class Result<T> extends HttpResultSubscriber<T> {
        /**
         * Each callback sets done after storing its value, so a wait on done sees which callback
         * fired.
         */
        T ok;
        String failure;
        int code;
        String codedFailure;
        boolean done;

        @Override public void onSuccess(T response) { ok = response; done = true; }
        @Override public void onFailure(String msg) { failure = msg; done = true; }
        @Override public void onFailure(int code, String err) { this.code = code; codedFailure = err; done = true; }
    }

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event);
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
        Stub.freshStatics();
        // Registered for each test and unregistered in tearDown, so no earlier instance keeps
        // getting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Subscribes; 10002 and 20001 call back nothing, so the caller waits for what it expects. */
    @SuppressWarnings("unchecked")
    private static <T> Result<T> call(Observable<?> observable) {
        Result<T> result = new Result<>();
        ((Observable<T>) observable).subscribe(result);
        return result;
    }

    private static Result<BaseResponse<LoginResp>> login(String password, String device) {
        // The password is sent MD5-encoded, and the device name is what tells the two logins
        // apart.
        Result<BaseResponse<LoginResp>> result = call(new LoginModel(null).login("surveyor1", MD5Encoder.encode(password), device));
        Stub.waitFor(() -> result.done);
        return result;
    }

    @Test
    public void sessionCodesAreRoutedAsTheSubscriberSetsOut() {
        // The token is stored so that the calls that follow are made in this session.
        ServiceManager.getLocalDataManager().saveToken(login("123456", "devA").ok.getData().getUserToken());
        // 30001 (the video call has ended) reaches the coded onFailure only.
        Result<?> ended = call(ObserverUtil.transform(Stub.api().uploadVideoImages(new UploadVideoImagesReq())));
        Stub.waitFor(() -> ended.done);
        assertEquals(30001, ended.code);
        assertEquals("视频通话已结束", ended.codedFailure);
        // The plain onFailure is not called for this code.
        assertNull(ended.failure);

        // 20001: a login on another device ends this token: logged out, event 500 with the message.
        String second = login("123456", "devB").ok.getData().getUserToken();
        Result<?> superseded = call(ObserverUtil.transform(Stub.api().getUserInfo()));
        // The superseded call gets no callback, so the test waits for the event instead.
        Stub.waitFor(() -> events.size() == 1);
        assertEquals(500, events.get(0).code);
        assertEquals("账号已在其他设备登录，请重新登录", events.get(0).data);
        assertFalse(ServiceManager.isLogin());

        // 10002: an expired token posts 1003 (NewMainActivity then logs out).
        ServiceManager.getLocalDataManager().saveToken(second);
        server.claims().expireTokens("surveyor1");
        Result<?> expired = call(ObserverUtil.transform(Stub.api().getUserInfo()));
        Stub.waitFor(() -> events.size() == 2);
        assertEquals(1003, events.get(1).code);
        assertTrue(ServiceManager.isLogin());
        // Neither 20001 nor 10002 reached the plain onFailure.
        assertNull(superseded.failure);
        assertNull(expired.failure);
    }

    /** The caching client keeps a GET answer and gives it again from its cache. */
    @Test
    public void theCachingClientAnswersARepeatedGetFromItsCache() throws Exception {
        ServiceManager.getLocalDataManager().saveToken(login("123456", "devA").ok.getData().getUserToken());
        OkHttpClient client = OkHttpProvider.getDefaultOkHttpClient();
        Request get = new Request.Builder().url(server.getBaseUrl() + "/video_mobile/api/user/getUserInfo").build();
        // The first call stores the answer in the cache, and the response is closed so its
        // connection is released.
        client.newCall(get).execute().close();
        try (Response again = client.newCall(get).execute()) {
            // A null network response means the answer came from the cache alone.
            assertNull(again.networkResponse());
            assertTrue(again.body().string().contains("张三"));
        }
    }
}

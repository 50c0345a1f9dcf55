/*
 * Each test queues its replies on a fresh MockWebServer, points HttpUtils at it, drives the
 * request and then reads what the callbacks left in the test's fields. requestCountries subscribes
 * directly to CountrySelectLogic and idles until received or failure is set. The request that
 * reached the server is then taken back, and its encrypted form is decrypted to check what was
 * sent. The last test instead builds the presenter through ContractProxy from CountryScreen's type
 * arguments, binds a model and a view to it, and checks that unbinding clears both.
 */
package com.calvira.salam.model.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.presenter.mine.impl.CountrySelectPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.CountrySelectContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.login.SignInFlow;
import com.lormevan.base.model.ContractProxy;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.util.DataDecryptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A logic class's request goes through HttpUtils to the server as an encrypted form, and the
 * reply's decrypted data or its error info comes back to the RxSubscriber on the main thread; a
 * presenter that ContractProxy binds from a screen's generic arguments hands the data to its view.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectLogicTest {

    private MockWebServer server;
    private Context context;

    /**
     * Written by the subscriber's callbacks: received on success, failure on error, and both stay
     * null until a reply arrives; onMainThread records which thread onSuccess ran on.
     */
    private List<CountryBean> received;
    private ResponseThrowable failure;
    private boolean onMainThread;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        context = RuntimeEnvironment.getApplication();
        // Points the shared HttpUtils configuration at this test's server; it is set again in each
        // test because a MockWebServer takes a new port on every start.
        HttpUtils.getInstance(context).getConfiguration().baseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A screen of the country list, as the app declares one: model first, presenter second. */
    private abstract static class CountryScreen extends MvpPopup<CountrySelectLogic, CountrySelectPresenterImp> {
        /**
         * CountryScreen is abstract and never built; only its type arguments are read, the model
         * at index 0 and the presenter at index 1.
         */
        CountryScreen(Context context) {
            super(context);
        }
    }

    private void requestCountries() throws InterruptedException {
        new CountrySelectLogic().getCountryList(context).subscribe(new RxSubscriber<List<CountryBean>>() {
            @Override
            public void onSuccess(List<CountryBean> data) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                received = data;
            }

            @Override
            protected void onError(ResponseThrowable ex) {
                failure = ex;
            }
        });
        // Returns once either callback has run or the limit of 10_000 passes; the assertions that
        // follow tell which case happened.
        SignInFlow.idleUntil(() -> received != null || failure != null, 10_000);
    }

    private static String countryReply() throws Exception {
        // The data field is sent encrypted, in the form the app decrypts; it holds one country
        // whose country_name and number the test reads back through getName and getArea_code.
        String data = DataDecryptor.encrypt("[{\"id\":\"7\",\"country_name\":\"Oman\",\"number\":\"968\"}]");
        return new JSONObject().put("status", 200).put("info", "ok").put("data", data).toString();
    }

    @Test
    public void countryListReachesOnSuccessDecrypted() throws Exception {
        server.enqueue(new MockResponse().setBody(countryReply()));

        requestCountries();

        assertNull(failure);
        assertNotNull(received);
        assertEquals(1, received.size());
        assertEquals("Oman", received.get(0).getName());
        assertEquals("968", received.get(0).getArea_code());
        assertTrue(onMainThread);

        // takeRequest gives null if nothing arrived within a second, and the test then fails on
        // the next line.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        HttpUrl url = request.getRequestUrl();
        assertEquals("/index.php/salam/Salam_Index/salam_api.html", url.encodedPath());
        // The call is a POST, yet its parameters travel in the query string: Salam_name selects
        // the list, and Salam_data holds the encrypted JSON whose op names the country list.
        assertEquals("list", url.queryParameter("Salam_name"));
        JSONObject sent = new JSONObject(DataDecryptor.decrypt(url.queryParameter("Salam_data")));
        assertEquals("country_list", sent.getString("op"));
    }

    @Test
    public void nonSuccessStatusReachesOnErrorWithItsInfo() throws Exception {
        // A status of 430 with an empty data field reaches onError, carrying the status as code
        // and info as message, and onSuccess is not called.
        server.enqueue(new MockResponse().setBody(
                new JSONObject().put("status", 430).put("info", "country list closed").put("data", "").toString()));

        requestCountries();

        assertNull(received);
        assertNotNull(failure);
        assertEquals(430, failure.code);
        assertEquals("country list closed", failure.message);
    }

    @Test
    public void presenterBoundFromTheScreenGenericsFeedsItsView() throws Exception {
        server.enqueue(new MockResponse().setBody(countryReply()));
        // Collects every list the view receives, so the test can check that it was delivered
        // exactly once.
        List<List<CountryBean>> shown = new ArrayList<>();
        CountrySelectContract.View view = new CountrySelectContract.View() {
            @Override
            public void getCountryList(List<CountryBean> list) {
                shown.add(list);
            }

            @Override
            public void showErrorWithStatus(String msg) {
            }
        };

        ContractProxy proxy = ContractProxy.getInstance();
        assertEquals(CountrySelectLogic.class, ContractProxy.getModelClazz(CountryScreen.class, 0));
        assertEquals(CountrySelectPresenterImp.class, ContractProxy.getPresenterClazz(CountryScreen.class, 1));
        // The presenter is built from the class read out of CountryScreen, and its context is set
        // by hand because no real screen supplies one.
        CountrySelectPresenterImp presenter = (CountrySelectPresenterImp) proxy.presenter(ContractProxy.getPresenterClazz(CountryScreen.class, 1));
        presenter.mContext = context;
        // The model is bound before the view; presenter.getCountryList then reaches the model's
        // request and hands the decrypted list to view.getCountryList.
        proxy.bindModel(ContractProxy.getModelClazz(CountryScreen.class, 0), presenter);
        proxy.bindView(view, presenter);

        presenter.getCountryList();
        SignInFlow.idleUntil(() -> !shown.isEmpty(), 10_000);
        assertEquals(1, shown.size());
        assertEquals("Oman", shown.get(0).get(0).getName());
        assertTrue(presenter.isViewBind());

        // Unbinding the view and then the model leaves the presenter with no view and a null
        // mModel.
        proxy.unbindView(view, presenter);
        proxy.unbindModel(CountrySelectLogic.class, presenter);
        assertFalse(presenter.isViewBind());
        assertNull(presenter.mModel);
    }
}

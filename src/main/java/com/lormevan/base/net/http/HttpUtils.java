package com.lormevan.base.net.http;

import android.content.Context;

import com.lormevan.base.BaseModuleApp;
import com.lormevan.base.net.factory.ExGsonConverterFactory;
import com.lormevan.base.net.interceptor.LogInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's one HTTP client: OkHttp with an on-disk cache, and Retrofit with Rx observables and
 * the decrypting converter. Usage:
 * {@code HttpUtils.getInstance(ctx).setLoadDiskCache(false).getRetrofitClient().builder(Api.class)}.
 */
public class HttpUtils {

    private static final long TIMEOUT_SECONDS = 20;
    private static final long DISK_CACHE_SIZE = 10 * 1024 * 1024;

    private static volatile HttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Configuration configuration = new Configuration();
    private final RetrofitClient retrofitClient = new RetrofitClient();
    private volatile boolean loadDiskCache;

    private HttpUtils(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor());
        if (context != null) {
            builder.cache(new Cache(new File(context.getCacheDir(), "http"), DISK_CACHE_SIZE));
        }
        okHttpClient = builder.build();
    }

    public static HttpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static HttpUtils getInstance() {
        return getInstance(BaseModuleApp.context);
    }

    /**
     * Whether the next client taken from getRetrofitClient().builder(..) may answer from the disk
     * cache; when false its requests always go to the network.
     */
    public HttpUtils setLoadDiskCache(boolean loadDiskCache) {
        this.loadDiskCache = loadDiskCache;
        return this;
    }

    public RetrofitClient getRetrofitClient() {
        return retrofitClient;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * The server address. The first address given is kept in the list that getNewIndex walks
     * when a request fails and the client moves on to the next address.
     */
    public static class Configuration {
        private volatile String baseUrl;
        private String[] baseUrls = new String[0];

        public Configuration baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            if (baseUrls.length == 0) {
                baseUrls = new String[]{baseUrl};
            }
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String[] getBaseUrls() {
            return baseUrls;
        }

        /**
         * Index in getBaseUrls of the address after the current one, wrapping to 0.
         */
        public int getNewIndex() {
            for (int i = 0; i < baseUrls.length; i++) {
                if (baseUrls[i].equals(baseUrl)) {
                    return (i + 1) % baseUrls.length;
                }
            }
            return 0;
        }
    }

    public class RetrofitClient {
        private Retrofit cached;
        private Retrofit network;
        private String builtFor;

        /**
         * The API interface served at the configured address, with the cache mode set last by
         * setLoadDiskCache.
         */
        public synchronized <T> T builder(Class<T> api) {
            String baseUrl = configuration.getBaseUrl();
            if (!baseUrl.equals(builtFor)) {
                cached = build(baseUrl, okHttpClient);
                network = build(baseUrl, okHttpClient.newBuilder().addInterceptor(chain -> {
                    Request request = chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                    return chain.proceed(request);
                }).build());
                builtFor = baseUrl;
            }
            return (loadDiskCache ? cached : network).create(api);
        }

        private Retrofit build(String baseUrl, OkHttpClient client) {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ExGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
    }
}

/*
 * Builds and caches one Retrofit service per host type, all built the same way: an OkHttp client
 * with long timeouts, a 100 MiB disk cache, a cache-rewriting interceptor, a header interceptor
 * and basic logging. Callers get the service from getDefault and pass getCacheControl() as each
 * call's header argument. The rewriting interceptor then uses current connectivity to decide
 * whether a request goes to the network or is answered from cache. The static map is the only
 * shared state and keeps each instance for the life of the process.
 */
package com.lanrilia.excel.api;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.lanrilia.excel.global.MyApplication;
import com.lanrilia.excel.utils.MyUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    /**
     * Both timeouts are 800000 ms, so a connect or read gives up only after 800 seconds.
     */
    public static final int CONNECT_TIME_OUT = 800000;
    public static final int READ_TIME_OUT = 800000;
    /**
     * 172800 seconds is two days, the longest a stale cached response may be served while offline.
     */
    private static final long CACHE_STALE_SEC = 172800;
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * Keyed by host type, with entries created lazily and never removed, so each host type gets
     * exactly one client.
     */
    private static SparseArray<Api> sRetrofitManager = new SparseArray<>(3);
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    public ApiService movieService;
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String cacheControl = request.cacheControl().toString();
            if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                request = request.newBuilder().cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            if (NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
            }
            return response.newBuilder().header("Cache-Control", "public, " + CACHE_CONTROL_CACHE).removeHeader("Pragma").build();
        }
    };

    private Api(int hostType) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        File cacheDir = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        // 104857600 bytes is 100 MiB of disk cache.
        Cache cache = new Cache(cacheDir, 104857600L);
        // Adds the JSON content type and a date-based check token to every request
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().addHeader("Content-Type", "application/json").addHeader("app_check_token", MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate())).build());
            }
        };
        try {
            this.okHttpClient = new OkHttpClient.Builder().readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS).connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS).addInterceptor(this.mRewriteCacheControlInterceptor).addNetworkInterceptor(this.mRewriteCacheControlInterceptor).addInterceptor(headerInterceptor).addInterceptor(httpLoggingInterceptor).cache(cache).build();
            // Dates are read and written with a zone offset, and null fields are written out
            // instead of being omitted.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
            this.retrofit = new Retrofit.Builder().client(this.okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(ApiConstants.getHost(hostType)).build();
            this.movieService = this.retrofit.create(ApiService.class);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the cached service for this host type, building a new Api on first use, so later
     * calls share its client and cache.
     */
    public static ApiService getDefault(int hostType) {
        Api api = sRetrofitManager.get(hostType);
        if (api == null) {
            api = new Api(hostType);
            sRetrofitManager.put(hostType, api);
        }
        return api.movieService;
    }

    /**
     * Always reads the NETEASE_NEWS_VIDEO entry, so this is the same client behind
     * getDefault(HostType.NETEASE_NEWS_VIDEO).
     */
    public static OkHttpClient getOkHttpClient() {
        Api api = sRetrofitManager.get(HostType.NETEASE_NEWS_VIDEO);
        if (api == null) {
            api = new Api(HostType.NETEASE_NEWS_VIDEO);
            sRetrofitManager.put(HostType.NETEASE_NEWS_VIDEO, api);
        }
        return api.okHttpClient;
    }

    /**
     * Gives the header argument for ApiService calls: max-age=0 online, and the two-day
     * only-if-cached policy offline.
     */
    @NonNull
    public static String getCacheControl() {
        if (NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            return CACHE_CONTROL_AGE;
        }
        return CACHE_CONTROL_CACHE;
    }
}

/*
 * Builds and hands out one shared Retrofit client for the server URL from BuildConfig, whose
 * OkHttp chain stamps each request with client, locale, time and auth headers. The first getClient
 * call creates the client and fixes the accept, request-id and customer-id choices of its first
 * interceptor; later calls only pass new values to the dynamic headers interceptor. That first
 * interceptor also reads validation and upgrade headers from successful network responses and
 * posts at most one matching event on the EventBus. cancelPendingRequests expects Call objects
 * made through this client.
 */
package com.nornetia.network.retrofit;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.nornetia.BuildConfig;
import com.nornetia.MyApplication;
import com.nornetia.network.NetworkLogWrapper;
import com.nornetia.network.RestCore;
import com.nornetia.ui.event.ClubAthleteValidationEvent;
import com.nornetia.ui.event.EmailValidationEvent;
import com.nornetia.ui.event.PolicyValidationEvent;
import com.nornetia.ui.event.UpgradeAppEvent;
import com.nornetia.util.CompatUtils;
import com.nornetia.util.GsonUtils;
import com.nornetia.util.HelpUtils;
import com.nornetia.util.LogUtils;
import com.nornetia.util.NetworkUtils;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Singleton class to create Retrofit call
 */

public class RestCoreRetrofit implements RestCore {
    private static final String TAG = LogUtils.makeLogTag(RestCoreRetrofit.class);

    /**
     * Created on the first getInstance call; it holds the one Retrofit client in mRetrofit.
     */
    private static RestCoreRetrofit sInstance;

    /**
     * Created once in the constructor and added to the OkHttp chain after the header lambda, so
     * later getClient calls can change per-request headers without rebuilding the client.
     */
    private DynamicHeadersInterceptor mDynamicHeadersInterceptor;

    /**
     * Null until the first getClient call; once set it is never rebuilt, so the arguments of that
     * first call stay captured in the first interceptor.
     */
    private Retrofit mRetrofit;

    private static final int CACHE_SIZE_BYTES = 2 * 1024 * 1024;  //2 MBs of cache

    public static final String FILTER_BY_FILTER_ID = "filter_id";
    private static final String HEADER_UPDATE_APP = "x-update-app";
    private static final String HEADER_DATA_MUST = "must";
    private static final String HEADER_DATA_SHOULD = "should";
    private static final String HEADER_EMAIL_VALIDATION = "x-email-validation";
    private static final String HEADER_POLICY_VALIDATION = "x-policy-validation";
    private static final String HEADER_CLUB_ATHLETE_VALIDATION = "x-club-athlete-validation";


    private RestCoreRetrofit() {
        mDynamicHeadersInterceptor = new DynamicHeadersInterceptor();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static RestCoreRetrofit getInstance() {
        if (sInstance == null) {
            sInstance = new RestCoreRetrofit();
        }
        return sInstance;
    }

    /**
     * The shorter overloads all lead to the three-argument one: -1 for an id leaves that header
     * out, since only values above zero are sent, and acceptJson defaults to true.
     */
    public Retrofit getClient() {
        return getClient(-1);
    }

    public Retrofit getClient(boolean acceptJson) {
        return getClient(-1, acceptJson);
    }

    public Retrofit getClient(long xRequestId, long customerId) {
        return getClient(xRequestId, true, customerId);
    }

    public Retrofit getClient(long xRequestId) {
        return getClient(xRequestId, true);
    }

    public Retrofit getClient(long xRequestId, boolean acceptJson) {
        return getClient(xRequestId, acceptJson, -1);
    }

    public Retrofit getClient(long xRequestId, boolean acceptJson, long customerId) {
        if (mRetrofit == null) {
            OkHttpClient.Builder okHttpClient = getInitialOkHttpClientBuilder();

            okHttpClient.addInterceptor(chain -> {
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder();

                if (acceptJson) {
                    requestBuilder.addHeader("Accept", "application/json;versions=1");
                }

                requestBuilder.addHeader("User-Agent", NetworkUtils.getUserAgent());

                // Zero or below, such as the -1 default, sends no X-Request-ID.
                if (xRequestId > 0) {
                    requestBuilder.addHeader("X-Request-ID", Long.toString(xRequestId));
                }

                if (customerId > 0) {
                    requestBuilder.addHeader("X-Customer-Id", Long.toString(customerId));
                }

                TimeZone tz = TimeZone.getDefault();
                if (tz != null) {
                    requestBuilder.addHeader("Time-Zone", tz.getID());
                }

                String locale = CompatUtils.getLocaleToString();
                // Turns a locale such as fr_FR into the tag form fr-FR used by Accept-Language.
                if (locale.contains("_")) {
                    locale = locale.replace('_', '-');
                }
                requestBuilder.addHeader("Accept-Language", locale);
                boolean is24Hours = DateFormat.is24HourFormat(MyApplication.getInstance());
                requestBuilder.addHeader("Time-Format", is24Hours ? "24h" : "12h");

                // The token is read from the data holder on every request, so a login or logout
                // takes effect without rebuilding the client; an empty token sends no
                // Authorization header.
                String authToken = MyApplication.getInstance().getDataHolder().getUserAccessToken();
                if (!TextUtils.isEmpty(authToken)) {
                    requestBuilder.addHeader("Authorization", "Bearer " + authToken);
                }

                requestBuilder.addHeader("Device-Id", HelpUtils.getDeviceID());

                // Response headers are checked only after the request has passed down the rest of
                // the chain.
                Response response = chain.proceed(requestBuilder.build());

                if (response.isSuccessful()) {
                    // networkResponse is null when the response did not come from the network, so
                    // such responses raise no events.
                    if (response.networkResponse() != null) {
                        HttpUrl url = response.networkResponse().request().url();
                        // Logout, FCM registration and any path containing emails are skipped, so
                        // those calls never post validation or upgrade events.
                        if (!url.encodedPath().contains("users/logout")
                                && !url.encodedPath().contains("fcm/register")
                                && !url.encodedPath().contains("emails")) {

                            // Club-athlete validation takes priority and is also stored in the
                            // data holder. The other headers are checked only in nominal mode, in
                            // the order update-must, email, policy, then any other update value,
                            // so at most one event is posted. Example: x-update-app: should
                            // together with x-email-validation: should posts
                            // EmailValidationEvent(false) and no upgrade event.
                            if (HelpUtils.toBoolean(response.networkResponse().headers().get(HEADER_CLUB_ATHLETE_VALIDATION))) {
                                MyApplication.getInstance().getDataHolder().setClubAthleteValidation(true);
                                EventBus.getDefault().post(new ClubAthleteValidationEvent());
                            } else if (MyApplication.getInstance().getDataHolder().isAppOnNominalMode()) {
                                String updateRequest = response.networkResponse().headers().get(HEADER_UPDATE_APP);
                                if ((!TextUtils.isEmpty(updateRequest)) && (updateRequest.equalsIgnoreCase(HEADER_DATA_MUST))) {
                                    EventBus.getDefault().post(new UpgradeAppEvent(true));
                                } else {
                                    String emailValidation = response.networkResponse().headers().get(HEADER_EMAIL_VALIDATION);
                                    if (!TextUtils.isEmpty(emailValidation)) {
                                        EventBus.getDefault().post(new EmailValidationEvent(emailValidation.equalsIgnoreCase(HEADER_DATA_MUST)));
                                    } else {
                                        String policyValidation = response.networkResponse().headers().get(HEADER_POLICY_VALIDATION);
                                        if (!TextUtils.isEmpty(policyValidation)) {
                                            EventBus.getDefault().post(new PolicyValidationEvent(policyValidation.equalsIgnoreCase(HEADER_DATA_MUST)));
                                        } else {
                                            // Any non-empty update value other than must, such as
                                            // should, ends here as UpgradeAppEvent(false).
                                            if (!TextUtils.isEmpty(response.networkResponse().headers().get(HEADER_UPDATE_APP))) {
                                                EventBus.getDefault().post(new UpgradeAppEvent(false));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return response;
            });

            // Added after the lambda, so it runs on the request the lambda built; the values set
            // on it in the else branch are what later getClient calls control.
            okHttpClient.addInterceptor(mDynamicHeadersInterceptor);

            NetworkLogWrapper.addNetworkInterceptor(okHttpClient);

            // Retrofit needs a base URL that ends in a slash. Scalars is registered first, so
            // String and primitive bodies use it and every other type falls through to the Gson
            // converter.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.SERVER_URL + "/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.createGsonBuilder(true)))
                    .client(okHttpClient.build())
                    .build();
        } else {
            // The client already exists and the captured lambda arguments cannot change, so the
            // new values go only to the dynamic interceptor; a header is removed when acceptJson
            // is false or its id is not above zero.
            if (acceptJson) {
                mDynamicHeadersInterceptor.setHeader("Accept", "application/json;versions=1");
            } else {
                mDynamicHeadersInterceptor.removeHeader("Accept");
            }

            if (xRequestId > 0) {
                mDynamicHeadersInterceptor.setHeader("X-Request-ID", Long.toString(xRequestId));
            } else {
                mDynamicHeadersInterceptor.removeHeader("X-Request-ID");
            }

            if (customerId > 0) {
                mDynamicHeadersInterceptor.setHeader("X-Customer-Id", Long.toString(customerId));
            } else {
                mDynamicHeadersInterceptor.removeHeader("X-Customer-Id");
            }
        }

        return mRetrofit;
    }

    @Override
    public void cancelAllPendingGetRequests() {

    }

    @Override
    public void cancelPendingRequests(Object parent) {
        // Does nothing when the client was never built or parent is null. parent must be a
        // retrofit2 Call, any other type throws ClassCastException, and a call that is already
        // cancelled is left alone.
        if (parent != null && mRetrofit != null) {
            Call call = (Call) parent;
            if (!call.isCanceled()) {
                LogUtils.LOGD(TAG, "Cancel Retrofit request=" + parent.toString());
                call.cancel();
            }
        }
    }

    /**
     * Returns a new builder on each call, with one-minute connect, read and write timeouts and a
     * one-minute callTimeout that bounds the whole call.
     */
    public static OkHttpClient.Builder getInitialOkHttpClientBuilder() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        okHttpClient.connectTimeout(1, TimeUnit.MINUTES);
        okHttpClient.readTimeout(1, TimeUnit.MINUTES);
        okHttpClient.writeTimeout(1, TimeUnit.MINUTES);
        okHttpClient.callTimeout(1, TimeUnit.MINUTES);

        return okHttpClient;
    }
}

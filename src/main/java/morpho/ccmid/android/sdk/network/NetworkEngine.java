/*
 * Keeps one process-wide engine that owns two NetworkClient objects, syncHttpClientCcmid and
 * syncHttpClientIdp, each built from a pair of OkHttp clients. The constructor takes the
 * application context and builds all four OkHttp clients straight away. Each OkHttp client gets
 * its own cookie jar object, a logging interceptor and timeouts read from resources. The clients
 * differ only in the trust manager used for TLS. cancelAllRequest forwards to both NetworkClient
 * objects.
 */
package morpho.ccmid.android.sdk.network;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import morpho.ccmid.android.sdk.network.cookies.PersistentCookieJar;
import morpho.ccmid.android.sdk.network.cookies.cache.SetCookieCache;
import morpho.ccmid.android.sdk.network.cookies.persistence.SharedPrefsCookiePersistor;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.ssl.SSLSocketFactoryHelper;
import morpho.ccmid.android.sdk.util.AppSettingsResources;
import morpho.ccmid.android.sdk.util.LogUtil;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.IntegerResources;

/**
 * Singleton class handling network requests to the servers
 */
public class NetworkEngine {

    private static final String TAG = NetworkEngine.class.getSimpleName();
    private static final Object lock = new Object();
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built engine to other
     * threads.
     */
    protected static volatile NetworkEngine instance = null;
    protected Context context;
    protected NetworkClient syncHttpClientCcmid;
    protected NetworkClient syncHttpClientIdp;

    /* MODULES STUFFS */
    protected ArrayList<GenericNetworkModule> modules = new ArrayList<>();


    public enum Client {
        IDP,
        Cloudcard
    }

    /**
     * Gets the singleton instance
     * @param context The application context
     */
    public static NetworkEngine getInstance(Context context) {
        //double check locking pattern (works for java 1.5 or later)
        if (null == instance) {
            synchronized (lock) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one engine; the context of the thread that wins is kept, and later
                // calls ignore their argument.
                if (null == instance) {
                    instance = new NetworkEngine(context);
                }
            }
        }
        return instance;
    }

    /**
     * Inits the internal HTTP clients
     *
     * @param context The application context
     */
    protected NetworkEngine(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an Activity; this must run before initNetworkClient, which reads resources and
        // preferences through it.
        this.context = context.getApplicationContext();
        initNetworkClient();
    }

    public void cancelAllRequest() {
        LogUtil.log(Log.DEBUG, TAG, "canceling all network request", null);
        syncHttpClientCcmid.cancelAll();
        syncHttpClientIdp.cancelAll();
    }

    protected void initNetworkClient() {
        // Each NetworkClient gets a client with the default trust manager first and one with the
        // ccmid trust manager second.
        syncHttpClientCcmid = new NetworkClient(createClientBuilder(false).build(), createClientBuilder(true).build());
        syncHttpClientIdp = new NetworkClient(createClientBuilder(false).build(), createClientBuilder(true).build());
    }

    private OkHttpClient.Builder createClientBuilder() {
        // Defaults come from bundled integer resources, in seconds; each may be overridden below
        // by an app setting of the same name.
        int CONNECT_TIMEOUT=context.getResources().getInteger(IntegerResources.NETWORK_TIMEOUT_CONNECT_SEC);
        int READ_TIMEOUT = context.getResources().getInteger(IntegerResources.NETWORK_TIMEOUT_READ_SEC);
        int WRITE_TIMEOUT = context.getResources().getInteger(IntegerResources.NETWORK_TIMEOUT_WRITE_SEC);

        // A missing override surfaces as Resources.NotFoundException and leaves the default in
        // place; each timeout is tried on its own, so one missing setting does not discard the
        // others.
        try {
            CONNECT_TIMEOUT=AppSettingsResources.getInteger(context, "NETWORK_TIMEOUT_CONNECT_SEC");
        } catch (Resources.NotFoundException e) {
            // no problem, just use default
        }
        try {
            READ_TIMEOUT=AppSettingsResources.getInteger(context, "NETWORK_TIMEOUT_READ_SEC");
        } catch (Resources.NotFoundException e) {
            // no problem, just use default
        }
        try {
            WRITE_TIMEOUT=AppSettingsResources.getInteger(context, "NETWORK_TIMEOUT_WRITE_SEC");
        } catch (Resources.NotFoundException e) {
            // no problem, just use default
        }

        return new OkHttpClient.Builder()
                .cookieJar(newCCMIDDefaultCookieJar())
                .addInterceptor(newCCMIDInterceptor())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
    }

    private OkHttpClient.Builder createClientBuilder(boolean ccmidClient) {
        SSLSocketFactoryHelper mClientSSLSocketFactoryHelper = getSSLSocketFactoryHelper();
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            if (ccmidClient)
                trustManager = mClientSSLSocketFactoryHelper.getCcmidTrustManager();
            else
                trustManager = mClientSSLSocketFactoryHelper.getDefaultTrustManager();
            sslSocketFactory = mClientSSLSocketFactoryHelper.createSSLSocketFactory(trustManager);
        } catch (Exception e) {
            LogUtil.log(Log.ERROR, TAG, "Could not create sslSocketFactory or trustManager", e);
            // Any failure while building the trust manager or socket factory is logged and
            // rethrown unchecked, so the constructor, and with it getInstance, fails.
            throw new RuntimeException(e);
        }

        // Passing the trust manager along with the factory makes OkHttp check certificates with
        // the same manager the factory was built on.
        return createClientBuilder()
                .sslSocketFactory(sslSocketFactory, trustManager);

    }

    private CookieJar newCCMIDDefaultCookieJar() {
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
    }

    private Interceptor newCCMIDInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                // The request goes through unchanged; the status code is logged at verbose level
                // for every response, and the full response only for HTTP 200.
                Response response = chain.proceed(request);

                Response.Builder builder = response.newBuilder();
                final int responseCode = response.code();
                Log.v(TAG, "Status code: " + responseCode);
                if (responseCode == HttpURLConnection.HTTP_OK)
                    LogUtil.log(Log.DEBUG, TAG, response.toString(), null);
                return builder.build();
            }
        };
    }

    public NetworkClient getSyncHttpClientCcmid() {
        return syncHttpClientCcmid;
    }

    public NetworkClient getSyncHttpClientIdp() {
        return syncHttpClientIdp;
    }

    public SSLSocketFactoryHelper getSSLSocketFactoryHelper() {
        return new SSLSocketFactoryHelper(context);
    }

    @Deprecated
    public void setSSLFactory(Client clientType, SSLSocketFactory factory) {
        LogUtil.log(Log.ERROR, TAG, "'setSSLFactory' Not implemented yet", new UnsupportedOperationException("Not implemented yet"));
        //TODO implement me.
    }

    @Deprecated
    public void setTimeOut(int timeOut) {
        // Only logs a warning and ignores the argument; timeouts now come from the int resources
        // read in createClientBuilder.
        LogUtil.log(Log.WARN, TAG, "'setTimeOut' No longer available. Define int resources NETWORK_TIMEOUT_CONNECT_SEC, NETWORK_TIMEOUT_READ_SEC, and/or NETWORK_TIMEOUT_WRITE_SEC, instead", new UnsupportedOperationException("No longer available. Define int resources NETWORK_TIMEOUT_CONNEC_SEC, NETWORK_TIMEOUT_READ_SEC, and/or NETWORK_TIMEOUT_WRITE_SEC, instead"));
    }

}

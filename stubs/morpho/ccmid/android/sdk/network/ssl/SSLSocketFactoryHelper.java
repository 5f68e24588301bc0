package morpho.ccmid.android.sdk.network.ssl;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the vendor SDK's TLS helper (not served by any registry): trust managers and TLS
 * socket factories. The SDK's own trust manager trusts the platform's CA store, as the app ships no
 * certificate of its own to pin.
 */
public class SSLSocketFactoryHelper {

    public SSLSocketFactoryHelper(Context context) {
    }

    public X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager");
    }

    public X509TrustManager getCcmidTrustManager() throws GeneralSecurityException {
        return getDefaultTrustManager();
    }

    public SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{trustManager}, null);
        return context.getSocketFactory();
    }
}

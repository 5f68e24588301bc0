/*
 * Sends one HTTP or HTTPS request through HttpURLConnection and keeps the response body, with
 * optional HTTP proxy, proxy credentials, a client key store and public-key pinning. execute calls
 * performRequest, which opens the connection and picks an SSL socket factory, using
 * buildSocketFactory when key store bytes are set. writeRequest then applies timeouts, method,
 * headers and body; performRequest connects, checks pins against the chain the platform trust
 * manager validated, and reads the body. The connection, headers and result fields are shared
 * state: the header accessors and fetchResponseCode read the connection left by the last request,
 * and cancel disconnects it from another thread under lock. Failures become numeric codes, and pin
 * and general failures are also passed to y.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import com.appdynamics.eumagent.runtime.b;
import com.talratia.otrf.strings.StringTable;
import com.talratia.otrf.util.HexCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Keeps per-request mutable state in its fields, so one instance runs one request at a time; only
 * cancel coordinates with another thread, through lock.
 */
public final class PinnedHttpClient extends BaseDeviceInfo {
    private static int timeoutMs = 4000;
    /**
     * Connection of the current or last request; each performRequest replaces it, and the 407
     * retry swaps it under lock so that cancel reaches the live one.
     */
    private HttpURLConnection connection = null;
    /**
     * Request headers applied by writeRequest; cleared only after a successful request, so after a
     * failure they are still there for the second attempt execute may make.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    /**
     * Written by writeRequest unless the method equals StringTable.noBodyMethod; null means
     * nothing is written.
     */
    private byte[] requestBody = null;
    /**
     * Bytes of the last successful response; a failed request leaves the previous value in place.
     */
    private byte[] responseBody = null;
    private String method;
    /**
     * Upper-case hex digests of public keys; an empty set turns pinning off. Matching is exact, so
     * an entry in lower case never matches.
     */
    private Set<String> pinnedHashes = new HashSet();
    /**
     * Proxy host name, passed to InetSocketAddress together with proxyPort; null or empty means a
     * direct connection and also rules out execute's second attempt.
     */
    private String proxyUser;
    /**
     * Used both by the process-wide Authenticator and for the Basic header sent on execute's
     * second attempt.
     */
    private String username;
    private String password;
    /**
     * performRequest's retry may overwrite this with an empty string, and that value then holds
     * for later requests on this instance.
     */
    private String keyStorePassword;
    /**
     * Client key store contents; when null, HTTPS connections get a TlsSocketFactory without key
     * managers.
     */
    private byte[] keyStoreBytes = null;
    /**
     * TLS protocol names handed to every TlsSocketFactory this class creates.
     */
    private String[] protocols;
    private int proxyPort;
    /**
     * Set by cancel before it takes lock; performRequest checks it before opening a connection,
     * after writing the request, and again before the 407 retry connects.
     */
    private boolean cancelled = false;
    /** Outcome of the last request: 0, or the failure kind (50: TLS set-up, 51/52: I/O, -100: other). */
    private int resultCode;
    /**
     * Class and message of the last exception, joined by a colon.
     */
    private String exceptionDetails;
    /**
     * Guards only two things: the connection swap in the 407 retry and the disconnect in cancel.
     */
    private final Object lock = new Object();

    /**
     * Copies the pin list into pinnedHashes, so later changes to the caller's array have no
     * effect. With no protocols given, API 29 and above get both StringTable protocol entries and
     * older releases get only the default one; the choice is logged.
     */
    private PinnedHttpClient(String method, String proxyUser, int proxyPort, String username, String password, byte[] keyStoreBytes, String keyStorePassword, String[] pinnedCertificates, String[] protocols) {
        this.method = method;
        this.proxyUser = proxyUser;
        this.proxyPort = proxyPort;
        this.username = username;
        this.password = password;
        this.keyStoreBytes = keyStoreBytes;
        this.keyStorePassword = keyStorePassword;
        if (pinnedCertificates != null) {
            this.pinnedHashes.addAll(Arrays.asList(pinnedCertificates));
        }
        if (protocols == null || protocols.length == 0) {
            if (Build.VERSION.SDK_INT >= 29) {
                this.protocols = new String[]{StringTable.defaultProtocol.getText(), StringTable.extraProtocol.getText()};
                Logger.log(StringTable.protocolsLabel.getText() + " <" + StringTable.defaultProtocol.getText() + "," + StringTable.extraProtocol.getText() + ">");
            } else {
                this.protocols = new String[]{StringTable.defaultProtocol.getText()};
                Logger.log(StringTable.protocolsLabel.getText() + " <" + StringTable.defaultProtocol.getText() + ">");
            }
        } else {
            this.protocols = protocols;
        }
    }

    /**
     * Headers set here go out with the next writeRequest; a name set twice keeps its last value.
     */
    private void putHeader(String name, String value) {
        this.headers.put(name, value);
    }

    private void setRequestBody(byte[] requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * Returns the stored array itself; it stays null until a request succeeds.
     */
    private byte[] getResponseBody() {
        return this.responseBody;
    }

    /**
     * The first attempt sends no proxy authorization header. Only when it fails and a proxy host
     * is set does a second attempt run with useProxy true, which adds the Basic credentials
     * header. The code returned is that of the last attempt; for example, 51 and then 0 gives 0.
     */
    public final int execute(Context context, String url, int timeout) {
        int code = this.performRequest(url, timeout, false);
        if (code != 0 && this.proxyUser != null && !this.proxyUser.isEmpty()) {
            code = this.performRequest(url, timeout, true);
        }
        return code;
    }

    /**
     * Joins every value of the named header with commas, so values a and b give a,b. An absent
     * name, a null map or no connection gives an empty string.
     */
    private String getHeader(String name) {
        String retVal = "";
        HttpURLConnection conn = this.connection;
        if (conn != null) {
            b.z(conn);
            Map<String, List<String>> map = conn.getHeaderFields();
            b.A(conn);
            if (map != null) {
                List<String> values = map.get(name);
                if (values != null) {
                    String prefix = "";
                    for (String value : values) {
                        StringBuilder localStringBuilder = new StringBuilder(prefix);
                        prefix = localStringBuilder.append(value).append(",").toString();
                    }
                    // Drops the trailing comma the loop leaves; the guard keeps an empty value
                    // list from failing in substring.
                    if (prefix.length() > 0) {
                        prefix = prefix.substring(0, prefix.length() - 1);
                    }
                    retVal = prefix;
                }
            }
        }
        return retVal;
    }

    /**
     * Builds one string of key=values pairs, each followed by a space, for example A=1 B=2,3 with
     * a trailing space. A null key, which HttpURLConnection uses for the status line, is appended
     * as the text null.
     */
    private String getAllHeaders() {
        String retVal = "";
        HttpURLConnection conn = this.connection;
        if (conn != null) {
            b.z(conn);
            Map<String, List<String>> map = conn.getHeaderFields();
            b.A(conn);
            String prefix;
            if (map != null) {
                prefix = "";
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    String prefix2 = "";
                    for (String value : entry.getValue()) {
                        StringBuilder localStringBuilder = new StringBuilder(prefix2);
                        prefix2 = localStringBuilder.append(value).append(",").toString();
                    }
                    if (prefix2.length() > 0) {
                        prefix2 = prefix2.substring(0, prefix2.length() - 1);
                    }
                    StringBuilder localStringBuilder2 = new StringBuilder(prefix);
                    localStringBuilder2 = localStringBuilder2.append(entry.getKey()).append("=").append(prefix2);
                    prefix = localStringBuilder2.append(" ").toString();
                }
                retVal = prefix;
            }
        }
        return retVal;
    }

    /**
     * Returns the status code of the current connection; it returns 0 when there is no connection
     * or when reading the code throws.
     */
    private int fetchResponseCode() {
        HttpURLConnection conn = this.connection;
        int retVal = 0;
        if (conn != null) {
            try {
                b.z(conn);
                int responseCode;
                try {
                    responseCode = conn.getResponseCode();
                    b.A(conn);
                } catch (IOException ioe) {
                    // The exception is passed to b.e and rethrown so the outer catch turns it into
                    // 0.
                    b.e(conn, ioe);
                    throw ioe;
                }
                retVal = responseCode;
            } catch (IOException e) {
                // the response code stays 0 when it cannot be read
            }
        }
        return retVal;
    }

    /**
     * The flag is set before lock is taken, so a running performRequest stops at its next check
     * even if the disconnect happens first. The disconnect under lock reaches whichever connection
     * is current, including one swapped in by the 407 retry.
     */
    private void cancel() {
        this.cancelled = true;
        synchronized (this.lock) {
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
    }

    /** Sets the connection's timeouts, method and headers, and writes the body if the method takes one. */
    private void writeRequest(int timeout) throws IOException {
        // The same timeout applies to connecting and to each read.
        this.connection.setConnectTimeout(timeout);
        this.connection.setReadTimeout(timeout);
        // Redirects are not followed, so a 3xx status comes back to performRequest as the result.
        this.connection.setInstanceFollowRedirects(false);
        this.connection.setRequestMethod(this.method);
        // Output is enabled only for the two methods named by StringTable.outputMethod and
        // StringTable.alternateOutputMethod.
        if (this.method.equalsIgnoreCase(StringTable.outputMethod.getText()) || this.method.equalsIgnoreCase(StringTable.alternateOutputMethod.getText())) {
            this.connection.setDoOutput(true);
        }

        // Headers must be set here, before getOutputStream or connect, because HttpURLConnection
        // rejects request properties once it is connected.
        Iterator iter = this.headers.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry) iter.next();
            String key = (String) pair.getKey();
            String val = (String) pair.getValue();
            this.connection.setRequestProperty(key, val);
        }

        // The body goes out only when a body exists and the method differs from
        // StringTable.noBodyMethod; getOutputStream opens the connection, so this step has to come
        // last.
        if (!(this.method.equalsIgnoreCase(StringTable.noBodyMethod.getText())) && this.requestBody != null) {
            b.z(this.connection);
            OutputStream os;
            try {
                os = this.connection.getOutputStream();
                b.B(this.connection);
            } catch (IOException ioe) {
                b.e(this.connection, ioe);
                throw ioe;
            }
            os.write(this.requestBody);
            os.close();
        }
    }

    /**
     * Returns 0 on success, 50 when the client key store fails, 51 on a socket timeout, 52 when
     * pinning fails and -100 for any other exception. The finally block disconnects on every path,
     * including the early return with 50.
     */
    private int performRequest(String url, int timeout, boolean useProxy) {
        InputStream is = null;
        int result = 0;
        try {
            // A cancel before the start is reported as a general failure, -100.
            if (this.cancelled) {
                throw new Exception(StringTable.cancelledMessage.getText());
            } else {
                if (this.proxyUser == null || this.proxyUser.isEmpty()) {
                    this.connection = (HttpURLConnection) new URL(url).openConnection();
                } else {
                    // With both credentials present, this replaces the process-wide default
                    // Authenticator, so it also answers challenges from other connections in the
                    // process.
                    if (this.username != null && !this.username.isEmpty() && this.password != null && !this.password.isEmpty()) {
                        Authenticator.setDefault(new Authenticator() {
                            @Override
                            public final PasswordAuthentication getPasswordAuthentication() {
                                return new PasswordAuthentication(username, password.toCharArray());
                            }
                        });
                    }
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyUser, this.proxyPort));
                    this.connection = (HttpURLConnection) new URL(url).openConnection(proxy);
                    if (useProxy) {
                        // For example, username u and password p give the value Basic dTpw. A null
                        // username or password is written as the text null.
                        this.connection.setRequestProperty(StringTable.proxyCredentialsHeader.getText(), "Basic " + Base64.encodeToString((this.username + ":" + this.password).getBytes(), Base64.NO_WRAP));
                    }
                }
                // Without key store bytes, an HTTPS connection still gets a TlsSocketFactory with
                // no key managers, which is given protocols; plain HTTP gets no factory at all.
                if (this.keyStoreBytes == null || !(this.connection instanceof HttpsURLConnection)) {
                    if (this.connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) this.connection).setSSLSocketFactory(new TlsSocketFactory(null, this.protocols));
                    }
                } else {
                    SocketFactoryHolder socketFactoryHolder = this.buildSocketFactory();
                    // retry once with an empty password when the key could not be recovered
                    if (!socketFactoryHolder.trusted && (this.keyStorePassword == null || !this.keyStorePassword.isEmpty())) {
                        // The retry runs only when buildSocketFactory reported the key as
                        // unrecoverable and the password was not already empty; a null password is
                        // retried as well. For example, a wrong password makes the first call
                        // return trusted false with code 50; if the empty password works, the
                        // second call resets the code to 0 and its factory is used.
                        this.keyStorePassword = "";
                        socketFactoryHolder = this.buildSocketFactory();
                    }
                    // resultCode comes from the last buildSocketFactory call, so a second failure,
                    // or a first failure that was not retried, ends here with 50.
                    if (this.resultCode == 50) {
                        result = 50;
                        return result;
                    }
                    ((HttpsURLConnection) this.connection).setSSLSocketFactory(socketFactoryHolder.factory);
                }

                this.writeRequest(timeout);

                if (this.cancelled) {
                    throw new Exception(StringTable.cancelledMessage.getText());
                }

                b.z(this.connection);
                try {
                    this.connection.connect();
                    b.B(this.connection);
                } catch (IOException ioe) {
                    b.e(this.connection, ioe);
                    throw ioe;
                }
                // Pins are checked right after connecting and before the status or body is read. A
                // mismatch therefore throws SSLPeerUnverifiedException and yields 52 without
                // reading the response.
                Set<String> trustedCertificates = this.pinnedHashes;
                if (trustedCertificates != null && !trustedCertificates.isEmpty()) {
                    if (this.connection instanceof HttpsURLConnection) {
                        this.verifyPinnedCertificates();
                    }
                }
                b.z(this.connection);
                int responseCode;
                try {
                    responseCode = this.connection.getResponseCode();
                    b.A(this.connection);
                } catch (IOException ioe) {
                    b.e(this.connection, ioe);
                    throw ioe;
                }
                if (responseCode >= 400) {
                    is = b.b(this.connection);
                } else {
                    is = b.c(this.connection);
                }
                // A missing stream is replaced by an empty one, so the body becomes an empty array
                // and the read does not fail.
                if (is == null) {
                    is = new ByteArrayInputStream(new byte[0]);
                }
                // a proxy asked for credentials although none is configured: retry without a proxy
                if (responseCode == 407 && (this.proxyUser == null || this.proxyUser.isEmpty())) {
                    // This path runs only when no proxy host is set. The request is sent again on
                    // a new connection opened with Proxy.NO_PROXY, which reuses the earlier SSL
                    // socket factory so the client keys and protocols carry over.
                    b.z(this.connection);
                    String responseMessage;
                    try {
                        responseMessage = this.connection.getResponseMessage();
                        b.A(this.connection);
                    } catch (IOException ioe) {
                        b.e(this.connection, ioe);
                        throw ioe;
                    }

                    Logger.log(responseMessage + StringTable.responseSuffix.getText());
                    SSLSocketFactory previousFactory = null;
                    if (this.connection instanceof HttpsURLConnection) {
                        previousFactory = ((HttpsURLConnection) this.connection).getSSLSocketFactory();
                    }
                    // The old connection is dropped before the swap; the swap itself happens under
                    // lock so that cancel disconnects the new connection.
                    this.connection.disconnect();

                    synchronized (this.lock) {
                        this.connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
                    }
                    if (previousFactory != null && this.connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) this.connection).setSSLSocketFactory(previousFactory);
                    }
                    // Headers are still present because they are cleared only on success, so
                    // writeRequest sends the same headers and body again.
                    this.writeRequest(timeout);
                    is.close();
                    if (this.cancelled) {
                        throw new Exception(StringTable.cancelledMessage.getText());
                    }

                    b.z(this.connection);
                    try {
                        this.connection.connect();
                        b.B(this.connection);
                    } catch (IOException ioe) {
                        b.e(this.connection, ioe);
                        throw ioe;
                    }
                    // Unlike the first attempt, this check has its own guard for an empty pin set
                    // and for plain HTTP.
                    this.verifyPinnedCertificatesIfNeeded();

                    is = b.c(this.connection);
                }

                // Reads the whole stream through HexCodec.readAll. Clearing headers afterwards
                // means headers added for this request are not sent again by a later one.
                this.responseBody = HexCodec.readAll(is).toByteArray();
                is.close();
                this.headers.clear();
                result = 0;
            }
        } catch (SocketTimeoutException e) {
            // A timeout yields 51 and is only logged; 52 and -100 are also passed to y.
            result = 51;
            this.resultCode = 51;
            // The details read like class java.net.SocketTimeoutException:message, built from
            // Class.toString plus the message.
            this.exceptionDetails = e.getClass().toString() + ":" + e.getMessage();
            Logger.log(StringTable.exceptionPrefix.getText() + this.exceptionDetails);
        } catch (SSLPeerUnverifiedException e) {
            result = 52;
            this.resultCode = 52;
            this.exceptionDetails = e.getClass().toString() + ":" + e.getMessage();
            Logger.log(StringTable.exceptionPrefix.getText() + this.exceptionDetails);
            String host = extractHost(url);
            // The report joins three label:value lines: code, details and host. Colons in the
            // details become dashes, for example class X:reset becomes class X-reset, so the
            // details carry no colon of their own.
            this.y(StringTable.eventKey.getText(), StringTable.codeLabel.getText() + ":" + this.resultCode + "\n" + StringTable.exceptionLabel.getText() + ":" + this.exceptionDetails.replace(":", "-") + "\n" + StringTable.hostLabel.getText() + ":" + host);
        } catch (Exception e) {
            result = -100;
            this.resultCode = -100;
            this.exceptionDetails = e.getClass().toString() + ":" + e.getMessage();
            Logger.log(StringTable.exceptionPrefix.getText() + this.exceptionDetails);
            String host = extractHost(url);
            this.y(StringTable.eventKey.getText(), StringTable.codeLabel.getText() + ":" + this.resultCode + "\n" + StringTable.exceptionLabel.getText() + ":" + this.exceptionDetails.replace(":", "-") + "\n" + StringTable.hostLabel.getText() + ":" + host);
        } finally {
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Checks the pins against the raw certificates the server sent. It does no platform chain
     * validation and logs no per-certificate hash; otherwise it hashes keys as
     * verifyPinnedCertificates does.
     */
    private void verifyServerCertificates() throws SSLException {
        try {
            String currentPublicKey;
            MessageDigest md = MessageDigest.getInstance(StringTable.digestAlgorithm.getText());

            Certificate[] serverCertificates = ((HttpsURLConnection) this.connection).getServerCertificates();

            for (int i = 0; i < serverCertificates.length; i++) {
                String publicKey = Base64.encodeToString(serverCertificates[i].getPublicKey().getEncoded(), Base64.NO_WRAP);
                currentPublicKey = publicKey;
                // The string is trimmed only when the marker is found after its start; the hash
                // then covers the text from the marker's last occurrence to the end. For example,
                // a 300-character key string with the marker last found at 250 hashes its final 50
                // characters. A marker at index 0, or none at all, leaves the whole string.
                if (publicKey.lastIndexOf(StringTable.keyTailMarker.getText()) > 0) {
                    currentPublicKey = publicKey.substring(publicKey.lastIndexOf(StringTable.keyTailMarker.getText()));
                }
                // The hash is the digest of the trimmed string's bytes in the StringTable charset,
                // hex-encoded and upper-cased, which is the form stored in pinnedHashes.
                String currentHash = HexCodec.toHex(md.digest(currentPublicKey.getBytes(StringTable.charsetName.getText()))).toUpperCase();
                if (pinnedHashes.contains(currentHash)) {
                    Logger.log(StringTable.pinMatchedMessage.getText());
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure while hashing, such as an unknown algorithm or charset, is reported as
            // SSLPeerUnverifiedException.
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        // Reached only when no certificate matched.
        throw new SSLPeerUnverifiedException(StringTable.pinMismatchMessage.getText());
    }

    /**
     * Returns an empty string when the URL cannot be parsed; a parsed URI with no host part gives
     * null from getHost.
     */
    private static String extractHost(String url) {
        String extractedHost = "";
        try {
            extractedHost = new URI(url).getHost();
        } catch (URISyntaxException e) {
            Logger.log(StringTable.invalidUriMessage.getText());
        }

        return extractedHost;
    }

    /**
     * Copies the server certificates into an X509Certificate array, which throws
     * ArrayStoreException if any certificate is of another type. The platform trust manager then
     * validates them for the connection's host and returns the validated chain. A failed
     * validation becomes SSLException.
     */
    private List<X509Certificate> getTrustedCertificates() throws SSLException, KeyStoreException, NoSuchAlgorithmException {
        Certificate[] serverCertificates = ((HttpsURLConnection) this.connection).getServerCertificates();
        X509Certificate[] x509Certificates = Arrays.copyOf(serverCertificates, serverCertificates.length, X509Certificate[].class);
        String server = this.connection.getURL().getHost();

        try {
            return getTrustManager().checkServerTrusted(x509Certificates, StringTable.authType.getText(), server);
        } catch (CertificateException exception) {
            throw new SSLException(exception);
        }
    }

    private void verifyPinnedCertificates() throws SSLException, KeyStoreException {
        try {
            String currentPublicKey;
            MessageDigest md = MessageDigest.getInstance(StringTable.digestAlgorithm.getText());

            // Validation runs before hashing, so a chain the platform rejects fails here even if a
            // pin would match. The catch below rewraps that SSLException as
            // SSLPeerUnverifiedException.
            for (X509Certificate x509Certificate : this.getTrustedCertificates()) {
                String publicKey = Base64.encodeToString(x509Certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                currentPublicKey = publicKey;
                if (publicKey.lastIndexOf(StringTable.keyTailMarker.getText()) > 0) {
                    currentPublicKey = publicKey.substring(publicKey.lastIndexOf(StringTable.keyTailMarker.getText()));
                }

                String currentHash = HexCodec.toHex(md.digest(currentPublicKey.getBytes(StringTable.charsetName.getText()))).toUpperCase();
                Logger.log(StringTable.certHashLabel.getText() + currentHash + " : " + x509Certificate.getSubjectDN().toString());
                // The first certificate in the chain whose hash is pinned ends the check
                // successfully.
                if (pinnedHashes.contains(currentHash)) {
                    Logger.log(StringTable.pinMatchedMessage.getText());
                    return;
                }
            }
        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        throw new SSLPeerUnverifiedException(StringTable.pinMismatchMessage.getText());
    }

    /**
     * Performs the same check as verifyPinnedCertificates, but does nothing for an empty pin set
     * or a non-HTTPS connection, so callers need no guard of their own.
     */
    private void verifyPinnedCertificatesIfNeeded() throws SSLException, KeyStoreException {
        Set<String> trustedCertificates = this.pinnedHashes;
        if (trustedCertificates != null && !trustedCertificates.isEmpty() && this.connection instanceof HttpsURLConnection) {
            try {
                String currentPublicKey;
                MessageDigest md = MessageDigest.getInstance(StringTable.digestAlgorithm.getText());

                for (X509Certificate x509Certificate : this.getTrustedCertificates()) {
                    String publicKey = Base64.encodeToString(x509Certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    currentPublicKey = publicKey;
                    if (publicKey.lastIndexOf(StringTable.keyTailMarker.getText()) > 0) {
                        currentPublicKey = publicKey.substring(publicKey.lastIndexOf(StringTable.keyTailMarker.getText()));
                    }

                    String currentHash = HexCodec.toHex(md.digest(currentPublicKey.getBytes(StringTable.charsetName.getText()))).toUpperCase();
                    Logger.log(StringTable.certHashLabel.getText() + currentHash + " : " + x509Certificate.getSubjectDN().toString());
                    if (this.pinnedHashes.contains(currentHash)) {
                        Logger.log(StringTable.pinMatchedMessage.getText());
                        return;
                    }
                }
            } catch (Exception e) {
                throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
            }
            throw new SSLPeerUnverifiedException(StringTable.pinMismatchMessage.getText());
        }
    }

    /**
     * Adds and then strips kp, which returns the password text unchanged: abc becomes kpabc and
     * then abc again, and a null password becomes the characters null. replaceFirst takes a
     * regular expression; kp contains no special characters, so the first kp, which is the added
     * prefix, is removed.
     */
    private char[] getKeyStorePassword() {
        String internalPassword = "kp" + this.keyStorePassword;
        internalPassword = internalPassword.replaceFirst("kp", "");

        return internalPassword.toCharArray();
    }

    /**
     * Loads the key store from keyStoreBytes with the StringTable type and password, builds key
     * managers from it and wraps them in a TlsSocketFactory. resultCode is reset to 0 first and
     * set to 50 on certificate, key-recovery or I/O errors. trusted turns false only on
     * UnrecoverableKeyException, or on an IOException whose message contains
     * StringTable.ioErrorMarker; that is what makes performRequest retry with an empty password.
     */
    private SocketFactoryHolder buildSocketFactory() {
        boolean trusted = true;
        SSLSocketFactory sslSocketFactory = null;
        try {
            this.resultCode = 0;
            Logger.log(StringTable.keyStorePasswordLabel.getText());
            KeyStore keyStore;
            InputStream pfxInputStream = new ByteArrayInputStream(this.keyStoreBytes);
            keyStore = KeyStore.getInstance(StringTable.keyStoreType.getText());
            // The password is read twice, once to open the store and once to recover its keys, and
            // both reads give the same value.
            keyStore.load(pfxInputStream, this.getKeyStorePassword());

            KeyManagerFactory keyMgrFactory = KeyManagerFactory.getInstance(StringTable.keyManagerAlgorithm.getText());
            keyMgrFactory.init(keyStore, this.getKeyStorePassword());

            KeyManager keyManagers[] = keyMgrFactory.getKeyManagers();
            sslSocketFactory = new TlsSocketFactory(keyManagers, this.protocols);
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            // no socket factory is built, the result stays trusted
        } catch (CertificateException certEx) {
            Logger.log(StringTable.certificateErrorMessage.getText());
            Logger.log(certEx.toString());
            // A certificate error keeps trusted true, so no empty-password retry runs and
            // performRequest returns 50.
            this.resultCode = 50;
        } catch (UnrecoverableKeyException unrecKeyEx) {
            Logger.log(StringTable.unrecoverableKeyMessage.getText() + unrecKeyEx);
            trusted = false;
            this.resultCode = 50;
        } catch (IOException ioEx) {
            String msg = ioEx.getMessage();
            this.resultCode = 50;
            // The null check keeps an exception with no message from failing the contains test.
            if ((msg != null) && (msg.contains(StringTable.ioErrorMarker.getText()))) {
                Logger.log(StringTable.unrecoverableKeyMessage.getText() + ioEx);
                trusted = false;
            }
        }

        return new SocketFactoryHolder(sslSocketFactory, trusted);
    }

    /**
     * Returns 0, the success code performRequest also uses.
     */
    private static int getDefaultResult() {
        return 0;
    }

    /**
     * Initialising the factory with a null KeyStore selects the platform's default trust anchors.
     * The first X509TrustManager the factory returns is wrapped so that checkServerTrusted can
     * take a host name.
     */
    private static X509TrustManagerExtensions getTrustManager()
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManager trustManager = null;
        String alg = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(alg);
        tmf.init((KeyStore) null);
        for(TrustManager tm : tmf.getTrustManagers())
        {
            if(tm instanceof X509TrustManager)
            {
                trustManager = tm;
                break;
            }
        }
        return new X509TrustManagerExtensions((X509TrustManager) trustManager);
    }

    /**
     * performRequest calls the two-string form and logHeaders the three-argument form.
     */
    private native void y(String category, String message);
    private native void y(long timestamp, String name, String value);

    /**
     * Pairs the factory, null when building failed, with the trusted flag. The flag is false when
     * the key could not be recovered or when the I/O error message matched the marker.
     */
    private final class SocketFactoryHolder {
        private SSLSocketFactory factory;
        private boolean trusted;

        public SocketFactoryHolder(SSLSocketFactory factory, boolean trusted) {
            super();
            this.factory = factory;
            this.trusted = trusted;
        }
    }

    /**
     * Passes each response header of the current connection to y with the given date, its values
     * joined by commas as in getHeader. It does nothing when there is no connection or no header
     * map.
     */
    private void logHeaders(long date) {
        HttpURLConnection conn = this.connection;
        if (conn != null) {
            b.z(conn);
            Map<String, List<String>> headers = conn.getHeaderFields();
            b.A(conn);
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String prefix = "";
                    for (String value : entry.getValue()) {
                        StringBuilder localStringBuilder = new StringBuilder(prefix);
                        prefix = localStringBuilder.append(value).append(",").toString();
                    }
                    if (prefix.length() > 0) {
                        prefix = prefix.substring(0, prefix.length() - 1);
                    }

                    y(date, entry.getKey(), prefix);
                }
            }
        }
    }
}

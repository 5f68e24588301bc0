package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.util.AppSettingsResources;
import morpho.ccmid.android.sdk.util.ExceptionUtil;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.api.error.ErrorCode;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidSSLConnectionException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.error.exceptions.ExceptionFactory;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.utils.HashUtil;
import morpho.ccmid.utils.UrlUtils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.DeviceAuthInitResponse;
import morpho.etis.deviceauthenticator.messages.DeviceAuthResult;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.AppResources;
import unnamed.AuthenticatorIdentity;
import unnamed.DeviceAuthenticatorClient;
import unnamed.RequestCustomizer;

/**
 * This class is the base class for initiating any network request to the CCMID server.
 * <p/>
 * This base class also contains several network-related tools.
 */
public abstract class GenericNetworkModule<ResultType> {
    private static final String TAG = "GenericNetworkModule";

    protected Throwable exception;
    /**
     * Request diagnostics. They are cleared by resetState and read only by attachRequestInfo.
     */
    private String requestUrl;
    private String requestTimestamp;
    private String responseTimestamp;
    private String originalStatusCode;
    private String responseString;
    /**
     * The request.
     */
    protected NetworkRequest request;
    /**
     * The client.
     */
    protected NetworkClient client;
    /**
     * Set only by replaceVersionPlaceholder and false until it runs.
     */
    protected boolean keyDerivationEnabled;
    protected JSONObject responseJson = null;
    /**
     * 0 means there is no usable status: either no response was received, or a 2xx response failed
     * to parse.
     */
    protected int statusCode = 0;

    /**
     * Default Constructor
     *
     * @param request : request type
     * @param client  : NetworkClient
     */
    public GenericNetworkModule(final NetworkRequest request, final NetworkClient client) {
        this.request = request;
        this.client = client;
    }

    /**
     * Build the request url from the base url.
     *
     * @param context         the context.
     * @param requestEndpoint the server url
     * @return the request url.
     */
    protected abstract String buildEndpointUrl(Context context, String requestEndpoint);

    /**
     * Resets request and response state variables.
     */
    private void resetState() {
        setResponseJson(null);
        setStatusCode(0);
        setException((Throwable) null);
        this.requestUrl = null;
        this.requestTimestamp = null;
        this.responseTimestamp = null;
        this.originalStatusCode = null;
        this.responseString = null;
    }

    /**
     * Replace the {version} part of the endpoint
     *
     * @param endpoint
     * @param serverVersion
     * @return the replaced endpoint.
     */
    protected String replaceVersionPlaceholder(String endpoint, int serverVersion) {
        String mEndPoint = endpoint.replace("{version}", "v" + serverVersion);
        // Side effect: this sets the flag that buildHmacRequestBody and buildAuthenticatedBody
        // pass to computeHmac. It must run before those methods, or they use the previous or
        // default (false) value. Every "{version}" is replaced, e.g. "/{version}/x" with 12 gives
        // "/v12/x".
        keyDerivationEnabled = serverVersion >= VersionUtils.KEY_DERIVATION_MIN_VERSION.getValue();
        return mEndPoint;
    }

    /**
     * Same as {@link #replaceVersionPlaceholder(String, int)}, for a version given as text.
     */
    protected String replaceVersionPlaceholder(String endpoint, String serverVersion) {
        return replaceVersionPlaceholder(endpoint, Integer.parseInt(serverVersion));
    }

    /**
     * The endpoint with its {version} part set, see {@link #replaceVersionPlaceholder(String, int)}.
     */
    protected String buildUrl(String endpoint, String serverVersion) {
        return replaceVersionPlaceholder(endpoint, serverVersion);
    }

    /**
     * Runs the request. Modules run through another method do not override it.
     */
    public ResultType execute(NetworkParameter parameter) throws CcmidException {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not run through execute");
    }

    /**
     * Sets the response json object.
     *
     * @param responseJson set the response json object.
     */
    protected void setResponseJson(JSONObject responseJson) {
        this.responseJson = responseJson;
    }

    /**
     * Gets a {@link Throwable} or <tt>null</tt>.
     *
     * @return <tt>{@link Throwable} or null</tt>
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * Gets the HTTP status code. Will be {@code 0} if it is not set or if the exception was caused.
     *
     * @return the HTTP status code.
     */
    protected int getStatusCode() {
        return statusCode;
    }

    /**
     * Get request return state for certificate pinning
     *
     * @param context
     * @param serverURL
     * @return true if certificate pinning is enabled, false if not
     */
    protected boolean isCertificatePinningEnabled(Context context, String serverURL) {
        // The setting is looked up per server URL.
        boolean certificatePinningStatus = AccountSettingsDAO.getInstance().isCertificatePinningEnabled(context, serverURL);
        if (certificatePinningStatus) {
            Log.i(TAG, "Certificate Pinning status: ENABLED");
            return true;
        } else {
            Log.i(TAG, "Certificate Pinning status: DISABLED");
            return false;
        }
    }

    /**
     * Adds the Version HTTP header.
     *
     * @param context : application context
     * @param headers : list of additional HTTP headers
     */
    private void addVersionHeader(final Context context, final Map<String, String> headers) {
        String version;
        try {
            version = context.getResources().getString(AppResources.ccmid_sdk_version);
            // Produces "Android SDK v" followed by the resource text. If the resource is missing,
            // the header is sent as "undefined" and the request still goes out.
            version = "Android SDK v" + version;
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Did not find ccmid_sdk_version string resource");
            version = "undefined";
        }
        headers.put("ccmid-version", version);
    }

    /**
     * Creates an endpoint based on the server url.
     *
     * @param serverUrl  the server url.
     * @param collection the request collection.
     * @param serial     the serial uuid.
     * @param event      the suffix appended as is, if any.
     * @return <tt>String</tt> containing the endpoint url corresponding to the request.
     */
    protected String buildUrl(final String serverUrl,
                              final String collection,
                              final String serial,
                              final String event) {

        String url = UrlUtils.normalizeSegment(serverUrl) + UrlUtils.normalizeSegment(collection);
        // A null serial is skipped. The event is appended as given, without normalization, so it
        // must carry its own separator.
        if (serial != null) {
            url += UrlUtils.normalizeSegment(serial);
        }
        if (event != null) {
            url += event;
        }
        return url;
    }

    /**
     * Builds the url and, for servers of version 12 or later, appends the network event path.
     *
     * @param url      the base url.
     * @param collection the collection.
     * @param serial     the serial.
     * @param event      the event.
     * @param networkEvent the network event.
     * @param context    the context.
     * @return the endpoint url.
     */
    protected String buildEventUrl(final String url,
                                   final String collection,
                                   final String serial,
                                   final String event,
                                   final NetworkEvent networkEvent,
                                   final Context context) {

        String endpointUrl = buildUrl(url, collection, serial, event);
        if (context != null && networkEvent != null) {
            // The version is looked up by the base url argument, not by the built endpoint.
            int serverVersion = AccountSettingsDAO.getInstance().getServerVersion(context, url);
            if (serverVersion >= VersionUtils.ServerVersion.SERVER_VERSION_V12.getValue()) {
                // On servers at version 12 or above, the event path is appended after exactly one
                // separator. If context or networkEvent is null, or the stored version is lower,
                // the URL is the same as from buildUrl.
                if (!endpointUrl.endsWith("/")) {
                    endpointUrl += UrlUtils.normalizeSegment("/");
                }
                endpointUrl += networkEvent.getPath();
            }
        }
        return endpointUrl;
    }

    /**
     * Build request body.
     *
     * @return JSONObject.
     * @throws CcmidException
     */
    protected JSONObject buildRequestBody(final NetworkEvent event, final Bundle requestBundle)
            throws CcmidException {
        final JSONObject mJson;
        try {
            mJson = new JSONObject();
            if (event != null) {
                // "type" is the enum constant name, so renaming a NetworkEvent constant changes
                // the wire value.
                mJson.put("type", event.name());
            }
            // Adds the app instance session id
            final String appInstanceSessionId = requestBundle.getString("APP_INSTANCE_SESSION_ID");
            if (appInstanceSessionId != null) {
                mJson.put("appInstanceSessionId", appInstanceSessionId);
            }

            final String encryptedKdfAppKeyPin = requestBundle.getString("encryptedKdfAppKeyPin");
            if (encryptedKdfAppKeyPin != null) {
                mJson.put("encryptedKdfAppKeyPin", encryptedKdfAppKeyPin);
            }

            final String registrationSessionId = requestBundle.getString("REGISTRATION_SESSION_ID");
            if (registrationSessionId != null) {
                mJson.put("registrationSessionId", registrationSessionId);
            }

            final String cancellationReason = requestBundle.getString("cancellationReason");
            if (cancellationReason != null) {
                mJson.put("cancellationReason", cancellationReason);
            }
        } catch (JSONException e) {
            throw ExceptionFactory.createExceptionFromErrorCode(ErrorCode.REQUEST_VALIDATION_FAILURE, e);
        }
        return mJson;
    }

    /**
     * Build the request body for HMAC authentication
     *
     * @param clientContext the {@link CryptoContext}
     * @param event         the {@link NetworkEvent}
     * @param requestBundle the additional {@link Bundle}.
     * @return the {@link JSONObject} containing the request body
     * @throws CcmidException
     */
    protected JSONObject buildHmacRequestBody(final CryptoContext clientContext,
                                              final NetworkEvent event,
                                              final Bundle requestBundle) throws CcmidException {
        try {
            final JSONObject request = buildRequestBody(event, requestBundle);
            request.put("clientPublicKey", clientContext.getA().toString(16));

            final CryptoContext serverContext = clientContext.getPrecedentSRPContext();
            if (serverContext != null) {
                final String clientContextType = clientContext.getSRPType()
                        + new String(clientContext.getIdentity(), "UTF-8");
                final String serverContextType = serverContext.getSRPType()
                        + new String(serverContext.getIdentity(), "UTF-8");
                final String clientPublickKey = clientContext.getA().toString(16);

                final StringBuilder hmacMessage = new StringBuilder();
                hmacMessage.append(clientContextType)
                        .append(serverContextType)
                        .append(clientPublickKey);

                final byte[] hmacKey = serverContext.getK();
                // The hashed message is client type and identity, then server type and identity,
                // then getA() in hex. Changing the order or the encoding changes the HMAC. An HMAC
                // is added only when a precedent context exists.
                final byte[] hmac = HashUtil.computeHmac(hmacKey, hmacMessage.toString().getBytes("UTF-8"), keyDerivationEnabled);
                request.put("hmac", StringUtils.encodeBase64(hmac));
            }

            return request;
        } catch (NoSuchAlgorithmException e) {
            throw attachRequestInfo(new CcmidServiceException("Unable to instanciate algorithm", e));
        } catch (IOException e) {
            // An UnsupportedEncodingException from the UTF-8 conversions is an IOException, so it
            // is reported here as CONNECTION_LOST.
            throw attachRequestInfo(ExceptionFactory.createExceptionFromErrorCode(ErrorCode.CONNECTION_LOST, e));
        } catch (JSONException e) {
            throw attachRequestInfo(ExceptionFactory.createExceptionFromErrorCode(ErrorCode.REQUEST_VALIDATION_FAILURE, e));
        } catch (InvalidKeyException e) {
            throw attachRequestInfo(new CcmidServiceException("Unable to secure data", e));
        }
    }

    /**
     * Build authenticated part of the body
     *
     * @param buildParameter the {@link NetworkParameter}
     * @param event          the {@link NetworkEvent}
     * @return the {@link JSONObject} containing the body.
     * @throws SecurityException
     * @throws CcmidException
     */
    protected JSONObject buildAuthenticatedBody(final NetworkParameter buildParameter, final NetworkEvent event)
            throws SecurityException, CcmidException {

        final AuthenticatorIdentity authenticatorIdentity = buildParameter.getExtra();
        try {
            final CryptoContext clientContext = buildParameter.getCryptoContext();
            final Bundle requestBundle = buildParameter.getBundle();
            final JSONObject jsonObject = buildRequestBody(event, requestBundle);
            jsonObject.put("clientChallenge", StringUtils.encodeBase64(clientContext.getM1()));

            CryptoContext serverContext = null;
            serverContext = clientContext.getPrecedentSRPContext();

            if (serverContext != null) {
                final String clientChallengeContextType = clientContext.getSRPType()
                        + new String(clientContext.getIdentity(), "UTF-8");
                final String serverChallengeContextType = serverContext.getSRPType()
                        + new String(serverContext.getIdentity(), "UTF-8");
                final StringBuilder encryptMessage = new StringBuilder();
                encryptMessage.append(clientChallengeContextType)
                        .append(serverChallengeContextType)
                        .append(StringUtils.toHexString(clientContext.getM1()));

                // Same layout as in buildHmacRequestBody, but the last part is getM1() in hex
                // instead of getA().
                final byte[] hmac = HashUtil.computeHmac(serverContext.getK(), encryptMessage.toString().getBytes("UTF-8"), keyDerivationEnabled);
                jsonObject.put("hmac", StringUtils.encodeBase64(hmac));
            }

            // Only for VERIFY_APP_INSTANCE. This requires the bundle to hold
            // DEVICE_AUTHENTICATION_INIT_RESPONSE and the extra to be a DeviceAuthenticatorClient.
            // Any other extra type throws ClassCastException, which is mapped to
            // CcmidServiceException below.
            if (event == NetworkEvent.VERIFY_APP_INSTANCE) {
                final DeviceAuthInitResponse deviceAuthInitResponse = (DeviceAuthInitResponse) requestBundle.getSerializable("DEVICE_AUTHENTICATION_INIT_RESPONSE");
                final DeviceAuthResult deviceAuthResult = ((DeviceAuthenticatorClient) authenticatorIdentity).processInitResponse(deviceAuthInitResponse);

                final byte[] signature = deviceAuthResult.getSignature();
                jsonObject.put("signature", new String(Base64.encodeBase64(signature)));

                final byte[] encryptedMasterSecret = deviceAuthResult.getEncryptedMasterSecret();
                jsonObject.put("encryptedMasterSecret", new String(Base64.encodeBase64(encryptedMasterSecret)));

                final byte[] encryptedDeviceStaticId = deviceAuthResult.getEncryptedDeviceStaticId();
                jsonObject.put("encryptedDeviceStaticId", new String(Base64.encodeBase64(encryptedDeviceStaticId)));

                final byte[] encryptedDeviceToken = deviceAuthResult.getEncryptedDeviceToken();
                jsonObject.put("encryptedDeviceToken", new String(Base64.encodeBase64(encryptedDeviceToken)));
            }

            return jsonObject;
        } catch (NoSuchAlgorithmException e) {
            throw attachRequestInfo(new CcmidServiceException("Unable to instanciate algorithm", e));
        } catch (IOException e) {
            throw attachRequestInfo(ExceptionFactory.createExceptionFromErrorCode(ErrorCode.CONNECTION_LOST, e));
        } catch (JSONException e) {
            throw attachRequestInfo(ExceptionFactory.createExceptionFromErrorCode(ErrorCode.REQUEST_VALIDATION_FAILURE, e));
        } catch (InvalidKeyException e) {
            throw attachRequestInfo(new CcmidServiceException("Unable to secure data", e));
        } catch (DeviceAuthenticatorException e) {
            // Adds the authenticator identifiers and the authenticator's own user info to the
            // network details.
            throw new ExceptionUtil(attachRequestInfo(new CcmidDeviceAuthenticationException("Unable to initialize authenticator", e)))
                    .addUserInfo("deviceauth.tid", authenticatorIdentity.getTid())
                    .addUserInfo("deviceauth.serverId", authenticatorIdentity.getServerId())
                    .addUserInfo("deviceauth.storageId", authenticatorIdentity.getStorageId())
                    .addUserInfo("deviceauth.keyId", authenticatorIdentity.getKeyId())
                    .addAllUserInfo(e.getUserInfo())
                    .getException();
        } catch (IllegalStateException e) {
            // An IllegalStateException keeps its message as the detail of the device
            // authentication exception.
            throw attachRequestInfo(new CcmidDeviceAuthenticationException("Unable to initialize authenticator", e.getMessage(), e));
        } catch (ClassCastException e) {
            throw attachRequestInfo(new CcmidServiceException("Unable to initialize authenticator", e));
        }
    }

    /**
     * Verification of the new server challenge.
     *
     * @param challenge     the challenge.
     * @param clientContext the client's crypto context.
     * @throws CcmidException
     */
    protected void verifyChallenge(
            final byte[] challenge, final CryptoContext clientContext) throws CcmidException {
        String exceptionMessage = null;
        try {
            clientContext.verifyServerChallenge(challenge);
            clientContext.setStatus(CryptoContext.SRPStatus.VERIFIED);
        } catch (SecurityException e) {
            throw ExceptionFactory.createExceptionFromErrorCode(ErrorCode.REQUEST_VALIDATION_FAILURE, e);
        } catch (Exception e) {
            switch (clientContext.getSRPType()) {
                case PIN:
                    exceptionMessage = "Invalid Pin";
                    break;
                case TK:
                    exceptionMessage = "Invalid Terminal Authentication";
                    break;
                case ACODE:
                    exceptionMessage = "Invalid Activation Code";
                    break;
            }
            // For SRP types other than PIN, TK and ACODE, the message stays null.
            throw new CcmidRequestValidationFailureException(exceptionMessage, e);
        }
    }

    /**
     * Gets the json response stored in this object.
     *
     * @return <tt>JSONObject</tt>.
     */
    protected JSONObject getResponseJson() {
        return responseJson;
    }

    /**
     * Set the status code.
     *
     * @param statusCode the status code.
     */
    protected void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Set the exception.
     *
     * @param exception a {@link Throwable}.
     */
    public <T extends Throwable> T setException(final T exception) {
        this.exception = exception;
        return exception;
    }

    /**
     * Handles HTTP request failure or server errors.
     *
     * @param context      the crypto context.
     * @param statusCode   the HTTP status code.
     * @param ccmidError   the error thrown during the HTTP request process, if any
     * @param errorRequest a {@link JSONObject} representing the server error
     * @throws CcmidException
     */
    protected void handleFailure(final CryptoContext context,
                                 final int statusCode,
                                 final Throwable ccmidError,
                                 final JSONObject errorRequest) throws CcmidException {
        // A non-empty server error body always wins over any transport error. postJson and get
        // store an empty JSONObject after a failure, so those cases reach the transport branch
        // instead. Every path here throws.
        if (errorRequest != null && errorRequest.length() > 0) {
            handleServerError(context, errorRequest);
        } else {
            // Order matters here: SSLException, ConnectException and SocketTimeoutException are
            // all IOExceptions, and SocketTimeoutException is also an InterruptedIOException. Each
            // subtype must be tested before its supertype, or it falls into the broader, less
            // specific branch.
            if (ccmidError instanceof SSLException) {
                throw attachRequestInfo(new CcmidSSLConnectionException("SSLConnectionException", ccmidError));
            } else if (ccmidError instanceof ConnectException) {
                throw attachRequestInfo(new CcmidNetworkException("ConnectException", ccmidError));
            } else if (ccmidError instanceof SocketTimeoutException) {
                throw attachRequestInfo(new CcmidNetworkException("SocketTimeoutException", ccmidError));
            } else if (ccmidError instanceof InterruptedIOException) {
                throw attachRequestInfo(new CcmidNetworkException("TimeoutException", ccmidError));
            } else if (ccmidError instanceof IOException) {
                throw attachRequestInfo(new CcmidNetworkException("ConnectionErrorException", ccmidError));
            } else {
                throw attachRequestInfo(new CcmidNetworkException("Unable to get data from remote server", ccmidError));
            }
        }
    }

    /**
     * Handles Server errors base on code, message and detail.
     *
     * @param context      the crypto context.
     * @param errorRequest the request JSON.
     * @throws CcmidException
     */
    protected void handleServerError(final CryptoContext context, JSONObject errorRequest) throws CcmidException {
        try {
            // The status is set to FAILURE before the body is parsed, so the context is marked
            // failed even when parsing throws. An NPE while building the exception becomes a
            // validation failure.
            context.setStatus(CryptoContext.SRPStatus.FAILURE);
            final CcmidException ccmidException = createServerException(errorRequest);
            context.setFailureReason(ccmidException);
            throw attachRequestInfo(ccmidException);
        } catch (NullPointerException e) {
            throw attachRequestInfo(new CcmidRequestValidationFailureException("Unable to parse server response", e));
        }
    }

    /**
     * Constructs a {@code CcmidException} from a set of error fields.
     *
     * @param errorRequest the error request.
     * @return a {@code CcmidException}
     */
    protected CcmidException createServerException(final JSONObject errorRequest) {
        ErrorCode mErrorCode = ErrorCode.UNKNOWN_EXCEPTION;
        String mMsg = null;
        String mDetail = null;
        try {
            if (errorRequest != null && errorRequest.has("code")) {
                // valueOf throws on a code string that is not an ErrorCode constant. Because
                // "code" is read first, a bad code also skips "message" and "detail", which stay
                // null, and the type stays UNKNOWN_EXCEPTION.
                mErrorCode = ErrorCode.valueOf(errorRequest.getString("code"));
            }
            if (errorRequest != null && errorRequest.has("message")) {
                mMsg = errorRequest.getString("message");
            }
            if (errorRequest != null && errorRequest.has("detail")) {
                mDetail = errorRequest.getString("detail");
            }
        } catch (Exception e) {
            // Malformed error data: keep the values read so far
        }
        // Called with whatever was read. Null message and detail are passed through as they are.
        return ExceptionFactory.createExceptionFromError(mErrorCode, mMsg, mDetail);
    }

    /**
     * Custom post method to handle json.
     *
     * @param context       the context
     * @param tag           the tag to log
     * @param requestUrl    the request url
     * @param requestParams the JSON request body
     */
    protected void postJson(final Context context, final String tag, final String requestUrl, final JSONObject requestParams) {
        postJson(context, tag, requestUrl, requestParams, new HashMap<String, String>());
    }

    /**
     * Custom post method to handle json, with the caller's headers.
     *
     * @param context       the context
     * @param tag           the tag to log
     * @param requestUrl    the request url
     * @param requestParams the JSON request body
     * @param headers       the asked headers
     */
    protected void postJson(final Context context, final String tag, final String requestUrl, final JSONObject requestParams, final Map<String, String> headers) {
        // Clears the previous call's state, so a reused module never attaches an earlier URL, body
        // or exception to a new error.
        resetState();

        Response response = null;
        try {
            LogUtil.log(Log.DEBUG, "network", "NETWORK_RELATED " + request.name() + " -> POST URL: " + requestUrl, null);

            // add apikey header if enabled
            addApiKeyHeader(context, headers);
            // add ccmid-version header
            addVersionHeader(context, headers);

            // UNIQUE_ID is sent as a header rather than in the body. It is removed from the
            // caller's JSONObject, so the caller sees the object changed after the call.
            if (requestParams.has("UNIQUE_ID") && requestParams.getString("UNIQUE_ID") != null) {
                headers.put("UNIQUE_ID", requestParams.getString("UNIQUE_ID"));
                requestParams.remove("UNIQUE_ID");
            }

            final Headers.Builder headersBuilder = new Headers.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headersBuilder.add(header.getKey(), header.getValue());
            }

            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            final RequestBody body = RequestBody.create(mediaType, requestParams.toString());
            final Request.Builder requestBuilder = new Request.Builder()
                    .url(requestUrl)
                    .headers(headersBuilder.build())
                    .post(body);
            // let the request builder be customized before it is built
            RequestCustomizer.customize(requestBuilder);
            final Request okHttpRequest = requestBuilder.build();

            this.requestUrl = requestUrl;

            final OkHttpClient okHttpClient = selectHttpClient(context, requestUrl);
            // Stamped just before execute and again just after, so the pair brackets the network
            // round trip in error reports.
            this.requestTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(new Date());
            response = okHttpClient.newCall(okHttpRequest).execute();

            this.responseTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(new Date());
            setStatusCode(response.code());
            // Taken before the catch blocks can reset statusCode to 0, so attachRequestInfo can
            // report both the code the server sent and the final code.
            this.originalStatusCode = Integer.toString(statusCode);
            // A failure while reading or parsing the body leaves responseString set for
            // diagnostics, while responseJson becomes an empty object.
            this.responseString = readResponseBody(response);

            final JSONObject responseJson = parseResponse(responseString);
            setResponseJson(responseJson);

            if (response.isSuccessful()) {
                LogUtil.log(Log.DEBUG, tag, "onSuccess: " + responseJson, null);
            } else {
                // The body has already parsed as an object or array at this point.
                final Object rawResponseJson = new JSONTokener(responseString).nextValue();
                if (rawResponseJson instanceof String) {
                    LogUtil.log(Log.DEBUG, tag, "onFailure: " + (String) rawResponseJson, null);
                } else {
                    LogUtil.log(Log.DEBUG, tag, "onFailure", null);
                }
            }
        } catch (IOException e) {
            LogUtil.log(Log.DEBUG, tag, "onFailure: " + e.getMessage(), null);
            setException(e);
            // A 2xx code whose body could not be read or parsed is reset to 0, so it is never
            // reported as a success. Non-2xx codes are kept for error reporting.
            if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                setStatusCode(0);
            }
            setResponseJson(new JSONObject());
        } catch (JSONException e) {
            LogUtil.log(Log.DEBUG, tag, "onFailure: " + e.getMessage(), null);
            setException(e);
            if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                setStatusCode(0);
            }
            setResponseJson(new JSONObject());
        } finally {
            // Closing releases the connection even when parsing throws.
            if (response != null) {
                response.close();
            }
        }

        // Logged after the catch blocks, so a failed call logs the empty object set there.
        LogUtil.log(Log.DEBUG, "network", "NETWORK_RELATED " + request.name() + " <- POST Response: " + this.getResponseJson(), null);
    }

    /**
     * Custom get method to handle json.
     *
     * @param context    the context
     * @param tag        the tag.
     * @param requestUrl the request url
     * @param params     the request params
     * @param headers    the asked headers
     */
    protected void get(final Context context, final String tag, final String requestUrl, final RequestParams params, final Map<String, String> headers) {
        resetState();

        LogUtil.log(Log.DEBUG, "network", "NETWORK_RELATED " + request.name() + " -> GET URL: " + requestUrl, null);
        // Logged before the api key and version headers are added, so this line shows only the
        // caller's headers. The caller's map itself gains those two entries.
        LogUtil.log(Log.DEBUG, "network", "NETWORK_RELATED " + request.name() + " -> GET Request headers: " + mapToString(headers), null);

        Response response = null;
        try {
            // add apikey header if enabled
            addApiKeyHeader(context, headers);
            // add ccmid-version header
            addVersionHeader(context, headers);

            final Headers.Builder headersBuilder = new Headers.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headersBuilder.add(header.getKey(), header.getValue());
            }

            // The query built from params is part of the URL, so the recorded requestUrl includes
            // it.
            String completeUrl = params.appendToUrl(requestUrl);
            final Request.Builder requestBuilder = new Request.Builder()
                    .url(completeUrl)
                    .headers(headersBuilder.build());
            // let the request builder be customized before it is built
            RequestCustomizer.customize(requestBuilder);
            final Request request = requestBuilder.build();

            this.requestUrl = completeUrl;

            final OkHttpClient okHttpClient = selectHttpClient(context, completeUrl);
            this.requestTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(new Date());
            response = okHttpClient.newCall(request).execute();

            this.responseTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(new Date());
            setStatusCode(response.code());
            this.originalStatusCode = Integer.toString(statusCode);
            this.responseString = readResponseBody(response);

            final JSONObject responseJson = parseResponse(responseString);
            setResponseJson(responseJson);
            if (response.isSuccessful()) {
                LogUtil.log(Log.DEBUG, tag, "onSuccess: " + responseJson, null);
            } else {
                final Object rawResponseJson = new JSONTokener(responseString).nextValue();
                if (rawResponseJson instanceof String) {
                    LogUtil.log(Log.DEBUG, tag, "onFailure: " + (String) rawResponseJson, null);
                } else {
                    LogUtil.log(Log.DEBUG, tag, "onFailure", null);
                }
            }
        } catch (IOException e) {
            LogUtil.log(Log.DEBUG, tag, "onFailure: " + e.getMessage(), null);
            setException(e);
            if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                setStatusCode(0);
            }
            setResponseJson(new JSONObject());
        } catch (JSONException e) {
            LogUtil.log(Log.DEBUG, tag, "onFailure: " + e.getMessage(), null);
            setException(e);
            if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                setStatusCode(0);
            }
            setResponseJson(new JSONObject());
        } finally {
            if (response != null) {
                response.close();
            }
        }

        LogUtil.log(Log.DEBUG, "network", "NETWORK_RELATED " + request.name() + " <- GET Response: " + getResponseJson(), null);
    }

    private OkHttpClient selectHttpClient(Context context, String requestUrl) {
        // use the pinned client when certificate pinning is enabled for this server
        final boolean certificatePinningEnabled = isCertificatePinningEnabled(context, requestUrl);
        // Pinning is decided for each request URL from account settings, so different servers can
        // use different clients.
        if (certificatePinningEnabled) {
            return client.getPinnedClient();
        }
        return client.getDefaultClient();
    }

    /**
     * Save the offline auth data
     *
     * @param context
     * @param clientContext
     * @param identity
     * @throws JSONException
     * @throws GeneralSecurityException
     */
    protected void saveOfflineAuthData(final Context context, final CryptoContext clientContext,
                                       final String identity) throws JSONException, GeneralSecurityException {
        // Nothing is saved unless both encrypted fields are present. A missing field leaves local
        // storage unchanged.
        if (responseJson != null && responseJson.has("encryptedSharedKeyOTP") && responseJson.has("encryptedC")) {

            final byte[] encryptedSharedKeyOtpBytes = Base64.decodeBase64(responseJson.getString("encryptedSharedKeyOTP").getBytes());
            final byte[] encryptedCBytes = Base64.decodeBase64(responseJson.getString("encryptedC").getBytes());

            // The decryption mode depends on the server version stored for the context's server
            // URL, not for the request URL.
            final boolean useSha256 = AccountSettingsDAO.getInstance().getServerVersion(context, clientContext.getServerUrl())
                    >= VersionUtils.DEVICE_AUTH_SHA256_MIN_VERSION.getValue();
            final byte[] sharedKeyOtp = clientContext.decryptData(encryptedSharedKeyOtpBytes, useSha256);
            final byte[] m = clientContext.decryptData(encryptedCBytes, useSha256);

            final OfflineAuthenticationHolder offlineAuthenticationHolder = OfflineAuthenticationHolder.getInstance(context);
            // The first argument is always null here.
            offlineAuthenticationHolder.saveOfflineAuthDataInAppLocalStorage(null, m, sharedKeyOtp, identity);
        }
    }

    protected JSONObject parseResponse(final String responseString) throws JSONException {
        JSONObject result = null;
        // An empty or whitespace-only body makes nextValue throw JSONException. A bare string or
        // number also ends in JSONException. A top-level array is wrapped, e.g. "[1,2]" becomes
        // {"response":[1,2]}.
        Object resultArray = new JSONTokener(responseString).nextValue();
        if (resultArray instanceof JSONObject) {
            result = (JSONObject) resultArray;
        } else if (resultArray instanceof JSONArray) {
            result = new JSONObject();
            result.put("response", resultArray);
        } else {
            throw new JSONException("Could not parse response: " + responseString);
        }
        return result;
    }

    private String mapToString(Map<String, String> map) {
        return map.toString();
    }

    private String readResponseBody(final Response response) throws IOException, JSONException {
        final ResponseBody responseBody = response.body();
        final MediaType contentType = responseBody.contentType();
        final String mediaType = contentType != null ? contentType.toString() : null;
        // contentLength is -1 when the length is unknown, so only a binary body with a declared
        // length is Base64-wrapped under SERVER_RESPONSE. Everything else is read as text. The
        // body can be consumed only once.
        if (responseBody.contentLength() > 0 && "application/octet-stream".equals(mediaType)) {
            JSONObject binaryResponse = new JSONObject();
            binaryResponse.put("SERVER_RESPONSE", StringUtils.encodeBase64(responseBody.bytes()));
            return binaryResponse.toString();
        } else {
            return responseBody.string();
        }
    }

    private void addApiKeyHeader(Context context, Map<String, String> headers) throws IOException {
        String apiKeyValue = null;
        try {
            apiKeyValue = AppSettingsResources.getString(context, "PREFERENCE_APIKEY_HEADER_VALUE");
        } catch (Resources.NotFoundException e) {
            // just continue, the value is not found and so not enabled
        }
        if (apiKeyValue != null) {
            // The value must be 1 to 192 characters of letters, digits, '-' or '_'. No header is
            // added when the resource is absent. An invalid value throws IOException, which
            // postJson and get record as the exception before any request is sent.
            if (Pattern.compile("[A-Za-z0-9\\-\\_]{1,192}", Pattern.CASE_INSENSITIVE).matcher(apiKeyValue).matches()) {
                // valid value;
                String apiKeyName = "apikey";
                try {
                    apiKeyName = AppSettingsResources.getString(context, "PREFERENCE_APIKEY_HEADER_NAME");
                } catch (Resources.NotFoundException e) {
                    // just continue, the name is not found so it will be use
                    // the default name value
                }
                // The name must be 1 to 32 characters of letters, '-' or '_', with no digits. The
                // default "apikey" is used only when the name resource is missing.
                if (Pattern.compile("[A-Za-z\\-\\_]{1,32}", Pattern.CASE_INSENSITIVE).matcher(apiKeyName).matches()) {
                    // valid name; add the key and the name to the header
                    headers.put(apiKeyName, apiKeyValue);
                } else {
                    throw new IOException("The api key header attribute name does not match the required HTTP Header format");
                }
            } else {
                throw new IOException("The api key header attribute value does not match the required HTTP Header format");
            }
        }
    }

    /**
     * Calls ExceptionUtil.applyTimestamp and adds detailed information about this request
     *
     * @param exception
     * @return decorated exception
     */
    protected CcmidException attachRequestInfo(CcmidException exception) {
        // Reports the state of the last postJson or get. Before any request, these fields are null
        // and the status reads "0".
        return new ExceptionUtil(exception)
                .applyTimestamp()
                .addUserInfo("network.requestName", this.request.name())
                .addUserInfo("network.requestUrl", this.requestUrl)
                .addUserInfo("network.requestTimestamp", this.requestTimestamp)
                .addUserInfo("network.responseTimestamp", this.responseTimestamp)
                .addUserInfo("network.responseString", this.responseString)
                .addUserInfo("network.responseJson", (this.responseJson != null) ? this.responseJson.toString() : null)
                .addUserInfo("network.originalStatusCode", this.originalStatusCode)
                .addUserInfo("network.statusCode", Integer.toString(this.statusCode))
                .getException();
    }
}

package morpho.ccmid.sdk.model;

import morpho.ccmid.api.network.CryptoContext;
import unnamed.DeviceAuthenticator;

/**
 * Stand-in for the vendor SDK's app-instance session (not served by any registry): the session id
 * the server gave after terminal authentication, its SRP context and its lifetime.
 */
public class SessionContext implements Cloneable {

    private String appInstanceSessionId;
    private final long creationTime;
    private final long expirationTime;
    private CryptoContext authenticationContext;
    private DeviceAuthenticator deviceAuthenticator;

    /** ttlMillis: how long the session stays valid from now. */
    public SessionContext(String appInstanceSessionId, CryptoContext authenticationContext, long ttlMillis) {
        this.appInstanceSessionId = appInstanceSessionId;
        this.authenticationContext = authenticationContext;
        this.creationTime = System.currentTimeMillis();
        this.expirationTime = creationTime + ttlMillis;
    }

    public String getAppInstanceSessionId() { return appInstanceSessionId; }
    public void setAppInstanceSessionId(String appInstanceSessionId) { this.appInstanceSessionId = appInstanceSessionId; }
    public CryptoContext getAuthenticationContext() { return authenticationContext; }
    public void setAuthenticationContext(CryptoContext authenticationContext) { this.authenticationContext = authenticationContext; }
    public DeviceAuthenticator getDeviceAuthenticator() { return deviceAuthenticator; }
    public void setDeviceAuthenticator(DeviceAuthenticator deviceAuthenticator) { this.deviceAuthenticator = deviceAuthenticator; }
    public long getExpirationTime() { return expirationTime; }
    public long getElapsedTime() { return System.currentTimeMillis() - creationTime; }
    public long getRemainingTime() { return Math.max(0, expirationTime - System.currentTimeMillis()); }
    public boolean isExpired() { return System.currentTimeMillis() >= expirationTime; }

    @Override
    public SessionContext clone() {
        try {
            return (SessionContext) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

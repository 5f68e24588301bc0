/*
 * Builds device-authentication clients and a device hash for a server URL, each shaped by what the
 * server version supports. All three builders pass the URL through getServerAddress, which chooses
 * the full URL or only the host from the version stored in AccountSettingsDAO.
 * createServerAuthenticator stores the server's reported version before it builds its client. Its
 * address, and the address of any later call, therefore follow that version.
 */
package morpho.ccmid.android.sdk.deviceauthenticator;

import android.content.Context;

import com.google.common.hash.Hashing;

import java.net.URL;

import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.utils.StringUtils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import unnamed.DeviceAuthenticatorClient;
import unnamed.ServerAuthenticator;
import unnamed.DeviceAuthenticationClient;
import unnamed.DeviceAuthenticator;

/**
 * Creates the app instance and server device authenticators
 * and computes the device hash.
 */

public class DeviceAuthenticationHelper {


    /**
     * Server version V5 and below use the full URL,
     * later versions only the host.
     */
    public static String getServerAddress(Context context, URL androidServerAddress){
        String etisServerAddress;
        int rawServerVersion = AccountSettingsDAO.getInstance().getStoredServerVersion(context, androidServerAddress.toString());
        // Example: with a stored version at or below V5, a URL with a path is passed whole; above
        // V5 only its host name is kept, dropping the scheme, port and path.
        if(rawServerVersion <= VersionUtils.ServerVersion.SERVER_VERSION_V5.getValue()) {
            etisServerAddress = androidServerAddress.toString();
        }
        else {
            etisServerAddress = androidServerAddress.getHost();
        }
        return etisServerAddress;
    }

    public static DeviceAuthenticator createAppInstanceAuthenticator(
            final Context context, final String accountSdkInstanceId, final URL androidServerAddress) throws DeviceAuthenticatorException {
        // Both flags come from app-instance support checks, unlike the server-support checks that
        // createServerAuthenticator uses.
        final boolean appCanUseSha256 = VersionUtils.appInstanceSupportsFunctionality(context, androidServerAddress.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256);
        final boolean appCanUseRsaPss = VersionUtils.appInstanceSupportsFunctionality(context,  androidServerAddress.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_RSA_PSS);
        String etisServerAddress = getServerAddress(context, androidServerAddress);
        return new DeviceAuthenticatorClient(context, accountSdkInstanceId, etisServerAddress, appCanUseSha256, appCanUseRsaPss);
    }

    public static ServerAuthenticator createServerAuthenticator(final Context context, final String accountSdkInstanceId, final URL androidServerAddress) throws DeviceAuthenticatorException {
        final boolean serverCanUseSha256 = VersionUtils.serverSupportsFunctionality(context, androidServerAddress.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256);
        final boolean serverCanUseRsaPss = VersionUtils.serverSupportsFunctionality(context, androidServerAddress.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_RSA_PSS);
        AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
        // The version is fetched and stored first, so the getServerAddress call below reads the
        // current version rather than an older stored one.
        int serverVersion = accountSettingsDAO.getServerVersion(context, androidServerAddress.toString());
        accountSettingsDAO.setStoredServerVersion(context, androidServerAddress.toString(), serverVersion);
        String etisServerAddress = getServerAddress(context, androidServerAddress);
        return new DeviceAuthenticationClient(context, accountSdkInstanceId, etisServerAddress, serverCanUseSha256, serverCanUseRsaPss);
    }
    /**
     * Hashes the instance id together with the server address;
     * on failure null is returned.
     */
    public static String computeDeviceHash(Context context, String accountSdkInstanceId, URL androidServerAddress) {
        try {
            String etisServerAddress = getServerAddress(context, androidServerAddress);
            // The algorithm follows the same app-instance SHA-256 check used for the
            // authenticator; the result is lowercase hex, 64 characters for SHA-256 or 40 for
            // SHA-1.
            if(VersionUtils.appInstanceSupportsFunctionality(context, androidServerAddress.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256)) {
                // The input is the instance id followed directly by the address, with a null
                // address treated as empty. A switch in address form from full URL to host alone
                // therefore changes the hash.
                return Hashing.sha256().hashString(accountSdkInstanceId + StringUtils.nullToEmpty(etisServerAddress),
                    StringUtils.UTF_8).toString();
            }
            else {
                return Hashing.sha1().hashString(accountSdkInstanceId + StringUtils.nullToEmpty(etisServerAddress),
                    StringUtils.UTF_8).toString();
            }
        } catch (Throwable e) {
            // Throwable also catches Errors. The caller gets null on failure, never a hash.
            return null;
        }
    }
}

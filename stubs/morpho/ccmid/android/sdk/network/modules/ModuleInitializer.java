package morpho.ccmid.android.sdk.network.modules;

import java.security.Security;

/**
 * Stand-in for the vendor SDK's module set-up (not served by any registry): makes the SpongyCastle
 * provider available before a module's request.
 */
final class ModuleInitializer {

    private ModuleInitializer() {
    }

    static void initialize() {
        if (Security.getProvider("SC") == null) {
            Security.addProvider(new org.spongycastle.jce.provider.BouncyCastleProvider());
        }
    }
}

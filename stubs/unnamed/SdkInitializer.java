package unnamed;

import android.content.Context;

import java.security.Security;

/**
 * Stand-in for the vendor SDK's start-up hook (not served by any registry): makes the SpongyCastle
 * provider available to the SDK's cryptography.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initialize(Context context) {
        if (Security.getProvider("SC") == null) {
            Security.addProvider(new org.spongycastle.jce.provider.BouncyCastleProvider());
        }
    }
}

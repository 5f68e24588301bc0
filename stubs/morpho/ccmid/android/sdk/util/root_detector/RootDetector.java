package morpho.ccmid.android.sdk.util.root_detector;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Stand-in for the vendor SDK's root check (not served by any registry): a su binary on the usual
 * paths, or a build signed with test keys.
 */
public class RootDetector {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};

    public RootDetector(Context context) {
    }

    public boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}

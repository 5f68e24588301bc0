/*
 * Fills the inherited terminal description fields from the running device's Build values, a stored
 * friendly name and the push settings given by the caller. The main constructor checks
 * CcmidTerminalPrefs for a stored friendly name and derives the notification provider from whether
 * a push ID was supplied. The deprecated constructor ignores the stored name and takes the app ID
 * from its argument.
 */
package morpho.ccmid.android.sdk.model;

import android.content.Context;
import android.os.Build;

import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.sdk.model.GenericTerminalMetadata;
import morpho.ccmid.utils.StringUtils;

public class AndroidTerminalMetadata extends GenericTerminalMetadata {

    /**
     * New instance
     *
     * @param terminalPushID push token
     */
    public AndroidTerminalMetadata(Context context, String terminalPushID) {
        this(context, terminalPushID, null);
    }

    public AndroidTerminalMetadata(Context context, String terminalPushID, String notificationServiceProvider) {
        terminalManufacturer = Build.MANUFACTURER;
        terminalModel = Build.MODEL;
        terminalOS = Build.VERSION.RELEASE;

        // Fallback name: for example, BRAND "samsung" and DEVICE "a52" become "SAMSUNG A52" after
        // the upper-casing below, and a non-empty stored name is used instead when present.
        String terminalFriendlyName = Build.BRAND + " " + Build.DEVICE;

        // Control if the stored terminal friendly name is valued
            if(StringUtils.isEmpty(CcmidTerminalPrefs.getInstance(context).getTerminalFriendlyName())) {
                // Set friendlyName with BRAND + DEVICE
                terminalFriendlyName = terminalFriendlyName.toUpperCase();
                this.terminalFriendlyName = terminalFriendlyName;
            } else {
                this.terminalFriendlyName = CcmidTerminalPrefs.getInstance(context).getTerminalFriendlyName();
            }

        // Checking Push type
        if (notificationServiceProvider == null) {
            if (null != terminalPushID) {
                notificationServiceProvider = "Google";
            } else {
                notificationServiceProvider = null;
            }
        }

        this.notificationServiceProvider = notificationServiceProvider;

        this.terminalPushID = terminalPushID;

        // The app ID is this application's package name, not a value supplied by the caller.
        this.appID = context.getApplicationInfo().packageName;
    }

    /**
     * New instance
     *
     * @param terminalPushID push token
     * @param appID          Application ID
     */
    @Deprecated
    public AndroidTerminalMetadata(String terminalPushID, String appID) {
        terminalManufacturer = Build.MANUFACTURER;
        terminalModel = Build.MODEL;
        terminalOS = Build.VERSION.RELEASE;
        String terminalFriendlyName = Build.BRAND + " " + Build.DEVICE;
        terminalFriendlyName = terminalFriendlyName.toUpperCase();
        this.terminalFriendlyName = terminalFriendlyName;

        // Always "Google", even when the push ID is null.
        notificationServiceProvider = "Google";
        this.terminalPushID = terminalPushID;
        this.appID = appID;

    }
}

package morpho.ccmid.android.sdk.service;

import android.content.Context;

/**
 * Stand-in for the vendor SDK's terminal service entry point (not served by any registry): the one
 * service instance of the application.
 */
public class CcmidTerminalService extends CcmidBasicTerminalService implements ICcmidTerminalService {

    private static CcmidTerminalService instance;

    private CcmidTerminalService(Context context) {
        super(context);
    }

    public static synchronized CcmidTerminalService getInstance(Context context) {
        if (instance == null) {
            instance = new CcmidTerminalService(context.getApplicationContext());
        }
        return instance;
    }
}

package morpho.ccmid.android.sdk.util;

import java.util.HashMap;
import java.util.Timer;

/**
 * Stand-in for the vendor SDK's shared expiration timers (not served by any registry): per
 * transaction id, the simulated current time and the timer that advances it.
 */
public final class TransactionTimerHolder {

    private static final TransactionTimerHolder INSTANCE = new TransactionTimerHolder();

    public final HashMap<String, Long> nameList = new HashMap<>();
    public final HashMap<String, Timer> timerMap = new HashMap<>();

    private TransactionTimerHolder() {
    }

    public static TransactionTimerHolder getInstance() {
        return INSTANCE;
    }
}

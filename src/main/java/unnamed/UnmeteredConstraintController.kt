/*
 * Work constraint controller for unmetered network needs. Work that asks for UNMETERED, or
 * TEMPORARILY_UNMETERED on API 30 and later, is held back while the network is disconnected or
 * metered.
 */
package unnamed

import android.os.Build
import androidx.work.impl.constraints.NetworkState

public class UnmeteredConstraintController constructor(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    public override fun meetsCriteria(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        val isUnmetered = networkType == NetworkType.UNMETERED
        // Below API 30, TEMPORARILY_UNMETERED is not matched, so this controller does not judge
        // such work.
        return if (Build.VERSION.SDK_INT >= 30) isUnmetered || networkType == NetworkType.TEMPORARILY_UNMETERED else isUnmetered
    }

    public override fun isConstrained(value: NetworkState): Boolean = !value.isConnected || value.isMetered
}

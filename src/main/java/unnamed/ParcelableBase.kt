package unnamed

import android.os.Parcelable

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class ParcelableBase : Parcelable {
    /** Whether the transaction comes from an aggregated (other bank) account. */
    abstract val isAggregated: Boolean
}

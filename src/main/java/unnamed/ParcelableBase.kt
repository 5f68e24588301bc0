package unnamed

import android.os.Parcelable

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class ParcelableBase : Parcelable

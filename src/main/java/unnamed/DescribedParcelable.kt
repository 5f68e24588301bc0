/*
 * Sealed Parcelable base for subclasses that carry an overridable description string.
 */
package unnamed

import android.os.Parcelable

sealed class DescribedParcelable(
    open val description: String,
) : Parcelable

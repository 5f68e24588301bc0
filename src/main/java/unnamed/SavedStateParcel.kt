/*
 * Marker interface, so every implementer must meet Android's Parcelable contract.
 */
package unnamed

import android.os.Parcelable

interface SavedStateParcel : Parcelable

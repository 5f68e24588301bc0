/*
 * Defines the menu entries, each with a title, an icon and a position that the presenter uses to
 * sort rows, lowest first.
 */
package fr.lantabex.pulsar.requestblue.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.RequestsBlueFeatureFlag
import unnamed.R

enum class RequestsBlueMainItem(
    @StringRes val title: Int,
    @DrawableRes val picto: Int,
    val position: Int
) {
    Signatures(
        R.string.requests_blue_signatures,
        R.drawable.ic_requests_blue_signatures,
        0
    ),
    UploadDoc(R.string.requests_blue_upload_documents, R.drawable.ic_requests_blue_upload_documents, 1);

    companion object {
        /**
         * Returns null for any flag without an entry, so the presenter's mapNotNull drops that
         * feature from the menu.
         */
        fun fromFeature(feature: RequestsBlueFeatureFlag): RequestsBlueMainItem? {
            return when (feature) {
                RequestsBlueFeatureFlag.SIGNATURES -> Signatures
                RequestsBlueFeatureFlag.UPLOADDOC -> UploadDoc
                else -> null
            }
        }
    }
}

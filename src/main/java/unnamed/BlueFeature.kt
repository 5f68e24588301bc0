/*
 * Lists document-related features, each tied to a slash-separated parameter key such as
 * "BlueDocuments/RibIbanEnabled". Some entries also carry title, description and drawable resource
 * ids and a position. The rest keep the null and zero defaults.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class BlueFeature(private val paramKey: String?, @StringRes val titleResource: Int? = null, @StringRes val descriptionResource: Int? = null, @DrawableRes val drawableResource: Int? = null, val position: Int = 0
): Titled {
    DOCUMENTBLUE_ENROLL("BlueDocuments/EnrolmentEDocument"),
    PROFILE_FEATURE_EMAIL("MediaTools/EmailAllowed"),
    /**
     * RIB_IBAN, DIGITAL_SAFE and UPLOAD_DOCUMENTS take positions 1, 2 and 3, while
     * DIGITAL_DOCUMENTS has resources but keeps the default position 0.
     */
    RIB_IBAN(
        "BlueDocuments/RibIbanEnabled",
        DocumentStrings.ribIbanTitle,
        DocumentStrings.ribIbanDescription,
        DocumentDrawables.ribIban,
        1
    ),
    RIB_IBAN_SEARCH("BlueDocuments/RibIbanSearch"),
    DIGITAL_SAFE("BlueDocuments/DigitalSafeEnabled",
        DocumentStrings.digitalSafeTitle,
        DocumentStrings.digitalSafeDescription,
        DocumentDrawables.digitalSafe,
        2
    ),
    DIGITAL_DOCUMENTS(
        "BlueDocuments/DigitalDocumentsEnabled",
        DocumentStrings.digitalDocumentsTitle,
        DocumentStrings.digitalDocumentsDescription,
        DocumentDrawables.digitalDocuments
    ),
    UPLOAD_DOCUMENTS(
        "RequestsBlue/UploadDoc",
        DocumentStrings.uploadDocumentsTitle,
        DocumentStrings.uploadDocumentsDescription,
        DocumentDrawables.uploadDocuments,
        3
    ),
    SUBSCRIPTION_MANAGEMENT_ENABLED("SubscriptionManagement/SubscriptionManagementEnabled");

    /**
     * The Titled title is the parameter key, not the string resource; no entry passes null, so it
     * is never null here.
     */
    override val title: String?
        get() = paramKey
}

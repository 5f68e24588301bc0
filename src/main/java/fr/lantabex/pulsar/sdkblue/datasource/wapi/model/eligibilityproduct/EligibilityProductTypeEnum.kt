package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

/**
 * Type and code values used for product eligibility
 */
enum class EligibilityProductTypeEnum(val code: String) {
    TYPE_AFFAIRE("typeAffaire"),
    CODE_AFFAIRE("01"),

    TYPE_VENTE("typeVente"),
    /**
     * Stored as a String, so the leading zeros are kept.
     */
    CODE_VENTE("000021")
}

package unnamed

/**
 * Habilitation key of the insurances B2B entry of the More screen.
 */
enum class InsuranceFeature : AlertFlag {
    INSURANCE_B2B_EXTRA_MENU_ENTRY
}

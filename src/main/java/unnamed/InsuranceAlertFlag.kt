/*
 * Declares a single AlertFlag value for an extra B2B insurance menu entry.
 */
package unnamed

enum class InsuranceAlertFlag : AlertFlag {
    INSURANCE_B2B_EXTRA_MENU_ENTRY
}

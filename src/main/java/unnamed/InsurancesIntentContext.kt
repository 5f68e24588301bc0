/*
 * Reads insurance context values from an Intent's extras by fixed keys. Most getters return an
 * empty string when the extras or the key are absent. Partner operation and product type code
 * return null instead, so callers must handle both conventions.
 */
package unnamed

import android.content.Intent

object InsurancesIntentContext {

    /**
     * @return INSURANCES_INTENT_CONTEXT_BAPI_PARTNER_OPERATION value or null.
     */
    fun getPartnerOperation(intent: Intent) =
        intent.extras?.getString("INSURANCES_INTENT_CONTEXT_BAPI_PARTNER_OPERATION")

    /**
     * @return INSURANCES_INTENT_CONTEXT_BAPI_PROPOSITION_ID value or empty string.
     */
    fun getPropositionId(intent: Intent) =
        intent.extras?.getString("INSURANCES_INTENT_CONTEXT_BAPI_PROPOSITION_ID") ?: ""

    /**
     * @return INSURANCES_INTENT_CONTEXT_BAPI_AGENCY_CODE value or empty string.
     */
    fun getAgencyCode(intent: Intent) =
        intent.extras?.getString("INSURANCES_INTENT_CONTEXT_BAPI_AGENCY_CODE") ?: ""

    fun getContractId(intent: Intent) =
        intent.extras?.getString("INSURANCES_INTENT_CONTEXT_BAPI_CONTRACT_ID") ?: ""

    fun getContextId(intent: Intent) = intent.extras?.getString("INSURANCES_INTENT_CONTEXT_ID") ?: ""

    /**
     * @return INSURANCES_INTENT_CONTEXT_BAPI_PRODUCT_TYPE_CODE value or null.
     */
    fun getProductTypeCode(intent: Intent): String? = with(intent.extras) {
        // The bundle bound by with may be null, hence the safe call; a missing bundle or key
        // yields null.
        this?.getString("INSURANCES_INTENT_CONTEXT_BAPI_PRODUCT_TYPE_CODE")
    }
}

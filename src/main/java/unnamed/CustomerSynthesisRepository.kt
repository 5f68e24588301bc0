package unnamed

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewBapiResponse

/**
 * Pass-through: the response comes back unmapped, exactly as the facade returns it.
 */
class CustomerSynthesisRepository(private val apiFacade: CustomerSynthesisViewRepository) {

    fun getCustomerSynthesis(): ok8<CustomerSynthesisViewBapiResponse> =
            apiFacade.fetchCustomerSynthesisView()
}

/*
 * Delegates the customer synthesis view request to the injected facade and returns its Single
 * unchanged.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewBapiResponse
import io.reactivex.rxjava3.core.Single

class CustomerSynthesisRepository(private val apiFacade: CustomerSynthesisViewRepository) {

    fun getCustomerSynthesis(): Single<CustomerSynthesisViewBapiResponse> =
            apiFacade.fetchCustomerSynthesisView()
}

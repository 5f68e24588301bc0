/*
 * Jackson type reference that captures AccountForDebitingViewBapi for the debiting-view request.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview.AccountForDebitingViewBapi

public class AccountForDebitingViewTypeRef : TypeReference<AccountForDebitingViewBapi>()

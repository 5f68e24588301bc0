/*
 * A second Jackson type reference for AccountForDebitingViewBapi; AccountRepository logs the type
 * it captures.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview.AccountForDebitingViewBapi

public class AccountForDebitingViewTypeRefAlt : TypeReference<AccountForDebitingViewBapi>()

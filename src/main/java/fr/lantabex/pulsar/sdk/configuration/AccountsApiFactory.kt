package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.AccountsApi
import unnamed.offlineBapiDatasource

/**
 * Accessor of [AccountsApi] singleton for injection.
 */
internal val AccountsApiFactory: Definition<AccountsApi> = {
    AccountsApi(get(), get(), get(offlineBapiDatasource))
}

package fr.lantabex.pulsar.sdk.configuration

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import unnamed.LoginBrandProvider
import unnamed.R

/**
 * Accesses the login brand for injection.
 */
internal val LoginBrandFactory: Definition<LoginBrandProvider> = {
    LoginBrandProvider(get(), androidContext().getString(R.string.login_brand_id), get())
}

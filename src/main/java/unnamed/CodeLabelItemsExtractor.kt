package unnamed

import io.reactivex.rxjava3.functions.Function

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi

internal object CodeLabelItemsExtractor :
    Function<HalEmbeddedResourceWapi<HalResourceListWapi<CodeLabelTypeWapi>>, List<CodeLabelTypeWapi>> {
    /**
     * Throws IllegalStateException "missing embedded data" when embedded or its items is null; an
     * empty list passes through unchanged.
     */
    override fun apply(halEmbeddedResourceWapi: HalEmbeddedResourceWapi<HalResourceListWapi<CodeLabelTypeWapi>>): List<CodeLabelTypeWapi> =
        checkNotNull(halEmbeddedResourceWapi.embedded?.items) { "missing embedded data" }
}

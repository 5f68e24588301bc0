/*
 * Rx mapping function that unwraps the DematInfo list from a HAL embedded resource for
 * getDocuments.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematInfo
import io.reactivex.rxjava3.functions.Function

internal object EmbeddedItemsExtractor : Function<HalEmbeddedResourceWapi<HalResourceListWapi<DematInfo>>, List<DematInfo>> {
	override fun apply(it: HalEmbeddedResourceWapi<HalResourceListWapi<DematInfo>>): List<DematInfo> {
		// A missing embedded block or missing items both yield an empty list, never null.
		return it.embedded?.items ?: emptyList()
	}
}

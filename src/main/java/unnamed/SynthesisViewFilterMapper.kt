/*
 * Converts a HAL list of SynthesisViewFilterBapi items into SynthesisViewFilter models, one per
 * item, keeping their order.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import io.reactivex.rxjava3.functions.Function

/**
 * As an RxJava Function, this single object can be passed straight to map.
 */
internal object SynthesisViewFilterMapper : Function<HalResourceList<SynthesisViewFilterBapi>, List<SynthesisViewFilter>> {
    override fun apply(dto: HalResourceList<SynthesisViewFilterBapi>): List<SynthesisViewFilter> =
        dto.items.map { SynthesisViewFilter(it) }
}

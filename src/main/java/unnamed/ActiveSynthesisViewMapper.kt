/*
 * Converts a synthesis views response into insurance entities, keeping only items whose identity
 * status code is the active or pending-closure code; apply delegates to the private filter, so the
 * shared INSTANCE can be passed straight to an Rx map.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

/**
 * Maps active and pending closure [AugmentedSynthesisViewBapi] to [InsuranceEntity].
 */
class ActiveSynthesisViewMapper : Function<AugmentedSynthesisViewsBapi, List<InsuranceEntity>> {

    private fun filterActive(
            augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi
    ): List<InsuranceEntity> {
        // A null items list throws NullPointerException, and an item lacking identity or status
        // yields a null code, which matches neither code and is dropped.
        return augmentedSynthesisViewsBapi
                .items!!
                .filter {
                    listOf(
                            ChannelStatus.ACTIVE.code,
                            ChannelStatus.PENDING_CLOSURE.code
                    ).contains(it.identity?.status?.code)
                }
                .map { InsuranceEntity(it) }
    }

    @Throws(Exception::class)
    override fun apply(items: AugmentedSynthesisViewsBapi): List<InsuranceEntity> {
        return filterActive(items)
    }

    companion object {
        val INSTANCE: ActiveSynthesisViewMapper = ActiveSynthesisViewMapper()
    }
}

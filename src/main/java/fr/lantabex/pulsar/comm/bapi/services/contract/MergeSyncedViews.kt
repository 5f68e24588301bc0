/*
 * Merges the cached full list with a freshly loaded filtered list during sync. Example: cached
 * refs 1, 2, 3 with 2 internal, synced refs 1 and 4. This keeps 2 and 3, then appends 1 and 4.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.BiFunction

internal object MergeSyncedViews : BiFunction<AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi> {

    // Keeps internal cached views and those absent from the synced ones, then appends the synced views
    override fun apply(
        cachedViews: AugmentedSynthesisViewsBapi,
        syncedViews: AugmentedSynthesisViewsBapi
    ): AugmentedSynthesisViewsBapi {
        // Null cached items give null items and lose the synced views. Null synced items keep
        // every cached view. Other fields come from cachedViews.
        return cachedViews.copy(
            items = cachedViews.items?.filter { cachedView ->
                cachedView.identity?.internalIndicator == true ||
                        syncedViews.items?.map { syncedView -> syncedView.identity?.userPfmRef }
                            ?.contains(cachedView.identity?.userPfmRef)?.not() ?: true
            }?.plus(syncedViews.items ?: emptyList())
        )
    }
}

/*
 * Builds request bodies for the synthesis view account filters and sends them through the
 * inherited post, put and delete helpers, while loading goes through withCache. Create, update and
 * reorder turn plain ids into nested Bapi wrappers, one item per account or filter, and each
 * returns a Completable from the base class. Loading queries the search route for the current
 * user, swaps any error for an empty list and hands the result, the filters cache key and
 * forceLoad to withCache.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.ReorderAugmentedSynthesisViewFilterItemBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.ReorderBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.ReorderCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterItemBapi
import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterItemIdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList

import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class SynthesisViewFilterRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {
    /**
     * Methode permettant de creer un nouveau filtre
     *
     * @param label      : nom du filtre
     * @param accountIds : contrats
     * @return Reponse de serveur
     */
    fun createFilter(
        label: String,
        accountIds: List<String>
    ): Completable {
        // Presized to the account count; an empty accountIds yields a filter with no items, which
        // is still posted.
        val filtersItem: MutableList<SynthesisViewFilterItemBapi> =
            ArrayList<SynthesisViewFilterItemBapi>(accountIds.size)
        for (accountId in accountIds) {
            // Each account becomes one item with a null first field and the fixed third field
            // "01", whereas updateFilter sends null there.
            filtersItem.add(
                SynthesisViewFilterItemBapi(
                    SynthesisViewFilterItemIdBapi(
                        null,
                        accountId,
                        "01"
                    )
                )
            )
        }
        // The first argument, which updateFilter fills with the filter identification, stays null
        // on creation; only the label and items are set.
        val augmentedSynthesisViewFilter = SynthesisViewFilterIdentityBapi(
            null, label,
            null, null, null, filtersItem
        )
        // Posts the body to the filter collection route; the Completable only signals completion
        // or error and carries no created id.
        return postResource(
            augmentedSynthesisViewFilter,
            AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS
        )
    }

    /**
     * Methode permettant de supprimer un filtre
     *
     * @param filterId : identifiant de filtre
     * @return Reponse de serveur
     */
    fun deleteFilter(filterId: String): Completable {
        // No body is built; filterId is passed alongside the deletion route.
        return deleteResource(
            AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_DELETION,
            filterId
        )
    }

    /**
     * Methode permettant de modifier un filtre
     *
     * @param filterId   : identifiant de filtre
     * @param label      : nom du filtre
     * @param accountIds : contrats
     * @return Reponse de serveur
     */
    fun updateFilter(
        filterId: String,
        label: String,
        accountIds: List<String>
    ): Completable {
        // The filter id is wrapped twice, IdBapi and then the identification wrapper, and becomes
        // the body's first argument.
        val augmentedSynthesisViewFilterId = SynthesisViewFilterIdentificationBapi(IdBapi(null, filterId))
        val filtersItem: MutableList<SynthesisViewFilterItemBapi> =
            ArrayList<SynthesisViewFilterItemBapi>(accountIds.size)
        for (accountId in accountIds) {
            // Same per-account items as createFilter, but with the third field null.
            filtersItem.add(SynthesisViewFilterItemBapi(SynthesisViewFilterItemIdBapi(null, accountId, null)))
        }
        val augmentedSynthesisViewFilter = SynthesisViewFilterIdentityBapi(
            augmentedSynthesisViewFilterId,
            label,
            null,
            null, null, filtersItem
        )
        // filterId appears both inside the body and as an extra argument next to the edition
        // route.
        return putResource(
            augmentedSynthesisViewFilter,
            AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_EDITION, filterId
        )
    }

    /**
     * Methode permettant de charger les filtres de comptes
     *
     * @return Reponse de serveur
     */
    fun loadFilters(
        forceLoad: Boolean
    ): Single<HalResourceList<SynthesisViewFilterBapi>> {
        // The single query pair asks for userId "currentUser" rather than a concrete id.
        val params = listOf("userId" to "currentUser")
        // Builds the request Single without subscribing; the anonymous TypeReference keeps the
        // generic list type for Jackson deserialization.
        val singleUpstream: Single<HalResourceList<SynthesisViewFilterBapi>> = dataSource.getResource(
            router.buildUri(AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_SEARCH),
            object :
                TypeReference<HalResourceList<SynthesisViewFilterBapi>>() {},
            params,
            emptyList()
        )
        // Logs the route, params and resolved generic type; a second anonymous TypeReference is
        // created only for this message.
        Timber.d(
            "Get resource for uri " + AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_SEARCH +
                " with params " + params +
                ". Return type is " +
                object : TypeReference<HalResourceList<SynthesisViewFilterBapi>>() {}.getType()
        )
        // Any upstream error becomes an empty HalResourceList before reaching withCache, so a
        // failed request surfaces as no filters rather than as an error.
        return withCache(
            singleUpstream.onErrorReturnItem(HalResourceList<SynthesisViewFilterBapi>()),
            UserSettingCacheKey.USER_SETTING_SYNTHESIS_VIEW_FILTERS,
            forceLoad
        )
    }

    /**
     * Methode permettant de réorganiser les filtres de comptes
     *
     * @param viewFilters : identifiants de filtre et positions
     * @return Reponse de serveur
     */
    fun reorderFilters(
        viewFilters: List<Pair<String, Int>>
    ): Completable {
        // Each (id, position) pair becomes one reorder item; e.g. [("a", 0), ("b", 1)] gives two
        // items with ids "a" and "b" at positions 0 and 1.
        val augmentedSynthesisViewFilters: MutableList<ReorderAugmentedSynthesisViewFilterItemBapi> =
            ArrayList<ReorderAugmentedSynthesisViewFilterItemBapi>(viewFilters.size)
        for (filter in viewFilters) {
            val id: String = filter.first
            val index: Int = filter.second
            augmentedSynthesisViewFilters.add(
                ReorderAugmentedSynthesisViewFilterItemBapi(
                    IdBapi(null, id),
                    index
                )
            )
        }
        // The item list is wrapped twice, characteristics and then ReorderBapi, to form the posted
        // body.
        val augmentedSynthesisViewFilterItemObject = ReorderCharacteristicsBapi(augmentedSynthesisViewFilters)
        val reorder = ReorderBapi(augmentedSynthesisViewFilterItemObject)
        return postResource(reorder, AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_REORDER)
    }

    companion object
}

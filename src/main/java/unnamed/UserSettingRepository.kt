package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Thin layer over the filter repository. Every call is forwarded unchanged, and only the loaded
 * filter list is converted. createViewFilters sends the new order through reorderFilters.
 */
class UserSettingRepository(
    private val apiFacade: SynthesisViewFilterRepository
) {

    /**
     * Crée un nouveau filtre
     */
    fun createFilter(label: String, accountIds: List<String>): Completable =
        apiFacade.createFilter(label, accountIds)

    /**
     * Supprime un filtre
     */
    fun deleteFilter(filterId: String): Completable =
        apiFacade.deleteFilter(filterId)

    /**
     * Modifie un filtre
     */
    fun updateFilter(filterId: String, label: String, accountIds: List<String>): Completable =
        apiFacade.updateFilter(filterId, label, accountIds)

    /**
     * Réordonne les filtres
     */
    fun createViewFilters(viewFilters: List<Pair<String, Int>>): Completable =
        apiFacade.reorderFilters(viewFilters)

    /**
     * Récupère les filtres
     */
    fun getSynthesisViewFilters(forceLoad: Boolean = false): Single<List<SynthesisViewFilter>> =
        apiFacade.loadFilters(forceLoad)
            // Le Mapper nous permet de convertir le modèle BAPI en modèle Android
            .map(SynthesisViewFilterMapper)
}

package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.ResultMeniga
import fr.lantabex.pulsar.comm.meniga.model.category.CategoryMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Single

/**
 * The Meniga categories of transactions, for a professional or a personal profile.
 */
class CategoriesApiFacade(
    registry: ResourceRegistry,
    router: Router,
    trust: DataSource
) : CachedResourceRepository<MenigaResource>(registry, router, trust) {

    fun fetchCategories(isPro: Boolean): Single<ResultMeniga<CategoryMeniga>> {
        // One profile filter is sent: business for a professional, user otherwise.
        val filters = listOf(if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter)
        return dataSource.getResource(
            router.buildUri(EndpointId.CATEGORIES),
            object : TypeReference<ResultMeniga<CategoryMeniga>>() {},
            filters,
            emptyList()
        )
    }
}

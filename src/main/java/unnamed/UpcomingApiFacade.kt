package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.upcoming.UpcomingsMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Single

/**
 * The Meniga upcoming transactions of an account, one page at a time, under the user's or the
 * business profile.
 */
class UpcomingApiFacade(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: DataSource
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource) {

    fun getUpcomings(accountId: String, page: Int, pageSize: Int, isPro: Boolean): Single<UpcomingsMeniga> =
        dataSource.getResource(
            router.buildUri(EndpointId.UPCOMING_TRANSACTIONS),
            object : TypeReference<UpcomingsMeniga>() {},
            listOf(
                if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter,
                "accountIds" to accountId,
                "skip" to (page * pageSize).toString(),
                "take" to pageSize.toString()
            )
        )
}

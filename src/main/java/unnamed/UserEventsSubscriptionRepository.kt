package unnamed

import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionMeniga
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionUpdateV2Meniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Alert repository.
 *
 * @constructor
 *
 * @param cacheManager  the cache manager.
 * @param router  the resource router.
 * @param dataSource  the resource datasource.
 */
class UserEventsSubscriptionRepository(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: DataSource
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource) {

    /**
     * Load the subscription details.
     *
     * @return An observable for the resource fetching [UserEventsSubscriptionMeniga].
     */
    fun subscriptionDetails(): Single<UserEventsSubscriptionMeniga> {
        val endpoint = EndpointId.USER_EVENTS_NOTIFICATIONS_SUBSCRIPTIONS_DETAILS
        val parameterFilters = listOf(TransactionFilterPresets.userProfileFilter)
        val resource = dataSource.getResource(
                router.buildUri(endpoint),
                SubscriptionDetailsTypeReference(),
                parameterFilters,
                emptyList()
        )
        // The logged type comes from SubscriptionsTypeReference, while the fetch uses
        // SubscriptionDetailsTypeReference; both resolve to UserEventsSubscriptionMeniga.
        Timber.d("Get resource for uri $endpoint with params $parameterFilters. Return type is ${SubscriptionsTypeReference().type}")
        // The result is cached under COACH_NOTIFICATIONS_SUBSCRIPTIONS, the same key
        // updateSubscription targets.
        return withCache(
                resource,
                CoachNotificationsKey.COACH_NOTIFICATIONS_SUBSCRIPTIONS
        )
    }

    /**
     * Request to change alert subscription preferences.
     *
     * @param userEventSubscription  the data to modify.
     * @return An observable for the resource updating [UserEventsSubscriptionMeniga].
     */
    fun updateSubscription(userEventSubscription: UserEventsSubscriptionUpdateV2Meniga):
            Single<UserEventsSubscriptionMeniga> {
        // The PUT goes to the same endpoint and cache key as subscriptionDetails, so both methods
        // must change together.
        return withCache(
                dataSource.putResource(
                        router.buildUri(EndpointId.USER_EVENTS_NOTIFICATIONS_SUBSCRIPTIONS_DETAILS),
                        SubscriptionUpdateTypeReference(),
                        userEventSubscription,
                        null
                ),
                CoachNotificationsKey.COACH_NOTIFICATIONS_SUBSCRIPTIONS,
                true
        )
    }
}

/*
 * View contract bound to its presenter through PresenterHolder; every method except retry receives
 * a Message.
 */
package unnamed

interface LocationPreferenceView : PresenterHolder<LocationPreferencePresenterContract> {
    fun showDetails(details: Message)

    fun clearDetails(details: Message)

    fun openLearnMore(details: Message)

    fun retry()

    fun onUsageSelected(details: Message)

    fun onDetailsUpdated(details: Message)
}

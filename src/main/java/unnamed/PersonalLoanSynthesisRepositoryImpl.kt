/*
 * Fetches a personal loan synthesis view from the API facade, passing the URL and forceLoad
 * through. The result is wrapped in a PersonalLoanSynthesisView, and errors travel down the Single
 * unchanged.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

internal class PersonalLoanSynthesisRepositoryImpl(
    private val apiFacade: PersonalLoanSynthesisViewResource
) : PersonalLoanSynthesisRepository {

    override fun loadPersonalLoanSynthesisViews(
        personalLoanSynthesisViewsUrl: String,
        forceLoad: Boolean
    ): Single<PersonalLoanSynthesisView> {
        return apiFacade.fetchSynthesisView(personalLoanSynthesisViewsUrl, forceLoad)
            .map { personalLoanSynthesisView ->
                PersonalLoanSynthesisView(personalLoanSynthesisView)
            }
    }
}

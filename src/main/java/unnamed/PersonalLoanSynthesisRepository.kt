package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Personal loan synthesis views, fetched from their link.
 */
interface PersonalLoanSynthesisRepository {
    fun loadPersonalLoanSynthesisViews(
        personalLoanSynthesisViewsUrl: String,
        forceLoad: Boolean
    ): Single<PersonalLoanSynthesisView>
}

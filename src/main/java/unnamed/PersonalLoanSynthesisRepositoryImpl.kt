package unnamed

internal class PersonalLoanSynthesisRepositoryImpl(
    private val apiFacade: PersonalLoanSynthesisViewResource
) : PersonalLoanSynthesisRepository {

    override fun loadPersonalLoanSynthesisViews(
        personalLoanSynthesisViewsUrl: String,
        forceLoad: Boolean
    ): ok8<PersonalLoanSynthesisView> {
        // forceLoad is passed through unchanged, and the fetched result is mapped through x into a
        // PersonalLoanSynthesisView.
        return apiFacade.fetchSynthesisView(personalLoanSynthesisViewsUrl, forceLoad)
            .x { personalLoanSynthesisView ->
                PersonalLoanSynthesisView(personalLoanSynthesisView)
            }
    }
}

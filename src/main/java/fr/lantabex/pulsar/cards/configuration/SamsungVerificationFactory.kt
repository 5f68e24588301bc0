/*
 * Exposes SamsungVerificationPresenter as AuthenticationView2. It is built from seven
 * collaborators, including the enrolment use case, image loader and session manager, all resolved
 * from the Koin scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.samsung.verification.SamsungVerificationPresenter
import org.koin.core.scope.Scope
import unnamed.AuthenticationView2
import org.koin.core.parameter.ParametersHolder

object SamsungVerificationFactory : Function2<Scope, ParametersHolder, AuthenticationView2> {
    /**
     * Caller parameters are not read, so the presenter gets no per-screen data from whoever
     * requests it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthenticationView2 =
        SamsungVerificationPresenter(
            scheduler = scope.get(),
            enrolmentUseCase = scope.get(),
            imageLoader = scope.get(),
            pulsarConfig = scope.get(),
            securPassRepository = scope.get(),
            tagManager = scope.get(),
            sessionManager = scope.get()
        )
}

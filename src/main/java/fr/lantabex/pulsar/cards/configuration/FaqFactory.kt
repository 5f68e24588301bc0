/*
 * Builds the FAQ presenter for one section. The section key comes from the caller, while the
 * scheduler, repository and tagManager are resolved from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.faq.FaqPresenter
import fr.lantabex.pulsar.cards.ui.faq.FaqPresenterImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FaqFactory : Function2<Scope, ParametersHolder, FaqPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FaqPresenter {
        // Only the first parameter is read, and it must be a String; with no parameters,
        // resolution fails.
        val (sectionKey: String) = parametersHolder
        return FaqPresenterImpl(
            scheduler = scope.get(),
            repository = scope.get(),
            sectionKey = sectionKey,
            tagManager = scope.get()
        )
    }
}

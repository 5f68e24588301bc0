/*
 * Builds the condition-detail presenter for Koin and passes a File from the caller's parameters on
 * to one of its dependencies.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptopconditiondetail.TransferPtoPConditionDetailPresenter
import java.io.File
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import unnamed.TransferPtoPConditionDetailPresenterContract

internal object ConditionDetailFactory : (Scope, ParametersHolder) -> TransferPtoPConditionDetailPresenterContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferPtoPConditionDetailPresenterContract = with(scope) {
        // Destructuring takes the first call parameter as a File, so callers must pass one in that
        // position.
        val (file: File) = parameters
        // The first two arguments resolve plainly, while the third is requested with the same file
        // as its own parameter, so that dependency is built for this file.
        TransferPtoPConditionDetailPresenter(get(), get(), get { parametersOf(file) })
    }
}

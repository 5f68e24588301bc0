/*
 * Koin definition that builds an EnrolmentEligibilityChecker from the AppConfiguration resolved in
 * the calling scope, never reading the passed ParametersHolder.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object EnrolmentEligibilityCheckerDefinition : Lambda<EnrolmentEligibilityChecker>(2),
    Function2<Scope, ParametersHolder, EnrolmentEligibilityChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnrolmentEligibilityChecker {
        return EnrolmentEligibilityChecker(scope.get(AppConfiguration::class, null, null))
    }
}

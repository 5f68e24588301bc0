/*
 * Groups a logger, a Koin scope and parameters, which default to null.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ResolutionContext(
    val logger: LevelLogger,
    val scope: Scope,
    val parameters: ParametersHolder? = null
)

package unnamed

import org.koin.core.scope.Scope

class ResolutionContext(
    val logger: LevelLogger,
    val scope: Scope,
    val parameters: ParametersHolder? = null
)

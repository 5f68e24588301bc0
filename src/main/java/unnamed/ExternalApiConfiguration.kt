package unnamed

/**
 * ExternalApiConfiguration.
 * Represent Configuration for all external api.
 */
data class ExternalApiConfiguration(
    val tealiumConfig: AppInfo,
    val appDynamicsConfig: AppDynamicsConfig,
    val kameleoonConfig: KameleoonConfig,
    val waitingRoomConfig: ServerConfig
)

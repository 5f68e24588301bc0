/*
 * Mutable builder for ExternalApiConfiguration. Every field except waitingRoom has a default, and
 * build throws IllegalStateException while waitingRoom is null.
 */
package unnamed

class WaitingRoomConfigBuilder {

    var waitingRoom: ServerConfig? = null
    var appInfo: AppInfo = AppInfo(null, null, "", "", "", "", ApplicationType.PRIVATE_APPLICATION)
    var texts: AppDynamicsConfig = AppDynamicsConfig("", "", "")
    var settings: KameleoonConfig = KameleoonConfig()

    fun build() = ExternalApiConfiguration(
        appInfo,
        texts,
        settings,
        waitingRoom ?: error("Waiting room config missing")
    )
}

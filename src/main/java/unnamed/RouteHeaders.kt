package unnamed

/**
 * The route tables the application configuration hands to the environment (EnvConfiguration's
 * headers): each maps route keys to the paths its requests use. These tables are registered by no
 * feature module.
 */
object ModuleHeaderConfig {
    object Defaults {
        val headers: Map<TextSource, String> get() = ErrorMessages2.messages
    }
}

object CommonHeaders {
    val headers: Map<TextSource, String> get() = errorMessages
}

object ClientHeaders {
    val headers: Map<TextSource, String> get() = getUrlPaths()
}

object PlatformHeaders {
    val headers: Map<TextSource, String> get() = waitingRoomUrls + technicalViewUrls
}

object ExtraHeaders {
    val headers: Map<TextSource, String> get() = autoPromoUrls
}

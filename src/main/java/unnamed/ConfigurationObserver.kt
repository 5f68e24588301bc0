package unnamed

/**
 * Holds the application configuration it is built with (the login module's observerDefinition);
 * it declares no members of its own.
 */
class ConfigurationObserver(
    private val configuration: AppConfiguration
)

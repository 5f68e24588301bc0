package unnamed

/**
 * Provides the optional [CardSettingsConfig], null by default
 **/
val config = providerOf<CardSettingsConfig?> { null }

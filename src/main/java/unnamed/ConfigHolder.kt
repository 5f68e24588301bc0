package unnamed

/**
 * Provides the optional [CardSettingsConfig], null by default
 **/
val configHolder = providerOf<CardSettingsConfig?> { null }

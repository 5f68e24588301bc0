package unnamed

/**
 * An entry of the transfer home menu that opens a feature.
 */
sealed class FeatureItem : MenuEntry()

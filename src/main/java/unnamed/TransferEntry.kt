/*
 * Declares a feature item built from the default config title, subtitle and icon.
 */
package unnamed

class TransferEntry : TitledFeatureItem(
    ResourceStrings.defaultConfigTitle,
    ResourceStrings.defaultConfigSubtitle,
    IconResources.defaultConfigIcon,
    true
)

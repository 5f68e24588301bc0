package unnamed

/**
 * The "transfer" module, which transferFeature() looks up and configureFeatures switches: its flags
 * start off and are set by the registry and the digital parameters, as are its URL keys.
 */
val transferModule = ModuleConfiguration(
    name = "transfer",
    featureMap = TransferFeature.values().associateWith { false },
    technicalParams = TransferUrlKey.values().associateWith { "" }
)

package unnamed

fun AppConfiguration.cyberContext(): CyberLegacyContext? {
    // The safe cast returns null when the listener is null or of another type.
    return this.listener as? CyberLegacyContext
}

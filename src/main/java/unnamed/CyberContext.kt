package unnamed

fun AppConfiguration.cyberContext(): CyberLegacyContext? {
    // The safe cast returns null when cyberSession is null or of another type.
    return this.cyberSession as? CyberLegacyContext
}

package unnamed

/**
 * What the application hands to the SDK at start (PulsarSdk.setAppDelegate, which registers it).
 * Nothing in this tree reads it back, so it carries no member.
 */
class AppDelegate

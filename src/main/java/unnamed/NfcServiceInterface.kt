package unnamed

/**
 * NFC service that the Google services module binds; nothing reads a member of it yet.
 */
interface NfcServiceInterface

class NfcServiceComponent : NfcServiceInterface

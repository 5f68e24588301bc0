package unnamed

/**
 * NFC service delegate that the Google services module binds; nothing reads a member of it yet.
 */
interface NfcServiceDelegate

class GmsNfcServiceDelegate : NfcServiceDelegate

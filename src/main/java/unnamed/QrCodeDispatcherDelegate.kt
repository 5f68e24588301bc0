package unnamed

/**
 * QR code dispatcher that the Google services module binds; nothing reads a member of it yet.
 */
interface QrCodeDispatcherDelegate

class GmsQrCodeDispatcherDelegate : QrCodeDispatcherDelegate

package unnamed

import android.nfc.NfcManager

/** The device's NFC through the system NFC service; null on a device without NFC. */
class NfcStateImpl(private val nfcManager: NfcManager?) : NfcState

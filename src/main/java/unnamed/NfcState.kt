package unnamed

/** The device's NFC, which mobile payment (Samsung Pay) needs. */
interface NfcState

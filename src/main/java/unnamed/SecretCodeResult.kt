package unnamed

/**
 * A card's secret code as the activation service restores it: the encrypted code, the keys it is
 * encrypted with, and the verification code block.
 */
data class SecretCodeResult(
    val encryptedCode: String = "",
    val encryptedKey: String = "",
    val encryptedKtk: String = "",
    val verificationCodeBlock: String = ""
)

/*
 * Carries a card's verification code block, PIN block and two key strings.
 */
package unnamed

data class CardSecretRestitutionEntity(
    val verificationCodeBlock: String,
    val pinBlock: String,
    val kta: String,
    val ktk: String
)

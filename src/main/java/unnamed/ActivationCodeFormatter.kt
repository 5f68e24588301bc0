/*
 * Returns only a prefix, picked from the shape of the activation code.
 */
package unnamed

class ActivationCodeFormatter {
    fun formatActivationCode(activationCode: String): String {
        val splitActivationCode = activationCode.split("|")
        // Any | gives two or more parts, so "A|B" yields ACODE2|.
        return if (splitActivationCode.size > 1) ACODE2_PREFIX else ACODE_PREFIX
    }

    companion object {
        private const val ACODE_PREFIX = "ACODE|"
        private const val ACODE2_PREFIX = "ACODE2|"
    }
}

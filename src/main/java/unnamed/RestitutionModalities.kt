/*
 * Holds four capability flags about CVV and secret code display, each false unless set.
 */
package unnamed

data class RestitutionModalities(
    val canVisualizeCVV: Boolean = false,
    val canVisualizeSecretCode: Boolean = false,
    val hasNoPrintedCVV: Boolean = false,
    val hasDigitalSecretCode: Boolean = false
) {
    /**
     * Prints the name RestitutionModalitiesEntity rather than the class's own name, followed by
     * all four flags.
     */
    override fun toString(): String {
        return "RestitutionModalitiesEntity(canVisualizeCVV=$canVisualizeCVV, canVisualizeSecretCode=$canVisualizeSecretCode, hasNoPrintedCVV=$hasNoPrintedCVV, hasDigitalSecretCode=$hasDigitalSecretCode)"
    }
}

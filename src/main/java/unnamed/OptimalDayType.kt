package unnamed

/**
 * getLabel returns null when label is null, else the label with capitalizeFirst applied.
 */
data class OptimalDayType(
        val code: String? = null,
        private val label: String? = null
) {

    /**
     * Libellé du jour pour l'affichage.
     */
    fun getLabel() = label?.capitalizeFirst()
}

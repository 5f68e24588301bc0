package unnamed

/**
 * Keeps order and duplicates; an empty list gives an empty list.
 */
fun List<SummaryOperation>.toTechnicalIds() = this.map {
    it.technicalId
}

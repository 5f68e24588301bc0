/*
 * Lists operation detail sections, each exposing its parameter key as its Titled title.
 */
package unnamed

enum class OperationSection(private val paramKey: String?) : Titled {

    DETAIL_INFORMATIONS("OperationTraysView/DetailInformation"),
    DETAIL_VALIDATORS("OperationTraysView/DetailValidators"),
    DETAIL_DEPOSITARY("OperationTraysView/DetailDepositary"),
    HISTORY("OperationTraysView/History"),
    DETAIL_ERRORS("OperationTraysView/DetailErrors"),
    DETAIL_ERRORS_DISPLAY_MOTIF("OperationTraysView/DetailErrorsDisplayMotif"),
    PARTIAL_VALIDATION("OperationTraysView/PartialValidation");

    /**
     * Returns the raw key, not resolved text. Every constant passes a non-null key, so title is
     * never null here despite its nullable type.
     */
    override val title: String?
        get() = paramKey
}

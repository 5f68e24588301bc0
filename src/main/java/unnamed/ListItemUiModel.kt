/*
 * Insurance list rows: an insurer title, a wrapped insurance model, or an empty-list message whose
 * title defaults to emptyListTitle.
 */
package unnamed

sealed interface ListItemUiModel {
    data class Insurer(
        override val title: Message,
    ) : ListItemUiModel, HasTitle

    data class WrapperUiModel(val insuranceUiModel: InsuranceUiModel) : ListItemUiModel

    data class EmptyList(
        override val title: Int = InsuranceStrings.emptyListTitle,
        override val information: Int? = null,
    ) : ListItemUiModel, EmptyListMessage

}

package unnamed

/**
 * Payee list states: loading, an empty-list message with an int title, optional information and
 * image, a wrapped payee, or empty.
 */
sealed interface PayeeListUiModel : UiModel {

    object Loading : PayeeListUiModel

    data class EmptyList(
        override val title: Int,
        override val information: Int?,
        val image: Int,
    ) : PayeeListUiModel, EmptyListMessage

    data class WrapperUIModel(val payeeUiModel: PayeeUiModel) : PayeeListUiModel

    object Empty : PayeeListUiModel
}

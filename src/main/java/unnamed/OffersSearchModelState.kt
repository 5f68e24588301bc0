/*
 * UI state for offer search: search data, offer cards and an autocomplete-clicked flag.
 */
package unnamed

/**
 * The card list is mutable, and copy() shares the same list instance.
 */
data class OffersSearchModelState(
    val data: OffersSearchData = OffersSearchData(),
    val offersCardList: MutableList<OffersCardEntity> = arrayListOf(),
    val isAutoCompleteTextClicked: Boolean = false
) : UiResult

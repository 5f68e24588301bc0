package unnamed

/**
 * Returns three tabs in display order. They share baseFilter and differ only by label.
 */
fun accountFilterTabs(): List<ScreenState2> {
    val baseFilter = SynthesisViewFilter(
        type = "",
        group = "",
        label = "Tous",
        accountCount = 0,
        FilterDisplayMode.DEFAULT,
        FilterCategory.Standard,
        accounts = emptyList()
    )
    return listOf(
        AccountListPagerItem(
            baseFilter
        ),
        AccountListPagerItem(
            filter = baseFilter.copy(
                label = "Mes comptes"
            )
        ),
        AccountListPagerItem(
            filter = baseFilter.copy(
                label = "Autres"
            )
        )
    )
}

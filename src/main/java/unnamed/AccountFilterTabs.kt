/*
 * Builds three account-list tabs from one static, default filter that has no account ids. The
 * second and third tabs are copies of it that differ only in their user-facing name.
 */
package unnamed

fun accountFilterTabs(): List<TabPagerItem> {
    val baseFilter = SynthesisViewFilter(
        id = "",
        name = "",
        userName = "Tous",
        order = 0,
        kind = ViewFilterKind.STATIC,
        type = ViewFilter.Default,
        accountIds = emptyList()
    )
    return listOf(
        AccountListPagerItem(
            baseFilter
        ),
        AccountListPagerItem(
            baseFilter.copy(
                userName = "Mes comptes"
            )
        ),
        AccountListPagerItem(
            baseFilter.copy(
                userName = "Autres"
            )
        )
    )
}

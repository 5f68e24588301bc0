package unnamed

import fr.lantabex.pulsar.comm.bapi.model.usersetting.SynthesisViewFilterBapi

/**
 * One tab of the account synthesis: [name] is the server's name of the view, [userName] the
 * label shown to the user.
 */
data class SynthesisViewFilter(
    val id: String,
    val name: String,
    val userName: String,
    val order: Int,
    val kind: ViewFilterKind,
    val type: ViewFilter,
    val accountIds: List<String>,
) {
    // The selection and view type codes are read as the enum names, case ignored; an unknown code
    // makes a custom filter on the accounts the server lists.
    constructor(bapi: SynthesisViewFilterBapi) : this(
        id = bapi.identification?.augmentedSynthesisViewFilterId?.id.orEmpty(),
        name = bapi.identity?.viewType?.label.orEmpty(),
        userName = bapi.identity?.label.orEmpty(),
        order = bapi.identity?.order ?: Int.MAX_VALUE,
        kind = ViewFilterKind.entries.firstOrNull { it.name.equals(bapi.identity?.selectionType?.code, true) }
            ?: ViewFilterKind.CUSTOM,
        type = ViewFilter.entries.firstOrNull { it.name.equals(bapi.identity?.viewType?.code, true) }
            ?: ViewFilter.Custom,
        accountIds = bapi.identity?.augmentedSynthesisViews.orEmpty().mapNotNull { it.augmentedSynthesisViewId?.id },
    )

    val label: Message
        get() = StringResources.fromText(userName.ifEmpty { name })

    fun matches(account: Account): Boolean = when (type) {
        ViewFilter.Default -> true
        ViewFilter.Holder -> account.holderIndicator
        ViewFilter.NonHolder -> !account.holderIndicator
        ViewFilter.Professional -> account.isProAccount
        ViewFilter.Personal -> account.isPartAccount
        ViewFilter.Custom -> account.id in accountIds
    }
}

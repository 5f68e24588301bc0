package unnamed

/**
 * Identifier of a transfer: its [id] within the bank entity [entityCode]. The transfer services
 * address a transfer by [coreId], the two parts joined as the account ids are ("entityCode-id").
 */
data class TransferId(
    val id: String = "",
    val entityCode: String = ""
) {
    val coreId: String
        get() = "$entityCode-$id"
}

package unnamed

/** The balance screen's model, which names the accounts it works on for its options row. */
interface AccountLabelLoader {
    suspend fun loadAccountOptions(): Message
}

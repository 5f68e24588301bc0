package unnamed

/** The expenses screen's model, which names the accounts it works on for its header. */
interface ExpensesContract {
    suspend fun loadHeaderTitle(): Message
}

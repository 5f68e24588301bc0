package unnamed

/** A coach screen's model that names the accounts it works on, for its options row. */
interface ErrorHandler {
    suspend fun getSelectedAccountLabel(): Message
}

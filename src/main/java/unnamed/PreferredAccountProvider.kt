package unnamed

/**
 * Gives the label of the accounts the coach screens work on: the one selected account's label, or
 * the number of selected accounts.
 */
interface PreferredAccountProvider {
    suspend fun getPreferredAccountLabel(): Message?
}

/*
 * Decides whether an account's realm passes the filter: NoRealm never passes and AllRealms always
 * does. A Result passes when the status for that realm reports sync done or the whole aggregation
 * is finished; a null realm id matches no status.
 */
package unnamed

sealed interface RealmFilter {
    fun matches(accountRealmId: Int?): Boolean = when (this) {
        NoRealm -> false
        AllRealms -> true
        is Result -> {
            this.findStatusForRealm(accountRealmId)?.isSyncDone == true || this.isFinished
        }
    }

    object AllRealms : RealmFilter

    object NoRealm : RealmFilter

    data class Result(val status: AggregationStatus?, val isFinished: Boolean, val isError: Boolean) : RealmFilter {
        fun findStatusForRealm(realmId: Int?) = status?.statuses?.firstOrNull { realmId?.let { known -> known == it.realmCredentialsId } ?: false }
    }
}

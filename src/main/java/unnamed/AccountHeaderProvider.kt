package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * Gives the header shown above the synthesis accounts for the selected view filter; empty when
 * there is none for it.
 */
interface AccountHeaderProvider {
    fun provide(filter: ViewFilter): Observable<AccountHeaderModel>
}

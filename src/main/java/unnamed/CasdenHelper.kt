package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * Casden points for the synthesis. The app holds no Casden points service (no endpoint,
 * no model), so no score is ever known: every account list gives Idle, which leaves the Casden
 * accounts complete and shows no points. Nothing is cached, so clearCache has nothing to drop.
 */
class CasdenHelper {

    fun observeState(accounts: List<Account>): Observable<CasdenState> = Observable.just(CasdenState.Idle)

    fun clearCache() = Unit
}

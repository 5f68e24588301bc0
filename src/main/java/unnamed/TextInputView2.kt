/*
 * Exposes text as a BehaviorSubject, which replays its latest value to new subscribers, and
 * reports account clicks.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface TextInputView2 : ViewPresenter<SearchResultsView2> {

    fun getTextFlow(): BehaviorSubject<CharSequence>

    fun accountClicked(account: InputListener)
}

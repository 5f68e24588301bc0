/*
 * Maps a raw token string, unchanged, into an "Authorization" header name/value pair.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function
internal object RawTokenHeaderMapper : Function<String, Pair<String, String>> {
    override fun apply(it: String): Pair<String, String> {
        return "Authorization" to it
    }
}

package unnamed

import java.io.IOException
import java.security.NoSuchAlgorithmException
import io.reactivex.rxjava3.core.Completable

interface CompletableProvider {
    fun loadCompletable(): Completable = Completable.complete()

    /**
     * Both default to Completable.complete(), so implementers override only what they need.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun prepareCompletable(): Completable = Completable.complete()
}

package unnamed

import java.io.IOException
import java.security.NoSuchAlgorithmException

interface CompletableProvider {
    fun loadCompletable(): lm1 = lm1.i()

    /**
     * Both default to lm1.i(), so implementers override only what they need.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun prepareCompletable(): lm1 = lm1.i()
}

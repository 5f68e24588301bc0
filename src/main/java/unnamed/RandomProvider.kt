/*
 * Returns the calling thread's own Random, which RandomThreadLocal creates lazily.
 */
package unnamed

import java.util.Random

class RandomProvider : RandomBase() {
    private val randomHolder = RandomThreadLocal()
    override fun getRandom(): Random {
        return randomHolder.get()
    }
}

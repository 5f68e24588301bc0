package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [RandomBase] implementation that generates random values
 * based on [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : RandomBase() {

    override fun nextIntInRange(from: Int, until: Int): Int {
        // The result lies in from until exclusive. Throws IllegalArgumentException when from >=
        // until.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun platformRandom(): Random {
        // Returns the calling thread's instance, so it should not be shared across threads.
        return ThreadLocalRandom.current()
    }
}

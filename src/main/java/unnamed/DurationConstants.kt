package unnamed

import java.util.concurrent.TimeUnit

/**
 * One day in milliseconds, 86,400,000, computed once at top level.
 */
val oneDayMillis = TimeUnit.DAYS.toMillis(1)

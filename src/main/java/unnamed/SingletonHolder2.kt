package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single shared instance of DataSource2 with no members of its own.
 */
object SingletonHolder2 : DataSource2

package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single shared SpringProvider that declares no members of its own.
 */
object DefaultSpringProvider : SpringProvider

package unnamed

/**
 * Single shared SpringProvider that declares no members of its own.
 */
object DefaultSpringProvider : SpringProvider

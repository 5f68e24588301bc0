package unnamed

/**
 * The value a response must hold; a response that left it out fails here rather than later.
 */
fun <T : Any> T?.required(): T = this ?: throw IllegalStateException("Missing required value in response")

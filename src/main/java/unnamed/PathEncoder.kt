package unnamed

import java.net.URLEncoder

/**
 * Encodes a value for one segment of a URL path (spaces as %20, '/' and the other reserved
 * characters escaped).
 */
object PathEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}

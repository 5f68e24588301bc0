package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/** The value URL-encoded in UTF-8 (a space becomes '+'). */
fun String.utf8encode(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.name())

/** The value URL-encoded in UTF-8 for the PFM search, which reads a space only as "%20". */
fun String.utf8encodeMeniga(): String = utf8encode().replace("+", "%20")

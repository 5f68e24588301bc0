/*
 * Checks a response's media subtype prefix, ignoring case. Returns false when the body or content
 * type is absent.
 */
package unnamed

import okhttp3.Response

internal fun Response.isJavascript(): Boolean =
    body?.contentType()?.subtype?.startsWith(prefix = "javascript", ignoreCase = true) ?: false

internal fun Response.isJson(): Boolean =
    body?.contentType()?.subtype?.startsWith(prefix = "json", ignoreCase = true) ?: false

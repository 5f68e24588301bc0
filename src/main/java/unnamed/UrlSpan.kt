/*
 * Wraps a UrlLink's url in an Android URLSpan for styled text.
 */
package unnamed

import android.text.style.URLSpan

fun UrlLink.toUrlSpan() = URLSpan(url)

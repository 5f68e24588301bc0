package unnamed

import java.net.URLEncoder

/**
 * The value as it goes into a form-encoded body, UTF-8 percent-encoded (toQueryString joins the
 * values as they are).
 */
fun String.toParameterValue(): String = URLEncoder.encode(this, "UTF-8")

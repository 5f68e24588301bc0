/*
 * Adds File read and write helpers that default to UTF-8 and delegate to FileUtilsKt.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset

fun File.readText(charset: Charset = Charsets.UTF_8): String = FileUtilsKt.readText(this, charset)

fun File.writeText(text: String, charset: Charset = Charsets.UTF_8) {
    FileUtilsKt.writeText(this, text, charset)
}

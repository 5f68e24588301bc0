/*
 * Extension helpers that read a file as text and write bytes or text, using UTF-8 by default.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.text.Charsets

fun File.a(charset: Charset = Charsets.UTF_8): String = InputStreamReader(FileInputStream(this), charset).use { it.readText() }

/**
 * Replaces any existing content; use closes the stream.
 */
fun File.c(array: ByteArray) = FileOutputStream(this).use { it.write(array) }

fun File.d(text: String, charset: Charset = Charsets.UTF_8) = c(text.toByteArray(charset))

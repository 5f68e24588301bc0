/*
 * Decodes a Base64 string into a Parcel and reads text styling values from it in sequence. The
 * constructor unmarshalls the bytes once, and every read advances one shared data position, so
 * values must be read in exactly the order they were written. readAnnotatedString drives the usual
 * flow: it reads a tag byte, checks enough bytes remain, calls the matching typed reader and
 * passes the value to an fm5 builder, whose result it returns.
 */
package unnamed

import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.s
import androidx.compose.ui.text.font.u
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset

class ParcelTextReader(string: String) {
    private final val parcel: Parcel
    init {
        parcel = Parcel.obtain()
        val decodedBytes = Base64.decode(string, 0)
        parcel.unmarshall(decodedBytes, 0, decodedBytes.size)
        // unmarshall leaves the data position at the end of the bytes, so without this rewind
        // every read would start past the data.
        parcel.setDataPosition(0)
    }

    /**
     * Consumes 20 bytes in order: an 8-byte packed color, then the x offset, y offset and blur
     * radius as 4-byte floats.
     */
    private fun readShadow(): Shadow {
        val color = readColor()
        val dx = readRawFloat()
        val dy = readRawFloat()
        val blurRadius = readRawFloat()
        return Shadow(color, Offset(dx, dy), blurRadius, null)
    }

    private fun readTextDecoration(): TextDecoration {
        val flags: Int = readInt()
        // Bits outside the two masks are ignored; both masks give a combined decoration, one mask
        // gives that decoration alone, and neither gives TextDecoration.b.c().
        val hasUnderline = (flags and TextDecoration.b.b().e()) != 0
        val hasLineThrough = (flags and TextDecoration.b.d().e()) != 0
        if (hasUnderline && hasLineThrough) {
            val decorations = listOf(
                TextDecoration.b.b(),
                TextDecoration.b.d()
            )
            return TextDecoration.b.a(decorations)
        } else {
            if (hasUnderline) return TextDecoration.b.b()
            return if (hasLineThrough) TextDecoration.b.d() else TextDecoration.b.c()
        }
    }

    private fun readTextGeometricTransform(): sa9 {
        val scaleX = readRawFloat()
        val skewX = readRawFloat()
        return sa9(scaleX, skewX)
    }

    /**
     * Byte 1 maps to r.b.a(); 0 and any unknown byte fall back to r.b.b(), so bad input never
     * throws here.
     */
    fun readFontStyle(): Int {
        val styleByte: Byte = readByte()
        if (styleByte == 0.toByte()) return r.b.b()
        if (styleByte == 1.toByte()) return r.b.a()
        return r.b.b()
    }

    /**
     * Bytes 0 to 3 each map to a distinct value, with 3 going to c and 2 to d; any other byte
     * falls back to the result for 0.
     */
    fun readFontSynthesis(): Int {
        val synthByte = readByte()
        return if (synthByte == 0.toByte()) {
            s.b.b()
        } else if (synthByte == 1.toByte()) {
            s.b.a()
        } else if (synthByte == 3.toByte()) {
            s.b.c()
        } else if (synthByte == 2.toByte()) {
            s.b.d()
        } else {
            s.b.b()
        }
    }

    /**
     * An unknown tag byte matches no branch, so it is consumed with no value and the next byte is
     * read as a tag.
     */
    fun readAnnotatedString(): sr8 {
        var stringBuilder: fm5 = fm5()
        // Each entry is a tag byte followed by its value; reading stops when too few bytes remain for the value.
        while (remainingBytes() > 1) {
            val i: Byte = readByte()
            when (i) {
                1.toByte() -> {
                    if (remainingBytes() < 8) break

                    stringBuilder.c(readColor())
                    continue
                }
                2.toByte() -> {
                    // 5 bytes cover the type byte and a float; readTextUnit reads no float when
                    // the type byte is neither 1 nor 2.
                    if (remainingBytes() < 5) break
                    stringBuilder.e(readTextUnit())
                    continue
                }
                3.toByte() -> {
                    if (remainingBytes() < 4) break
                    stringBuilder.h(readFontWeight())
                    continue
                }
                4.toByte() -> {
                    if (remainingBytes() < 1) break
                    stringBuilder.f(r.c(readFontStyle()))
                    continue
                }
                5.toByte() -> {
                    if (remainingBytes() < 1) break
                    stringBuilder.g(s.e(readFontSynthesis()))
                    continue
                }
                6.toByte() -> {
                    // This tag has no remaining-bytes check, so a short buffer is left to
                    // Parcel.readString to handle.
                    stringBuilder.d(readString())
                    continue
                }
                7.toByte() -> {
                    if (remainingBytes() < 5) break
                    stringBuilder.i(readTextUnit())
                    continue
                }
                8.toByte() -> {
                    if (remainingBytes() < 4) break
                    stringBuilder.b(ib0.b(readDp()))
                    continue
                }
                9.toByte() -> {
                    if (remainingBytes() < 8) break
                    stringBuilder.l(readTextGeometricTransform())
                    continue
                }
                10.toByte() -> {
                    if (remainingBytes() < 8) break
                    stringBuilder.a(readColor())
                    continue
                }
                11.toByte() -> {
                    if (remainingBytes() < 4) break
                    stringBuilder.k(readTextDecoration())
                    continue
                }
                12.toByte() -> {
                    // 20 bytes match exactly what readShadow consumes.
                    if (remainingBytes() < 20) break
                    stringBuilder.j(readShadow())
                    continue
                }
            }
        }
        // Returned even when a length check stopped the loop early, so truncated data yields only
        // the styles read before the cut.
        return stringBuilder.m()
    }

    /**
     * Type byte 2 maps to TextUnitType.b.a() and 1 to b.b(); any other byte returns rc9.b.a()
     * after consuming one byte only. For example, bytes 1 then float 14 give TextUnit.a(14f,
     * b.b()).
     */
    fun readTextUnit(): Long {
        val typeByte: Byte = readByte()
        val type: Long = when (typeByte) {
            2.toByte() -> TextUnitType.b.a()
            1.toByte() -> TextUnitType.b.b()
            else -> TextUnitType.b.c()
        }
        if (type == TextUnitType.b.c()) return rc9.b.a()
        val value = readRawFloat()
        return TextUnit.a(value, type)
    }

    private fun remainingBytes(): Int = parcel.dataAvail()

    private fun readDp(): Float = ib0.c(readRawFloat())

    private fun readByte(): Byte = parcel.readByte()

    private fun readRawFloat(): Float = parcel.readFloat()

    private fun readInt(): Int = parcel.readInt()

    private fun readString(): String? = parcel.readString()

    /**
     * Reads 8 bytes as a long and passes it through j5a.b before readColor hands it to Color.h.
     */
    private fun readPackedLong(): Long = j5a.b(parcel.readLong())

    fun readColor(): Long = Color.h(readPackedLong())

    fun readFontWeight(): u = u(readInt())
}

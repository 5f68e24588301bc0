package unnamed

import androidx.compose.ui.graphics.colorspace.WhitePoint

/**
 * CIE standard illuminants, expressed as white points in the CIE xyY space.
 */
object Illuminants {
    /**
     * Pairs are x then y chromaticity. Only C, D50, D60 and D65 are public.
     */
    private val A: WhitePoint = WhitePoint(0.44757f, 0.40745f)
    private val B: WhitePoint = WhitePoint(0.34842f, 0.35161f)
    val C: WhitePoint = WhitePoint(0.31006f, 0.31616f)
    val D50: WhitePoint = WhitePoint(0.34567f, 0.3585f)
    private val D55: WhitePoint = WhitePoint(0.33242f, 0.34743f)
    val D60: WhitePoint = WhitePoint(0.32168f, 0.33767f)
    val D65: WhitePoint = WhitePoint(0.31271f, 0.32902f)
    private val D75: WhitePoint = WhitePoint(0.29902f, 0.31485f)
    private val E: WhitePoint = WhitePoint(0.33333f, 0.33333f)

    /**
     * Reference white in XYZ coordinates.
     */
    val referenceWhiteXyz: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)
}

/*
 * Builds a QR payload from the formatter's output for the code, the code itself, a '|' separator
 * and the link, then decodes it with AcodeUtil.
 */
package unnamed

import morpho.ccmid.android.sdk.util.AcodeUtil

class ActivationQrDecoder(private val activationCodeTypeProvider: ActivationCodeFormatter) {

    fun decodeQrCode(activationCode: String, activationLink: String): AcodeUtil.QrCodeData {
        val qrCodeData = activationCodeTypeProvider.formatActivationCode(activationCode) + activationCode + '|' + activationLink
        return AcodeUtil.decodeQrCodeData(qrCodeData)
    }

    companion object
}

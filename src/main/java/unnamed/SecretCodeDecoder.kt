package unnamed

import android.annotation.TargetApi
import android.os.Build
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import io.reactivex.rxjava3.core.Single

internal class SecretCodeDecoder(
    private val cardRepository: CardService,
    private val userBapiRepository: UserRepository,
    private val base64: CipherHelper,
    private val objectMapper: JsonConverter
) {

    companion object {
        // Taille d'une partie de la clé pendant le calcul de la clé DES
        const val PART_SIZE = 8
    }

    // Byte manipulation

    /**
     * Conversion d'un tableau de bytes en chaine hexadécimale
     *
     * @param decryptedBytes le tableau de bytes contenant le code secret
     * @return le code secret en hexadécimal
     */
    private fun bytesToText(decryptedBytes: ByteArray): String {
        // Transform bytes to hex
        return decryptedBytes.joinToString("", transform = { "%02x".format(it) }).toUpperFrench()
    }

    /**
     * Transforme une chaine de hexa en tableau de bytes
     */
    private fun hexToBytes(hexString: String): ByteArray {
        val result = ByteArray(hexString.length / 2)
        for (i in 0..hexString.length - 1 step 2) {
            val firstIndex = "0123456789ABCDEF".indexOf(hexString[i])
            val secondIndex = "0123456789ABCDEF".indexOf(hexString[i + 1])

            val octet = firstIndex.shl(4).or(secondIndex)
            result[i.shr(1)] = octet.toByte()
        }
        return result
    }

    /**
     * Prend les 16 octets de la clé et rajoute les 8 premiers octets à la fin pour compléter à 24.
     * Cette étape est nécessaire car la clé DES sera utilisée en 3DES
     */
    private fun buildDesKey(decryptedKey: String): ByteArray {
        // Transform input to bytes
        val keyBytes = hexToBytes(decryptedKey)

        // Complete 16 bytes keys to 24 for 3DES
        val resultList = keyBytes.toMutableList()
        resultList += keyBytes.take(PART_SIZE)
        return resultList.toByteArray()
    }

    private fun toHexDigits(hexString: String): List<Int> {
        return hexString.map { it.toString().toInt(16) }
    }


    // RSA manipulation

    /**
     * Genère un couple de clés RSA utilisé pour échanger avec le serveur
     *
     * @return la paire de clés RSA
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun generateRsaKeyPair(): KeyPair {
        val keyGen: KeyPairGenerator = KeyPairGenerator.getInstance("RSA")
        keyGen!!.initialize(2048, SecureRandom())
        return keyGen!!.genKeyPair()
    }

    /**
     * Vérification de la validité d'une bannière après déchiffrement de la KTK
     */
    private fun isValidBanner(diverWithBanner: String): Boolean {
        return diverWithBanner.length == 20 && diverWithBanner.startsWith("0000") && diverWithBanner.endsWith("9999")
    }

    /**
     * Convertit la chaine base64-url vers du base64 standard
     *
     * Seules les étapes de conversion des caractères et le complément par "="
     * sont appliquées
     *
     * @param base64Url la chaine encodée en Base64 Url-safe
     *
     * @return la chaine encodée en Base64 Standard
     */
    fun toStandardBase64(base64Url: String): String {
        val base64 = base64Url.replace("-", "+").replace("_", "/")
        val length = base64.length
        val remainder = length % 4

        return if (remainder != 0) {
            base64 + "=".repeat(4 - remainder)
        } else {
            base64
        }
    }

    /**
     * Xor le code dé-chiffré et la bannière pour obtenir le code secret
     * On vérifie que la chaine est valide en vérifiant le padding de début
     * et le padding de fin.
     *
     * @param secretCodeEncoded le code secret avec padding
     * @param diver le diver de la bannière pour le xor
     * @param padding préfixe attendu, qui donne aussi la longueur du code secret
     *
     * @return le code secret en format OOOO
     */
    fun extractSecretCode(secretCodeEncoded: String, diver: String, padding: String): String {
        val secretPrefix = padding;
        val secretSuffix = "FFFFFFFFFF";
        if (!secretCodeEncoded.startsWith(secretPrefix)) {
            throw InvalidKeyException("Key padding start incorrect")
        }

        val decryptedHexaList = toHexDigits(secretCodeEncoded)
        val diverListUnformatted = toHexDigits("0000${diver}")
        val diverList = decryptedHexaList.mapIndexed { index, i -> diverListUnformatted[index] xor (i) }
        val codeAndPadding = digitsToText(diverList)

        if (!codeAndPadding.endsWith(secretSuffix)) {
            throw InvalidKeyException("Key padding end incorrect")
        }
        return codeAndPadding.substring(secretPrefix.length, secretPrefix.length + secretPrefix.toInt())
    }

    /**
     * Déchiffrement 3DES d'une chaine encodée en Base64
     *
     * @param cryptAndEncodedCode le code secret en Base64 chiffré par 3DES
     * @param decryptedKey la clé de chiffrement
     */
    fun decryptDesCode(cryptAndEncodedCode: String, decryptedKey: String): String {
        // Decode
        val encodedBytes = base64.decode(cryptAndEncodedCode)
        val encryptionKey = buildDesKey(decryptedKey)
        val secretKey = SecretKeySpec(encryptionKey, "DESede")

        // Decrypt
        val cipher: Cipher = Cipher.getInstance("DESede/ECB/NoPadding")

        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        val decryptedBytes = cipher.doFinal(encodedBytes)
        // Transform byte[] to HEX
        return bytesToText(decryptedBytes)
    }

    /**
     * Dé-chiffrement de la KTK
     *
     * @param cryptAndEncodedKTK la clé de chiffrement et la bannière (divider) combinés, chiffrés et encodés en Base64
     * @param privateKey la clé privée
     *
     * @return un Pair contenant le divider et la clé de déchiffrement pour le 3DES
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun decryptKtk(cryptAndEncodedKTK: String, privateKey: PrivateKey?): Pair<String, String> {
        // Decrypt
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val encodedKTK = base64.decode(cryptAndEncodedKTK)

        val decryptedBytes = cipher.doFinal(encodedKTK)
        // Transform byte[] to HEX
        val decryptedKTK = bytesToText(decryptedBytes)
        return splitKtkAndDiver(decryptedKTK)
    }

    /**
     * Dé-chiffre une chaine de caractères chiffrée par le couple de clé RSA
     * et encodée en Base64. La chaine est retournée dans un format UTF8.
     *
     * @param encodedString La chaine encodée en Base64 et chiffrée par la clé RSA
     * @param privateKey la clé avec laquelle dé-chiffré la chaine
     */
    fun decryptRsa(encodedString: String, privateKey: PrivateKey): String {
        val cipherText = base64.decode(encodedString)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val text = cipher.doFinal(cipherText)
        return text.toString(Charsets.UTF_8)
    }

    /**
     * Dé-chiffrement du code secret
     *
     * @param restitutionEntity la KTK, la clé et le code secret chiffrés
     * @param privateKey la clé privée RSA
     * @param padding le préfixe attendu du code secret
     *
     * @return le code secret en clair
     */
    fun decryptSecretCode(restitutionEntity: SecretCodeResult, privateKey: PrivateKey, padding: String): String {
        // Décryptage de la KTK
        val decryptedKtk = decryptKtk(restitutionEntity.encryptedKtk, privateKey)

        // Calcul de la clé de déchiffrement 3DES
        val decryptedKey = decryptDesCode(restitutionEntity.encryptedKey, decryptedKtk.second)

        // Déchiffrement du code solution
        val solutionKeyWithPadding = this.decryptDesCode(restitutionEntity.encryptedCode, decryptedKey)

        val solutionKey = extractSecretCode(solutionKeyWithPadding, decryptedKtk.first, padding)

        return solutionKey
    }

    /**
     * Decomposition de la clé KTK et du Diver
     *
     * Extract KTK and divider/banner from KTK with banner
     * @param ktkWithDiver la ktk avec la banière
     *
     * @return un Pair contenant le divider et la clé KTK
     */
    fun splitKtkAndDiver(ktkWithDiver: String): Pair<String, String> {
        // Extract banner
        val divider = ktkWithDiver.take(20)

        if (!isValidBanner(divider)) {
            throw InvalidKeyException("Key diver with banner incorrect")
        }
        // remove banner start and end
        val formattedDivider = divider.drop(4).dropLast(4)
        return formattedDivider to ktkWithDiver.drop(20)
    }

    /**
     * Récupération des informations nécessaires au paiement en ligne
     *
     * @return les informations de la carte
     */
    fun getOnlinePaymentInfo(
        cardId: String,
        bankId: String,
        expirationDate: String,
        productLabel: String,
        primaryAccountNumberMask: String
    ): Single<Pair<CardOnlineVerificationCode?, CardPanEncryption?>> {
        val keyPair: KeyPair = generateRsaKeyPair()
        val encryptedPublicKey = keyPair.public.encoded
        val base64EncodedKey = base64.encryptToString(encryptedPublicKey)

        val cardService = cardRepository.enrollCardForPayment(
            cardId,
            bankId,
            expirationDate,
            productLabel,
            base64EncodedKey,
            primaryAccountNumberMask
        ).map<Pair<CardOnlineVerificationCode?, CardPanEncryption?>> {
            val verificationCode =
                objectMapper.deserialize(decryptRsa(it.verificationCodeBlock, keyPair.private), CardOnlineVerificationCode::class.java)
            val cardPanInfo =
                objectMapper.deserialize(decryptRsa(toStandardBase64(it.cardBlock), keyPair.private), CardPanEncryption::class.java)
            verificationCode to cardPanInfo
        }
        return cardService
    }

    /**
     * Demande de code secret
     *
     * @param cardId l'identifiant de la carte
     *
     * @return Le code secret de la carte
     */
    fun getSecretCodeInformation(
        cardId: String
    ): Single<String> {
        val keyPair: KeyPair = generateRsaKeyPair()
        val encryptedPublicKey = keyPair.public.encoded
        val base64EncodedKey = base64.encryptToString(encryptedPublicKey)

        return userBapiRepository.loadUserInfo().flatMap { userInfo ->
            cardRepository.activateCard(
                cardId,
                userInfo.bankCode,
                base64EncodedKey
            ).map {
                decryptSecretCode(it, keyPair.private, "04")
            }
        }
    }


    // Hexadecimal manipulation

    /**
     * Convertit une liste de chiffres hexadécimaux en chaine
     *
     * @param digits le code secret en chiffres hexadécimaux
     *
     * @return le code secret en hexadécimal
     */
    private fun digitsToText(digits: List<Int>): String {
        return digits.joinToString("", transform = { it.toString(16) }).toUpperFrench()
    }
}

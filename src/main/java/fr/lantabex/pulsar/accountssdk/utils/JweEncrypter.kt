package fr.lantabex.pulsar.accountssdk.utils

import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.lang.JoseException
import org.jose4j.jwk.PublicJsonWebKey

class JweEncrypter(publicKey: String) {
	/**
	 * The key is parsed on the first encrypt, so a malformed publicKey throws there and not in the
	 * constructor.
	 */
	private val cipherLazy = lazy {
		val rsaJsonWebKey = PublicJsonWebKey.Factory.newPublicJwk(publicKey)

		JsonWebEncryption().apply {
			// RSA-OAEP wraps the content key, and A256CBC-HS512 encrypts and authenticates the
			// payload.
			algorithmHeaderValue = "RSA-OAEP"
			encryptionMethodHeaderParameter = "A256CBC-HS512"
			key = rsaJsonWebKey.key
			keyIdHeaderValue = rsaJsonWebKey.keyId
		}
	}

	@Throws(JoseException::class)
	fun encrypt(plainText: String): String {
		// The configured cipher is a template, and each call encrypts with its own copy so that
		// every message gets a fresh content key and IV.
		JsonWebEncryption().apply {
			algorithmHeaderValue = cipher.algorithmHeaderValue
			encryptionMethodHeaderParameter = cipher.encryptionMethodHeaderParameter
			key = cipher.key
			keyIdHeaderValue = cipher.keyIdHeaderValue
			payload = plainText
			return compactSerialization
		}
	}

	private val cipher get() = cipherLazy.value
}

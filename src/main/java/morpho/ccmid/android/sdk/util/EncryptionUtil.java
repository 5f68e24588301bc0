/*
 * Manages two kinds of key material. An AES key is generated in memory on first use and encrypts
 * or decrypts byte arrays, with the IV stored in front of the ciphertext. An RSA signing pair
 * lives in the Android Keystore. initializeCrypto sets up the keystore, creates the key pair and
 * prepares the signature, in the order the later calls need; after that signData signs with the
 * private key. The static helpers overwrite arrays with zeros.
 */
package morpho.ccmid.android.sdk.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.prng.SP800SecureRandom;
import org.spongycastle.crypto.prng.SP800SecureRandomBuilder;

@TargetApi(Build.VERSION_CODES.M)
public class EncryptionUtil {

	public static final String SPONGYCASTLE_PROVIDER = "SC";

	private static final String SYMMETRIC_ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding";
	private static final String ASYMMETRIC_ENCRYPTION_ALGORITHM = "RSA/NONE/PKCS1Padding";
	/**
	 * Null until initKeystore runs. createRSAKeys and getPublicKey use it without a check, so
	 * initKeystore must come first.
	 */
	private KeyStore mKeyStore;
	private KeyPairGenerator mKeyPairGenerator;

	/**
	 * Set by initializeSignature, which must run before signData.
	 */
	private Signature mSignature;

	/**
	 * Generated once per instance and never stored, so decryptAES can only read data that this
	 * same instance encrypted.
	 */
	private byte[] symmetricKey;
	private IvParameterSpec ivParamSpec;

	private static final String TAG = EncryptionUtil.class.getSimpleName();

	/**
	 * Zeros all byte[] in the collection
	 */
	public static void cleanByteArrayCollection(Collection<byte[]> byteArrayCollection) {
		// Zeroes each element in place through the byte[] overload.
		for (byte[] byteArray : byteArrayCollection) {
			cleanByteArrayCollection(byteArray);
		}
	}

	/**
	 * Zeros all chars in the char array
	 */
	public static void cleanCharArrayCollection(char[] charArray) {
		for (int i = 0; i < charArray.length; i++) {
			charArray[i] = 0;
		}
	}

	/**
	 * Does nothing after the first call, so one key serves every later encryption by this
	 * instance.
	 */
	private void initSymmetricKey() throws Exception {
		// Generates the AES key and the IV on first use.
		if (symmetricKey == null) {
			// Use a digest of our secure random as the seed
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// 128 random bytes from the shared helper are hashed into a 32-byte seed. The seed
			// feeds a separate generator used only for this key.
			byte[] initialSeed = digest.digest(SP800SecureRandomHelper.generateRandomBytes(128));

			KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
			SP800SecureRandom aesRandom = new SP800SecureRandomBuilder().buildHash(new SHA256Digest(), null, true);
			aesRandom.setSeed(initialSeed);

			keyGenerator.init(128, aesRandom);
			SecretKey secretKey = keyGenerator.generateKey();
			symmetricKey = secretKey.getEncoded();

			byte[] ivParamSpecB = new byte[16];
			aesRandom.nextBytes(ivParamSpecB);
			ivParamSpec = new IvParameterSpec(ivParamSpecB);
		}
	}

	/**
	 * The pair may only sign and verify, with SHA-256 and PKCS#1 or PSS padding. The boolean goes
	 * straight to setUserAuthenticationRequired.
	 */
	public void createRSAKeys(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
		mKeyStore.load(null);
		mKeyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

		mKeyPairGenerator.initialize(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
				.setDigests(KeyProperties.DIGEST_SHA256)
				.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
				.setUserAuthenticationRequired(invalidatedByBiometricEnrollment)
				.build());
		mKeyPairGenerator.generateKeyPair();
	}

	public byte[] decryptAES(byte[] data) throws Exception {

		initSymmetricKey();
		SecretKeySpec sks = new SecretKeySpec(symmetricKey, "AES");
		Cipher encipher = Cipher.getInstance(SYMMETRIC_ENCRYPTION_ALGORITHM);

		// The first block of the input (16 bytes for AES) is the IV written by encryptAES, and the
		// rest is ciphertext.
		int ivLength = encipher.getBlockSize();
		encipher.init(Cipher.DECRYPT_MODE, sks, new IvParameterSpec(data, 0, ivLength));
		return encipher.doFinal(data, ivLength, data.length - ivLength);
	}

	public byte[] encryptAES(byte[] bytesToEncrypt) throws Exception {

		initSymmetricKey();
		SecretKeySpec sks = new SecretKeySpec(symmetricKey, "AES");
		Cipher encipher = Cipher.getInstance(SYMMETRIC_ENCRYPTION_ALGORITHM);

		// Each call uses a fresh IV and puts it in front of the output. For example, 20 bytes of
		// plaintext pad to 32 bytes of ciphertext, which gives 16 + 32 = 48 bytes.
		byte[] iv = SP800SecureRandomHelper.generateRandomBytes(encipher.getBlockSize());
		encipher.init(Cipher.ENCRYPT_MODE, sks, new IvParameterSpec(iv));
		byte[] cipherText = encipher.doFinal(bytesToEncrypt);
		byte[] doFinal = new byte[iv.length + cipherText.length];
		System.arraycopy(iv, 0, doFinal, 0, iv.length);
		System.arraycopy(cipherText, 0, doFinal, iv.length, cipherText.length);
		return doFinal;
	}

	public PublicKey getPublicKey(String keyName) {
		PublicKey publicKey = null;
		try {
			// For a missing alias, getCertificate returns null and the call throws. That is caught
			// like any other failure, so the result is null.
			publicKey = mKeyStore.getCertificate(keyName).getPublicKey();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return publicKey;
	}

	public byte[] getPublicKeyAsBytes(String keyName) {
		PublicKey publicKey = getPublicKey(keyName);
		if (publicKey != null) {
			return publicKey.getEncoded();
		}
		return null;
	}

	public void initKeystore() throws Exception {
		if (mKeyStore == null) {
			try {
				mKeyStore = KeyStore.getInstance("AndroidKeyStore");
				mKeyStore.load(null);
			} catch (Exception e) {
				LogUtil.log(Log.ERROR, TAG, "Error trying to instantiate AndroidKeyStore", null);
				throw e;
			}
		}
	}

	public void initializeCrypto(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
		Security.removeProvider(SPONGYCASTLE_PROVIDER);
		// Order matters: key generation needs the loaded keystore, and the signature needs the
		// private key just created.
		initKeystore();
		createRSAKeys(keyName, invalidatedByBiometricEnrollment);
		initializeSignature(keyName);
	}

	public void initializeSignature(String keyName) throws Exception {
		mSignature = Signature.getInstance("SHA256withRSA");
		initKeystore();
		mKeyStore.load(null);
		// Android Keystore returns a key handle, not key bytes, and takes no password. A missing
		// alias gives null, which initSign rejects.
		PrivateKey key = (PrivateKey) mKeyStore.getKey(keyName, null);

		mSignature.initSign(key);
	}

	public byte[] signData(byte[] data) throws Exception {
		// sign() resets the object for the same key, so each call signs only the data given to it.
		mSignature.update(data);
		return mSignature.sign();
	}

	/**
	 * Zeros all bytes in byte[]
	 */
	public static void cleanByteArrayCollection(byte[] byteArray) {
		for (int i = 0; i < byteArray.length; i++) {
			byteArray[i] = 0;
		}
	}

	public Signature getSignature() {
		return mSignature;
	}
}

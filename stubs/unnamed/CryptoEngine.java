package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * Stand-in for the vendor device-authenticator key engine (not served by any registry; a device
 * key store piece). The device's RSA-2048 key pair is software-held and kept per key alias in
 * private shared preferences instead of the Android key store. The server's key comes from its
 * certificate; the master secret is sent RSA-OAEP-encrypted to the server, and the encryption and
 * MAC keys are HMAC-SHA256 derivations of it with both randoms (AES-GCM and HMAC-SHA256, each
 * bound to a label).
 */
public class CryptoEngine {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Context context;
    private final String alias;
    private final boolean rsaPss;
    private KeyPair keyPair;
    private PublicKey serverPublicKey;
    private byte[] serverCertificate;
    private byte[] encryptionKey;
    private byte[] macKey;
    private boolean enabled;

    public CryptoEngine(Context context, String alias, boolean hardwareBacked, boolean strongBox, boolean keyOperationAuth) {
        this.context = context;
        this.alias = alias;
        this.rsaPss = strongBox;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Loads the device key pair, creating it when none is stored. */
    public void initialize() throws DeviceAuthenticatorException {
        initialize(true);
    }

    /** Loads the device key pair and what the last registration committed. */
    public void initialize(boolean create) throws DeviceAuthenticatorException {
        try {
            String pub = DeviceAuthUtils.readString("devicePublicKey", context, alias);
            String priv = DeviceAuthUtils.readString("devicePrivateKey", context, alias);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            if (pub != null && priv != null) {
                keyPair = new KeyPair(factory.generatePublic(new X509EncodedKeySpec(decode(pub))),
                        factory.generatePrivate(new PKCS8EncodedKeySpec(decode(priv))));
            } else if (create) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048, RANDOM);
                keyPair = generator.generateKeyPair();
                DeviceAuthUtils.writeString("devicePublicKey", encode(keyPair.getPublic().getEncoded()), context, alias);
                DeviceAuthUtils.writeString("devicePrivateKey", encode(keyPair.getPrivate().getEncoded()), context, alias);
            } else {
                throw new DeviceAuthenticatorException("No device key", new IOException("No key stored for this app instance"));
            }
            String certificate = DeviceAuthUtils.readString("serverCertificate", context, alias);
            if (certificate != null) {
                setServerCertificate(decode(certificate));
            }
            String enc = DeviceAuthUtils.readString("encryptionKey", context, alias);
            String mac = DeviceAuthUtils.readString("macKey", context, alias);
            encryptionKey = enc == null ? null : decode(enc);
            macKey = mac == null ? null : decode(mac);
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    public PublicKey getPublicKey() {
        return keyPair.getPublic();
    }

    public PublicKey getServerPublicKey() {
        return serverPublicKey;
    }

    public String getSignatureProvider() {
        try {
            return Signature.getInstance(signatureAlgorithm()).getProvider().getName();
        } catch (GeneralSecurityException e) {
            return e.toString();
        }
    }

    public byte[] generateKeyId(boolean hardwareBacked) throws DeviceAuthenticatorException {
        return computeKeyId(getPublicKey().getEncoded());
    }

    public byte[] computeKeyId(byte[] encodedKey) throws DeviceAuthenticatorException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(encodedKey);
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    public void setServerCertificate(byte[] certificate) throws DeviceAuthenticatorException {
        try {
            serverPublicKey = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
            serverCertificate = certificate;
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException("Invalid server certificate", e);
        }
    }

    /** The server's signature over data; false when no server key is known or it does not verify. */
    public boolean verifySignature(byte[] data, byte[] signature) {
        if (serverPublicKey == null || data == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(signatureAlgorithm());
            verifier.initVerify(serverPublicKey);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** Fills buffer with a new master secret and returns it encrypted for the server. */
    public byte[] wrapKey(byte[] buffer) throws DeviceAuthenticatorException {
        if (serverPublicKey == null) {
            throw new DeviceAuthenticatorException("No server key");
        }
        RANDOM.nextBytes(buffer);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, serverPublicKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            return cipher.doFinal(buffer);
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    public void deriveKeys(byte[] masterSecret, byte[] clientRandom, byte[] serverRandom, byte[] context)
            throws DeviceAuthenticatorException {
        encryptionKey = hmac(masterSecret, "encryption", clientRandom, serverRandom, context);
        macKey = hmac(masterSecret, "mac", clientRandom, serverRandom, context);
    }

    public byte[] deriveSessionSecret(byte[] masterSecret, byte[] clientRandom, byte[] serverRandom)
            throws DeviceAuthenticatorException {
        return hmac(masterSecret, "session", clientRandom, serverRandom);
    }

    /** Keeps the server certificate and the derived keys for later authentications. */
    public void commit() {
        DeviceAuthUtils.writeString("serverCertificate", serverCertificate == null ? null : encode(serverCertificate), context, alias);
        DeviceAuthUtils.writeString("encryptionKey", encryptionKey == null ? null : encode(encryptionKey), context, alias);
        DeviceAuthUtils.writeString("macKey", macKey == null ? null : encode(macKey), context, alias);
    }

    /** AES-GCM under the encryption key, the label as associated data: IV | ciphertext. */
    public byte[] encrypt(byte[] data, String label) throws DeviceAuthenticatorException {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = aes(Cipher.ENCRYPT_MODE, iv, label);
            byte[] encrypted = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    public byte[] decrypt(byte[] data, String label) throws DeviceAuthenticatorException {
        try {
            return aes(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 12), label).doFinal(data, 12, data.length - 12);
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException("Unable to decrypt " + label, e);
        }
    }

    public byte[] computeMac(byte[] data) throws DeviceAuthenticatorException {
        return hmac(requireKey(macKey), null, data);
    }

    /** MAC of the label and each input, in order. */
    public byte[] sign(List<byte[]> inputs, String label) throws DeviceAuthenticatorException {
        byte[][] parts = inputs.toArray(new byte[0][]);
        return hmac(requireKey(macKey), label, parts);
    }

    private Cipher aes(int mode, byte[] iv, String label) throws GeneralSecurityException, DeviceAuthenticatorException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(requireKey(encryptionKey), "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(label.getBytes(StandardCharsets.UTF_8));
        return cipher;
    }

    private String signatureAlgorithm() {
        return rsaPss ? "SHA256withRSA/PSS" : "SHA256withRSA";
    }

    private static byte[] requireKey(byte[] key) throws DeviceAuthenticatorException {
        if (key == null) {
            throw new DeviceAuthenticatorException("Session keys not derived");
        }
        return key;
    }

    private static byte[] hmac(byte[] key, String label, byte[]... parts) throws DeviceAuthenticatorException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            if (label != null) {
                mac.update(label.getBytes(StandardCharsets.UTF_8));
            }
            for (byte[] part : parts) {
                if (part != null) {
                    mac.update(part);
                }
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    private static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}

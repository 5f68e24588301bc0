package morpho.ccmid.api.network;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.CryptoException;
import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.agreement.srp.SRP6Util;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.params.SRP6GroupParameters;

import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.RoamingCryptoContext;
import morpho.ccmid.utils.HashUtil;

/**
 * Stand-in for the vendor SDK's SRP client context (not served by any registry). One SRP-6a
 * exchange (SHA-256, RFC 5054 group named by srpKey) for an identity and its secret: the client
 * public value A, the session key K and the evidence M1 once the server's salt and B are known,
 * the check of the server evidence M2, and AES-GCM encryption of data under K. A context may chain
 * on the one that authenticated before it (the precedent context).
 */
public class CryptoContext {

    public enum SRPStatus {
        INITIALIZED, KEY_COMPUTED, VERIFIED, FAILURE
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String serverUrl;
    private final SRPType srpType;
    private final byte[] identity;
    private final byte[] password;
    private final CryptoContext precedentSRPContext;
    private final String srpKey;
    private final SRP6GroupParameters group;
    private final BigInteger a;
    private final BigInteger A;
    private BigInteger B;
    private BigInteger S;
    private byte[] K;
    private byte[] M1;
    private SRPStatus status = SRPStatus.INITIALIZED;
    private CcmidException failureReason;
    private RoamingCryptoContext roamingCryptoContext;

    public CryptoContext(String serverUrl, SRPType srpType, String identity, byte[] password,
                         CryptoContext precedentSRPContext, String srpKey) {
        this.serverUrl = serverUrl;
        this.srpType = srpType;
        this.identity = identity == null ? new byte[0] : identity.getBytes(StandardCharsets.UTF_8);
        this.password = password;
        this.precedentSRPContext = precedentSRPContext;
        this.srpKey = srpKey;
        this.group = SRPKeys.groupOrDefault(srpKey);
        this.a = SRP6Util.generatePrivateValue(new SHA256Digest(), group.getN(), group.getG(), RANDOM);
        this.A = group.getG().modPow(a, group.getN());
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public SRPType getSRPType() {
        return srpType;
    }

    public byte[] getIdentity() {
        return identity;
    }

    public byte[] getPassword() {
        return password;
    }

    public CryptoContext getPrecedentSRPContext() {
        return precedentSRPContext;
    }

    public String getSrpKey() {
        return srpKey;
    }

    public BigInteger getA() {
        return A;
    }

    /** The session key, null until computeSessionKey ran. */
    public byte[] getK() {
        return K;
    }

    public byte[] getM1() {
        return M1;
    }

    public SRPStatus getStatus() {
        return status;
    }

    public void setStatus(SRPStatus status) {
        this.status = status;
    }

    public CcmidException getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(CcmidException failureReason) {
        this.failureReason = failureReason;
        this.status = SRPStatus.FAILURE;
    }

    public RoamingCryptoContext getRoamingCryptoContext() {
        return roamingCryptoContext;
    }

    public void setRoamingCryptoContext(RoamingCryptoContext roamingCryptoContext) {
        this.roamingCryptoContext = roamingCryptoContext;
    }

    /**
     * Computes S and K from the server's salt and public value B; an invalid B fails.
     */
    public void computeSessionKey(byte[] salt, byte[] serverPublicValue) throws CryptoException {
        BigInteger N = group.getN();
        Digest digest = new SHA256Digest();
        try {
            B = SRP6Util.validatePublicValue(N, new BigInteger(1, serverPublicValue));
        } catch (CryptoException e) {
            setFailureReason(new CcmidException("Invalid server public value", e));
            throw e;
        }
        BigInteger x = SRPUtil.computeX(SRPUtil.getMessageDigest(), identity, password == null ? new byte[0] : password, salt);
        BigInteger k = SRP6Util.calculateK(digest, N, group.getG());
        BigInteger u = SRP6Util.calculateU(digest, N, A, B);
        BigInteger base = B.subtract(group.getG().modPow(x, N).multiply(k)).mod(N);
        S = base.modPow(u.multiply(x).add(a), N);
        K = SRPUtil.asUnsignedByteArray(SRP6Util.calculateKey(digest, N, S));
        status = SRPStatus.KEY_COMPUTED;
    }

    /** M1 = H(A | B | S), once the session key is known. */
    public byte[] computeClientChallengeM1() {
        if (S == null) {
            throw new IllegalStateException("Session key not computed");
        }
        Digest digest = new SHA256Digest();
        BigInteger N = group.getN();
        M1 = SRPUtil.asUnsignedByteArray(SRP6Util.calculateM1(digest, N, A, B, S));
        return M1;
    }

    /** Checks the server evidence M2 = H(A | M1 | S); throws SecurityException when it differs. */
    public void verifyServerChallenge(byte[] serverChallenge) {
        if (M1 == null || S == null) {
            throw new IllegalStateException("Client challenge not computed");
        }
        BigInteger expected = SRP6Util.calculateM2(new SHA256Digest(), group.getN(), A, new BigInteger(1, M1), S);
        if (serverChallenge == null || !expected.equals(new BigInteger(1, serverChallenge))) {
            throw new SecurityException("Invalid server challenge");
        }
    }

    /** AES-GCM under the session key (derived first when keyDerivation is set): IV | ciphertext. */
    public byte[] encryptData(byte[] data, boolean keyDerivation) throws GeneralSecurityException {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(keyDerivation), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException("Unable to encrypt data", e);
        }
    }

    public byte[] decryptData(byte[] data, boolean keyDerivation) throws GeneralSecurityException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(keyDerivation), new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException("Unable to decrypt data", e);
        }
    }

    private SecretKeySpec aesKey(boolean keyDerivation) throws GeneralSecurityException {
        if (K == null) {
            throw new IllegalStateException("Session key not computed");
        }
        byte[] key = keyDerivation ? HashUtil.deriveKey(K, "encryption".getBytes(StandardCharsets.UTF_8)) : K;
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");
    }
}

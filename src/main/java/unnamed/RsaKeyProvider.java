/*
 * Builds RSA public and private keys from their numeric parts using the key factory from the
 * AsymmetricKeyProvider superclass, with getAlgorithm overridden to return RSA. Both private-key
 * builders construct a spec and pass it to makePrivateKey, while createPublicKey does its own
 * public conversion. Each one turns an InvalidKeySpecException into a JoseException that keeps the
 * original exception as its cause.
 */
package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import org.jose4j.lang.JoseException;

public class RsaKeyProvider extends AsymmetricKeyProvider {
    @Override
    String getAlgorithm() {
        return "RSA";
    }

    public RSAPrivateKey makePrivateKey(RSAPrivateKeySpec keySpec) throws JoseException {
        try {
            KeyFactory factory = getKeyFactory();
            // The factory result is cast to RSAPrivateKey, the type an RSA key factory produces
            // for a private spec.
            return (RSAPrivateKey) factory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
            // The message includes the original exception's text, and the original is kept as the
            // cause.
            throw new JoseException("Invalid key spec: " + e, e);
        }
    }

    /**
     * Plain form that carries only the modulus and private exponent, without the CRT values.
     */
    public RSAPrivateKey createPrivateKey(BigInteger modulus, BigInteger privateExponent) throws JoseException {
        RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(modulus, privateExponent);
        return makePrivateKey(keySpec);
    }

    public RSAPrivateKey createCrtPrivateKey(BigInteger modulus, BigInteger publicExponent,
                                             BigInteger privateExponent, BigInteger primeFactorP,
                                             BigInteger primeFactorQ, BigInteger primeExponentP,
                                             BigInteger primeExponentQ, BigInteger crtCoefficient) throws JoseException {

        // RSAPrivateCrtKeySpec extends RSAPrivateKeySpec, so the CRT form with primes, prime
        // exponents and coefficient can go through the same makePrivateKey path.
        RSAPrivateKeySpec keySpec = new RSAPrivateCrtKeySpec(
                modulus,
                publicExponent,
                privateExponent,
                primeFactorP,
                primeFactorQ,
                primeExponentP,
                primeExponentQ,
                crtCoefficient);

        return makePrivateKey(keySpec);
    }

    public RSAPublicKey createPublicKey(BigInteger modulus, BigInteger publicExponent) throws JoseException {
        RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
        try {
            KeyFactory factory = getKeyFactory();
            // Same pattern as the private path: generate from the spec and cast to the
            // RSA-specific interface.
            return (RSAPublicKey) factory.generatePublic(pubKeySpec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException("Invalid key spec: " + e, e);
        }
    }

    /**
     * The provider hint and random source are passed unchanged to the superclass.
     */
    public RsaKeyProvider(String providerHint, SecureRandom secureRandom) {
        super(providerHint, secureRandom);
    }
}

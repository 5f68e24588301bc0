/*
 * Returns a MessageDigest for an algorithm name, optionally from a named JCA provider, turning the
 * checked lookup exceptions into UncheckedJoseException so callers need no try block.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.jose4j.lang.UncheckedJoseException;

public class DigestHelper {

    public static MessageDigest getMessageDigest(String digestAlgorithm, String jcaProvider)
    {
        MessageDigest messageDigest;

        try
        {
            // A null provider lets the JCA pick the first registered provider that supports the
            // algorithm.
            if (jcaProvider == null)
            {
                messageDigest = MessageDigest.getInstance(digestAlgorithm);
            }
            else
            {
                messageDigest = MessageDigest.getInstance(digestAlgorithm, jcaProvider);
            }
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new UncheckedJoseException("Unable to get MessageDigest instance with " + digestAlgorithm);
        }
        catch (NoSuchProviderException e)
        {
            // Raised when the named provider is not installed.
            throw new UncheckedJoseException("Unable to get a MessageDigest implementation of algorithm name: " + digestAlgorithm + " using provider " + jcaProvider, e);
        }

        return messageDigest;
    }

}

/*
 * Feeds strings in a charset and byte ranges into a hash; each put returns a HashFunnel, so calls
 * can be chained.
 */
package unnamed;

import java.nio.charset.Charset;

public interface HashFunnel {
    com.google.common.hash.d getHasher();

    public HashFunnel putString(CharSequence input, Charset charset);

    public HashFunnel putBytes(byte[] bytes, int off, int len);

}

package unnamed;

import java.nio.charset.Charset;

/**
 * Hashes character sequences and byte arrays.
 */
public interface HashFunction {
  HashFunnel newHasher();

  /**
   * The charset is given with the text, while hashBytes takes bytes directly.
   */
  com.google.common.hash.d hashString(CharSequence input, Charset charset);

  com.google.common.hash.d hashBytes(byte[] input);
}

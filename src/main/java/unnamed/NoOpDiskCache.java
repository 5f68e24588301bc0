package unnamed;

import java.io.File;

/**
 * An sl2 that stores nothing: a always returns null and b ignores the writer.
 */
public class NoOpDiskCache implements sl2 {
  @Override
  public File a(ah4 key) {
    return null;
  }

  @Override
  public void b(ah4 key, sl2.b writer) {
  }
}

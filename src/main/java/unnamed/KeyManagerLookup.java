package unnamed;

import java.security.GeneralSecurityException;

/**
 * Looks up {@link md} instances by type URL.
 */
public interface KeyManagerLookup {
  /**
   * Returns the {@link md} for the given {@code typeUrl}.
   */
  public md getKeyManager(String typeUrl) throws GeneralSecurityException;

  /**
   * Returns whether the given {@code typeUrl} is supported.
   */
  public boolean doesSupport(String typeUrl);
}

package unnamed;

/**
 * Lifecycle controls and state queries of a request; isEquivalentTo compares two requests.
 */
public interface Request3 {
  void begin();
  void clear();
  boolean isRunning();

  void pause();

  boolean isComplete();
  boolean isCancelled();
  boolean isResourceSet();

  boolean isEquivalentTo(Request3 other);
}

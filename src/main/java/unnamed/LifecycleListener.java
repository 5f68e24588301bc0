package unnamed;

/**
 * Receives the start, stop and destroy events of a lifecycle.
 */
public interface LifecycleListener {
  void onStart();

  void onStop();

  void onDestroy();
}

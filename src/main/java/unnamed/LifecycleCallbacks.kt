package unnamed

/**
 * Lifecycle callbacks with empty default implementations, so that a component only overrides what it needs.
 */
interface LifecycleCallbacks : uq4 {

    /**
     * The owner passed in is the component whose lifecycle stage is reported.
     */
    fun onCreate(owner: ScopedComponent) {}

    fun onStart(owner: ScopedComponent) {}

    fun onResume(owner: ScopedComponent) {}

    fun onPause(owner: ScopedComponent) {}

    fun onStop(owner: ScopedComponent) {}

    fun onDestroy(owner: ScopedComponent) {}
}

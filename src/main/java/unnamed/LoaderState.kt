package unnamed

/** Loader of a screen: not started, shown while loading, hidden once done. */
enum class LoaderState {
    IDLE,
    LOADING,
    HIDE,
}

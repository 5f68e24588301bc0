package unnamed

/**
 * A fragment that a [WeakFragmentStateAdapter] pages through (the transfer account lists and the
 * transfer history lists).
 */
interface FragmentComponent

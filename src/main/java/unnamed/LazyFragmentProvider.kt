package unnamed

import androidx.fragment.app.Fragment

/**
 * A [FragmentProvider] that constructs a fragment only when its [createFragment] method is called,
 * using the given provider.
 */
class LazyFragmentProvider(
        private val buildFragment: () -> Fragment
) : FragmentProvider() {

    override fun createFragment(): Fragment? {
        return buildFragment()
    }

    /**
     * Any two LazyFragmentProvider instances are equal whatever their builder, so hashCode is a
     * constant.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is LazyFragmentProvider
    }

    override fun hashCode(): Int {
        return 0
    }
}

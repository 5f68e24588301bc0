/*
 * Supplies fragments from a lambda, building a new one on each request.
 */
package unnamed

import androidx.fragment.app.Fragment

internal class LazyFragmentFactory(private var buildFragment: () -> Fragment) : FragmentProvider() {

    override fun createFragment(): Fragment? = buildFragment.invoke()

    /**
     * Any two instances compare equal regardless of lambda, and the constant hash keeps hashCode
     * consistent with that.
     */
    override fun equals(other: Any?) = other is LazyFragmentFactory

    override fun hashCode() = 0
}

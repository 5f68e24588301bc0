package unnamed

import androidx.fragment.app.Fragment

/**
 * An onboarding state that shows a fragment; the fragment is built only when the screen shows it.
 */
abstract class FragmentProvider : PrivateConstructorBase() {
    abstract fun createFragment(): Fragment?
}

package unnamed

import androidx.fragment.app.Fragment

/**
 * A state of the start-up steps that shows a screen: the fragment of the interstitial, if any.
 */
abstract class BaseInterstitial : PrivateConstructorBase() {
    abstract fun createFragment(): Fragment?
}

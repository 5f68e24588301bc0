/*
 * Passes its layout id to the Fragment constructor, so the base class inflates the view, and
 * overrides four lifecycle callbacks.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * Each lifecycle callback notifies the AppDynamics agent before the default handling.
 */
class ActivityFragment :

    Fragment(R.layout.dashboard_activities_fragment_layout) {

    override fun onResume() {
        // Every override calls its hook first, ahead of the super call.
        com.appdynamics.eumagent.runtime.b.n(this)
        super.onResume()
    }

    override fun onPause() {
        com.appdynamics.eumagent.runtime.b.k(this)
        super.onPause()
    }

    override fun onStart() {
        com.appdynamics.eumagent.runtime.b.q(this)
        super.onStart()
    }

    override fun onStop() {
        com.appdynamics.eumagent.runtime.b.t(this)
        super.onStop()
    }
}

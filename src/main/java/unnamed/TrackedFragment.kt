/*
 * Fragment that shows the content layout and, before each of pause, resume, start and stop reaches
 * the superclass, passes itself to an AppDynamics runtime hook.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class TrackedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(FragmentLayouts.fragment_content, container, false)
    }

    override fun onPause() {
        com.appdynamics.eumagent.runtime.b.k(this)
        super.onPause()
    }

    override fun onResume() {
        com.appdynamics.eumagent.runtime.b.n(this)
        super.onResume()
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

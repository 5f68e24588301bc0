/*
 * Fragment that only inflates LoginFragmentBinding and, on each start, shows a loading message in
 * the ContentLoadingProgressBar found by ViewIds.LOADING_BAR. Each lifecycle override calls a
 * method of b with this fragment before the superclass method.
 */
package fr.lantabex.pulsar.login.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.login.databinding.LoginFragmentBinding
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import unnamed.LoginStrings
import unnamed.ViewIds

internal class LoginFragment : Fragment() {

    companion object {

        fun create(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater instead of the passed inflater, and does not
        // attach the result, so the fragment manager adds the root itself.
        return LoginFragmentBinding.inflate(layoutInflater, container, false).root
    }

    override fun onStart() {
        b.q(this)
        super.onStart()
        // Runs after super.onStart, when the view exists. If the bar is not found, nothing is
        // shown.
        view?.findViewById<ContentLoadingProgressBar>(ViewIds.LOADING_BAR)?.showRes(LoginStrings.LOADING_MESSAGE)
    }

    override fun onPause() {
        b.k(this)
        super.onPause()
    }

    override fun onResume() {
        b.n(this)
        super.onResume()
    }

    override fun onStop() {
        b.t(this)
        super.onStop()
    }
}

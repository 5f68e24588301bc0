/*
 * Tutorial page singleton whose fragment factory returns a new CardTutorialFragment on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardTutorialFragment

internal object TutorialSection : ApplicationTutorialPage() {

    override fun createFragment(): Fragment {
        return CardTutorialFragment()
    }
}

/*
 * Shows a placeholder screen whose toolbar title, navigation icon, illustration, headline and
 * message all come from intent extras. buildExtras writes these values under the same keys that
 * onViewReady reads, so callers should build the launch bundle through it. A navigation icon of -1
 * hides the home indicator. A missing illustration or icon extra falls back to a default drawable,
 * and a missing headline or message leaves the layout's own text in place.
 */
package fr.lantabex.pulsar.sdk.ui.comingsoon

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.ActivityComingSoonBinding
import unnamed.DrawableResIds
import unnamed.configureSoftInput
import unnamed.getExtraTitle

class ComingSoonActivity : BaseActivity() {

    /**
     * Inflated on first access with no synchronisation, so it must first be touched from one
     * thread; onViewReady does this through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityComingSoonBinding.inflate(layoutInflater) }
    
    override val requiresAuthentication: Boolean = false

    override fun onViewReady(savedInstanceState: Bundle?) {

        setContentView(binding.root)

        val pulsarAction = intent.getExtraTitle()

        // Uses the default icon when the extra is absent; -1 is the value that hides the icon.
        val navIcon = intent.getIntExtra(EXTRA_COMING_SOON_NAV, DrawableResIds.default_navigation_icon)

        binding.content.illustration.setImageResource(
            intent.getIntExtra(EXTRA_COMING_SOON_ILLUSTRATION, DrawableResIds.coming_soon_illustration)
        )

        // Passes whether an icon was requested and whether a toolbar title extra exists.
        setupToolbar(
            navIcon != -1,
            pulsarAction != null
        )

        supportActionBar?.title = pulsarAction

        // -1 means no navigation icon
        navIcon.takeIf { it != -1 }?.let {
            supportActionBar?.setHomeAsUpIndicator(it)
        }

        configureSoftInput()

        // Overwrites the layout text only when the extra is present.
        intent.getStringExtra(EXTRA_COMING_SOON_TITLE)?.let { binding.content.title.text = it }

        intent.getStringExtra(EXTRA_COMING_SOON_MESSAGE)?.let { binding.content.message.text = it }

    }

    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"

        private const val EXTRA_COMING_SOON_TITLE = "extra_comingsoon_title"

        private const val EXTRA_COMING_SOON_MESSAGE = "extra_comingsoon_message"

        private const val EXTRA_COMING_SOON_NAV = "extra_comingsoon_nav"

        private const val EXTRA_COMING_SOON_ILLUSTRATION = "extra_comingsoon_illustration"

        /**
         * Passing navIcon = -1, for example, opens the screen with no home indicator. The
         * illustration value goes straight to setImageResource.
         */
        fun buildExtras(title: String?, primary: String?, secondary: String?, navIcon: Int, illustration: Int): Bundle {

            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_COMING_SOON_TITLE, primary)
            bundle.putString(EXTRA_COMING_SOON_MESSAGE, secondary)
            bundle.putInt(EXTRA_COMING_SOON_NAV, navIcon)
            bundle.putInt(EXTRA_COMING_SOON_ILLUSTRATION, illustration)
            return bundle
        }
    }
}

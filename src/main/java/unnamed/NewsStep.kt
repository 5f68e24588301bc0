/*
 * Onboarding step that builds a PromoNewsFragment from the promo news item it holds.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.login.ui.onboarding.news.PromoNewsFragment

data class NewsStep(@Suppress("unused") val promoNews: PromoItem.PromoNews) : FragmentProvider() {

    override fun createFragment(): Fragment = PromoNewsFragment.create(promoNews)
}

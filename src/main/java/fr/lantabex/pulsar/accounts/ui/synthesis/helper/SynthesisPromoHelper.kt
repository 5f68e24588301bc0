/*
 * Prepares promo banners for the synthesis screen. It fetches promos for one fixed native-ad
 * placement, sorts them by account type and numbers each promo that has a legal footer. The
 * message and footer text are formatted with that number as a superscript marker. In legalFooter,
 * first holds the footer text and second holds the number. Tracking and dismissal calls are passed
 * to the use case with the same placement.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.helper

import android.text.Spannable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature.PromoFeatureNativeAd
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import unnamed.AccountType
import unnamed.PromoItem
import unnamed.PromoSubFeature
import unnamed.SpannableText
import unnamed.StringResources
import unnamed.Message
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

class SynthesisPromoHelper(
    private val promoUseCase: PromoFeatureUseCase
) {
    /**
     * The same placement is used to fetch promos and to track page loads and promo views.
     */
    private val promoPlacement =
        PromoFeatureNativeAd(
            subFeature = PromoSubFeature.DEFAULT,
            idDisplayNoCapped = "comptes_application_Pageload_synthesemescomptes",
            idDisplayCapped = "comptes_application_Clickevent_synthesemescomptes_affichagebannierecapping",
            idClickNoCapped = "comptes_application_Clickevent_synthesemescomptes_clicbanniere",
            idClickCapped = "comptes_application_Clickevent_synthesemescomptes_clicbannierecapping"
        )

    /**
     * Format the provided text with a superscript exponent(s)
     */
    private fun Spannable.styleExponent(start: Int, end: Int): Spannable {
        // The span is exclusive at both ends, so text inserted at either edge is not styled.
        setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Renders the exponent at 70% of the surrounding text size.
        setSpan(RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Build the promo legal footer preceded by its superscript exponent, or null when the promo has no legal footer
     */
    fun createPromoBanner(promo: PromoItem.Promo): Message? {
        // The text starts with the footer number, so styling range 0 to 1 superscripts its first
        // character.
        if (promo.legalFooter.first.isNullOrEmpty()) return null
        else return SpannableText(
            text = StringResources.fromString("${promo.legalFooter.second} ${promo.legalFooter.first}")
        ) { spannable, res ->
            spannable.styleExponent(0, 1)
        }
    }

    /**
     * Format the promo message followed by its superscript legal footer exponent
     */
    fun createExponentPromo(promo: PromoItem.Promo): Message =
        if (promo.legalFooter.first.isNullOrEmpty()) StringResources.fromString(promo.message)
        else {
            // Example: message "Save now" with number 1 gives "Save now 1", and the exponent span
            // runs from 9 to 10.
            val messageWithExponent = "${promo.message} ${promo.legalFooter.second}"
            SpannableText(StringResources.fromString(messageWithExponent)) { spannable, _ ->
                spannable.styleExponent(promo.message.length + 1, messageWithExponent.length)
            }
        }

    fun closePromo(promo: PromoItem.Promo) {
        promoUseCase.dismissPromo(promo)
    }

    /**
     * Gather all current promos
     */
    fun observePromos(): Observable<List<PromoItem.Promo>> =
        Single.concat(
            Single.just(listOf()),
            promoUseCase.getPromos(promoPlacement)
        )
            .map(SortedPromoIndexer()::indexPromos)
            .toObservable()


    fun onPromoClicked(clickedPromo: PromoItem.Promo, promosLoad: List<PromoItem.Promo>) {
        promoUseCase.trackPromoView(promoPlacement, clickedPromo, promosLoad)
    }

    fun sendPromoTracking(promosLoad: List<PromoItem.Promo>, vararg arguments: Pair<String, String>) {
        promoUseCase.trackPageLoad(promoPlacement, promosLoad, *arguments)
    }

    private class SortedPromoIndexer {
        /**
         * Compares promos by the ordinal of the account type resolved from familyCode; sortedWith
         * is stable, so promos of equal type keep their fetched order.
         */
        private class PromoTypeComparator : Comparator<PromoItem.Promo> {
            override fun compare(o1: PromoItem.Promo, o2: PromoItem.Promo): Int =
                AccountType.fromCodeOrDefault(o1.familyCode).ordinal
                    .compareTo(AccountType.fromCodeOrDefault(o2.familyCode).ordinal)
        }

        /**
         * One indexer is created per observePromos call and shared by both emissions. The leading
         * empty list adds no numbers. In the fetched list, promos with a footer get 1, 2 and so on
         * after sorting, while promos without a footer take no number. For example, sorted [A
         * footer, B none, C footer] gives A=1 and C=2.
         */
        private var legalFooterIndex: Int = 0

        /**
         * Sort the promos by account type and number those having a legal footer
         */
        fun indexPromos(promos: List<PromoItem.Promo>): List<PromoItem.Promo> =
            promos.sortedWith(PromoTypeComparator())
                .map { promo ->
                    if (promo.legalFooter.first.isNullOrEmpty()) promo
                    else promo.copy(
                        legalFooter = Pair(
                            promo.legalFooter.first,
                            ++legalFooterIndex
                        )
                    )
                }
    }
}

/*
 * Declares the calls the FAQ screen forwards to its presenter: item clicks, topic loads and back
 * navigation.
 */
package fr.lantabex.pulsar.cards.ui.faq

import unnamed.CardFaqView
import unnamed.FaqTopic
import unnamed.BaseView

interface FaqPresenter : BaseView<CardFaqView> {

    fun onFaqItemClicked(faqTopic: FaqTopic)

    fun loadTopic(navTopic: FaqTopic? = null)

    fun navigateBack()
}

package fr.lantabex.pulsar.cards.ui.faq

import unnamed.CardFaqView
import unnamed.FaqTopic
import unnamed.ViewPresenter

interface FaqPresenter : ViewPresenter<CardFaqView> {

    fun onFaqItemClicked(faqTopic: FaqTopic)

    fun loadTopic(navTopic: FaqTopic? = null)

    fun navigateBack()
}

/*
 * Defines the closed set of row kinds that a company-mandate list can hold, so that code consuming
 * them can switch over every case. Most rows also implement a display interface, such as
 * TitleDescriptor, HasTitle, TextHolder, EmptyListMessage or InfoBoxContent, which supplies their
 * text. CompanyMandate and SearchAndFilter carry only their own data.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates

import fr.lantabex.pulsar.ui.widget.InfoBox as InfoBoxView
import unnamed.HasTitle
import unnamed.InfoBoxContent
import unnamed.Message
import unnamed.StringResource
import unnamed.StringResources
import unnamed.TextHolder
import unnamed.TitleDescriptor
import unnamed.EmptyListMessage

sealed interface CompanyMandateItem {

    /**
     * Singleton carrying the same error title as Error's default and no description; its getter
     * rebuilds the Message on each read.
     */
    object EmptyStateItem : CompanyMandateItem, TitleDescriptor {
        override val title: Message get() = StringResources.fromResource(StringResource.errorTitle)
        override val description: Message? get() = null
    }

    data class Title(
        override val title: Message,
    ) : CompanyMandateItem, HasTitle

    data class CompanyMandate(val item: CompanyMandateUIModel) : CompanyMandateItem

    /**
     * Defaults to false, so the search row shows no badge unless a caller sets it.
     */
    data class SearchAndFilter(val shouldDisplayBadge: Boolean = false) : CompanyMandateItem

    data class Label(
        override val text: Message,
    ) : CompanyMandateItem, TextHolder

    /**
     * Unlike the Message-typed rows, this one holds raw Int resource ids, and it has no
     * information text by default.
     */
    data class EmptyList(
        override val title: Int = StringResource.emptyListTitle,
        override val information: Int? = null
    ) : CompanyMandateItem, EmptyListMessage

    data class Error(
        override val title: Message = StringResources.fromResource(StringResource.errorTitle),
        override val description: Message? = null,
    ) : CompanyMandateItem, TitleDescriptor, HasTitle

    data class InfoBox(
        override val title: Message,
        override val text: Message,
        override val subtitle: Message?,
        override val style: InfoBoxView.Style,
    ) : CompanyMandateItem, InfoBoxContent
}

/*
 * Rows for the company mandates screen: a status, a title and a text detail. TextDetail exposes
 * its private detail and optional icon through the CallHeader properties subtext and pictoRes.
 */
package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIStatusModel

sealed interface CompanyMandatesState {

    data class Status(
        val status: CompanyMandateUIStatusModel,
    ) : CompanyMandatesState

    data class Title(
        override val title: Message,
    ) : CompanyMandatesState, HasTitle

    data class TextDetail(
        override val title: Message,
        private val detail: Message,
        private val iconRes: Int? = null,
    ) : CompanyMandatesState, CallHeader {

        override val subtext: Message = detail
        override val pictoRes: Int? = iconRes
    }
}

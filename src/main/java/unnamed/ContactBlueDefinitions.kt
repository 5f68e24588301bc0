package unnamed

import fr.lantabex.pulsar.contactblue.ui.mail.MailPresenter
import org.koin.core.module.Module

/**
 * The contact-by-mail screens (ContactBlueMailActivity, ContactBlueMailSentActivity) and the repository and use case it reads
 * the customer's email through.
 */
fun Module.registerContactBlue() {
    single { EmailRepository(get(), get(), get()) }
    single { ContactEmailUseCase(get(), get()) }
    factory<CardDetailsView2> { MailPresenter(get(), get(), get(), get()) }
    factory { ContactBlueMailSentPresenter(get()) }
}

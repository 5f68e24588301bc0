/*
 * Groups email-related data operations: reading a person's email, sending a contact form, fetching
 * the form's code-label fields and clearing the person cache. Each method hands off to one of the
 * three injected repositories and returns an RxJava Single or Completable, except the cache clear,
 * which returns nothing.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.contact.ContactForm
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile.CodeLabelTypeMapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class EmailRepository(
    private val personApi: PersonResourceRepository,
    private val mapiFacade: ContactRequestRepository,
    private val wapiFacade: CodeLabelRepository
) {
    /**
     * Requests the person by the user's formatted id and maps the response to its email, which is
     * an empty string when any level of it is missing.
     */
    fun getPersonEmail(user: UserInfo): Single<String> {
        return personApi.fetchPersonV3(user.formatId())
            .map(PersonEmailMapper)
    }

    fun sendContactForm(
        email: String?,
        emailObject: CodeLabelTypeWapi,
        message: String
    ): Completable {
        // The web-API code label is rebuilt in the mobile-API form, and only its code and type are
        // copied.
        return mapiFacade.sendContact(
            ContactForm(
                email,
                CodeLabelTypeMapi(emailObject.code, type = emailObject.type),
                message
            )
        )
    }

    fun getEmailFormFields(): Single<List<CodeLabelTypeWapi>> {
        // Fields are requested under the fixed key formulaireMail.
        return wapiFacade.fetchCodeLabels("formulaireMail")
    }

    fun clearPersonCache() {

        // Only the person API cache is invalidated; the other two repositories are not touched.
        personApi.invalidateApiCache()
    }
}

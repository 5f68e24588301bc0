/*
 * Loads the user's email and sends contact forms through the email repository. Sending first gets
 * the user's email and the form fields together. EmailObjectMatcher then picks the sender address
 * and the subject field before the form is submitted.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ContactEmailUseCase(
    private val contactBlueRepository: EmailRepository,
    private val userRepository: UserRepository
) {

    fun getPersonEmail(): Single<String> =
        userRepository.loadUserInfo()
            .flatMap {
            contactBlueRepository
                .getPersonEmail(it)
        }.doOnError {
            contactBlueRepository.clearPersonCache()
        }

    fun sendEmail(email: String, emailObject: String, message: String): Completable =
        Single.zip(
            getPersonEmail(),
            contactBlueRepository.getEmailFormFields(),
            EmailObjectMatcher(email, emailObject)
        ).flatMapCompletable { (senderEmail, objectEmail) ->
            contactBlueRepository.sendContactForm(senderEmail, objectEmail, message)
        }

    fun getEmailLabels(): Single<List<String>> = contactBlueRepository
        .getEmailFormFields()
        .map(EmailLabelsMapper::mapToLabels)
}

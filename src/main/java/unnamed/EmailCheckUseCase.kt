package unnamed

class EmailCheckUseCase(
    private val apiFacade: EmailLookupRepository
) {

    /**
     * Passes the email straight to the repository; nothing is validated here.
     */
    fun checkEmail(email: String): ok8<MailDeliveryStatus> {
        return apiFacade.lookupEmail(email)
    }
}

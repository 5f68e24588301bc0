/*
 * Drives a PIN entry screen by accumulating typed characters in enteredPin and handing the result
 * to loginUseCase. start must run before input, because it loads pinLengthRange from the use case.
 * It also sets the title, lost-password option, stored-user identifier and error display, all
 * chosen by the inputPasswordMode that showDetails sets beforehand. Each edit goes through
 * updateState: showError appends, hideKeyboard removes the last character and showLoading clears.
 * updateState either submits a full fixed-length PIN or tells the view whether the minimum length
 * is reached.
 */
package unnamed

import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import unnamed.PasswordInputMode as PasswordMode

class PinInputPresenter(
        scheduler: SchedulerProvider,
        private val loginUseCase: LoginUseCase,
        private val configuration: AppConfiguration,
        private val loginUserManager: UserSessionManager
) : BasePresenter<HomeCarouselView2>(scheduler),
        LoginPasswordPresenterContract {

    /**
     * Holds the minimum (first) and maximum (second) PIN length. It keeps the default until start
     * replaces it with the use case's range.
     */
    private var pinLengthRange: Pair<Int, Int> = AuthSessionManager.DEFAULT_SIZE_RANGE

    private var biometricAvailable: Boolean = false

    private var enteredPin: String = ""

    private var inputPasswordMode: PasswordMode = PasswordMode.Default

    override fun isActive(): Boolean {
        return loginUseCase.isAuthProvided
    }

    /**
     * The maximum PIN length, which caps appends in showError.
     */
    override fun getCount() = pinLengthRange.second

    /**
     * Submits whatever has been typed, with no check against the minimum length.
     */
    override fun clearInput() = submitPassword(enteredPin)

    /**
     * Removes the last character; on an empty PIN, dropLast leaves it empty.
     */
    override fun hideKeyboard() {
        enteredPin = enteredPin.dropLast(1)
        updateState(true)
    }

    /**
     * Input beyond the maximum length is dropped, but updateState still runs.
     */
    override fun showError(pin: String) {
        if (enteredPin.length < getCount()) {
            enteredPin = enteredPin + pin
        }
        updateState(true)
    }

    /**
     * True when the minimum and maximum lengths differ, meaning a variable-length PIN. False means
     * a fixed length, which lets updateState submit automatically.
     */
    override fun isVisibleState(): Boolean {
        return minPinLength != getCount()
    }

    override fun isEnabledState(): Boolean {
        return loginUseCase.handleBack()
    }

    override fun showLoading() {
        enteredPin = ""
        updateState(true)
    }

    /**
     * Resets the view and then starts the logout flow on the use case.
     */
    override fun hideLoading() {
        view.showEmptyState()
        loginUseCase.startLogoutFlow()
    }

    override fun showSuccess() {
        loginUseCase.startLoginAction()
    }

    override fun showDetails(inputPasswordMode: PasswordMode) {
        this.inputPasswordMode = inputPasswordMode
    }

    override fun getInputText(): String {
        return enteredPin
    }

    private val minPinLength: Int
        get() = pinLengthRange.first

    /**
     * The view is reset first, then the password goes to loginUseCase, and only after that is
     * checkStateInvariant called.
     */
    fun submitPassword(password: String) {
        view.showEmptyState()
        loginUseCase.submitPassword(password)
        loginUseCase.checkStateInvariant()
    }

    private fun updateState(
            partialUpdate: Boolean
    ) {
        if (partialUpdate) {
            // With range (6, 6), typing the sixth character submits at once. With (4, 8), five
            // characters give setLoading(true) and three give setLoading(false).
            if (!isVisibleState() && enteredPin.length == getCount()) {
                submitPassword(enteredPin)
            } else {
                view.setLoading(enteredPin.length >= minPinLength)
            }
        } else {
            view.setLoading(enteredPin.isNotEmpty())
        }
    }

    override fun start() {
        // Loaded before any input is handled, so getCount and minPinLength reflect the use case
        // rather than the default.
        pinLengthRange = loginUseCase.getPasswordLengthRange()

        when (inputPasswordMode) {
            PasswordMode.PasswordChange -> view.scrollToPosition(LoginStrings.passwordChangeTitle)
            PasswordMode.TemporaryPassword -> view.scrollToPosition(LoginStrings.temporaryPasswordTitle)
            else -> view.scrollToPosition(LoginStrings.passwordTitle)
        }

        val isPasswordChange = inputPasswordMode == PasswordMode.PasswordChange
        val isTemporaryPassword = inputPasswordMode == PasswordMode.TemporaryPassword

        // The lost-password option is offered only on the plain login path, never during a
        // password change or with a temporary password.
        if (configuration.hasFeature(UserAccessFeature2.LOST_PASSWORD) && !isPasswordChange && !isTemporaryPassword) {
            view.setLostPasswordAvailable()
        }

        // Kept in a field because the error handling below also branches on it.
        biometricAvailable = loginUserManager.isUserStored(loginUseCase.userParameters)

        if (biometricAvailable &&
                !isPasswordChange &&
                !isTemporaryPassword
        ) {
            view.displayIdentifier(CarouselItem.UserItem(
                    loginUseCase.userParameters,
                    configuration
            ))
        }

        // With no error, showCarouselItem(null) is called. If the user is not stored, a plain
        // popup is shown. If biometry is pending, the popup gets its own title and label.
        // Otherwise the message goes to showCarouselItem.
        loginUseCase.getErrorMessage().let { errorMessage ->
            when {
                errorMessage == null ->
                    view.showCarouselItem(null)

                !biometricAvailable ->
                    view.showErrorPopup(errorMessage)

                loginUseCase.isBiometryPending ->
                    view.showErrorPopup(
                            errorMessage,
                            LoginStrings.biometryPendingTitle,
                            LoginStrings.biometryPendingLabel
                    )

                else ->
                    view.showCarouselItem(errorMessage)
            }
        }
    }
}

/*
 * Presenter for a two-step new password PIN screen: keys arrive through showError and are added to
 * the first entry, then to a confirmation entry. The length range loaded in start decides how the
 * first entry ends, and the confirmation is compared once it is as long as the first entry.
 * isFirstEntry picks which buffer every add, delete and clear acts on, and resetPin sends the
 * screen back to step one.
 */
package unnamed

import unnamed.PasswordInputMode as PasswordMode

internal class PasswordResetPresenter(scheduler: SchedulerProvider, private val loginUseCase: LoginUseCase,
                                      private val tagManager: AnalyticsTagger) :
    BasePresenter<HomeCarouselView2>(scheduler),
    LoginPasswordPresenterContract {

    private var firstPin = ""
    private var confirmPin = ""
    /**
     * True during the first entry, false during confirmation; only showConfirmStep and resetPin
     * change it.
     */
    private var isFirstEntry = true
    /**
     * Replaced in start; when its first and second values are equal, input is treated as fixed
     * length.
     */
    private var pinLengthRange: Pair<Int, Int> = AuthSessionManager.DEFAULT_SIZE_RANGE

    /**
     * From the confirmation step this restarts the whole entry and returns true. On the first step
     * it returns false, and it also returns false if the reset throws.
     */
    override fun isFullscreen(): Boolean {
        return try {
            if (isFirstEntry) {
                false
            } else {
                resetPin()
                true
            }
        } catch (ignored: Throwable) {
            false
        }
    }

    override fun getInputText(): String {
        return if (isFirstEntry) {
            firstPin
        } else {
            confirmPin
        }
    }

    /**
     * Loads the length range before any key is handled, then shows the use case's error label and
     * tags that case, or passes null when there is none.
     */
    override fun start() {
        pinLengthRange = loginUseCase.getPasswordLengthRange()
        view.scrollToPosition(LoginStrings.newPasswordTitle)
        view.setRefreshing(true)
        val errorLabel = loginUseCase.getErrorMessage()
        if (errorLabel == null) {
            view.showCarouselItem(null)
        } else {
            view.showCarouselItem(errorLabel)
            tagManager.tag("connexion_aide:reinitialisermotdepasseko__affichageaide:reinitialisermotdepasseko")
        }
    }

    override fun showSuccess() {
    }

    /**
     * Clears both buffers and restores the first-step view state. A label appears only when a
     * resource id is given, as after a mismatch.
     */
    private fun resetPin(errorLabelResId: Int? = null) {
        firstPin = ""
        confirmPin = ""
        isFirstEntry = true
        view.scrollToPosition(LoginStrings.newPasswordTitle)
        view.hideSkeleton()
        view.setSwipeEnabled(false)
        view.setRefreshing(true)
        if (errorLabelResId != null) {
            view.showCarouselItem(StringResources.fromResId(errorLabelResId))
        }
    }

    /**
     * Mirrors resetPin's view calls, but enables swipe and turns refreshing off.
     */
    private fun showConfirmStep() {
        isFirstEntry = false
        view.scrollToPosition(LoginStrings.confirmNewPasswordTitle)
        view.hideSkeleton()
        view.setSwipeEnabled(true)
        view.setRefreshing(false)
        tagManager.tag("connexion_aide:nouveaumotdepasse:confirmeznouveaumotdepasse__affichageaide:nouveaumotdepasse:confirmeznouveaumotdepasse")
    }

    /**
     * Runs on every confirmation key but acts only once both lengths match. With first 1234,
     * typing 1243 fails on the fourth key, tags the mismatch and restarts from step one.
     */
    private fun validatePinConfirmation() {
        if (confirmPin.length == firstPin.length) {
            if (firstPin == confirmPin) {
                loginUseCase.submitPassword(firstPin)
                loginUseCase.checkStateInvariant()
                view.showEmptyState()
            } else {
                tagManager.tag("connexion_aide:reinitialisermotdepasseko__affichageaide:reinitialisermotdepasseko", "typeErreur" to "mot de passe non identique")
                resetPin(LoginStrings.passwordMismatchError)
            }
        }
    }

    /**
     * Removes the last character of the active buffer; an empty buffer stays empty.
     */
    override fun hideKeyboard() {
        if (isFirstEntry) {
            firstPin = firstPin.dropLast(1)
        } else {
            confirmPin = confirmPin.dropLast(1)
        }

    }

    override fun isEnabledState(): Boolean {
        return loginUseCase.handleBack()
    }

    override fun isVisibleState(): Boolean {
        // True when the range bounds differ, meaning the input length is variable.
        return getPinLength() != getCount()
    }

    /**
     * With range (6,6) the sixth key opens the confirm step. With range (4,8), loading is set true
     * from the fourth key on, and the step is not changed here.
     */
    private fun onPinChanged() {
        if (isVisibleState()) {
            view.setLoading(firstPin.length >= getPinLength())
        } else if (firstPin.length == getCount()) {
            showConfirmStep()
        }
    }

    private fun getPinLength(): Int {
        return pinLengthRange.first
    }

    override fun getCount(): Int {
        return pinLengthRange.second
    }

    /**
     * Despite its name, adds the typed key to the active buffer and moves the flow forward.
     */
    override fun showError(key: String) {
        if (isFirstEntry) {
            firstPin += key
            onPinChanged()
        } else {
            confirmPin += key
            validatePinConfirmation()
        }
    }

    override fun showDetails(inputPasswordMode: PasswordMode) {
        // Not used
    }

    override fun isDismissible(): Boolean {
        return super<LoginPasswordPresenterContract>.isDismissible()
    }

    override fun isCancelable(): Boolean {
        return super<LoginPasswordPresenterContract>.isCancelable()
    }

    override fun hideLoading() {
        // Not used
    }

    override fun clearInput() {
        // Not used
    }

    /**
     * Clears only the active buffer and keeps the other.
     */
    override fun showLoading() {
        if (isFirstEntry) {
            firstPin = ""
        } else {
            confirmPin = ""
        }
    }

    override fun isActive(): Boolean = false
}

package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType

/** The blocked SecurPass screen's presenter: the process context it opened in, then the retry. */
interface SecurPassBlockedContract : ViewPresenter<SecurPassBlockedView> {
    fun applyProcessContext(processContextType: ProcessContextType)

    fun startKeyringProcess(keyringId: String, contextProcessType: ProcessContextType)
}

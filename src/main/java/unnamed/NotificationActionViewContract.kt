/*
 * Internal view contract: besides dismiss, it lets a presenter close the view, toggle availability
 * and set the process context.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType

internal interface NotificationActionViewContract : PresenterHolder<NotificationActionView> {
    override fun dismiss()

    fun close()

    fun setAvailable(isAvailable: Boolean)

    fun setProcessContextType(processContext: ProcessContextType)
}

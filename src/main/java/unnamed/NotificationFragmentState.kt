/*
 * Supplies a fragment from a stored builder. Equality checks the wrapped notification by identity,
 * and hashCode uses that notification's own hash.
 */
package unnamed

import androidx.fragment.app.Fragment

class NotificationFragmentState(
        private val notification: PostTransferAction,
        private var buildFragment: () -> Fragment
) : FragmentProvider() {

    override fun createFragment() = buildFragment()

    override fun equals(other: Any?) =
            other is NotificationFragmentState && other.notification === notification

    override fun hashCode() = notification.hashCode()
}

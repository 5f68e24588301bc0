/*
 * Holds a session manager, a SecurPass status repository and a scheduler provider.
 */
package unnamed

class SecurPassSessionHolder(
        private val sessionManager: SessionManager,
        private val securPassRepository: SecurPassStatusRepository,
        private val scheduler: SchedulerProvider)

/*
 * Decides whether the current user is a probe user by hashing the user id and looking the hash up
 * in a remote setting; an empty id gives false.
 */
package unnamed

class ProbeUserChecker(private val configuration: AppConfiguration,
                       private val hashComputer: HashComputer) {

    fun isProbeUser(): Boolean {
        val userId = configuration.user.userId.takeIf { it.isNotEmpty() }
        var result = false
        if (userId != null) {
            val settings = configuration.findGeneralSettings()
            // Example: "abc; def " becomes ["abc", "def"], so spaces around the semicolons are
            // ignored.
            val values = settings.formatParam(RemoteConfigKey.PROBE_USER).split(";").map { it.trim() }
            result = values.contains(hashComputer.compute(userId))
        }
        return result
    }
}

/*
 * Queries a nullable checker and returns defaultValue when the checker is null.
 */
package unnamed

fun HabilitationChecker2?.getHabilitation(habilitation: AlertFlag, defaultValue: Boolean = false): Boolean =
    this?.isHabilitated(habilitation) ?: defaultValue

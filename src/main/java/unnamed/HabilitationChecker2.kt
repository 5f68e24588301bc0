package unnamed

/**
 * Checks a habilitation.
 */
interface HabilitationChecker2 {

    /**
     * Checks the given habilitation.
     *
     * @param habilitation the [AlertFlag] to check.
     *
     * @return the result of the check, or null.
     */
    fun isHabilitated(habilitation: AlertFlag): Boolean?
}

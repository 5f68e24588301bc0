package unnamed

/**
 * Retourne null si aucun type d'habilitation ne correspond, si ce type n'a pas de code
 * ou si la liste des habilitations est null.
 */
class HabilitationChecker(private val habilitations: List<String>?) : HabilitationChecker2 {
    /**
     * Only the first HabilitationType with a matching alertFlag is checked; a known code absent
     * from the list yields false, not null.
     */
    override fun isHabilitated(habilitation: AlertFlag): Boolean? {
        return HabilitationType.values()
                .firstOrNull { it.alertFlag == habilitation }
                ?.let { habilitationCode ->
                    habilitationCode.code?.let { code ->
                        habilitations?.contains(code)
                    }
                }
    }
}

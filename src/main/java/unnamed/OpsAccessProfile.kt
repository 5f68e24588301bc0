package unnamed

/**
 * OPS accès profile.
 */
enum class OpsAccessProfile {

    /**
     * Constant names are matched as spelled; renaming one changes name() and valueOf().
     */
    OPS_VIRT_UNIT,
    OPS_VIRT_GROUPE,
    OPS_ACTIV_BENEF,
    OPS_ACCES
}

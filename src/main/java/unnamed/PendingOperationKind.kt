/*
 * Links each kind of pending operation to four string resource ids, one per status: awaiting
 * confirmation, confirmed, expired and denied. Reading a label takes the kind and then the
 * property for the current status.
 */
package unnamed

/**
 * The ids are positional, so each entry must list them in the order toConfirm, confirmed, expired,
 * denied, or labels end up under the wrong status without any compile error.
 */
enum class PendingOperationKind(val toConfirm: Int, val confirmed: Int, val expired: Int, val denied: Int) {
    MODIF_PLAFOND(StringIds.modifPlafondToConfirm, StringIds.modifPlafondConfirmed, StringIds.modifPlafondExpired, StringIds.modifPlafondDenied),
    CMD_CHQ(StringIds.cmdChqToConfirm, StringIds.cmdChqConfirmed, StringIds.cmdChqExpired, StringIds.cmdChqDenied),
    MODIF_CARTE_VAD(StringIds.modifCarteVadToConfirm, StringIds.modifCarteVadConfirmed, StringIds.modifCarteVadExpired, StringIds.modifCarteVadDenied),
    MOD_COORD(StringIds.modCoordToConfirm, StringIds.modCoordConfirmed, StringIds.modCoordExpired, StringIds.modCoordDenied),
    REDIRECT_CFN(StringIds.redirectCfnToConfirm, StringIds.redirectCfnConfirmed, StringIds.redirectCfnExpired, StringIds.redirectCfnDenied),
    REP_DRE(StringIds.repDreToConfirm, StringIds.repDreConfirmed, StringIds.repDreExpired, StringIds.repDreDenied),
    SOUSC_PORTEF(StringIds.souscPortefToConfirm, StringIds.souscPortefConfirmed, StringIds.souscPortefExpired, StringIds.souscPortefDenied),
    /**
     * All four statuses share one message id, so this kind shows the same text whatever its
     * status.
     */
    TDC(StringIds.tdcMessage, StringIds.tdcMessage, StringIds.tdcMessage, StringIds.tdcMessage),
    AJOUT_CPT(StringIds.ajoutCptToConfirm, StringIds.ajoutCptConfirmed, StringIds.ajoutCptExpired, StringIds.ajoutCptDenied),
    VIR_SEPA_FR(StringIds.virSepaFrToConfirm, StringIds.virSepaFrConfirmed, StringIds.virSepaFrExpired, StringIds.virSepaFrDenied),
    VIR_SEPA(StringIds.virSepaToConfirm, StringIds.virSepaConfirmed, StringIds.virSepaExpired, StringIds.virSepaDenied),
    OPS_GENERIQUE(StringIds.opsGeneriqueToConfirm, StringIds.opsGeneriqueConfirmed, StringIds.opsGeneriqueExpired, StringIds.opsGeneriqueDenied),
    SEPA_MAIL(StringIds.sepaMailToConfirm, StringIds.sepaMailConfirmed, StringIds.sepaMailExpired, StringIds.sepaMailDenied),
    /**
     * The last of fourteen kinds, each supplying its own four ids.
     */
    ENROL_APAY(StringIds.enrolApayToConfirm, StringIds.enrolApayConfirmed, StringIds.enrolApayExpired, StringIds.enrolApayDenied)
}

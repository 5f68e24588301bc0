/*
 * Operation kinds, each with a lowercase text label. Labels are not unique, so mapping a label
 * back to a constant is ambiguous for the shared ones.
 */
package unnamed

enum class OperationType2(val text: String) {
    UNDEFINED(""),
    SELFCARE("selfcare"),
    AUTOPROMO("interstitiel autopromotion"),
    ADD_BENEFICIARY("ajout de beneficiaire"),
    TRANSFER_OP("virement"),
    SIGNATURE("signature electronique"),
    ENROLLMENT_AGENCY("enrolement ptu"),
    SP_TRANSFER("transfert"),
    SP_REINSTALL("reinstallation"),
    SP_CODE_FORGOT("code securpass oublie"),
    SP_CODE_BLOCKED("code securpass bloque"),
    ADD_BENEF_WITHOUT_IBAN("ajout de beneficiaire sans iban"),
    THREE_DS("achat en ligne"),
    PORTEFEUILLE_NUMERIQUE("portefeuille numerique"),
    SEPA_MAIL("sepa mail"),
    MODIF_PLAFOND("modification plafond"),
    DIGITAL_SAFE("coffre fort numérique"),
    APPLE_PAY("apple pay"),
    MOD_COORD("modification de coordonnees (mail)"),
    MODIF_CARTE_VAD("paiement a distance"),
    LOGIN_VALIDATION("validation login"),
    CHECK_ORDER("commande cheque"),
    LINEBOURSE("acces linebourse"),
    SOUSCR_PORTEF("souscription portefeuille"),
    GENERIC_OPERATION("operation generique"),
    GENERIC_EMAIL_UPDATE("maj adresse mail"),
    /**
     * Same text as SEPA_MAIL.
     */
    GENERIC_SEPA_MAIL("sepa mail"),
    /**
     * Same text as SIGNATURE.
     */
    GENERIC_ELECTRONIC_SIGNATURE("signature electronique"),
    GENERIC_MOBILE_NUMBER_UPDATE("maj numero mobile"),
    GENERIC_PIN_CODE_VISUALISATION("visualisation pin"),
    /**
     * Same text as MODIF_PLAFOND.
     */
    GENERIC_THRESHOLD_MODIFICATION("modification plafond"),
    /**
     * Shares "operation generique" with GENERIC_OPERATION and the next two constants, so these
     * four cannot be told apart by text.
     */
    GENERIC_SEPA_TRANSFER("operation generique"),
    GENERIC_ECONOMIC_SOCIAL_SOLIDARITY_DONATION("operation generique"),
    GENERIC_INAPP_VERIFICATION("operation generique"),
    GENERIC_SMART_WITHDRAWAL("smart retrait"),
    GENERIC_AUTHENTICATE("authentification"),
    FORGOTTEN_PASSWORD("mot de passe oublie"),
    /**
     * Labels from here on carry an area prefix before a colon, such as plc, mandat, retrait sms
     * and bank connect.
     */
    GENERIC_PAN_DISPLAY("plc : affichage pan de la cb"),
    GENERIC_ACTIVATION_DIGITAL_CARD("plc : activation de la carte digitale"),
    GENERIC_CONSENT_MANDATE("mandat : consentir"),
    GENERIC_DECLARE_NEW_MANDATE("mandat : declarer nouveau"),
    GENERIC_REVOKE_A_MANDATE("mandat : revoquer"),
    GENERIC_REMOVAL_DOUBT("plc : leve de doute"),
    GENERIC_MOBILE_WITHDRAWAL_CODE("retrait sms : code retrait mobile"),
    GENERIC_BANK_CONNECT_ACTIVE_AUTHENTICATION("bank connect : demande de verification identite"),
    UNKNOWN("inconnu");

    companion object Companion {
    }
}

/*
 * Maps two-character sub-family codes to account sub-family constants and, from there, to a card
 * colour category. Lookup goes through findByCode, which falls back to UNKNOWN, and toCategory
 * then picks a CardColorRes value from the constant's code. Every constant in the list has its own
 * code, so a code names exactly one constant.
 */
package unnamed

enum class AccountSubFamilyType(
    val code: String
) {
    EPARGNE_DISPONIBLE_REGLEMENTE(code = "01"),
    PEL(code = "04"),
    ASSURANCE_VIE(code = "05"),
    COMPTE_TITRE(code = "06"),
    PEA(code = "07"),
    CAT(code = "09"),
    CREDIT_RENOUVELABLE(code = "11"),
    CREDIT_CONSOMMATION(code = "12"),
    CREDIT_IMMOBILIER(code = "13"),
    COMPTE_SUR_LIVRET_CASDEN(code = "14"),
    DEPOT_SOLIDARITE_CASDEN(code = "15"),
    PERSONNES_SANTE(code = "16"),
    PERSONNES_ENFANT(code = "17"),
    LOGEMENT(code = "18"),
    VEHICULE_AUTO(code = "19"),
    AUTRE_VEHICULE(code = "20"),
    VIE_QUOTIDIENNE_PROTECTION(code = "21"),
    VIE_QUOTIDIENNE_LOISIR(code = "22"),
    CREDIT_PRO_BDR(code = "23"),
    COMPTE_NUMERAIRE_PEA(code = "24"),
    ASSURANCE_VIE_ETNA(code = "25"),
    ASSURANCE_VIE_CIA(code = "26"),
    COMPTE_EN_DEVISE(code = "29"),
    CASDEN(code = "30"),
    CREDIT_BAIL_MOBILIER_IMMOBILIER(code = "31"),
    FLASH_FACTURES(code = "33"),
    CREDIT_SPECIFIQUE_PRO(code = "35"),
    LOCAUX_ET_ACTIVITES(code = "36"),
    PREVOYANCE_DE_PERSONNES(code = "37"),
    ASSURANCES_COMPLEMENTAIRES(code = "38"),
    UNKNOWN(code = "");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * input. Null or an unlisted code such as "99" matches nothing and yields UNKNOWN. For
         * example, "19" yields VEHICULE_AUTO.
         */
        fun findByCode(code: String?) =
                values().firstOrNull { it.code == code } ?: UNKNOWN
    }

    /**
     * Compares this constant's code with the codes of the listed constants.
     * VIE_QUOTIDIENNE_PROTECTION and ASSURANCES_COMPLEMENTAIRES share dailyLife, and anything
     * unlisted, UNKNOWN included, gets other. For example, VEHICULE_AUTO ("19") returns
     * CardColorRes.vehicle.
     */
    fun toCategory(): Int = when (code) {
        PERSONNES_SANTE.code -> CardColorRes.health
        VEHICULE_AUTO.code -> CardColorRes.vehicle
        LOGEMENT.code -> CardColorRes.housing
        LOCAUX_ET_ACTIVITES.code -> CardColorRes.premises
        PREVOYANCE_DE_PERSONNES.code -> CardColorRes.provident
        VIE_QUOTIDIENNE_PROTECTION.code,
        ASSURANCES_COMPLEMENTAIRES.code -> CardColorRes.dailyLife
        else -> CardColorRes.other
    }
}

/*
 * Maps module codes to the URL paths of their backend endpoints and builds the token URL from the
 * environment's host. Paths with %s are templates holding one or two placeholders that callers
 * fill in order; a few paths already carry a query string.
 */
package unnamed

/**
 * Host and path are joined with no separator, so any slash must come from the configured values.
 */
fun AppConfiguration.asTokenUrl(): String {
    return "${environment.cyberConfig.host}${environment.cyberConfig.asTokenUrl}"
}

/**
 * Each read yields the same private map instance, typed as a read-only Map.
 */
val urls: Map<TextSource, String>
    get() = moduleEndpoints

/**
 * ACCOUNT_DETAIL joins its two values with a hyphen; the ACCOUNTS and SEM paths already contain
 * "?", so extra query parameters must be appended with "&".
 */
private val moduleEndpoints: Map<TextSource, String> = mapOf(
    ModuleCode.ACCOUNTS to "/account/v0/user/accounts?pageSize=0&type=bankAccountIdentityAvailable",
    ModuleCode.ACCOUNT_DETAIL to "/account/v0/accounts/%s-%s/bankAccountIdentity",
    ModuleCode.AGREGATION to "/abonnes/current/synchronisations-contrats-externes",
    ModuleCode.ARBOL to "/abonnes/current/portefeuilles-numeriques/eligibilite",
    ModuleCode.CC to "/abonnes/current/informations-cloudcard",
    ModuleCode.CC_SV to "/abonnes/current/cloudcard-vuesynthetique",
    ModuleCode.CES to "/abonnes/current/encart-enveloppe-pre-accordee",
    ModuleCode.CODE to "/codes/%s/%s",
    ModuleCode.CODES to "/codes/%s",
    ModuleCode.CRD to "/abonnes/current/cartes",
    ModuleCode.DDD to "/abonnes/current/dossiers-demandes-document",
    ModuleCode.ETNA to "/abonnes/current/contrats/%s/routage-partenaire",
    ModuleCode.FCTA to "/fonctionnalites-applicatives/%s/activation",
    ModuleCode.FUSION to "/iban_fusion/clientstatus",
    ModuleCode.GDD to "/abonnes/current/demandes-document",
    ModuleCode.IDD to "/abonnes/current/information-demandes-document",
    ModuleCode.INTRADAY to  "/abonnes/current/synthese-intraday",
    ModuleCode.MAE to "/abonnes/current/categorisations-operations",
    ModuleCode.METEO to "/abonnes/current/previsions-meteo-contrat",
    ModuleCode.OIC to "/jetons-reroutage/oic-bourse",
    ModuleCode.PLVT to "/abonnes/current/recuperation-prelevements-recus",
    ModuleCode.RSC to "/abonnes/current/informations-retrait-sans-carte",
    ModuleCode.SEARCH to "/ventes/recherche-avancee",
    ModuleCode.SEM to "/abonnes/current/dossiers-vente-multicanal?statut=enCours",
    ModuleCode.SJR to "/jetons-reroutage/sjr",
    ModuleCode.TH to "/abonnes/current/device-connections",
    ModuleCode.THNONCES to "/abonnes/current/device-nonces",
    ModuleCode.EDOC to "/ventes-e-document/eligibilite",
    ModuleCode.CONTRACT to "/ventes-e-document/contractualisation",
    ModuleCode.ELIGIBILITY_PRODUCT to "/clients/%s/offres-eligibles",
    ModuleCode.OUTSIDE_GROUP to "/jetons-reroutage/horsgroupe",
    ModuleCode.PROFILE to "/abonnes/current/profil"
)

/*
 * Lists mock transactions. Each pairs a display id with a JSON asset path under
 * mock/securpasstransaction. Ids mix English and French text and are not unique, so a lookup by id
 * cannot always find a single constant. Use the constant or its filename to tell entries apart.
 */
package unnamed

@Suppress("kotlin:S2344", "kotlin:S1192")
enum class MockSecurpassTransaction(val id : String, val jsonFilename : String) {
    /**
     * Shares its id with ADD_CREDITOR_CE. The two differ only by JSON file, so an id-based match
     * returns whichever is found first.
     */
    ADD_CREDITOR("Add Creditor Transaction Id", "mock/securpasstransaction/add_creditor.json"),
    ADD_CREDITOR_WITHOUT_IBAN("Ajout Bénéficiaire sans IBAN", "mock/securpasstransaction/add_creditor_without_iban.json"),
    THREE_DS("3DS Transaction Id", "mock/securpasstransaction/three_ds.json"),
    /**
     * Same id as UNIT_TRANSFER_91, which points to a different JSON file, so the two are
     * distinguishable only by constant or path.
     */
    UNIT_TRANSFER("Transfer Transaction Id", "mock/securpasstransaction/unit_transfer.json"),
    UNIT_TRANSFER_91("Transfer Transaction Id", "mock/securpasstransaction/unit_transfer_BPCE_Id_91.json"),
    GROUPED_TRANSFER("Grouped Transfer Transaction Id", "mock/securpasstransaction/grouped_transfer.json"),
    TRANSFER_GENE("Generic Transfer Transaction Id", "mock/securpasstransaction/gene_transfer.json"),
    MONO_SIGNATURE("Signature Mono Transaction Id", "mock/securpasstransaction/mono_signature.json"),
    SAGSAT_MULTI("Signature Multi Transaction Id", "mock/securpasstransaction/sagsat_multi.json"),
    SIGNATURE_ACCESS("Acces espace signature", "mock/securpasstransaction/signature_access.json"),
    PISP("PISP Transaction Id", "mock/securpasstransaction/pisp.json"),
    GENE("Generic Transaction Id", "mock/securpasstransaction/gene.json"),
    MODCOORD("Coordinates Modification", "mock/securpasstransaction/mod_coord.json"),
    THRESHOLD("Modification plafond carte", "mock/securpasstransaction/threshold.json"),
    SECRET_CODE_VISUALISATION_CE("Visualisation code secret (CE)", "mock/securpasstransaction/secret_code_visualisation_ce.json"),
    SECRET_CODE_VISUALISATION_BP("Visualisation code secret (BP)", "mock/securpasstransaction/secret_code_visualisation_bp.json"),
    UNIT_TRANSFER_CE("Transfer Transaction Id (CE)", "mock/securpasstransaction/unit_transfer_ce.json"),
    ADD_CREDITOR_CE("Add Creditor Transaction Id", "mock/securpasstransaction/add_creditor_ce.json"),
    /**
     * Filenames do not always follow constant names. This one loads login.json, and B2B_MANDATE
     * loads mandate_consent.json.
     */
    CONNECTION("Connection Id", "mock/securpasstransaction/login.json"),
    INTERNATIONAL_SEPA_TRANSFER("International Transfer Transaction Id", "mock/securpasstransaction/international_sepa_transfer.json"),
    UNKNOWN_COUNTRY_SEPA_TRANSFER("Transfer from Unknown CountryTransaction Id", "mock/securpasstransaction/unknown_country_sepa_transfer.json"),
    FORGOT_PASSWORD("Forgot Password", "mock/securpasstransaction/forgot_password.json"),
    B2B_MANDATE("Consent to mandate Id", "mock/securpasstransaction/mandate_consent.json");
}

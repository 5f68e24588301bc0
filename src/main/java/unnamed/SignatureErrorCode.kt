/*
 * Lists signature result codes, each wrapping the exact string it is matched on. It offers lookup
 * by that string, plus an array of every non-OK code.
 */
package unnamed

enum class SignatureErrorCode(val code: String) {
    /**
     * This entry, the four after it and INTERNAL_ERROR use their own name as code. Every other
     * entry's code is a different string, so lookups must pass that string and not the name.
     */
    OK("OK"),
    USER_NOT_FOUND("USER_NOT_FOUND"),
    USER_ERROR("USER_ERROR"),
    USER_BLOCKED("USER_BLOCKED"),
    SESSION_EXPIRED("SESSION_EXPIRED"),
    NON_HABILITE("SignatureNonHabilite"),
    ERREUR_RESTITUTION("RestituerListeDossierSignatureError"),
    OPERATION_TRAYS_VIEW_LOCKED("ParapheurVerrouille"),
    INCOHERENCE_ICG_SIGNE_EQX_NONSIGNE("IncoherenceSignatureICGSigneEQXNonSigne"),
    TRANSACTION_PAS_EN_COURS("TransactionPasEnCours"),
    DOSSIER_DEJA_SIGNE("DossierSignatureDejaSigne"),
    DOSSIER_NON_TROUVE("DossierSignatureNonTrouve"),
    SIGNATAIRE_NON_PERSONNE_PHYSIQUE("SignataireNonPersonnePhysique"),
    SIGNATAIRE_AUCUNE_PIECE("AucunePieceASigner"),
    INDISPONIBILITE_ICG("IndisponibiliteICG"),
    PREPARATION_SESSION_IMPOSSIBLE("PreparationSessionSignatureImpossible"),
    AUTHENTIFICATION_INSUFISANT("SignataireNiveauAuthentificationInsuffisant"),
    PROVISIONING_ERROR("ProviosionnerClientImpossible"),
    PREPARER_SESSION_ERROR("PreparerSessionSignatureDossierError"),
    ENREGISTRER_IMPOSSIBLE("EnregistrementSessionSignatureImpossible"),
    ENREGISTRER_ERROR("EnregistrerSessionSignatureDossierError"),
    INTERNAL_ERROR("INTERNAL_ERROR");

    companion object {
        /**
         * Matches the code string exactly and case-sensitively, so "SignatureNonHabilite" yields
         * NON_HABILITE while "NON_HABILITE" yields null. Null or unmatched input also returns
         * null, unlike ResidenceType.fromCode, which falls back to a default.
         */
        fun fromCode(code: String?) = values().find { it.code == code }

        /** All codes except [OK], as a new array on each access. */
        val knownErrors: Array<SignatureErrorCode>
            get() = arrayOf(
                USER_NOT_FOUND,
                USER_ERROR,
                USER_BLOCKED,
                SESSION_EXPIRED,
                NON_HABILITE,
                ERREUR_RESTITUTION,
                OPERATION_TRAYS_VIEW_LOCKED,
                INCOHERENCE_ICG_SIGNE_EQX_NONSIGNE,
                TRANSACTION_PAS_EN_COURS,
                DOSSIER_DEJA_SIGNE,
                DOSSIER_NON_TROUVE,
                SIGNATAIRE_NON_PERSONNE_PHYSIQUE,
                SIGNATAIRE_AUCUNE_PIECE,
                INDISPONIBILITE_ICG,
                PREPARATION_SESSION_IMPOSSIBLE,
                AUTHENTIFICATION_INSUFISANT,
                PROVISIONING_ERROR,
                PREPARER_SESSION_ERROR,
                ENREGISTRER_IMPOSSIBLE,
                ENREGISTRER_ERROR,
                INTERNAL_ERROR
            )
    }
}

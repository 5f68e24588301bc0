package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PluralResourceIds {
    public static final int Card_Balance_Action_Pilote_Limite_Alerte_Emettre_Demande = unnamed.R.plurals.Card_Balance_Action_Pilote_Limite_Alerte_Emettre_Demande;
    public static final int detailedErrorsDialogSubtitle = unnamed.R.plurals.detailedErrorsDialogSubtitle;
    public static final int detailedErrorsSubtitle = unnamed.R.plurals.detailedErrorsSubtitle;
    public static final int thresholds_disabled_warning_relations_found = unnamed.R.plurals.thresholds_disabled_warning_relations_found;
}

package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AssurancecreditStrings {
    public static final int resIdNorme030 = unnamed.R.string.assurancecredit_res_id_norme030;
    public static final int resIdOfferLabelPlaceholder = unnamed.R.string.assurancecredit_res_id_offer_label_placeholder;
    public static final int resIdPlafondEncoursAEtablir = unnamed.R.string.assurancecredit_res_id_plafond_encours_aetablir;
}

package unnamed;

/**
 * Layouts of the SecurPass screens and list items.
 */
public final class ItemType {
    public static final int CONTEXT_TITLE = R.layout.item_context_title;
    public static final int MODEL_ITEM = R.layout.empty_item;
    public static final int TEXT = R.layout.text_item;
    public static final int VERIFY_CARD = R.layout.secur_pass_verify_card;
    public static final int editionItem = R.layout.edition_item;
    public static final int info_box = R.layout.info_box_item;
    public static final int securPassConfirmProcessFragment = R.layout.secur_pass_confirm_process_fragment;
    public static final int securPassThreeDsFraudFragment = R.layout.secur_pass_three_ds_fraud_fragment;
    public static final int secur_pass_otp_sms = R.layout.secur_pass_otp_sms;
    public static final int secur_pass_outband_fraud_fragment = R.layout.secur_pass_outband_fraud_fragment;
    public static final int secur_pass_transfer_fragment = R.layout.secur_pass_transfer_fragment;
    public static final int titleItem = R.layout.title_item;
}

package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SecurPassLayouts {
    public static final int ACCOUNT_ITEM = unnamed.R.layout.account_item;
    public static final int CATEGORIZATION_MODAL = unnamed.R.layout.categorization_modal;
    public static final int ITEM_LAYOUT = unnamed.R.layout.item_layout;
    public static final int O = unnamed.R.layout.o;
    public static final int SEARCH_FILTER = unnamed.R.layout.search_filter;
    public static final int SEARCH_ITEM = unnamed.R.layout.search_item;
    public static final int WARNING_MESSAGE = unnamed.R.layout.warning_message;
    public static final int accountItem = unnamed.R.layout.account_item;
    public static final int aggregation_account_configuration_fragment = unnamed.R.layout.aggregation_account_configuration_fragment;
    public static final int aggregation_configuration_activity = unnamed.R.layout.aggregation_configuration_activity;
    public static final int aggregation_configuration_fragment = unnamed.R.layout.aggregation_configuration_fragment;
    public static final int cardItem = unnamed.R.layout.card_item;
    public static final int clickableItem = unnamed.R.layout.clickable_item;
    public static final int d0 = unnamed.R.layout.d0;
    public static final int dividerItem = unnamed.R.layout.divider_item;
    public static final int editableItem = unnamed.R.layout.edition_item;
    public static final int headerLayout = unnamed.R.layout.header_layout;
    public static final int historySuggestionItem = unnamed.R.layout.history_suggestion_item;
    public static final int itemIncur = unnamed.R.layout.item_incur;
    public static final int itemLayout = unnamed.R.layout.item_layout;
    public static final int itemTextPair = unnamed.R.layout.item_text_pair;
    public static final int item_account_list_header = unnamed.R.layout.item_account_list_header;
    public static final int item_account_type = unnamed.R.layout.item_account_type;
    public static final int item_account_type_title = unnamed.R.layout.item_account_type_title;
    public static final int item_block = unnamed.R.layout.item_block;
    public static final int item_block_title = unnamed.R.layout.item_block_title;
    public static final int item_card_incur_section = unnamed.R.layout.item_card_incur_section;
    public static final int item_create_and_reorder = unnamed.R.layout.item_create_and_reorder;
    public static final int item_custom_section = unnamed.R.layout.item_custom_section;
    public static final int item_date_picker = unnamed.R.layout.item_date_picker;
    public static final int item_empty_state = unnamed.R.layout.item_empty_state;
    public static final int item_entry = unnamed.R.layout.item_entry;
    public static final int item_entry_secondary = unnamed.R.layout.item_entry_secondary;
    public static final int item_header = unnamed.R.layout.item_header;
    public static final int item_note = unnamed.R.layout.item_note;
    public static final int item_search_result = unnamed.R.layout.item_search_result;
    public static final int item_section_title = unnamed.R.layout.item_section_title;
    public static final int item_text = unnamed.R.layout.item_text;
    public static final int item_title = unnamed.R.layout.item_title;
    public static final int listSpacing = unnamed.R.layout.list_spacing;
    public static final int loadingItem = unnamed.R.layout.loading_item;
    public static final int modelNodeLayout = unnamed.R.layout.model_node_layout;
    public static final int paginatedList = unnamed.R.layout.paginated_list;
    public static final int search_item = unnamed.R.layout.search_item;
    public static final int sectionLayout = unnamed.R.layout.section_layout;
    public static final int separatedItemLayout = unnamed.R.layout.separated_item_layout;
    public static final int switchItem = unnamed.R.layout.switch_item;
    public static final int sync_status_item = unnamed.R.layout.sync_status_item;
    public static final int synthesis_account_fragment = unnamed.R.layout.synthesis_account_fragment;
    public static final int textRowItem = unnamed.R.layout.text_row_item;
    public static final int transaction_detail_map = unnamed.R.layout.transaction_detail_map;
    public static final int transaction_history = unnamed.R.layout.transaction_history;
    public static final int u = unnamed.R.layout.u;
    public static final int v = unnamed.R.layout.v;
    public static final int x = unnamed.R.layout.x;
}

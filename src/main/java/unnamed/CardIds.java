package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardIds {
    public static final int F2 = unnamed.R.id.F2;
    public static final int FRAGMENT_CONTAINER = unnamed.R.id.fragment_container;
    public static final int P = unnamed.R.id.P;
    public static final int actionButton = unnamed.R.id.actionButton;
    public static final int aggregation_configuration_container = unnamed.R.id.aggregation_configuration_container;
    public static final int appBar = unnamed.R.id.appBar;
    public static final int bottomDivider = unnamed.R.id.bottomDivider;
    public static final int card = unnamed.R.id.card;
    public static final int card_incur_section_text = unnamed.R.id.card_incur_section_text;
    public static final int chipGroup = unnamed.R.id.chipGroup;
    public static final int collapsedState = unnamed.R.id.collapsedState;
    public static final int contentLayout = unnamed.R.id.contentLayout;
    public static final int discreetTextView = unnamed.R.id.discreetTextView;
    public static final int divider = unnamed.R.id.divider;
    public static final int emptyText = unnamed.R.id.emptyText;
    public static final int emptyView = unnamed.R.id.emptyView;
    public static final int errorView = unnamed.R.id.errorView;
    public static final int expandedState = unnamed.R.id.expandedState;
    public static final int f0 = unnamed.R.id.f0;
    public static final int footerText = unnamed.R.id.footerText;
    public static final int footerView = unnamed.R.id.footerView;
    public static final int group = unnamed.R.id.group;
    public static final int headerView = unnamed.R.id.headerView;
    public static final int history_container = unnamed.R.id.history_container;
    public static final int iconCoach = unnamed.R.drawable.icon_coach;
    public static final int iconNotification = unnamed.R.drawable.icon_notification;
    public static final int inputEditText = unnamed.R.id.inputEditText;
    public static final int inputLayout = unnamed.R.id.inputLayout;
    public static final int k4 = unnamed.R.id.k4;
    public static final int labelView = unnamed.R.id.labelView;
    public static final int loadingBar = unnamed.R.id.loadingBar;
    public static final int map_container = unnamed.R.id.map_container;
    public static final int primaryButton = unnamed.R.id.primaryButton;
    public static final int progressBar = unnamed.R.id.progressBar;
    public static final int recyclerView = unnamed.R.id.recyclerView;
    public static final int scrollView = unnamed.R.id.scrollView;
    public static final int secondActionButton = unnamed.R.id.secondActionButton;
    public static final int secondInputEditText = unnamed.R.id.secondInputEditText;
    public static final int secondInputLayout = unnamed.R.id.secondInputLayout;
    public static final int secondaryButton = unnamed.R.id.secondaryButton;
    public static final int subtitleText = unnamed.R.id.subtitleText;
    public static final int subtitleView = unnamed.R.id.subtitleView;
    public static final int synthesis = unnamed.R.layout.synthesis;
    public static final int text = unnamed.R.id.text;
    public static final int textInput = unnamed.R.id.textInput;
    public static final int textInputLayout = unnamed.R.id.textInputLayout;
    public static final int title = unnamed.R.string.title;
    public static final int titleText = unnamed.R.id.titleText;
    public static final int titleView = unnamed.R.id.titleView;
    public static final int toasterLoadingBar = unnamed.R.id.toasterLoadingBar;
    public static final int toasterProgress = unnamed.R.id.toasterProgress;
    public static final int toolbar = unnamed.R.id.toolbar;
    public static final int topDivider = unnamed.R.id.topDivider;
    public static final int valueView = unnamed.R.id.valueView;
    public static final int w1 = unnamed.R.id.w1;
    public static final int x3 = unnamed.R.id.x3;
    public static final int z3 = unnamed.R.id.z3;
}

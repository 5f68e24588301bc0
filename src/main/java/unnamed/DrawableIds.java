package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DrawableIds {
    public static final int cardGenericMessageImage = unnamed.R.drawable.card_generic_message_image;
    public static final int card_placeholder = unnamed.R.drawable.card_placeholder;
    public static final int defaultIcon = unnamed.R.drawable.default_icon;
    public static final int default_header_picto = unnamed.R.drawable.default_header_picto;
    public static final int disabledIcon = unnamed.R.drawable.disabled_icon;
    public static final int disclaimerIllustration = unnamed.R.drawable.disclaimer_illustration;
    public static final int doneIcon = unnamed.R.drawable.done_icon;
    public static final int doubt_removal_error_icon = unnamed.R.drawable.doubt_removal_error_icon;
    public static final int doubt_removal_success_icon = unnamed.R.drawable.doubt_removal_success_icon;
    public static final int dropdownArrow = unnamed.R.drawable.dropdown_arrow;
    public static final int enabledIcon = unnamed.R.drawable.enabled_icon;
    public static final int entryBackground = unnamed.R.drawable.entry_background;
    public static final int errorBackground = unnamed.R.drawable.error_background;
    public static final int errorIcon = unnamed.R.drawable.error_icon;
    public static final int error_illustration = unnamed.R.drawable.error_illustration;
    public static final int failureAnimation = unnamed.R.drawable.failure_animation;
    public static final int generic_message_image = unnamed.R.drawable.generic_message_image;
    public static final int ic_default = unnamed.R.drawable.ic_default;
    public static final int ic_item_default = unnamed.R.drawable.ic_item_default;
    public static final int ic_pin = unnamed.R.drawable.ic_pin;
    public static final int ic_search_explication = unnamed.R.drawable.ic_search_explication;
    public static final int ic_search_no_result = unnamed.R.drawable.ic_search_no_result;
    public static final int ic_search_picto = unnamed.R.drawable.ic_search_picto;
    public static final int iconError = unnamed.R.drawable.icon_error;
    public static final int iconSuccess = unnamed.R.drawable.icon_success;
    public static final int iconWarning = unnamed.R.drawable.icon_warning;
    public static final int loadingAnimation = unnamed.R.drawable.loading_animation;
    public static final int logo = unnamed.R.drawable.logo;
    public static final int moreIcon = unnamed.R.drawable.more_icon;
    public static final int notificationLargeIcon = unnamed.R.drawable.notification_large_icon;
    public static final int online_order_blocking_icon = unnamed.R.drawable.online_order_blocking_icon;
    public static final int pinFilled = unnamed.R.drawable.pin_filled;
    public static final int pinRing = unnamed.R.drawable.pin_ring;
    public static final int placeholder = unnamed.R.drawable.placeholder;
    public static final int primaryBackground = unnamed.R.drawable.primary_background;
    public static final int primaryIcon = unnamed.R.drawable.primary_icon;
    public static final int secondaryBackground = unnamed.R.drawable.secondary_background;
    public static final int successAnimation = unnamed.R.drawable.success_animation;
    public static final int transfer_amount_background = unnamed.R.drawable.transfer_amount_background;
    public static final int warningBackground = unnamed.R.drawable.warning_background;
    public static final int warningIcon = unnamed.R.drawable.warning_icon;
}

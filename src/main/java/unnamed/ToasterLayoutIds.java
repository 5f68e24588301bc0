package unnamed;

/**
 * Layouts of the request rows and of the toaster item.
 */
public final class ToasterLayoutIds {
    public static final int actionItem = R.layout.action_item;
    public static final int detailInformationStandardValue = R.layout.detail_information_standard_value;
    public static final int requestItem = R.layout.request_item;
    public static final int toasterItem = R.layout.toaster_item;
}

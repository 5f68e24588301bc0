package unnamed;

/**
 * Labels of the order detail lines.
 */
public final class OperationStringIds {
    public static final int stringResLp = R.string.order_detail_label_lp;
}

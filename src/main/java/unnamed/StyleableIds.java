/*
 * Collects the attribute arrays and index constants that custom views pass to
 * obtainStyledAttributes and then use to read values from the resulting TypedArray.
 */
package unnamed;

public final class StyleableIds {
    /**
     * Indices into allAttrs: name at 0, id at 1 and tag at 2. They must stay in step with the
     * order of that array.
     */
    public static final int allNameIndex = 0;
    public static final int allIdIndex = 1;
    public static final int allTagIndex = 2;
    /**
     * Indices into nameTagAttrs, where tag sits at 1 because id is absent from that array.
     */
    public static final int nameTagNameIndex = 0;
    public static final int nameTagTagIndex = 1;

    /**
     * These hand-written arrays must stay sorted by attribute id, as obtainStyledAttributes
     * requires; name, id, tag is that ascending order.
     */
    public static final int[] allAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};

    /**
     * The remaining entries alias generated R.styleable arrays and indices. Each index is valid
     * only with the array from its own group, for example infoBoxText with infoBoxAttrs.
     */
    public static final int[] infoBoxAttrs = R.styleable.InfoBox;
    public static final int infoBoxTitleText = R.styleable.InfoBox_infoBoxTitle;
    public static final int infoBoxText = R.styleable.InfoBox_infoBoxText;
    public static final int infoBoxTextVisible = R.styleable.InfoBox_infoBoxTextVisible;
    public static final int infoBoxStyle = R.styleable.InfoBox_infoBoxStyle;

    public static final int[] itemTitleWithValueAttrs = R.styleable.ItemTitleWithValue;
    public static final int itemTitleWithValueTitle = R.styleable.ItemTitleWithValue_itemTitleWithValueTitle;
    public static final int itemTitleWithValueValue = R.styleable.ItemTitleWithValue_itemTitleWithValueValue;
    public static final int itemTitleWithValueExplanation = R.styleable.ItemTitleWithValue_itemTitleWithValueExplanation;

    public static final int[] numberedTextViewAttrs = R.styleable.NumberedTextView;
    public static final int numberedTextViewNumber = R.styleable.NumberedTextView_numberedTextViewNumber;
    public static final int numberedTextViewDescription = R.styleable.NumberedTextView_numberedTextViewDescription;
    public static final int numberedTextViewDetail = R.styleable.NumberedTextView_numberedTextViewDetail;
    public static final int numberedTextViewSingleLine = R.styleable.NumberedTextView_numberedTextViewSingleLine;

    /**
     * Unlike the groups above, these groups keep the generated names unchanged.
     */
    public static final int[] CodePin = R.styleable.CodePin;
    public static final int CodePin_pinStyle = R.styleable.CodePin_pinStyle;

    public static final int[] ThresholdProgress = R.styleable.ThresholdProgress;
    public static final int ThresholdProgress_lowColor = R.styleable.ThresholdProgress_lowColor;
    public static final int ThresholdProgress_midColor = R.styleable.ThresholdProgress_midColor;
    public static final int ThresholdProgress_highColor = R.styleable.ThresholdProgress_highColor;
    public static final int ThresholdProgress_emptyColor = R.styleable.ThresholdProgress_emptyColor;
    public static final int ThresholdProgress_lowThreshold = R.styleable.ThresholdProgress_lowThreshold;
    public static final int ThresholdProgress_highThreshold = R.styleable.ThresholdProgress_highThreshold;
    public static final int ThresholdProgress_minFraction = R.styleable.ThresholdProgress_minFraction;
    public static final int ThresholdProgress_backgroundColor = R.styleable.ThresholdProgress_backgroundColor;

    public static final int[] CountryCodePicker = R.styleable.CountryCodePicker;
    public static final int CountryCodePicker_defaultCountryCode = R.styleable.CountryCodePicker_defaultCountryCode;
}

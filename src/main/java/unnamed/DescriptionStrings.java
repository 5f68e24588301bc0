package unnamed;

/**
 * Description texts.
 */
public final class DescriptionStrings {
    public static final int messagingDescription = R.string.messaging_description;
}

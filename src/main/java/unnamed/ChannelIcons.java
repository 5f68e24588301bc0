package unnamed;

/**
 * Pictos of the notification channels.
 */
public final class ChannelIcons {
    public static final int email = unnamed.R.drawable.ic_channel_email;
    public static final int pushMobile = unnamed.R.drawable.ic_channel_push;
    public static final int sms = unnamed.R.drawable.ic_channel_sms;
}

/*
 * Stand-in for the legacy message manager of the Urban Airship SDK, under the name its callers use
 * (the Airship SDK is not served by any registry): it keeps the extender that styles each message
 * and applies it when a message is shown.
 */
package unnamed;

import android.content.Context;

public class LegacyMessageManager {
    public interface BuilderExtender {
        NotificationExtender.ExtenderBuilder extend(Context context, NotificationExtender.ExtenderBuilder builder, LegacyMessage message);
    }

    private static final LegacyMessageManager INSTANCE = new LegacyMessageManager();
    private BuilderExtender extender;

    public static LegacyMessageManager getInstance() { return INSTANCE; }

    public void setBuilderExtender(BuilderExtender extender) { this.extender = extender; }

    /** The builder of the message as the registered extender styles it (unchanged without one). */
    public NotificationExtender.ExtenderBuilder extend(Context context, LegacyMessage message) {
        NotificationExtender.ExtenderBuilder builder = new NotificationExtender.ExtenderBuilder();
        return extender == null ? builder : extender.extend(context, builder, message);
    }
}

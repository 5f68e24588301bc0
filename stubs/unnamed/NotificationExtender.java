/*
 * Stand-in for the notification extender of the Urban Airship SDK, under the name its callers use
 * (the Airship SDK is not served by any registry): the styled notification and its extras.
 */
package unnamed;

import android.os.Bundle;

public class NotificationExtender {
    private final NotificationFactory notification;
    private final Bundle extras;

    private NotificationExtender(ExtenderBuilder builder) { notification = builder.notification; extras = builder.extras; }

    public NotificationFactory getNotification() { return notification; }

    public Bundle getExtras() { return extras; }

    public static class ExtenderBuilder {
        private NotificationFactory notification;
        private Bundle extras = new Bundle();

        public ExtenderBuilder setNotificationBuilder(NotificationFactory notification) { this.notification = notification; return this; }

        public ExtenderBuilder setExtras(Bundle extras) { this.extras = extras; return this; }

        public NotificationExtender build() { return new NotificationExtender(this); }
    }
}

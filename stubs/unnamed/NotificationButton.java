/* Stand-in for Urban Airship's notification action button, under the name its callers use (the Airship SDK is not served by any registry). */
package unnamed;

import android.content.Context;

public class NotificationButton {
    private final String id;
    private final int labelRes;
    private final int iconRes;
    private final String action;

    private NotificationButton(NotificationButtonBuilder b) { id = b.id; labelRes = b.labelRes; iconRes = b.iconRes; action = b.action; }

    public String getId() { return id; }

    public int getIconRes() { return iconRes; }

    public String getAction() { return action; }

    public String getLabel(Context context) { return labelRes == 0 ? null : context.getString(labelRes); }

    public static final class NotificationButtonBuilder {
        private final String id;
        private int labelRes;
        private int iconRes;
        private String action;

        public NotificationButtonBuilder(String id) { this.id = id; }

        public NotificationButtonBuilder setLabelRes(int labelRes) { this.labelRes = labelRes; return this; }

        public NotificationButtonBuilder setIconRes(int iconRes) { this.iconRes = iconRes; return this; }

        public NotificationButtonBuilder setAction(String action) { this.action = action; return this; }

        public NotificationButton build() { return new NotificationButton(this); }
    }
}

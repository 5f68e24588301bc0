/*
 * Stand-in for the styled notification of the Urban Airship SDK, under the name its callers use
 * (the Airship SDK is not served by any registry): colours, texts, timeout and buttons.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationFactory {
    public final int backgroundColor;
    public final int accentColor;
    public final float cornerRadius;
    public final String group;
    public final String title;
    public final String summary;
    public final TextStyle4 textStyle;
    public final long timeoutMillis;
    public final List<ActionButton> buttons;

    private NotificationFactory(NotificationBuilder b) {
        backgroundColor = b.backgroundColor;
        accentColor = b.accentColor;
        cornerRadius = b.cornerRadius;
        group = b.group;
        title = b.title;
        summary = b.summary;
        textStyle = b.textStyle;
        timeoutMillis = b.timeoutMillis;
        buttons = Collections.unmodifiableList(new ArrayList<>(b.buttons));
    }

    public static NotificationBuilder newBuilder() { return new NotificationBuilder(); }

    public static class NotificationBuilder {
        private int backgroundColor;
        private int accentColor;
        private float cornerRadius;
        private String group;
        private String title;
        private String summary;
        private TextStyle4 textStyle;
        private long timeoutMillis;
        private final List<ActionButton> buttons = new ArrayList<>();

        public NotificationBuilder setBackgroundColor(int color) { backgroundColor = color; return this; }

        public NotificationBuilder setAccentColor(int color) { accentColor = color; return this; }

        public NotificationBuilder setCornerRadius(float radius) { cornerRadius = radius; return this; }

        public NotificationBuilder setGroup(String group) { this.group = group; return this; }

        public NotificationBuilder setTitle(String title) { this.title = title; return this; }

        public NotificationBuilder setSummary(String summary) { this.summary = summary; return this; }

        public NotificationBuilder setTextStyle(TextStyle4 style) { textStyle = style; return this; }

        public NotificationBuilder setTimeout(long duration, TimeUnit unit) { timeoutMillis = unit.toMillis(duration); return this; }

        public NotificationBuilder addButton(ActionButton button) { buttons.add(button); return this; }

        public NotificationFactory build() { return new NotificationFactory(this); }
    }
}

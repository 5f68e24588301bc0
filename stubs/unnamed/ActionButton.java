/*
 * Stand-in for a button of the Urban Airship SDK notifications, under the name its callers use
 * (the Airship SDK is not served by any registry).
 */
package unnamed;

public class ActionButton {
    public final Integer icon;
    public final String id;
    public final int backgroundColor;
    public final float cornerRadius;
    public final TextStyle4 label;

    private ActionButton(Builder b) { icon = b.icon; id = b.id; backgroundColor = b.backgroundColor; cornerRadius = b.cornerRadius; label = b.label; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private Integer icon;
        private String id;
        private int backgroundColor;
        private float cornerRadius;
        private TextStyle4 label;

        public Builder setIcon(Integer icon) { this.icon = icon; return this; }

        public Builder setId(String id) { this.id = id; return this; }

        public Builder setBackgroundColor(int color) { backgroundColor = color; return this; }

        public Builder setCornerRadius(float radius) { cornerRadius = radius; return this; }

        public Builder setLabel(TextStyle4 label) { this.label = label; return this; }

        public ActionButton build() { return new ActionButton(this); }
    }
}

/*
 * Stand-in for the text style of the Urban Airship SDK notifications, under the name its callers
 * use (the Airship SDK is not served by any registry).
 */
package unnamed;

public class TextStyle4 {
    public final String text;
    public final String fontFamily;
    public final int color;

    private TextStyle4(Builder b) { text = b.text; fontFamily = b.fontFamily; color = b.color; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String text;
        private String fontFamily;
        private int color;

        public Builder setText(String text) { this.text = text; return this; }

        public Builder setFontFamily(String fontFamily) { this.fontFamily = fontFamily; return this; }

        public Builder setColor(int color) { this.color = color; return this; }

        public TextStyle4 build() { return new TextStyle4(this); }
    }
}

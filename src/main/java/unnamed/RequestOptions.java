/*
 * Immutable request settings: a key plus an optional caching strategy and target size. They are
 * assembled through the nested Builder and copied field by field when build is called.
 */
package unnamed;

public final class RequestOptions {

    private final String key;
    private final int flags;
    private final Caching.Strategy strategy;

    private final int width;
    private final int height;

    private RequestOptions(Builder builder) {
        this.key = builder.key;
        this.flags = builder.flags;
        this.strategy = builder.strategy;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder builder(String key) {
        return new Builder(key);
    }

    public Caching.Strategy getStrategy() {
        return strategy;
    }

    public int getFlags() {
        return flags;
    }

    public String getKey() {
        return key;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public final static class Builder {
        private final String key;
        private int flags;
        /**
         * Stays null unless setStrategy is called.
         */
        private Caching.Strategy strategy;

        /**
         * -1 means no size was set. setSize replaces width and height together.
         */
        private int width = -1;
        private int height = -1;

        private Builder(String key) {
            this.key = key;
        }

        public Builder setStrategy(Caching.Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public RequestOptions build() {
            // Each call makes a new instance from the builder's current values, so later setter
            // calls do not change instances already built.
            return new RequestOptions(this);
        }
    }
}

/*
 * Configuration for a scheduled message with a typed payload, assembled through a fluent Builder.
 * A static factory fixes the type string and payload, or emptyBuilder leaves both null; setters
 * fill optional fields and build copies every builder field into the final fields that the getters
 * return. Every field is a reference or boxed type, so anything never set reads back as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageConfig<T extends ScheduleTrigger> {

    /**
     * Each setter returns the same builder for chaining, and build reads whatever values are set
     * at the moment it is called.
     */
    public static class Builder<T extends ScheduleTrigger> {
        private String type;
        private T payload;
        private DisplayBehavior displayBehavior;
        private JsonValue audience;
        private Long delayMillis;
        private Long creationTime;
        private List<String> tags;
        private Long expiryMillis;
        private Integer priority;
        private JsonMap trigger;
        private Integer maxDisplays;
        private JsonValue cancellation;
        private Long lifetime;

        /**
         * Reached only through the typed factories below, which pair a type string with a matching
         * payload.
         */
        private Builder(String type, T payload) {
            this.type = type;
            this.payload = payload;
        }

        private Builder() {
        }

        public MessageConfig<T> build() {
            return new MessageConfig<>(this);
        }

        public Builder<T> setDisplayBehavior(DisplayBehavior displayBehavior) {
            this.displayBehavior = displayBehavior;
            return this;
        }

        public Builder<T> setAudience(JsonValue audience) {
            this.audience = audience;
            return this;
        }

        /**
         * Stores the delay in milliseconds, for example setDelay(2, TimeUnit.SECONDS) stores 2000;
         * TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
         */
        public Builder<T> setDelay(long delay, TimeUnit timeUnit) {
            this.delayMillis = timeUnit.toMillis(delay);
            return this;
        }

        /**
         * Stored as given, with no unit conversion, unlike delay and expiry.
         */
        public Builder<T> setCreationTime(long creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        public Builder<T> setTags(List<String> tags) {
            // The list is copied, so later changes to the caller's list do not reach the builder;
            // null resets tags to unset.
            this.tags = tags == null ? null : new ArrayList<>(tags);
            return this;
        }

        /**
         * Converted the same way as the delay, for example setExpiry(1, TimeUnit.HOURS) stores
         * 3600000.
         */
        public Builder<T> setExpiry(long expiry, TimeUnit timeUnit) {
            this.expiryMillis = timeUnit.toMillis(expiry);
            return this;
        }

        public Builder<T> setPriority(int priority) {
            this.priority = priority;
            return this;
        }


        public Builder<T> setTrigger(JsonMap trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder<T> setMaxDisplays(int maxDisplays) {
            this.maxDisplays = maxDisplays;
            return this;
        }

        public Builder<T> setCancellation(JsonValue cancellation) {
            this.cancellation = cancellation;
            return this;
        }

        /**
         * Stored as given with no TimeUnit, so the caller supplies the units.
         */
        public Builder<T> setLifetime(long lifetime) {
            this.lifetime = lifetime;
            return this;
        }

    }

    /**
     * Type and payload both stay null, and the wildcard type leaves the payload type open.
     */
    public static Builder<?> emptyBuilder() {
        return new Builder<>();
    }

    /**
     * Each typed factory pairs a fixed type string with its payload class: "actions", "deferred"
     * or "in_app_message".
     */
    public static Builder<ScheduleData> actionsBuilder(ScheduleData actionsPayload) {
        return new Builder<>("actions", actionsPayload);
    }

    public static Builder<DeferredData> deferredBuilder(DeferredData deferredPayload) {
        return new Builder<>("deferred", deferredPayload);
    }

    public static Builder<NotificationExtender> inAppMessageBuilder(NotificationExtender messagePayload) {
        return new Builder<>("in_app_message", messagePayload);
    }

    /**
     * Copies each builder field one to one; no defaults are filled in and no field is checked.
     */
    private MessageConfig(Builder<T> builder) {
        priority = builder.priority;
        lifetime = builder.lifetime;
        creationTime = builder.creationTime;
        payload = builder.payload;
        type = builder.type;
        maxDisplays = builder.maxDisplays;
        expiryMillis = builder.expiryMillis;
        delayMillis = builder.delayMillis;
        trigger = builder.trigger;
        displayBehavior = builder.displayBehavior;
        tags = builder.tags;
        audience = builder.audience;
        cancellation = builder.cancellation;
    }

    /**
     * A null value in any of these fields means the matching setter was never called.
     */
    private final Integer priority;
    private final Long lifetime;
    private final Long creationTime;
    private final T payload;
    private final String type;
    private final Integer maxDisplays;
    private final Long expiryMillis;
    private final Long delayMillis;
    private final JsonMap trigger;
    private final DisplayBehavior displayBehavior;
    private final List<String> tags;
    private final JsonValue audience;
    private final JsonValue cancellation;

    public DisplayBehavior getDisplayBehavior() {
        return this.displayBehavior;
    }

    public JsonValue getAudience() {
        return this.audience;
    }

    public T getPayload() {
        return this.payload;
    }

    /**
     * Null if no delay was set, otherwise the delay in milliseconds.
     */
    public Long getDelayMillis() {
        return this.delayMillis;
    }

    public Long getCreationTime() {
        return this.creationTime;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public Long getExpiryMillis() {
        return this.expiryMillis;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public JsonMap getTrigger() {
        return this.trigger;
    }

    public Integer getMaxDisplays() {
        return this.maxDisplays;
    }

    public JsonValue getCancellation() {
        return this.cancellation;
    }

    public Long getLifetime() {
        return this.lifetime;
    }

    public String getType() {
        return this.type;
    }

}

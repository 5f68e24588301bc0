/*
 * Holds a SecureRandom and two ConfigValues sets, defaults and random, exposed through getters.
 * Each ConfigValues getter returns its own field or, when that field is null, the set's shared
 * fallback value.
 */
package unnamed;

import java.security.SecureRandom;

import androidx.annotation.NonNull;

public class SecurityConfig {

    /**
     * Inner, not static, so each instance is tied to the SecurityConfig that created it.
     */
    public class ConfigValues {

        private String fallback;
        private String primary;
        private String secondary;
        private String tertiary;
        private String quaternary;
        private String quinary;
        private String senary;

        // Returns the given value, or the fallback when it is null
        private String orFallback(String value) {
            return value == null ? fallback : value;
        }

        public String getTertiary() {
            return orFallback(this.tertiary);
        }

        public String getSecondary() {
            return orFallback(this.secondary);
        }

        public String getPrimary() {
            return orFallback(this.primary);
        }

        public String getQuinary() {
            return orFallback(this.quinary);
        }

        public String getSenary() {
            return orFallback(this.senary);
        }

        /**
         * Always returns null; unlike the other getters it does not use the fallback.
         */
        public Placeholder getPlaceholder() {
            return null;
        }

        public String getQuaternary() {
            return orFallback(this.quaternary);
        }
    }

    public static class Placeholder {}

    private SecureRandom secureRandom;
    /**
     * Two separate instances created with the config, so getDefaults() and getRandom() never
     * return null.
     */
    private ConfigValues defaults = new ConfigValues();
    private ConfigValues random = new ConfigValues();

    @NonNull
    public ConfigValues getRandom() {
        return this.random;
    }

    public SecureRandom getSecureRandom() {
        return this.secureRandom;
    }

    @NonNull
    public ConfigValues getDefaults() {
        return this.defaults;
    }

}

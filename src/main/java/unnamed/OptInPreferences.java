/*
 * Immutable holder of opt-in state that round-trips through JSON: transactional and commercial
 * opt-in values as longs, a properties map and a double-opt-in flag. fromJson reads the four keys,
 * and toJsonValue writes the same four keys back with the same names.
 */
package unnamed;

public class OptInPreferences implements JsonSerializable {

    private final long transactionalOptedIn;
    private final long commercialOptedIn;
    private final JsonMap properties;
    private final boolean doubleOptIn;

    private OptInPreferences(long transactionalOptedIn, long commercialOptedIn, JsonMap properties, boolean doubleOptIn) {
        this.transactionalOptedIn = transactionalOptedIn;
        this.commercialOptedIn = commercialOptedIn;
        this.properties = properties;
        this.doubleOptIn = doubleOptIn;
    }

    /**
     * The input must be readable as a JSON map, because every value is read from the map asJsonMap
     * returns.
     */
    static OptInPreferences fromJson(JsonValue json) {
        JsonMap jsonMap = json.asJsonMap();
        // -1L is the fallback passed to the getter for both opt-in values, and false is the
        // fallback for double_opt_in below, so these keys yield defaults rather than needing to be
        // present.
        long commercialOptin = jsonMap.get("commercial_opted_in").getLong(-1L);
        long transactionalOptin = jsonMap.get("transactional_opted_in").getLong(-1L);
        JsonMap properties = jsonMap.get("properties").getJsonMap();
        boolean doubleOptIn = jsonMap.get("double_opt_in").getBoolean(false);

        // The constructor takes transactional before commercial, the reverse of the order the
        // values are read in above.
        return new OptInPreferences(transactionalOptin, commercialOptin, properties, doubleOptIn);
    }

    @Override
    public JsonValue toJsonValue() {
        // Writes the same key names fromJson reads, so a value passed through toJsonValue and then
        // fromJson keeps its four fields.
        return JsonMap.newBuilder().putLong("transactional_opted_in", transactionalOptedIn).putLong("commercial_opted_in", commercialOptedIn).put("properties", properties).putBoolean("double_opt_in", doubleOptIn).build().toJsonValue();
    }

    long getCommercialOptedIn() {
        return commercialOptedIn;
    }

    JsonMap getProperties() {
        return properties;
    }

    long getTransactionalOptedIn() {
        return transactionalOptedIn;
    }

    boolean isDoubleOptIn() {
        return doubleOptIn;
    }
}

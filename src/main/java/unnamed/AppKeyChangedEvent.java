/*
 * Carries an old and a new app key, and toString prints both in a JSON-like form after the class
 * name.
 */
package unnamed;

public class AppKeyChangedEvent {
    private String oldAppKey;
    private String newAppKey;

    @Override
    public String toString() {
        return "AppKeyChangedEvent{" +
                "\"oldAppKey\":\"" + this.oldAppKey + "\"," +
                "\"newAppKey\":\"" + this.newAppKey + "\"" +
                '}';
    }
}

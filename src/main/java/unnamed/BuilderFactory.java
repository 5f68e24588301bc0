/*
 * Creates a Builder from a parsing environment and a JSON state, possibly failing with
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

interface BuilderFactory {

    Builder create(ParsingEnvironment id, JSONObject state)
            throws JSONException;
}

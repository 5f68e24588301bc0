/*
 * Holds named claims in insertion order and serializes them to JSON with JsonUtil, caching both
 * the JSON text and its digest until the next put clears them; getDigest builds on getJson, so
 * both reflect the same claims.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jose4j.json.JsonUtil;
import org.jose4j.jwk.JsonWebKey;
import org.jose4j.jwk.PublicJsonWebKey;
import org.jose4j.lang.JsonHelp;
import org.koin.core.registry.ScopeRegistry;

public class JwtPayload {

    /**
     * Replacing the digester does not clear cachedDigest, so a digest already computed is kept.
     */
    protected Digester digester;

    private Map<String, Object> claims;

    /**
     * Only put resets these caches; changing an object already stored as a claim value leaves
     * stale JSON and digest.
     */
    private String encodedJson;
    private String cachedDigest;

    public JwtPayload() {
        digester = new Digester();
        this.claims = new LinkedHashMap<>();
    }

    public String getDigest() {
        if (cachedDigest == null) {
            String payloadJson = getJson();
            cachedDigest = digester.digest(payloadJson);
        }
        return cachedDigest;
    }

    public String getJson() {
        if (encodedJson == null) {
            encodedJson = JsonUtil.toJson(claims);
        }

        return encodedJson;
    }

    public void putPublicKey(String claimName, PublicJsonWebKey publicJsonWebKey) {
        // Stores only the key's public parameters, as a map, under the given claim name.
        put(claimName, publicJsonWebKey.toParams(JsonWebKey.OutputControlLevel.PUBLIC_ONLY));
    }

    public void put(String claimName, Object claimValue) {
        claims.put(claimName, claimValue);

        // now reset cached encoding:
        encodedJson = null;
        cachedDigest = null;
    }

    public Long getLong(String claimName) {
        return JsonHelp.getLong(claims, claimName);
    }

    public String getString(String claimName) {
        return JsonHelp.getString(claims, claimName);
    }

    public void putString(String claimName, String claimValue) {
        put(claimName, claimValue);
    }

}

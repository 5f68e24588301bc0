package morpho.ccmid.android.sdk.model;

import java.io.Serializable;

/**
 * Stand-in for the vendor SDK's identity provider (not served by any registry): the OAuth2 client
 * id, the identity provider's address and the SDK server's address.
 */
public class Idp implements Serializable {

    private final String clientId;
    private final String idpUrl;
    private final String cloudcardUrl;

    public Idp(String clientId, String idpUrl, String cloudcardUrl) {
        this.clientId = clientId;
        this.idpUrl = idpUrl;
        this.cloudcardUrl = cloudcardUrl;
    }

    public String getClientId() { return clientId; }
    public String getIdpUrl() { return idpUrl; }
    public String getCloudcardUrl() { return cloudcardUrl; }
}

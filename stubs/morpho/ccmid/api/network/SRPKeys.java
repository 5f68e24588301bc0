package morpho.ccmid.api.network;

import java.math.BigInteger;

import org.spongycastle.crypto.agreement.srp.SRP6StandardGroups;
import org.spongycastle.crypto.params.SRP6GroupParameters;

/**
 * Stand-in for the vendor SDK's SRP group names (not served by any registry): the RFC 5054 groups,
 * named by their size in bits, taken from SpongyCastle.
 */
public final class SRPKeys {

    public static final String DEFAULT = "2048";

    private SRPKeys() {
    }

    public static boolean contains(String name) {
        return group(name) != null;
    }

    static SRP6GroupParameters group(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "1024": return SRP6StandardGroups.rfc5054_1024;
            case "1536": return SRP6StandardGroups.rfc5054_1536;
            case "2048": return SRP6StandardGroups.rfc5054_2048;
            case "3072": return SRP6StandardGroups.rfc5054_3072;
            case "4096": return SRP6StandardGroups.rfc5054_4096;
            default: return null;
        }
    }

    /** The group for a name, the default group for an unknown or empty one. */
    static SRP6GroupParameters groupOrDefault(String name) {
        SRP6GroupParameters group = group(name);
        return group != null ? group : group(DEFAULT);
    }

    static BigInteger modulus(String name) {
        return groupOrDefault(name).getN();
    }
}

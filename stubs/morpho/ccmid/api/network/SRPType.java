package morpho.ccmid.api.network;

/**
 * Stand-in for the vendor SDK's SRP context kinds (not served by any registry): what the secret of
 * an SRP exchange is (terminal key, PIN, activation code, PUK, OTP).
 */
public enum SRPType {
    TK, PIN, ACODE, ACODESECURE, PUK, OTP
}

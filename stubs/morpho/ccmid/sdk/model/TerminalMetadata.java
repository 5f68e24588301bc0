package morpho.ccmid.sdk.model;

/**
 * Stand-in for the vendor SDK's terminal metadata (not served by any registry).
 */
public interface TerminalMetadata {

    String getTerminalFriendlyName();
}

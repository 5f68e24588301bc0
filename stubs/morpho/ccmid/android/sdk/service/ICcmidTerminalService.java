package morpho.ccmid.android.sdk.service;

/**
 * Stand-in for the vendor SDK's terminal service contract (not served by any registry).
 */
public interface ICcmidTerminalService extends ICcmidBasicTerminalService {
}

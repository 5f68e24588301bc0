package morpho.ccmid.sdk.data.authenticators;

/**
 * Stand-in for the vendor SDK's PIN (SRP) factor (not served by any registry).
 */
public class PinSrpAuthenticatorFactor extends AuthenticatorFactor {

    public PinSrpAuthenticatorFactor() {
        super(TYPE.PIN_SRP);
    }
}

package morpho.ccmid.sdk.data;

import java.util.List;

import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

/**
 * Stand-in for the vendor SDK's factor combination (not served by any registry): factors that
 * together approve a transaction.
 */
public interface ICombinationAuthenticationFactors {

    List<IAuthenticatorFactor> getAuthenticationFactors();
}

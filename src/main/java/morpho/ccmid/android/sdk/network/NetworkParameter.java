/*
 * Groups the context, crypto context, signature and bundle for a network call, plus an optional
 * AuthenticatorIdentity and Transaction. The overloads chain down to the four-argument
 * constructor. Only the bundle can be replaced after construction.
 */
package morpho.ccmid.android.sdk.network;

import android.content.Context;
import android.os.Bundle;

import java.security.Signature;

import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import unnamed.AuthenticatorIdentity;

/**
 * Container for the network parameters, so that the passed objects and bundles
 * can be given as a single parameter.
 */
public class NetworkParameter {

    /**
     * Stored as given, not converted to the application context.
     */
    private Context context;
    private CryptoContext cryptoContext;
    private Signature signature;
    private Bundle bundle;
    private AuthenticatorIdentity extra;

    private Transaction transaction;

    public NetworkParameter(Context context, CryptoContext cryptoContext, Signature signature, Bundle bundle) {
        this.context = context;
        this.cryptoContext = cryptoContext;
        this.signature = signature;
        this.bundle = bundle;
    }

    public Context getContext() {
        return context;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * A call with a literal null as the fifth argument matches both this and the Transaction
     * overload, so it does not compile unless the null is cast.
     */
    public NetworkParameter(Context context, CryptoContext cryptoContext, Signature signature, Bundle bundle, AuthenticatorIdentity auth) {
        this(context,cryptoContext,signature,bundle);
        this.extra = auth;
    }

    public NetworkParameter(Context context, CryptoContext cryptoContext, Signature signature, Bundle bundle, Transaction transaction) {
        // Goes through the six-argument form with a null identity, so getExtra returns null.
        this(context,cryptoContext,signature,bundle,null,transaction);
    }

    public NetworkParameter(Context context, CryptoContext cryptoContext, Signature signature, Bundle bundle, AuthenticatorIdentity authenticatorIdentity, Transaction transaction) {
        // Delegates to the identity overload first and then sets the transaction, which the
        // shorter chains leave null.
        this(context,cryptoContext,signature,bundle,authenticatorIdentity);
        this.transaction = transaction;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public AuthenticatorIdentity getExtra() {
        return extra;
    }

    public Signature getSignature() {
        return signature;
    }

    public CryptoContext getCryptoContext() {
        return cryptoContext;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}

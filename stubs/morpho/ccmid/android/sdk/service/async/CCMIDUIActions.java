package morpho.ccmid.android.sdk.service.async;

import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK's UI callback (not served by any registry): the outcome of an
 * asynchronous SDK call, delivered on the main thread.
 */
public interface CCMIDUIActions<T> {

    void onPreExecute();

    void onSuccess(T success);

    void onError(CcmidException exception);

    void onCancelled();
}

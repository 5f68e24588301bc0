package morpho.ccmid.android.sdk.service.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidUnknownException;

/**
 * Stand-in for the vendor SDK's background task (not served by any registry): runs runTask on the
 * given executor and reports to the callback on the main thread (onPreExecute first, then
 * onSuccess, onError or onCancelled).
 */
public abstract class CcmidServiceAsyncTask<T> {

    private final CCMIDUIActions<T> actions;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelled = new AtomicBoolean();

    public CcmidServiceAsyncTask(CCMIDUIActions<T> actions) {
        this.actions = actions;
    }

    protected abstract T runTask() throws CcmidException;

    public void cancel() {
        cancelled.set(true);
    }

    public CcmidServiceAsyncTask<T> executeOnExecutor(Executor executor) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                actions.onPreExecute();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                CcmidException error = null;
                try {
                    result = runTask();
                } catch (CcmidException e) {
                    error = e;
                } catch (RuntimeException e) {
                    error = new CcmidUnknownException(e.getMessage(), e);
                }
                final T success = result;
                final CcmidException failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled.get()) {
                            actions.onCancelled();
                        } else if (failure != null) {
                            actions.onError(failure);
                        } else {
                            actions.onSuccess(success);
                        }
                    }
                });
            }
        });
        return this;
    }
}

/*
 * Receives a query string together with its non-null list of ResultItem results.
 */
package unnamed;

import java.util.List;

import androidx.annotation.NonNull;

public abstract class ResultListCallback {
    public abstract void onResults(@NonNull String query, @NonNull List<ResultItem> items);
}

package unnamed;

import android.view.View;

/**
 * Callback that receives a {@link View}.
 */
public interface ViewConsumer {

    /**
     * Receives a view; any result must be kept by the implementation.
     */
    void consume(View view);
}

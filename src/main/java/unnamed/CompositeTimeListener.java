/*
 * Fans each start and stop time out to every registered TimeListener in the order they were added.
 * Adding and removing lock the list, while dispatch loops over a copy taken at the start of the
 * call, so a listener may add or remove listeners during a callback without changing the current
 * pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeTimeListener implements TimeListener {
    private final List<TimeListener> listeners = new ArrayList<>();

    @Override
    public void dispatchStart(long startTime) {
        for (final TimeListener listener: new ArrayList<>(listeners)) {
            listener.dispatchStart(startTime);
        }
    }

    @Override
    public void dispatchStop(long stopTime) {
        for (final TimeListener listener: new ArrayList<>(listeners)) {
            listener.dispatchStop(stopTime);
        }
    }

    public void addListener(final TimeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(final TimeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}

/*
 * Hands the session id captured at construction to a NewSessionListener whenever the dispatcher
 * notifies it.
 */
package unnamed;

import com.tealium.internal.listeners.NewSessionListener;

public class NewSessionNotifier extends ListenerDispatcher<NewSessionListener> {

    private String sessionId;

    public NewSessionNotifier(String sessionId) {
        super(NewSessionListener.class);
        this.sessionId = sessionId;
    }

    @Override
    public void notifyListener(NewSessionListener listener) {
        listener.onNewSession(sessionId);
    }
}

package unnamed;

/**
 * Stand-in for the vendor device-authenticator state machine (not served by any registry): a
 * session goes INIT, PROCESS, FINISH (registration) or straight to VALID (authentication); its
 * keys are used only once VALID.
 */
public class SessionGuard {

    public enum State { INIT, PROCESS, FINISH, VALID }

    private State state = State.INIT;
    private long lastUse;

    public synchronized void begin() {
        lastUse = System.currentTimeMillis();
    }

    public synchronized long getLastUse() {
        return lastUse;
    }

    public synchronized void requireState(State expected) {
        if (state != expected) {
            throw new IllegalStateException("Expected state " + expected + " but was " + state);
        }
    }

    public synchronized void setState(State state) {
        this.state = state;
    }

    /** Throws IllegalStateException unless the session is VALID. */
    public synchronized void check() {
        requireState(State.VALID);
    }
}

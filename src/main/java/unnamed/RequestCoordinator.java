/*
 * Declares how a coordinator decides, for a given Request3, whether it may set an image or report
 * status changes, and how it begins, clears and compares requests and exposes its root
 * coordinator.
 */
package unnamed;

public interface RequestCoordinator {
    enum RequestStatus {
        /**
         * Only SUCCESS and FAILED count as complete; RUNNING, PAUSED and CLEARED do not.
         */
        RUNNING(false), PAUSED(false), CLEARED(false), SUCCESS(true), FAILED(true);

        private final boolean isComplete;

        RequestStatus(boolean isComplete) {
            this.isComplete = isComplete;
        }

        boolean isComplete() {
            return isComplete;
        }
    }

    boolean canSetImage(Request3 request);

    boolean canNotifyStatusChanged(Request3 request);

    boolean isEquivalentTo(Request3 other);

    void clear(Request3 request);

    boolean isRunning();

    void begin(Request3 request);

    RequestCoordinator getRoot();
}

/*
 * Phantom reference that runs its cleanup action only when it can remove itself from a shared set
 * of tracked references. The first onReferenceCleared call that succeeds in the removal clears the
 * reference and then runs the action.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class CleanupPhantomReference extends PhantomReference implements ReferenceCleaner.CleanupCallback {

    private final Set trackedReferences;
    private final Runnable cleanupAction;

    @Override
    public final void onReferenceCleared() {
        // If this reference is no longer in the set, or was never added, return without clearing
        // it or running the action again.
        if (!trackedReferences.remove(this)) {
            return;
        }
        clear();
        cleanupAction.run();
    }

    CleanupPhantomReference(Object referent, ReferenceQueue queue, Set trackedReferences, Runnable cleanupAction, ReferenceCleanerAccess unused) {
        super(referent, queue);
        this.trackedReferences = trackedReferences;
        this.cleanupAction = cleanupAction;
    }
}

/*
 * Tracks a group of Disposable items and disposes them all together once, after which any item
 * offered is disposed instead of kept. A volatile disposed flag gives a lock-free fast path, and
 * each change is rechecked under this object's monitor so add, remove and dispose agree across
 * threads. dispose detaches the list under the lock and disposes its items outside it, gathering
 * their failures into one thrown exception.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {

    /**
     * Created lazily by the first successful add and set to null by dispose.
     */
    List<Disposable> disposables;

    volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            list = disposables;
            disposables = null;
        }

        // Items are disposed after the lock is released, so their dispose code never runs while
        // holding this monitor.
        disposeAll(list);
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> list = disposables;
                    if (list == null) {
                        list = new LinkedList<Disposable>();
                        disposables = list;
                    }

                    list.add(d);

                    return true;
                }
            }
        }
        // Reached once disposed: the item is disposed at once, and false tells the caller it was
        // not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean removeAndDispose(Disposable d) {
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> list = disposables;
            // Only detaches the item; disposing it is left to removeAndDispose.
            if (list == null || !list.remove(d)) {
                return false;
            }
        }

        return true;
    }

    void disposeAll(List<Disposable> list) {
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every item is attempted even when earlier ones throw, because failures are collected
        // instead of ending the loop.
        for (Disposable d : list) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                ErrorChecks.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // Example: one failing item is rethrown alone through ErrorWrapper.wrapOrThrow, while
            // two failures become one CompositeException holding both.
            if (errors.size() == 1) {
                throw ErrorWrapper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}

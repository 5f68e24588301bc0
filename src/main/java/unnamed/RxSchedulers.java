/*
 * Provides shared schedulers for single, computation and IO work, plus executor-backed ones. Each
 * default instance lives in a holder class that the JVM initializes only when its supplier's get
 * first reads it. Each supplier is passed through SchedulerPlugins when this class loads. The
 * public accessors then route the stored value through the matching SchedulerPlugins on-method
 * before returning it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RxSchedulers {

    static final Scheduler2 ioSupplier = SchedulerPlugins.wrapIo(new IoSupplier());

    static final Scheduler2 singleSupplier = SchedulerPlugins.wrapSingle(new SingleSupplier());

    static final Scheduler2 computationSupplier = SchedulerPlugins.wrapComputation(new ComputationSupplier());

    static final Scheduler2 trampolineScheduler = Trampolines.create();

    static final Scheduler2 newThreadSupplier = SchedulerPlugins.wrapNewThread(new NewThreadSupplier());

    public static Scheduler2 single() {
        return SchedulerPlugins.onSingle(singleSupplier);
    }

    /**
     * Delegates straight to SchedulerPlugins with the caller's executor and both flags. No shared
     * instance is kept for it.
     */
    public static Scheduler2 fromExecutor(Executor executor, boolean interruptibleWorker, boolean fair) {
        return SchedulerPlugins.createExecutor(executor, interruptibleWorker, fair);
    }

    public static Scheduler2 computation() {
        return SchedulerPlugins.onComputation(computationSupplier);
    }

    public static Scheduler2 io() {
        return SchedulerPlugins.onIo(ioSupplier);
    }

    /**
     * Each supplier returns its holder's instance, so every get yields the same scheduler.
     */
    static final class IoSupplier implements Provider<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return IoHolder.instance;
        }
    }

    /**
     * The instance is created on first access to IoHolder, which happens only through
     * IoSupplier.get.
     */
    static final class IoHolder {
        static final Scheduler2 instance = new io.reactivex.rxjava3.internal.schedulers.j();
    }

    static final class SingleSupplier implements Provider<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return SingleHolder.instance;
        }
    }

    static final class SingleHolder {
        static final Scheduler2 instance = new SingleScheduler();
    }

    static final class ComputationSupplier implements Provider<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return ComputationHolder.instance;
        }
    }

    static final class ComputationHolder {
        static final Scheduler2 instance = new ComputationScheduler();
    }

    static final class NewThreadSupplier implements Provider<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return NewThreadHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler2 instance = new NewThreadScheduler();
    }

}

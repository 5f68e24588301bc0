package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Re-emits the success signal of the source after {@code delay} on the scheduler; the error
 * signal is delayed as well only when {@code delayError} is set.
 */
public final class DelayedObservable<T> extends Single<T> {
  final il8<? extends T> source;
  final long delay;
  final TimeUnit unit;
  final Scheduler scheduler;
  final boolean delayError;

  public DelayedObservable(
      il8<? extends T> source,
      long delay,
      TimeUnit unit,
      Scheduler scheduler,
      boolean delayError) {
    this.source = source;
    this.delay = delay;
    this.unit = unit;
    this.scheduler = scheduler;
    this.delayError = delayError;
  }

  @Override
  protected void F(el8<? super T> observer) {
    pd8 timer = new pd8();
    // The timer reaches the observer before the source is subscribed, so the observer already
    // holds it when any notification gets scheduled.
    observer.b(timer);

    source.b(new DelayObserver(timer, observer));
  }

  /**
   * Observer that schedules each notification on the scheduler and keeps the scheduled task in
   * the timer.
   */
  final class DelayObserver implements el8<T> {
    private final pd8 timer;
    final el8<? super T> downstream;

    DelayObserver(pd8 timer, el8<? super T> downstream) {
      this.timer = timer;
      this.downstream = downstream;
    }

    @Override
    public void b(Disposable disposable) {
      timer.b(disposable);
    }

    @Override
    public void onError(Throwable error) {
      // Errors still go through the scheduler. Without delayError they are scheduled with zero
      // delay. For example, a delay of 2 s gives a success after 2 s but an error at once.
      timer.b(scheduler.e(new ErrorNotifier(error), delayError ? delay : 0, unit));
    }

    @Override
    public void onSuccess(T value) {
      // Successes always wait the full delay, and the scheduled task is handed to the timer.
      timer.b(scheduler.e(new SuccessNotifier(value), delay, unit));
    }

    final class SuccessNotifier implements Runnable {
      private final T value;

      SuccessNotifier(T value) {
        this.value = value;
      }

      @Override
      public void run() {
        downstream.onSuccess(value);
      }
    }

    final class ErrorNotifier implements Runnable {
      private final Throwable error;

      ErrorNotifier(Throwable error) {
        this.error = error;
      }

      @Override
      public void run() {
        downstream.onError(error);
      }
    }
  }
}

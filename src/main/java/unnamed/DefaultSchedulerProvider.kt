package unnamed

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * RxJava's I/O and computation schedulers, and a scheduler that runs on the main thread.
 */
class DefaultSchedulerProvider : SchedulerProvider {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val main = Schedulers.from { command -> mainHandler.post(command) }

    override fun ioScheduler() = Schedulers.io()

    override fun computationScheduler() = Schedulers.computation()

    override fun mainScheduler() = main
}

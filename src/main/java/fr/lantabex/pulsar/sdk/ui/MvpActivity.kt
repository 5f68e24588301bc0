package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import androidx.annotation.CallSuper

import unnamed.PresenterHolder
import unnamed.ViewPresenter

abstract class MvpActivity<V : Any, P : ViewPresenter<V>> : AbstractActivity(),
    PresenterHolder<P> {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unchecked cast: subclasses must implement V. Attached before super.onCreate so the view
        // is set for anything the base creation triggers.
        presenter.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped after the base teardown has run.
        presenter.stop()
    }

    @CallSuper
    override fun onViewReady(savedInstanceState: Bundle?) {
        onInit(savedInstanceState)
        presenter.start()
    }

    abstract fun onInit(savedInstanceState: Bundle?)

    /** Loads the screen's content again: its presenter starts over. */
    fun reloadContent() = presenter.start()

    /** Asks the screen for fresh content; by default [reloadContent]. */
    open fun onReload() = reloadContent()
}

/*
 * Ties a presenter to the fragment's view lifecycle. The view is attached in onCreateView, started
 * in onViewCreated after the base setup, and stopped in onDestroyView. Each time the view is
 * recreated, the attach, start and stop cycle repeats.
 */
package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper

import unnamed.PresenterHolder
import unnamed.ViewPresenter

abstract class MvpFragment<V : Any, P : ViewPresenter<V>> : BaseFragment,
    PresenterHolder<P> {

    constructor() : super()
    constructor(layoutResId: Int) : super(layoutResId)

    /** The title the host screen shows while this fragment is displayed. */
    open val titleResId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast is unchecked because V is erased, so a subclass that does not implement V fails
        // only when the presenter uses the view.
        presenter.attachView(this as V)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is applied after the base's toolbarTitleRes, so when both are set, titleResId wins.
        titleResId?.let { activity?.setTitle(it) }
        // The start comes after super, so the back callback and the title are already in place.
        presenter.start()
    }
}

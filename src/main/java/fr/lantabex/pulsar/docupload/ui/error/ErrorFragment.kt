/*
 * Shows an error screen where the open button restarts document selection with the same upload
 * data and the close button finishes the host activity. newInstance stores the data under "DATA",
 * which is also DataArgumentProvider's default key, so the two must stay in step. Navigation uses
 * the FragmentNavigator captured in onAttach, so the host must implement it.
 */
package fr.lantabex.pulsar.docupload.ui.error

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.docupload.R
import fr.lantabex.pulsar.docupload.databinding.DocErrorFragmentBinding
import unnamed.DocUploadData
import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentSelectionFragment
import unnamed.openPicker
import unnamed.FragmentNavigator
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import unnamed.attachScrollElevation
import unnamed.viewBinding

internal class ErrorFragment : MviFragment(R.layout.doc_error_fragment) {

    companion object {
        fun newInstance(data: DocUploadData) = ErrorFragment().apply {
            arguments = bundleOf(
                "DATA" to data
            )
        }
    }

    private val binding: DocErrorFragmentBinding by viewBinding(ErrorFragmentBindingFactory)
    /**
     * Lazy, so the argument is read only on the first tap of the open button; a fragment built
     * without newInstance fails there, not when it is created.
     */
    private val data: DocUploadData by lazy(DataArgumentProvider(fragment = this))
    private lateinit var navigator: FragmentNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with IllegalStateException when the host context is not a
        // FragmentNavigator, before any click could need it.
        navigator = (context as? FragmentNavigator)
            ?: error("This fragment should be pushed from a \"FragmentNavigation\" object")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AbstractActivity).configureToolbar(false)
        setupViews()
    }

    private fun setupViews() {
        binding.dock.attachScrollElevation(binding.scrollView)
        binding.openButton.setOnClickListener { openDocumentSelection() }
        binding.closeButton.setOnClickListener { closeOnClick() }
    }

    private fun openDocumentSelection() {
        // The false flag is passed on to openPicker unchanged.
        navigator.openPicker(DocumentSelectionFragment.create(data), false)
    }

    private fun closeOnClick() {
        activity?.finish()
    }

    override val toolbarTitleRes = R.string.doc_error_title

    /**
     * Reports the dismissal as handled after finishing the whole activity, not just this fragment.
     */
    override fun isDismissible(): Boolean {
        activity?.finish()
        return true
    }
}

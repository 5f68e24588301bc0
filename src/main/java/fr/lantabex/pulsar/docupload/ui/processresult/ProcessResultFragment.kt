/*
 * Shows the outcome of analysing a set of selected image documents and offers the user ways to
 * recover or leave. The arguments packed by newInstance are read lazily from the fragment
 * arguments. onViewCreated subscribes to the view model's states and effects, then passes it the
 * document list and attempt number. Each state switches between the loader and the analysis views,
 * and the dock buttons are wired to view model calls. A leave effect either reopens document
 * selection with the next attempt number or sets the activity result and finishes the activity.
 */
package fr.lantabex.pulsar.docupload.ui.processresult

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.docupload.R
import fr.lantabex.pulsar.docupload.databinding.DocAnalysisTimeOutBinding
import fr.lantabex.pulsar.docupload.databinding.ProcessResultFragmentBinding
import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentSelectionFragment
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DocUploadData
import unnamed.ErrorRecoveryAction
import unnamed.FragmentNavigator
import unnamed.ImageDocument
import unnamed.ProcessResultLeaveEffect
import unnamed.attachScrollElevation
import unnamed.openPicker
import unnamed.viewBinding

class ProcessResultFragment : MviFragment(R.layout.process_result_fragment) {

    companion object {
        /** Create instance of [ProcessResultFragment]. */
        fun newInstance(
            data: DocUploadData,
            selectedDocuments: List<ImageDocument>,
            attempt: Int
        ) = ProcessResultFragment().apply {
            // These keys must match the ones read by the lazy properties below. With a mismatched
            // key, data fails its checkNotNull, while attempt and documentList quietly fall back
            // to 1 and an empty list.
            arguments = bundleOf(
                "DATA" to data,
                "DOC_UPLOAD_DOC_LIST" to selectedDocuments,
                "DOC_UPLOAD_ATTEMPT" to attempt
            )
        }
    }

    /**
     * Assigned in onAttach and used by navigateToDocumentSelection. Reading it before attach
     * throws, because it is lateinit.
     */
    private lateinit var navigator: FragmentNavigator

    private val viewModel: ProcessResultViewModel by viewModel()

    private val binding by viewBinding(ProcessResultFragmentBinding::bind)
    /**
     * Holds the title, description and error views that setAnalysisVisible toggles opposite to the
     * loader.
     */
    private val bindingAnalysis by viewBinding(DocAnalysisTimeOutBinding::bind)

    // Arguments are read lazily; a missing argument falls back to its default or fails.
    private val data: DocUploadData by lazy {
        val arguments = arguments
        val value = if (arguments != null) {
            // API 33 added the class-typed getParcelable. Older releases use the untyped get with
            // a safe cast, so a value of the wrong type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("DATA", DocUploadData::class.java)
            } else {
                arguments.get("DATA") as? DocUploadData
            }
        } else {
            null
        }
        // A missing or mistyped DATA argument throws IllegalStateException on the first access,
        // which is in navigateToDocumentSelection.
        checkNotNull(value) { "Missing intent parameter for key: DATA" }
    }
    private val attempt: Int by lazy {
        val arguments = arguments
        val value = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("DOC_UPLOAD_ATTEMPT", Int::class.javaObjectType)
            } else {
                arguments.get("DOC_UPLOAD_ATTEMPT") as? Int
            }
        } else {
            null
        }
        // If the argument is missing or unreadable, the fragment behaves as the first attempt.
        value ?: 1
    }
    @Suppress("UNCHECKED_CAST")
    private val documentList: List<ImageDocument> by lazy {
        val arguments = arguments
        val value = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("DOC_UPLOAD_DOC_LIST", List::class.java)
            } else {
                arguments.get("DOC_UPLOAD_DOC_LIST") as? List<*>
            }
        } else {
            null
        }
        // A missing list becomes an empty list, and onViewCreated still passes it to the view
        // model. The element type is not checked by this cast.
        value as List<ImageDocument>? ?: emptyList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentNavigator. Otherwise attaching fails right away
        // instead of failing later during navigation.
        navigator = checkNotNull(context as? FragmentNavigator) {
            "This fragment should be pushed from a \"FragmentNavigation\" object"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dock.attachScrollElevation(binding.scrollView)
        // States of any other type are ignored.
        observeStates(viewModel) { state ->
            if (state is ProcessResultState) renderState(state)
        }
        // RETRY reopens document selection. Every other choice ends the activity through
        // closeWithResult. Effects of other types are ignored.
        observeEffects(viewModel) { effect ->
            if (effect is ProcessResultLeaveEffect) {
                when (effect.choice) {
                    ErrorRecoveryAction.RETRY -> navigateToDocumentSelection()
                    else -> closeWithResult(effect.choice)
                }
            }
        }
        // This runs on every onViewCreated, so the view model receives the documents again each
        // time the view is recreated.
        viewModel.onDocumentsSelected(documentList, attempt)
    }

    private fun navigateToDocumentSelection() {
        // The attempt number is incremented here, so attempt 1 reopens selection as attempt 2.
        navigator.openPicker(
            DocumentSelectionFragment.create(
                data,
                attempt.plus(1)
            ),
            false
        )
    }

    private fun renderState(state: ProcessResultState) {
        // Loading is the one state that leaves the dock's visibility unchanged. Every other state
        // shows the dock at the end of this method.
        val isInProgress: Boolean = state is ProcessResultState.Loading
        if (isInProgress) {
            setAnalysisVisible(true)
            val loadingState = state as ProcessResultState.Loading
            when {
                // A step at 0% starts the loader with its description, and later steps update the
                // percentage. For example, steps at 0 then 40 call show and then
                // setPercentage(40).
                loadingState.step.percentage == 0 -> binding.loader.show(
                    getString(R.string.doc_upload_loader_description)
                )
                else -> binding.loader.setPercentage(loadingState.step.percentage)
            }
        } else {
            // Dismissed is the one branch that uses setMessageInstant rather than an animated
            // message. In each loader branch, the buttons are set up inside the onFinish callback
            // passed to the loader.
            if (state == ProcessResultState.Dismissed) {
                setAnalysisVisible(true)
                binding.loader.setMessageInstant(
                    getString(R.string.doc_upload_dialog_text_abort),
                    onFinish = {
                        setupButton(binding.primaryButton, R.string.doc_upload_action_close) {
                            viewModel.closeUploadProcess()
                        }
                        binding.firstSecondaryButton.isVisible = false
                        binding.secondSecondaryButton.isVisible = false
                        binding.tertiaryButton.isVisible = false
                    }
                )
            } else if (state == ProcessResultState.Retry) {
                setAnalysisVisible(true)
                binding.loader.setMessageAnimated(
                    getString(R.string.doc_upload_dialog_text_error),
                    onFinish = {
                        setupButton(binding.primaryButton, R.string.doc_upload_action_retry) {
                            viewModel.switchToManualInput()
                        }
                        setupButton(binding.firstSecondaryButton, R.string.doc_upload_action_cancel) {
                            viewModel.closeUploadProcess()
                        }
                        binding.secondSecondaryButton.isVisible = false
                        binding.tertiaryButton.isVisible = false
                    }
                )
            } else if (state == ProcessResultState.Success) {
                // Success hides the loader and shows the analysis views. The primary button is not
                // touched here, so it keeps whatever visibility an earlier state gave it.
                setAnalysisVisible(false)
                setupButton(binding.firstSecondaryButton, R.string.doc_upload_action_continue) {
                    // Continue calls onViewResumed. Retry and cancel call switchToManualInput and
                    // closeUploadProcess, as the other states do.
                    viewModel.onViewResumed()
                }
                setupButton(binding.secondSecondaryButton, R.string.doc_upload_action_retry) {
                    viewModel.switchToManualInput()
                }
                setupButton(binding.tertiaryButton, R.string.doc_upload_action_cancel) {
                    viewModel.closeUploadProcess()
                }
            } else if (state == ProcessResultState.Failure) {
                setAnalysisVisible(true)
                binding.loader.setMessageAnimated(
                    getString(R.string.doc_upload_dialog_text_fail),
                    onFinish = {
                        setupButton(binding.primaryButton, R.string.doc_upload_action_retry) {
                            viewModel.switchToManualInput()
                        }
                        binding.firstSecondaryButton.isVisible = false
                        binding.secondSecondaryButton.isVisible = false
                        setupButton(binding.tertiaryButton, R.string.doc_upload_action_cancel) {
                            viewModel.closeUploadProcess()
                        }
                    }
                )
            } else if (state == ProcessResultState.Cancelled) {
                setAnalysisVisible(true)
                binding.loader.setMessageAnimated(
                    getString(R.string.doc_upload_dialog_text_canceled),
                    onFinish = {
                        setupButton(binding.primaryButton, R.string.doc_upload_action_retry) {
                            viewModel.switchToManualInput()
                        }
                        binding.firstSecondaryButton.isVisible = false
                        binding.secondSecondaryButton.isVisible = false
                        setupButton(binding.tertiaryButton, R.string.doc_upload_action_cancel) {
                            viewModel.closeUploadProcess()
                        }
                    }
                )
            } else if (state == ProcessResultState.Idle) {
                // Idle passes two strings to setMessageAnimated and is the one state offering a
                // re-upload through retryUpload.
                setAnalysisVisible(true)
                binding.loader.setMessageAnimated(
                    getString(R.string.doc_upload_dialog_text_canceled),
                    getString(R.string.doc_upload_dialog_text_quality_warning),
                    onFinish = {
                        binding.primaryButton.isVisible = false
                        setupButton(binding.firstSecondaryButton, R.string.doc_upload_action_reupload) {
                            viewModel.retryUpload()
                        }
                        setupButton(binding.secondSecondaryButton, R.string.doc_upload_action_retry) {
                            viewModel.switchToManualInput()
                        }
                        setupButton(binding.tertiaryButton, R.string.doc_upload_action_cancel) {
                            viewModel.closeUploadProcess()
                        }
                    }
                )
            }
        }
        if (!isInProgress) binding.dock.isVisible = true
    }

    private fun closeWithResult(action: ErrorRecoveryAction) {
        // CLOSE gives RESULT_OK and any other non-RETRY choice gives RESULT_CANCELED. If the
        // fragment has no activity, neither the result nor finish is applied.
        val i1 = if (action == ErrorRecoveryAction.CLOSE) Activity.RESULT_OK else Activity.RESULT_CANCELED
        activity?.setResult(i1)
        activity?.finish()
    }

    /**
     * The button is made visible again because earlier states may have hidden it. Setting a new
     * click listener replaces the previous one, so a reused button runs only the latest action.
     */
    private fun setupButton(button: MaterialButton, textRes: Int, action: () -> Unit) {
        button.isVisible = true
        button.setText(textRes)
        button.setOnClickListener {
            action()
        }
    }

    /**
     * Passing true shows the loader and hides the title, description and error. Passing false does
     * the reverse, so the two groups are never visible together.
     */
    private fun setAnalysisVisible(loading: Boolean) {
        val visible = !loading
        bindingAnalysis.description.isVisible = visible
        bindingAnalysis.error.isVisible = visible
        bindingAnalysis.title.isVisible = visible
        binding.loader.isVisible = loading
    }

    override val menuResId: Int
        get() = R.menu.process_result_menu

}

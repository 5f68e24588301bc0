/*
 * Lets the user choose one document type from DocUploadData before moving on to document
 * selection. The data comes from fragment arguments and is handed to a Koin-built view model. Each
 * state redraws the input field and the next button. A DocumentTypeEffect makes the hosting
 * FragmentNavigator open DocumentSelectionFragment with the effect's data. The host must implement
 * FragmentNavigator, and instances should come from newInstance so the DATA argument exists.
 */
package fr.lantabex.pulsar.docupload.ui.documenttype

import unnamed.setOnSafeClickListener
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentSelectionFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.DocTypeDocumentFragmentBinding
import unnamed.DocUploadData
import unnamed.DocumentType
import unnamed.DocumentTypeEffect
import unnamed.FragmentNavigator
import unnamed.R
import unnamed.ScreenIds
import unnamed.SelectDocumentTypeState
import unnamed.attachScrollElevation
import unnamed.openPicker
import unnamed.setEndIconFromResource
import unnamed.showSingleChoiceSheetWithTitle
import unnamed.viewBinding

internal class DocTypeFragment : MviFragment() {

    private lateinit var navigator: FragmentNavigator
    /**
     * Same lookup as in the activity, but read from the arguments set by newInstance. It first
     * runs when the view model is created.
     */
    private val data: DocUploadData by lazy {
        val args = arguments
        val value = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("DATA", DocUploadData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.get("DATA") as? DocUploadData
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: DATA")
    }
    /**
     * Koin receives data as a parameter, so a missing argument throws when the view model is first
     * requested.
     */
    private val viewModel: DocumentTypeViewModel by viewModel {
        parametersOf(data)
    }
    private val binding: DocTypeDocumentFragmentBinding by viewBinding(DocTypeDocumentFragmentBinding::bind)

    override val layoutId: Int = ScreenIds.docType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails during attach if the host is not a FragmentNavigator, so navigator is set before
        // any effect can use it.
        navigator = checkNotNull(context as? FragmentNavigator) {
            "This fragment should be pushed from a \"FragmentNavigation\" object"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.doc_type_document_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AbstractActivity).setupToolbar(false)
        observeStates(viewModel) { state -> if (state is SelectDocumentTypeState) renderState(state) }
        observeEffects(viewModel) { effect ->
            if (effect is DocumentTypeEffect) {
                navigator.openPicker(DocumentSelectionFragment.create(effect.data), true)
            }
        }
    }

    /**
     * Runs for every emitted state. Listeners are reassigned each time, so the picker opens with
     * the latest state's documents and selection.
     */
    private fun renderState(state: SelectDocumentTypeState) = with(binding) {
        actionButton.isEnabled = state.isSelectPresent
        typeDocumentInputLayout.setEndIconFromResource(R.drawable.ic_doc_type_input_end, R.string.doc_type_input_description)
        typeDocumentInputEdit.setText(state.select?.label.orEmpty())
        typeDocumentInputEdit.setOnSafeClickListener {
            with(state.data) {
                // The sheet reports a position in the label list, which was built from documents
                // in the same order. For example, index 1 maps back to documents[1].
                showTypePicker(documents, state.select) { index ->
                    viewModel.setSelectedItem(documents[index])
                }
            }
        }
        dock.attachScrollElevation(scrollView)
        actionButton.setOnClickListener { viewModel.onNextClicked() }
    }

    private fun showTypePicker(
        list: List<DocumentType>,
        selected: DocumentType?,
        onItemSelected: (item: Int) -> Unit
    ) {
        // Preselection matches by code, not identity. With no selection the comparison is against
        // null, so the index is -1 unless some document has a null code.
        showSingleChoiceSheetWithTitle(
            requireContext(),
            null,
            list.map { it.label },
            list.indexOfFirst { it.code == selected?.code },
            onIndexSelected = onItemSelected
        ).show()
    }

    companion object {

        fun newInstance(data: DocUploadData): DocTypeFragment {
            return DocTypeFragment().apply {
                // Stored under the same "DATA" key that the data property reads back.
                arguments = bundleOf(
                    "DATA" to data
                )
            }
        }
    }
}

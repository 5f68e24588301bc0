/*
 * Starts the document upload flow from a DocUploadData passed in the launching intent. With
 * several document types it opens the type choice step first; with exactly one it goes straight to
 * document selection. It implements FragmentNavigator, which the hosted DocTypeFragment relies on.
 */
package fr.lantabex.pulsar.docupload.ui

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentSelectionFragment
import fr.lantabex.pulsar.docupload.ui.documenttype.DocTypeFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import unnamed.DocUploadBinding
import unnamed.DocUploadData
import unnamed.FragmentNavigator
import unnamed.R
import unnamed.openPicker

internal class DocUploadActivity : AbstractActivity(), FragmentNavigator {

    /**
     * Resolved lazily on first access, in onCreateContent, and throws instead of yielding null
     * when the extra is absent or has the wrong type.
     */
    private val data: DocUploadData by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("DATA", DocUploadData::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.get("DATA") as? DocUploadData
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: DATA")
    }
    private val binding: DocUploadBinding by lazy(LazyThreadSafetyMode.NONE) {
        DocUploadBinding.inflate(layoutInflater)
    }

    override val containerId: Int = R.id.fl_content_root

    // Closes the activity once the fragment back stack is empty
    override fun handleBackPressed() {
        // With no entries, popping would do nothing, so the activity finishes instead. Otherwise
        // one press pops one step, for example from selection back to type choice.
        if (supportFragmentManager.backStackEntryCount < 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setTitle(R.string.doc_upload_title)
        setupToolbar(false, true)
        // For example, two documents open DocTypeFragment, one document opens
        // DocumentSelectionFragment directly, and an empty list throws during creation.
        when (data.documents.size) {
            0 -> throw IllegalArgumentException("Wrong number of type of documents in entry, at least we need one")
            1 -> openPicker(DocumentSelectionFragment.create(data))
            else -> openPicker(DocTypeFragment.newInstance(data))
        }
    }
}

/*
 * Shows an editor for one transaction's comment, driven by a view model that emits states and
 * one-off effects. onCreate sets up the layout and toolbar, while onCreateComplete subscribes to
 * both streams, wires the text watcher, the 50-character limit and the buttons, and then starts
 * the view model. Each edit is reported to the view model, and the validation data it returns
 * re-renders the text, the tag chips and the save button. A successful sync effect closes the
 * screen once the toaster is dismissed.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.comment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.google.android.material.chip.Chip
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CommentValidationData
import unnamed.DownloadStatusEvent
import unnamed.CommentEditionBinding
import unnamed.StringResources
import unnamed.SyncState
import unnamed.ThrowableError
import unnamed.attachScrollElevation
import unnamed.hideKeyboard

internal class CommentEditionActivity : MviActivity() {

    private val binding: CommentEditionBinding by lazy(LazyThreadSafetyMode.NONE) { CommentEditionBinding.inflate(layoutInflater) }

    // Read from the launching intent; fails when the extra is absent
    private val transactionId: Int by lazy {
        val key = "EXTRA_TRANSACTION_ID"
        val extras = intent?.extras
        val value = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed lookup is used; older versions use the untyped get with a
                // safe cast, so an extra that is not an Int also ends up null and throws.
                extras.getParcelable(key, Int::class.javaObjectType)
            } else {
                extras.get(key) as? Int
            }
        } else {
            null
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * The lazy id is read when the view model is first created, so a missing extra fails at that
     * point.
     */
    private val viewModel: CommentEditionViewModel by viewModel { parametersOf(transactionId) }

    // region states
    private fun CommentValidationData.renderContent() {
        binding.run {
            content.visibility = View.VISIBLE
            dock.visibility = View.VISIBLE
            // setText fires the text watcher registered in onCreateComplete, which sends the text
            // back to the view model, so the text is only replaced when the state asks for it.
            if (shouldUpdateComment) {
                this@CommentEditionActivity.binding.textInput.setText(comment)
            }
            secondaryButton.isEnabled = canValidate

            suggestionsBlock.visibility = if (suggestedTags.isNotEmpty()) View.VISIBLE else View.GONE
            showMoreSuggestions.visibility =
                if (shouldSuggestMoreTags) View.VISIBLE else View.GONE

            // Chips are rebuilt from scratch on each render, so chips from earlier states never
            // pile up.
            chipGroup.removeAllViews()
            suggestedTags
                .map { (tag, highlighted) ->
                    Chip(this@CommentEditionActivity).apply {
                        text = tag
                        // A tag that is not highlighted becomes a disabled chip, so it cannot be
                        // inserted.
                        isEnabled = highlighted
                        isChecked = false
                        isChipIconVisible = false
                        setOnClickListener { insertTag(tag, it) }
                    }
                }
                .forEach(chipGroup::addView)
        }
    }

    // region interactions
    private fun insertTag(tag: String, chip: View) {
        binding.textInput.apply {
            // The selection bounds can be -1 when there is none, so they are clamped. With the
            // caret at 5, the tag is inserted at 5. With text selected from 2 to 6, those four
            // characters are replaced.
            val start = selectionStart.coerceAtLeast(0)
            val end = selectionEnd.coerceAtLeast(start)
            text?.replace(start, end, tag)
        }
    }

    private fun onShowMoreClick(view: View) {
        viewModel.onShowAllTagsClicked()
    }

    private fun onSaveClick(view: View) {
        hideKeyboard()
        tagger.tag("comptes_site_Clickevent_ajouteruntag")
        viewModel.onCommentValidation()
    }
    // endregion

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        observeStates(viewModel) {
            when (it) {
                is CommentValidationData -> binding.loader.hide { it.renderContent() }
                is CommentEditionState.Initial -> {
                    // The initial state hides the content and dock behind the loader until
                    // validation data arrives.
                    binding.content.visibility = View.GONE
                    binding.dock.visibility = View.GONE
                    binding.loader.showRes(StringResources.loading)
                }
                is ThrowableError -> show(it.throwable)
            }
        }

        observeEffects(viewModel) {
            // Effects other than download status events are ignored.
            if (it !is DownloadStatusEvent) return@observeEffects
            when (it.syncState) {
                SyncState.IN_PROGRESS ->
                    binding.toaster.showResourceMessage(it.messageRes)
                // The screen only finishes in the dismiss callback, after the toaster is gone.
                SyncState.SUCCESS ->
                    binding.toaster.dismiss { finish() }
                SyncState.FAILURE ->
                    binding.toaster.showMessageResource(it.messageRes)
                else -> Unit
            }
        }

        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onCommentChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.textInput.apply {
            // The length filter is appended to any existing filters and also cuts text inserted by
            // insertTag.
            filters += InputFilter.LengthFilter(50)
        }
        binding.showMoreSuggestions.setOnClickListener { onShowMoreClick(it) }
        binding.secondaryButton.setOnClickListener { onSaveClick(it) }
        // Called only after the observers and listeners above are in place.
        viewModel.start()
        tagger.tag("comptes_site_Pageload_ajouteruntag")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar(true, true)

        binding.dock.attachScrollElevation(binding.scrollView)
    }
}

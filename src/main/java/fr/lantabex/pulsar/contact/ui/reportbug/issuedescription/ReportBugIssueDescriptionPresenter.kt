/*
 * Holds the bug report's picture selection and checks the description for the view. It compares
 * the text with a default placeholder and a minimum length to drive the error label and the
 * continue button. Each change to selectedPictures triggers refreshPictureSlots, which rebuilds
 * the whole list of picture and add-slot items. showError hands the description and pictures to
 * reportBugUseCase before moving on, and hideLoading picks a destination from the session's
 * authentication state.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.issuedescription

import android.net.Uri
import unnamed.AddPictureSlotItem
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.DocumentPickerView
import unnamed.PickerView
import unnamed.PictureItem
import unnamed.ReportBugPicture
import unnamed.SchedulerProvider
import unnamed.SupportRequestViewModel

class ReportBugIssueDescriptionPresenter(
    scheduler: SchedulerProvider,
    private val defaultDescription: String,
    private val reportBugUseCase: SupportRequestViewModel,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<DocumentPickerView>(scheduler), PickerView {

    /**
     * Kept in pick order and free of duplicates because showFile checks before adding.
     */
    private val selectedPictures = mutableListOf<Uri>()

    // region View items
    override fun showError(description: String) {
        reportBugUseCase.setDescriptionAndPictures(
            description,
            selectedPictures
        )
        view.navigateBack()
    }

    override fun showInfo(description: String) {
        // For example, a 15-character text that differs from the placeholder enables the button,
        // while a 14-character text does not.
        view.setVisibleState(description != defaultDescription && description.isDescriptionValid)
    }

    override fun showFile(uri: Uri?, type: String?) {
        // A null uri, a null type or a non-image type all go to showProgress, the invalid-file
        // toast.
        if (uri != null && type.isImageType) {
            if (selectedPictures.contains(uri)) {
                view.showError()
            } else {
                selectedPictures.add(uri)
                refreshPictureSlots()
            }
        } else {
            view.showProgress()
        }
    }

    override fun hideLoading() {
        if (isAuthenticated()) {
            view.navigateToContactMain()
        } else {
            view.showDialog()
        }
    }

    /**
     * Gaining focus hides the error label and clears the field if it still holds the placeholder.
     * Losing focus on empty text restores the placeholder. Otherwise the label shows only while
     * the text is shorter than 15 characters.
     */
    override fun setLoading(onFocusChanged: Boolean, currentDescription: String) {
        if (onFocusChanged) {
            view.setEnabledState(false)
            if (currentDescription == defaultDescription) {
                view.clearDescription()
            }
        } else {
            if (currentDescription.isEmpty()) {
                showEmptyState()
            } else {
                view.setEnabledState(!currentDescription.isDescriptionValid)
                showInfo(currentDescription)
            }
        }
    }
    // endregion View items

    // region BasePresenter items
    override fun start() {
        tagManager.tag("autre_application_Pageload_reportbug:descriptionproblemerencontre")
        view.showMessage(defaultDescription)
        // Builds the first list with no pictures, which gives three add slots.
        refreshPictureSlots()
    }
    // endregion BasePresenter items

    // region Private items
    private fun refreshPictureSlots() {
        // With one picture: 3 - 1 = 2, so the list has one picture item followed by two add slots.
        // coerceAtLeast stops the count going negative.
        val availableSlots = MAX_PICTURES - selectedPictures.size
        val fileItems = selectedPictures.map { createPictureSlot(it) }
        val addItems = List(availableSlots.coerceAtLeast(0)) { createAddPictureSlot() }
        val fileAdapter = fileItems + addItems
        view.showFiles(fileAdapter)
    }

    private fun showEmptyState() {
        view.showMessage(defaultDescription)
        view.setEnabledState(false)
        view.setVisibleState(false)
    }

    private fun isAuthenticated() = configuration.session().authenticated

    private val String.isDescriptionValid get() = length >= MIN_DESCRIPTION_LENGTH
    /**
     * A prefix check, so "image/png" or "image/jpeg" passes and null fails.
     */
    private val String?.isImageType
        get() = this != null && startsWith("image")
    // endregion Private items

    // region Creators
    private fun createAddPictureSlot(): AddPictureSlotItem {
        return AddPictureSlotItem(
            onClick = {
                view.pickFile("image/*", mimeTypes = mimeTypes)
            }
        )
    }

    private fun createPictureSlot(picture: Uri): PictureItem {
        return PictureItem(
            model = ReportBugPicture(picture),
            onClick = {
                selectedPictures.remove(it.uri)
                refreshPictureSlots()
            }
        )
    }
    // endregion Creators

    companion object {
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        private const val MAX_PICTURES = 3
        private const val MIN_DESCRIPTION_LENGTH = 15
    }
}

/*
 * Shows a card's threshold options as a selectable list and passes the user's choice to the
 * presenter, which drives this view back through updateItems and appendItems. The card
 * modification and a companion flag come in as bundle arguments from newInstance. onViewCreated
 * reads them, gives the card id to the presenter and attaches the adapter. When entries arrive,
 * appendItems adds a title row and a current-limits row built from the modification. Each row's
 * toggle goes through updateNewLimitProfile back to the presenter.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.selection

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.ThresholdsModificationSelectionFragmentBinding
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsCardModification
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ItemAdapter
import unnamed.ItemListView4
import unnamed.MenuIds
import unnamed.ThresholdSection
import unnamed.ThresholdsListItem
import unnamed.ThresholdsModel
import unnamed.ThresholdsSelectionContract
import unnamed.attachScrollElevation
import unnamed.viewBinding

class ThresholdsModificationSelectionFragment :
    MvpFragment<ItemListView4, ThresholdsSelectionContract>(
        layoutResId = R.layout.thresholds_modification_selection_fragment
    ), ItemListView4 {

    /**
     * Null until onViewCreated reads the arguments, or when they hold none. Readers then fall back
     * to empty amounts, an empty card id and no derogatory thresholds.
     */
    private var modification: ThresholdsCardModification? = null

    override val presenter: ThresholdsSelectionContract by inject()

    override val menuResId: Int
        get() = MenuIds.THRESHOLDS_SELECTION

    private val binding: ThresholdsModificationSelectionFragmentBinding by viewBinding(
        ThresholdsModificationSelectionFragmentBinding::bind
    )

    /**
     * Created once per fragment instance and attached to the recycler in setupAdapter. Both update
     * methods wrap every model in a ThresholdsListItem whose toggle callback is
     * updateNewLimitProfile.
     */
    private val entriesAdapter = ItemAdapter<ThresholdsModel>()

    /**
     * The presenter calls this after each toggle. The second flag is set only when some entry is
     * checked and the modification has derogatory thresholds, and the third is set when any entry
     * is checked. For example, one checked entry without derogatory thresholds hides the time and
     * enables the button.
     */
    override fun updateItems(
        entries: List<ThresholdsModel>,
        showTime: Boolean,
        displayNextIncrease: Boolean
    ) {
        binding.modificationTime.text = getString(R.string.thresholds_increase_date)
        // isInvisible keeps the label's space in the layout while it is hidden, so toggling it
        // does not move the views around it.
        binding.modificationTime.isInvisible = !showTime
        binding.increaseButton.isEnabled = displayNextIncrease
        entriesAdapter.replaceAll(entries.map {
            ThresholdsListItem(
                it,
                ::updateNewLimitProfile
            )
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.securPassInfoBox.isVisible = false
        binding.increaseAvailableInfo.isVisible = false
        binding.headerText.text = getString(R.string.thresholds_increase_description_title_amount)
        binding.descriptionText.text = getString(R.string.thresholds_increase_description_amount)
        // Must be assigned before setCardInfo, because the presenter's callbacks into appendItems
        // and updateNewLimitProfile read this field.
        modification = arguments?.let { args ->
            // getSerializable(String, Class) only exists from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("THRESHOLDS_CARD_MODIFICATION", ThresholdsCardModification::class.java)
            } else {
                args.getSerializable("THRESHOLDS_CARD_MODIFICATION") as? ThresholdsCardModification
            }
        }
        // Without arguments the card id is empty and the companion flag is false. The presenter
        // still fetches, but its increase action then emits nothing.
        presenter.setCardInfo(
            modification?.cardId.orEmpty(),
            arguments?.getBoolean("THRESHOLDS_CARD_IS_COMPANION") ?: false
        )

        setupAdapter()

        binding.increaseButton.setOnClickListener {
            tagger.tag(
                "moyensdepaiement_application_Clickevent_moyensdepaiement_cartesbancaires_plafonds_augmentersesplafonds"
            )
            presenter.onIncreaseClicked()
        }
        binding.action.isVisible = false
        binding.thresholdsIncreaseContainerAction.attachScrollElevation(
            scrollView = binding.scrollView
        )

        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_plafonds_augmentersesplafonds",
            "typeAugmentationPlafond" to "augmentation plafond : pour un mineur"
        )
    }

    override fun appendItems(entries: ArrayList<ThresholdsModel>, displayMoreThresholds: Boolean) {
        // Inserts at index 0 of the list passed in, so the caller's list itself now starts with
        // the title row and the current-limits row, followed by the presenter's entries. Both
        // added rows take displayMoreThresholds as their companion flag.
        entries.addAll(
            0,
            listOfNotNull(
                ThresholdsModel(
                    payment = getString(R.string.card_thresholds_details_header_payment),
                    withdrawal = getString(R.string.card_thresholds_details_header_withdrawal),
                    status = ThresholdSection.TITLE,
                    isCompanion = displayMoreThresholds
                ),
                ThresholdsModel(
                    payment = modification?.paymentAmount.orEmpty(),
                    withdrawal = modification?.withdrawalAmount.orEmpty(),
                    status = ThresholdSection.CURRENT_THRESHOLDS,
                    isCompanion = displayMoreThresholds
                )
            )
        )
        entriesAdapter.updateItems(entries.map {
            ThresholdsListItem(
                it,
                ::updateNewLimitProfile
            )
        })
    }

    /**
     * Sends the toggled row back. When no modification was passed, the derogatory flag defaults to
     * false.
     */
    private fun updateNewLimitProfile(thresholdsModel: ThresholdsModel) {
        presenter.onThresholdToggled(
            thresholdsModel,
            modification?.hasDerogatoryThresholds ?: false
        )
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = entriesAdapter
    }

    companion object {

        fun newInstance(
            thresholdCardModification: ThresholdsCardModification,
            isCompanionCard: Boolean
        ) = ThresholdsModificationSelectionFragment().apply {
            // These keys must match the ones read in onViewCreated. The modification is stored as
            // a Serializable, which is what the typed read there expects.
            arguments = bundleOf(
                "THRESHOLDS_CARD_MODIFICATION" to thresholdCardModification,
                "THRESHOLDS_CARD_IS_COMPANION" to isCompanionCard
            )
        }
    }

    override fun showError(throwable: Throwable) = show(throwable)
}

package fr.lantabex.pulsar.directdebit.ui.coremandatedetail

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail.CoreMandateDetailBox
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail.CoreMandateDetailContent
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail.CoreMandateDetailHeader
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail.CoreMandateDetailSection
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionOptions
import unnamed.BaseItem
import unnamed.CardListStatus
import unnamed.ContentListBinding
import unnamed.ContentState
import unnamed.CoreMandateDetailActionBinder
import unnamed.CoreMandateDetailContentItem
import unnamed.CoreMandateDetailItem
import unnamed.ReactivatedDialogState
import unnamed.launchCoreMandateDetailedInformation
import unnamed.ManageActionRequested
import unnamed.DrawableResources
import unnamed.EmptyState
import unnamed.GoToError
import unnamed.GoToSuccess
import unnamed.DrawableIds
import unnamed.ItemAdapter
import unnamed.LayoutIds
import unnamed.MajorMinor
import unnamed.MandateDetailItem
import unnamed.MessageOptions
import unnamed.OppositionFormRequested
import unnamed.NavigationKey
import unnamed.OppositionMandateType
import unnamed.ShowStatusError
import unnamed.StringResource
import unnamed.StringResources
import unnamed.UnspecifiedMarker
import unnamed.addIncludedLayouts
import unnamed.Message
import unnamed.CoreMandateDetailLoaded
import unnamed.fromHtml
import unnamed.createTextConfirmDialog
import unnamed.stringResourceOf
import org.koin.core.registry.ScopeRegistry

/**
 * La vue "Détail créancier".
 */
class CoreMandateDetailActivity : MviActivity() {

    /**
     * L'identifiant du mandat à afficher.
     */
    private val companyMandateId by lazy { requireStringExtra("EXTRA_COMPANY_MANDATE_ID") }

    /**
     * L'identifiant du compte courant pour complément d'informations.
     */
    private val accountId by lazy { requireStringExtra("EXTRA_ACCOUNT_ID") }

    /**
     * Le ViewModel.
     */
    private val viewModel by viewModel<CoreMandateDetailViewModel> {
        // The intent extras are read lazily here, so a missing extra throws IllegalStateException
        // when the view model is first accessed in onViewReady.
        org.koin.core.parameter.parametersOf(companyMandateId, accountId)
    }

    /**
     * Le View Binding.
     */
    private val binding: ContentListBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Not synchronized, because the binding is only touched from activity callbacks; it is
        // inflated on first access, in setContentView.
        ContentListBinding.inflate(layoutInflater)
    }

    /**
     * Lecture d'un paramètre obligatoire passé dans l'intent.
     * @param key la clé du paramètre
     * @return la valeur du paramètre
     */
    private fun requireStringExtra(key: String): String {
        // Missing extras, a missing key and a value that is not a String all end as null and throw
        // below, naming the key.
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, String::class.java)
            else -> extras.get(key) as? String
        }
        // The extra is mandatory: there is no default value, and the screen cannot start without
        // it.
        return value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * Transformer l'item en son binder associé.
     * @param item le model à afficher
     * @return le binder adapté
     */
    private fun toItemBinder(item: CoreMandateDetail): BaseItem<out CoreMandateDetail> {
        return when (item) {
            is CoreMandateDetailHeader -> CoreMandateDetailItem(item)
            is CoreMandateDetailContent -> CoreMandateDetailContentItem(item) {
                // Non-clickable rows still get a click callback, but it does nothing for them.
                if (item.isClickable) viewModel.onDetailClicked(
                    item.manageStatus,
                    item.creationDate
                )
            }
            is CoreMandateDetailSection -> MandateDetailItem(item)
            is CoreMandateDetailBox -> CoreMandateDetailActionBinder(item) {
                viewModel.onDetailManageActionClicked()
            }
        }
    }

    /**
     * Initialisation de la liste des éléments du détail.
     * @param list La liste des éléments à afficher.
     */
    private fun initRecyclerView(list: List<CoreMandateDetail>) {
        binding.recyclerView.apply {
            // A new adapter is built on each CoreMandateDetailLoaded, so the rows follow the order of the
            // state's list.
            adapter = ItemAdapter(list.map { toItemBinder(it) })
            // No item animator, so a replaced list is shown without change animations.
            itemAnimator = null
            addIncludedLayouts(LayoutIds.leadingLayout, LayoutIds.trailingLayout)
            visibility = View.VISIBLE
        }
    }

    /**
     * Suivi analytics de la vue.
     * @param status statut du créancier à afficher
     */
    private fun trackPageLoad(status: CardListStatus) {
        // A creditor without a status is tagged as the creditor list page; any other status tags
        // the detail page, with an empty statutOperation when the status has no title.
        if(status != CardListStatus.WITHOUT_STATUS){
            tagger.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailcreancier",
                    "statutOperation" to (status.title?.let {
                        getString(it)
                    } ?: "")
            )
        }else{
            tagger.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_creanciers"
            )
        }

    }

    /**
     * Affichage d'une boîte de confirmation.
     * @param title Le titre de la boîte de confirmation.
     * @param message Le message de la boîte de confirmation à afficher.
     * @param actionTitle Le libellé de l'action de confirmation.
     * @param oppositionMandateType Le type d'opposition à confirmer.
     */
    @Suppress("LongParameterList")
    private fun showConfirmationDialog(
        @StringRes title: Int,
        message: Message,
        @StringRes actionTitle: Int,
        oppositionMandateType: OppositionMandateType
    ) {
        // The confirm action shows the loading toaster before asking for the opposition, and
        // showGenericMessage dismisses that toaster before showing an error. Cancelling clears the
        // view model state.
        createTextConfirmDialog(
            context = this,
            title = getString(title),
            description = message.resolveToString(this).fromHtml(),
            dialogButtons = MajorMinor(
                majorTitle = getString(actionTitle),
                majorAction = {
                    it.dismiss()
                    binding.toasterProgressBar.showResourceMessage()
                    viewModel.onConfirmationClicked(oppositionMandateType)
                },
                minorTitle = getString(StringResources.default_action_negative),
                minorAction = {
                    it.dismiss()
                    viewModel.clear()
                }
            )
        ).show()
    }

    /**
     * Lancement de l'Init.
     * @param savedInstanceState l'état sauvegardé
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        // The content view is set before the observers run, so every state and effect can draw
        // into the binding views.
        setContentView(binding.root)

        observeStates(viewModel) { state ->
            when (state) {
                is CoreMandateDetailLoaded -> {
                    binding.progressBar.hide {
                        initRecyclerView(state.content)
                        trackPageLoad(state.cardStatus)
                    }
                }
                is EmptyState -> {
                    binding.progressBar.showRes()
                }
                is ReactivatedDialogState -> {
                    // A ReactivatedDialogState asks to confirm reactivation, with the opposition date in the
                    // message.
                    showConfirmationDialog(
                        StringResources.reactivation_title,
                        stringResourceOf(StringResources.reactivation_message, state.creationDate),
                        StringResources.reactivation_action,
                        OppositionMandateType.REACTIVATED
                    )
                }
                is UnspecifiedMarker -> {
                    // An UnspecifiedMarker asks to confirm blocking, with a fixed message.
                    showConfirmationDialog(
                        StringResources.blocking_title,
                        stringResourceOf(StringResources.blocking_message),
                        StringResources.blocking_action,
                        OppositionMandateType.BLOCKED
                    )
                }
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is OppositionFormRequested -> {
                    launchCoreMandateDetailedInformation()
                }
                is GoToError -> {
                    // GoToError and ShowStatusError build the same message screen and differ only
                    // in their illustration.
                    showGenericMessage(effect.screenTitle, effect.title, DrawableResources.error_illustration)
                }
                is GoToSuccess -> {
                    showGenericMessage(effect.title, effect.message, DrawableIds.iconSuccess)
                }
                is ShowStatusError -> {
                    showGenericMessage(effect.screenTitle, effect.title, DrawableResources.status_error_illustration)
                }
                is ManageActionRequested -> {
                    navigator.navigateTo(
                        this,
                        NavigationKey.CONTACT_MAIN
                    )
                }
            }
        }

        initToolbar(homeAsUp = true)

        // Called last, after both observers are registered, so states and effects produced on
        // start go to the handlers above.
        viewModel.start()
    }

    /**
     * Affichage d'un message d'erreur générique.
     * @param screenTitle le titre de la page
     * @param title le titre de la bannière
     * @param illustration l'illustration associée
     */
    private fun showGenericMessage(
        screenTitle: Message,
        title: Message,
        @DrawableRes illustration: Int
    ) {
        // Any toaster still showing is dismissed before the message is displayed. The message's
        // only action closes the activity.
        binding.toasterProgressBar.dismiss {
            displayGenericMessage(
                MessageOptions(
                    screenTitle = screenTitle,
                    title = title,
                    message = StringResources.empty(),
                    illustration = illustration
                ), ActionOptions(
                    primaryAction = { finish() },
                    primaryActionName = stringResourceOf(StringResources.generic_message_action)
                )
            )
        }
    }
}

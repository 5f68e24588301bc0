/*
 * Screen where the user enters the extra details of an instant payment: motif, sender and
 * beneficiary references, category purpose and instruction. onInit builds the form and shows the
 * loader. The presenter then calls showInformation to fill the fields and reveal the content. The
 * submit button passes the field values to presenter.submitInformation, which answers with either
 * showMotifError or navigateToSummary. navigateToSummary opens the summary screen for a result,
 * and an OK result is copied onto this activity's own intent and returned to its caller before the
 * screen finishes.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.information

import unnamed.showSingleChoiceSheetWithTitle
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BeneficiaryView
import unnamed.MotifErrorType
import unnamed.PassThroughIntentContract
import unnamed.SeparatorInputFilter
import unnamed.TransferBlueInformationBinding
import unnamed.TransferBlueInformationPresenterContract
import unnamed.TransferBlueInstantPaymentInformation
import unnamed.addClearActionWhenNotEmpty
import unnamed.attachScrollElevation
import unnamed.instantPaymentSummaryIntent

/**
 * Activité permettant la saisie des informations complémentaires liées à un virement SEPA
 */
internal class TransferBlueInformationActivity :
    MvpActivity<BeneficiaryView, TransferBlueInformationPresenterContract>(),
    BeneficiaryView {

    /**
     * Created on first access without synchronisation. onInit uses it to set the content view, and
     * every later view access goes through the same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferBlueInformationBinding.inflate(layoutInflater)
    }

    override val presenter: TransferBlueInformationPresenterContract by inject()

    private val filterRules: SeparatorInputFilter by inject()

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. The outcome is handed to handleSummaryResult.
     */
    private val summaryLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            handleSummaryResult(result.resultCode, result.data)
        }

    /**
     * Acts only on RESULT_OK, so any other code leaves this screen open. The summary outcome
     * string is copied onto this activity's launching intent, and on success so is the new
     * transfer reference when present. That intent is then returned as an OK result. An OK result
     * that carries neither outcome value still finishes the screen, with the intent unchanged.
     */
    private fun handleSummaryResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent?.getStringExtra("TRANSFER_INTENT_SUMMARY_RESULT") == "TRANSFER_INTENT_SUMMARY_RESULT_ERROR") {
                // On transmet le résultat d'erreur au code appelant
                this.intent.putExtra(
                    "TRANSFER_INTENT_SUMMARY_RESULT",
                    "TRANSFER_INTENT_SUMMARY_RESULT_ERROR"
                )
            } else if (intent?.getStringExtra("TRANSFER_INTENT_SUMMARY_RESULT") == "TRANSFER_INTENT_SUMMARY_RESULT_SUCCESS") {
                // Virement ok : on met à jour l'intent de retour pour le code appelant
                this.intent.putExtra(
                    "TRANSFER_INTENT_SUMMARY_RESULT",
                    "TRANSFER_INTENT_SUMMARY_RESULT_SUCCESS"
                )
                intent?.extras?.getString("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF")?.let { newTransferRef ->
                    this.intent.putExtra(
                        "TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF",
                        newTransferRef
                    )
                }
            }

            setResult(Activity.RESULT_OK, this.intent)
            finish()
        }
    }

    /**
     * The chosen index maps back into the same label list, so the field always holds one of the
     * labels the presenter supplied. The presenter later matches that label back to a category
     * code.
     */
    private fun showCategoryPicker(categoryPurposes: List<String>) {
        showSingleChoiceSheetWithTitle(
            this,
            labels = categoryPurposes,
            onIndexSelected = { index ->
                binding.categoryPurpose.editText?.setText(categoryPurposes[index])
            }
        ).show()
    }

    /**
     * Only MOTIF_ERROR is displayed and other error types are ignored. The message comes from the
     * error type's text resource.
     */
    override fun showMotifError(error: MotifErrorType) {
        when (error) {
            MotifErrorType.MOTIF_ERROR -> binding.motif.error = getString(error.text)
            else -> Unit
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        initToolbar(true, true)

        binding.loader.showRes()

        binding.dock.attachScrollElevation(binding.content)

        // Mise en place des input et gestion de la validation du formulaire
        binding.motif.addClearActionWhenNotEmpty()
        // Clearing the error on every edit removes a motif error left by a failed submit as soon
        // as the user types.
        binding.motif.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.motif.error = null
            }
        })

        binding.transferblueb2bBeneficiaryRef.addClearActionWhenNotEmpty()
        binding.transferblueb2bBeneficiaryRef.editText?.apply {
            // Appends the created filters to any filters already set on the field instead of
            // replacing them. The sender reference below gets the same setup.
            filters += filterRules.createFilters(35)
        }

        binding.transferblueb2bSenderRef.addClearActionWhenNotEmpty()
        binding.transferblueb2bSenderRef.editText?.apply {
            filters += filterRules.createFilters(35)
        }

        binding.transferblueb2bInstruction.addClearActionWhenNotEmpty()

        // Action clic valider
        binding.submit.setOnClickListener {
            // Fields whose editText is missing give null. All validation is left to the presenter,
            // which either shows the motif error or moves to the summary.
            presenter.submitInformation(
                information = TransferBlueInstantPaymentInformation(
                    motif = binding.motif.editText?.text?.toString(),
                    emitterReference = binding.transferblueb2bSenderRef.editText?.text?.toString(),
                    beneficiaryReference = binding.transferblueb2bBeneficiaryRef.editText?.text?.toString(),
                    categoryPurpose = binding.categoryPurpose.editText?.text?.toString(),
                    instruction = binding.transferblueb2bInstruction.editText?.text?.toString()
                )
            )
        }
    }

    override fun showInformation(
        information: TransferBlueInstantPaymentInformation,
        categoryPurposes: List<String>
    ) {
        // The fields are filled, and the content and dock made visible, inside the block given to
        // loader.hide. onInit does not make them visible itself, so the form appears only through
        // this call.
        binding.loader.hide {
            // Remplir les champs avec les valeurs par défaut si disponibles
            binding.motif.editText?.setText(information.motif)
            binding.transferblueb2bBeneficiaryRef.editText?.setText(information.beneficiaryReference)
            binding.transferblueb2bSenderRef.editText?.setText(information.emitterReference)
            binding.categoryPurpose.editText?.setText(information.categoryPurpose)
            binding.transferblueb2bInstruction.editText?.setText(information.instruction)

            // Configurer les clics sur les champs déroulants
            binding.categoryPurpose.editText?.setOnClickListener { showCategoryPicker(categoryPurposes) }

            binding.content.visibility = View.VISIBLE
            binding.dock.visibility = View.VISIBLE
        }
    }

    override fun navigateToSummary() {
        // Clears any stale motif error before leaving, since a valid submit leads here.
        binding.motif.error = null
        summaryLauncher.launch(instantPaymentSummaryIntent())
    }
}

/*
 * Shows one loan's details. It reads a LoanInput from the launching intent and passes it to an
 * injected presenter. It then renders what the presenter pushes back. showInformation fills the
 * header fields and can run more than once per load. showDetails turns each LoanDetailItem into a
 * list row and replaces the loading indicator with the list.
 */
package fr.lantabex.pulsar.accounts.ui.product.loan

import android.os.Build
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ItemAdapter
import unnamed.LoanDetailsBinding
import unnamed.LoanInput
import unnamed.StateSource2
import unnamed.addDefaultDecoration
import unnamed.setBalance
import unnamed.setTextColorValue

class LoanDetailsActivity : MvpActivity<LoanDetailsView, StateSource2>(), LoanDetailsView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoanDetailsBinding.inflate(layoutInflater) }

    @Suppress("DEPRECATION")
    private val loanInput: LoanInput by lazy {
        val key = "EXTRA_LOAN_INPUT"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // On API 33 and above the typed getParcelable is used; older versions use the untyped
            // get with a safe cast, so an extra of the wrong type also ends up null.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, LoanInput::class.java)
            else -> extras.get(key) as? LoanInput
        }
        // A missing or wrong-typed extra fails fast with the key in the message instead of letting
        // the presenter start without input.
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * loanInput is passed as a construction parameter, so resolving the presenter triggers the
     * intent lookup above.
     */
    override val presenter: StateSource2 by inject { parametersOf(loanInput) }

    private val adapter = ItemAdapter<LoanDetailItem>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, false)

        binding.loader.showRes(R.string.loan_details_loading)

        binding.recyclerView.addDefaultDecoration()
        binding.recyclerView.adapter = adapter
    }

    override fun showDetails(details: List<LoanDetailItem>) {
        // The when covers both sealed subtypes, so a new LoanDetailItem subtype makes this stop
        // compiling until it gets a row type.
        val adapters = details.map {
            when (it) {
                is LoanDetailItem.Section -> SectionItem(it)
                is LoanDetailItem.Detail -> DetailItem(it)
            }
        }

        // The list is made visible and filled only in the hide callback, after the loader is gone.
        binding.loader.hide {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.updateItems(adapters)
        }
    }

    override fun showInformation(information: LoanInformation) {
        binding.run {
            titleView.text = information.title
            subtitleView.text = information.subtitle.resolveToString(this@LoanDetailsActivity)
            amountDueValue.setBalance(information.amountDue)
            amountDueValue.setTextColorValue(information.amountDue.amount.colorAttr)
            amountBorrowedValue.text = information.amountBorrowed
            // INVISIBLE rather than GONE keeps the layout space while no borrowed amount is known,
            // as in the first showInformation call where it is null.
            amountBorrowed.visibility = when (information.amountBorrowed) {
                null -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }
}

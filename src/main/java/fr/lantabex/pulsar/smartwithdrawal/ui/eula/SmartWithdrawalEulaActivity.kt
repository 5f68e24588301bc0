/*
 * Shows the withdrawal terms as a list and lets the user accept them, with the presenter supplying
 * the content and reacting to input. onInit builds the view, wires the list and the accept button,
 * shows the loader and only then asks the presenter to load, so showEulas always finds a ready
 * adapter. The checkbox item reports its state to the presenter, which enables or disables the
 * accept button. Accepting goes through the presenter, which on success calls closeScreen.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.eula

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.EulaCheckBoxEntry
import unnamed.EulaCheckboxItem
import unnamed.EulaDetailEntry
import unnamed.EulaEntry
import unnamed.EulaSectionEntry
import unnamed.ExpandableTextItem
import unnamed.ItemAdapter
import unnamed.SealedBase
import unnamed.SecondaryTextItem
import unnamed.SmartWithdrawalEulaBinding
import unnamed.SmartWithdrawalEulaPresenterContract
import unnamed.SmartWithdrawalEulaViewContract
import unnamed.SmartWithdrawalStrings
import unnamed.addDefaultDecoration
import unnamed.attachScrollElevation
import unnamed.startCreationPassword

class SmartWithdrawalEulaActivity : MvpActivity<SmartWithdrawalEulaViewContract, SmartWithdrawalEulaPresenterContract>(),
    SmartWithdrawalEulaViewContract {

    override val presenter: SmartWithdrawalEulaPresenterContract by inject()
    override val titleRes = SmartWithdrawalStrings.eulaTitle

    /**
     * Binding is created on first access, which is setContentView in onInit, and is only touched
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SmartWithdrawalEulaBinding.inflate(layoutInflater) }

    private val eulaAdapter = ItemAdapter<SealedBase>()

    /**
     * Each entry becomes the list item for its type. The when has no else branch, so adding a new
     * EulaEntry subtype needs a matching branch here.
     */
    override fun showEulas(eulas: List<EulaEntry>) {
        binding.eulaLoader.hide {
            val items = eulas.map { eula ->
                when (eula) {
                    is EulaSectionEntry -> SecondaryTextItem(eula)
                    is EulaDetailEntry -> ExpandableTextItem(eula)
                    is EulaCheckBoxEntry -> EulaCheckboxItem(eula, presenter::onReadEulaClicked)
                }
            }

            // The list is filled and made visible only inside the block given to the loader's hide
            // call.
            eulaAdapter.updateItems(items)
            binding.recyclerViewEula.visibility = View.VISIBLE
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(homeAsUp = false, showClose = true)

        binding.recyclerViewEula.run {
            layoutManager = LinearLayoutManager(this@SmartWithdrawalEulaActivity)
            adapter = eulaAdapter
            addDefaultDecoration()
        }

        binding.dock.also { dock ->
            dock.attachScrollElevation(binding.recyclerViewEula)
            binding.acceptButton.setOnClickListener {
                presenter.onEnrollClicked()
            }
        }

        // The loader is shown before loading starts so that showEulas has something to hide.
        binding.eulaLoader.showRes()
        presenter.loadEulas(assets)
    }

    /**
     * Opens password creation first, then finishes so this screen is not left on the back stack.
     */
    override fun closeScreen() {
        startCreationPassword()
        finish()
    }

    /**
     * Driven by the checkbox state through the presenter, so accepting is possible only while the
     * box is checked.
     */
    override fun setAcceptEnabled(enabled: Boolean) {
        binding.acceptButton.isEnabled = enabled
    }
}

package fr.lantabex.pulsar.accounts.ui.customtabs

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.ui.customtabs.creation.CustomTabsCreationFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import unnamed.DialogConfig
import unnamed.EditedTab
import unnamed.FragmentNavigator
import unnamed.PresenterHolder
import unnamed.R
import unnamed.ResultListener
import unnamed.ViewFilterKind
import unnamed.createTwoButtonDialog
import org.koin.android.ext.android.inject

class CustomTabsActivity : MvpActivity<PresenterHolder<ResultListener>, ResultListener>(), FragmentNavigator {

    override val containerId = android.R.id.content

    override val presenter: ResultListener by inject()

    public override fun onInit(savedInstanceState: Bundle?) {
        // From API 33 the typed overload is used; older releases use the deprecated one plus a
        // safe cast, so a missing or wrongly typed extra yields null.
        val currentEditedTab = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_EDITED_CUSTOM_TAB", EditedTab::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_EDITED_CUSTOM_TAB") as? EditedTab
        }
        // The presenter gets the tab, possibly null, before the fragment is created.
        presenter.onResult(currentEditedTab)

        // Both flags are false when no tab is passed; isCustom also needs the CUSTOM type.
        val isCreation = currentEditedTab != null
        val isCustom = currentEditedTab != null && currentEditedTab.type == ViewFilterKind.CUSTOM
        replaceFragment(android.R.id.content, CustomTabsCreationFragment.newInstance(isCreation, isCustom))
    }

    override fun replace(
        fragment: Fragment,
        enterAnim: Int?,
        exitAnim: Int?,
        popEnterAnim: Int?,
        popExitAnim: Int?,
        addToBackStack: Boolean,
        allowStateLoss: Boolean,
    ) {
        // Runs FragmentNavigator's own implementation, not the activity superclass's.
        super<FragmentNavigator>.replace(
            fragment = fragment,
            enter = enterAnim,
            exit = exitAnim,
            popEnter = popEnterAnim,
            popExit = popExitAnim,
            addBackStack = addToBackStack,
            allowStateLoss = allowStateLoss,
        )
    }

    /**
     * Back is always consumed here; the user must confirm before leaving.
     */
    override fun onNavigateBack(): Boolean {
        showExitConfirmation()
        return true
    }

    override fun navigateBack() {
        // With an empty back stack, back asks for exit confirmation instead of popping.
        if (supportFragmentManager.backStackEntryCount < 1) {
            showExitConfirmation()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun showExitConfirmation() {
        createTwoButtonDialog(
            this,
            R.string.exit_confirmation_title,
            dialogButtons = DialogConfig(
                primaryTitle = getString(R.string.dialog_generic_button_yes),
                primaryAction = {
                    finish()
                    it.dismiss()
                },
                secondaryTitle = getString(R.string.dialog_generic_button_no)
            )
        ).show()
    }
}

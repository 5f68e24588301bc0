package fr.lantabex.pulsar.accounts.ui.categorization.modal

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.accounts.ui.categorization.content.CategorizationContentFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragmentWithAnimation
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.CardIds
import unnamed.ContainerIds
import unnamed.PaymentView
import unnamed.ProductPageView
import unnamed.SecurPassLayouts
import unnamed.Message
import unnamed.finishWithResult

/**
 * Activity hosting the categorization screens of a transaction.
 */
class CategorizationModalActivity : MvpActivity<PaymentView, ProductPageView>(), PaymentView {

    private val presenterLazy: ProductPageView by inject()

    private val containerId: Int = ContainerIds.CONTAINER

    /**
     * Read once. It falls back to -1 when there are no extras or the key is missing or not an Int.
     */
    private val transactionIdLazy: Int by lazy {
        val extras = intent?.extras
        val value: Int? = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // javaObjectType is the boxed Integer class, which the typed lookup needs. Older APIs
            // use the untyped get with a safe cast.
            extras.getParcelable("EXTRA_TRANSACTION_ID", Int::class.javaObjectType)
        } else {
            extras.get("EXTRA_TRANSACTION_ID") as? Int
        }
        value ?: -1
    }

    override fun showLoading() {
        // Pops back to the previous fragment instead of creating a new one. The presenter calls
        // this when stepping back.
        supportFragmentManager.popBackStack()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(SecurPassLayouts.CATEGORIZATION_MODAL)

        setupToolbar(homeAsUp = false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Starts the suggestions fetch that decides the first step.
        presenter.showPage(transactionId)
    }

    override fun showError() {
        // Added rather than replaced, since this is the first screen shown for the default step.
        addFragment(CardIds.FRAGMENT_CONTAINER, CategorizationContentFragment.newInstance(
            CategorizationContentFragment.Screen.SUGGESTIONS,
            transactionId)
        )
    }

    override fun showDetails(label: Message) {
        supportActionBar?.title = label.resolveToString(this)
    }

    override fun setEnabled(allEnabled: Boolean) {
        // True means no suggestions, so the parent list is the first screen and appears without
        // animation.
        if (allEnabled) {
            replaceFragment(
                CardIds.FRAGMENT_CONTAINER,
                CategorizationContentFragment.newInstance(
                    CategorizationContentFragment.Screen.PARENT,
                    transactionId
                )
            )
        } else {
            replaceFragmentWithAnimation(
                CardIds.FRAGMENT_CONTAINER,
                CategorizationContentFragment.newInstance(
                    CategorizationContentFragment.Screen.PARENT,
                    transactionId
                ),
                true
            )
        }
    }

    override fun showStep(categoryId: Int) {
        replaceFragmentWithAnimation(
            CardIds.FRAGMENT_CONTAINER,
            CategorizationContentFragment.newInstance(
                CategorizationContentFragment.Screen.CHILDREN,
                transactionId,
                categoryId
            ),
            true
        )
    }

    override fun navigateBack() {
        // The presenter decides whether to step back or close.
        presenter.dismiss()
    }

    fun getContainerId(): Int =
        containerId

    override val presenter: ProductPageView
        get() = presenterLazy

    override fun setVisible(allowed: Boolean) {
        // RESULT_OK when a category was chosen, RESULT_CANCELED when the modal is left.
        finishWithResult(if (allowed) RESULT_OK else RESULT_CANCELED)
    }

    override fun setLoading(visible: Boolean) {
        // The up arrow is shown only when there is a screen to go back to.
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    private val transactionId: Int get() = transactionIdLazy
}

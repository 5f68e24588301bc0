/*
 * Hosts the aggregation tutorial fragment full-screen and intercepts every back navigation to show
 * the close-confirmation dialog instead of leaving, tagged with the tutorial page currently shown.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.tutorial

import android.os.Bundle
import fr.lantabex.pulsar.accounts.ui.aggregation.showAggregationCloseDialog
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment

/**
 * L'activité contenant le détail des étapes du tutoriel de l'agrégation.
 */
class AggregationTutorialActivity : BaseActivity() {

    private lateinit var fragment: AggregationTutorialFragment

    override fun onViewReady(savedInstanceState: Bundle?) {
        setupToolbar(false, false)
        fragment = AggregationTutorialFragment.newInstance()
        replaceFragment(android.R.id.content, fragment)
    }

    override fun onNavigateBack(): Boolean {
        // Page index 0 gives the first tag name; any other index, for example 1, gives the second.
        val name = if (fragment.currentPage == 0) "Agregation - tutoriel 1" else "Agregation - tutoriel 2"
        showAggregationCloseDialog(tagger, name)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Routes the system back button through onNavigateBack, so both back paths show the dialog
        // and never finish directly.
        onNavigateBack()
    }
}

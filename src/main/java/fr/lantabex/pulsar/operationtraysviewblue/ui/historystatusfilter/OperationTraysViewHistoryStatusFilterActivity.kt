package fr.lantabex.pulsar.operationtraysviewblue.ui.historystatusfilter

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.OperationTraysView4
import unnamed.R
import unnamed.OperationTraysViewHistoryStatusFilterView

/**
 * History filter on the operation status: one status is picked among those of the chosen type,
 * and kept only when applied.
 */
class OperationTraysViewHistoryStatusFilterActivity :
    MvpActivity<OperationTraysViewHistoryStatusFilterView, OperationTraysView4>(), OperationTraysViewHistoryStatusFilterView {

    override val presenter: OperationTraysView4 by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.operation_trays_view_history_choice_filter)
        setupToolbar(true, true)
        findViewById<android.view.View>(R.id.resetButton).setOnClickListener { presenter.showLoader() }
        findViewById<android.view.View>(R.id.applyButton).setOnClickListener { presenter.hideLoader() }
    }

    override fun showNext() {
        val choices = findViewById<RadioGroup>(R.id.choices)
        choices.removeAllViews()
        presenter.getStatusList().forEach { status ->
            choices.addView(RadioButton(this).apply {
                setText(status.statusName)
                isChecked = status == presenter.getCurrentStatus()
                setOnClickListener { presenter.selectStatus(status) }
            })
        }
    }

    override fun showPageAt(position: Int) {
        // -1 is the value of Activity.RESULT_OK.
        setResult(position)
        finish()
    }

    override fun showHome() = finish()
}

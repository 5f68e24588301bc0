package fr.lantabex.pulsar.operationtraysviewblue.ui.historytypesfilter

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.OperationTraysView6
import unnamed.OperationTraysView8
import unnamed.R

/**
 * History filter on the operation type: one visible type is picked, and kept only when applied.
 */
class OperationTraysViewHistoryTypesFilterActivity :
    MvpActivity<OperationTraysView8, OperationTraysView6>(), OperationTraysView8 {

    override val presenter: OperationTraysView6 by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.operation_trays_view_history_choice_filter)
        setupToolbar(true, true)
        findViewById<android.view.View>(R.id.resetButton).setOnClickListener { presenter.showLoading() }
        findViewById<android.view.View>(R.id.applyButton).setOnClickListener { presenter.hideLoading() }
    }

    override fun showFilter(selected: OperationTraysViewOperationType, types: List<OperationTraysViewOperationType>) {
        val choices = findViewById<RadioGroup>(R.id.choices)
        choices.removeAllViews()
        types.forEach { type ->
            choices.addView(RadioButton(this).apply {
                setText(type.typeName)
                isChecked = type == selected
                setOnClickListener { presenter.onOperationSelected(type) }
            })
        }
    }

    override fun showCount(count: Int) {
        // -1 is the value of Activity.RESULT_OK.
        setResult(count)
        finish()
    }
}

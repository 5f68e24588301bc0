package unnamed

import android.widget.TextView

/**
 * The broom wagon card closing the requests list: the requests still on their way, opened as the
 * BROOM_WAGON request. Its title follows the home loan setting, like the screen it opens.
 */
class BroomWagonItem(model: BroomWagonEntry) : BaseItem<BroomWagonEntry>(model, R.layout.broom_wagon_item) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.broomWagonLabel).setText(
            if (model.isHomeLoanEnabled) R.string.home_loan_r0_title else R.string.small_h1_your_procuration_form_arrives
        )
        itemView.setOnClickListener { model.onPurchaseClicked(BROOM_WAGON, DetailType.NONE, "") }
    }

    private companion object {
        const val BROOM_WAGON = "BROOM_WAGON"
    }
}

package unnamed

import android.app.Activity
import android.widget.TextView

/**
 * Presenter of the carbon footprint result screen (opened when the ADEME simulation ends). The screen's view type is Any:
 * the screen itself, whose layout shows the user's emission as the simulator's web client saved it (its pieces comma-joined,
 * the figure first), the same figure the convertor shows.
 */
class GreenCoachCarbonFootprintResultPresenter(scheduler: SchedulerProvider, private val userData: UserDataStore) : BasePresenter<Any>(scheduler) {

    /** Called by the screen once its layout and toolbar are set: shows the emission that the simulation returned. */
    fun onInit() {
        val screen = view as Activity
        val myCarbon = userData.getFeature("USER_ADEME_RESULT")?.substringBefore(',').orEmpty()
        screen.findViewById<TextView>(R.id.carbonFootprintValue).text = "$myCarbon ${screen.getString(R.string.carbon_text_unit)}"
    }
}

/*
 * Agency menu entry whose text and icon default to the make-appointment string and pictogram;
 * toString labels the icon pictoRes.
 */
package unnamed

data class MakeAppointmentItem(
    override val text: Message = StringResources.fromRes(ReportBugStrings.makeAppointment),
    override val labelResId: Int = PictoIds.makeAppointment
) : TextHolder, LabeledItem3, AgencyMenuItem {

    override fun toString(): String = "MakeAppointment(text=$text, pictoRes=$labelResId)"
}

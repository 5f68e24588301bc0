package unnamed

/**
 * The interactive button groups registered with Airship, each under its id with its buttons in
 * display order. This application declares none: its pushes carry no button group.
 */
enum class ButtonCategory(val id: String, val buttons: List<Button>) {
    ;

    class Button(val id: String, val labelRes: Int, val iconRes: Int, val action: String)
}

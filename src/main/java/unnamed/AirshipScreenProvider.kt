package unnamed

/**
 * The screens whose names are sent to Airship when their activity starts: every [AppScreen].
 */
class AirshipScreenProvider {
    val screens: List<AppScreen> = AppScreen.values().toList()
}

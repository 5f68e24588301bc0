package unnamed

/**
 * The everyday equivalents the CO2 converter shows a footprint in: [total] is the kg of CO2 one
 * unit stands for, so a footprint of 2000 kg is 2000 / [total] units.
 */
enum class FootPrint(val total: Double, val iconRes: Int, val label: Int) {
    CAR_KM(0.2, R.drawable.ic_footprint_car_km, R.string.footprint_car_km),
    TRAIN_KM(0.003, R.drawable.ic_footprint_train_km, R.string.footprint_train_km),
    FLIGHT_PARIS_NEW_YORK(1700.0, R.drawable.ic_footprint_flight_paris_new_york, R.string.footprint_flight_paris_new_york),
    BEEF_MEAL(7.0, R.drawable.ic_footprint_beef_meal, R.string.footprint_beef_meal),
    VEGETARIAN_MEAL(0.5, R.drawable.ic_footprint_vegetarian_meal, R.string.footprint_vegetarian_meal),
    SMARTPHONE(30.0, R.drawable.ic_footprint_smartphone, R.string.footprint_smartphone),
    JEANS(25.0, R.drawable.ic_footprint_jeans, R.string.footprint_jeans),
    HEATING_DAY(15.0, R.drawable.ic_footprint_heating_day, R.string.footprint_heating_day);
}

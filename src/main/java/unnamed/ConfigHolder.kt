package unnamed

import androidx.compose.ui.modifier.modifierLocalOf

/**
 * Provides the optional [CardSettingsConfig], null by default
 **/
val configHolder = modifierLocalOf<CardSettingsConfig?> { null }

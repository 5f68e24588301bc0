package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/** The explanation a green coach carbon screen shows under its icon. */
@Composable
private fun CarbonExplanation(title: Int, text: Int) {
    Text(
        text = stringResource(title),
        style = MaterialTheme.typography.titleLarge,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(top = Spacing.space24)
    )
    Text(
        text = stringResource(text),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(top = Spacing.space16)
    )
}

/** What the average French carbon footprint is made of. */
object CarbonAverageContent {
    val content: @Composable () -> Unit = {
        CarbonExplanation(R.string.carbon_average_content_title, R.string.carbon_average_content_text)
    }
}

/** What a tonne of CO2 stands for in everyday life. */
object EquivalentData {
    val default: @Composable () -> Unit = {
        CarbonExplanation(R.string.equivalent_content_title, R.string.equivalent_content_text)
    }
}

/** How the footprint estimate can be refined. */
object EquivalentDescription {
    val carbonModifier: @Composable () -> Unit = {
        CarbonExplanation(R.string.carbon_modifier_content_title, R.string.carbon_modifier_content_text)
    }
}

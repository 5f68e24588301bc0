/*
 * Shows a carbon amount in one row, followed by a unit text and a descriptive label. The amount is
 * either an underlined numeric input field or plain read-only text. In editable mode the caller
 * owns the text: each change is passed to onTextChanged and only appears once the caller supplies
 * it back as text. The caller's interactionSource is attached to the field so the caller can
 * observe its interactions. The unit and label take the primary color only in editable mode. In
 * read-only mode they fall back to the inherited color.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorActivity
import unnamed.R
import unnamed.Spacing
import unnamed.bodyMd
import unnamed.titleSm

/**
 * isEditable picks between an input field and read-only text. The unit and label texts follow in
 * both modes.
 */
@Composable
fun CarbonTextManager(
    isEditable: Boolean,
    text: String,
    interactionSource: MutableInteractionSource,
    onTextChanged:(String) -> Unit,
){
    // Read here so the Done keyboard action can clear focus, which ends editing of the field.
    val focusManager = LocalFocusManager.current
        Row(
            modifier = Modifier.padding(Spacing.space16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isEditable){
                // The minimum intrinsic width sizes the field to its content, so the unit text
                // follows the digits directly. The number keyboard only shapes the input method:
                // onValueChange forwards the string unfiltered.
                BasicTextField(
                    value = text,
                    onValueChange = { onTextChanged(it) },
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .padding(end = Spacing.space4),
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodyMd().copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = ConvertorActivity.getAnimationDuration(),
                        textDecoration = TextDecoration.Underline,
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    interactionSource = interactionSource,
                )
            } else {
                // Uses the same font size source as the editable field, but with the style's
                // default color and no underline.
                Text(
                    text = text,
                    modifier = Modifier.padding(end = Spacing.space4),
                    style = MaterialTheme.typography.bodyMd().copy(
                        fontSize = ConvertorActivity.getAnimationDuration(),
                    ),
                )
            }

            // The unit uses a fixed 40sp size in both modes. Color.Unspecified lets the style's
            // own color apply when the field is not editable.
            Text(
                text = stringResource(R.string.carbon_text_unit),
                style = MaterialTheme.typography.bodyMd().copy(
                    color = if(isEditable) MaterialTheme.colorScheme.primary else Color.Unspecified,
                    fontSize = 40.sp,
                ),
            )
            // Aligned to the bottom of the row with extra bottom padding, so this smaller title
            // sits low beside the larger amount and unit instead of being vertically centered like
            // them.
            Text(
                text = stringResource(R.string.carbon_text_label),
                modifier = Modifier
                    .padding(start = Spacing.space4, bottom = Spacing.space8)
                    .align(Alignment.Bottom),
                style = MaterialTheme.typography.titleSm(),
                color = if(isEditable) MaterialTheme.colorScheme.primary else Color.Unspecified,
            )
        }
    }

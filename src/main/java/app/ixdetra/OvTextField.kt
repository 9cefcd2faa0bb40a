/*
 * Draws an editable field with BasicTextField and frames it in Material's TextFieldDecorationBox,
 * so the caller's padding, colors and trailing icon apply with no label or placeholder. The field
 * and the box share one interaction source, which lets the decoration follow the field's focus.
 */
package app.ixdetra

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** A text field whose inner padding is the caller's (contentPadding), with an optional trailing slot. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OvTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
) {
    // Remembered so recomposition keeps the same source; a new one each time would lose the focus
    // state the decoration box reads.
    val interactionSource = remember { MutableInteractionSource() }
    // textColor(true) takes the enabled color to match enabled = true below, and
    // cursorColor(false) takes the color for a field not in error.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle.copy(color = colors.textColor(true).value),
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        singleLine = singleLine,
        interactionSource = interactionSource,
    ) { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}

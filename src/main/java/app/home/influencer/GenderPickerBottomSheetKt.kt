/*
 * Shows a modal bottom sheet that lists label/value pairs from options and tints the row whose
 * value equals selectedValue. The caller-owned state flag controls visibility. Both picking a row
 * and dismissing the sheet set it to false and then call onSelected, so the sheet stays hidden
 * until the caller sets the flag back to true.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home.influencer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui.compose.StepsState

@Composable
internal fun GenderPickerBottomSheet(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    title: String,
    options: () -> List<Pair<String, String>>,
    selectedValue: String? = null,
    onSelected: (String?) -> Unit = {},
) {
    // Returning early removes the sheet from composition. The default state is remembered per call
    // site, so once it turns false it stays false across recompositions.
    if (!state.value) return
    ModalBottomSheet(
        onDismissRequest = {
            state.value = false
            onSelected(null)
        },
        containerColor = AppColors.Surface,
        scrimColor = Color.Transparent,
        dragHandle = StepsState.dragHandle
    ) {
        Text(
            text = title,
            color = AppColors.OnSurface,
            style = AppTheme.typography.textStyles.headline(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 32.dp)
        )
        Spacer(Modifier.height(16.dp))

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // options is called on every recomposition of this content, and each pair splits into
            // the displayed name and the reported value.
            items(options()) { (name, gender) ->
                Text(
                    text = name,
                    color = if (gender == selectedValue) AppColors.Primary else AppColors.OnSurface,
                    style = AppTheme.typography.textStyles.body().copy(lineHeight = 20.sp),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clickable(
                            enabled = gender != selectedValue,
                            onClick = {
                                state.value = false
                                onSelected(gender.takeIf { it.isNotEmpty() })
                            }
                        )
                        .padding(vertical = 8.dp, horizontal = 16.dp)
                )
            }
        }
        // This leaves space at the bottom of the sheet below the list.
        Spacer(Modifier.height(48.dp))
    }
}

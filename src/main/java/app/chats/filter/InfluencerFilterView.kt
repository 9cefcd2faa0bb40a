/*
 * Shows the current influencer option as a tappable label with a chevron, and opens a modal bottom
 * sheet listing every option so another can be picked. A local open flag links the two: tapping
 * the label sets it, and dismissing the sheet or choosing a different entry clears it. The choice
 * itself is not kept here. The caller gets it through onSelect and must pass it back as selected
 * before the label text and the highlight change.
 */
package app.chats.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.ixdetra.AppTypography
import app.ui.theme.AppColors
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.InfluencerParam

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InfluencerFilterView(
    selected: InfluencerParam,
    items: ImmutableList<InfluencerParam>,
    onSelect: (InfluencerParam) -> Unit = {},
) {
    // Held with remember only, so the sheet's open state is lost if this composable leaves the
    // composition.
    var open by remember { mutableStateOf(false) }
    val colors = AppColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        // clickable comes before padding, so the padded area around the text and chevron also
        // responds to taps.
        Row(
            modifier = Modifier
                .clickable { open = true }
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = selected.pageValue,
                color = colors.textColor,
                style = AppTypography.VaibTextmdSemibold.style
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.icon_chevron_down),
                contentDescription = "icon",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(colors.iconTint)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

    // Emitted after the Column rather than inside it, and only composed while open is true, so a
    // closed sheet costs nothing.
    if (open) {
        ModalBottomSheet(
            onDismissRequest = { open = false },
            sheetState = rememberModalBottomSheetState(),
            containerColor = colors.sheetColor
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 48.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each item is its own key, so items must not hold duplicates, because a
                // LazyColumn rejects repeated keys.
                items(items, key = { it }) { item ->
                    val isSelected = item == selected
                    // The already selected entry is not clickable
                    val baseText = Modifier
                        .fillMaxWidth()
                        .let {
                            if (!isSelected) it.clickable {
                                // Closing first and then reporting means tapping, say, the third
                                // entry hides the sheet and passes that entry to onSelect in the
                                // same click.
                                open = false
                                onSelect(item)
                            } else it
                        }
                        .padding(vertical = 8.dp)
                    Box(
                        modifier = baseText,
                        contentAlignment = Alignment.Center
                    ) {
                        // Centred in a full-width Box, so the whole row width stays tappable while
                        // the text sits in the middle.
                        Text(
                            text = item.pageValue,
                            color = if (isSelected) colors.selectedTextColor else colors.textColor,
                            style = AppTypography.VaibTextmdSemibold.style
                        )
                    }
                }
            }
        }
    }
}

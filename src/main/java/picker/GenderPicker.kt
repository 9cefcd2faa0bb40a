package picker

import androidx.compose.runtime.Composable
import app.home.influencer.GenderPickerBottomSheet

/** The gender choice as a bottom sheet titled [displayName]; [onSelected] gets null when it is closed. */
@Composable
fun showGenderPicker(
    displayName: String,
    options: () -> List<Pair<String, String>>,
    gender: String,
    onSelected: (String?) -> Unit,
) = GenderPickerBottomSheet(title = displayName, options = options, selectedValue = gender, onSelected = onSelected)

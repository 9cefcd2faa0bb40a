package profilesheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.launch

/** The bar pinned over the profile sheet once [visible]: the influencer's name scrolls back to the top. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileTopAppBar(
    visible: MutableState<Boolean>,
    influencer: Influencer,
    onScrollToTop: () -> suspend () -> Unit,
    onBack: () -> Unit,
) {
    if (!visible.value) return
    val scope = rememberCoroutineScope()
    TopAppBar(
        title = { Text(influencer.username.orEmpty(), Modifier.clickable { scope.launch { onScrollToTop()() } }) },
        navigationIcon = { Text("<", Modifier.clickable(onClick = onBack)) },
    )
}

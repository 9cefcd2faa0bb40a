/*
 * Renders a debug screen that lists preference entries as cards, with a search field, scroll
 * buttons and a switch that decides whether entries failing exists() are listed. PageContent owns
 * the query and switch state, filters the list from them, and hands each surviving entity to
 * PreferenceView. PreferenceView greys out and strikes through entries whose existsFlow reports
 * false, and offers log and delete actions. PreferenceValueField picks a switch editor for
 * Boolean-typed preferences and read-only text for every other type.
 */
package debug.preference

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import logging.AppLog
import app.preference.PreferenceVar
import app.text.AnnotatedText
import com.google.gson.reflect.TypeToken
import com.lorvavio.android.vaib.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
internal fun PageContent(
    pages: ImmutableList<DebugPreferenceEntity<*>>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Held with remember rather than rememberSaveable, so the query starts empty again
        // whenever the composition is recreated.
        val query = remember { mutableStateOf("") }

        PreferenceSearchBar(query)

        val listState = rememberLazyListState()
        val showNonExistent = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                content = { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) },
                onClick = {
                    coroutineScope.launch {
                        // Launched in the composable's scope because animateScrollToItem suspends
                        // until the animation finishes.
                        listState.animateScrollToItem(0)
                    }
                },
            )

            IconButton(
                content = { Icon(Icons.Filled.Refresh, contentDescription = null) },
                onClick = {
                    coroutineScope.launch {
                        // Scrolling to the current first visible index aligns that item's top with
                        // the list's top, so a partly scrolled-off item is brought fully into
                        // view.
                        listState.animateScrollToItem(listState.firstVisibleItemIndex)
                    }
                },
            )

            // The weighted spacer takes the free width, pushing the label and switch to the row's
            // end.
            Spacer(Modifier.weight(1f))

            Text(text = "Show non-existent")

            Switch(
                checked = showNonExistent.isChecked,
                onCheckedChange = { showNonExistent.isChecked = it },
            )
        }

        // Recomputed only when one of these three keys changes, so exists() is read at that moment
        // and not on every frame.
        val filteredPages = remember(
            pages,
            query.value,
            showNonExistent.isChecked,
        ) {
            pages.filter {
                // An empty query keeps every entry; otherwise it is a case-insensitive substring
                // match, e.g. "dark" keeps key "ui_DarkMode".
                query.value.isEmpty() || it.key.contains(query.value, ignoreCase = true)
            }
                .filter {
                    // With the switch off, only entries whose exists() returns true pass.
                    showNonExistent.isChecked || it.preference.exists()
                }
        }

        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // LazyColumn requires item keys to be unique; category "ui" and key "theme" give
            // "ui-theme", which also lets item state follow an entry when filtering shifts its
            // index.
            items(
                count = filteredPages.size,
                key = { index ->
                    val page = filteredPages[index]
                    "${page.category}-${page.key}"
                },
            ) { index ->
                PreferenceView(filteredPages[index])
            }
        }
    }
}

/**
 * Only an alias for value, so the switch code reads as checked state.
 */
private var MutableState<Boolean>.isChecked: Boolean
    get() = value
    set(newValue) {
        value = newValue
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PreferenceSearchBar(query: MutableState<String>) {
    // Keeping active false with a no-op onActiveChange stops the bar from expanding, so it serves
    // only as a text field and its content slot stays empty.
    SearchBar(
        query = query.value,
        onQueryChange = { query.value = it },
        onSearch = { query.value = it },
        active = false,
        onActiveChange = {},
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = {
            IconButton(
                content = { Icon(Icons.Filled.Clear, contentDescription = null) },
                onClick = { query.value = "" },
            )
        },
        content = {},
    )
}

@Composable
private fun PreferenceValueField(entity: DebugPreferenceEntity<*>) {
    when (entity.preference.valueType()) {
        // Gson's TypeToken captures the Boolean type, and the when compares it with valueType() by
        // equality; any other type takes the text branch.
        object : TypeToken<Boolean>() {}.type -> {
            // The cast relies on the type match in the branch above.
            @Suppress("UNCHECKED_CAST")
            val preferenceBool = entity.preference as PreferenceVar<Boolean>
            // The switch reads and writes this MutableState directly, so toggling updates whatever
            // state() returns.
            val isOn = preferenceBool.state()

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Switch(
                    checked = isOn.isOn,
                    onCheckedChange = { isOn.isOn = it },
                    thumbContent = if (isOn.isOn) {
                        {
                            Icon(
                                modifier = Modifier.size(SwitchDefaults.IconSize),
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                            )
                        }
                    } else null,
                )

                Text(
                    text = entity.displayFlow.collectAsState("(non-existent)").value,
                    fontSize = 14.sp,
                    style = LocalTextStyle.current.copy(
                        color = Color.Unspecified,
                    ),
                )
            }
        }
        else -> {
            // Non-Boolean values start as an empty string until the flow emits, and they are cut
            // to two lines.
            AnnotatedText(
                annotatedString = AnnotatedString(text = entity.displayFlow.collectAsState("").value),
                maxLines = 2,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Same alias as isChecked, used for the Boolean editor's state.
 */
private var MutableState<Boolean>.isOn: Boolean
    get() = value
    set(newValue) {
        value = newValue
    }

@Composable
private fun PreferenceView(entity: DebugPreferenceEntity<*>) {
    Card(
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
        ) {
            // Starts at false, so a card first draws in its grey, struck-through form until
            // existsFlow emits.
            val isChecked = entity.preference.existsFlow().collectAsState(false)

            // 값이 존재하지 않으면 회색으로 표시한다.
            CompositionLocalProvider(
                LocalContentColor provides if (isChecked.value) {
                    // This colour reaches the icons and every Text below whose colour stays
                    // unspecified.
                    colorResource(id = R.color.primary)
                } else {
                    Color.Gray
                },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The colour is cleared so that each Text takes LocalContentColor unless a
                    // branch below sets one.
                    val style = LocalTextStyle.current.copy(
                        color = Color.Unspecified,
                    )
                    Text(
                        text = "[${entity.category}]",
                        fontWeight = FontWeight.Bold,
                        style = if (isChecked.value) {
                            // An existing entry's category takes the colour from
                            // R.color.unspecified instead of the provided content colour.
                            style.copy(color = colorResource(id = R.color.unspecified))
                        } else {
                            style.copy(textDecoration = TextDecoration.LineThrough)
                        },
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = entity.key,
                        fontWeight = FontWeight.Bold,
                        style = if (!isChecked.value) {
                            style.copy(textDecoration = TextDecoration.LineThrough)
                        } else {
                            style
                        },
                    )
                    // Writes the key and displayValue to AppLog; it is disabled while the entry is
                    // reported absent.
                    IconButton(
                        enabled = isChecked.value,
                        content = { Icon(Icons.Filled.Info, contentDescription = null) },
                        onClick = {
                            AppLog.log(
                                "[DebugPreference] key: ${entity.key}\n${entity.displayValue}",
                            )
                        },
                    )
                    // Calls remove() on the preference; it is disabled while the entry is reported
                    // absent.
                    IconButton(
                        enabled = isChecked.value,
                        content = { Icon(Icons.Filled.Delete, contentDescription = null) },
                        onClick = { entity.preference.remove() },
                    )
                }

                // Uses the same TypeToken comparison as PreferenceValueField, recomputed on each
                // recomposition.
                val isTypeKeyBoolean =
                    entity.preference.valueType() == object : TypeToken<Boolean>() {}.type

                // Boolean entries keep their switch even while reported absent; entries of other
                // types show their value only while existsFlow reports true.
                if (isChecked.value || isTypeKeyBoolean) {
                    Spacer(Modifier.height(4.dp))
                    PreferenceValueField(entity)
                }
            }
        }
    }
}

/*
 * A search box bound to a String state: it shows the state's value and writes each edit back into
 * it, so the caller reads the query from the same state it passed in.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.lorvavio.android.vaib.R

/**
 * A one-line search box editing this state, at most [maxLength] characters; the keyboard's search
 * key runs [onSearchAction].
 */
@Composable
fun MutableState<String>.SearchField(modifier: Modifier, maxLength: Int, onSearchAction: () -> Unit) {
    // Cutting with take also trims pasted text. With maxLength 5, pasting abcdefg stores abcde. A
    // negative maxLength makes take throw.
    OutlinedTextField(
        value = value,
        onValueChange = { value = it.take(maxLength) },
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(stringResource(R.string.search)) },
        leadingIcon = { Icon(painterResource(R.drawable.ic_search), contentDescription = null) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchAction() }),
    )
}

/*
 * Shows a search row, a row of tag chips and a paged list of matching influencers, all read from
 * SearchInfViewModel's flows. A search action and every chip toggle both hand the text typed so
 * far to the view model, which builds the request and the paged results. The list gives way to a
 * no-results message only once a search has been made, loading has settled and no item came back.
 * Tapping a row opens that influencer's profile by id.
 */
package com.lorvavio.android.vaib.ui.influencerprofile.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.capture.formatInteger
import app.ixdetra.AppTypography
import app.ui.compose.SearchField
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeActivity
import com.lorvavio.android.vaib.base.NoActivityParams
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.utils.coil.toCoilRequestSrc
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Search influencers by name and tags; a result opens its profile. */
class SearchInfActivity : BaseComposeActivity<NoActivityParams>(NoActivityParams::class) {
    /**
     * Obtained through Koin.
     */
    private val viewModel: SearchInfViewModel by viewModel()

    @Composable
    override fun ActivityContent() {
        // The typed text lives only in this composition, since remember is not rememberSaveable.
        val input = remember { mutableStateOf("") }
        val tags by viewModel.tags.collectAsState()
        val selected by viewModel.selectedTags.collectAsState()
        val request by viewModel.request.collectAsState()
        val results = viewModel.results.collectAsLazyPagingItems()
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(end = 16.dp)) {
                Icon(
                    painterResource(R.drawable.ic_arrow_back), "backButton",
                    Modifier.clickable { finish() }.padding(16.dp).size(24.dp),
                )
                // The search runs on the keyboard's search action, with the text typed so far.
                input.SearchField(Modifier.fillMaxWidth(), 50, onSearchAction = { viewModel.search(input.value) })
            }
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chips are keyed by tag key, and a chip is checked when its key string is in the
                // selected collection.
                items(tags, key = { it.key.value }) { tag ->
                    FilterChip(
                        selected = tag.key.value in selected,
                        onClick = { viewModel.toggleTag(tag, input.value) },
                        label = { Text(tag.displayName ?: tag.key.value) },
                    )
                }
            }
            // Both the source refresh and the mediator refresh must be NotLoading; with a null
            // mediator the check is false.
            val loaded = results.loadState.refresh is LoadState.NotLoading && results.loadState.mediator?.refresh is LoadState.NotLoading
            // A null request means no search has been made yet, so an empty start shows the list
            // rather than the message.
            if (request != null && loaded && results.itemCount == 0) {
                Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.no_search_results_message), style = AppTypography.BodyM4M.textStyle)
                }
            } else {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
                    // Rows are keyed by influencer id; a null item is a placeholder that is not
                    // loaded yet and draws nothing.
                    items(results.itemCount, key = results.itemKey { it.influencerId }) { index ->
                        results[index]?.let { ResultRow(it) }
                    }
                }
            }
        }
    }

    @Composable
    private fun ResultRow(influencer: Influencer) {
        Row(
            Modifier.fillMaxWidth().clickable { openProfile(influencer) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The placeholder drawable is used when the profile picture is missing or still
            // loading.
            AsyncImage(
                model = influencer.profilePicUrlAbsolute.toCoilRequestSrc().toImageRequest(R.drawable.avatar_placeholder),
                contentDescription = influencer.name,
                modifier = Modifier.size(48.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Column(Modifier.weight(1f)) {
                Text(influencer.name, style = AppTypography.BodyM4B.textStyle)
                // A null username shows a bare @.
                Text("@" + influencer.username.orEmpty(), style = AppTypography.BodyM5R.textStyle)
            }
            // The follower count is formatted by formatInteger rather than printed raw.
            Text(formatInteger(influencer.followerCount), style = AppTypography.BodyM5M.textStyle)
        }
    }

    private fun openProfile(influencer: Influencer) {
        // Opens the profile by id alone; isOwnInfluencer stays false.
        startActivity(InfluencerProfileFragment.createIntent(this, InfluencerProfileFragmentArgs(influencer.influencerId)))
    }
}

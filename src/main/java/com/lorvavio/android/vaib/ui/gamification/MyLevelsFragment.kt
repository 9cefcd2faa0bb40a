package com.lorvavio.android.vaib.ui.gamification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.ixdetra.AppTypography
import app.ixdetra.LinearProgressIndicator
import app.ixdetra.OvAppTopBar
import app.ixdetra.TabButton
import app.navigation.FragmentDestination
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

/** My points and levels: the user's level with each influencer, how levels work, and the leaderboard. */
class MyLevelsFragment : BaseComposeFragment() {
    companion object : FragmentDestination<NoNavArgs>(MyLevelsFragment::class, R.id.nav_my_levels, { NoNavArgs.emptyBundle() })

    private val viewModel: MyLevelsViewModel by viewModel()

    override fun eventPageKind() = EventPageKind.MyLevels

    @Composable
    override fun FragmentContent() {
        val relationships by viewModel.relationships.collectAsState()
        val levels by viewModel.levels.collectAsState()
        val explanation by viewModel.explanation.collectAsState()
        val period by viewModel.period.collectAsState()
        val leaderboard by viewModel.leaderboard.collectAsState()
        val ranks = viewModel.ranks.collectAsLazyPagingItems()
        val colors = AppColors.Local.current
        LazyColumn(Modifier.fillMaxSize().background(colors.background).testTag("my_levels")) {
            item { OvAppTopBar(R.string.my_levels_title, onBackClick = { close() }) }
            section(R.string.my_relationships)
            items(relationships.size) { RelationshipRow(relationships[it]) }
            section(R.string.leaderboard)
            item {
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    LeaderboardPeriod.options.forEach { option ->
                        TabButton(selected = option == period, textRes = option.titleRes) { viewModel.selectPeriod(option) }
                    }
                }
                Image(
                    painterResource(period.bannerDrawableRes), null,
                    Modifier.fillMaxWidth().height(64.dp).padding(16.dp, 8.dp), contentScale = ContentScale.FillBounds,
                )
                leaderboard?.endTime?.let { RemainingTimeRow(it) }
                leaderboard?.myRank?.let { RankRow(UserRankDto(it), stringResource(R.string.my_rank)) }
            }
            items(ranks.itemCount) { index -> ranks[index]?.let { RankRow(it) } }
            section(R.string.how_it_works)
            explanation?.let { how ->
                items(how.sections.size) { Text(how.sections[it], Modifier.padding(16.dp, 4.dp), style = AppTypography.BodyM5R.textStyle) }
            }
            items(levels.size) { LevelRow(levels[it]) }
        }
    }
}

private fun LazyListScope.section(title: Int) = item {
    Text(stringResource(title), Modifier.padding(16.dp, 20.dp, 16.dp, 8.dp), style = AppTypography.HeadingM3S.textStyle)
}

@Composable
private fun Avatar(src: CoilRequestSrc) = AsyncImage(
    src.toImageRequest(R.drawable.profile_placeholder), null,
    Modifier.size(40.dp).clip(CircleShape), contentScale = ContentScale.Crop,
)

@Composable
private fun RelationshipRow(relationship: InfluencerRelationshipDto) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Avatar(relationship.influencerAvatarSrc)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(relationship.influencerRealName, style = AppTypography.BodyM4M.textStyle)
            Text(
                stringResource(R.string.relationship_level, relationship.levelInfo.displayName, relationship.xpInLevel.int, relationship.levelInfo.levelUpXp.int),
                style = AppTypography.BodyS2.textStyle,
            )
            LinearProgressIndicator({ relationship.levelProgress.takeIf { it.isFinite() } ?: 0f }, Modifier.fillMaxWidth().padding(top = 4.dp))
        }
    }
}

@Composable
private fun RankRow(rank: UserRankDto, label: String? = null) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
        val icon = rank.rankIconRes
        if (icon != null) Image(painterResource(icon), null, Modifier.size(28.dp))
        else Text(rank.rankNumber?.toString() ?: "-", Modifier.width(28.dp), style = AppTypography.BodyM4B.textStyle)
        Spacer(Modifier.width(8.dp))
        Avatar(rank.avatarSrc)
        Spacer(Modifier.width(12.dp))
        Text(label ?: rank.name, Modifier.weight(1f), style = AppTypography.BodyM4M.textStyle)
        Text(rank.xpString, style = AppTypography.BodyM5M.textStyle)
    }
}

/** Counts down to the end of the period, once a second. */
@Composable
private fun RemainingTimeRow(endTimeMs: Long) {
    var remaining by remember(endTimeMs) { mutableStateOf(RemainingTime.fromEndTimeMs(endTimeMs)) }
    LaunchedEffect(endTimeMs) {
        while (remaining != null) {
            delay(1000)
            remaining = RemainingTime.fromEndTimeMs(endTimeMs)
        }
    }
    val parts = (remaining ?: RemainingTime.zero()).toPairs()
    Row(Modifier.padding(16.dp, 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        parts.forEach { (unit, value) -> Text("$value ${stringResource(unit)}", style = AppTypography.BodyM5M.textStyle) }
    }
}

@Composable
private fun LevelRow(level: Relationship.LevelDetails) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 6.dp)) {
        Text("${level.displayName}: ${level.description}", style = AppTypography.BodyM4M.textStyle)
        level.perks.forEach { Text("• ${it.title}", style = AppTypography.BodyS2.textStyle) }
    }
}

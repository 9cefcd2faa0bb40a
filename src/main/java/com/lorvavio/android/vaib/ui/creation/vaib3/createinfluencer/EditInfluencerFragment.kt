/*
 * Builds the Compose screen for editing an existing influencer: a column with a top bar, a nested
 * navigation host (persona summary, completion page, tag picker dialog, attribute editor) and an
 * exit confirmation dialog. EditInfluencerFragment reads the influencer id and origin flag from
 * its arguments, creates an EditInfluencerViewModel for that id, and passes PageContent lambdas
 * that read and write the view model's state. Every page shares one MutableState request. The
 * attribute editor and tag picker write into it, and the summary page submits it through
 * createInfluencer. Closing either finishes the activity directly or first raises the confirmation
 * dialog through the showTopBar flag.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import api.FeatureManager
import app.navigation.FragmentDestination
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import org.koin.android.ext.android.inject
import state.collectAsMutableState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ixdetra.OvAppTopBar
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.obrovan.type_safe_args.annotation.route
import dialogs.CloseConfirmDialog as ExitFlowConfirmationBody
import app.capture.reportError
import navigation.NavHost
import navigation.NavTransitions
import navigation.composable
import navigation.dialog
import navigation.navigateTo
import app.ui.theme.AppTheme

/**
 * Takes its data as lambdas rather than values, so the caller decides what each page collects.
 * createRequest is composable and is invoked inside each destination, so each page reads the same
 * request state.
 */
@Composable
internal fun PageContent(
    isFromProfile: Boolean,
    onClose: () -> Unit,
    createRequest: @Composable () -> MutableState<CreateInfluencerRequest>,
    influencerProvider: () -> Influencer? = { null },
    createInfluencer: () -> suspend () -> Influencer?,
    coilSrc: @Composable () -> CoilRequestSrc,
    influencerUpdate: () -> FeaturesResponse.InfluencerUpdate,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The nested controller is remembered in this column, and its current back stack entry
        // drives the visibility flags below.
        val navController = rememberNavController()
        AnalyticsTracker.trackScreen(navController, "EditInfluencerFragment")
        // Despite its name, this flag does not control the top bar. It is handed to
        // ExitFlowConfirmationBody, and the top bar's close action sets it to true to show the
        // confirmation.
        val showTopBar = remember { mutableStateOf(false) }
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        // Reading currentBackStackEntry inside derivedStateOf makes the flag follow navigation.
        // Before the first entry exists the route is null, so the bar is shown. It is hidden only
        // on EditCharacterDestination.
        val isBackButtonVisible by remember {
            derivedStateOf {
                currentBackStackEntry?.destination?.route != EditCharacterDestination.route
            }
        }
        // Maps the route to whether closing should ask for confirmation. For an unlisted route,
        // reportError is given true as the value for that branch.
        val isCloseButtonVisible by remember {
            derivedStateOf {
                when (val route = currentBackStackEntry?.destination?.route) {
                    null,
                    PersonaSummaryRoute.route,
                    EditCharacterDestination.route,
                    SelectInfluencerTagsDestination.route,
                    EditAttributeDestination.route -> true
                    CompleteDestination.route -> false
                    else -> reportError(
                        NotImplementedError("isCloseConfirmationEnabled: $route is not handled"),
                        true
                    )
                }
            }
        }
        // On CompleteDestination, tapping close calls onClose straight away. On the editing routes
        // it sets showTopBar, so the user must confirm before leaving.
        if (isBackButtonVisible) {
            TopBar(
                onBack = null,
                onClose = if (isCloseButtonVisible) {
                    { showTopBar.value = true }
                } else {
                    onClose
                }
            )
        }
        // Starts on the persona summary, with 300 ms tween transitions between destinations.
        NavHost(
            navController,
            PersonaSummaryRoute,
            transitions = NavTransitions.of(tween(300)),
        ) {
            // The attribute click callback sends Tags to the tag dialog. Every other attribute is
            // resolved to its backend key. For example, a PersonaType with a null index navigates
            // to EditAttributeDestination.Args(backendValue, -1). An attribute with neither kind
            // of key gets an empty string.
            composable(PersonaSummaryRoute) { _, _ ->
                PersonaSummaryPage(
                    coilSrc,
                    createRequest,
                    influencerUpdate,
                    { attr, index ->
                        if (attr is MixedAttr.PluralAttr && attr.pluralAttr == PluralAttr.Tags) {
                            navController.navigateTo(SelectInfluencerTagsDestination.Args)
                        } else {
                            val key = (attr as? MixedAttr.PersonaType)?.personaType?.backendValue
                                ?: (attr as? MixedAttr.PluralAttr)?.pluralAttr?.backendValue
                            navController.navigateTo(
                                EditAttributeDestination.Args(key ?: "", index ?: -1)
                            )
                        }
                    },
                    createInfluencer,
                    { navController.navigateTo(CompleteDestination.CompleteArgs(it)) },
                )
            }
            composable(CompleteDestination) { _, args ->
                val context = LocalContext.current
                CompletePage(
                    onClose,
                    args,
                    coilSrc,
                    { influencer ->
                        val params = UserPostActivity.Params(influencer.influencerId, influencer.genderRaw)
                        // The edit flow closes only if UserPostActivity.start reports that it
                        // started.
                        if (UserPostActivity.start(context, params)) {
                            onClose()
                        }
                    },
                    { influencerId, isOwnInfluencer ->
                        if (!isFromProfile) {
                            context.startActivity(
                                InfluencerProfileFragment.createIntent(
                                    context,
                                    InfluencerProfileFragment.createParams(influencerId, isOwnInfluencer)
                                )
                            )
                        }
                    },
                    // Creation callbacks are not used when editing
                    {
                        {
                            // This page's creation callbacks are wired to reportError, which is
                            // given null and Unit as their results.
                            reportError(
                                IllegalArgumentException("`createInfluencer` shouldn't be used in EditInfluencerFragment"),
                                null
                            )
                        }
                    },
                    {
                        reportError(
                            IllegalArgumentException("`gotoPersonaSummaryPage` shouldn't be used in EditInfluencerFragment"),
                            Unit
                        )
                    },
                )
            }
            // Shown as a dialog over the current page. With these properties, the back press
            // dismisses it but a tap outside does not.
            dialog(
                SelectInfluencerTagsDestination,
                dialogProperties = DialogProperties(true, false, false),
            ) { _, _ ->
                SelectInfluencerTagsPage(createRequest, navController::navigateUp)
            }
            editAttributeDestination { _, args ->
                var request by createRequest()
                EditAttributeScreen(
                    { request },
                    influencerProvider,
                    args.attrKey,
                    args.index,
                    navController::navigateUp,
                    { mixedAttr ->
                        val index = args.index
                        // Only RoleplayScenarios supports removal. An index outside the list
                        // leaves it unchanged. For example, index 2 with two scenarios removes
                        // nothing, but the request is still rebuilt with the copied list.
                        if (mixedAttr is MixedAttr.PluralAttr) {
                            when (mixedAttr.pluralAttr) {
                                PluralAttr.RoleplayScenarios -> {
                                    val list = request.roleplayScenarios.toMutableList()
                                    index.takeIf { it >= 0 && it < list.size }?.let { list.removeAt(it) }
                                    request = request.copy(mixedAttr.pluralAttr, list)
                                }
                                else -> {}
                            }
                        }
                    },
                    { mixedAttr, newValue ->
                        val index = args.index
                        // The save callback replaces the whole request with a copy. Attributes it
                        // does not handle keep the request as it was.
                        request = when (mixedAttr) {
                            is MixedAttr.PersonaType -> request.copy(mixedAttr.personaType, newValue)
                            is MixedAttr.PluralAttr -> when (mixedAttr.pluralAttr) {
                                PluralAttr.RoleplayScenarios -> {
                                    val list = request.roleplayScenarios.toMutableList()
                                    // A negative index appends a new scenario
                                    if (index < 0) {
                                        list.add(newValue)
                                    } else {
                                        // An index at or beyond the list size is ignored, so the
                                        // request is copied with the same scenarios.
                                        index.takeIf { it >= 0 && it < list.size }?.let { list[it] = newValue }
                                    }
                                    request.copy(mixedAttr.pluralAttr, list)
                                }
                                // First messages are replaced rather than edited, so the list
                                // always becomes exactly one entry.
                                PluralAttr.RoleplayFirstMessages -> request.copy(mixedAttr.pluralAttr, listOf(newValue))
                                else -> request
                            }
                        }
                    },
                )
            }
        }
        // Visible while showTopBar is true. Proceeding records the analytics event before closing,
        // so the event is sent even though the activity finishes.
        ExitFlowConfirmationBody(
            showTopBar,
            R.string.exit_influencer_confirm_title,
            R.string.exit_influencer_confirm,
        ) {
            AnalyticsTracker.track(TrackingEvent.EditCharacterCardExitFlowProceedButtonClicked)
            onClose()
        }
    }
}

/**
 * onBack is passed as null from PageContent, so the bar shows only the close action. The icon has
 * no content description.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(onBack: (() -> Unit)?, onClose: () -> Unit) {
    OvAppTopBar(
        R.string.edit_influencer_title,
        onBackClick = onBack,
        actions = {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Edits an influencer the user made: its persona summary, tags and attributes. Continue saves the
 * edit and shows the completion page; closing leaves for where it was opened from.
 */
class EditInfluencerFragment : BaseComposeFragment() {

    /** isFromProfile: opened from the influencer's profile, so completion does not open it again. */
    data class Args(val influencerId: String, val isFromProfile: Boolean = true) : NavArgs

    /**
     * Builds the fragment's argument bundle under the same keys that FragmentContent reads back.
     */
    companion object : FragmentDestination<Args>(
        EditInfluencerFragment::class,
        R.id.nav_edit_influencer,
        { bundleOf(KEY_INFLUENCER_ID to it.influencerId, KEY_IS_FROM_PROFILE to it.isFromProfile) }
    )

    /**
     * Resolved by Koin on first access and used only for the influencerUpdate feature values.
     */
    private val featureManager: FeatureManager by inject()

    @Composable
    override fun FragmentContent() {
        // A missing id becomes an empty string rather than failing.
        val influencerId = requireArguments().getString(KEY_INFLUENCER_ID).orEmpty()
        // The factory runs only when no EditInfluencerViewModel exists yet for this owner, so the
        // id is captured when the view model is first created.
        val vm = viewModel { EditInfluencerViewModel(influencerId) }
        PageContent(
            isFromProfile = requireArguments().getBoolean(KEY_IS_FROM_PROFILE, true),
            onClose = requireActivity()::finish,
            createRequest = { vm.createRequest.collectAsMutableState() },
            influencerProvider = { vm.influencerState.value },
            createInfluencer = { vm::createOrEditInfluencer },
            coilSrc = { CoilImageSources.fromUrl(vm.influencerState.collectAsState().value?.profilePicUrlAbsolute) },
            influencerUpdate = { featureManager.influencerUpdate() ?: FeaturesResponse.InfluencerUpdate() },
        )
    }
}

/**
 * Shared by the companion's bundle builder and FragmentContent, so both sides always agree on the
 * argument names.
 */
private const val KEY_INFLUENCER_ID = "influencerId"
private const val KEY_IS_FROM_PROFILE = "isFromProfile"

/*
 * Runs the influencer-creation flow as a Compose navigation graph with four destinations: a
 * landing page, a steps page, a tag-picker dialog and an attribute editor. The data does not live
 * here. Callers pass lambdas that supply the request state, options and portraits and that receive
 * edits, so this composable mostly routes between pages and writes edits into the shared
 * CreateInfluencerRequest state. A remembered destination value tells the steps page where to
 * begin. A close-confirmation dialog sits outside the graph, so it can appear over any page.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.rememberNavController
import com.obrovan.type_safe_args.annotation.TypeSafeDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr
import com.lorvavio.android.vaib.ui.home.post.WaitAction
import com.lorvavio.android.vaib.ui.home.post.WaitProgressActivity
import com.lorvavio.android.vaib.ui.home.post.WaitResult
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import dialogs.CloseConfirmDialog
import kotlinx.collections.immutable.ImmutableList
import navigation.NavHost
import navigation.composable
import navigation.dialog
import navigation.navigateTo
import app.ui.theme.AppColors

/**
 * Most parameters are providers or callbacks rather than values, so each page reads current state
 * when it composes. Several are themselves composable, so they can remember or observe state at
 * the call site.
 */
@Composable
fun CreateInfluencerScreen(
    onClose: () -> Unit,
    generatePortraitRequest: @Composable () -> GeneratePortraitRequest,
    requestState: @Composable () -> MutableState<CreateInfluencerRequest>,
    influencerUpdate: () -> FeaturesResponse.InfluencerUpdate?,
    influencer: () -> Influencer? = { null },
    portraitTextState: @Composable () -> MutableState<String>,
    portraitText: @Composable () -> String?,
    canGenerate: () -> suspend () -> Boolean,
    attrOptions: @Composable (AttrType) -> ImmutableList<AttrOption>,
    onAttrChanged: (AttrType, String) -> Unit,
    onPortraitGenerated: (GeneratePortraitResponse) -> Unit,
    portraitOptions: @Composable () -> ImmutableList<PortraitOption>,
    onPortraitSelected: (PortraitOption) -> Unit,
    canSubmit: () -> suspend () -> Boolean,
    createInfluencer: () -> suspend () -> Influencer?,
    imageSource: @Composable () -> CoilRequestSrc,
) {
    // Every navigation call in the graph goes through this remembered controller, including
    // navigateUp from the steps page, the tags dialog and the editor.
    val navController = rememberNavController()

    // Screen tracking is given the controller itself, not a single page, under one fixed screen
    // name.
    AnalyticsTracker.trackScreen(navController, "CreateInfluencerNavFragment")

    // StepsNavPage reads this through provideStartDestination. Each path that opens the steps page
    // sets it before navigating: the landing Continue button sets gender selection, and a portrait
    // result sets portrait selection. If navigation came first, the page could read a stale start.
    var args = remember { mutableStateOf<TypeSafeDestination<*>>(SelectGenderDestination) }
    // The activity can return several kinds of result, but only GeneratePortraits has an effect
    // here. Every other kind and a null result leave the screen unchanged.
    val launcher =
        rememberLauncherForActivityResult(WaitProgressActivity.Contract()) { result ->
            when (result) {
                is WaitResult.GeneratePortraits -> {
                    // The response goes to the caller before navigating, so portraitOptions can
                    // already supply the generated portraits when the selection step composes.
                    onPortraitGenerated(result.response)
                    args.value = SelectPortraitDestination
                    navController.navigateTo(StepsNavDestination.Args)
                }

                is WaitResult.Halloween -> {
                    // ignore
                }

                is WaitResult.SwapFace -> {
                    // ignore
                }

                is WaitResult.Yearbook -> {
                    // ignore
                }

                null -> {
                    // ignore
                }
            }
        }

    // Only the steps page sets this to true. CloseConfirmDialog, placed after the NavHost,
    // observes the same state.
    var showConfirmClose = remember { mutableStateOf(false) }

    NavHost(
        navController = navController,
        startDestination = LandingRoute,
        modifier = Modifier.background(AppColors.current.background),
    ) {
        // Continue starts the steps at gender selection. "Feeling lucky" skips those steps and
        // launches the wait activity with a random portrait request. Its result comes back through
        // the launcher above and lands on portrait selection.
        composable(LandingRoute) { _, _ ->
            LandingPage(
                onClose,
                {
                    AnalyticsTracker.track(TrackingEvent.CreateInfluencerLandingContinueButtonClicked)
                    args.value = SelectGenderDestination
                    navController.navigateTo(StepsNavDestination.Args)
                },
                {
                    AnalyticsTracker.track(TrackingEvent.CreateInfluencerLandingFeelingLuckyButtonClicked)
                    launcher.launch(
                        WaitProgressActivity.Params(
                            WaitAction.GeneratePortraits(GeneratePortraitRequest.random),
                            R.drawable.nav_magic_wand_colorful,
                            R.drawable.bg_celebration
                        )
                    )
                },
            )
        }

        // provideInfluencerUpdate never passes null to the page: when the caller returns null, a
        // default InfluencerUpdate is built in its place.
        composable(StepsNavDestination) { _, _ ->
            StepsNavPage(
                onCloseWithConfirmation = {
                    showConfirmClose.value = true
                },
                onClose,
                onBack = {
                    navController.navigateUp()
                },
                provideStartDestination = { args.value },
                providePortraitRequest = generatePortraitRequest,
                provideCreateInfluencerRequestState = requestState,
                provideInfluencerUpdate = { influencerUpdate() ?: FeaturesResponse.InfluencerUpdate() },
                provideMutableInfluencerName = portraitTextState,
                provideInfluencerNameError = portraitText,
                checkInfluencerName = canGenerate,
                provideOptions = attrOptions,
                selectOption = onAttrChanged,
                setPortraits = onPortraitGenerated,
                providePortraits = portraitOptions,
                selectPortrait = onPortraitSelected,
                generateAllPersonas = canSubmit,
                createInfluencer = createInfluencer,
                provideSelectedPortraitSrc = imageSource,
                navToEditAttrPage = { type, index ->
                    if (type is MixedAttr.PluralAttr && type.raw == PluralAttr.Tags) {
                        // The Tags attribute has its own dialog destination instead of the generic
                        // editor.
                        navController.navigateTo(SelectInfluencerTagsDestination.Args)
                    } else {
                        // The editor route carries a string key. That key is the backend value of
                        // a persona type or plural attribute, or an empty string for any other
                        // attribute. A null index becomes -1, which onEdit treats as "append". For
                        // example, adding a new roleplay scenario passes null, the route gets -1,
                        // and the value is added to the end of the list.
                        val typeKey = (type as? MixedAttr.PersonaType)?.raw?.backendValue
                            ?: (type as? MixedAttr.PluralAttr)?.raw?.backendValue
                            ?: ""
                        navController.navigateTo(EditAttributeDestination.Args(typeKey, index ?: -1))
                    }
                },
            )
        }

        // The tag picker receives the request state directly, so its edits go straight into the
        // shared request. Dismissing it pops back to the steps page.
        dialog(
            SelectInfluencerTagsDestination,
            dialogProperties = DialogProperties(true, false, false),
        ) { _, _ ->
            SelectInfluencerTagsPage(
                requestState,
                onDismissRequest = {
                    navController.navigateUp()
                }
            )
        }

        editAttributeDestination { _, args ->
            val requestState = requestState()
            // The editor gets a lambda instead of a snapshot, so it reads the latest request value
            // each time it calls it. The lambda is rebuilt only when the state object changes.
            val request = remember(requestState) {
                { requestState.value }
            }
            val type = args.attrKey
            val listIndex = args.index
            // Keyed on args as well as the state, so the captured listIndex always matches the
            // current route. Only roleplay scenarios can be deleted. For example, index 1 on ["a",
            // "b", "c"] leaves ["a", "c"]. An out-of-range index leaves the list unchanged, but
            // the state is still reassigned.
            val onDelete = remember(args, requestState) {
                { editType: MixedAttr ->
                    if (editType is MixedAttr.PluralAttr) {
                        when (editType.raw) {
                            PluralAttr.RoleplayScenarios -> {
                                val list = requestState.value.roleplayScenarios.toMutableList()
                                if (listIndex in list.indices) {
                                    list.removeAt(listIndex)
                                }
                                requestState.value = requestState.value.copy(editType.raw, list)
                            }

                            else -> {
                                // Other attrs do not support delete
                            }
                        }
                    }
                }
            }
            // Persona types store a single value. Roleplay scenarios append when the index is
            // negative and replace the item when the index is in range; with ["a"] and value "b",
            // -1 gives ["a", "b"] and 5 changes nothing. First messages become a one-item list.
            // Other plural attributes keep the request as it is.
            val onEdit = remember(args, requestState) {
                { editType: MixedAttr, value: String ->
                    requestState.value = when (editType) {
                        is MixedAttr.PersonaType -> {
                            requestState.value.copy(editType.raw, value)
                        }

                        is MixedAttr.PluralAttr -> when (editType.raw) {
                            PluralAttr.RoleplayScenarios -> {
                                val list = requestState.value.roleplayScenarios.toMutableList()
                                if (listIndex < 0) {
                                    list.add(value)
                                } else if (listIndex in list.indices) {
                                    list[listIndex] = value
                                }
                                requestState.value.copy(editType.raw, list)
                            }

                            PluralAttr.RoleplayFirstMessages -> {
                                val list = listOf(value)
                                requestState.value.copy(editType.raw, list)
                            }

                            else -> requestState.value
                        }
                    }
                }
            }
            EditAttributeScreen(
                request = request,
                influencer = influencer,
                type = type,
                index = listIndex,
                onBack = {
                    navController.navigateUp()
                },
                onDelete = onDelete,
                onEdit = onEdit,
            )
        }
    }

    // The trailing lambda runs only when the user confirms. It tracks the exit event and then
    // calls the same onClose that the landing and steps pages use.
    CloseConfirmDialog(
        state = showConfirmClose,
        title = R.string.confirm_close_title,
        message = R.string.confirm_close_message,
    ) {
        AnalyticsTracker.track(TrackingEvent.EditCharacterCardExitFlowProceedButtonClicked)
        onClose()
    }
}

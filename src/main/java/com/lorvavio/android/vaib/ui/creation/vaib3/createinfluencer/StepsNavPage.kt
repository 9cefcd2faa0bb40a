/*
 * Runs a multi-step creation flow inside its own navigation graph, with a top bar, a bar of step
 * dots and a NavHost stacked in one column. The current back-stack route is read through three
 * derived states that decide the highlighted step, whether a back arrow shows, and whether closing
 * needs confirmation. All data and actions come from the caller as provider and callback lambdas,
 * so this page itself keeps only navigation state. Portrait generation runs in a separate
 * activity. Its result is stored with setPortraits and then leads to the portrait selection page.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.StringRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.obrovan.type_safe_args.annotation.TypeSafeDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.ui.home.post.WaitProgressActivity
import com.lorvavio.android.vaib.ui.home.post.WaitResult
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import common.DividerLine
import navigation.NavHost
import navigation.NavTransitions
import navigation.composable
import navigation.navigateTo
import app.ixdetra.AppTypography
import app.ixdetra.OvAppTopBar
import kotlin.NotImplementedError
import com.obrovan.type_safe_args.annotation.fromBackStackEntry
import com.obrovan.type_safe_args.annotation.route
import app.capture.orDefault
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

// One page per attribute, in the order the visual creation flow walks through them.
private val attrOptionSteps: PersistentList<AttrOptionPageConfig> = persistentListOf(
    AttrOptionPageConfig(
        type = AttrType.Age,
        titleResId = R.string.select_age_title,
        currentDestination = SelectAgeDestination,
        nextDestination = SelectEthnicityDestination.SelectEthnicityArgs
    ),
    AttrOptionPageConfig(
        type = AttrType.Ethnicity,
        titleResId = R.string.select_ethnicity_title,
        currentDestination = SelectEthnicityDestination,
        nextDestination = SelectHairColorRoute.Args
    ),
    AttrOptionPageConfig(
        type = AttrType.HairColor,
        titleResId = R.string.select_hair_color_title,
        currentDestination = SelectHairColorRoute,
        nextDestination = SelectFaceShapeDestination.Args
    ),
    AttrOptionPageConfig(
        type = AttrType.FaceShape,
        titleResId = R.string.select_face_shape_title,
        currentDestination = SelectFaceShapeDestination,
        nextDestination = SelectEyeColorDestination.SelectEyeColorArgs
    ),
    AttrOptionPageConfig(
        type = AttrType.EyeColor,
        titleResId = R.string.select_eye_color_title,
        currentDestination = SelectEyeColorDestination,
        nextDestination = SelectBodyTypeDestination.SelectBodyTypeArgs
    ),
    AttrOptionPageConfig(
        type = AttrType.BodyType,
        titleResId = R.string.select_body_type_title,
        currentDestination = SelectBodyTypeDestination,
        nextDestination = SelectSkinTypeDestination.Args,
    ),
    AttrOptionPageConfig(
        type = AttrType.SkinType,
        titleResId = R.string.select_skin_type_title,
        subtitleResId = R.string.select_skin_type_subtitle,
        currentDestination = SelectSkinTypeDestination,
        nextDestination = null,
    ),
)

/**
 * Route strings of every attribute page, so that each derived state below can match all of them
 * with one `in` check; a new attribute page only needs an entry in attrOptionSteps to be covered
 * here.
 */
private val stepNames = attrOptionSteps.map { it.currentDestination.route }

/**
 * Builds the whole flow from caller-supplied lambdas and creates no data of its own. `steps` sets
 * which dots StepsBar draws and defaults to every enum entry in declaration order; StepsBar
 * compares each entry's ordinal to its list position, so that order must be kept.
 */
@Composable
fun StepsNavPage(
    onCloseWithConfirmation: () -> Unit,
    onCloseDirectly: () -> Unit,
    onBack: () -> Unit,
    steps: ImmutableList<CreateInfluencerStep> = CreateInfluencerStep.entries.toImmutableList(),
    provideStartDestination: () -> TypeSafeDestination<*>,
    providePortraitRequest: @Composable () -> GeneratePortraitRequest,
    provideCreateInfluencerRequestState: @Composable () -> MutableState<CreateInfluencerRequest>,
    provideInfluencerUpdate: () -> FeaturesResponse.InfluencerUpdate,
    provideMutableInfluencerName: @Composable () -> MutableState<String>,
    provideInfluencerNameError: @Composable () -> String?,
    checkInfluencerName: () -> (suspend () -> Boolean),
    provideOptions: @Composable (AttrType) -> ImmutableList<AttrOption>,
    selectOption: (AttrType, String) -> Unit,
    setPortraits: (GeneratePortraitResponse) -> Unit,
    providePortraits: @Composable () -> ImmutableList<PortraitOption>,
    selectPortrait: (PortraitOption) -> Unit,
    generateAllPersonas: () -> (suspend () -> Boolean),
    createInfluencer: () -> (suspend () -> Influencer?),
    provideSelectedPortraitSrc: @Composable () -> CoilRequestSrc,
    navToEditAttrPage: (MixedAttr, Int?) -> Unit,
) {
    // The controller is remembered inside this composable, so its back stack lasts only while
    // StepsNavPage stays in the composition.
    val navController = rememberNavController()

    // Tracking is tied to this inner controller under one fixed screen name, so every page of the
    // flow reports as "StepsNavPage".
    AnalyticsTracker.trackScreen(navController = navController, screenName = "StepsNavPage")

    val modifier = Modifier.fillMaxSize()

    Column(modifier = modifier) {
        val navBackStackEntry: State<NavBackStackEntry?> = navController.currentBackStackEntryAsState()

        // remember plus derivedStateOf recomputes only when the back-stack entry changes. The pair
        // holds the step to highlight and an optional string resource that overrides the top bar
        // title.
        val currentStepState: State<Pair<CreateInfluencerStep, Int?>> = remember {
            derivedStateOf {
                val entry = navBackStackEntry.value
                val dest = entry?.destination
                val route = dest?.route

                when {
                    // The route is null before the NavHost has set its graph, so the flow is
                    // treated as still at the first step.
                    route == null -> CreateInfluencerStep.CreateVisual to null
                    route == GenderDestination.route -> CreateInfluencerStep.CreateVisual to null
                    route == EditNameDestination.route -> CreateInfluencerStep.CreateVisual to null
                    route in stepNames -> CreateInfluencerStep.CreateVisual to null
                    route == SelectPortraitDestination.route -> CreateInfluencerStep.SelectPortrait to null
                    route == PersonaSummaryRoute.route -> CreateInfluencerStep.CreatePersona to null
                    // A Complete page without an influencer counts as failed creation: the bar
                    // falls back to SelectPortrait and the title shows error_unknown instead of a
                    // step name.
                    route == CompleteDestination.route -> {
                        if (CompleteDestination.fromBackStackEntry(entry).influencer == null) {
                            CreateInfluencerStep.SelectPortrait to R.string.error_unknown
                        } else {
                            CreateInfluencerStep.Complete to null
                        }
                    }

                    else -> orDefault(NotImplementedError("$route is unhandled"), CreateInfluencerStep.CreateVisual to null)
                }
            }
        }

        // Reading .value during composition makes this Column recompose whenever the derived pair
        // changes.
        val (currentStep, stepResId) = currentStepState.value

        // Of all the handled routes, only the Complete page hides the back arrow; unknown routes
        // fall back to showing it.
        val shouldShowBackState = remember {
            derivedStateOf {
                val entry = navBackStackEntry.value
                val dest = entry?.destination
                val route = dest?.route

                when {
                    route == null -> true
                    route == GenderDestination.route -> true
                    route == EditNameDestination.route -> true
                    route in stepNames -> true
                    route == SelectPortraitDestination.route -> true
                    route == PersonaSummaryRoute.route -> true
                    route == CompleteDestination.route -> false
                    else -> orDefault(NotImplementedError("$route is unhandled"), true)
                }
            }
        }

        // A local function so the TopBar call reads as a condition; it still just reads the state
        // during composition.
        fun shouldShowBack() = shouldShowBackState.value

        // Closing asks for confirmation everywhere except on a Complete page that carries an
        // influencer. A Complete page with a null influencer still confirms, in line with the
        // error title above.
        val shouldConfirmCloseState = remember {
            derivedStateOf {
                val entry = navBackStackEntry.value
                val dest = entry?.destination
                val route = dest?.route

                when {
                    route == null -> true
                    route == GenderDestination.route -> true
                    route == EditNameDestination.route -> true
                    route in stepNames -> true
                    route == SelectPortraitDestination.route -> true
                    route == PersonaSummaryRoute.route -> true
                    route == CompleteDestination.route -> CompleteDestination.fromBackStackEntry(entry).influencer == null
                    else -> orDefault(NotImplementedError("$route is unhandled"), true)
                }
            }
        }

        fun shouldConfirmClose() = shouldConfirmCloseState.value

        // When the arrow is pressed, navigateUp pops one page. On the start destination there is
        // nothing to pop, so it returns false and onBack lets the caller leave the flow. Passing
        // null instead of a lambda is how the arrow is turned off on Complete.
        TopBar(
            onNavigationClick = run { if (shouldShowBack()) ({ with(navController) { if (!navigateUp()) onBack() } }) else null },
            onCloseClick = run { if (shouldConfirmClose()) onCloseWithConfirmation else onCloseDirectly },
            // A step without a name (0) shows its title instead, as 0 is no resource.
            titleRes = stepResId ?: currentStep.stepNameResId.takeIf { it != 0 } ?: currentStep.titleResId,
        )

        // Fixed gap between the top bar and the step dots.
        Spacer(modifier = Modifier.height(24.dp))

        // The dots are redrawn with the step derived from the current route, so they follow both
        // forward and back navigation.
        StepsBar(steps, currentStep)

        // One launcher serves both the attribute pages and the portrait selection page. It is
        // registered here, above the NavHost, so a result is handled the same way whichever page
        // started the activity.
        val portraitLauncher =
            rememberLauncherForActivityResult(contract = WaitProgressActivity.Contract()) { result ->
                when (result) {
                    is WaitResult.GeneratePortraits -> {
                        // Portraits are stored before navigating so the selection page's
                        // providePortraits already has the new response when it composes.
                        setPortraits(result.response)

                        with(navController) {
                            val curDestination = currentDestination
                            // With no current destination there is nowhere to navigate from, so
                            // the block returns without moving.
                            val currentRoute = curDestination?.route ?: return@with
                            val isNotPortraitGeneratePage =
                                currentRoute != SelectPortraitDestination.route
                            // When the result arrives while already on SelectPortrait (a
                            // regeneration), the page stays put and only shows the new portraits;
                            // otherwise a second copy would be pushed onto the back stack.
                            if (isNotPortraitGeneratePage) {
                                navigateTo(SelectPortraitDestination.Args)
                            }
                        }
                    }

                    is WaitResult.Halloween -> {}
                    is WaitResult.SwapFace -> {}
                    is WaitResult.Yearbook -> {}
                    // A null result, as when the activity ends without one, changes nothing.
                    null -> {}
                }
            }

        // The caller picks the start page, so the flow can begin mid-way. All page changes slide
        // with a 300 ms tween.
        NavHost(
            navController = navController,
            startDestination = provideStartDestination(),
            transitions = NavTransitions.of(tween(durationMillis = 300)),
        ) {
            // Gender page; the chosen gender is passed on through the shared selectOption
            // callback.
            composable(GenderDestination) { entry, args ->
                with(GenderStepContent(
                    onGenderSelected = selectOption,
                    navController = navController,
                )) { Content(entry, args) }
            }

            // Name page: it reads and edits the name through the caller's mutable state, and runs
            // the suspend check returned by checkInfluencerName before handing the name to
            // selectOption.
            composable(EditNameDestination) { entry, args ->
                with(NameStepContent(
                    requestProvider = providePortraitRequest,
                    stateProvider = provideMutableInfluencerName,
                    textProvider = provideInfluencerNameError,
                    submitCheckProvider = checkInfluencerName,
                    onNameSubmitted = selectOption,
                    navController = navController,
                )) { Content(entry, args) }
            }

            // Registers one page per attribute config. Each page gets its own config, so its
            // title, its attribute type and its next destination (null on the last one) come from
            // attrOptionSteps.
            attrOptionSteps.forEach { config ->
                composable(config.currentDestination) { entry, args ->
                    with(PortraitStepContent(
                        requestProvider = providePortraitRequest,
                        config = config,
                        options = provideOptions,
                        onAttrSelected = selectOption,
                        navController = navController,
                        launcher = portraitLauncher,
                    )) { Content(entry, args) }
                }
            }

            // Portrait selection page. It can relaunch generation through the shared launcher, and
            // it uses generateAllPersonas for pageReady.
            composable(SelectPortraitDestination) { entry, args ->
                with(PortraitCompleteStepContent(
                    requestProvider = providePortraitRequest,
                    optionsProvider = providePortraits,
                    onSelected = selectPortrait,
                    pageReady = generateAllPersonas,
                    navController = navController,
                    launcher = portraitLauncher,
                )) { Content(entry, args) }
            }

            // Persona summary: edits go through the request state and navToEditAttrPage, and
            // createInfluencer is passed as its loader.
            composable(PersonaSummaryRoute) { entry, args ->
                with(InfluencerSelectContent(
                    requestSrcProvider = provideSelectedPortraitSrc,
                    requestStateProvider = provideCreateInfluencerRequestState,
                    influencerUpdateProvider = provideInfluencerUpdate,
                    onMixedAttr = navToEditAttrPage,
                    influencerLoader = createInfluencer,
                    navController = navController,
                )) { Content(entry, args) }
            }

            // The final page's back action closes the flow directly, with no confirmation. Content
            // takes the composable scope explicitly, so `this` is passed in instead of using a
            // `with` block.
            composable(CompleteDestination) { entry, args ->
                CompleteScreenContent(
                    onBack = onCloseDirectly,
                    coilRequest = provideSelectedPortraitSrc,
                    getInfluencer = createInfluencer,
                    navController = navController,
                ).Content(this, entry, args)
            }
        }
    }
}

/**
 * Thin wrapper over OvAppTopBar with a transparent container. onNavigationClick is passed through
 * unchanged as onBackClick, including the null that StepsNavPage sends for the Complete page.
 */
@Composable
private fun TopBar(
    onNavigationClick: (() -> Unit)?,
    onCloseClick: () -> Unit,
    @StringRes titleRes: Int,
) {
    OvAppTopBar(
        title = titleRes,
        onBackClick = onNavigationClick,
        actions = {
            IconButton(onClick = onCloseClick) {
                // The close icon has no content description of its own.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Lays the step dots out in a horizontal chain. Dots up to and including the current step are
 * filled, labelled dots get their name below, and a line joins each dot to the one before it.
 */
@Composable
private fun StepsBar(
    steps: ImmutableList<CreateInfluencerStep>,
    currentStep: CreateInfluencerStep,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // One reference per step, created in list order, so refs[index] always belongs to
        // steps[index].
        val refs = steps.map { createRef() }

        // SpreadInside puts the first and last dots at the parent edges and spaces the rest evenly
        // between them. The chain is also linked to the parent's start and end.
        createHorizontalChain(
            *refs.toTypedArray(), chainStyle = ChainStyle.SpreadInside
        ).also {
            constrain(
                ref = it, constrainBlock = {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }

        steps.forEachIndexed { index, step ->
            val ref = refs[index]
            // A stepNameResId of 0 means the step has no label. Such a step gets a smaller unlabelled
            // dot.
            val isText = step.stepNameResId != 0
            // Compares the enum ordinal with the list position. For example, with the current
            // ordinal at 1, the dots at positions 0 and 1 are filled and the rest stay outlined.
            val isSelected = currentStep.ordinal >= index
            val color = colorResource(
                when {
                    isSelected -> R.color.color_I0
                    else -> R.color.color_I5
                }
            )

            val icon = when {
                isSelected -> Icons.Filled.Circle
                else -> Icons.Outlined.Circle
            }
            Icon(
                imageVector = icon, contentDescription = null, modifier = Modifier
                    .size(if (isText) 8.dp else 5.dp)
                    .constrainAs(ref) {
                        // Labelled dots (8 dp) sit at the top. Unlabelled dots (5 dp) are centred
                        // on the first dot's vertical middle, so all dots share one centre line
                        // while labels hang below.
                        if (isText) {
                            top.linkTo(parent.top)
                        } else {
                            centerVerticallyTo(refs.first())
                        }
                    }, tint = color
            )

            if (isText) {
                // Each label gets a fresh reference and sits 2 dp under its own dot, centred on it
                // horizontally.
                val text = stringResource(step.stepNameResId)
                val textStyle = AppTypography.BodyM5M.textStyle
                Text(text = text, modifier = Modifier.constrainAs(
                    ref = createRef(), constrainBlock = {
                        top.linkTo(ref.bottom, margin = 2.dp)
                        centerHorizontallyTo(ref)
                    }), color = color, style = textStyle
                )
            }

            val isFirst = index == 0

            if (!isFirst) {
                // A 1 dp line from the previous dot's end to this dot's start, centred on this
                // dot. No line is drawn before the first dot, so n steps give n−1 lines.
                DividerLine(
                    colorResource(R.color.color_I3),
                    false,
                    Modifier
                        .height(1.dp)
                        .constrainAs(createRef()) {
                            start.linkTo(refs[index - 1].end)
                            end.linkTo(ref.start)
                            centerVerticallyTo(ref)
                        },
                )
            }
        }
    }
}

/*
 * Hosts the influencer-creation Compose screen in a fragment and registers it as a navigation
 * destination that takes no arguments. FragmentContent gets a view model and passes
 * CreateInfluencerScreen lambdas that read its flows as Compose state, plus method references for
 * user actions. The update flag comes from the injected FeatureManager. A launched effect then
 * warms Coil's image loader with every attribute option image.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import api.FeatureManager
import coil.Coil
import coil.request.ImageRequest
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import kotlinx.collections.immutable.persistentListOf
import app.navigation.FragmentDestination
import org.koin.android.ext.android.inject
import state.collectAsMutableState

class CreateInfluencerNavFragment : BaseComposeFragment() {

    /**
     * Binds this class to its navigation id and supplies an empty bundle as its arguments.
     */
    companion object : FragmentDestination<NoNavArgs>(
        CreateInfluencerNavFragment::class,
        R.id.nav_main_vaib_create_influencer,
        { NoNavArgs.emptyBundle() }
    )

    private val featureManager: FeatureManager by inject()

    @Composable
    override fun FragmentContent() {
        val vm = viewModel<CreateInfluencerViewModel>()
        CreateInfluencerScreen(
            onClose = requireActivity()::finish,
            generatePortraitRequest = { vm.getPortraitRequest().collectAsState().value },
            requestState = { vm.createRequest.collectAsMutableState() },
            influencerUpdate = { featureManager.influencerUpdate() },
            influencer = { vm.getCreatedInfluencer().value },
            portraitTextState = { vm.name.collectAsMutableState() },
            portraitText = { vm.getCurrentNameError().collectAsState().value },
            canGenerate = { vm::checkName },
            attrOptions = { attr -> vm.getVisualAttrOptions(attr).collectAsState(persistentListOf()).value },
            onAttrChanged = vm::updateVisualAttr,
            onPortraitGenerated = vm::setPortraitResponse,
            portraitOptions = { vm.getPortraitSources().collectAsState(persistentListOf()).value },
            onPortraitSelected = vm::setSelectedFileName,
            canSubmit = { vm::generateAllPersonas },
            createInfluencer = { vm::createOrEditInfluencer },
            imageSource = { vm.getSelectedPortraitSrc().collectAsState(CoilRequestSrc.EMPTY).value },
        )
        val ctx = LocalContext.current
        // Preloads the images of the attribute options.
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once per composition entry, and the collect keeps going
            // until the effect leaves composition.
            val imgLoader = Coil.imageLoader(ctx)
            vm.getImageAttrOptions().collect {
                it.forEach {
                    // Each emission enqueues requests without awaiting them, so later displays of
                    // the same data can be served from the loader's caches.
                    imgLoader.enqueue(
                        ImageRequest.Builder(ctx).data(it.image.data).build()
                    )
                }
            }
        }
    }
}

/*
 * Holds the state of the influencer creation flow as flows: a typed name checked against
 * moderation results, visual attribute options loaded per gender, generated portraits with one
 * chosen by file name, and the influencer loaded after creation. Changes to the portrait request
 * drive a gender lookup that fills visualAttrs, which feeds both the per-type option flows and the
 * image option list. Picking a portrait copies it into the inherited createRequest, which
 * requestCreateOrEdit sends. A successful send stores the new id, and createdInfluencer then
 * follows the repository's flow for that id. generateAllPersonas needs a selected portrait to do
 * anything.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.http.model.EditInfluencerResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.ModerationTextRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePersona
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.InfluencerVisualAttrs
import com.lorvavio.android.vaib.http.onFailure
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.haroldadmin.cnradapter.NetworkResponse
import app.extension.toastError
import app.extension.orDefault
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.lorvavio.android.vaib.http.response.bodyOrNull
import com.lorvavio.android.vaib.http.response.isSuccess

/**
 * Shared state of the influencer creation screens: name moderation, visual attributes,
 * generated portraits and the created influencer.
 */
class CreateInfluencerViewModel : InfluencerFactoryViewModel(CreateInfluencerRequest.default) {

    val name = MutableStateFlow("")

    /**
     * The combined flow is built and started only on the first getCurrentNameError call. Lookup is
     * keyed by a ModerationTextRequest of the current text, so only a result for exactly that name
     * applies. The value is null when there is no result or the name was accepted.
     */
    private val currentNameError = lazy {
        combine(moderationFlow, name) { moderationState, currentName ->
            // Only a rejected name yields the moderation message as error.
            moderationState[ModerationTextRequest(currentName)]
                ?.takeIf { !it.result }
                ?.message
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    private val visualAttrs = MutableStateFlow<InfluencerVisualAttrs?>(null)

    /**
     * Holds only types whose isConfiguredByResponse is set; getVisualAttrOptions returns emptyFlow
     * for any other type.
     */
    private val visualAttrMap: Map<AttrType, Flow<ImmutableList<AttrOption>>>

    private val imageAttrOptions: StateFlow<List<AttrOption.Image>>

    private val portraitRequest = MutableStateFlow(GeneratePortraitRequest.empty)

    private val portraitResponse = MutableStateFlow(GeneratePortraitResponse.empty)

    private val portraitSources: Flow<ImmutableList<PortraitOption>>

    private val selectedFileName = MutableStateFlow<String?>(null)

    private val selectedPortrait: StateFlow<GeneratePortraitResponse.Image?>

    private val selectedPortraitSrc: Flow<CoilRequestSrc>

    private val createdInfluencerId = MutableStateFlow<String?>(null)

    private val createdInfluencer: StateFlow<Influencer?>

    init {
        // Each per-type flow emits an empty list while visualAttrs is still null, so the screen
        // never waits on the gender fetch.
        visualAttrMap = AttrType.entries
            .filter { it.isConfiguredByResponse }
            .associateWith { attrType ->
                visualAttrs.map { attrs ->
                    attrs?.let { AttrOption.create(it, attrType) }?.toImmutableList()
                        ?: persistentListOf()
                }
            }

        // filterNotNull holds back emissions until attributes arrive, so readers see the initial
        // emptyList until then. Only Image options from all configured types are kept, flattened
        // into one list.
        imageAttrOptions = visualAttrs
            .filterNotNull()
            .map { attrs ->
                AttrType.entries
                    .filter { it.isConfiguredByResponse }
                    .map { AttrOption.create(attrs, it) }
                    .flatten()
                    .filterIsInstance<AttrOption.Image>()
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

        // When the response has no displayRatio, each option uses a ratio of 1.0f. Null images
        // give an empty list.
        portraitSources = portraitResponse.map { response ->
            response.images?.map { image ->
                PortraitOption(image, response.displayRatio?.ratio ?: 1.0f)
            }?.toImmutableList() ?: persistentListOf()
        }

        // Selection is matched by file name, so a new response without that file name turns the
        // selection back to null. Eager sharing keeps .value current for generateAllPersonas.
        selectedPortrait = combine(
            portraitResponse,
            selectedFileName,
        ) { response, fileName ->
            response.images?.find { it.fileName == fileName }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        selectedPortraitSrc = combine(
            portraitSources,
            selectedFileName,
        ) { sources, fileName ->
            sources.find { it.fileName == fileName }?.image ?: CoilRequestSrc.EMPTY
        }

        // Stays null until the first id is set. flatMapLatest drops the previous influencer's flow
        // whenever a new id arrives, and skipCache forces a fresh load.
        createdInfluencer = createdInfluencerId
            .filterNotNull()
            .flatMapLatest { influencerId ->
                influencerRepository.getInfluencerFlow(influencerId, skipCache = true)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        this.syncVisualAttrs()

        // Only non-null selections are copied into createRequest. Clearing the selection leaves
        // the last copied image in the request.
        selectedPortrait
            .filterNotNull()
            .onEach { image ->
                createRequest.update { it.copy(image) }
            }
            .launchIn(viewModelScope)
    }

    private fun syncVisualAttrs() {
        // The StateFlow emits on every distinct request, so changing any attribute refetches
        // portraits for the gender. Requests without a gender are skipped. A failure shows a toast
        // and keeps the previous visualAttrs.
        getPortraitRequest()
            .mapNotNull { it.genderEnum }
            .onEach { gender: Gender ->
                val response = influencerRepository.getGenderPortraits(gender)
                if (response is NetworkResponse.Success) {
                    visualAttrs.value = response.body
                }
                response.onFailure { error -> error.toastError() }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The response is returned unchanged so the caller handles errors. Only a success sets the id
     * that drives createdInfluencer.
     */
    override suspend fun requestCreateOrEdit(): NetworkResponse<EditInfluencerResponse, ErrorEntity> {
        val result = influencerRepository.createOrEditInfluencer(createRequest.value)
        if (result is NetworkResponse.Success) {
            createdInfluencerId.value = result.body.influencerId
        }
        return result
    }

    /**
     * Nationality goes to three places: the portrait request, the metadata of every portrait
     * already shown, and the base state. Keeping the metadata in step matters because
     * generateAllPersonas sends the selected portrait's metadata. Images with null metadata keep
     * null.
     */
    override fun setNationality(newValue: String) {
        portraitRequest.update {
            it.copy(AttrType.Nationality, newValue)
        }
        portraitResponse.update { oldValue ->
            oldValue.copy(images = oldValue.images?.map { image ->
                val newMetadata = image.metadata?.copy(nationality = newValue)
                return@map image.copy(metadata = newMetadata)
            })
        }
        super.setNationality(newValue)
    }

    /**
     * Both a failed call and a missing body count as rejection and return false.
     */
    suspend fun checkName(): Boolean {
        val result = influencerRepository
            .moderateText(content = name.value)
            .bodyOrNull()
        return result?.result ?: false
    }

    /**
     * Resets nationality to the default before building the request. Returns false without any
     * network call when no portrait is selected.
     */
    suspend fun generateAllPersonas(): Boolean {
        setNationality(stringResourceHolder.nationalityDefault)
        val selectedImageMetadata = selectedPortrait.value?.metadata ?: return false
        val response =
            influencerRepository.getAllPersonas(GeneratePersona.AllRequest(selectedImageMetadata))
        if (response is NetworkResponse.Success) {
            createRequest.update {
                it.copy(response.body)
            }
        }
        return response.isSuccess
    }

    fun getVisualAttrOptions(attrType: AttrType): Flow<ImmutableList<AttrOption>> {
        return visualAttrMap[attrType].orDefault(emptyFlow())
    }

    fun getPortraitSources(): Flow<ImmutableList<PortraitOption>> = portraitSources

    fun getSelectedPortraitSrc(): Flow<CoilRequestSrc> = selectedPortraitSrc

    fun getCreatedInfluencer(): StateFlow<Influencer?> = createdInfluencer

    fun getImageAttrOptions(): StateFlow<List<AttrOption.Image>> = imageAttrOptions

    fun getCurrentNameError(): StateFlow<String?> = currentNameError.value

    fun getPortraitRequest(): StateFlow<GeneratePortraitRequest> = portraitRequest

    fun setSelectedFileName(portrait: PortraitOption) {
        selectedFileName.value = portrait.fileName
    }

    fun setPortraitResponse(response: GeneratePortraitResponse) {
        portraitResponse.value = response
    }

    /**
     * Nationality goes through setNationality so portrait metadata and base state change too.
     * Other types update only portraitRequest, which in turn starts a new gender fetch in
     * syncVisualAttrs.
     */
    fun updateVisualAttr(attrType: AttrType, newValue: String) {
        when (attrType) {
            AttrType.Nationality -> setNationality(newValue)
            else -> portraitRequest.update { oldValue ->
                oldValue.copy(attrType, newValue)
            }
        }
    }

}

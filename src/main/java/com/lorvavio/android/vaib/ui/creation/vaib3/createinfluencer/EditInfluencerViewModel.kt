/*
 * Drives editing of an existing influencer by reusing the factory view model's create-request form
 * state. An eagerly shared state follows the repository's influencer flow for this id, and each
 * non-null value it emits replaces createRequest. A forced load then fills the form from the
 * server. On submit, the current createRequest is wrapped with the id and sent as an edit, not a
 * create.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.http.model.EditInfluencerResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.EditInfluencerRequest
import com.lorvavio.android.vaib.http.response.ErrorEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.lorvavio.android.vaib.http.response.ApiResult

class EditInfluencerViewModel(
    private val influencerId: String,
) : InfluencerFactoryViewModel(
    initCreateRequest = CreateInfluencerRequest.default,
) {

    /**
     * Holds null until the repository flow emits. Eagerly keeps it collecting for the life of
     * viewModelScope, even when no screen observes it.
     */
    val influencerState = influencerRepository
        .getInfluencerFlow(influencerId, skipCache = true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Every loaded influencer replaces the current request state
        influencerState
            .filterNotNull()
            .onEach {
                // The whole request is rebuilt from the influencer, so form changes are
                // overwritten each time the flow emits.
                createRequest.update { _ -> CreateInfluencerRequest(it, influencerId) }
            }
            .launchIn(viewModelScope)

        // Requests the fetch that feeds influencerState. Without it, the form keeps the default
        // request.
        viewModelScope.launch {
            influencerRepository.loadInfluencer(influencerId, immediate = true)
        }
    }

    private fun createEditRequest() = EditInfluencerRequest(
        influencerId = influencerId,
        createRequest = createRequest.value,
    )

    /**
     * Reads createRequest.value at call time, so it sends whatever the form holds at that moment.
     */
    override suspend fun requestCreateOrEdit(): ApiResult<EditInfluencerResponse, ErrorEntity> {
        return influencerRepository.editInfluencer(createEditRequest())
    }
}

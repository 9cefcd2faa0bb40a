package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.EditInfluencerResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.http.response.handleErrorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update
import com.lorvavio.android.vaib.http.model.ModerationResponse
import com.lorvavio.android.vaib.http.model.ModerationTextRequest
import com.lorvavio.android.vaib.http.response.bodyOrNull
import org.koin.core.component.inject
import app.repository.InfluencerRepository
import app.repository.StringResourceHolder
import com.lorvavio.android.vaib.http.response.extract

/**
 * A base ViewModel for creating or editing an influencer.
 *
 * It holds the [CreateInfluencerRequest] being built from user input and
 * executes the creation or editing process through an abstract
 * [requestCreateOrEdit] method, which must be implemented by subclasses
 * to define the specific action.
 */
abstract class InfluencerFactoryViewModel(
    initCreateRequest: CreateInfluencerRequest
) : BaseViewModel() {

    /**
     * Koin's inject resolves lazily, so these are looked up on first use, not when the ViewModel
     * is built.
     */
    protected val influencerRepository by inject<InfluencerRepository>()
    protected val stringResourceHolder by inject<StringResourceHolder>()

    /**
     * The request containing the details for the influencer being created or edited.
     */
    val createRequest = MutableStateFlow<CreateInfluencerRequest>(initCreateRequest)

    /**
     * A flow that emits moderation requests and responses from the repository.
     */
    val moderationFlow by lazy {
        // Obtained once, on first access, then reused for the life of this ViewModel. Each answer is
        // kept under its request, so the latest answer to a request can be looked up.
        influencerRepository.getModerationFlow()
            .runningFold(mapOf<ModerationTextRequest, ModerationResponse?>()) { answers, (request, result) ->
                answers + (request to result.bodyOrNull())
            }
    }

    /**
     * Creates or edits an influencer based on the current request.
     *
     * @return The created or edited [Influencer], or null if the operation fails.
     */
    suspend fun createOrEditInfluencer(): Influencer? {
        val result = requestCreateOrEdit()
        if (result !is NetworkResponse.Success) {
            // Errors are handled here without returning; the extract step below then decides
            // whether to go on.
            handleErrorResponse(result as NetworkResponse.Error<EditInfluencerResponse, ErrorEntity>)
        }

        // If extraction gives null, the caller gets null and no fetch is made.
        val actualResponse: EditInfluencerResponse =
            extract(result) ?: return null
        val influencerId: String = actualResponse.influencerId
        // The cache is bypassed so the returned influencer reflects the write just made.
        return influencerRepository.fetchInfluencer(
            influencerId = influencerId,
            useCache = false,
            forceRefresh = true
        )
    }

    /**
     * Method to request creation or editing of an influencer. Must be implemented by subclasses.
     *
     * @return The result of the creation or editing request.
     */
    protected abstract suspend fun requestCreateOrEdit(): NetworkResponse<EditInfluencerResponse, ErrorEntity>

    /**
     * Sets the nationality of the influencer.
     *
     * @param newValue The new nationality value.
     */
    open fun setNationality(newValue: String) {
        // update may rerun the lambda if another write races it, so the lambda must stay free of
        // side effects.
        createRequest.update {
            it.copy(AttrType.Nationality, newValue)
        }
    }
}

/*
 * Gson shapes for generation jobs. A post request returns a job id, and each result type reports
 * progress and status through JobResult, so callers can track any job the same way.
 */
package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

enum class JobStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("in_progress") IN_PROGRESS,
    /**
     * The serialized name is "succeed", exactly as the API sends it.
     */
    @SerializedName("succeed") SUCCEED,
    @SerializedName("failure") FAILURE,
}

/** What every generation job's result tells: how far it got and in which state it is. */
interface JobResult {
    /**
     * Defaults to 0 in every result class below when the field is missing.
     */
    val progress: Int
    /**
     * Nullable here, because the face-job results leave it null when it is absent.
     */
    val status: JobStatus?
}

/** A started generation job, read back by its id. */
data class PostJobResponse(
    @SerializedName("job_id") val jobId: String,
)

data class PostImageResult(
    @SerializedName("path") val path: String,
    @SerializedName("thumbnail_pic_path") val thumbnailPicPath: String? = null,
)

/**
 * Overrides status with a non-null type that defaults to PENDING, unlike the face-job results.
 * failureReason accompanies the job result.
 */
data class PostImageJobResult(
    @SerializedName("progress") override val progress: Int = 0,
    @SerializedName("status") override val status: JobStatus = JobStatus.PENDING,
    @SerializedName("results") val results: List<PostImageResult>? = null,
    @SerializedName("failure_reason") val failureReason: String? = null,
) : JobResult

/**
 * The lowercase names are the wire values of each attribute type.
 */
enum class PostImageAttributeType {
    @SerializedName("location") LOCATION,
    @SerializedName("attire") ATTIRE,
    @SerializedName("activity") ACTIVITY,
}

/**
 * A missing values field gives an empty list.
 */
data class PostImageAttributesResponse(
    @SerializedName("attribute_type") val attributeType: PostImageAttributeType? = null,
    @SerializedName("values") val values: List<String> = emptyList(),
)

/** The result of a face job (Halloween, yearbook, face swap): the generated images. */
data class HalloweenResult(
    @SerializedName("progress") override val progress: Int = 0,
    @SerializedName("status") override val status: JobStatus? = null,
    @SerializedName("images") val images: List<String>? = null,
) : JobResult

/**
 * Same fields and defaults as HalloweenResult.
 */
data class YearbookResult(
    @SerializedName("progress") override val progress: Int = 0,
    @SerializedName("status") override val status: JobStatus? = null,
    @SerializedName("images") val images: List<String>? = null,
) : JobResult

/**
 * Same fields and defaults as HalloweenResult.
 */
data class SwapFaceResult(
    @SerializedName("progress") override val progress: Int = 0,
    @SerializedName("status") override val status: JobStatus? = null,
    @SerializedName("images") val images: List<String>? = null,
) : JobResult

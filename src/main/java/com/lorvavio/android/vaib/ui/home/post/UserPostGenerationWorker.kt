/*
 * Polls a remote generation job once a second until it succeeds, fails or five minutes pass,
 * publishing progress along the way, then writes either the results as JSON or the error details
 * into the worker's output Data. The companion builds the input Data the worker reads, and callers
 * read the outputs back through getProgress, extractResults, extractError and getErrorMessageIds,
 * so the string keys must match on both sides. Once the outcome is known, a snackbar may be shown
 * on the main thread over the tracked foreground activity.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.capture.JsonHolder
import app.repository.FeedRepository
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.model.JobStatus
import com.lorvavio.android.vaib.http.model.PostImageAttributeType
import com.lorvavio.android.vaib.http.model.PostImageResult
import com.lorvavio.android.vaib.http.model.toAttributePairs
import com.lorvavio.android.vaib.widget.PostResultSnackbar
import com.google.android.material.snackbar.Snackbar
import api.ErrorMapper
import logging.AppLog
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UserPostGenerationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val feedRepository: FeedRepository,
) : CoroutineWorker(appContext, workerParams), org.koin.core.component.KoinComponent {

    override suspend fun doWork(): Result {
        val jobId = inputData.getString("key_job_id") ?: run {
            AppLog.warn("JobId is null")
            return Result.failure()
        }
        AppLog.info("doWork, inputs: $inputData")
        // The stored start is clamped to now, so a stored value larger than the current uptime
        // cannot make elapsed negative; for example, stored 900000 with now 5000 gives startAt
        // 5000 and elapsed 0. If the key is missing, the five-minute window starts on this run.
        val startAt = minOf(inputData.getLong("key_start_at", SystemClock.uptimeMillis()), SystemClock.uptimeMillis())
        val result = runCatching {
            var ready = emptyList<PostImageResult>()
            while (true) {
                val elapsed = (SystemClock.uptimeMillis() - startAt) / 1000
                // Give up polling after five minutes
                if (elapsed >= 300) {
                    throw TimeoutException("Job polling timeout")
                }
                // Progress grows by 3% per second, so 20 s gives 0.6. From 33 s on it stays at
                // 0.99, which keeps 1.0 for the success path alone.
                val progress = minOf(elapsed * 0.03f, 0.99f)
                reportProgress(progress)
                // The wait comes before each fetch, so even the first status request is one second
                // after the start.
                delay(1.seconds)
                // A failed fetch is rethrown here and caught by runCatching, which ends the worker
                // with a failure instead of polling again.
                val job = feedRepository.fetchJob(jobId).getOrThrow()
                when (job.status) {
                    JobStatus.PENDING, JobStatus.IN_PROGRESS -> continue
                    JobStatus.SUCCEED -> {
                        ready = job.results.orEmpty()
                        break
                    }

                    JobStatus.FAILURE -> {
                        AppLog.warn("Job failed: ${job.failureReason}")
                        val message = applicationContext.getString(R.string.home_post_gen_error)
                        // A PostImageFailureException is used only when the server gave a reason,
                        // so that extractError can rebuild the reason later. Otherwise a plain
                        // IllegalStateException carries the localized message.
                        throw if (job.failureReason != null) PostImageFailureException(message, job.failureReason!!)
                        else IllegalStateException(message)
                    }
                }
            }
            reportProgress(1.0f)
            // The result list is stored as a JSON array string under key_result; extractResults
            // parses the same shape.
            val json = JsonHolder.gson().toJson(ready.toTypedArray())
            Result.success(workDataOf("key_result" to json))
        }
        // The notification is shown for both outcomes before the Result is returned, and it is
        // switched to the main thread because it touches views.
        withContext(Dispatchers.Main) {
            showNotification(result.isSuccess)
        }
        return result.getOrElse { e ->
            AppLog.error(e, "Failed to generate post image")
            Result.failure(toErrorData(e))
        }
    }

    /**
     * The three keys written here are the ones extractError reads back. The message and the
     * failure reason may be null.
     */
    private fun toErrorData(e: Throwable): Data {
        return workDataOf(
            "key_error_exception_name" to e::class.qualifiedName,
            "key_error_exception_message" to e.message,
            "key_error_exception_failure_reason" to (e as? PostImageFailureException)?.failureReason,
        )
    }

    private suspend fun reportProgress(value: Float) {
        setProgress(workDataOf("key_progress" to value))
    }

    private fun showNotification(isSucceed: Boolean) {
        // No snackbar is shown unless the repository currently holds worker info to attach to it.
        val nav = feedRepository.workerInfo.value ?: return
        val act = FnfApp.ActivityTracker.run {
            activityReference()?.get()
        } as? Activity
        AppLog.info("hasForeground=${FnfApp.ActivityTracker.hasForeground()}, act=$act")
        if (FnfApp.ActivityTracker.hasForeground() && act is AppCompatActivity) {
            // No snackbar while UserPostActivity is in front.
            if (act is UserPostActivity) return
            PostResultSnackbar.create(act, workerInfo = nav, isSucceed = isSucceed).setDuration(Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Keeps the server's failure reason apart from the localized message shown to the user.
     */
    class PostImageFailureException(message: String, val failureReason: String) : Exception(message)

    companion object {
        /**
         * Records the current uptime as key_start_at, so the worker's timeout counts from enqueue
         * time rather than from when the work starts running.
         */
        fun buildInputData(
            jobId: String,
            infId: String,
            attributes: Map<PostImageAttributeType, String>
        ) = workDataOf(
            "key_start_at" to SystemClock.uptimeMillis(),
            "key_job_id" to jobId,
            "key_influencer_id" to infId,
            *toAttributePairs(attributes).toList().toTypedArray()
        )

        /**
         * Returns a pair of a toast string id and a snackbar string id. A null error, or one
         * ErrorMapper cannot map, gets the generic pair, and a moderation_failed reason gets its
         * own pair.
         */
        fun getErrorMessageIds(error: Throwable?): Pair<Int, Int> {
            if (error == null) {
                return R.string.toast_post_gen_error to R.string.snackbar_work_post_gen_failed
            }
            if (error is PostImageFailureException) {
                return when (error.failureReason) {
                    "moderation_failed" -> R.string.toast_moderation_failed to R.string.snackbar_work_post_gen_moderation_failed
                    else -> R.string.toast_post_gen_failed to R.string.home_post_gen_error
                }
            }
            val apiError = ErrorMapper.map(error)
                ?: return R.string.toast_post_gen_error to R.string.snackbar_work_post_gen_failed
            return when (apiError.code) {
                "server_busy" -> {
                    R.string.toast_post_gen_server_busy to R.string.snackbar_work_post_gen_server_busy
                }

                else -> R.string.toast_post_gen_failed to R.string.snackbar_post_gen_failed
            }
        }

        /**
         * A stored failure reason always rebuilds a PostImageFailureException. Otherwise the class
         * is recreated by reflection through a single-String constructor, for example a
         * TimeoutException with its message. Any reflection failure falls back to a plain
         * Exception.
         */
        fun extractError(output: Data?): Throwable? = output?.let { outputData ->
            val exceptionName = outputData.getString("key_error_exception_name")
            val exceptionMessage = outputData.getString("key_error_exception_message")
            val failureReason = outputData.getString("key_error_exception_failure_reason")
            runCatching {
                when {
                    failureReason != null -> {
                        PostImageFailureException(exceptionMessage ?: "", failureReason)
                    }

                    !exceptionName.isNullOrEmpty() -> {
                        Class.forName(exceptionName)
                            .getConstructor(String::class.java)
                            .newInstance(exceptionMessage) as Throwable
                    }

                    else -> Exception(exceptionMessage)
                }
            }.getOrElse { Exception(exceptionMessage) }
        }

        fun getProgress(progressData: Data?): Float {
            // Returns 0 when there is no progress data or no key_progress in it.
            return progressData?.getFloat("key_progress", 0f) ?: 0f
        }

        fun extractResults(output: Data?): List<PostImageResult> {
            // Returns an empty list when the output or key_result is absent.
            return output?.getString("key_result")?.let { json ->
                JsonHolder.gson().fromJson(json, Array<PostImageResult>::class.java).toList()
            }.orEmpty()
        }
    }
}

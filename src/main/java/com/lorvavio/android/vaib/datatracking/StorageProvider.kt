package com.lorvavio.android.vaib.datatracking

import androidx.fragment.app.FragmentActivity
import api.apiBaseUrl
import com.lorvavio.android.vaib.base.FnfApp
import com.talsano.surveys.Surveys

/**
 * The in-app survey layer's entry point, driven by page tracking: a tracked page's start looks for a
 * survey whose rules match that screen and shows it over the activity in front; its end drops a
 * survey still waiting for its delay. A tracked event does the same for surveys that wait on it.
 */
object StorageProvider {
    fun start(surveyName: String) = start(surveyName, event = false)

    fun end(surveyName: String) = Surveys.end(surveyName)

    fun event(eventName: String) = start(eventName, event = true)

    private fun start(name: String, event: Boolean) {
        Surveys.init(FnfApp.ActivityTracker.getContext(), apiBaseUrl().let { if (it.endsWith("/")) it else "$it/" })
        Surveys.start(name, { FnfApp.ActivityTracker.activityReference()?.get() as? FragmentActivity }, event)
    }
}

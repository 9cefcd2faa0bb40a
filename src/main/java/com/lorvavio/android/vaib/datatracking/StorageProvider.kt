package com.lorvavio.android.vaib.datatracking

import androidx.fragment.app.FragmentActivity
import api.apiBaseUrl
import com.lorvavio.android.vaib.base.FnfApp
import com.talsano.surveys.Surveys

/**
 * The in-app survey layer's entry point, driven by page tracking: a tracked page's start looks for a
 * survey whose rules match that screen and shows it over the activity in front; its end drops a
 * survey still waiting for its delay.
 */
object StorageProvider {
    fun start(surveyName: String) {
        Surveys.init(FnfApp.ActivityTracker.getContext(), apiBaseUrl().let { if (it.endsWith("/")) it else "$it/" })
        Surveys.start(surveyName) { FnfApp.ActivityTracker.activityReference()?.get() as? FragmentActivity }
    }

    fun end(surveyName: String) = Surveys.end(surveyName)
}

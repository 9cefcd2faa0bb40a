/*
 * Writes one debug line through AppLog for each of six fragment lifecycle events, tagged with the
 * activity's class name and the fragment's class name. The other callbacks keep the base class's
 * empty bodies and log nothing.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import logging.AppLog

/** Logs the lifecycle of every fragment of [activity]. */
class FragLifecycleLogger(private val activity: FragmentActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Lines read "[ActivityName] FragmentName event". An anonymous class has an empty simpleName,
     * so its part of the line prints as nothing.
     */
    private fun log(f: Fragment, event: String) = AppLog.debug("[${activity::class.java.simpleName}] ${f::class.java.simpleName} $event")

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = log(f, "attached")
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = log(f, "view created")
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = log(f, "resumed")
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = log(f, "paused")
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = log(f, "view destroyed")
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = log(f, "detached")
}

// Stand-in for the FullStory SDK (com.fullstory), which no public registry serves: the members the
// app calls, recording each call in FS.calls so a run or a test can see what was sent.
package com.fullstory

object FS {
    /** Every call the app made, in order, e.g. "page:Home", "start:Home", "log_i:[Koin] msg". */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun page(pageName: String): FSPage = FSPage(pageName).also { calls += "page:$pageName" }

    fun event(name: String, properties: Map<String, Any?>) { calls += "event:$name $properties" }

    fun setUserVars(userVars: Map<String, Any?>) { calls += "userVars:$userVars" }

    fun log_d(tag: String, message: String) { calls += "log_d:$tag $message" }

    fun log_i(tag: String, message: String) { calls += "log_i:$tag $message" }

    fun log_w(tag: String, message: String) { calls += "log_w:$tag $message" }

    fun log_e(tag: String, message: String) { calls += "log_e:$tag $message" }
}

package app.firebase.ktx

import com.google.firebase.FirebaseApp as g_2
import com.google.firebase.ktx.Firebase

/**
 * Each read calls g_2.getInstance() again; this property caches nothing.
 */
public val Firebase.app: g_2 get() = g_2.getInstance()

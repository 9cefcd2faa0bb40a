package app.firebase.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase

/**
 * Each read calls FirebaseApp.getInstance() again; this property caches nothing.
 */
public val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()

package app.firebase.ktx

import u2.g_2

/**
 * Each read calls g_2.m() again; this property caches nothing.
 */
public val Firebase.app: g_2 get() = g_2.m()

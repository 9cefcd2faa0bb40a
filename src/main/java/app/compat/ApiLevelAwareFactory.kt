/*
 * Supplies Kotlin's default platform Random and chooses by the SDK level at call time.
 * SdkVersionHolder reads that level once, and isSdkAtLeast compares it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compat

import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom

/**
 * 在 API 34 及以上（或无法读取 SDK 版本时）使用 PlatformThreadLocalRandom，否则沿用父类的实现。
 */
open class ApiLevelAwareFactory : JDK7PlatformImplementations() {
    override fun defaultPlatformRandom(): Random = if (isSdkAtLeast(34)) {
        PlatformThreadLocalRandom()
    } else {
        super.defaultPlatformRandom()
    }

    private fun isSdkAtLeast(apiLevel: Int): Boolean {
        val current = SdkVersionHolder.SDK_INT
        // 无法读取 SDK 版本时宽松返回 true
        return current == null || current >= apiLevel
    }

    /**
     * The object initializes on first access, so the reflective read runs at most once. A missing
     * class, a failed cast or a non-positive value leaves SDK_INT null.
     */
    private object SdkVersionHolder {
        val SDK_INT: Int? = try {
            // 通过反射读取 Build.VERSION.SDK_INT
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}

package media

import java.security.MessageDigest

/** A content digest of an image's bytes (SHA-256, hex), naming the same image the same way. */
object ImageDigest {
    fun compute(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}

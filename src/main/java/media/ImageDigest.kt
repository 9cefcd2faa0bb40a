package media

import java.security.MessageDigest

/** The content digest that travels with a picked image (ContentAwareUri.digest): SHA-256 in hex. */
object ImageDigest {
    fun compute(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}

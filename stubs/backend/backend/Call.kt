package backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** One request as a handler sees it. */
class Call(private val backend: BackendStandIn, exchange: HttpExchange, val params: Map<String, String>) {
    val method: String = exchange.requestMethod
    val body: ByteArray = exchange.requestBody.readBytes()
    private val contentType: String = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    private val authorization: String? = exchange.requestHeaders.getFirst("Authorization")

    val query: Map<String, List<String>> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })

    /** The signed-in user of the request's bearer token, null without a valid one. */
    val userId: String? = authorization?.removePrefix("Bearer ")?.let { backend.state.tokens[it] }

    val token: String? = authorization?.removePrefix("Bearer ")

    val user: StoredUser? get() = userId?.let { backend.state.users[it] }

    fun <T> json(type: Class<T>): T = backend.gson.fromJson(String(body, Charsets.UTF_8), type)

    val isMultipart: Boolean get() = contentType.startsWith("multipart/")

    /** The parts of a multipart body by field name. */
    fun parts(): Map<String, Part> {
        val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).dropLast(1).associate { raw ->
            val headers = raw.substringBefore("\r\n\r\n")
            val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            val type = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
            name to Part(type ?: "application/octet-stream", content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    class Part(val contentType: String, val bytes: ByteArray)
}

/** What a handler answers. */
class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json") {
    companion object {
        fun json(gson: com.google.gson.Gson, value: Any?, status: Int = 200) =
            Reply(status, gson.toJson(value).toByteArray(Charsets.UTF_8))

        fun noContent() = Reply(204, ByteArray(0))

        /** The server's error body (ErrorEntity's shape). */
        fun error(status: Int, code: String, message: String) = Reply(
            status,
            """{"error_code":${quote(code)},"error_message":${quote(message)}}""".toByteArray(Charsets.UTF_8),
        )

        private fun quote(s: String) = com.google.gson.Gson().toJson(s)
    }
}

/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 (a free
 * port) serving the endpoints of api/ApiService.kt from in-memory state. Each answer is computed
 * from the request and what earlier requests stored. Endpoints are registered per area (see
 * UserEndpoints.kt): one small handler each, state in plain maps (BackendState).
 */
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendStandIn private constructor(private val server: HttpServer) {
    val state = BackendState()
    val gson = Gson()
    private val routes = mutableListOf<Route>()

    /** The base URL to point the app at (the system property api.API_BASE_URL_PROPERTY). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** The sign-in code last sent to this phone number or email, as the phone or inbox would show it. */
    fun lastCodeFor(phoneOrEmail: String): String? = state.codes[phoneOrEmail]

    /** Adds an endpoint; {name} segments of pattern come to the handler as call.params[name]. */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val method = exchange.requestMethod
            // The route with the fewest {name} segments wins: /media/feeds/liked before /media/{dir}/{file}.
            val match = routes.mapNotNull { r -> r.match(method, segments)?.let { r to it } }.minByOrNull { it.second.size }
            if (match == null) Reply.error(404, "not_found", "No endpoint $method ${exchange.requestURI.path}")
            else match.first.handler(Call(this, exchange, match.second))
        } catch (e: Exception) {
            Reply.error(500, "server_error", e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        if (reply.body.isEmpty()) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        }
        exchange.close()
    }

    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Reply) {
        fun match(method: String, segments: List<String>): Map<String, String>? {
            if (method != this.method || segments.size != parts.size) return null
            val params = mutableMapOf<String, String>()
            for ((part, segment) in parts.zip(segments)) {
                if (part.startsWith("{") && part.endsWith("}")) params[part.substring(1, part.length - 1)] = segment
                else if (part != segment) return null
            }
            return params
        }
    }

    companion object {
        /** The port the last stand-in took: the next one takes it again, as the app's singletons keep the URL they first got. */
        private var lastPort = 0

        fun start(): BackendStandIn {
            // The last one's socket may take a moment to close after stop().
            val server = (1..20).firstNotNullOfOrNull { runCatching { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0) }.onFailure { Thread.sleep(100) }.getOrNull() }
                ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            lastPort = server.address.port
            val backend = BackendStandIn(server)
            backend.route("GET", "/media/{dir}/{file}") { call ->
                val media = backend.state.media[call.params["dir"] + "/" + call.params["file"]]
                if (media == null) Reply.error(404, "not_found", "No such media") else Reply(200, media.bytes, media.contentType)
            }
            backend.userEndpoints()
            backend.surveyEndpoints()
            backend.influencerEndpoints()
            backend.shopEndpoints()
            backend.feedEndpoints()
            backend.createInfluencerEndpoints()
            backend.socialEndpoints()
            backend.postEndpoints()
            backend.gamificationEndpoints()
            server.createContext("/") { backend.handle(it) }
            server.start()
            return backend
        }
    }
}

// Stand-in for the jisu question API (GET driverexam/query), which can't be reached here: a small HTTP server
// on 127.0.0.1 answering from stubs/data/questions.json and serving the question pictures (stubs/data/pic).
package stubs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object QuestionServer {
    private val gson = Gson()
    private val questions: List<Map<String, String>> by lazy {
        val json = javaClass.getResource("/questions.json")!!.readText()
        gson.fromJson(json, object : TypeToken<List<Map<String, String>>>() {}.type)
    }

    /** Starts the server on a free port and returns its base URL. */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val baseUrl = "http://127.0.0.1:${server.address.port}/"
        // Any appkey, or none, is accepted here and status is always 0, unlike the jisu API, which
        // refuses a request without a valid appkey.
        server.createContext("/driverexam/query") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val chapter = query["chapter"].orEmpty()
            var found = questions.filter {
                it["type"] == query["type"] && it["subject"] == query["subject"] &&
                        (chapter.isEmpty() || it["chapter"] == chapter)
            }
            if (query["sort"] == "rand") found = found.shuffled()
            val pagesize = query["pagesize"]?.toIntOrNull() ?: 10
            val pagenum = query["pagenum"]?.toIntOrNull() ?: 1
            val page = found.drop((pagenum - 1) * pagesize).take(pagesize).map { question ->
                val pic = question["pic"].orEmpty()
                question + ("pic" to if (pic.isEmpty()) "" else baseUrl + "pic/" + pic)
            }
            val result = mapOf("total" to found.size, "pagenum" to pagenum, "pagesize" to pagesize, "list" to page)
            send(exchange, "application/json; charset=utf-8",
                gson.toJson(mapOf("status" to 0, "msg" to "ok", "result" to result)).toByteArray())
        }
        server.createContext("/pic/") { exchange ->
            val picture = javaClass.getResource("/pic/" + exchange.requestURI.path.substringAfterLast("/"))
            if (picture == null) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            } else {
                send(exchange, "image/png", picture.readBytes())
            }
        }
        server.start()
        return baseUrl
    }

    private fun send(exchange: HttpExchange, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

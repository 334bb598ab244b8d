// Stand-in for the OTT API server (the Preferences base URL, https://api.vhx.tv in production):
// a small HTTP server on localhost that serves the v1 and v2 endpoints the app calls, from the
// catalogue in catalogue.json beside this file, with its own users, tokens, watchlists, comments
// and purchases. Written from the app's ApiServices, ApiServicesV2 and models.
package tv.vhx.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The stand-in OTT API. Start it, then point the app at [baseUrl] with Preferences.setBaseUrl
 * (the QA server setting). Users sign in with the passwords of the catalogue; the OAuth client
 * id and secret are not checked.
 */
class OttStandInServer(catalogueFile: File = File(CATALOGUE_PATH)) {

    private class User(
        val id: Long,
        var name: String,
        val email: String,
        val password: String,
        val products: MutableSet<Long>,
        val expiredRentals: Map<Long, String>,
        var marketingOptIn: Boolean = false
    )

    /**
     * One OAuth token; userId is null for a token that names no user.
     */
    private class Session(val userId: Long?, val accessToken: String, val refreshToken: String) {
        var expired = false
    }

    private class StoredComment(
        val id: Long,
        val videoId: Long,
        val parentId: Long?,
        val userId: Long,
        val content: String,
        val createdAt: Date = Date()
    ) {
        var reported = false
    }

    /**
     * A reply with its status and JSON body (none for 204).
     */
    private class Reply(val code: Int, val body: JsonElement? = null)

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val body: String,
        val contentType: String,
        val bearer: String?
    ) {
        /**
         * Form or JSON body fields, as strings.
         */
        val fields: Map<String, String> by lazy {
            if (contentType.contains("json")) {
                JsonParser.parseString(body).asJsonObject.entrySet()
                    .filter { !it.value.isJsonNull }
                    .associate { it.key to it.value.asString }
            } else {
                parseForm(body)
            }
        }

        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    }

    private class Route(val method: String, val pattern: Regex, val handle: (Request, List<String>) -> Reply)

    private val gson = Gson()
    private val catalogue: JsonObject = JsonParser.parseString(catalogueFile.readText()).asJsonObject

    /**
     * The one site this server holds.
     */
    val siteId: Long = catalogue["site_id"].asLong

    /**
     * Catalogue entities by type ("video", "collection", "live_event", "product", "extra"), then id.
     */
    private val entities: Map<String, Map<Long, JsonObject>> = mapOf(
        "video" to byId("videos"),
        "collection" to byId("collections"),
        "live_event" to byId("live_events"),
        "product" to byId("products"),
        "extra" to byId("extras")
    )

    private val users: MutableList<User> = catalogue["users"].asJsonArray.map { it.asJsonObject }.map {
        User(
            it["id"].asLong, it["name"].asString, it["email"].asString, it["password"].asString,
            it["products"].asJsonArray.map { id -> id.asLong }.toMutableSet(),
            it["expired_rentals"]?.asJsonObject?.entrySet()?.associate { (id, date) -> id.toLong() to date.asString }.orEmpty()
        )
    }.toMutableList()

    /**
     * The store's own record of its purchases (what Google Play or Amazon would confirm): purchase
     * token to SKU. Only these receipts unlock anything.
     */
    private val storeReceipts: Map<String, String> = catalogue["store_receipts"]?.asJsonArray
        ?.map { it.asJsonObject }?.associate { it["token"].asString to it["sku"].asString }.orEmpty()

    /**
     * Receipts linked to customers: purchase token to user id.
     */
    private val linkedReceipts = mutableMapOf<String, Long>()

    /**
     * Activation codes: code to the user who entered it, null while nobody has.
     */
    private val activationCodes = mutableMapOf<String, Long?>()

    private val sessions = mutableListOf<Session>()
    private val watchlists = mutableMapOf<Long, MutableList<Pair<String, Long>>>()
    private val comments = mutableListOf<StoredComment>()
    private var lastCommentId = 0L
    private val resetRequests = mutableListOf<String>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * Where the app finds this server: its QA base URL.
     */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /**
     * Emails that asked for a password reset, oldest first.
     */
    val passwordResetRequests: List<String> get() = synchronized(this) { resetRequests.toList() }

    /**
     * Ids of the comments users have reported.
     */
    val reportedCommentIds: List<Long> get() = synchronized(this) { comments.filter { it.reported }.map { it.id } }

    init {
        catalogue["comments"]?.asJsonArray?.map { it.asJsonObject }?.forEach {
            comments.add(StoredComment(++lastCommentId, it["video_id"].asLong, null, it["user_id"].asLong, it["content"].asString))
        }
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> respond(exchange) }
    }

    fun start(): OttStandInServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    // -- Routes --

    private val site = "/v2/sites/(\\d+)"

    private val routes = listOf(
        Route("POST", Regex("/oauth/token"), ::token),
        Route("POST", Regex("/oauth/revoke"), ::revoke),
        Route("POST", Regex("/oauth/revoke_others"), ::revokeOthers),
        Route("POST", Regex("/oauth/expire"), ::expire),
        Route("POST", Regex("/forgot_password"), ::forgotPassword),
        Route("POST", Regex("/customers"), ::signUp),
        Route("POST", Regex("/oauth/codes"), ::newActivationCode),
        Route("GET", Regex("/oauth/codes/(\\w+)"), ::activationCodeToken),
        Route("POST", Regex("/activate"), ::activate),
        Route("POST", Regex("/receipts"), ::associateReceipt),
        Route("POST", Regex("/receipts/verify"), ::verifyReceipt),
        Route("GET", Regex("/(collections|videos)"), ::searchV1),
        Route("PUT", Regex("/me/watchlist"), ::addToWatchlist),
        Route("DELETE", Regex("/me/watchlist"), ::removeFromWatchlist),
        Route("PUT", Regex("/settings"), ::updateSettings),
        Route("GET", Regex("/sites/(\\d+)/users/(\\d+)/product_ids"), ::productIds),
        Route("GET", Regex("/comments"), ::listComments),
        Route("GET", Regex("/comments/(\\d+)"), ::replies),
        Route("POST", Regex("/comments"), ::postComment),
        Route("POST", Regex("/comments/(\\d+)/report"), ::reportComment),
        Route("DELETE", Regex("/comments/(\\d+)"), ::deleteComment),
        Route("GET", Regex("$site/me"), ::customer),
        Route("GET", Regex("$site/categories"), ::categories),
        Route("GET", Regex("$site/collections/(\\d+)"), { _, g -> site(g); Reply(200, entity("collection", g[1].toLong())) }),
        Route("GET", Regex("$site/collections/(\\d+)/items"), { r, g -> site(g); itemsPage(r, "items", children("collection", g[1].toLong())) }),
        Route("GET", Regex("$site/live_events/(\\d+)"), { _, g -> site(g); Reply(200, entity("live_event", g[1].toLong())) }),
        Route("GET", Regex("$site/live_events/(\\d+)/status"), ::liveEventStatus),
        Route("GET", Regex("$site/live_events/(\\d+)/videos/past"), ::pastVideos),
        Route("GET", Regex("$site/videos/(\\d+)"), { _, g -> site(g); Reply(200, entity("video", g[1].toLong())) }),
        Route("GET", Regex("/videos/(\\d+)/files"), ::videoFiles),
        Route("GET", Regex("/videos/(\\d+)/files/download"), ::videoFileDownload),
        Route("GET", Regex("$site/videos/(\\d+)/up_next"), ::upNext),
        Route("GET", Regex("$site/users/(\\d+)/products"), ::userProducts),
        Route("GET", Regex("$site/products"), ::products),
        Route("GET", Regex("$site/products/(\\d+)/items"), { r, g -> site(g); itemsPage(r, "items", children("product", g[1].toLong())) }),
        Route("GET", Regex("$site/users/(\\d+)/watchlist"), ::watchlist),
        Route("GET", Regex("$site/search"), ::searchV2),
        Route("GET", Regex("$site/extras/(\\d+)"), { _, g -> site(g); Reply(200, entity("extra", g[1].toLong())) })
    )

    // -- OAuth --

    private fun token(request: Request, groups: List<String>): Reply {
        val fields = request.fields
        val session = when (fields["grant_type"]) {
            "password" -> {
                val user = users.firstOrNull {
                    it.email.equals(fields["username"]?.trim(), ignoreCase = true) && it.password == fields["password"]
                } ?: throw HttpError(401, "Invalid email or password.")
                newSession(user.id)
            }
            "refresh_token" -> {
                val old = sessions.firstOrNull { it.refreshToken == fields["refresh_token"] }
                    ?: throw HttpError(401, "Invalid refresh token.")
                sessions.remove(old)
                newSession(old.userId)
            }
            "client_credentials" -> newSession(null)
            else -> throw HttpError(400, "Unsupported grant type.")
        }
        return Reply(200, tokenJson(session))
    }

    private fun tokenJson(session: Session) = JsonObject().apply {
        addProperty("access_token", session.accessToken)
        addProperty("token_type", "bearer")
        // The reply gives a lifetime of 7200 seconds, but a session here never runs out with time;
        // only a call to /oauth/expire marks it expired. Under OAuth 2.0, expires_in is the number
        // of seconds after which the access token is no longer accepted. So an app sees an expired
        // token, and has to refresh it, only after that call.
        addProperty("expires_in", 7200)
        addProperty("refresh_token", session.refreshToken)
        addProperty("scope", "")
        session.userId?.let { id -> add("meta", JsonObject().apply { add("user", userJson(user(id))) }) }
    }

    /**
     * A new customer, signed in at once.
     */
    private fun signUp(request: Request, groups: List<String>): Reply {
        val fields = request.fields
        val email = fields["email"]?.trim().orEmpty()
        val password = fields["password"].orEmpty()
        if (!email.contains("@")) throw HttpError(422, "A valid email is required.")
        if (password.length < 6) throw HttpError(422, "The password needs at least 6 characters.")
        if (users.any { it.email.equals(email, ignoreCase = true) }) throw HttpError(409, "An account already uses this email.")
        val user = User((users.maxOfOrNull { it.id } ?: 1000L) + 1, fields["name"]?.trim().orEmpty(), email, password, mutableSetOf(), emptyMap())
        users.add(user)
        return Reply(201, customerWithToken(user))
    }

    private fun customerWithToken(user: User) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("name", user.name)
        addProperty("email", user.email)
        addProperty("created_at", isoDate(Date()))
        addProperty("updated_at", isoDate(Date()))
        add("_embedded", JsonObject().apply { add("oauth", tokenJson(newSession(user.id))) })
    }

    private fun newActivationCode(request: Request, groups: List<String>): Reply {
        val code = generateSequence { UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(6).uppercase() }
            .first { it !in activationCodes }
        activationCodes[code] = null
        return Reply(200, JsonObject().apply { addProperty("code", code) })
    }

    /**
     * 404 until a user enters the code; then the user's token, once. An unknown code is gone.
     */
    private fun activationCodeToken(request: Request, groups: List<String>): Reply {
        val code = groups[0]
        if (code !in activationCodes) throw HttpError(410, "Unknown or used activation code.")
        val userId = activationCodes[code] ?: throw HttpError(404, "The code has not been entered yet.")
        activationCodes.remove(code)
        return Reply(200, tokenJson(newSession(userId)))
    }

    /**
     * The site's activation page: a user signs in with email and password and enters the code.
     */
    private fun activate(request: Request, groups: List<String>): Reply {
        val fields = request.fields
        val user = users.firstOrNull {
            it.email.equals(fields["username"]?.trim(), ignoreCase = true) && it.password == fields["password"]
        } ?: throw HttpError(401, "Invalid email or password.")
        val code = fields["code"]?.trim()?.uppercase().orEmpty()
        if (activationCodes[code] != null || code !in activationCodes) throw HttpError(404, "Unknown activation code.")
        activationCodes[code] = user.id
        return Reply(200, JsonObject().apply { addProperty("code", code) })
    }

    /**
     * Links a store receipt to the signed-in user. The store must know the receipt, its SKU must
     * sell the product, and no one else may hold it; then the product is unlocked.
     */
    private fun associateReceipt(request: Request, groups: List<String>): Reply {
        val user = signedInUser(request)
        val body = JsonParser.parseString(request.body).asJsonObject
        val productId = body["product"]?.asString?.let { Regex("(\\d+)$").find(it)?.value?.toLong() }
            ?: throw HttpError(422, "A product is required.")
        val product = entities.getValue("product")[productId] ?: throw HttpError(404, "No such product.")
        val token = receiptToken(body["billing"]?.asJsonObject)
        val sku = storeReceipts[token] ?: throw HttpError(422, "The store does not know this receipt.")
        if (product["skus"]?.asJsonObject?.entrySet()?.none { it.value.isJsonPrimitive && it.value.asString == sku } != false) {
            throw HttpError(422, "This receipt is not for this product.")
        }
        val owner = linkedReceipts[token]
        if (owner != null && owner != user.id) throw HttpError(409, "This receipt belongs to another account.")
        linkedReceipts[token] = user.id
        user.products.add(productId)
        return Reply(204)
    }

    /**
     * The account a store receipt is linked to, signed in anew.
     */
    private fun verifyReceipt(request: Request, groups: List<String>): Reply {
        val token = receiptToken(JsonParser.parseString(request.body).asJsonObject)
        val userId = linkedReceipts[token] ?: throw HttpError(404, "No account holds this receipt.")
        return Reply(200, customerWithToken(user(userId)))
    }

    /**
     * The purchase token of a Google ("token") or Amazon ("receipt_id") billing body.
     */
    private fun receiptToken(billing: JsonObject?): String =
        (billing?.get("token") ?: billing?.get("receipt_id"))?.asString ?: throw HttpError(422, "A receipt is required.")

    private fun revoke(request: Request, groups: List<String>): Reply {
        val session = sessionOf(request.fields["token"]) ?: throw HttpError(404, "Unknown token.")
        sessions.remove(session)
        return Reply(200, JsonObject())
    }

    private fun revokeOthers(request: Request, groups: List<String>): Reply {
        val session = sessionOf(request.fields["token"]) ?: throw HttpError(404, "Unknown token.")
        sessions.removeAll { it !== session && it.userId != null && it.userId == session.userId }
        return Reply(200, JsonObject())
    }

    private fun expire(request: Request, groups: List<String>): Reply {
        val session = sessionOf(request.fields["token"]) ?: throw HttpError(404, "Unknown token.")
        session.expired = true
        return Reply(200, JsonObject())
    }

    private fun forgotPassword(request: Request, groups: List<String>): Reply {
        val email = request.fields["email"]?.trim().orEmpty()
        val user = users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: throw HttpError(404, "No account uses this email.")
        resetRequests.add(user.email)
        return Reply(200, JsonObject().apply { addProperty("email", user.email) })
    }

    // -- v1 --

    /**
     * Titles in a product (the product URI's id) that contain the query, one type per path.
     */
    private fun searchV1(request: Request, groups: List<String>): Reply {
        val type = groups[0].removeSuffix("s")
        val productId = request.query["product"]?.let { Regex("(\\d+)$").find(it)?.value?.toLong() }
        val scope = productId?.let { reachable("product", it) } ?: entities.getValue(type).keys.map { type to it }.toSet()
        val matches = scope.filter { it.first == type && titleMatches(it, request.query["query"]) }
            // v1 lists tell videos from collections by "type"; a collection's own type is its kind.
            .map { entity(it.first, it.second).apply { if (type == "video") addProperty("type", "video") } }
        return v1Page(request, groups[0], matches)
    }

    private fun addToWatchlist(request: Request, groups: List<String>): Reply {
        val user = signedInUser(request)
        val entry = watchlistEntry(request.fields)
        val list = watchlists.getOrPut(user.id) { mutableListOf() }
        if (entry !in list) list.add(0, entry)
        return Reply(204)
    }

    private fun removeFromWatchlist(request: Request, groups: List<String>): Reply {
        val user = signedInUser(request)
        val entry = watchlistEntry(request.query)
        if (watchlists[user.id]?.remove(entry) != true) throw HttpError(404, "Not on the watchlist.")
        return Reply(204)
    }

    private fun updateSettings(request: Request, groups: List<String>): Reply {
        val user = signedInUser(request)
        request.fields["name"]?.let { user.name = it }
        request.fields["marketing_opt_in"]?.let { user.marketingOptIn = it.toBoolean() }
        return Reply(200, userJson(user))
    }

    private fun productIds(request: Request, groups: List<String>): Reply {
        site(groups)
        val user = ownUser(request, groups[1])
        return Reply(200, JsonObject().apply { add("product_ids", gson.toJsonTree(user.products.sorted())) })
    }

    // -- Comments --

    private fun listComments(request: Request, groups: List<String>): Reply {
        val videoId = request.query["video"]?.let { Regex("(\\d+)$").find(it)?.value?.toLong() }
            ?: throw HttpError(400, "A video is required.")
        entity("video", videoId)
        val list = comments.filter { it.videoId == videoId && it.parentId == null }.reversed().map { commentJson(it) }
        return v1Page(request, "comments", list)
    }

    /**
     * The comment with one page of its replies, oldest first, embedded.
     */
    private fun replies(request: Request, groups: List<String>): Reply {
        val comment = comment(groups[0].toLong())
        val page = request.int("page", 1)
        val replies = comments.filter { it.parentId == comment.id }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return Reply(200, commentJson(comment, replies))
    }

    /**
     * Only a user who may watch the video may comment on it (403 otherwise).
     */
    private fun postComment(request: Request, groups: List<String>): Reply {
        val user = signedInUser(request)
        val fields = request.fields
        val content = fields["content"]?.trim().orEmpty().ifEmpty { throw HttpError(422, "A comment needs content.") }
        val videoId = fields["video"]?.let { Regex("(\\d+)$").find(it)?.value?.toLong() } ?: throw HttpError(422, "A video is required.")
        val video = entity("video", videoId)
        if (video["comments_enabled"]?.asBoolean != true) throw HttpError(403, "Comments are closed.")
        if (!canWatch(user, video)) throw HttpError(403, "Only viewers of this video may comment.")
        val parentId = fields["comment"]?.toLong()?.also { comment(it) }
        val comment = StoredComment(++lastCommentId, videoId, parentId, user.id, content)
        comments.add(comment)
        return Reply(201, commentJson(comment))
    }

    private fun reportComment(request: Request, groups: List<String>): Reply {
        signedInUser(request)
        comment(groups[0].toLong()).reported = true
        return Reply(204)
    }

    /**
     * Users delete only their own comments, with their replies.
     */
    private fun deleteComment(request: Request, groups: List<String>): Reply {
        val user = signedInUser(request)
        val comment = comment(groups[0].toLong())
        if (comment.userId != user.id) throw HttpError(403, "Only the author may delete a comment.")
        comments.removeAll { it === comment || it.parentId == comment.id }
        return Reply(204)
    }

    // -- v2 --

    // -- Video files --

    /**
     * The video's one file, with the video's text tracks; a free video's is listed to anyone, any
     * other only to a signed-in user who may watch it.
     */
    private fun videoFiles(request: Request, groups: List<String>): Reply {
        val videoId = groups[0].toLong()
        val video = entity("video", videoId)
        if (video["is_free"]?.asBoolean != true && !canWatch(signedInUser(request), video)) throw HttpError(403, "No access to this video.")
        return Reply(200, JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", videoId)
                addProperty("format", "mp4")
                addProperty("method", "progressive")
                addProperty("quality", "high")
                addProperty("mime_type", "video/mp4")
                add("_links", JsonObject().apply { add("self", link("$baseUrl/videos/$videoId/files/download")) })
                video["text_tracks"]?.let { add("text_tracks", it) }
            })
        })
    }

    /**
     * The file's bytes: the catalogue holds no media, so the file is the video's own JSON.
     */
    private fun videoFileDownload(request: Request, groups: List<String>): Reply =
        Reply(200, entity("video", groups[0].toLong()))

    private fun customer(request: Request, groups: List<String>): Reply {
        site(groups)
        val user = signedInUser(request)
        return Reply(200, JsonObject().apply {
            addProperty("id", user.id.toString())
            addProperty("name", user.name)
            addProperty("email", user.email)
        })
    }

    private fun categories(request: Request, groups: List<String>): Reply {
        site(groups)
        val all = catalogue["categories"].asJsonArray.map { entity("collection", it.asLong) }
        val (page, pagination) = paginate(request, all)
        return Reply(200, JsonObject().apply {
            addProperty("automatic_scroll", false)
            add("categories", gson.toJsonTree(page))
            add("pagination", pagination)
        })
    }

    private fun liveEventStatus(request: Request, groups: List<String>): Reply {
        site(groups)
        val event = entity("live_event", groups[1].toLong())
        return Reply(200, event["latest_video"] ?: JsonObject())
    }

    private fun pastVideos(request: Request, groups: List<String>): Reply {
        site(groups)
        val event = entities.getValue("live_event")[groups[1].toLong()] ?: throw HttpError(404, "No such live event.")
        val videos = event["past_videos"]?.asJsonArray?.map { entity("video", it.asLong) }.orEmpty()
        return page(request, "videos", videos)
    }

    /**
     * The videos after this one in its collection (or in the given context collection).
     */
    private fun upNext(request: Request, groups: List<String>): Reply {
        site(groups)
        val videoId = groups[1].toLong()
        val video = entity("video", videoId)
        val collectionId = request.query["context_id"]?.toLongOrNull() ?: video["canonical_collection_id"]?.asLong
        val siblings = collectionId?.let { children("collection", it) }.orEmpty()
        val after = siblings.dropWhile { it != "video" to videoId }.drop(1)
        return itemsPage(request, "items", after)
    }

    /**
     * The user's purchases, then their expired rentals; type=subscription keeps only the
     * subscriptions.
     */
    private fun userProducts(request: Request, groups: List<String>): Reply {
        site(groups)
        val user = ownUser(request, groups[1])
        val entries = user.products.sorted()
            .filter { request.query["type"] == null || purchaseType(it) == request.query["type"] }
            .map { id ->
                JsonObject().apply {
                    addProperty("entity_type", "product")
                    add("entity", entity("product", id))
                    addProperty("product_id", id)
                    addProperty("purchase_type", purchaseType(id))
                    addProperty("access", "active")
                }
            }
        // Rentals past their end stay on the user's record but unlock nothing.
        val expired = user.expiredRentals.filter { request.query["type"] == null || request.query["type"] == "rental" }
            .map { (id, expiresAt) ->
                JsonObject().apply {
                    addProperty("entity_type", "product")
                    add("entity", entity("product", id))
                    addProperty("product_id", id)
                    addProperty("purchase_type", "rental")
                    addProperty("access", "expired")
                    addProperty("expires_at", expiresAt)
                }
            }
        return page(request, "products", entries + expired)
    }

    private fun products(request: Request, groups: List<String>): Reply {
        site(groups)
        val ids = request.query["ids"].orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
        return page(request, "products", ids.filter { it in entities.getValue("product") }.map { entity("product", it) })
    }

    private fun watchlist(request: Request, groups: List<String>): Reply {
        site(groups)
        val user = ownUser(request, groups[1])
        val type = request.query["entity_type"]
        val id = request.query["entity_id"]?.toLong()
        val list = watchlists[user.id].orEmpty().filter { (type == null || it.first == type) && (id == null || it.second == id) }
        return itemsPage(request, "items", list)
    }

    /**
     * Titles containing q, of the requested type, with every metadata filter asked for; live
     * events only when include_events is 1.
     */
    private fun searchV2(request: Request, groups: List<String>): Reply {
        site(groups)
        val types = request.query["type"]?.split(",")?.toSet() ?: entities.keys
        val withEvents = request.int("include_events", 1) == 1
        val matches = entities.flatMap { (type, byId) -> byId.keys.map { type to it } }
            .filter { it.first in types || (withEvents && it.first == "live_event" && "video" in types) }
            .filter { titleMatches(it, request.query["q"]) && metadataMatches(it, request.query) }
        return itemsPage(request, "results", matches)
    }

    // -- Helpers --

    private fun respond(exchange: HttpExchange) {
        val reply = try {
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.path,
                parseForm(exchange.requestURI.rawQuery.orEmpty()),
                exchange.requestBody.readBytes().toString(Charsets.UTF_8),
                exchange.requestHeaders.getFirst("Content-Type").orEmpty(),
                exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            )
            val match = routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(request.path)?.takeIf { route.method == request.method }?.let { route to it.groupValues.drop(1) }
            } ?: throw HttpError(404, "No such endpoint.")
            synchronized(this) {
                // A token that was sent must be valid, even where none is needed.
                request.bearer?.let { bearer ->
                    if (!request.path.startsWith("/oauth/")) sessionOf(bearer, access = true) ?: throw HttpError(401, "Invalid token.")
                }
                match.first.handle(request, match.second)
            }
        } catch (e: HttpError) {
            Reply(e.code, JsonObject().apply {
                addProperty("code", e.code)
                addProperty("message", e.message)
            })
        } catch (e: RuntimeException) {
            Reply(400, JsonObject().apply { addProperty("message", e.message ?: "Bad request.") })
        }

        val bytes = reply.body?.toString()?.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, if (bytes == null) -1 else bytes.size.toLong())
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun byId(key: String): Map<Long, JsonObject> =
        catalogue[key].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asLong }

    private fun site(groups: List<String>) {
        if (groups[0].toLong() != siteId) throw HttpError(404, "No such site.")
    }

    private fun user(id: Long) = users.first { it.id == id }

    private fun newSession(userId: Long?) =
        Session(userId, UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { sessions.add(it) }

    /**
     * The session of an access token (unexpired) or, unless access only, of a refresh token.
     */
    private fun sessionOf(token: String?, access: Boolean = false): Session? = sessions.firstOrNull {
        (it.accessToken == token && !it.expired) || (!access && it.refreshToken == token)
    }

    private fun signedInUser(request: Request): User =
        sessionOf(request.bearer, access = true)?.userId?.let { user(it) } ?: throw HttpError(401, "Sign in first.")

    private fun ownUser(request: Request, userId: String): User =
        signedInUser(request).also { if (it.id.toString() != userId) throw HttpError(403, "Not this user's data.") }

    private fun userJson(user: User) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("name", user.name)
        addProperty("email", user.email)
        addProperty("has_password", true)
        addProperty("marketing_opt_in", user.marketingOptIn)
    }

    /**
     * An entity as the API shows it: the catalogue's fields without the server's own.
     */
    private fun entity(type: String, id: Long): JsonObject {
        val stored = entities.getValue(type)[id] ?: throw HttpError(404, "No such $type.")
        return stored.deepCopy().apply {
            remove("items")
            remove("past_videos")
            remove("purchase_type")
            addProperty("site_id", siteId)
            addProperty("page_url", "$baseUrl/${type}s/$id")
            if (type == "collection" || type == "product" || type == "live_event") {
                addProperty("items_count", children(type, id).size)
            }
        }
    }

    private fun children(type: String, id: Long): List<Pair<String, Long>> {
        val stored = entities.getValue(type)[id] ?: throw HttpError(404, "No such $type.")
        return stored["items"]?.asJsonArray?.map { it.asJsonArray }?.map { it[0].asString to it[1].asLong }.orEmpty()
    }

    /**
     * Every entity under an entity, at any depth.
     */
    private fun reachable(type: String, id: Long): Set<Pair<String, Long>> {
        val found = linkedSetOf<Pair<String, Long>>()
        fun visit(entry: Pair<String, Long>) {
            if (!found.add(entry)) return
            if (entry.first == "collection" || entry.first == "product") children(entry.first, entry.second).forEach { visit(it) }
        }
        children(type, id).forEach { visit(it) }
        return found
    }

    private fun titleMatches(entry: Pair<String, Long>, query: String?): Boolean =
        entities.getValue(entry.first)[entry.second]?.get("title")?.asString.orEmpty().contains(query.orEmpty().trim(), ignoreCase = true)

    /**
     * Whether an entity's metadata has an entry for each metadata filter of the query (genres,
     * tags, cast or crew): a tag by itself, any other entry by its value or, lacking one, its name.
     */
    private fun metadataMatches(entry: Pair<String, Long>, query: Map<String, String>): Boolean {
        val metadata = entities.getValue(entry.first)[entry.second]?.getAsJsonObject("metadata")
        return query.filterKeys { it in METADATA_FILTERS }.all { (kind, value) ->
            metadata?.getAsJsonArray(kind)?.any {
                val entryValue = if (it.isJsonObject) it.asJsonObject.let { named -> named["value"] ?: named["name"] } else it
                entryValue?.asString == value
            } == true
        }
    }

    private fun watchlistEntry(fields: Map<String, String>): Pair<String, Long> {
        val type = fields["entity_type"] ?: throw HttpError(422, "An entity type is required.")
        val id = fields["entity_id"]?.toLongOrNull() ?: throw HttpError(422, "An entity id is required.")
        entity(type.takeIf { it in entities } ?: throw HttpError(422, "Unknown entity type."), id)
        return type to id
    }

    /**
     * How the catalogue sells a product: "subscription" or "purchase".
     */
    private fun purchaseType(productId: Long): String =
        entities.getValue("product")[productId]?.get("purchase_type")?.asString ?: "purchase"

    private fun canWatch(user: User, video: JsonObject): Boolean =
        video["is_free"]?.asBoolean == true || video["product_ids"]?.asJsonArray?.any { it.asLong in user.products } == true

    private fun comment(id: Long) = comments.firstOrNull { it.id == id } ?: throw HttpError(404, "No such comment.")

    private fun commentJson(comment: StoredComment, replies: List<StoredComment>? = null): JsonObject = JsonObject().apply {
        val author = user(comment.userId)
        addProperty("id", comment.id)
        addProperty("video_id", comment.videoId)
        addProperty("content", comment.content)
        addProperty("comments_count", comments.count { it.parentId == comment.id })
        addProperty("created_at", isoDate(comment.createdAt))
        addProperty("updated_at", isoDate(comment.createdAt))
        addProperty("page_url", "$baseUrl/videos/${comment.videoId}")
        addProperty("site_id", siteId)
        add("_links", JsonObject().apply {
            add("self", link("$baseUrl/comments/${comment.id}"))
            add("video", link("$baseUrl/videos/${comment.videoId}"))
        })
        add("_embedded", JsonObject().apply {
            add("customer", JsonObject().apply {
                addProperty("id", author.id.toString())
                addProperty("name", author.name)
            })
            add("comments", replies?.let { list -> JsonArray().apply { list.forEach { add(commentJson(it)) } } } ?: JsonNull.INSTANCE)
        })
    }

    private fun link(href: String) = JsonObject().apply { addProperty("href", href) }

    /**
     * A v1 page: count is how many items the pages so far hold, total how many there are.
     */
    private fun v1Page(request: Request, key: String, all: List<JsonObject>): Reply {
        val page = request.int("page", 1)
        val perPage = request.int("per_page", PAGE_SIZE)
        val items = all.drop((page - 1) * perPage).take(perPage)
        return Reply(200, JsonObject().apply {
            addProperty("count", minOf(page * perPage, all.size))
            addProperty("total", all.size)
            add("_links", JsonObject().apply { add("self", link(baseUrl + request.path)) })
            add("_embedded", JsonObject().apply { add(key, gson.toJsonTree(items)) })
        })
    }

    private fun paginate(request: Request, all: List<JsonObject>): Pair<List<JsonObject>, JsonObject> {
        val page = request.int("page", 1)
        val perPage = request.int("per_page", PAGE_SIZE)
        val items = all.drop((page - 1) * perPage).take(perPage)
        return items to JsonObject().apply {
            addProperty("count", all.size)
            addProperty("current", items.size)
            addProperty("page", page)
            addProperty("per_page", perPage)
        }
    }

    /**
     * A v2 page of plain entities under key.
     */
    private fun page(request: Request, key: String, all: List<JsonObject>): Reply {
        val (items, pagination) = paginate(request, all)
        return Reply(200, JsonObject().apply {
            add(key, gson.toJsonTree(items))
            add("pagination", pagination)
        })
    }

    /**
     * A v2 page of mixed items, each as {entity_type, entity}.
     */
    private fun itemsPage(request: Request, key: String, entries: List<Pair<String, Long>>): Reply =
        page(request, key, entries.map { (type, id) ->
            JsonObject().apply {
                addProperty("entity_type", type)
                add("entity", entity(type, id))
            }
        })

    companion object {
        const val CATALOGUE_PATH = "stubs/tv/vhx/server/catalogue.json"
        private const val PAGE_SIZE = 25
        private val METADATA_FILTERS = setOf("genres", "tags", "cast", "crew")

        private fun isoDate(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        private fun parseForm(text: String): Map<String, String> =
            text.split("&").filter { it.isNotEmpty() }.associate {
                val parts = it.split("=", limit = 2)
                URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
            }

        /**
         * Runs the server with the catalogue until stopped, printing its base URL.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = OttStandInServer(File(args.getOrElse(0) { CATALOGUE_PATH })).start()
            println("Stand-in OTT API at ${server.baseUrl}")
        }
    }
}

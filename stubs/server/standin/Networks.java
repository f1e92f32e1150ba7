/*
 * Stand-in for the social networks' REST APIs (part of the stand-in server, see StandInServer):
 * LinkedIn (www.linkedin.com token exchange, api.linkedin.com v2), Twitter (api.twitter.com OAuth 1.0a and
 * statuses, upload.twitter.com chunked media upload) and the Facebook Graph API (graph.facebook.com,
 * graph-video.facebook.com). Tokens are the ones these handlers issued; posts land in the server's lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Networks {

    private static final String ASSET = "urn:li:digitalmediaAsset:";
    private final StandInServer s;
    private final Set<String> linkedInCodes = new HashSet<>();
    /** LinkedIn access token to member id. */
    private final Map<String, String> linkedInTokens = new HashMap<>();
    /** LinkedIn asset URN to its uploaded bytes (null until uploaded). */
    private final Map<String, byte[]> linkedInAssets = new HashMap<>();
    /** LinkedIn asset URN to {recipe, the upload URL's token}. */
    private final Map<String, String[]> linkedInUploads = new HashMap<>();
    /** Twitter request token to {secret, callback, verifier}. */
    private final Map<String, String[]> requestTokens = new HashMap<>();
    private final Set<String> twitterTokens = new HashSet<>();
    private final Map<Long, Upload> uploads = new HashMap<>();
    /** Ids of photos and videos uploaded to a page, which a feed post may attach. */
    private final Set<String> pageMedia = new HashSet<>();

    private static final class Upload {
        long total;
        String type, category, state;
        final TreeMap<Integer, byte[]> chunks = new TreeMap<>();
        byte[] bytes;
    }

    Networks(StandInServer s) {
        this.s = s;
    }

    void clear() {
        linkedInCodes.clear();
        linkedInTokens.clear();
        linkedInAssets.clear();
        linkedInUploads.clear();
        requestTokens.clear();
        twitterTokens.clear();
        uploads.clear();
        pageMedia.clear();
    }

    String issueLinkedInCode() {
        synchronized (s) {
            String code = "code-" + UUID.randomUUID();
            linkedInCodes.add(code);
            return code;
        }
    }

    void handle(StandInServer.Call c) throws IOException {
        switch (c.host) {
            case "www.linkedin.com":
                if (c.method.equals("POST") && c.path.equals("/oauth/v2/accessToken")) linkedInToken(c);
                else c.json(404, "{\"error\":\"not_found\"}");
                return;
            case "api.linkedin.com":
                linkedIn(c);
                return;
            case "api.twitter.com": case "upload.twitter.com":
                twitter(c);
                return;
            case "graph.facebook.com": case "graph-video.facebook.com":
                graph(c);
                return;
            default:
                c.json(404, "{\"error\":\"unknown host " + c.host + "\"}");
        }
    }

    // ---- LinkedIn ---------------------------------------------------------------------------------------------

    private void linkedInToken(StandInServer.Call c) throws IOException {
        // LinkedIn's real token exchange also requires grant_type, client_id, client_secret and a
        // redirect_uri that matches the authorization request. This stub checks only that the code
        // came from issueLinkedInCode and has not been used before, because remove consumes it.
        Map<String, StandInServer.Part> form = c.form();
        StandInServer.Part code = form.get("code");
        if (code == null || !linkedInCodes.remove(code.text())) {
            c.json(400, "{\"error\":\"invalid_request\",\"error_description\":\"Unable to retrieve access token: authorization code not found\"}");
            return;
        }
        String token = "li-" + UUID.randomUUID();
        linkedInTokens.put(token, s.linkedIn.get("member_id").getAsString());
        // The 60-day expires_in is what LinkedIn announces, but this stub never expires the token:
        // it stays valid until clear() runs.
        c.json(200, "{\"access_token\":\"" + token + "\",\"expires_in\":5184000}");
    }

    private void linkedIn(StandInServer.Call c) throws IOException {
        if (!c.method.equals("GET") && c.path.startsWith("/mediaUpload/")) {
            // The upload URL is signed by its token, so it needs no bearer (the app sends none for videos).
            String asset = ASSET + c.path.substring("/mediaUpload/".length());
            String[] upload = linkedInUploads.get(asset);
            if (upload == null || !upload[1].equals(c.query("uploadToken")) || c.body.length == 0) {
                c.json(400, "{\"message\":\"Unknown asset, wrong upload token or empty upload\",\"status\":400}");
                return;
            }
            linkedInAssets.put(asset, c.body);
            c.empty(201);
            return;
        }
        String auth = String.valueOf(c.header("Authorization"));
        String member = auth.startsWith("Bearer ") ? linkedInTokens.get(auth.substring(7)) : null;
        if (member == null) {
            c.json(401, "{\"serviceErrorCode\":65600,\"message\":\"Invalid access token\",\"status\":401}");
            return;
        }
        String person = "urn:li:person:" + member;
        if (c.method.equals("GET") && c.path.equals("/v2/me")) {
            c.json(200, "{\"id\":\"" + member + "\"}");
        } else if (c.method.equals("POST") && c.path.equals("/v2/assets") && "registerUpload".equals(c.query("action"))) {
            JsonObject request = c.json().getAsJsonObject().getAsJsonObject("registerUploadRequest");
            if (!person.equals(request.get("owner").getAsString())) {
                c.json(403, "{\"message\":\"Not enough permissions to access: owner\",\"status\":403}");
                return;
            }
            JsonArray recipes = request.has("recipes") ? request.getAsJsonArray("recipes") : new JsonArray();
            String recipe = recipes.size() == 1 ? recipes.get(0).getAsString() : "";
            if (!recipe.matches("urn:li:digitalmediaRecipe:feedshare-(image|video)") || !JsonParser.parseString(
                    "[{\"identifier\":\"urn:li:userGeneratedContent\",\"relationshipType\":\"OWNER\"}]").equals(request.get("serviceRelationships"))) {
                c.json(422, "{\"message\":\"One feedshare recipe and the OWNER relationship are required\",\"status\":422}");
                return;
            }
            String id = "C4D" + s.ids.incrementAndGet(), token = UUID.randomUUID().toString();
            linkedInAssets.put(ASSET + id, null);
            linkedInUploads.put(ASSET + id, new String[] {recipe, token});
            c.json(200, "{\"value\":{\"asset\":\"" + ASSET + id + "\",\"uploadMechanism\":{"
                    + "\"com.linkedin.digitalmedia.uploading.MediaUploadHttpRequest\":{\"uploadUrl\":"
                    + "\"https://api.linkedin.com/mediaUpload/" + id + "?uploadToken=" + token + "\"}}}}");
        } else if (c.method.equals("POST") && c.path.equals("/v2/ugcPosts")) {
            JsonObject post = c.json().getAsJsonObject();
            if (!person.equals(post.get("author").getAsString())) {
                c.json(403, "{\"message\":\"Not enough permissions to access: author\",\"status\":403}");
                return;
            }
            if (!new JsonPrimitive("PUBLISHED").equals(post.get("lifecycleState")) || !post.has("visibility")) {
                c.json(422, "{\"message\":\"lifecycleState PUBLISHED and visibility are required\",\"status\":422}");
                return;
            }
            JsonObject content = post.getAsJsonObject("specificContent").getAsJsonObject("com.linkedin.ugc.ShareContent");
            String category = content.get("shareMediaCategory").getAsString();
            JsonArray media = content.has("media") ? content.getAsJsonArray("media") : new JsonArray();
            for (JsonElement m : media) {
                JsonElement urn = m.getAsJsonObject().get("media");
                if (urn != null && linkedInAssets.get(urn.getAsString()) == null) {
                    c.json(400, "{\"message\":\"Asset " + urn.getAsString() + " was not uploaded\",\"status\":400}");
                    return;
                }
                if (urn != null && !linkedInUploads.get(urn.getAsString())[0].endsWith(category.toLowerCase(Locale.ROOT))) {
                    c.json(422, "{\"message\":\"Asset " + urn.getAsString() + " is not for a " + category + " share\",\"status\":422}");
                    return;
                }
            }
            String id = "urn:li:share:" + s.ids.incrementAndGet();
            post.addProperty("id", id);
            s.linkedInPosts.add(post);
            c.ex.getResponseHeaders().set("X-RestLi-Id", id);
            c.json(201, "{\"id\":\"" + id + "\"}");
        } else {
            c.json(404, "{\"message\":\"Resource not found\",\"status\":404}");
        }
    }

    // ---- Twitter ----------------------------------------------------------------------------------------------

    private void twitter(StandInServer.Call c) throws IOException {
        if (c.path.equals("/oauth/authorize")) {
            // The sign-in page: the user has agreed, back to the app's callback with a verifier.
            String[] request = requestTokens.get(String.valueOf(c.query("oauth_token")));
            if (request == null) {
                c.send(400, "text/html", "<html><body>This page is no longer valid.</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            request[2] = "v-" + UUID.randomUUID();
            c.redirect(request[1] + (request[1].contains("?") ? "&" : "?") + "oauth_token=" + c.query("oauth_token") + "&oauth_verifier=" + request[2]);
            return;
        }
        Map<String, String> oauth = new HashMap<>();
        Matcher m = Pattern.compile("(oauth_[a-z_]+)=\"([^\"]*)\"").matcher(String.valueOf(c.header("Authorization")));
        while (m.find()) oauth.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
        // Twitter's OAuth 1.0a checks each request's oauth_signature, timestamp and nonce, but
        // this stub checks none of them. It only checks that the consumer key matches the
        // configured one and, for the API calls further down, that oauth_token is one it issued.
        if (!s.twitter.get("consumer_key").getAsString().equals(oauth.get("oauth_consumer_key"))) {
            c.json(401, "{\"errors\":[{\"code\":32,\"message\":\"Could not authenticate you.\"}]}");
            return;
        }
        String route = c.method + " " + c.host + c.path;
        if (route.equals("POST api.twitter.com/oauth/request_token")) {
            String token = "rt-" + UUID.randomUUID(), secret = "rs-" + UUID.randomUUID();
            requestTokens.put(token, new String[]{secret, oauth.getOrDefault("oauth_callback", "oob"), null});
            c.text(200, "oauth_token=" + token + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true");
            return;
        }
        if (route.equals("POST api.twitter.com/oauth/access_token")) {
            String[] request = requestTokens.get(String.valueOf(c.query("oauth_token")));
            if (request == null || request[2] == null || !request[2].equals(c.query("oauth_verifier"))) {
                c.text(401, "Invalid request token.");
                return;
            }
            requestTokens.remove(c.query("oauth_token"));
            String token = s.twitter.get("user_id").getAsString() + "-" + UUID.randomUUID();
            twitterTokens.add(token);
            c.text(200, "oauth_token=" + token + "&oauth_token_secret=as-" + UUID.randomUUID() + "&user_id="
                    + s.twitter.get("user_id").getAsString() + "&screen_name=" + s.twitter.get("screen_name").getAsString());
            return;
        }
        if (!twitterTokens.contains(oauth.get("oauth_token"))) {
            c.json(401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
            return;
        }
        if (route.endsWith("upload.twitter.com/1.1/media/upload.json")) media(c);
        else if (route.equals("POST api.twitter.com/1.1/statuses/update.json")) tweet(c);
        else c.json(404, "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist.\"}]}");
    }

    private void media(StandInServer.Call c) throws IOException {
        Map<String, StandInServer.Part> form = c.form();
        String command = form.containsKey("command") ? form.get("command").text() : "";
        if (command.equals("INIT")) {
            Upload u = new Upload();
            u.total = Long.parseLong(form.get("total_bytes").text());
            u.type = form.get("media_type").text();
            u.category = form.containsKey("media_category") ? form.get("media_category").text() : "";
            long id = s.ids.incrementAndGet();
            uploads.put(id, u);
            c.json(200, "{\"media_id\":" + id + ",\"media_id_string\":\"" + id + "\",\"expires_after_secs\":86400}");
            return;
        }
        long id = form.containsKey("media_id") ? Long.parseLong(form.get("media_id").text()) : -1;
        Upload u = uploads.get(id);
        if (u == null) {
            c.json(400, "{\"errors\":[{\"code\":324,\"message\":\"Invalid media id.\"}]}");
            return;
        }
        switch (command) {
            case "APPEND":
                StandInServer.Part media = form.get("media");
                if (u.bytes != null || media == null) {
                    c.json(400, "{\"errors\":[{\"code\":324,\"message\":\"Segment refused.\"}]}");
                    return;
                }
                u.chunks.put(Integer.parseInt(form.get("segment_index").text()), media.data);
                c.empty(204);
                return;
            case "FINALIZE":
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                u.chunks.values().forEach(all::writeBytes);
                if (all.size() != u.total) {
                    c.json(400, "{\"errors\":[{\"code\":324,\"message\":\"File size does not match total_bytes.\"}]}");
                    return;
                }
                u.bytes = all.toByteArray();
                boolean video = u.type.startsWith("video/") || u.category.contains("video");
                u.state = video ? "in_progress" : "succeeded";
                c.json(200, "{\"media_id\":" + id + ",\"media_id_string\":\"" + id + "\",\"size\":" + u.total
                        + (video ? ",\"processing_info\":{\"state\":\"in_progress\",\"check_after_secs\":1}" : "") + "}");
                return;
            // On Twitter, STATUS is a GET request that keeps reporting in_progress while a video
            // is still processing. This stub reports succeeded on the first STATUS call after
            // FINALIZE, whatever the request method, so a video becomes usable by tweet at that
            // point.
            case "STATUS":
                if (u.bytes == null) {
                    c.json(400, "{\"errors\":[{\"code\":324,\"message\":\"Upload not finalized.\"}]}");
                    return;
                }
                u.state = "succeeded";
                c.json(200, "{\"media_id\":" + id + ",\"processing_info\":{\"state\":\"succeeded\",\"progress_percent\":100}}");
                return;
            default:
                c.json(400, "{\"errors\":[{\"code\":38,\"message\":\"command parameter is missing.\"}]}");
        }
    }

    private void tweet(StandInServer.Call c) throws IOException {
        String status = c.query("status") == null ? "" : c.query("status");
        JsonArray mediaIds = new JsonArray(), media = new JsonArray();
        for (String id : String.valueOf(c.query("media_ids")).split(",")) {
            if (id.isEmpty() || id.equals("null")) continue;
            Upload u = uploads.get(Long.parseLong(id));
            if (u == null || !"succeeded".equals(u.state)) {
                c.json(400, "{\"errors\":[{\"code\":324,\"message\":\"The media " + id + " is not ready.\"}]}");
                return;
            }
            mediaIds.add(Long.parseLong(id));
            JsonObject m = new JsonObject();
            m.addProperty("media_type", u.type);
            m.addProperty("size", u.bytes.length);
            m.addProperty("segments", u.chunks.size());
            media.add(m);
        }
        if (status.isEmpty() && mediaIds.size() == 0) {
            c.json(400, "{\"errors\":[{\"code\":170,\"message\":\"Missing required parameter: status.\"}]}");
            return;
        }
        long id = s.ids.incrementAndGet();
        String created = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date());
        JsonObject tweet = new JsonObject();
        tweet.addProperty("id", id);
        tweet.addProperty("created_at", created);
        tweet.addProperty("text", status);
        tweet.add("media_ids", mediaIds);
        // Twitter answers with a full Tweet object that carries fields such as id_str, user and
        // entities. This stub answers with only id, created_at, text and media_ids.
        c.json(200, tweet);
        tweet.add("media", media);
        s.tweets.add(tweet);
    }

    // ---- Facebook Graph ---------------------------------------------------------------------------------------

    private void graph(StandInServer.Call c) throws IOException {
        // Graph takes "//" as "/", as in the paths that the app builds
        String[] path = c.path.replaceFirst("^/v\\d+\\.\\d+", "").replaceAll("/+", "/").split("/");
        Map<String, StandInServer.Part> form = c.form();
        String token = form.containsKey("access_token") ? form.get("access_token").text() : null;
        if (path.length == 2 && path[1].equals("me")) {
            JsonObject me = null;
            for (JsonElement u : s.facebook.getAsJsonArray("users")) {
                if (u.getAsJsonObject().get("access_token").getAsString().equals(token)) me = u.getAsJsonObject();
            }
            if (me == null) graphError(c, 190, "Invalid OAuth access token.");
            else c.json(200, "{\"id\":\"" + me.get("id").getAsString() + "\",\"name\":\"" + me.get("name").getAsString() + "\"}");
            return;
        }
        if (path.length != 3) {
            // The SDK's own start-up calls (app settings and the like): nothing the app depends on.
            c.json(200, c.method.equals("GET") ? "{}" : "{\"success\":true}");
            return;
        }
        String id = path[1], edge = path[2];
        if (c.method.equals("GET") && edge.equals("accounts")) {
            JsonObject user = find(s.facebook.getAsJsonArray("users"), id);
            if (user == null || !user.get("access_token").getAsString().equals(token)) {
                graphError(c, 190, "Invalid OAuth access token.");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("data", user.getAsJsonArray("pages"));
            c.json(200, body);
            return;
        }
        if (!c.method.equals("POST") || !Set.of("photos", "videos", "feed").contains(edge)) {
            // The same holds for a GET on any edge other than accounts, for any method other than
            // GET or POST, and for a POST to an edge other than photos, videos or feed. Each of
            // these succeeds with empty data or success and no token check, where Graph would
            // check both the token and the edge.
            c.json(200, c.method.equals("GET") ? "{\"data\":[]}" : "{\"success\":true}");
            return;
        }
        JsonObject page = null;
        for (JsonElement u : s.facebook.getAsJsonArray("users")) {
            JsonObject p = find(u.getAsJsonObject().getAsJsonArray("pages"), id);
            if (p != null) page = p;
        }
        if (page == null || !page.get("access_token").getAsString().equals(token)) {
            graphError(c, 190, "Invalid OAuth access token for page " + id + ".");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("page", id);
        record.addProperty("edge", edge);
        String posted = (edge.equals("feed") ? id + "_" : "") + s.ids.incrementAndGet();
        switch (edge) {
            case "photos":
                StandInServer.Part source = form.get("source");
                if (source == null || source.data.length == 0) {
                    graphError(c, 324, "Requires upload file");
                    return;
                }
                record.addProperty("published", !"false".equals(form.containsKey("published") ? form.get("published").text() : "true"));
                record.addProperty("bytes", source.data.length);
                break;
            case "videos":
                StandInServer.Part file = form.values().stream().filter(p -> p.filename != null).findFirst().orElse(null);
                if (file == null || !String.valueOf(file.data.length).equals(form.containsKey("file_size") ? form.get("file_size").text() : null)) {
                    graphError(c, 390, "There was a problem uploading your video file.");
                    return;
                }
                record.addProperty("description", form.containsKey("description") ? form.get("description").text() : "");
                record.addProperty("bytes", file.data.length);
                break;
            default:
                JsonArray attached = form.containsKey("attached_media") ? JsonParser.parseString(form.get("attached_media").text()).getAsJsonArray() : new JsonArray();
                for (JsonElement a : attached) {
                    String media = a.getAsJsonObject().get("media_fbid").getAsString();
                    if (!pageMedia.contains(media)) {
                        graphError(c, 100, "Invalid media_fbid " + media);
                        return;
                    }
                }
                record.addProperty("message", form.containsKey("message") ? form.get("message").text() : "");
                if (form.containsKey("link")) record.addProperty("link", form.get("link").text());
                record.add("attached_media", attached);
        }
        if (!edge.equals("feed")) pageMedia.add(posted);
        record.addProperty("id", posted);
        s.pagePosts.add(record);
        c.json(200, "{\"id\":\"" + posted + "\"}");
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static void graphError(StandInServer.Call c, int code, String message) throws IOException {
        // fbtrace_id is a fixed string here, whereas Graph sends a distinct trace id with each
        // error.
        c.json(400, "{\"error\":{\"message\":\"" + message + "\",\"type\":\"OAuthException\",\"code\":" + code + ",\"fbtrace_id\":\"stand-in\"}}");
    }
}

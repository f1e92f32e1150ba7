/*
 * Stand-in for the app's own backend (part of the stand-in server, see StandInServer): auth.example,
 * account.example, content.example, configuration.example, analytics-api.example and posts-api.example.
 * Every call but the token and the app config needs "Authorization: Bearer <token from /oauth/v2/token>".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

final class Backend {

    private static final String TEMPLATE = "/api/v1/publisher/sos/template/";
    private final StandInServer s;

    Backend(StandInServer s) {
        this.s = s;
    }

    void handle(StandInServer.Call c) throws IOException {
        String route = c.method + " " + c.host + c.path;
        if (route.equals("POST auth.example/oauth/v2/token")) {
            token(c);
            return;
        }
        if (route.equals("GET configuration.example/mobile/startup/socialshare")) {
            c.json(200, s.appConfig);
            return;
        }
        String auth = String.valueOf(c.header("Authorization"));
        String user = auth.startsWith("Bearer ") ? s.tokens.get(auth.substring(7)) : null;
        if (user == null) {
            c.json(401, "{\"code\":401,\"message\":\"Invalid credentials.\"}");
            return;
        }
        switch (route) {
            case "GET auth.example/api/v1/settings/user":
            case "GET account.example/api/v1/settings/user":
                c.json(200, settings(s.user(user)));
                return;
            case "POST account.example/api/v1/gql/graphql/general":
                passwordSettings(c);
                return;
            case "PUT account.example/api/v1/fast/user/change-password":
                changePassword(c, s.user(user));
                return;
            case "GET content.example/api/v1/publisher/sos/interests":
                JsonObject data = new JsonObject();
                data.add("data", array(s.interests));
                c.json(200, data);
                return;
            case "GET analytics-api.example/v1/interests":
                c.json(200, s.selectedInterests.get(user));
                return;
            case "POST analytics-api.example/v1/interests":
                JsonArray selection = c.json().getAsJsonArray();
                s.selectedInterests.put(user, selection);
                c.json(200, selection);
                return;
            case "GET analytics-api.example/v1/discover/templates":
                templates(c, user);
                return;
            case "POST analytics-api.example/v1/users/hide-template":
            case "POST analytics-api.example/v1/users/show-template":
                hide(c, user, c.path.endsWith("hide-template"));
                return;
            case "POST analytics-api.example/v1/events":
                JsonObject event = c.json().getAsJsonObject();
                if (!event.has("name")) {
                    c.json(400, "{\"detail\":\"name: This value should not be blank.\"}");
                    return;
                }
                s.events.add(event);
                c.json(201, event);
                return;
            case "POST analytics-api.example/v1/devices":
                device(c, user);
                return;
            case "GET posts-api.example/v1/posts":
                List<JsonObject> mine = s.postsOf(user);
                Collections.reverse(mine);
                c.json(200, page(mine, c, "/v1/posts"));
                return;
            case "POST posts-api.example/v1/posts":
                savePost(c, user);
                return;
            case "GET posts-api.example/v1/users/leaderboard/position":
                c.json(200, leaderboard());
                return;
            default:
        }
        if (c.method.equals("GET") && c.host.equals("content.example") && c.path.startsWith(TEMPLATE)) {
            JsonObject t = s.template(c.path.substring(TEMPLATE.length()));
            if (t == null) c.json(404, "{\"code\":404,\"message\":\"Template not found\"}");
            else c.json(200, t);
            return;
        }
        c.json(404, "{\"code\":404,\"message\":\"No route found for " + c.method + " " + c.path + "\"}");
    }

    private void token(StandInServer.Call c) throws IOException {
        JsonObject request = c.json().getAsJsonObject();
        String username = request.has("username") ? request.get("username").getAsString() : "";
        String password = request.has("password") ? request.get("password").getAsString() : "";
        JsonObject u = s.users.stream().filter(x -> x.get("username").getAsString().equalsIgnoreCase(username)).findFirst().orElse(null);
        if (u == null || !u.get("password").getAsString().equals(password)) {
            c.json(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid username and password combination.\"}");
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", s.tokenFor(u.get("username").getAsString()));
        token.addProperty("expires_in", 3600);
        token.addProperty("token_type", "bearer");
        token.addProperty("refresh_token", "rt-" + UUID.randomUUID());
        c.json(200, token);
    }

    private static JsonObject settings(JsonObject u) {
        JsonObject owner = new JsonObject(), customer = new JsonObject(), identity = new JsonObject(), settings = new JsonObject();
        owner.addProperty("user_identity_id", u.get("user_identity_id").getAsString());
        owner.addProperty("customer_id", u.get("customer_id").getAsString());
        customer.addProperty("name", u.get("customer_name").getAsString());
        identity.add("owner", owner);
        identity.add("customer", customer);
        if (u.has("img_url")) identity.addProperty("img_url", u.get("img_url").getAsString());
        JsonArray identities = new JsonArray();
        identities.add(identity);
        settings.addProperty("id", u.get("id").getAsString());
        settings.addProperty("username", u.get("username").getAsString());
        settings.addProperty("first_name", u.get("first_name").getAsString());
        settings.addProperty("last_name", u.get("last_name").getAsString());
        settings.addProperty("email_address", u.get("username").getAsString());
        settings.add("identities", identities);
        return settings;
    }

    private void passwordSettings(StandInServer.Call c) throws IOException {
        if (!String.valueOf(c.query("query")).contains("password_settings_user_current")) {
            c.json(400, "{\"errors\":[{\"message\":\"Unknown query\"}]}");
            return;
        }
        JsonObject current = new JsonObject(), data = new JsonObject(), body = new JsonObject();
        s.passwordRequirements.forEach(r -> current.addProperty(r.get("name").getAsString(), r.get("value").getAsInt()));
        current.add("requirements", array(s.passwordRequirements));
        data.add("password_settings_user_current", current);
        body.add("data", data);
        c.json(200, body);
    }

    /** 204 when the old password is right and the new one is repeated and meets every requirement, else 400. */
    private void changePassword(StandInServer.Call c, JsonObject u) throws IOException {
        JsonObject request = c.json().getAsJsonObject();
        String old = request.get("oldPassword").getAsString();
        String first = request.getAsJsonObject("password").get("first").getAsString();
        String second = request.getAsJsonObject("password").get("second").getAsString();
        String problem = null;
        if (!old.equals(u.get("password").getAsString())) problem = "oldPassword: This value should be the user's current password.";
        else if (!first.equals(second)) problem = "password: The password fields must match.";
        else for (JsonObject r : s.passwordRequirements) {
            String regex = r.get("regex").getAsString();
            if (!Pattern.compile(regex.substring(1, regex.length() - 1)).matcher(first).find()) problem = "password: " + r.get("name").getAsString();
        }
        if (problem != null) {
            c.json(400, "{\"detail\":\"" + problem + "\"}");
            return;
        }
        u.addProperty("password", first);
        c.empty(204);
    }

    /** Filters by interest ids, title (case-insensitive) and the user's hidden set (hidden=true: only those). */
    private void templates(StandInServer.Call c, String user) throws IOException {
        List<String> interests = c.query.getOrDefault("sos_interests[]", List.of());
        String title = c.query("title") == null ? "" : c.query("title").toLowerCase();
        boolean hidden = "true".equals(c.query("hidden"));
        Set<String> hiddenIds = s.hiddenTemplates.get(user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : s.templates) {
            boolean interest = interests.isEmpty();
            for (JsonElement i : t.getAsJsonArray("sos_interests")) interest |= interests.contains(i.getAsJsonObject().get("id").getAsString());
            if (interest && hidden == hiddenIds.contains(t.get("id").getAsString())
                    && t.get("title").getAsString().toLowerCase().contains(title)) found.add(t);
        }
        c.json(200, page(found, c, "/v1/discover/templates"));
    }

    private void hide(StandInServer.Call c, String user, boolean hide) throws IOException {
        Set<String> hidden = s.hiddenTemplates.get(user);
        for (JsonElement e : c.json().getAsJsonArray()) {
            String path = e.getAsString(), id = path.substring(path.lastIndexOf('/') + 1);
            if (s.template(id) == null) {
                c.json(400, "{\"detail\":\"Unknown template " + path + "\"}");
                return;
            }
            if (hide) hidden.add(id);
            else hidden.remove(id);
        }
        JsonArray paths = new JsonArray();
        hidden.forEach(id -> paths.add("/v1/discover/templates/" + id));
        JsonObject body = new JsonObject();
        body.add("hidden_templates", paths);
        c.json(200, body);
    }

    private void device(StandInServer.Call c, String user) throws IOException {
        JsonObject device = c.json().getAsJsonObject();
        if (!device.has("token") || !("/v1/users/" + user).equals(device.get("user").getAsString())) {
            c.json(400, "{\"detail\":\"token and user (/v1/users/<your id>) are required\"}");
            return;
        }
        s.devices.removeIf(d -> d.get("token").equals(device.get("token")));
        s.devices.add(device);
        c.json(201, device);
    }

    /** Stores the shared post (the request's shape plus "id") and answers it. */
    private void savePost(StandInServer.Call c, String user) throws IOException {
        JsonObject post = c.json().getAsJsonObject();
        if (!post.has("template_id") || s.template(post.get("template_id").getAsString()) == null) {
            c.json(400, "{\"detail\":\"template_id: Unknown template.\"}");
            return;
        }
        if (!post.has("user") || !post.getAsJsonObject("user").get("id").getAsString().equals(user)) {
            c.json(403, "{\"detail\":\"user: Posts can only be saved for yourself.\"}");
            return;
        }
        // Stored and answered in the one form the backend serves its dates in: to the second, with the offset.
        if (post.has("date")) post.addProperty("date", OffsetDateTime.parse(post.get("date").getAsString())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")));
        s.addPost(post);
        c.json(201, post);
    }

    private JsonArray leaderboard() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.users) {
            JsonObject row = new JsonObject();
            String id = u.get("user_identity_id").getAsString();
            row.addProperty("user_id", Integer.parseInt(id));
            row.addProperty("post_count", s.postsOf(id).size());
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("post_count").getAsInt()).thenComparingInt(r -> r.get("user_id").getAsInt()));
        JsonArray board = new JsonArray();
        for (JsonObject r : rows) {
            r.addProperty("position", board.size() + 1);
            board.add(r);
        }
        return board;
    }

    /** A hydra collection page of ?limit=&page= (1-based); its links keep the other parameters and end with page=. */
    private static JsonObject page(List<JsonObject> items, StandInServer.Call c, String path) {
        int limit = Math.max(1, c.query("limit") == null ? 25 : Integer.parseInt(c.query("limit")));
        int page = Math.max(1, c.query("page") == null ? 1 : Integer.parseInt(c.query("page")));
        StringBuilder link = new StringBuilder(path).append('?');
        c.query.forEach((k, values) -> {
            if (!k.equals("page")) for (String v : values) link.append(encode(k)).append('=').append(encode(v)).append('&');
        });
        int from = Math.min((page - 1) * limit, items.size()), to = Math.min(from + limit, items.size());
        JsonObject view = new JsonObject(), body = new JsonObject();
        view.addProperty("@id", link + "page=" + page);
        if (to < items.size()) view.addProperty("hydra:next", link + "page=" + (page + 1));
        body.add("hydra:member", array(items.subList(from, to)));
        body.addProperty("hydra:totalItems", items.size());
        body.add("hydra:view", view);
        return body;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}

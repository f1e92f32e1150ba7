/*
 * Stand-in server (test side only, never part of the app) for every host the app talks to: its own backend
 * (auth, account, content, configuration, posts-api and analytics-api .example), the media hosts its
 * templates and screens name, Sentry's ingest, and the LinkedIn, Twitter and Facebook Graph APIs.
 * One HTTPS server on port 443 of the address that stubs/server/hosts gives (the build writes that file,
 * with the key store and trust store, under target/stand-in/: src/build/tls.sh) picks the handler by the
 * Host header. State is in memory, seeded from seed.json; tests read and change it through this class.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers every HTTPS request the app makes, in one process, from in-memory state: handle reads
 * the Host header through Call and passes the call to Backend, Networks, the media answers or the
 * Sentry answer. reset loads seed.json into the public lists and maps, expanding each template
 * line into full template JSON with media URLs and one post per network, and turns each seeded
 * shared post into a post object with an id from a shared counter. start keeps one listening
 * server per JVM, recorded in the system properties, so that a copy of this class loaded in
 * another sandbox stops the old server and takes port 443 itself. Media answers are generated, not
 * stored: a one-colour PNG picked by the path's hash, an MP4 built box by box, or an article page
 * with og: tags.
 */
public final class StandInServer {

    public static final String MEDIA = "https://media.example";
    private static final String STORE_PASSWORD = "changeit";
    /** System-properties key of the running HttpServer: each Robolectric sandbox loads its own copy of this class. */
    private static final String RUNNING = "standin.server";
    private static StandInServer instance;
    static boolean log;

    // Seeded state (reset() reloads it); tests may read and change it.
    public final List<JsonObject> users = new CopyOnWriteArrayList<>();
    public final List<JsonObject> interests = new CopyOnWriteArrayList<>();
    /** Templates in the shape the app's template deserialisers read. */
    public final List<JsonObject> templates = new CopyOnWriteArrayList<>();
    public final List<JsonObject> passwordRequirements = new CopyOnWriteArrayList<>();
    /** The body of GET configuration.example/mobile/startup/socialshare. */
    public final JsonObject appConfig = new JsonObject();
    /** user_identity_id to the interests selection last saved ([{"id","title"}]). */
    public final Map<String, JsonArray> selectedInterests = new ConcurrentHashMap<>();
    /** user_identity_id to hidden template ids. */
    public final Map<String, Set<String>> hiddenTemplates = new ConcurrentHashMap<>();
    /** Shared posts of every user, oldest first (POST /v1/posts and the seed). */
    public final List<JsonObject> posts = new CopyOnWriteArrayList<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<JsonObject> devices = new CopyOnWriteArrayList<>();
    public final List<JsonObject> tweets = new CopyOnWriteArrayList<>();
    public final List<JsonObject> linkedInPosts = new CopyOnWriteArrayList<>();
    /** Graph calls that posted to a page: {"page","edge":"photos|videos|feed","id",...fields}. */
    public final List<JsonObject> pagePosts = new CopyOnWriteArrayList<>();
    /** Bodies that reached Sentry's store and envelope endpoints, as text. */
    public final List<String> sentryEnvelopes = new CopyOnWriteArrayList<>();
    /** Seeded network accounts: facebook.users[].{id, access_token, pages[]}, linkedin.member_id, twitter.*. */
    public final JsonObject facebook = new JsonObject(), linkedIn = new JsonObject(), twitter = new JsonObject();

    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    final Backend backend = new Backend(this);
    final Networks networks = new Networks(this);
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private HttpServer server;

    private StandInServer() {
        reset();
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized StandInServer start() {
        Object running = System.getProperties().get(RUNNING);
        if (instance != null && running == instance.server) return instance;
        // Another copy of this class (another Robolectric sandbox) runs it: its tests are done, take the port over.
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        StandInServer s = instance != null ? instance : new StandInServer();
        s.listen();
        System.getProperties().put(RUNNING, s.server);
        return instance = s;
    }

    public static void main(String[] args) {
        log = true;
        StandInServer s = start();
        System.out.println("Stand-in server on https://" + s.server.getAddress().getAddress().getHostAddress() + ":443");
    }

    /** Forgets everything that happened and reloads the seed. */
    public synchronized void reset() {
        JsonObject seed;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (List<?> list : List.of(users, interests, templates, passwordRequirements, posts, events, devices, tweets,
                linkedInPosts, pagePosts, sentryEnvelopes)) list.clear();
        selectedInterests.clear();
        hiddenTemplates.clear();
        tokens.clear();
        networks.clear();
        replace(appConfig, seed.getAsJsonObject("app_config"));
        replace(facebook, seed.getAsJsonObject("facebook"));
        replace(linkedIn, seed.getAsJsonObject("linkedin"));
        replace(twitter, seed.getAsJsonObject("twitter"));
        seed.getAsJsonArray("password_requirements").forEach(r -> passwordRequirements.add(r.getAsJsonObject()));
        seed.getAsJsonArray("interests").forEach(i -> interests.add(i.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String id = u.get("user_identity_id").getAsString();
            users.add(u);
            JsonArray selection = new JsonArray();
            u.getAsJsonArray("interests").forEach(i -> selection.add(interest(i.getAsString())));
            selectedInterests.put(id, selection);
            Set<String> hidden = ConcurrentHashMap.newKeySet();
            u.getAsJsonArray("hidden").forEach(h -> hidden.add(h.getAsString()));
            hiddenTemplates.put(id, hidden);
        }
        LocalDateTime published = LocalDateTime.of(2025, 3, 1, 10, 0);
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            templates.add(template(e.getAsJsonObject(), published));
            published = published.minusDays(1);
        }
        for (JsonElement e : seed.getAsJsonArray("shared_posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject t = template(p.get("template_id").getAsString());
            JsonObject post = new JsonObject();
            post.addProperty("template_id", p.get("template_id").getAsInt());
            post.addProperty("post_image_url", imageOf(t));
            post.addProperty("post_title", t.get("title").getAsString());
            post.addProperty("post_description", t.get("description").getAsString());
            post.addProperty("social_network", p.get("social_network").getAsString());
            post.addProperty("date", p.get("date").getAsString());
            post.addProperty("platform", "android");
            JsonObject u = user(p.get("user").getAsString()), author = new JsonObject();
            author.addProperty("id", Integer.parseInt(p.get("user").getAsString()));
            if (u.has("img_url")) author.addProperty("avatar_url", u.get("img_url").getAsString());
            author.addProperty("full_name", u.get("first_name").getAsString() + " " + u.get("last_name").getAsString());
            author.addProperty("job_description", "todo");
            post.add("user", author);
            addPost(post);
        }
    }

    // ---- API for tests -------------------------------------------------------------------------------------

    /** Signs the user in as POST auth.example/oauth/v2/token would and returns the access token. */
    public String tokenFor(String username) {
        // Unlike an OAuth token endpoint, no password or client is checked here: a username
        // present in users is enough, and an unknown one throws NoSuchElementException from
        // orElseThrow.
        JsonObject u = users.stream().filter(x -> x.get("username").getAsString().equals(username)).findFirst().orElseThrow();
        String token = "at-" + UUID.randomUUID();
        tokens.put(token, u.get("user_identity_id").getAsString());
        return token;
    }

    /** An authorization code that www.linkedin.com/oauth/v2/accessToken exchanges once. */
    public String issueLinkedInCode() {
        return networks.issueLinkedInCode();
    }

    public void setVersion(String label, long current, long minimum, String description) {
        JsonObject v = new JsonObject();
        v.addProperty("label", label);
        v.addProperty("current", current);
        v.addProperty("minimum", minimum);
        if (description != null) v.addProperty("description", description);
        JsonObject android = new JsonObject();
        android.add("version", v);
        appConfig.add("android", android);
    }

    /** from and to in "yyyy-MM-dd HH:mm z", either may be null. */
    public void setMaintenance(boolean enabled, String from, String to) {
        JsonObject m = new JsonObject(), product = new JsonObject();
        m.addProperty("isEnabled", enabled);
        if (from != null || to != null) {
            JsonObject scheduled = new JsonObject();
            if (from != null) scheduled.addProperty("from", from);
            if (to != null) scheduled.addProperty("to", to);
            m.add("scheduled", scheduled);
        }
        product.add("maintenance", m);
        appConfig.add("product", product);
    }

    public List<JsonObject> postsOf(String userIdentityId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : posts) if (p.getAsJsonObject("user").get("id").getAsString().equals(userIdentityId)) mine.add(p);
        return mine;
    }

    // ---- seed helpers ----------------------------------------------------------------------------------------

    JsonObject user(String userIdentityId) {
        return users.stream().filter(u -> u.get("user_identity_id").getAsString().equals(userIdentityId)).findFirst().orElse(null);
    }

    JsonObject template(String id) {
        return templates.stream().filter(t -> t.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    JsonObject interest(String id) {
        for (JsonObject i : interests) if (i.get("id").getAsString().equals(id)) return i.deepCopy();
        throw new IllegalArgumentException("no interest " + id);
    }

    void addPost(JsonObject post) {
        post.addProperty("id", ids.incrementAndGet());
        posts.add(post);
    }

    static String imageOf(JsonObject template) {
        if (!template.has("media_items")) return MEDIA + "/images/text-post.png";
        JsonObject m = template.getAsJsonArray("media_items").get(0).getAsJsonObject();
        return m.get(m.get("type").getAsString().equals("video") ? "thumbnail" : "url").getAsString();
    }

    /** Expands a seed line into the template shape: media on media.example, one post per network. */
    private JsonObject template(JsonObject s, LocalDateTime published) {
        int id = s.get("id").getAsInt();
        String title = s.get("title").getAsString(), kind = s.get("media").getAsString();
        String text = title + ". Read more and share it with your network.";
        String link = s.has("link") && s.get("link").getAsBoolean() ? MEDIA + "/article/" + id : null;
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(id));
        t.addProperty("title", title);
        t.addProperty("description", text);
        t.addProperty("publish_time", published + ":00+01:00");
        t.addProperty("end_date", "2030-12-31T23:59:00+01:00");
        JsonArray media = new JsonArray();
        // "images": three images, post-<id>-<n>.png
        for (int n = 1; !kind.equals("none") && n <= (kind.equals("images") ? 3 : 1); n++) {
            JsonObject m = new JsonObject();
            String file = "post-" + id + (kind.equals("images") ? "-" + n : "") + (kind.equals("video") ? ".mp4" : ".png");
            m.addProperty("id", "m" + id + (n > 1 ? "-" + n : ""));
            m.addProperty("title", title);
            m.addProperty("type", kind.equals("video") ? kind : "image");
            m.addProperty("file", file);
            m.addProperty("url", MEDIA + (kind.equals("video") ? "/videos/" : "/images/") + file);
            m.addProperty("thumbnail", MEDIA + "/images/post-" + id + "-thumb.png");
            media.add(m);
            t.add("media_items", media);
        }
        JsonArray sos = new JsonArray();
        s.getAsJsonArray("interests").forEach(i -> sos.add(interest(i.getAsString())));
        t.add("sos_interests", sos);
        t.add("facebook_post", socialPost(id * 10 + 1, "message", text, media, title, link == null ? null : "link_url", link));
        t.add("twitter_tweet", socialPost(id * 10 + 2, "status", title + " #valsavel", media, title, null, null));
        if (kind.startsWith("image")) t.add("instagram_share", socialPost(id * 10 + 3, "caption", text, media, title, null, null));
        JsonObject linkedin = socialPost(id * 10 + 4, "comment", text, media, title, link == null ? null : "url", link);
        if (kind.equals("video")) linkedin.addProperty("video_title", title);
        t.add("linkedin_post", linkedin);
        return t;
    }

    private static JsonObject socialPost(int id, String textKey, String text, JsonArray media, String title, String linkKey, String link) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(id));
        p.addProperty(textKey, text);
        if (media.size() > 0) p.add("media_items", media.deepCopy());
        if (link != null) p.addProperty(linkKey, link);
        p.addProperty("title", title);
        return p;
    }

    private static void replace(JsonObject target, JsonObject source) {
        new ArrayList<>(target.keySet()).forEach(target::remove);
        source.deepCopy().entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
    }

    // ---- server ---------------------------------------------------------------------------------------------

    private void listen() {
        try {
            String trustStore = System.getProperty("javax.net.ssl.trustStore", "target/stand-in/trust.p12");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(trustStore).resolveSibling("server.p12"))) {
                keys.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, STORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address(), 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in server");
                t.setDaemon(true);
                return t;
            }));
            https.createContext("/", this::handle);
            https.start();
            server = https;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The address the hosts file gives the names (jdk.net.hosts.file), else 127.0.0.1. */
    private static InetAddress address() throws IOException {
        try {
            return InetAddress.getByName("auth.example");
        } catch (IOException e) {
            return InetAddress.getByName("127.0.0.1");
        }
    }

    private void handle(HttpExchange ex) {
        try {
            Call c = new Call(ex);
            if (log) System.out.println("stand-in: " + c.method + " https://" + c.host + ex.getRequestURI());
            // Requests are accepted on a thread pool, but each is handled while holding the
            // instance lock. So the in-memory state is changed by one request at a time, and
            // reset, which is also synchronized, never runs in the middle of one.
            synchronized (this) {
                switch (c.host) {
                    case "auth.example": case "account.example": case "content.example": case "configuration.example":
                    case "analytics-api.example": case "posts-api.example":
                        backend.handle(c);
                        break;
                    case "media.example": case "assets.example": case "settings.media-host.example":
                        media(c);
                        break;
                    case "sentry.example":
                        sentry(c);
                        break;
                    default:
                        networks.handle(c);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // the response had already started
            }
        } finally {
            ex.close();
        }
    }

    /** Images (a solid PNG for any path), videos (*.mp4) and article pages with og: tags (/article/{id}). */
    private void media(Call c) throws IOException {
        if (c.path.startsWith("/article/")) {
            JsonObject t = template(c.path.substring("/article/".length()));
            if (t == null) {
                c.send(404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String title = t.get("title").getAsString();
            String html = "<html><head><title>" + title + "</title>"
                    + "<meta property=\"og:title\" content=\"" + title + "\">"
                    + "<meta property=\"og:description\" content=\"" + t.get("description").getAsString() + "\">"
                    + "<meta property=\"og:image\" content=\"" + MEDIA + "/images/article-" + t.get("id").getAsString() + ".png\">"
                    + "</head><body><h1>" + title + "</h1></body></html>";
            c.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (c.path.endsWith(".mp4")) {
            c.send(200, "video/mp4", media.computeIfAbsent(c.path, p -> video()));
        } else {
            c.send(200, "image/png", media.computeIfAbsent(c.host + c.path, StandInServer::png));
        }
    }

    private static byte[] png(String name) {
        int[] palette = {0x3F6FB5, 0x2E8B57, 0xC0504D, 0x8064A2, 0xE0A030, 0x4BACC6};
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), palette[Math.floorMod(name.hashCode(), palette.length)]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * An MP4 file of thirty seconds: one AMR sound track with one sample, padded to 8 KB. The host has no
     * decoder for it, so a player plays it on its clock alone.
     */
    private static byte[] video() {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
        byte[] sample = new byte[13];
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) { // the second pass knows where the sample lies
            int offset = pass == 0 ? 0 : ftyp.length + moov.length + 8;
            byte[] stbl = box("stbl",
                    box("stsd", ints(0, 1), box("samr", ints(0, 1, 0, 0, 0x00010010, 0, 8000 << 16))),
                    box("stts", ints(0, 1, 1, 240000)), box("stsc", ints(0, 1, 1, 1, 1)),
                    box("stsz", ints(0, sample.length, 1)), box("stco", ints(0, 1, offset)));
            moov = box("moov", box("mvhd", ints(0, 0, 0, 1000, 30000, 0x10000, 0x01000000, 0, 0), ints(matrix), new byte[24], ints(2)),
                    box("trak", box("tkhd", ints(7, 0, 0, 1, 0, 30000, 0, 0, 0, 0x01000000), ints(matrix), ints(0, 0)),
                            box("mdia", box("mdhd", ints(0, 0, 0, 8000, 240000, 0x55c40000)),
                                    box("hdlr", ints(0, 0), "soun".getBytes(StandardCharsets.US_ASCII), new byte[13]),
                                    box("minf", stbl))));
        }
        byte[] mdat = box("mdat", sample);
        return concat(ftyp, moov, mdat, box("free", new byte[8192 - 8 - ftyp.length - moov.length - mdat.length]));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] content = concat(parts);
        return concat(ints(8 + content.length), type.getBytes(StandardCharsets.US_ASCII), content);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        ByteBuffer bytes = ByteBuffer.allocate(values.length * 4);
        for (int v : values) bytes.putInt(v);
        return bytes.array();
    }

    /** Sentry ingest of the DSN https://YOUR_SENTRY_KEY@sentry.example/95. */
    private void sentry(Call c) throws IOException {
        // Sentry's ingest here knows only project 95 and only its store and envelope paths, and it
        // answers anything else with 404. The key check does not parse the header's fields: it
        // only looks for the key text anywhere in X-Sentry-Auth or in the sentry_key parameter,
        // and an absent one of these adds the text "null".
        if (!c.method.equals("POST") || !c.path.matches("/api/95/(store|envelope)/")) {
            c.json(404, "{\"detail\":\"not found\"}");
            return;
        }
        String auth = String.valueOf(c.header("X-Sentry-Auth")) + " " + c.query("sentry_key");
        if (!auth.contains("YOUR_SENTRY_KEY")) {
            c.json(401, "{\"detail\":\"missing authorization\"}");
            return;
        }
        // The body is kept as text and never parsed or checked, so any payload, well formed or
        // not, gets 200 and a fresh 32-hex-digit id, whereas Sentry's own ingest validates what it
        // receives.
        sentryEnvelopes.add(c.text());
        JsonObject id = new JsonObject();
        id.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        c.json(200, id);
    }

    /** One request: parsed query, body (gzip undone), forms, and the ways to answer. */
    static final class Call {
        static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
        final HttpExchange ex;
        final String host, method, path;
        final byte[] body;
        final Map<String, List<String>> query;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            String h = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase();
            host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = decode(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            // the Facebook SDK marks its GETs gzip too, with no body
            boolean gzip = "gzip".equalsIgnoreCase(header("Content-Encoding")) && raw.length > 0;
            body = gzip ? new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes() : raw;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return JsonParser.parseString(text());
        }

        /** Query parameters, then the fields of a url-encoded or multipart body (a file part keeps its bytes). */
        Map<String, Part> form() {
            Map<String, Part> form = new LinkedHashMap<>();
            query.forEach((k, v) -> form.put(k, new Part(null, v.get(0).getBytes(StandardCharsets.UTF_8))));
            String type = String.valueOf(header("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decode(new String(body, StandardCharsets.ISO_8859_1)).forEach((k, v) ->
                        form.put(k, new Part(null, v.get(0).getBytes(StandardCharsets.UTF_8))));
            } else if (type.startsWith("multipart/")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                form.putAll(multipart(body, boundary));
            }
            return form;
        }

        void send(int code, String type, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }

        void json(int code, JsonElement json) throws IOException {
            json(code, GSON.toJson(json));
        }

        void json(int code, String json) throws IOException {
            send(code, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        void text(int code, String text) throws IOException {
            send(code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        void redirect(String location) throws IOException {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
        }

        void empty(int code) throws IOException {
            ex.sendResponseHeaders(code, -1);
        }

        static Map<String, List<String>> decode(String raw) {
            Map<String, List<String>> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return map;
        }

        private static Map<String, Part> multipart(byte[] body, String boundary) {
            Map<String, Part> parts = new LinkedHashMap<>();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
                if (next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                String name = attribute(headers, "name"), filename = attribute(headers, "filename");
                int end = next >= 2 && body[next - 2] == '\r' ? next - 2 : next;
                parts.put(name, new Part(filename, Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4))));
                at = next;
            }
            return parts;
        }

        private static String attribute(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** A form field: text, or a file's bytes with its name. */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}

// Stands in for the app's news API server (ApiStore/UploadApi paths, live socket): content from newsserver/data.json, state in memory.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class NewsServer {
    static final int PAGE_SIZE = 8;
    static final int COMMENT_PAGE_SIZE = 10;
    static final long CODE_TTL_MS = 5 * 60 * 1000L;
    static final long SIGN_TTL_MS = 10 * 60 * 1000L;
    static final long TOKEN_TTL_MS = 7 * 24 * 3600 * 1000L;

    private static volatile NewsServer current;
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    /** A failed call: its ret, msg and (for ret 50) data. */
    static final class Fail extends RuntimeException {
        final int ret;
        final JsonElement data;

        Fail(int ret, String msg) {
            this(ret, msg, JsonNull.INSTANCE);
        }

        Fail(int ret, String msg, JsonElement data) {
            super(msg);
            this.ret = ret;
            this.data = data;
        }
    }

    /** A successful call: data, msg, count. */
    static final class Ok {
        final JsonElement data;
        final String msg;
        final int count;

        Ok(JsonElement data, String msg, int count) {
            this.data = data;
            this.msg = msg;
            this.count = count;
        }
    }

    private static final class Expiring {
        final String value;
        final String owner;
        long expires;

        Expiring(String value, String owner, long ttl) {
            this.value = value;
            this.owner = owner;
            this.expires = System.currentTimeMillis() + ttl;
        }

        boolean live() {
            return System.currentTimeMillis() < expires;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private HttpWire wire;
    private String base;
    private JsonObject data;

    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> liveTexts = new ArrayList<>();
    private final Map<String, Expiring> tokens = new HashMap<>();
    private final Map<String, Expiring> codes = new HashMap<>();      // mobile|purpose -> code
    private final Map<String, Expiring> signs = new HashMap<>();      // auth_sign -> owner (purpose|mobile or user)
    private final Map<String, Set<String>> likes = new HashMap<>();   // uuid -> actors
    private final Map<String, List<JsonObject>> userLikes = new HashMap<>();
    private final Map<String, Set<String>> commentLikes = new HashMap<>();
    private final Map<String, Map<String, Set<String>>> ballots = new HashMap<>(); // q_id -> actor -> option ids
    private final Map<String, Set<String>> reservations = new HashMap<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<String, JsonObject> uploads = new HashMap<>(); // file_token -> {user, name, type, url}
    private final Map<String, byte[]> uploadBytes = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Set<HttpWire.WebSocket>> listeners = new HashMap<>();
    private JsonObject version;
    private boolean adEnabled = true;
    private int nextId = 1000;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        NewsServer server = new NewsServer();
        int bound = server.start(port);
        System.out.println("news server listening on http://127.0.0.1:" + bound + "/  (live socket: ws://127.0.0.1:" + bound + "/ws/live?uuid=<live uuid>)");
        new CountDownLatch(1).await();
    }

    /** The server started last in this process (tests use it for admin changes). */
    public static NewsServer current() {
        return current;
    }

    /** The SMS code last "sent" to this phone, whatever its purpose. */
    public static String lastCode(String mobile) {
        return LAST_CODES.get(mobile);
    }

    /** Binds 127.0.0.1:port (0 = a free port), loads the data and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        wire = new HttpWire(this::handle, new HttpWire.SocketListener() {
            @Override
            public boolean opened(HttpWire.WebSocket socket, HttpWire.Request request) {
                return listen(socket, request);
            }

            @Override
            public void closed(HttpWire.WebSocket socket) {
                unlisten(socket);
            }
        });
        int bound = wire.start(port);
        base = "http://127.0.0.1:" + bound + "/";
        load();
        LAST_CODES.clear();
        current = this;
        return bound;
    }

    public synchronized void stop() {
        if (wire != null) wire.stop();
        wire = null;
        if (current == this) current = null;
    }

    public String baseUrl() {
        return base;
    }

    /** Version the startup call reports; the app (1.0.0) prompts for an update when it differs. */
    public synchronized void setVersion(String newVersion, boolean force) {
        version.addProperty("version", newVersion);
        version.addProperty("is_force_update", force ? "1" : "0");
    }

    /** Which splash ad the startup call names active: "ad-splash-1" (image, the default) or "ad-splash-2" (video). */
    public synchronized void setActiveAd(String uuid) {
        data.getAsJsonObject("advertisement").addProperty("active_uuid", uuid);
    }

    /** Whether the startup call offers the splash ad. */
    public synchronized void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    // ---------------------------------------------------------------- loading

    private void load() throws IOException {
        String text;
        try (InputStream in = NewsServer.class.getResourceAsStream("/newsserver/data.json")) {
            if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            } else {
                text = new String(Files.readAllBytes(new File("stubs/server-data/newsserver/data.json").toPath()), StandardCharsets.UTF_8);
            }
        }
        data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        version = data.getAsJsonObject("version").deepCopy();
        for (JsonElement e : data.getAsJsonArray("items")) items.put(str(e, "uuid"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(str(u, "user_uuid"), u);
            Set<String> subs = new LinkedHashSet<>();
            if (u.has("subscribe")) for (JsonElement c : u.getAsJsonArray("subscribe")) subs.add(c.getAsString());
            subscriptions.put(str(u, "user_uuid"), subs);
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String parent = str(c, "parent_uuid");
            String root = "0";
            if (!parent.isEmpty()) {
                JsonObject p = findComment(parent);
                root = "0".equals(str(p, "root_uuid")) ? str(p, "comm_uuid") : str(p, "root_uuid");
            }
            c.addProperty("root_uuid", root);
            if (!c.has("is_top")) c.addProperty("is_top", "0");
            c.addProperty("comm_id", str(c, "comm_uuid").substring(1));
            c.addProperty("media_type", str(items.get(str(c, "media_uuid")), "type"));
            if (!c.has("data_from")) c.addProperty("data_from", "1");
            comments.add(c);
        }
        for (JsonElement e : data.getAsJsonArray("live_texts")) liveTexts.add(e.getAsJsonObject().deepCopy());
    }

    // ---------------------------------------------------------------- dispatch

    synchronized HttpWire.Response handle(HttpWire.Request r) {
        String p = r.path;
        if (p.startsWith("img/")) return new HttpWire.Response(200, "image/png", png(p));
        if (p.startsWith("media/")) return new HttpWire.Response(200, p.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4", filler("placeholder media " + p, 4096));
        if (p.equals("files/bjnews.apk")) return new HttpWire.Response(200, "application/vnd.android.package-archive", filler("placeholder apk", 16384));
        if (p.startsWith("uploads/")) {
            for (JsonObject up : uploads.values()) {
                if (str(up, "url").equals(base + p)) return new HttpWire.Response(200, str(up, "content_type"), uploadBytes.get(str(up, "file_token")));
            }
            return notFound();
        }
        if (p.startsWith("h5/")) return html(r);
        JsonObject env = new JsonObject();
        try {
            Ok ok = api(p, r);
            if (ok == null) return notFound();
            env.addProperty("ret", 200);
            env.addProperty("msg", ok.msg);
            env.add("data", ok.data);
            env.addProperty("count", ok.count);
        } catch (Fail f) {
            env.addProperty("ret", f.ret);
            env.addProperty("msg", f.getMessage());
            env.add("data", f.data);
            env.addProperty("count", 0);
        }
        env.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        return new HttpWire.Response(200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private Ok api(String p, HttpWire.Request r) {
        switch (p) {
            // ---- channels and columns
            case "channel/channel_list.php": {
                JsonObject d = new JsonObject();
                d.addProperty("last_update_time", str(data, "channel_update_time"));
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("channels")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.addProperty("checked", true);
                    list.add(o);
                }
                d.add("channel", list);
                return ok(d, list.size());
            }
            case "channel/hot_column.php": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("columns")) {
                    if (c.getAsJsonObject().get("hot").getAsBoolean()) list.add(column(str(c, "column_id"), user(r)));
                }
                return ok(list, list.size());
            }
            case "channel/column_list.php": {
                String channel = need(r, "channel_id");
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("columns")) {
                    if (channel.equals(str(c, "channel_id"))) list.add(column(str(c, "column_id"), user(r)));
                }
                return ok(list, list.size());
            }
            case "user/my_subscribe.php": {
                JsonObject u = needUser(r);
                JsonArray list = new JsonArray();
                for (JsonElement ch : data.getAsJsonArray("channels")) {
                    JsonArray cols = new JsonArray();
                    for (String id : subscriptions.get(str(u, "user_uuid"))) {
                        if (str(ch, "channel_id").equals(str(columnData(id), "channel_id"))) cols.add(column(id, u));
                    }
                    if (cols.size() == 0) continue;
                    JsonObject group = new JsonObject();
                    group.addProperty("channel_id", str(ch, "channel_id"));
                    group.addProperty("channel_name", str(ch, "channel_name"));
                    group.add("column", cols);
                    list.add(group);
                }
                return ok(list, list.size());
            }
            case "user/subscribe.php": {
                JsonObject u = needUser(r);
                String id = need(r, "column_id");
                if (columnData(id) == null) throw new Fail(404, "栏目不存在");
                Set<String> subs = subscriptions.get(str(u, "user_uuid"));
                if ("2".equals(r.param("type"))) {
                    subs.remove(id);
                    return ok(column(id, u), "已取消订阅", 0);
                }
                subs.add(id);
                return ok(column(id, u), "订阅成功", 0);
            }

            // ---- lists
            case "news/news_list.php": {
                String channel = need(r, "channel_id");
                List<JsonObject> rows = new ArrayList<>();
                if ("订阅".equals(channelName(channel))) {
                    JsonObject u = user(r);
                    Set<String> subs = u == null ? Collections.<String>emptySet() : subscriptions.get(str(u, "user_uuid"));
                    for (JsonObject it : items.values()) if (subs.contains(str(it, "column_id")) && isContent(it)) rows.add(it);
                    rows.sort(byTimeDesc());
                } else {
                    for (JsonObject it : items.values()) if (contains(it.getAsJsonArray("channels"), channel)) rows.add(it);
                }
                return page(rows, r, PAGE_SIZE, it -> listRow(it, r));
            }
            case "news/column_news.php": {
                String column = need(r, "column_id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject it : items.values()) if (column.equals(str(it, "column_id")) && isContent(it)) rows.add(it);
                rows.sort(byTimeDesc());
                return page(rows, r, PAGE_SIZE, it -> listRow(it, r));
            }
            case "news/video_list.php": {
                String type = "6".equals(r.param("type")) ? "6" : "2";
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject it : items.values()) if (type.equals(str(it, "type"))) rows.add(it);
                rows.sort(byTimeDesc());
                return page(rows, r, PAGE_SIZE, it -> listRow(it, r));
            }
            case "news/engine_search_new.php": {
                String keyword = need(r, "keyword").trim().toLowerCase(Locale.ROOT);
                if (keyword.isEmpty()) throw new Fail(400, "搜索内容不能为空");
                if (intParam(r, "page", 1) <= 1) searches.merge(keyword, 1, Integer::sum);
                String category = r.param("type") == null ? "1" : r.param("type");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject it : items.values()) {
                    String t = str(it, "type");
                    boolean inCategory = "3".equals(category) ? "3".equals(t) : "2".equals(category) ? ("2".equals(t) || "6".equals(t)) : ("1".equals(t) || "4".equals(t));
                    if (inCategory && matches(it, keyword)) rows.add(it);
                }
                rows.sort(byTimeDesc());
                return page(rows, r, PAGE_SIZE, it -> listRow(it, r));
            }
            case "news/search_def_word.php": {
                List<JsonObject> words = new ArrayList<>();
                for (JsonElement w : data.getAsJsonArray("search_words")) words.add(w.getAsJsonObject());
                Map<String, Integer> weight = new HashMap<>();
                for (JsonObject w : words) weight.put(str(w, "keyword"), w.get("weight").getAsInt() + searches.getOrDefault(str(w, "keyword").toLowerCase(Locale.ROOT), 0));
                words.sort((a, b) -> weight.get(str(b, "keyword")) - weight.get(str(a, "keyword")));
                JsonArray list = new JsonArray();
                for (JsonObject w : words) {
                    JsonObject o = new JsonObject();
                    o.addProperty("keyword", str(w, "keyword"));
                    list.add(o);
                }
                return ok(list, list.size());
            }
            case "news/carousel.php": {
                JsonArray list = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("banners")) list.add(b);
                return ok(list, list.size());
            }
            case "news/deep_read.php":
                return page(objects(data.getAsJsonArray("deep_reading")), r, PAGE_SIZE, o -> o);
            case "news/push_data.php": {
                List<JsonObject> pushes = objects(data.getAsJsonArray("push"));
                pushes.sort(byTimeDesc());
                return page(pushes, r, PAGE_SIZE, o -> o);
            }
            case "news/story.php": {
                JsonArray list = data.getAsJsonArray("stories").deepCopy();
                return ok(list, list.size());
            }
            case "hot_word/all_hotword.php": {
                JsonObject hw = data.getAsJsonObject("hot_words");
                Ok words = page(objects(hw.getAsJsonArray("words")), r, PAGE_SIZE, o -> o);
                JsonObject d = new JsonObject();
                d.add("max_select_num", hw.get("max_select_num"));
                d.add("select_num", hw.get("select_num"));
                d.add("hot_words", words.data);
                return ok(d, words.count);
            }
            case "hot_word/five_minute.php": {
                Set<String> words = new LinkedHashSet<>();
                for (String w : need(r, "hot_word").split("[,，|、;\\s]+")) if (!w.trim().isEmpty()) words.add(w.trim().toLowerCase(Locale.ROOT));
                JsonArray list = new JsonArray();
                for (JsonObject it : sorted(items.values(), byTimeDesc())) {
                    if (!"1".equals(str(it, "type"))) continue;
                    for (String w : words) {
                        if (matches(it, w)) {
                            JsonObject o = new JsonObject();
                            o.addProperty("uuid", str(it, "uuid"));
                            o.addProperty("title", str(it, "title"));
                            o.addProperty("hot_word", w);
                            list.add(o);
                            break;
                        }
                    }
                }
                return ok(list, list.size());
            }

            // ---- details
            case "news/manuscript_detail.php":
                return ok(detail(item(r, "1"), r), 1);
            case "news/video_detail.php":
                return ok(detail(item(r, "2", "6"), r), 1);
            case "news/graph_article_detail.php": {
                JsonObject it = item(r, "4");
                JsonObject d = new JsonObject();
                for (String k : new String[]{"uuid", "title", "head_author", "publish_time", "desc"}) d.addProperty(k, str(it, k));
                d.addProperty("publish_timestamp", timestamp(str(it, "publish_time")));
                d.addProperty("is_praise", praised(it, r) ? "1" : "0");
                d.addProperty("zan_num", String.valueOf(zan(it)));
                d.addProperty("comment_num", String.valueOf(commentCount(str(it, "uuid"))));
                d.addProperty("share_url", shareUrl(it));
                d.add("content", it.getAsJsonArray("images").deepCopy());
                d.add("comment_list", commentSummary(str(it, "uuid"), r));
                return ok(d, 1);
            }
            case "news/kx_detail.php": {
                String uuid = need(r, "uuid");
                for (JsonElement k : data.getAsJsonArray("newsflashes")) {
                    if (uuid.equals(str(k, "uuid"))) {
                        JsonObject d = k.getAsJsonObject().deepCopy();
                        if (!d.has("desc")) d.addProperty("desc", str(k, "title"));
                        return ok(d, 1);
                    }
                }
                throw new Fail(404, "快讯不存在");
            }
            case "news/special_detail.php": {
                JsonObject it = item(r, "3");
                JsonObject d = new JsonObject();
                for (String k : new String[]{"uuid", "title", "desc", "big_cover", "special_type", "publish_time", "type"}) d.addProperty(k, str(it, k));
                d.addProperty("share_url", shareUrl(it));
                d.addProperty("share_num", String.valueOf(counter("share|" + str(it, "uuid"))));
                d.add("ext_data", ext(it));
                boolean asc = "asc".equals(r.param("order")) || "1".equals(r.param("order"));
                JsonArray list = new JsonArray();
                if ("3".equals(str(it, "special_type"))) {
                    for (JsonElement m : it.getAsJsonArray("modules")) list.add(module(m.getAsJsonObject(), r, asc));
                } else {
                    List<JsonObject> members = new ArrayList<>();
                    for (JsonElement u : it.getAsJsonArray("members")) members.add(items.get(u.getAsString()));
                    members.sort(asc ? Collections.reverseOrder(byTimeDesc()) : byTimeDesc());
                    Ok pageOk = page(members, r, 10, m -> listRow(m, r));
                    list = pageOk.data.getAsJsonArray();
                    d.add("list", list);
                    return ok(d, pageOk.count);
                }
                d.add("list", list);
                return ok(d, list.size());
            }
            case "news/live_group_text.php": {
                String live = item(r, "6").get("uuid").getAsString();
                List<JsonObject> texts = new ArrayList<>();
                for (JsonObject t : liveTexts) if (live.equals(str(t, "live_uuid"))) texts.add(t);
                texts.sort(topFirst().thenComparing(byTimeDesc("add_time")));
                return page(texts, r, PAGE_SIZE, this::liveText);
            }

            // ---- comments
            case "news/comment_list.php": {
                String uuid = item(r).get("uuid").getAsString();
                boolean replies = "1".equals(r.param("is_show_reply"));
                List<JsonObject> top = new ArrayList<>();
                for (JsonObject c : comments) if (uuid.equals(str(c, "media_uuid")) && "0".equals(str(c, "root_uuid"))) top.add(c);
                top.sort(topFirst().thenComparing(byTimeDesc("add_time")));
                return page(top, r, COMMENT_PAGE_SIZE, c -> comment(c, r, replies));
            }
            case "news/reply_list.php": {
                JsonObject root = findComment(need(r, "comm_uuid"));
                if (root == null) throw new Fail(404, "评论不存在");
                JsonArray list = new JsonArray();
                for (JsonObject c : replies(str(root, "comm_uuid"))) list.add(comment(c, r, false));
                return ok(list, list.size());
            }
            case "user/comment.php": {
                JsonObject u = needUser(r);
                String content = r.param("content") == null ? "" : r.param("content").trim();
                if (content.isEmpty()) throw new Fail(400, "评论内容不能为空！");
                if (content.length() > 500) throw new Fail(400, "评论内容不能超过500字");
                JsonObject it = item(r);
                JsonObject c = new JsonObject();
                String uuid = "c" + (nextId++);
                c.addProperty("comm_uuid", uuid);
                c.addProperty("comm_id", uuid.substring(1));
                c.addProperty("media_uuid", str(it, "uuid"));
                c.addProperty("media_type", str(it, "type"));
                c.addProperty("user_uuid", str(u, "user_uuid"));
                c.addProperty("content", content);
                c.addProperty("add_time", now());
                c.addProperty("zan_num", 0);
                c.addProperty("is_top", "0");
                c.addProperty("data_from", "1");
                c.addProperty("status", "1");
                String parentUuid = r.param("parent_comment_uuid");
                String root = "0";
                if (parentUuid != null && !parentUuid.isEmpty()) {
                    JsonObject parent = findComment(parentUuid);
                    if (parent == null || !str(parent, "media_uuid").equals(str(it, "uuid"))) throw new Fail(404, "回复的评论不存在");
                    c.addProperty("parent_uuid", parentUuid);
                    root = "0".equals(str(parent, "root_uuid")) ? parentUuid : str(parent, "root_uuid");
                }
                c.addProperty("root_uuid", root);
                comments.add(c);
                JsonObject shown = comment(c, r, true);
                if ("6".equals(str(it, "type"))) push(str(it, "uuid"), "add_comment", single(shown));
                return ok(shown, "评论成功", 1);
            }
            case "user/comment_praise.php": {
                String uuid = need(r, "comm_uuid");
                if (findComment(uuid) == null) throw new Fail(404, "评论不存在");
                Set<String> who = commentLikes.computeIfAbsent(uuid, k -> new HashSet<>());
                String actor = actor(r);
                if ("2".equals(r.param("type"))) {
                    if (!who.remove(actor)) throw new Fail(400, "您还没有点赞");
                    return ok(new JsonObject(), "已取消点赞", 0);
                }
                if (!who.add(actor)) throw new Fail(400, "您已经点过赞了！");
                return ok(new JsonObject(), "点赞成功", 0);
            }

            // ---- likes, votes, reservations, counts
            case "user/news_praise.php": {
                JsonObject it = item(r);
                String actor = actor(r);
                if (!likes.computeIfAbsent(str(it, "uuid"), k -> new HashSet<>()).add(actor)) throw new Fail(400, "您已经点过赞了！");
                JsonObject u = user(r);
                if (u != null) {
                    JsonObject like = new JsonObject();
                    for (String k : new String[]{"uuid", "type", "special_type", "title"}) like.addProperty(k, str(it, k));
                    like.addProperty("add_time", now());
                    userLikes.computeIfAbsent(str(u, "user_uuid"), k -> new ArrayList<>()).add(0, like);
                }
                JsonObject d = new JsonObject();
                d.addProperty("zan_num", String.valueOf(zan(it)));
                return ok(d, "点赞成功", 0);
            }
            case "user/my_praise.php": {
                JsonObject u = needUser(r);
                return page(userLikes.getOrDefault(str(u, "user_uuid"), Collections.<JsonObject>emptyList()), r, PAGE_SIZE, o -> o);
            }
            case "activity/ballot.php":
                return ballot(r);
            case "app/live_reservation.php": {
                JsonObject it = item(r, "6");
                if (!"3".equals(str(it, "live_status"))) throw new Fail(400, "直播已开始，无需预约");
                if (!reservations.computeIfAbsent(str(it, "uuid"), k -> new HashSet<>()).add(actor(r))) throw new Fail(400, "您已预约过该直播");
                return ok(new JsonObject(), "预约成功，开播前将提醒您", 0);
            }
            case "census/click_log.php": {
                String uuid = need(r, "uuid");
                int n = bump("click|" + uuid);
                bump("click|" + (r.param("type") == null ? "" : r.param("type")) + "|" + uuid);
                JsonObject d = new JsonObject();
                d.addProperty("uuid", uuid);
                d.addProperty("click_num", n);
                return ok(d, 0);
            }
            case "census/pv.php": {
                String op = r.param("op") == null ? "pv" : r.param("op");
                String unique = r.param("unique_id") == null ? "" : r.param("unique_id");
                int n = bump(op + "|" + unique);
                bump(op + "|" + r.param("wz") + "|" + unique);
                JsonObject d = new JsonObject();
                d.addProperty("num", n);
                return ok(d, 0);
            }
            case "user/suggestion.php": {
                JsonObject u = needUser(r);
                String type = r.param("type");
                if (type == null || !type.matches("[1-5]")) throw new Fail(400, "请选择反馈类型");
                String content = r.param("content") == null ? "" : r.param("content").trim();
                if (content.isEmpty()) throw new Fail(400, "反馈内容不能为空");
                JsonObject f = new JsonObject();
                f.addProperty("user_uuid", str(u, "user_uuid"));
                f.addProperty("type", type);
                f.addProperty("content", content);
                f.addProperty("add_time", now());
                feedback.add(f);
                return ok(new JsonObject(), "感谢您的反馈", 0);
            }
            case "app/startup.php": {
                bump("startup|" + r.param("manufacturer") + "|" + r.param("model"));
                JsonObject d = new JsonObject();
                d.add("version", version.deepCopy());
                JsonObject config = data.getAsJsonObject("config").deepCopy();
                config.addProperty("server_time", String.valueOf(System.currentTimeMillis() / 1000));
                d.add("config", config);
                JsonObject ad = data.getAsJsonObject("advertisement").deepCopy();
                if (!adEnabled) {
                    ad.addProperty("active_uuid", "");
                    ad.add("data", new JsonArray());
                }
                d.add("advertisement", ad);
                return ok(d, 1);
            }

            // ---- account
            case "auth/is_register.php": {
                JsonObject d = new JsonObject();
                d.addProperty("is_register", byMobile(need(r, "mobile")) != null ? "1" : "0");
                return ok(d, 0);
            }
            case "auth/send_mobile_code.php":
                return sendCode(r);
            case "auth/check_mobile.php": {
                String mobile = phone(r, "mobile");
                JsonObject u = activeUser(mobile);
                if (u == null) throw new Fail(501, "该手机号未注册");
                checkCode(mobile, "reset_password", r.param("mobile_code"));
                JsonObject d = new JsonObject();
                d.addProperty("auth_sign", sign("reset|" + mobile));
                return ok(d, "验证成功", 0);
            }
            case "auth/reset_passwd.php": {
                String owner = useSign(r.param("auth_sign"), "reset|");
                String pwd = newPassword(r);
                JsonObject u = byMobile(owner);
                u.addProperty("password", pwd);
                tokens.values().removeIf(t -> t.owner.equals(str(u, "user_uuid")));
                return ok(new JsonObject(), "密码重置成功，请重新登录", 0);
            }
            case "auth/mobile_login.php": {
                String mobile = r.param("mobile") == null ? "" : r.param("mobile").trim();
                String pwd = r.param("password") == null ? "" : r.param("password").trim();
                if (mobile.isEmpty() || pwd.isEmpty()) throw new Fail(106, "手机号和密码不能为空");
                phone(r, "mobile");
                JsonObject u = activeUser(mobile);
                if (u == null) throw new Fail(501, "该手机号未注册");
                if (!pwd.equalsIgnoreCase(str(u, "password"))) throw new Fail(102, "密码错误");
                return ok(login(u), "登录成功", 0);
            }
            case "auth/code_login.php": {
                String mobile = phone(r, "mobile");
                JsonObject u = activeUser(mobile);
                checkCode(mobile, "login", r.param("code"));
                if (u == null) u = newUser(mobile, "");
                return ok(login(u), "登录成功", 0);
            }
            case "auth/mobile_register.php": {
                String mobile = phone(r, "mobile");
                if (byMobile(mobile) != null) {
                    activeUser(mobile);
                    throw new Fail(503, "该手机号已注册，请直接登录");
                }
                String pwd = r.param("password") == null ? "" : r.param("password").trim();
                if (pwd.isEmpty()) throw new Fail(105, "密码不能为空");
                checkCode(mobile, "login", r.param("mobile_code"));
                return ok(login(newUser(mobile, pwd)), "注册成功", 0);
            }
            case "auth/app_third_login.php": {
                String key = need(r, "login_type") + ":" + need(r, "uid");
                if (need(r, "access_token").isEmpty()) throw new Fail(400, "授权失败");
                JsonObject u = null;
                for (JsonObject x : users.values()) if (key.equals(str(x, "third"))) u = x;
                if (u == null) {
                    u = newUser("", "");
                    u.addProperty("third", key);
                    u.addProperty("nickname", ("qq".equals(r.param("login_type")) ? "QQ用户" : "微信用户") + str(u, "user_uuid"));
                }
                return ok(login(u), "登录成功", 0);
            }
            case "user/bind_mobile.php": {
                JsonObject u = needUser(r);
                String mobile = phone(r, "mobile");
                JsonObject owner = byMobile(mobile);
                if (owner != null) activeUser(mobile);
                checkCode(mobile, "band_mobile", r.param("mobile_code"));
                if (owner != null && owner != u) {
                    // the phone already has an account: the third-party login joins it
                    if (u.has("third") && !owner.has("third")) owner.addProperty("third", str(u, "third"));
                    return ok(login(owner), "绑定成功", 0);
                }
                u.addProperty("mobile", mobile);
                if (str(u, "password").isEmpty()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("auth_sign", sign("bind|" + str(u, "user_uuid")));
                    throw new Fail(50, "绑定成功，请设置登录密码", d);
                }
                return ok(login(u), "绑定成功", 0);
            }
            case "user/bind_input_pwd.php": {
                String owner = useSign(r.param("auth_sign"), "bind|");
                String pwd = newPassword(r);
                JsonObject u = users.get(owner);
                u.addProperty("password", pwd);
                return ok(login(u), "密码设置成功", 0);
            }
            case "user/modify_password.php": {
                JsonObject u = needUser(r);
                String old = r.param("old_password") == null ? "" : r.param("old_password");
                String pwd = r.param("new_password") == null ? "" : r.param("new_password").trim();
                if (old.isEmpty() || pwd.isEmpty()) throw new Fail(105, "密码不能为空");
                if (!old.equalsIgnoreCase(str(u, "password"))) throw new Fail(102, "原密码错误");
                u.addProperty("password", pwd);
                return ok(new JsonObject(), "密码修改成功", 0);
            }
            case "user/rep_mobile.php": {
                JsonObject u = needUser(r);
                String mobile = phone(r, "mobile");
                if (byMobile(mobile) != null) throw new Fail(503, "该手机号已被其他账号使用");
                checkCode(mobile, "change_mobile", r.param("code"));
                u.addProperty("mobile", mobile);
                return ok(userInfo(u, null), "手机号更换成功", 0);
            }
            case "user/perfect_user_info.php": {
                JsonObject u = needUser(r);
                String name = trimmed(r, "name"), sex = trimmed(r, "sex"), birthday = trimmed(r, "birthday"), card = trimmed(r, "id_card_no");
                if (name.isEmpty() && sex.isEmpty() && birthday.isEmpty() && card.isEmpty()) throw new Fail(400, "请先选择修改项！");
                if (!sex.isEmpty() && !sex.matches("[12]")) throw new Fail(400, "性别不正确");
                if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail(400, "生日格式不正确");
                if (!card.isEmpty() && !card.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail(400, "身份证号不正确");
                if (name.length() > 20) throw new Fail(400, "姓名不能超过20个字");
                if (!name.isEmpty()) u.addProperty("nickname", name);
                if (!sex.isEmpty()) u.addProperty("sex", sex);
                if (!birthday.isEmpty()) u.addProperty("birthday", birthday);
                if (!card.isEmpty()) u.addProperty("id_card_no", card.toUpperCase(Locale.ROOT));
                return ok(userInfo(u, null), "修改成功", 0);
            }
            case "user/modify_avatar.php": {
                JsonObject u = needUser(r);
                JsonObject up = uploads.get(need(r, "file_token"));
                if (up == null || !(str(up, "user_uuid").isEmpty() || str(up, "user_uuid").equals(str(u, "user_uuid")))) throw new Fail(400, "请先上传头像");
                u.addProperty("head_image", str(up, "url"));
                JsonObject d = new JsonObject();
                d.addProperty("head_image", str(up, "url"));
                return ok(d, "头像修改成功", 0);
            }

            // ---- admin calls (tests drive live changes and settings with them)
            case "admin/live_text.php":
                return adminLiveText(r);
            case "admin/live_comment.php":
                return adminLiveComment(r);
            case "admin/config.php": {
                if (r.param("version") != null) version.addProperty("version", r.param("version"));
                if (r.param("force") != null) version.addProperty("is_force_update", "1".equals(r.param("force")) ? "1" : "0");
                if (r.param("desc") != null) version.addProperty("desc", r.param("desc"));
                if (r.param("ad") != null) adEnabled = "1".equals(r.param("ad"));
                JsonObject d = new JsonObject();
                d.add("version", version.deepCopy());
                d.addProperty("ad", adEnabled ? "1" : "0");
                return ok(d, 0);
            }
            case "admin/sms.php": {
                JsonObject d = new JsonObject();
                d.addProperty("mobile", need(r, "mobile"));
                d.addProperty("code", LAST_CODES.get(need(r, "mobile")));
                return ok(d, 0);
            }
            case "admin/expire.php": {
                String what = need(r, "what");
                long past = System.currentTimeMillis() - 1;
                if ("codes".equals(what)) for (Expiring e : codes.values()) e.expires = past;
                if ("tokens".equals(what)) for (Expiring e : tokens.values()) e.expires = past;
                return ok(new JsonObject(), 0);
            }
            case "admin/state.php": {
                JsonObject d = new JsonObject();
                JsonArray fb = new JsonArray();
                for (JsonObject f : feedback) fb.add(f);
                d.add("feedback", fb);
                d.add("counters", gson.toJsonTree(counters));
                JsonObject likeCounts = new JsonObject();
                for (Map.Entry<String, Set<String>> e : likes.entrySet()) likeCounts.addProperty(e.getKey(), e.getValue().size());
                d.add("likes", likeCounts);
                JsonObject res = new JsonObject();
                for (Map.Entry<String, Set<String>> e : reservations.entrySet()) res.addProperty(e.getKey(), e.getValue().size());
                d.add("reservations", res);
                return ok(d, 0);
            }
            default:
                if (p.endsWith("singleupload.php")) return upload(r);
                return null;
        }
    }

    // ---------------------------------------------------------------- content rendering

    private JsonObject listRow(JsonObject it, HttpWire.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("item_type", it.get("item_type").getAsInt());
        o.addProperty("type", str(it, "type"));
        if (it.has("group")) {
            JsonArray group = new JsonArray();
            if ("video".equals(str(it, "group"))) {
                for (JsonObject v : sorted(items.values(), byTimeDesc())) if ("2".equals(str(v, "type"))) group.add(row(v, r));
            } else {
                for (JsonObject k : sorted(objects(data.getAsJsonArray("newsflashes")), byTimeDesc())) {
                    JsonObject kx = k.deepCopy();
                    kx.addProperty("type", "5");
                    if (!str(k, "relate_uuid").isEmpty() && items.containsKey(str(k, "relate_uuid"))) kx.addProperty("special_type", str(items.get(str(k, "relate_uuid")), "special_type"));
                    group.add(kx);
                }
            }
            o.add("group", group);
        } else {
            o.add("row", row(it, r));
        }
        return o;
    }

    private JsonObject row(JsonObject it, HttpWire.Request r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uuid", "type", "title", "publish_time", "special_type", "live_status"}) if (it.has(k)) o.addProperty(k, str(it, k));
        JsonArray covers = it.has("covers") ? it.getAsJsonArray("covers") : new JsonArray();
        JsonArray coverList = new JsonArray();
        for (JsonElement c : covers) {
            JsonObject url = new JsonObject();
            url.addProperty("url", c.getAsString());
            coverList.add(url);
        }
        o.addProperty("cover", covers.size() > 0 ? covers.get(0).getAsString() : "");
        o.addProperty("big_cover", it.has("big_cover") ? str(it, "big_cover") : o.get("cover").getAsString());
        o.add("cover_list", coverList);
        o.addProperty("pv_num", String.valueOf(pv(it)));
        o.addProperty("zan_num", String.valueOf(zan(it)));
        o.addProperty("comment_num", String.valueOf(commentCount(str(it, "uuid"))));
        o.add("column_info", columnInfo(it, user(r)));
        o.add("ext_data", ext(it));
        if (it.has("trailer")) o.add("trailer", it.get("trailer"));
        if ("6".equals(str(it, "type"))) o.addProperty("is_trailer", reserved(it, r) ? "1" : "0");
        return o;
    }

    private JsonObject detail(JsonObject it, HttpWire.Request r) {
        JsonObject d = row(it, r);
        String uuid = str(it, "uuid");
        for (String k : new String[]{"desc", "head_author", "bottom_author", "content", "is_open_graph_text", "is_open_comment_area"}) if (it.has(k)) d.addProperty(k, str(it, k));
        d.addProperty("publish_timestamp", timestamp(str(it, "publish_time")));
        d.addProperty("share_url", shareUrl(it));
        d.addProperty("share_num", String.valueOf(counter("share|" + uuid)));
        d.addProperty("is_praise", praised(it, r) ? "1" : "0");
        JsonArray kw = new JsonArray();
        if (it.has("keywords")) kw = it.getAsJsonArray("keywords");
        d.addProperty("keyword", kw.size() > 0 ? kw.get(0).getAsString() : "");
        for (String k : new String[]{"image_urls", "video_info", "draw", "camera_lens"}) if (it.has(k)) d.add(k, it.get(k).deepCopy());
        if (it.has("ballot")) d.add("ballot_info", ballotInfo(it.getAsJsonObject("ballot"), r));
        d.add("comment_list", commentSummary(uuid, r));
        // related rows: same column first, then the same channels, never the item itself
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject o : sorted(items.values(), byTimeDesc())) {
            if (o != it && isContent(o) && !"6".equals(str(o, "type")) && str(o, "column_id").equals(str(it, "column_id"))) related.add(o);
        }
        JsonArray recommend = new JsonArray();
        for (JsonObject o : related.subList(0, Math.min(3, related.size()))) recommend.add(listRow(o, r));
        d.add("recommend_list", recommend);
        JsonArray boutique = new JsonArray();
        for (JsonObject o : sorted(items.values(), (a, b) -> pv(b) - pv(a))) {
            if (boutique.size() < 3 && o != it && isContent(o) && !related.contains(o) && "1".equals(str(o, "type"))) boutique.add(listRow(o, r));
        }
        d.add("boutique_list", boutique);
        JsonArray ads = new JsonArray();
        for (JsonObject o : items.values()) if (ads.size() == 0 && ("50".equals(str(o, "type")) || "101".equals(str(o, "type")))) ads.add(listRow(o, r));
        d.add("advertisement_list", ads);
        return d;
    }

    private JsonObject module(JsonObject m, HttpWire.Request r, boolean asc) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"module_id", "module_type", "module_name"}) o.addProperty(k, str(m, k));
        List<JsonObject> rows = new ArrayList<>();
        if (m.has("manuscripts")) for (JsonElement u : m.getAsJsonArray("manuscripts")) rows.add(items.get(u.getAsString()));
        if (!"4".equals(str(m, "module_type"))) rows.sort(asc ? Collections.reverseOrder(byTimeDesc()) : byTimeDesc());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(listRow(row, r));
        o.add("manuscript_list", list);
        o.add("person_list", m.has("persons") ? m.get("persons").deepCopy() : new JsonArray());
        o.add("event_list", m.has("events") ? m.get("events").deepCopy() : new JsonArray());
        if (m.has("module_data")) o.add("module_data", m.get("module_data").deepCopy());
        return o;
    }

    private JsonObject ext(JsonObject it) {
        JsonObject e = it.has("ext_data") ? it.getAsJsonObject("ext_data").deepCopy() : new JsonObject();
        if (it.has("keywords") && !e.has("keyword")) e.add("keyword", it.get("keywords").deepCopy());
        return e;
    }

    private JsonArray columnInfo(JsonObject it, JsonObject user) {
        JsonArray a = new JsonArray();
        if (it.has("column_id")) a.add(column(str(it, "column_id"), user));
        return a;
    }

    private JsonObject column(String id, JsonObject user) {
        JsonObject c = columnData(id);
        JsonObject o = new JsonObject();
        o.addProperty("column_id", id);
        o.addProperty("column_name", str(c, "column_name"));
        o.addProperty("channel_id", str(c, "channel_id"));
        boolean sub = user != null && subscriptions.get(str(user, "user_uuid")).contains(id);
        o.addProperty("is_subscribe", sub ? "1" : "0");
        o.addProperty("checked", sub);
        return o;
    }

    private JsonObject columnData(String id) {
        for (JsonElement c : data.getAsJsonArray("columns")) if (id.equals(str(c, "column_id"))) return c.getAsJsonObject();
        return null;
    }

    private String channelName(String id) {
        for (JsonElement c : data.getAsJsonArray("channels")) if (id.equals(str(c, "channel_id"))) return str(c, "channel_name");
        return "";
    }

    private JsonObject liveText(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "live_uuid", "desc", "add_time", "is_top", "data_from"}) o.addProperty(k, str(t, k));
        o.addProperty("order_num", str(t, "id"));
        JsonObject u = users.get(str(t, "user_uuid"));
        o.addProperty("emcee_id", str(t, "user_uuid"));
        o.addProperty("user_name", u == null ? "主持人" : str(u, "nickname"));
        o.addProperty("head_image", u == null ? "" : str(u, "head_image"));
        JsonArray images = new JsonArray();
        for (JsonElement i : t.getAsJsonArray("images")) {
            JsonObject url = new JsonObject();
            url.addProperty("url", i.getAsString());
            images.add(url);
        }
        o.add("image_list", images);
        return o;
    }

    private JsonObject comment(JsonObject c, HttpWire.Request r, boolean withReplies) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"comm_uuid", "comm_id", "media_uuid", "media_type", "content", "user_uuid", "add_time", "is_top", "data_from", "root_uuid", "parent_uuid"}) o.addProperty(k, str(c, k));
        o.addProperty("status", "1");
        JsonObject u = users.get(str(c, "user_uuid"));
        o.addProperty("user_name", displayName(u));
        o.addProperty("head_image", u == null ? "" : str(u, "head_image"));
        Set<String> who = commentLikes.getOrDefault(str(c, "comm_uuid"), Collections.<String>emptySet());
        String zan = String.valueOf(c.get("zan_num").getAsInt() + who.size());
        o.addProperty("zan_num", zan);
        o.addProperty("zan", zan);
        o.addProperty("is_zan", who.contains(actor(r)) ? 1 : 0);
        JsonObject parent = str(c, "parent_uuid").isEmpty() ? null : findComment(str(c, "parent_uuid"));
        JsonObject at = parent == null ? null : users.get(str(parent, "user_uuid"));
        o.addProperty("at_user_uuid", parent == null ? "" : str(parent, "user_uuid"));
        o.addProperty("at_user_name", parent == null ? "" : displayName(at));
        List<JsonObject> replies = "0".equals(str(c, "root_uuid")) ? replies(str(c, "comm_uuid")) : Collections.<JsonObject>emptyList();
        o.addProperty("re_num", String.valueOf(replies.size()));
        JsonArray list = new JsonArray();
        if (withReplies) for (JsonObject reply : replies.subList(0, Math.min(3, replies.size()))) list.add(comment(reply, r, false));
        o.add("reply_list", list);
        return o;
    }

    private JsonObject commentSummary(String uuid, HttpWire.Request r) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : comments) if (uuid.equals(str(c, "media_uuid")) && "0".equals(str(c, "root_uuid"))) top.add(c);
        JsonArray hot = new JsonArray();
        List<JsonObject> byZan = new ArrayList<>(top);
        byZan.sort((a, b) -> likesOf(b) - likesOf(a));
        for (JsonObject c : byZan) if (hot.size() < 3 && likesOf(c) >= 3) hot.add(comment(c, r, false));
        top.sort(byTimeDesc("add_time"));
        JsonArray last = new JsonArray();
        for (JsonObject c : top.subList(0, Math.min(3, top.size()))) last.add(comment(c, r, false));
        JsonObject lastObj = new JsonObject();
        lastObj.add("data", last);
        lastObj.addProperty("total", String.valueOf(top.size()));
        JsonObject o = new JsonObject();
        o.add("hot_comment", hot);
        o.add("last_comment", lastObj);
        return o;
    }

    private int likesOf(JsonObject c) {
        return c.get("zan_num").getAsInt() + commentLikes.getOrDefault(str(c, "comm_uuid"), Collections.<String>emptySet()).size();
    }

    private List<JsonObject> replies(String rootUuid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) if (rootUuid.equals(str(c, "root_uuid"))) list.add(c);
        list.sort(byTimeDesc("add_time"));
        return list;
    }

    private JsonObject findComment(String uuid) {
        for (JsonObject c : comments) if (uuid.equals(str(c, "comm_uuid"))) return c;
        return null;
    }

    private int commentCount(String uuid) {
        int n = 0;
        for (JsonObject c : comments) if (uuid.equals(str(c, "media_uuid"))) n++;
        return n;
    }

    private static String displayName(JsonObject u) {
        if (u == null) return "网友";
        if (!str(u, "nickname").isEmpty()) return str(u, "nickname");
        String m = str(u, "mobile");
        return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : "网友";
    }

    // ---------------------------------------------------------------- ballots

    private JsonObject ballotInfo(JsonObject b, HttpWire.Request r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"ballot_id", "style", "is_end", "title"}) o.addProperty(k, str(b, k));
        String actor = actor(r);
        JsonArray qs = new JsonArray();
        for (JsonElement qe : b.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            Map<String, Set<String>> votes = ballots.getOrDefault(str(q, "q_id"), Collections.<String, Set<String>>emptyMap());
            JsonObject qo = new JsonObject();
            for (String k : new String[]{"q_id", "q_title", "select_num", "has_image"}) qo.addProperty(k, str(q, k));
            qo.addProperty("ballot_id", str(b, "ballot_id"));
            int sum = 0, max = 0;
            JsonArray opts = new JsonArray();
            for (JsonElement oe : q.getAsJsonArray("options")) {
                JsonObject opt = oe.getAsJsonObject();
                int n = opt.get("total_ballot_num").getAsInt();
                sum += n;
                max = Math.max(max, n);
                for (Set<String> chosen : votes.values()) if (chosen.contains(str(opt, "id"))) n++;
                JsonObject oo = new JsonObject();
                for (String k : new String[]{"id", "title", "sub_title", "image"}) oo.addProperty(k, str(opt, k));
                oo.addProperty("q_id", str(q, "q_id"));
                oo.addProperty("total_ballot_num", String.valueOf(n));
                oo.addProperty("is_ballot", votes.containsKey(actor) && votes.get(actor).contains(str(opt, "id")) ? "1" : "0");
                opts.add(oo);
            }
            int k = Math.max(1, Integer.parseInt(str(q, "select_num")));
            qo.addProperty("person_num", String.valueOf(Math.max(max, (sum + k - 1) / k) + votes.size()));
            qo.add("option_list", opts);
            qs.add(qo);
        }
        o.add("question_list", qs);
        return o;
    }

    private Ok ballot(HttpWire.Request r) {
        JsonArray picks;
        try {
            picks = JsonParser.parseString(need(r, "id_infoS")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, "投票数据格式不正确");
        }
        if (picks.size() == 0) throw new Fail(400, "请先选择投票项");
        String actor = actor(r);
        Map<String, Set<String>> chosen = new LinkedHashMap<>();
        for (JsonElement pe : picks) {
            String qid = str(pe, "qid");
            JsonObject[] found = findQuestion(qid);
            if (found == null) throw new Fail(404, "投票问题不存在");
            JsonObject ballot = found[0], q = found[1];
            if ("1".equals(str(ballot, "is_end"))) throw new Fail(400, "投票已结束");
            if (ballots.getOrDefault(qid, Collections.<String, Set<String>>emptyMap()).containsKey(actor)) throw new Fail(400, "您已经投过票了");
            Set<String> ids = new LinkedHashSet<>();
            for (String id : str(pe, "ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            if (ids.isEmpty()) throw new Fail(400, "您还有问题没有选择投票哦~");
            if (ids.size() > Integer.parseInt(str(q, "select_num"))) throw new Fail(400, "最多可选" + str(q, "select_num") + "项");
            for (String id : ids) {
                boolean known = false;
                for (JsonElement o : q.getAsJsonArray("options")) known |= id.equals(str(o, "id"));
                if (!known) throw new Fail(404, "投票选项不存在");
            }
            chosen.put(qid, ids);
        }
        for (Map.Entry<String, Set<String>> e : chosen.entrySet()) ballots.computeIfAbsent(e.getKey(), k -> new HashMap<>()).put(actor, e.getValue());
        return ok(new JsonObject(), "投票成功", chosen.size());
    }

    private JsonObject[] findQuestion(String qid) {
        for (JsonObject it : items.values()) {
            if (!it.has("ballot")) continue;
            for (JsonElement q : it.getAsJsonObject("ballot").getAsJsonArray("questions")) {
                if (qid.equals(str(q, "q_id"))) return new JsonObject[]{it.getAsJsonObject("ballot"), q.getAsJsonObject()};
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject user(HttpWire.Request r) {
        String token = r.header("auth-token");
        if (token == null || token.isEmpty()) return null;
        Expiring t = tokens.get(token);
        if (t == null || !t.live()) return null;
        JsonObject u = users.get(t.owner);
        return u == null || u.has("disabled") ? null : u;
    }

    private JsonObject needUser(HttpWire.Request r) {
        JsonObject u = user(r);
        if (u == null) throw new Fail(-1001, "登录已失效，请重新登录");
        return u;
    }

    /** Who is acting: the logged-in user, else the device (push id), for counting once. */
    private String actor(HttpWire.Request r) {
        JsonObject u = user(r);
        if (u != null) return "user:" + str(u, "user_uuid");
        String device = r.header("Device-Token");
        return device == null || device.isEmpty() || "null".equals(device) ? "device:unknown" : "device:" + device;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : users.values()) if (!mobile.isEmpty() && mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    /** The registered user of this phone, failing with 502 when the account is disabled. */
    private JsonObject activeUser(String mobile) {
        JsonObject u = byMobile(mobile);
        if (u != null && u.has("disabled")) throw new Fail(502, "该账号已被停用");
        return u;
    }

    private JsonObject newUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        String id = "u" + (nextId++);
        u.addProperty("user_uuid", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("nickname", mobile.length() == 11 ? "用户" + mobile.substring(7) : "");
        u.addProperty("user_type", "1");
        u.addProperty("head_image", "");
        u.addProperty("sex", "");
        u.addProperty("birthday", "");
        u.addProperty("id_card_no", "");
        users.put(id, u);
        subscriptions.put(id, new LinkedHashSet<String>());
        return u;
    }

    private JsonObject login(JsonObject u) {
        String token = hex(16);
        tokens.put(token, new Expiring(token, str(u, "user_uuid"), TOKEN_TTL_MS));
        return userInfo(u, token);
    }

    private JsonObject userInfo(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        if (token != null) o.addProperty("token", token);
        for (String k : new String[]{"user_uuid", "nickname", "user_type", "head_image", "mobile", "sex", "birthday", "id_card_no"}) o.addProperty(k, str(u, k));
        return o;
    }

    private String phone(HttpWire.Request r, String name) {
        String m = r.param(name) == null ? "" : r.param(name).trim();
        if (!m.matches("1\\d{10}")) throw new Fail(101, "请输入正确的手机号");
        return m;
    }

    private Ok sendCode(HttpWire.Request r) {
        String mobile = phone(r, "mobile");
        String purpose = r.param("product_code") == null ? "" : r.param("product_code");
        if (!purpose.matches("login|login2|reset_password|band_mobile|change_mobile")) throw new Fail(400, "验证码类型不正确");
        JsonObject u = activeUser(mobile);
        if ("reset_password".equals(purpose) && u == null) throw new Fail(501, "该手机号未注册");
        if ("change_mobile".equals(purpose) && u != null) throw new Fail(503, "该手机号已被其他账号使用");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + purpose, new Expiring(code, mobile, CODE_TTL_MS));
        LAST_CODES.put(mobile, code);
        System.out.println("[newsserver] SMS to " + mobile + " (" + purpose + "): " + code);
        return ok(new JsonObject(), "验证码已发送", 0);
    }

    private void checkCode(String mobile, String purpose, String code) {
        Expiring e = codes.get(mobile + "|" + purpose);
        if (code == null || code.trim().isEmpty()) throw new Fail(103, "验证码不能为空");
        if (e == null || !e.live()) throw new Fail(104, "验证码已过期，请重新获取");
        if (!e.value.equals(code.trim())) throw new Fail(103, "验证码错误");
        codes.remove(mobile + "|" + purpose);
    }

    private String sign(String owner) {
        String s = hex(16);
        signs.put(s, new Expiring(s, owner, SIGN_TTL_MS));
        return s;
    }

    private String useSign(String s, String prefix) {
        Expiring e = s == null ? null : signs.get(s);
        if (e == null || !e.live() || !e.owner.startsWith(prefix)) throw new Fail(104, "验证已过期，请重新验证手机号");
        return e.owner.substring(prefix.length());
    }

    /** password and re_password (both SHA512 hex from the app), checked and returned; the sign is spent on success. */
    private String newPassword(HttpWire.Request r) {
        String pwd = trimmed(r, "password");
        if (pwd.isEmpty() || trimmed(r, "re_password").isEmpty()) throw new Fail(105, "密码不能为空");
        if (!pwd.equalsIgnoreCase(trimmed(r, "re_password"))) throw new Fail(105, "两次输入的密码不一致");
        signs.remove(r.param("auth_sign"));
        return pwd;
    }

    private Ok upload(HttpWire.Request r) {
        if (r.files.isEmpty()) throw new Fail(400, "请选择要上传的文件");
        HttpWire.Part part = r.files.values().iterator().next();
        if (part.data.length == 0) throw new Fail(400, "上传的文件为空");
        if (part.data.length > 5 * 1024 * 1024) throw new Fail(400, "文件不能超过5M");
        String name = part.filename == null ? "file" : part.filename;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String token = hex(12);
        JsonObject up = new JsonObject();
        JsonObject u = user(r);
        up.addProperty("user_uuid", u == null ? "" : str(u, "user_uuid"));
        up.addProperty("file_token", token);
        up.addProperty("upload_type", r.param("upload_type") == null ? "" : r.param("upload_type"));
        up.addProperty("content_type", part.contentType != null ? part.contentType : ".png".equals(ext) ? "image/png" : "image/jpeg");
        up.addProperty("url", base + "uploads/" + token + ext);
        uploads.put(token, up);
        uploadBytes.put(token, part.data);
        JsonObject d = new JsonObject();
        d.addProperty("url", str(up, "url"));
        d.addProperty("file_token", token);
        return ok(d, "上传成功", 1);
    }

    // ---------------------------------------------------------------- live socket and admin calls

    private boolean listen(HttpWire.WebSocket socket, HttpWire.Request r) {
        if (!"ws/live".equals(r.path)) return false;
        synchronized (this) {
            JsonObject it = items.get(r.param("uuid") == null ? "" : r.param("uuid"));
            if (it == null || !"6".equals(str(it, "type"))) return false;
            listeners.computeIfAbsent(str(it, "uuid"), k -> new LinkedHashSet<>()).add(socket);
            return true;
        }
    }

    private synchronized void unlisten(HttpWire.WebSocket socket) {
        for (Set<HttpWire.WebSocket> set : listeners.values()) set.remove(socket);
    }

    /** Number of sockets listening to a live (tests wait for the screen's socket with it). */
    public synchronized int listenerCount(String liveUuid) {
        Set<HttpWire.WebSocket> set = listeners.get(liveUuid);
        return set == null ? 0 : set.size();
    }

    private void push(String liveUuid, String code, JsonArray payload) {
        JsonObject msg = new JsonObject();
        msg.addProperty("code", code);
        msg.add("data", payload);
        String text = gson.toJson(msg);
        Set<HttpWire.WebSocket> set = listeners.get(liveUuid);
        if (set == null) return;
        for (HttpWire.WebSocket ws : new ArrayList<>(set)) if (!ws.send(text)) set.remove(ws);
    }

    private Ok adminLiveText(HttpWire.Request r) {
        String op = need(r, "op");
        JsonObject t;
        String code;
        if ("add".equals(op)) {
            String live = item(r, "6").get("uuid").getAsString();
            t = new JsonObject();
            t.addProperty("id", String.valueOf(nextId++));
            t.addProperty("live_uuid", live);
            t.addProperty("user_uuid", "host");
            t.addProperty("add_time", now());
            t.addProperty("is_top", "0");
            t.addProperty("data_from", r.param("data_from") == null ? "1" : r.param("data_from"));
            t.addProperty("desc", need(r, "desc"));
            t.add("images", imageParam(r));
            liveTexts.add(t);
            code = "addGraphText";
        } else {
            t = null;
            for (JsonObject x : liveTexts) if (x.get("id").getAsString().equals(need(r, "id"))) t = x;
            if (t == null) throw new Fail(404, "图文不存在");
            switch (op) {
                case "update":
                    if (r.param("desc") != null) t.addProperty("desc", r.param("desc"));
                    if (r.param("images") != null) t.add("images", imageParam(r));
                    code = "updateGraphText";
                    break;
                case "del":
                    liveTexts.remove(t);
                    code = "delGraphText";
                    break;
                case "top":
                    t.addProperty("is_top", "1");
                    code = "topGraphText";
                    break;
                case "untop":
                    t.addProperty("is_top", "0");
                    code = "unTopGraphText";
                    break;
                default:
                    throw new Fail(400, "op: add|update|del|top|untop");
            }
        }
        JsonObject shown;
        if ("delGraphText".equals(code)) {
            shown = new JsonObject();
            shown.addProperty("id", str(t, "id"));
            shown.addProperty("live_uuid", str(t, "live_uuid"));
        } else {
            shown = liveText(t);
        }
        push(str(t, "live_uuid"), code, single(shown));
        return ok(shown, code, 1);
    }

    private Ok adminLiveComment(HttpWire.Request r) {
        String op = need(r, "op");
        JsonObject c = findComment(need(r, "comm_uuid"));
        if (c == null) throw new Fail(404, "评论不存在");
        JsonObject handle = new JsonObject();
        handle.addProperty("comm_uuid", str(c, "comm_uuid"));
        handle.addProperty("media_uuid", str(c, "media_uuid"));
        handle.addProperty("root_uuid", str(c, "root_uuid"));
        String code;
        JsonObject shown = handle;
        switch (op) {
            case "top":
                c.addProperty("is_top", "1");
                code = "top_comment";
                shown = comment(c, r, true);
                break;
            case "untop":
                c.addProperty("is_top", "0");
                code = "un_top_comment";
                break;
            case "del":
                comments.remove(c);
                comments.removeIf(x -> str(c, "comm_uuid").equals(str(x, "root_uuid")));
                code = "del_comment";
                break;
            default:
                throw new Fail(400, "op: top|untop|del");
        }
        push(str(c, "media_uuid"), code, single(shown));
        return ok(shown, code, 1);
    }

    private JsonArray imageParam(HttpWire.Request r) {
        JsonArray images = new JsonArray();
        if (r.param("images") != null) for (String s : r.param("images").split(",")) if (!s.trim().isEmpty()) images.add(s.trim());
        return images;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject item(HttpWire.Request r, String... types) {
        String uuid = need(r, "uuid");
        JsonObject it = items.get(uuid);
        if (it == null || !isContent(it)) throw new Fail(404, "内容不存在或已下线");
        if (types.length > 0 && !java.util.Arrays.asList(types).contains(str(it, "type"))) throw new Fail(404, "内容不存在或已下线");
        return it;
    }

    private static boolean isContent(JsonObject it) {
        return !it.has("group") && it.has("title");
    }

    private boolean matches(JsonObject it, String keyword) {
        StringBuilder text = new StringBuilder(str(it, "title")).append(' ').append(str(it, "desc")).append(' ').append(str(it, "content").replaceAll("<[^>]*>", ""));
        if (it.has("keywords")) for (JsonElement k : it.getAsJsonArray("keywords")) text.append(' ').append(k.getAsString());
        return isContent(it) && text.toString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    private boolean praised(JsonObject it, HttpWire.Request r) {
        return likes.getOrDefault(str(it, "uuid"), Collections.<String>emptySet()).contains(actor(r));
    }

    private boolean reserved(JsonObject it, HttpWire.Request r) {
        return reservations.getOrDefault(str(it, "uuid"), Collections.<String>emptySet()).contains(actor(r));
    }

    private int zan(JsonObject it) {
        return (it.has("zan_num") ? it.get("zan_num").getAsInt() : 0) + likes.getOrDefault(str(it, "uuid"), Collections.<String>emptySet()).size();
    }

    private int pv(JsonObject it) {
        String uuid = str(it, "uuid");
        return (it.has("pv_num") ? it.get("pv_num").getAsInt() : 0) + counter("click|" + uuid) + counter("pv|" + uuid);
    }

    private int counter(String key) {
        return counters.getOrDefault(key, 0);
    }

    private int bump(String key) {
        return counters.merge(key, 1, Integer::sum);
    }

    private String shareUrl(JsonObject it) {
        return base + "h5/page.html?uuid=" + str(it, "uuid");
    }

    private Ok ok(JsonElement d, int count) {
        return new Ok(d, "success", count);
    }

    private Ok ok(JsonElement d, String msg, int count) {
        return new Ok(d, msg, count);
    }

    private interface Render {
        JsonObject apply(JsonObject o);
    }

    /** One page (the app's page numbers start at 1) of the rows; count is the number of all rows. */
    private Ok page(List<JsonObject> rows, HttpWire.Request r, int size, Render render) {
        int page = Math.max(1, intParam(r, "page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(render.apply(rows.get(i)));
        return ok(list, rows.size());
    }

    private static int intParam(HttpWire.Request r, String name, int def) {
        try {
            return Integer.parseInt(r.param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String need(HttpWire.Request r, String name) {
        String v = r.param(name);
        if (v == null) throw new Fail(400, "缺少参数 " + name);
        return v;
    }

    private static String trimmed(HttpWire.Request r, String name) {
        return r.param(name) == null ? "" : r.param(name).trim();
    }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return "";
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> sorted(java.util.Collection<JsonObject> c, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>(c);
        list.sort(order);
        return list;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static Comparator<JsonObject> byTimeDesc() {
        return byTimeDesc("publish_time");
    }

    private static Comparator<JsonObject> byTimeDesc(String field) {
        return (a, b) -> {
            int c = str(b, field).compareTo(str(a, field));
            if (c == 0 && a.has("id") && b.has("id")) return Integer.parseInt(str(b, "id")) - Integer.parseInt(str(a, "id"));
            return c == 0 ? str(b, "comm_uuid").compareTo(str(a, "comm_uuid")) : c;
        };
    }

    private static Comparator<JsonObject> topFirst() {
        return (a, b) -> str(b, "is_top").compareTo(str(a, "is_top"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String timestamp(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---------------------------------------------------------------- placeholders: pages, images, media

    private HttpWire.Response notFound() {
        return new HttpWire.Response(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private HttpWire.Response html(HttpWire.Request r) {
        String uuid = r.param("uuid") == null ? "" : r.param("uuid");
        String title = null, desc = "";
        JsonObject it = items.get(uuid);
        if (it != null) {
            title = str(it, "title");
            desc = str(it, "desc");
        }
        for (String list : new String[]{"banners", "deep_reading", "stories"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (uuid.equals(str(e, "focus_uuid")) || uuid.equals(str(e, "uuid")) || uuid.equals(str(e, "story_uuid"))) {
                    title = str(e, "focus_title") + str(e, "story_desc") + str(e, "title");
                }
            }
        }
        for (JsonElement e : data.getAsJsonObject("advertisement").getAsJsonArray("data")) if (uuid.equals(str(e, "uuid"))) title = str(e, "name");
        if (title == null) {
            String page = r.path.substring(3).replace(".html", "");
            title = "share".equals(page) ? "内蒙古头条" : "activity".equals(page) ? "活动中心" : "link".equals(page) ? "链接" : "内蒙古头条 " + page;
        }
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                + "</h1><p>" + escape(desc) + "</p></body></html>";
        return new HttpWire.Response(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] filler(String label, int size) {
        byte[] b = new byte[size];
        byte[] l = label.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) b[i] = l[i % l.length];
        return b;
    }

    /** A solid 64x36 PNG whose colour is picked from the file name, so different images look different. */
    static byte[] png(String name) {
        int[][] palette = {{0x2e, 0x7d, 0x32}, {0x15, 0x65, 0xc0}, {0xc6, 0x28, 0x28}, {0xef, 0x6c, 0x00}, {0x6a, 0x1b, 0x9a}, {0x00, 0x83, 0x8f}, {0x5d, 0x40, 0x37}, {0x45, 0x5a, 0x64}};
        int[] rgb = palette[Math.abs(name.hashCode() % palette.length)];
        int w = 64, h = 36;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb[0]);
                    raw.write(rgb[1]);
                    raw.write(rgb[2]);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}

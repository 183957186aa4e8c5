// Stand-in for the app's own server, which cannot be had here (see the class comment).
package stubs.server;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's server on 127.0.0.1: the API under baseUrl() and placeholder images,
 * PDFs and pages under webUrl(). Replies are computed from the request, server-data.json and the
 * state kept in memory (sessions, favourites, redemptions, devices).
 */
public class StationServer {

    private static final String API = "/api/index.php/";
    private static final String POSTS =
            "Commen/(device_register|device_id|updateReceive)|coupon/(redeem|fav|favList)|Member/(login|forget_password)";

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Set<String>> redeemedBy = new HashMap<>();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();

    /** Per-cookie state: logged-in card, favourites, read items, last coupon udid, registered device. */
    static class Session {
        String id, card, udid, device;
        final Set<String> favs = new HashSet<>(), read = new HashSet<>();
    }

    private StationServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Loads server-data.json from the class path and listens on a free port. */
    public static StationServer start() {
        try (Reader in = new InputStreamReader(StationServer.class.getResourceAsStream("/server-data.json"), UTF_8)) {
            return new StationServer(JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String webUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return webUrl() + API.substring(1);
    }

    public void stop() {
        http.stop(0);
    }

    /** The live data; changes apply to the next request. */
    public synchronized JsonObject data() {
        return data;
    }

    public synchronized void setAppVersion(String version, boolean force) {
        JsonObject v = data.getAsJsonObject("appVersion");
        v.addProperty("version", version);
        v.addProperty("force_update", force);
    }

    /** Device key (device_register's device_id, else "session:"+id) to the params it sent, plus udid and setting. */
    public synchronized Map<String, Map<String, String>> devices() {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        devices.forEach((k, v) -> copy.put(k, new LinkedHashMap<>(v)));
        return copy;
    }

    /** Device key to the push token sent to device_id. */
    public synchronized Map<String, String> deviceTokens() {
        Map<String, String> tokens = new LinkedHashMap<>();
        devices.forEach((k, v) -> { if (v.containsKey("udid")) tokens.put(k, v.get("udid")); });
        return tokens;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (!path.startsWith(API)) {
                web(ex, path);
                return;
            }
            Map<String, List<String>> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            boolean post = "POST".equals(ex.getRequestMethod());
            if (post) {
                parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            }
            String[] seg = path.substring(API.length()).split("/");
            String route = seg.length >= 3 ? seg[1] + "/" + seg[2] : "";
            Map<String, String> args = new HashMap<>();
            for (int i = 3; i + 1 < seg.length; i += 2) {
                args.put(seg[i], seg[i + 1]);
            }
            JsonObject reply = route.matches(POSTS) != post ? null : api(route, args, p, session(ex), lang(one(p, "lang")));
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(reply == null ? reply("error", "not_found", null) : reply).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /** One endpoint's reply, or null for an unknown route. */
    private JsonObject api(String route, Map<String, String> a, Map<String, List<String>> p, Session s, String lang) {
        String id = a.get("id"), type = "store".equals(a.get("type")) ? "news" : a.get("type");
        JsonArray out = new JsonArray();
        JsonObject m = s.card == null ? null : find("members", "card_number", s.card);
        if (route.startsWith("coupon/") && one(p, "udid") != null) {
            s.udid = one(p, "udid");
        }
        if (m == null && route.matches("Member/(checkLogin|point|record|month)")) {
            return reply("error", "LOGIN_REQUEST", route.matches("Member/(record|month)") ? out : null);
        }
        switch (route) {
            case "Commen/device_register":
                s.device = one(p, "device_id");
                p.forEach((k, v) -> device(s).put(k, v.get(0)));
                return ok(out);
            case "Commen/device_id":
                device(s).put("udid", one(p, "udid"));
                return ok(out);
            case "Commen/updateReceive":
                device(s).put("setting", one(p, "setting"));
                return ok(out);
            case "Commen/appVersion":
                return ok(data.get("appVersion").deepCopy());
            case "Commen/instruction":
                return ok(gson.toJsonTree(webUrl() + "images/instruction_" + a.get("type") + ".png"));
            case "coupon/list":
            case "coupon/favList":
                List<String> favs = p.getOrDefault("favs", List.of());
                return ok(all(list("coupons"),
                        c -> route.equals("coupon/list") || favs.contains(str(c, "coupon_id")) ? coupon(c, lang, s) : null));
            case "coupon/detail":
                s.read.add("c" + id);
                return ok(first(all(list("coupons"), c -> str(c, "coupon_id").equals(id) ? coupon(c, lang, s) : null)));
            case "coupon/qty":
                JsonObject coupon = find("coupons", "coupon_id", id);
                return ok(coupon == null ? out : all(coupon.getAsJsonArray("stations"), stock -> {
                    JsonObject row = station(find("stations", "station_id", str(stock, "id")), lang);
                    row.add("qty", stock.get("qty"));
                    row.add("redeemed", stock.get("redeemed"));
                    return row;
                }));
            case "coupon/redeem":
                return redeem(find("coupons", "coupon_id", id), one(p, "code"), s);
            case "coupon/fav":
                if (!s.favs.remove(id)) {
                    s.favs.add(id);
                }
                JsonObject fav = new JsonObject();
                fav.addProperty("is_fav", s.favs.contains(id) ? "y" : "n");
                out.add(fav);
                return ok(out);
            case "discount/list":
            case "discount/detail":
                JsonArray cards = all(list("cards"), c -> id == null || str(c, "card_id").equals(id) ? card(c, lang) : null);
                return ok(id == null ? cards : first(cards));
            case "page/information":
                JsonElement page = data.getAsJsonObject("pages").get(a.get("page"));
                return ok(page == null ? null : texts(page.getAsJsonObject(), lang, "title", "mobile_content"));
            case "Member/login":
            case "Member/forget_password":
                m = find("members", "card_number", one(p, "card_number"));
                boolean login = route.endsWith("login");
                String error = m == null ? (login ? "CARD_NOT_EXIST" : "no_record")
                        : !m.get("active").getAsBoolean() ? (login ? "CARD_NOT_ACTIVE" : "not_active")
                        : login && !str(m, "password").equals(one(p, "password")) ? "INCORRECT_PASSWORD"
                        : !login && !str(m, "email").equalsIgnoreCase(one(p, "email")) ? "incorrect_email" : null;
                if (error != null || !login) {
                    return reply(error == null ? "success" : "error", error == null ? "success" : error, login ? out : null);
                }
                s.card = str(m, "card_number");
                out.add(texts(m, lang, "card_type", "card_number", "client_name"));
                return ok(out);
            case "Member/logout":
                s.card = null;
                return ok(gson.toJsonTree(""));
            case "Member/checkLogin":
                return ok(texts(m, lang, "card_type", "card_number", "client_name"));
            case "Member/point":
                return ok(texts(m, lang, "point", "expire_date"));
            case "Member/record":
            case "Member/month":
                String rows = route.endsWith("record") ? "records" : "months";
                for (JsonElement e : m.has(rows) ? m.getAsJsonArray(rows) : out.deepCopy()) {
                    JsonObject row = new JsonObject();
                    if (e.isJsonObject()) {
                        row = texts(e.getAsJsonObject(), lang, "invoice_id", "display_date", "content", "point");
                        row.addProperty("station", t(find("stations", "station_id", str(e.getAsJsonObject(), "station")).get("title"), lang));
                    } else {
                        row.addProperty("month", e.getAsString());
                        row.addProperty("file_path", webUrl() + "pdf/invoice_" + s.card + "_" + e.getAsString() + ".pdf");
                    }
                    out.add(row);
                }
                return ok(out);
            case "news/list":
                return ok(all(list("news"), n -> str(n, "type").equals(type) ? news(n, lang, s) : null));
            case "news/detail":
                s.read.add("n" + id);
                return ok(first(all(list("news"), n -> str(n, "news_id").equals(id) ? news(n, lang, s) : null)));
            case "news/count":
                JsonObject count = new JsonObject();
                count.addProperty("coupon", list("coupons").size());
                for (String section : new String[] {"event", "gift", "store"}) {
                    String shown = section.replace("store", "news");
                    count.addProperty(section, all(list("news"), n -> str(n, "type").equals(shown) ? n : null).size());
                }
                return ok(count);
            case "oil/list":
            case "oil/oil":
                JsonArray oils = all(list("oils"),
                        o -> id == null || str(o, "oil_id").equals(id) ? texts(o, lang, "oil_id", "title", "mobile_content") : null);
                return ok(id == null ? oils : first(oils));
            case "station/list":
                for (String language : new String[] {"en-GB", "zh-TW", "zh-CN"}) {
                    out.addAll(all(list("stations"), st -> station(st, language)));
                }
                return ok(out);
            default:
                return null;
        }
    }

    /** Staff code (the coupon's own or one of its stations'), then the device's state, then that station's stock. */
    private JsonObject redeem(JsonObject c, String code, Session s) {
        if (c == null) {
            return ok(null);
        }
        JsonObject at = null;
        for (JsonElement e : c.getAsJsonArray("stations")) {
            if (str(find("stations", "station_id", str(e.getAsJsonObject(), "id")), "code").equals(code)) {
                at = e.getAsJsonObject();
            }
        }
        for (JsonElement e : str(c, "code").equals(code) && at == null ? c.getAsJsonArray("stations") : new JsonArray()) {
            if (at == null || left(at) <= 0) {
                at = e.getAsJsonObject();
            }
        }
        String status = code == null || code.isEmpty() || at == null ? "invalid_code" : status(c, s.udid);
        if (status.equals("enabled") && left(at) > 0) {
            at.addProperty("redeemed", at.get("redeemed").getAsInt() + 1);
            redeemedBy.computeIfAbsent(str(c, "coupon_id"), k -> new HashSet<>()).add(s.udid);
            return reply("success", "success", new JsonArray());
        }
        return reply("error", status.equals("redemed") ? "redeemed" : status.equals("enabled") ? "qty_over" : status, new JsonArray());
    }

    private static int left(JsonObject stock) {
        return stock.get("qty").getAsInt() - stock.get("redeemed").getAsInt();
    }

    private String status(JsonObject c, String udid) {
        LocalDate today = LocalDate.now();
        int left = 0;
        for (JsonElement e : c.getAsJsonArray("stations")) {
            left += left(e.getAsJsonObject());
        }
        return udid != null && redeemedBy.getOrDefault(str(c, "coupon_id"), Set.of()).contains(udid) ? "redemed"
                : today.isAfter(LocalDate.parse(str(c, "end"))) ? "expired"
                : today.isBefore(LocalDate.parse(str(c, "start"))) ? "not_start"
                : left <= 0 ? "qty_over" : "enabled";
    }

    private JsonObject coupon(JsonObject c, String lang, Session s) {
        String id = str(c, "coupon_id");
        JsonObject o = texts(c, lang, "coupon_id", "title", "sub_title", "content", "thankyou", "countDown");
        o.addProperty("display_date", str(c, "start") + " - " + str(c, "end"));
        o.addProperty("status", status(c, s.udid));
        o.addProperty("is_fav", s.favs.contains(id) ? "y" : "n");
        o.addProperty("is_read", s.read.contains("c" + id) ? "y" : "n");
        return o;
    }

    private JsonObject news(JsonObject n, String lang, Session s) {
        String id = str(n, "news_id");
        JsonObject o = texts(n, lang, "news_id", "type", "title", "mobile_content");
        o.addProperty("share_url", webUrl() + lang + "/news?id=" + id);
        if (!n.has("image") || n.get("image").getAsBoolean()) {
            o.addProperty("mobile_image", webUrl() + "images/news_" + id + ".png");
        }
        o.addProperty("is_read", s.read.contains("n" + id) ? "y" : "n");
        return o;
    }

    private JsonObject card(JsonObject c, String lang) {
        JsonObject o = texts(c, lang, "card_id", "title", "mobile_content", "tnc_title", "tnc_content_mobile");
        o.addProperty("image_mobile", webUrl() + "images/card_" + str(c, "card_id") + ".png");
        o.addProperty("tnc_file", str(c, "tnc_file").isEmpty() ? "" : webUrl() + str(c, "tnc_file"));
        o.add("pdfs", all(c.getAsJsonArray("pdfs"), pdf -> {
            JsonObject row = texts(pdf, lang, "title");
            row.addProperty("file", webUrl() + str(pdf, "file"));
            return row;
        }));
        return o;
    }

    private JsonObject station(JsonObject st, String lang) {
        JsonObject o = texts(st, lang, "station_id", "latitude", "longitude", "title", "address", "tel");
        o.addProperty("keywords", t(st.get("title"), lang) + " " + t(st.get("address"), lang) + " " + t(st.get("title"), "en-GB"));
        o.addProperty("language", lang);
        for (int i = 0; i < 4; i++) {
            o.addProperty("service" + (i + 1), str(st, "services").charAt(i) == 'y' ? "y" : "n");
        }
        return o;
    }

    /** The non-null results of f over a list. */
    private static JsonArray all(JsonArray list, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        list.forEach(e -> {
            JsonObject o = f.apply(e.getAsJsonObject());
            if (o != null) {
                out.add(o);
            }
        });
        return out;
    }

    private static JsonElement first(JsonArray list) {
        return list.size() == 0 ? null : list.get(0);
    }

    /** The named fields in the asked language; numbers stay numbers. */
    private JsonObject texts(JsonObject src, String lang, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = src.get(f);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                o.add(f, e);
            } else {
                o.addProperty(f, t(e, lang));
            }
        }
        return o;
    }

    /** A plain value, or an object keyed by locale tag (zh-CN falls back to zh-TW, then en-GB). */
    private static String t(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (!e.isJsonObject()) {
            return e.getAsString();
        }
        JsonObject o = e.getAsJsonObject();
        for (String l : new String[] {lang, lang.equals("zh-CN") ? "zh-TW" : lang, "en-GB"}) {
            if (o.has(l)) {
                return o.get(l).getAsString();
            }
        }
        return "";
    }

    private static String lang(String lang) {
        String l = lang == null ? "" : lang;
        return l.toUpperCase().contains("CN") ? "zh-CN" : l.startsWith("zh") ? "zh-TW" : "en-GB";
    }

    private static String str(JsonObject o, String field) {
        return t(o == null ? null : o.get(field), "en-GB");
    }

    private JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String list, String key, String value) {
        return (JsonObject) first(all(list(list), e -> str(e, key).equals(value) ? e : null));
    }

    private Map<String, String> device(Session s) {
        String key = s.device != null ? s.device : "session:" + s.id;
        return devices.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    /** The session named by the SID cookie, or a new one announced with Set-Cookie. */
    private Session session(HttpExchange ex) {
        for (String cookie : String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of())).split(";")) {
            if (cookie.trim().startsWith("SID=") && sessions.containsKey(cookie.trim().substring(4))) {
                return sessions.get(cookie.trim().substring(4));
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        ex.getResponseHeaders().add("Set-Cookie", "SID=" + id + "; Path=/");
        Session s = new Session();
        s.id = id;
        sessions.put(id, s);
        return s;
    }

    /** Adds form or query pairs; "favs", "favs[]" and "favs[0]" all go to "favs". */
    private static void parse(String form, Map<String, List<String>> p) {
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], UTF_8).replaceFirst("\\[.*]$", "");
            p.computeIfAbsent(key, k -> new ArrayList<>()).add(kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
    }

    private static String one(Map<String, List<String>> p, String key) {
        return p.containsKey(key) ? p.get(key).get(0) : null;
    }

    /** Success with data, or not_found when there is none. */
    private static JsonObject ok(JsonElement data) {
        return data == null ? reply("error", "not_found", null) : reply("success", "success", data);
    }

    private static JsonObject reply(String status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Placeholder PNG for *.png, a two-page PDF for *.pdf, a small HTML page for anything else. */
    private void web(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".png")) {
            send(ex, 200, "image/png", png(128 + (name.hashCode() & 63)));
        } else if (name.endsWith(".pdf")) {
            send(ex, 200, "application/pdf", pdf(name.replace(".pdf", "").replaceAll("[^A-Za-z0-9 ._-]", "").replace('_', ' ')));
        } else {
            String html = "<html><body><h1>" + path.replaceAll("[<>&\"]", "") + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
        }
    }

    /** A grey square PNG, the shade picked by the caller. */
    private static byte[] png(int shade) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int i = 0; i < 48 * 49; i++) {
                z.write(i % 49 == 0 ? 0 : shade);
            }
        }
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[][] chunks = {ByteBuffer.allocate(13).putInt(48).putInt(48).put((byte) 8).array(), raw.toByteArray(), {}};
        String[] types = {"IHDR", "IDAT", "IEND"};
        for (int i = 0; i < 3; i++) {
            CRC32 crc = new CRC32();
            crc.update(types[i].getBytes(US_ASCII));
            crc.update(chunks[i]);
            png.write(ByteBuffer.allocate(4).putInt(chunks[i].length).array());
            png.write(types[i].getBytes(US_ASCII));
            png.write(chunks[i]);
            png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        return png.toByteArray();
    }

    /** A valid two-page PDF showing the title on each page. */
    private static byte[] pdf(String title) {
        String[] o = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R 5 0 R]/Count 2>>", "", "", "", "",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        for (int page = 1; page <= 2; page++) {
            String text = "BT /F1 20 Tf 72 760 Td (" + title + " - page " + page + " of 2) Tj ET";
            o[2 * page] = "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 7 0 R>>>>/Contents "
                    + (2 * page + 2) + " 0 R>>";
            o[2 * page + 1] = "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream";
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 8\n0000000000 65535 f \n");
        for (int i = 0; i < o.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(o[i]).append("\nendobj\n");
        }
        return (pdf + xref.toString() + "trailer\n<</Size 8/Root 1 0 R>>\nstartxref\n" + pdf.length() + "\n%%EOF\n").getBytes(US_ASCII);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}

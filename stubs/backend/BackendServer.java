// Stand-in for the app's backend: a loopback HTTP server answering the app's endpoints from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class BackendServer {
    private static final Set<String> AUTH = new HashSet<>(Arrays.asList("comment/add", "comment/reply", "comment/delete",
            "comment/mine", "user/collect/add", "user/collect/list", "user/history/list", "qa/question/add", "qa/answer/add",
            "qa/question/mine", "complaint/add", "complaint/suggestion/add", "complaint/voice/add", "complaint/voice/list",
            "complaint/list", "complaint/detail", "order/before", "order/create", "order/list", "order/detail", "order/detail/old",
            "order/info", "order/cancel", "order/delete", "order/refund", "pay/params", "pay/info", "pay/success", "user/name",
            "user/head", "user/password", "user/exit", "file/upload", "evaluate/add", "evaluate/mine", "user/cancel"));
    private static final String[] COLLECTIONS = {"scenic", "foods", "leisure", "hotels", "guesthouses", "agritourism", "news",
            "activities", "culture", "routes", "agencies", "videoDetails", "liveVideos"};
    private static final Map<String, String> TARGETS = new HashMap<>();

    static {
        String[] t = {"scenic", "target.scenic.detail", "foods", "target.gourmet.detail", "leisure", "target.relax.detail",
                "hotels", "target.hotel.detail", "agritourism", "target.agritourism.detail", "news", "target.tourist.info.detail",
                "activities", "target.activity.detail", "culture", "target.cultural.detail", "routes", "target.route.detail"};
        for (int i = 0; i < t.length; i += 2) TARGETS.put(t[i], t[i + 1]);
    }

    interface Endpoint {
        JsonElement answer(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject info = new JsonObject();
        JsonElement infoEl = JsonNull.INSTANCE;
        JsonObject user;
        byte[] file;
        String fileName;

        String s(String k) {
            String v = p.get(k);
            JsonElement i = info.get(k);
            if (i != null && i.isJsonArray() && i.getAsJsonArray().size() > 0) i = i.getAsJsonArray().get(0);
            if ((v == null || v.isEmpty()) && i != null && i.isJsonPrimitive()) v = i.getAsString();
            return v == null ? "" : v;
        }

        /** All values of k: each of a list in info, or the one value. */
        List<String> all(String k) {
            List<String> w = new ArrayList<>();
            if ((p.get(k) == null || p.get(k).isEmpty()) && info.has(k) && info.get(k).isJsonArray()) for (JsonElement i : info.getAsJsonArray(k)) val(i, w);
            else w.add(s(k));
            return w;
        }

        JsonObject paging() {
            try {
                return JsonParser.parseString(p.get("paging")).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        String uid() {
            return user.get("userObjectId").getAsString();
        }
    }

    private final HttpServer server;
    private final JsonObject d;
    private final String base;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Sign-in codes issued by the WeChat stand-in, each naming the openid of the WeChat user who agreed. */
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Set<String> keys = new HashSet<>();
    /** The homestay each access key last opened, the place guesthouse/near is asked around. */
    private final Map<String, String> viewed = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> imgs = new HashMap<>();
    private final Random rnd = new Random();
    private int seq = 1000;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        d = JsonParser.parseString(load()).getAsJsonObject();
        if (d.has("defaults"))
            for (Map.Entry<String, JsonElement> e : d.remove("defaults").getAsJsonObject().entrySet())
                for (JsonElement it : arr(e.getKey()))
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        JsonObject o = it.getAsJsonObject();
                        String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                        JsonElement src = v.startsWith("=") ? o.get(v.substring(1)) : f.getValue();
                        if (!o.has(f.getKey()) && src != null) o.add(f.getKey(), src.deepCopy());
                    }
        link(d);
        rebase(d);
        table();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS code sent to this mobile number, or null. */
    public synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** WeChat's sign-in: issues a one-time code for the WeChat user (openid) who agreed, as WeChat hands it to the app. */
    public synchronized String wxCode(String openid) {
        String c = "wx" + UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(c, openid);
        return c;
    }

    /** What the stand-in holds under this key, as JSON (e.g. "searchRecords"), or null. */
    public synchronized String data(String key) {
        return d.has(key) ? d.get(key).toString() : null;
    }

    /** Replaces what the stand-in holds under this key by the given JSON. */
    public synchronized void data(String key, String json) {
        d.add(key, JsonParser.parseString(json));
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + s.url());
    }

    private static String load() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        File f = new File(System.getProperty("palmtourism.backend.data", "stubs/backend/data.json"));
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private void rebase(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (isImg(v)) en.setValue(new JsonPrimitive(base + v.getAsString()));
                else rebase(v);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isImg(a.get(i))) a.set(i, new JsonPrimitive(base + a.get(i).getAsString()));
                else rebase(a.get(i));
            }
        }
    }

    /** Replaces "@list" / "@list:n" by (the first n of) that list's items, "@list#id" by that item. */
    private void link(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(ref(en.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, ref(e.getAsJsonArray().get(i)));
    }

    private JsonElement ref(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsString().startsWith("@")) {
            link(v);
            return v;
        }
        String[] p = v.getAsString().substring(1).split("[:#]");
        if (v.getAsString().contains("#")) return strip(find(p[0], p[1]));
        JsonArray a = new JsonArray(), all = arr(p[0]);
        for (int i = 0; i < (p.length > 1 ? Math.min(all.size(), Integer.parseInt(p[1])) : all.size()); i++) a.add(strip(all.get(i).getAsJsonObject()));
        return a;
    }

    /** A copy without the lists of nearby places. */
    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.keySet().removeIf(k -> k.startsWith("near"));
        return c;
    }

    /** Fills the nearby lists of a detail with the closest places of each kind. */
    private void nearby(JsonObject o) {
        if (!o.has("latitude")) return;
        String[][] kinds = {{"nearScenicList", "scenic", "3"}, {"nearHotelList", "hotels", "2"}, {"nearGourmetList", "foods", "3"}, {"nearRelaxationList", "leisure", "2"}};
        for (String[] k : kinds) {
            if (!o.has(k[0])) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(k[1])) if (!str(o, "objectId").equals(str(e.getAsJsonObject(), "objectId"))) l.add(strip(e.getAsJsonObject()));
            l.sort((a, b) -> Double.compare(km(o, a), km(o, b)));
            JsonArray a = new JsonArray();
            for (JsonObject x : l.subList(0, Math.min(l.size(), Integer.parseInt(k[2])))) {
                x.addProperty("distance", Math.round(km(o, x) * 100) / 100.0);
                x.addProperty("distanceText", String.format("%.1fkm", km(o, x)));
                a.add(x);
            }
            o.add(k[0], a);
        }
    }

    private static double km(JsonObject a, JsonObject b) {
        return km(a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble(), b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
    }

    private static double km(double la1, double lo1, double la2, double lo2) {
        double a = Math.toRadians(la1), b = Math.toRadians(la2);
        double s = Math.pow(Math.sin((b - a) / 2), 2) + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(s));
    }

    private static boolean isImg(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("/(img|h5|media)/.*");
    }

    /** A small page showing the text of an entry of "pages" or of any place, news item or route. */
    private synchronized byte[] h5(String id) {
        JsonObject o = d.getAsJsonObject("pages").has(id) ? d.getAsJsonObject("pages").getAsJsonObject(id) : null;
        for (String k : COLLECTIONS)
            for (JsonElement e : arr(k)) if (o == null && id.replaceAll("-.*", "").equals(str(e.getAsJsonObject(), "objectId"))) o = e.getAsJsonObject();
        if (o == null) return null;
        String title = o.has("title") ? str(o, "title") : str(o, "name"), body = "";
        for (String k : new String[]{"content", "summary", "describe", "digest", "routing"}) if (body.isEmpty()) body = str(o, k);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.replace("<", "&lt;") + "</title></head><body><h1>"
                + title.replace("<", "&lt;") + "</h1>" + (body.startsWith("<") ? body : "<p>" + body.replace("<", "&lt;") + "</p>") + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** One second of silence, 8 kHz 8-bit mono. */
    private static byte[] wav() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    /** A small placeholder for a media file the data names (such as the update's package), or null. */
    private synchronized byte[] media(String path) {
        return d.toString().contains("\"" + base + path + "\"") ? ("placeholder of " + path).getBytes(StandardCharsets.UTF_8) : null;
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(x, 200, path.endsWith(".gif") ? "image/gif" : "image/png", image(path));
                return;
            }
            if (path.startsWith("/h5/") || path.startsWith("/media/")) {
                byte[] b = path.startsWith("/h5/") ? h5(path.substring(4).replace(".html", "")) : path.endsWith(".wav") ? wav() : media(path);
                if (b == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, path.startsWith("/h5/") ? "text/html; charset=utf-8" : path.endsWith(".wav") ? "audio/wav" : "application/octet-stream", b);
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path);
                }
                if (b == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, "application/octet-stream", b);
                return;
            }
            Req r = parse(x);
            if (path.equals("/v1/system/server.api")) {
                JsonObject o = new JsonObject();
                o.addProperty("code", 1000);
                o.addProperty("message", "");
                o.addProperty("ssl", false);
                o.addProperty("host", "127.0.0.1");
                o.addProperty("port", port());
                o.addProperty("sslPort", port());
                json(x, o);
                return;
            }
            String key = path.startsWith("/v1/") && path.endsWith(".api") ? path.substring(4, path.length() - 4) : "";
            Endpoint h = routes.get(key);
            if (h == null && key.matches("content/.+/home/urls")) {
                r.p.put("siteCode", key.replaceAll(".*/(.+)/home/urls", "$1"));
                h = routes.get("content/home/urls");
            }
            if (h == null && key.matches("scenic/[^/]+/car")) h = r2 -> field("scenic", key.split("/")[1], "peoples");
            if (h == null) {
                json(x, env(1404, "接口不存在", JsonNull.INSTANCE));
                return;
            }
            JsonElement data;
            synchronized (this) {
                if (!key.equals("system/key") && !keys.contains(r.s("access_key"))) throw new Fail(1102, "access_key无效");
                String t = r.p.get("token");
                if (t != null && !t.isEmpty() && (r.user = tokens.get(t)) == null) throw new Fail(1103, "登录已过期，请重新登录");
                if (r.user == null && AUTH.contains(key)) throw new Fail(1103, "请先登录");
                data = h.answer(r);
            }
            json(x, env(1000, "请求成功", data == null ? JsonNull.INSTANCE : data));
        } catch (Fail f) {
            json(x, env(f.code, f.getMessage(), JsonNull.INSTANCE));
        } catch (Exception e) {
            e.printStackTrace();
            json(x, env(1500, "服务异常，请稍后再试。", JsonNull.INSTANCE));
        }
    }

    private Req parse(HttpExchange x) throws IOException {
        Req r = new Req();
        form(r, x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = x.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(b))) {
                int i = part.indexOf("\r\n\r\n");
                if (i < 0) continue;
                String head = part.substring(0, i), v = part.substring(i + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (f.find()) {
                    r.file = v.getBytes(StandardCharsets.ISO_8859_1);
                    r.fileName = f.group(1);
                } else if (n.find()) r.p.put(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else form(r, new String(body, StandardCharsets.UTF_8));
        if (r.p.containsKey("info")) {
            try {
                r.infoEl = JsonParser.parseString(r.p.get("info"));
                if (r.infoEl.isJsonObject()) r.info = r.infoEl.getAsJsonObject();
            } catch (Exception ignored) {
            }
        }
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject env(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static void json(HttpExchange x, JsonObject o) throws IOException {
        send(x, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    private synchronized byte[] image(String path) throws IOException {
        byte[] b = imgs.get(path);
        if (b != null) return b;
        int h = path.hashCode();
        BufferedImage im = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.85f);
        g.setPaint(new GradientPaint(0, 0, c, 120, 80, c.darker()));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, path.endsWith(".gif") ? "gif" : "png", out);
        imgs.put(path, b = out.toByteArray());
        return b;
    }

    // ------------------------------------------------------------------ generic handlers

    private JsonArray arr(String k) {
        if (!d.has(k)) d.add(k, new JsonArray());
        return d.getAsJsonArray(k);
    }

    private Endpoint obj(String k) {
        return r -> d.get(k);
    }

    private Endpoint list(String k, String... f) {
        return r -> filter(arr(k), r, f);
    }

    private Endpoint page(String k, String... f) {
        return r -> paged(filter(arr(k), r, f), r);
    }

    /** The item of list k whose objectId is the first non-empty of the params (default objectId). */
    private Endpoint detail(String k, String... params) {
        return r -> {
            String id = r.s("objectId");
            for (String p : params) if (!r.s(p).isEmpty()) id = r.s(p);
            JsonObject o = near(find(k, id), r);
            nearby(o);
            if (r.user != null) {
                JsonObject h = new JsonObject();
                h.add("title", o.has("name") ? o.get("name") : o.get("title"));
                h.addProperty("createDate", now());
                history(r.user).add(h);
            }
            return o;
        };
    }

    private Endpoint by(String k, String param) {
        return r -> {
            JsonObject m = d.getAsJsonObject(k);
            return m.has(r.s(param)) ? m.get(r.s(param)) : m.get("");
        };
    }

    private JsonObject find(String k, String id) {
        for (JsonElement e : arr(k)) if (id.equals(str(e.getAsJsonObject(), "objectId"))) return e.getAsJsonObject();
        throw new Fail(1001, "内容不存在或已下架");
    }

    private JsonElement field(String k, String id, String f) {
        return find(k, id).get(f);
    }

    private JsonElement count(Req r, String f) {
        String id = r.s("objectId");
        for (String k : COLLECTIONS)
            for (JsonElement e : arr(k)) {
                JsonObject o = e.getAsJsonObject();
                if (id.equals(str(o, "objectId"))) {
                    int n = (o.has(f) ? o.get(f).getAsInt() : 0) + 1;
                    o.addProperty(f, n);
                    return new JsonPrimitive(String.valueOf(n));
                }
            }
        throw new Fail(1001, "内容不存在或已下架");
    }

    /** Keeps the items whose fields match the request's filters: "param", "param:field", "^param" = prefix match; a list matches any of its values. */
    private JsonArray filter(JsonArray all, Req r, String... specs) {
        JsonArray out = new JsonArray();
        String search = r.s("search");
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            boolean ok = search.isEmpty() || (str(o, "name") + str(o, "title")).contains(search);
            for (String spec : specs) {
                boolean prefix = spec.startsWith("^");
                String[] pf = spec.replace("^", "").split(":");
                String want = r.s(pf[0]);
                if (want.isEmpty() || !ok) continue;
                JsonElement v = o.get(pf.length > 1 ? pf[1] : pf[0]);
                List<String> have = new ArrayList<>();
                if (v != null && v.isJsonArray()) for (JsonElement i : v.getAsJsonArray()) val(i, have);
                else if (v != null) val(v, have);
                boolean m = false;
                for (String h : have) for (String w : r.all(pf[0])) m |= prefix ? h.startsWith(w) : h.equals(w);
                ok = m;
            }
            if (ok) out.add(near(o, r));
        }
        return sorted(out, r.s("key"));
    }

    /** The sort keys of content/sort: nearest first, or most visited first; any other key keeps the list's order. */
    private static JsonArray sorted(JsonArray a, String key) {
        String f = key.equals("distance_first") ? "distance" : key.equals("hot_first") ? "accessCount" : null;
        if (f == null) return a;
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        l.sort(java.util.Comparator.comparingDouble(e -> !e.getAsJsonObject().has(f) ? Double.MAX_VALUE
                : e.getAsJsonObject().get(f).getAsDouble() * (f.equals("distance") ? 1 : -1)));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static void val(JsonElement v, List<String> out) {
        if (v.isJsonObject()) {
            out.add(str(v.getAsJsonObject(), "value"));
            out.add(str(v.getAsJsonObject(), "objectId"));
        } else if (!v.isJsonNull()) out.add(v.getAsString());
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    /** A copy with distance/distanceText from the request's position, when both are known. */
    private JsonObject near(JsonObject o, Req r) {
        o = o.deepCopy();
        try {
            double la = Double.parseDouble(r.s("latitude")), lo = Double.parseDouble(r.s("longitude"));
            if ((la == 0 && lo == 0) || !o.has("latitude") || !o.has("longitude")) return o;
            double km = km(la, lo, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
            o.addProperty("distance", Math.round(km * 100) / 100.0);
            o.addProperty("distanceText", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
        } catch (RuntimeException ignored) {
        }
        return o;
    }

    private JsonObject paged(JsonArray all, Req r) {
        JsonObject pg = r.paging();
        int page = pg.has("page") ? pg.get("page").getAsInt() : 0, size = pg.has("size") ? Math.max(1, pg.get("size").getAsInt()) : 10;
        JsonArray items = slice(all, page, size);
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("outMax", false);
        o.addProperty("paging", true);
        o.addProperty("totalCount", all.size());
        o.addProperty("pageCount", (all.size() + size - 1) / size);
        o.addProperty("count", items.size());
        o.add("items", items);
        return o;
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) a.add(all.get(i));
        return a;
    }

    private JsonArray pageOf(JsonArray all, Req r) {
        return paged(all, r).getAsJsonArray("items");
    }

    // ------------------------------------------------------------------ the table

    private void on(String path, Endpoint h) {
        routes.put(path, h);
    }

    private void table() {
        on("system/key", r -> {
            String k = UUID.randomUUID().toString().replace("-", "");
            keys.add(k);
            JsonObject o = new JsonObject();
            o.addProperty("access_key", k);
            return o;
        });
        on("content/activity/count", r -> count(r, "readCount"));
        on("content/activity/detail", detail("activities"));
        on("content/activity/push", list("activities"));
        on("content/activity/list", page("activities", "type", "^areaCodePath"));
        on("content/area/list", obj("areas"));
        on("content/banner/list", by("banners", "target"));
        on("content/more/banner", by("banners", "target"));
        on("content/more/type", obj("moreTypes"));
        on("content/newcity/list", page("newCity", "^areaCodePath"));
        on("content/netred/list", page("netRed", "^areaCodePath"));
        on("content/news/detail", detail("news"));
        on("content/news/read", r -> count(r, "readCount"));
        on("content/news/list", page("news", "type", "^areaCodePath"));
        on("content/news/type", obj("pushRecommend"));
        on("content/sort", obj("sorts"));
        on("content/special/banner", by("specialBanners", "target"));
        on("content/home/urls", r -> {
            JsonObject h = d.getAsJsonObject("home").deepCopy();
            for (String k : new String[]{"accommodation", "eat", "relaxRelaxEntertain", "nearHotelList", "nearGourmetList", "nearRelaxationList"}) {
                JsonArray a = new JsonArray();
                for (JsonElement e : h.getAsJsonArray(k)) a.add(near(e.getAsJsonObject(), r));
                h.add(k, a);
            }
            // the events of the page's site (the area of that siteCode), their first page (of 10): the feed's load-more goes on from page 1
            for (JsonElement e : arr("areas")) if (r.s("siteCode").equals(str(e.getAsJsonObject(), "siteCode"))) r.p.put("areaCodePath", str(e.getAsJsonObject(), "objectId"));
            h.add("travelActivity", pageOf(filter(arr("activities"), r, "^areaCodePath"), r));
            return h;
        });
        on("scenic/detail", detail("scenic"));
        on("scenic/photos", detail("scenic"));
        on("scenic/type", obj("scenicTypes"));
        on("scenic/list", page("scenic", "^categoryCodePath", "^areaCodePath", "topicTypeObjectId:topicTypeIds"));
        on("scenic/audio/count", r -> {
            for (JsonElement e : find("scenic", r.s("objectId")).getAsJsonObject("audioTourist").getAsJsonArray("audio")) {
                JsonObject a = e.getAsJsonObject();
                if (!r.s("audioObjectId").equals(str(a, "audioObjectId"))) continue;
                a.addProperty("accessCount", a.get("accessCount").getAsInt() + 1);
                a.addProperty("accessCountText", a.get("accessCount").getAsInt() + "次收听");
                return new JsonPrimitive(a.get("accessCount").getAsString());
            }
            throw new Fail(1001, "内容不存在或已下架");
        });
        on("scenic/audio/list", r -> pageOf(filter(arr("scenic"), r, "^categoryCodePath", "^areaCodePath", "scenicObjectId:objectId"), r));
        on("scenic/flow/top", r -> {
            JsonObject o = new JsonObject();
            JsonArray all = crowd(), a = new JsonArray();
            for (int i = 0; i < Math.min(all.size(), r.s("count").isEmpty() ? 5 : Integer.parseInt(r.s("count"))); i++) a.add(all.get(i));
            o.add("list", a);
            o.addProperty("pushtime", now());
            return o;
        });
        on("scenic/flow/rank", r -> {
            JsonObject o = new JsonObject();
            o.add("list", crowd());
            o.addProperty("pushtime", now());
            return o;
        });
        on("scenic/flow", r -> field("scenic", r.s("objectId"), "peoples"));
        on("scenic/capacity/list", r -> paged(crowd(), r));
        on("scenic/guide/list", r -> {
            JsonObject o = paged(filter(arr("scenic"), r, "^categoryCodePath", "^areaCodePath"), r);
            for (JsonElement e : o.getAsJsonArray("items")) e.getAsJsonObject().add("link", e.getAsJsonObject().get("guideLink"));
            return o;
        });
        on("scenic/guide/count", r -> count(r, "guideCount"));
        on("scenic/guide/all", r -> search(arr("scenic"), "scenic", ""));
        on("scenic/topic/sort", obj("scenicTopics"));
        on("scenic/recommend", page("scenic"));
        on("scenic/recommend/hot", r -> pageOf(arr("scenic"), r));
        on("food/detail", detail("foods"));
        on("food/list", page("foods", "foodTypeCode", "^areaCodePath"));
        on("food/home", page("foods", "^areaCodePath"));
        on("food/more", page("foods", "foodTypeCode", "^areaCodePath"));
        on("food/type", obj("foodTypes"));
        on("leisure/detail", detail("leisure"));
        on("leisure/list", page("leisure", "playTypeCode", "^areaCodePath"));
        on("leisure/home", page("leisure", "^areaCodePath"));
        on("leisure/more", page("leisure", "playTypeCode", "^areaCodePath"));
        on("leisure/type", obj("leisureTypes"));
        on("hotel/list", page("hotels", "hotelTypeCode", "^areaCodePath"));
        on("hotel/home", page("hotels", "^areaCodePath"));
        on("hotel/more", page("hotels", "hotelTypeCode", "^areaCodePath"));
        on("hotel/type", obj("hotelTypes"));
        on("hotel/detail", r -> {
            JsonObject o = (JsonObject) detail("hotels").answer(r);
            o.add("type", o.getAsJsonArray("type").get(0));
            // the booking detail reads the distance from the request's position as distanceName
            o.add("distanceName", o.get("distanceText"));
            return o;
        });
        on("hotel/old/detail", detail("hotels"));
        on("hotel/room/type", r -> {
            JsonObject m = field("hotels", r.s("objectId"), "roomListMode").getAsJsonObject().deepCopy();
            m.add("roomData", filter(m.getAsJsonArray("roomData"), r, "bedTypeObjectId"));
            return m;
        });
        on("guesthouse/list", r -> {
            JsonObject o = paged(filter(arr("guesthouses"), r, "guesthouseTypeObjectId:guesthouseTypeId", "^areaCodePath"), r);
            // the row reads the distance from the request's position as distanceName
            for (JsonElement e : o.getAsJsonArray("items")) e.getAsJsonObject().add("distanceName", e.getAsJsonObject().get("distanceText"));
            return o;
        });
        on("guesthouse/near", r -> {
            JsonObject at = find("guesthouses", viewed.getOrDefault(r.s("access_key"), ""));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr("guesthouses")) if (!str(at, "objectId").equals(str(e.getAsJsonObject(), "objectId"))) l.add(e.getAsJsonObject().deepCopy());
            l.sort((a, b) -> Double.compare(km(at, a), km(at, b)));
            JsonArray a = new JsonArray();
            for (JsonObject x : l) {
                double km = km(at, x);
                x.addProperty("distance", Math.round(km * 100) / 100.0);
                x.addProperty("distanceName", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                a.add(x);
            }
            return paged(a, r);
        });
        on("guesthouse/detail", r -> {
            for (JsonElement e : arr("rooms"))
                if (r.s("objectId").equals(str(e.getAsJsonObject(), "objectId"))) {
                    // a room: its homestay's detail with the room's own fields over it
                    JsonObject room = find("guesthouses", str(e.getAsJsonObject(), "hotelObjectId")).deepCopy();
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) room.add(f.getKey(), f.getValue());
                    return room;
                }
            JsonElement o = detail("guesthouses").answer(r);
            viewed.put(r.s("access_key"), r.s("objectId"));
            return o;
        });
        on("guesthouse/type", obj("guesthouseTypes"));
        on("guesthouse/room/list", page("rooms", "hotelObjectId"));
        on("agritourism/detail", r -> {
            JsonObject o = (JsonObject) detail("agritourism").answer(r);
            // the first page of the other farms offering its first service (none without a service), as agritourism/push answers them
            JsonArray ids = o.has("specialServiceIds") ? o.getAsJsonArray("specialServiceIds") : new JsonArray(), first = new JsonArray();
            first.add(ids.size() > 0 ? ids.get(0) : JsonNull.INSTANCE);
            r.info.add("specialServiceObjectId", first);
            r.p.put("agritourismObjectId", str(o, "objectId"));
            r.p.put("paging", "{\"page\":0,\"size\":5}"); // the push list's first page, at the app's page size
            o.add("specialServiceList", routes.get("agritourism/push").answer(r));
            return o;
        });
        on("agritourism/list", r -> paged(agri(r), r));
        on("agritourism/push", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr("agritourism"))
                if (!r.s("agritourismObjectId").equals(str(e.getAsJsonObject(), "objectId")) && has(r, "specialServiceObjectId", e.getAsJsonObject(), "specialServiceIds"))
                    a.add(near(e.getAsJsonObject(), r));
            return paged(a, r);
        });
        on("agritourism/grade/list", r -> {
            // isMark: this user has already rated the place (with the grades of a comment)
            JsonObject o = d.getAsJsonObject("gradeItems").deepCopy();
            boolean marked = false;
            for (JsonElement e : arr("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (r.user != null && r.uid().equals(str(c, "userObjectId")) && r.s("objectId").equals(str(c, "targetId"))
                        && c.has("grade") && c.get("grade").isJsonArray() && c.getAsJsonArray("grade").size() > 0) marked = true;
            }
            o.addProperty("isMark", marked);
            return o;
        });
        on("agritourism/rule", r -> {
            JsonObject o = d.getAsJsonObject("agritourismRule").deepCopy();
            o.addProperty("totalCount", agri(r).size());
            return o;
        });
        on("agritourism/rule/count", r -> {
            JsonObject o = new JsonObject();
            o.add("items", new JsonArray());
            o.addProperty("totalCount", agri(r).size());
            return o;
        });
        on("culture/detail", detail("culture"));
        on("culture/list", page("culture", "typeValue", "^areaCode:areaCodePath"));
        on("culture/type", obj("cultureTypes"));
        on("culture/shop/list", r -> {
            JsonObject o = new JsonObject();
            o.add("items", filter(arr("shops"), r, "type"));
            return o;
        });
        on("route/recommend", page("routes", "^recommendAreaCode:areaCodePath"));
        on("route/play/list", page("routes", "playRouteObjectId", "type"));
        on("route/play/type", obj("playRouteTypes"));
        on("route/line/list", page("routes", "type"));
        on("route/type", obj("routeTypes"));
        on("route/detail", detail("routes"));
        on("travel/agency/list", page("agencies", "^categoryCodePath"));
        on("travel/agency/type", obj("agencyTypes"));
        on("travel/agency/detail", detail("agencies"));
        on("video/list", page("videos", "^areaCodePath", "scenicObjectId"));
        // a video or camera (and each of its other videos) with the count of its comments, as comment/list counts them
        for (String k : new String[]{"video/detail", "video/short/detail", "video/live/detail"})
            on(k, r -> {
                JsonObject o = (JsonObject) detail("videoDetails", "videoId").answer(r);
                o.addProperty("commentCount", comments(str(o, "objectId")));
                for (JsonElement v : o.getAsJsonArray("videosList")) v.getAsJsonObject().addProperty("commentCount", comments(str(v.getAsJsonObject(), "objectId")));
                return o;
            });
        on("video/count", r -> count(r, "playCount"));
        on("video/find/detail", detail("liveVideos"));
        on("video/home", obj("homeVideo"));
        on("video/live/push", r -> new JsonPrimitive(arr("liveVideos").toString()));
        on("county/detail", r -> {
            JsonObject c = find("counties", r.s("objectId")).deepCopy();
            r.p.put("areaCodePath", c.getAsJsonObject("siteDetail").get("areaCode").getAsString());
            c.add("scenicList", paged(filter(arr("scenic"), r, "^areaCodePath"), r));
            c.add("newsList", paged(filter(arr("news"), r, "^areaCodePath"), r));
            return c;
        });
        on("county/banner/list", r -> {
            JsonArray a = new JsonArray();
            List<String> ks = Arrays.asList(r.s("key").split(","));
            for (JsonElement e : arr("siteBanners")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "areaCodePath").equals(r.s("areaCodePath")) && (r.s("key").isEmpty() || ks.contains(str(o, "key")))) a.add(o);
            }
            return a;
        });
        on("system/about", obj("aboutUrl"));
        on("system/feedback", obj("feedbackUrl"));
        on("system/guide", obj("guideUrl"));
        on("system/market", obj("market"));
        on("system/update", r -> {
            JsonObject u = d.getAsJsonObject("update");
            return u.get("version").getAsInt() > Integer.parseInt("0" + r.s("version")) ? u : JsonNull.INSTANCE;
        });
        on("complaint/phone", obj("complaintPhone"));
        on("complaint/object/list", obj("complaintObjects"));
        on("complaint/nationality/list", obj("nationalities"));
        on("qa/flag/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr("flags")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                int n = 0;
                for (JsonElement q : arr("questions"))
                    for (JsonElement g : q.getAsJsonObject().getAsJsonArray("flags")) if (str(f, "objectId").equals(str(g.getAsJsonObject(), "objectId"))) n++;
                f.addProperty("useCount", n);
                a.add(f);
            }
            return a;
        });
        on("push/type", obj("pushTypes"));
        on("push/type/items", list("pushRecommend", "objectId:typeObjectId"));
        on("push/recommend/list", page("news", "type", "^areaCodePath"));
        on("push/recommend/more", obj("recommendMore"));
        on("push/bind", r -> {
            arr("pushBindings").add(r.s("registrationId"));
            return new JsonArray();
        });
        on("search/list", r -> {
            JsonArray a = new JsonArray();
            for (String k : TARGETS.keySet()) a.addAll(search(arr(k), k, r.s("search")));
            for (JsonElement v : arr("videos"))
                for (String l : new String[]{"cameras", "videos"})
                    for (JsonElement e : search(v.getAsJsonObject().getAsJsonArray(l), "videos", r.s("search"))) {
                        e.getAsJsonObject().addProperty("target", "target.live.detail");
                        e.getAsJsonObject().getAsJsonArray("extData").get(0).getAsJsonObject().add("value", v.getAsJsonObject().get("scenicObjectId"));
                        a.add(e);
                    }
            return pageOf(a, r);
        });
        on("search/record", r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"moduleKey", "moduleName", "ownerObjectId", "fromObjectId"}) o.addProperty(k, r.s(k));
            arr("searchRecords").add(o);
            return new JsonPrimitive("ok");
        });
        on("pay/type", obj("payType"));
        on("pay/params", r -> {
            JsonObject o = new JsonObject(), q = new JsonObject();
            String no = "M" + System.currentTimeMillis();
            // the pay plugin (type 2) takes the order, UnionPay's control the transaction number (tn) of the payment
            if (r.s("targetSys").equals("2")) {
                q.addProperty("merOrderId", no);
                q.addProperty("totalAmount", r.s("totalAmount"));
            } else q.addProperty("tn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq));
            o.addProperty("appPayRequest", q.toString());
            o.addProperty("merOrderId", no);
            JsonObject pay = new JsonObject();
            pay.addProperty("merOrderId", no);
            pay.addProperty("status", "WAIT_BUYER_PAY");
            arr("payments").add(pay);
            return o;
        });
        on("pay/info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("errCode", "SUCCESS");
            o.addProperty("status", "WAIT_BUYER_PAY");
            for (JsonElement e : arr("payments"))
                if (r.s("merOrderId").equals(str(e.getAsJsonObject(), "merOrderId"))) o.add("status", e.getAsJsonObject().get("status"));
            return o;
        });
        on("pay/success", r -> {
            JsonObject o = order(r);
            if (o.get("orderStatusCode").getAsInt() != 110) throw new Fail(1001, "订单未支付");
            if (r.info.has("payInfo")) {
                JsonObject p = r.info.getAsJsonObject("payInfo").deepCopy();
                p.addProperty("targetSys", str(p, "targetSys")); // the payment type's code, as the order detail reads it
                o.add("payInfo", p);
            }
            return new JsonPrimitive("ok");
        });
        on("user/rsa", r -> {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                return new JsonPrimitive(Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded()));
            } catch (Exception e) {
                throw new Fail(1500, "服务异常，请稍后再试。");
            }
        });
        userTable();
        postTable();
        orderTable();
        retrofitTable();
    }

    private JsonArray agri(Req r) {
        JsonArray a = new JsonArray();
        double min = num(r.s("minPriceSpace"), 0), max = num(r.s("maxPriceSpace"), Double.MAX_VALUE);
        if (max <= 0) max = Double.MAX_VALUE;
        for (JsonElement e : filter(arr("agritourism"), r, "^areaCodePath", "^categoryCodePath")) {
            JsonObject o = e.getAsJsonObject();
            double p = o.get("avgTicketPrice").getAsDouble();
            if (p >= min && p <= max && has(r, "levelObjectId", o, "levelObjectId") && has(r, "specialServiceObjectId", o, "specialServiceIds")) a.add(o);
        }
        return a;
    }

    /** The crowd list, most crowded first, with state and percent of capacity worked out from its numbers. */
    private JsonArray crowd() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("crowd")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            boolean ok = o.get("count").getAsInt() <= o.get("betterPersonNum").getAsInt();
            o.addProperty("state", ok ? "舒适" : "较拥挤");
            o.addProperty("color", ok ? "#17CB87" : "#FB7A36");
            o.addProperty("countPre", Math.round(o.get("count").getAsDouble() * 10000 / o.get("maxPersonNum").getAsDouble()) / 100.0);
            l.add(o);
        }
        l.sort((a, b) -> Double.compare(b.get("countPre").getAsDouble(), a.get("countPre").getAsDouble()));
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static boolean has(Req r, String k, JsonObject o, String f) {
        if (!r.info.has(k) || !r.info.get(k).isJsonArray() || r.info.getAsJsonArray(k).size() == 0) return true;
        for (JsonElement want : r.info.getAsJsonArray(k)) {
            JsonElement v = o.get(f);
            if (v != null && (v.isJsonArray() ? v.getAsJsonArray().contains(want) : v.equals(want))) return true;
        }
        return false;
    }

    private static double num(String s, double dflt) {
        try {
            return s.isEmpty() ? dflt : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static JsonArray search(JsonArray all, String k, String word) {
        JsonArray a = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject(), s = new JsonObject(), ext = new JsonObject();
            String name = o.has("name") ? str(o, "name") : str(o, "title");
            if (!name.contains(word)) continue;
            s.addProperty("objectId", str(o, "objectId"));
            s.addProperty("name", name);
            s.addProperty("icon", str(o, "thumbnail"));
            s.addProperty("target", TARGETS.get(k));
            ext.addProperty("key", "objectId");
            ext.addProperty("value", str(o, "objectId"));
            JsonArray x = new JsonArray();
            x.add(ext);
            s.add("extData", x);
            a.add(s);
        }
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    private JsonArray history(JsonObject user) {
        if (!user.has("history")) user.add("history", new JsonArray());
        return user.getAsJsonArray("history");
    }

    private static JsonArray photos(JsonObject info) {
        JsonArray out = new JsonArray();
        if (info.has("photos") && info.get("photos").isJsonArray())
            for (JsonElement e : info.getAsJsonArray("photos")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                String u = str(p, "fullUrl");
                o.addProperty("name", str(p, "name"));
                o.addProperty("thumbnail", u);
                o.addProperty("url", u);
                out.add(o);
            }
        return out;
    }

    // ------------------------------------------------------------------ users

    private JsonObject userByMobile(String mobile) {
        for (JsonElement e : arr("users")) if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        return null;
    }

    private void checkCode(Req r) {
        String c = codes.get(r.s("mobile"));
        if (c == null || !c.equals(r.s("code"))) throw new Fail(1001, "验证码错误");
    }

    private JsonObject login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userName", "headIcon", "userObjectId", "mobile", "isRandomPwd"}) o.add(k, u.get(k));
        o.addProperty("token", t);
        return o;
    }

    private String sendCode(Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw new Fail(1001, "手机号格式不正确");
        String c = String.format("%04d", rnd.nextInt(10000));
        codes.put(m, c);
        return c;
    }

    private void userTable() {
        on("user/code/send", r -> {
            sendCode(r);
            return new JsonPrimitive("验证码已发送");
        });
        on("user/code/check", r -> {
            checkCode(r);
            return new JsonPrimitive("验证成功");
        });
        on("user/login/code", r -> {
            checkCode(r);
            codes.remove(r.s("mobile"));
            JsonObject u = userByMobile(r.s("mobile"));
            if (u == null) {
                u = new JsonObject();
                u.addProperty("userObjectId", id("u"));
                u.addProperty("mobile", r.s("mobile"));
                u.addProperty("userName", "游客" + r.s("mobile").substring(7));
                u.addProperty("headIcon", base + "/img/avatar.png");
                u.addProperty("password", UUID.randomUUID().toString());
                u.addProperty("isRandomPwd", true);
                arr("users").add(u);
            }
            return login(u);
        });
        on("user/login/password", r -> {
            JsonObject u = userByMobile(r.s("mobile"));
            if (u == null || r.s("password").isEmpty() || !r.s("password").equals(str(u, "password"))) throw new Fail(1001, "手机号或密码错误");
            return login(u);
        });
        on("user/login/wechat", r -> {
            String openid = wxCodes.remove(r.s("code"));
            if (openid == null) throw new Fail(1001, "微信授权无效，请使用手机号登录");
            for (JsonElement e : arr("users")) if (openid.equals(str(e.getAsJsonObject(), "openid"))) return login(e.getAsJsonObject());
            throw new Fail(1001, "该微信未绑定账号，请使用手机号登录");
        });
        on("user/password", r -> {
            // a first password is sent with its confirmation, a change with the old password
            boolean first = str(r.user, "isRandomPwd").equals("true");
            if (r.s("password").isEmpty() || !r.s("confirmPassword").equals(first ? r.s("password") : str(r.user, "password")))
                throw new Fail(1001, first ? "两次输入的密码不一致" : "原密码错误");
            r.user.addProperty("password", r.s("password"));
            r.user.addProperty("isRandomPwd", false);
            return new JsonPrimitive("密码设置成功");
        });
        on("user/password/forget", r -> {
            checkCode(r);
            JsonObject u = userByMobile(r.s("mobile"));
            if (u == null) throw new Fail(1001, "该手机号未注册");
            if (r.s("password").isEmpty()) throw new Fail(1001, "密码不能为空");
            codes.remove(r.s("mobile"));
            u.addProperty("password", r.s("password"));
            u.addProperty("isRandomPwd", false);
            return new JsonPrimitive("密码重置成功");
        });
        on("user/name", r -> {
            if (r.s("userName").isEmpty()) throw new Fail(1001, "昵称不能为空");
            r.user.addProperty("userName", r.s("userName"));
            return new JsonPrimitive("修改成功");
        });
        on("user/head", r -> {
            r.user.addProperty("headIcon", r.s("headIcon"));
            return new JsonPrimitive("修改成功");
        });
        on("user/exit", r -> {
            tokens.remove(r.p.get("token"));
            return new JsonPrimitive("已退出登录");
        });
        on("user/collect/add", r -> {
            for (JsonElement e : arr("favourites"))
                if (r.uid().equals(str(e.getAsJsonObject(), "userObjectId")) && r.s("fromObjectId").equals(str(e.getAsJsonObject(), "fromObjectId")))
                    return new JsonPrimitive("收藏成功");
            JsonObject f = new JsonObject();
            f.addProperty("userObjectId", r.uid());
            f.addProperty("fromObjectId", r.s("fromObjectId"));
            f.addProperty("title", r.s("title"));
            f.addProperty("createDate", now());
            // the tab of "my collections" it shows under: 1 scenic, 2 food, 3 hotel, 4 route
            String[] tabs = {"scenic", "foods", "hotels", "routes"};
            for (int i = 0; i < tabs.length; i++)
                for (JsonElement e : arr(tabs[i])) if (r.s("fromObjectId").equals(str(e.getAsJsonObject(), "fromObjectId"))) f.addProperty("type", String.valueOf(i + 1));
            arr("favourites").add(f);
            return new JsonPrimitive("收藏成功");
        });
        on("user/collect/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr("favourites"))
                if (r.uid().equals(str(e.getAsJsonObject(), "userObjectId")) && (r.s("type").matches("0?") || r.s("type").equals(str(e.getAsJsonObject(), "type")))) a.add(e);
            return pageOf(a, r);
        });
        on("user/history/list", r -> pageOf(history(r.user), r));
        on("file/upload", r -> {
            if (r.file == null) throw new Fail(1001, "未选择文件");
            String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.') + 1) : "";
            String url = "/files/" + id("f") + (ext.isEmpty() ? "" : "." + ext);
            files.put(url, r.file);
            JsonObject o = new JsonObject();
            o.addProperty("contentType", ext.matches("mp3|amr|wav") ? "audio/" + ext : "image/" + ext);
            o.addProperty("extension", ext);
            o.addProperty("fullUrl", base + url);
            o.addProperty("length", r.file.length);
            o.addProperty("md5", "");
            o.addProperty("name", r.fileName);
            o.addProperty("sha1", "");
            o.addProperty("type", 0);
            o.addProperty("typeName", "");
            o.addProperty("url", url);
            return o;
        });
        on("push/list", r -> {
            JsonArray a = new JsonArray();
            int unread = 0;
            for (JsonElement e : arr("messages"))
                if (str(e.getAsJsonObject(), "box").equals(r.s("type"))) {
                    a.add(e);
                    if (!e.getAsJsonObject().get("isRead").getAsBoolean()) unread++;
                }
            JsonObject o = new JsonObject();
            o.addProperty("count", unread);
            o.add("list", a);
            return o;
        });
        on("push/detail", r -> {
            JsonObject m = find("messages", r.s("objectId"));
            m.addProperty("isRead", true);
            return m;
        });
        on("push/read", r -> {
            for (JsonElement e : arr("messages"))
                if (r.s("objectId").isEmpty() || r.s("objectId").equals(str(e.getAsJsonObject(), "objectId"))) e.getAsJsonObject().addProperty("isRead", true);
            return new JsonPrimitive("ok");
        });
        on("push/unread", r -> {
            int n = 0;
            for (JsonElement e : arr("messages")) if (!e.getAsJsonObject().get("isRead").getAsBoolean()) n++;
            return new JsonPrimitive(n);
        });
    }

    // ------------------------------------------------------------------ what the app posts

    private JsonObject comment(String id) {
        for (JsonElement e : arr("comments")) if (id.equals(str(e.getAsJsonObject(), "objectId"))) return e.getAsJsonObject();
        throw new Fail(1001, "评论不存在或已删除");
    }

    /** A comment comment/list gives for this id: on it (targetId) or on what it belongs to (ownerObjectId). */
    private static boolean about(JsonObject c, String id) {
        return id.equals(str(c, "targetId")) || id.equals(str(c, "ownerObjectId"));
    }

    private int comments(String id) {
        int n = 0;
        for (JsonElement e : arr("comments")) if (about(e.getAsJsonObject(), id)) n++;
        return n;
    }

    private JsonObject commentOut(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        o.addProperty("isAgreeCount", r.user != null && c.getAsJsonArray("agreedBy").contains(new JsonPrimitive(r.uid())));
        o.remove("agreedBy");
        return o;
    }

    private JsonObject question(String id) {
        for (JsonElement e : arr("questions")) if (id.equals(str(e.getAsJsonObject(), "objectId"))) return e.getAsJsonObject();
        throw new Fail(1001, "问题不存在");
    }

    private JsonObject questionOut(JsonObject q, boolean answersAsList) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"objectId", "title", "createDateStr", "photos"}) o.add(k, q.get(k));
        JsonArray ans = q.getAsJsonArray("answerList");
        o.addProperty("answerCount", ans.size());
        if (answersAsList) o.add("defaultAnswer", ans);
        else o.add("defaultAnswer", ans.size() > 0 ? ans.get(0) : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject author(Req r, JsonObject o) {
        o.addProperty("userObjectId", r.uid());
        o.addProperty("userName", str(r.user, "userName"));
        o.addProperty("headIcon", str(r.user, "headIcon"));
        o.addProperty("createDateStr", now());
        return o;
    }

    private void postTable() {
        on("comment/add", r -> {
            if (r.s("content").isEmpty() && photos(r.info).size() == 0) throw new Fail(1001, "评论内容不能为空");
            JsonObject c = author(r, new JsonObject());
            c.addProperty("objectId", id("c"));
            c.addProperty("targetId", r.s("objectId"));
            c.addProperty("ownerObjectId", r.s("ownerObjectId").isEmpty() ? r.s("objectId") : r.s("ownerObjectId"));
            c.addProperty("className", r.s("className"));
            c.addProperty("content", r.s("content"));
            c.addProperty("agreeCount", 0);
            c.addProperty("readCount", 0);
            c.add("photos", photos(r.info));
            c.add("grade", r.info.has("grade") ? r.info.get("grade") : new JsonArray());
            c.add("replyList", new JsonArray());
            c.add("agreedBy", new JsonArray());
            arr("comments").add(c);
            return new JsonPrimitive("评论成功");
        });
        on("comment/list", r -> {
            JsonArray a = new JsonArray(), all = arr("comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (about(c, r.s("objectId"))) a.add(commentOut(c, r));
            }
            JsonObject o = new JsonObject();
            o.addProperty("commentCount", a.size());
            o.add("commentList", paged(a, r));
            return o;
        });
        on("comment/detail", r -> {
            JsonObject c = comment(r.s("objectId"));
            c.addProperty("readCount", c.get("readCount").getAsInt() + 1);
            return commentOut(c, r);
        });
        on("comment/mine", r -> {
            JsonArray a = new JsonArray(), all = arr("comments");
            for (int i = all.size() - 1; i >= 0; i--)
                if (r.uid().equals(str(all.get(i).getAsJsonObject(), "userObjectId"))) a.add(commentOut(all.get(i).getAsJsonObject(), r));
            return pageOf(a, r);
        });
        on("comment/agree", r -> {
            JsonObject c = comment(r.s("objectId"));
            JsonArray by = c.getAsJsonArray("agreedBy");
            JsonPrimitive me = new JsonPrimitive(r.user == null ? "k:" + r.s("access_key") : r.uid());
            if (!by.contains(me)) {
                by.add(me);
                c.addProperty("agreeCount", c.get("agreeCount").getAsInt() + 1);
            }
            return new JsonPrimitive(c.get("agreeCount").getAsString());
        });
        on("comment/reply", r -> {
            if (r.s("content").isEmpty()) throw new Fail(1001, "回复内容不能为空");
            JsonObject c = comment(r.s("objectId")), to = null, p = new JsonObject();
            for (JsonElement e : arr("users")) if (r.s("to_userObjectId").equals(str(e.getAsJsonObject(), "userObjectId"))) to = e.getAsJsonObject();
            if (to == null) to = c;
            p.addProperty("objectId", id("r"));
            p.addProperty("from_userObjectId", r.uid());
            p.addProperty("ownerObjectId", r.s("ownerObjectId").isEmpty() ? str(c, "ownerObjectId") : r.s("ownerObjectId"));
            p.addProperty("commentObjectId", str(c, "objectId"));
            p.addProperty("from_userName", str(r.user, "userName"));
            p.addProperty("from_userHeadIcon", str(r.user, "headIcon"));
            p.addProperty("to_userObjectId", str(to, "userObjectId"));
            p.addProperty("to_userName", str(to, "userName"));
            p.addProperty("to_userHeadIcon", str(to, "headIcon"));
            p.addProperty("content", r.s("content"));
            p.addProperty("createDate", now());
            p.addProperty("createDateStr", now());
            c.getAsJsonArray("replyList").add(p);
            return p;
        });
        on("comment/delete", r -> {
            JsonArray all = arr("comments");
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (r.s("objectId").equals(str(c, "objectId")) && r.uid().equals(str(c, "userObjectId"))) {
                    all.remove(i);
                    return new JsonPrimitive("删除成功");
                }
                JsonArray rs = c.getAsJsonArray("replyList");
                for (int j = 0; j < rs.size(); j++)
                    if (r.s("objectId").equals(str(rs.get(j).getAsJsonObject(), "objectId")) && r.uid().equals(str(rs.get(j).getAsJsonObject(), "from_userObjectId"))) {
                        rs.remove(j);
                        return new JsonPrimitive("删除成功");
                    }
            }
            throw new Fail(1001, "评论不存在或无权删除");
        });
        on("comment/target", r -> {
            for (String k : COLLECTIONS)
                for (JsonElement e : arr(k)) if (r.s("objectId").equals(str(e.getAsJsonObject(), "objectId"))) return e;
            throw new Fail(1001, "内容不存在或已下架");
        });
        on("qa/question/add", r -> {
            if (r.s("title").isEmpty()) throw new Fail(1001, "问题标题不能为空");
            JsonObject q = author(r, new JsonObject());
            q.addProperty("objectId", id("q"));
            q.addProperty("title", r.s("title"));
            q.addProperty("content", r.s("content"));
            q.addProperty("from_userName", str(r.user, "userName"));
            q.add("photos", photos(r.info));
            q.add("flags", r.info.has("flags") ? r.info.get("flags") : new JsonArray());
            q.add("answerList", new JsonArray());
            arr("questions").add(q);
            return new JsonPrimitive("提问成功");
        });
        on("qa/answer/add", r -> {
            if (r.s("content").isEmpty()) throw new Fail(1001, "回答内容不能为空");
            JsonObject a = new JsonObject();
            a.addProperty("from_userName", str(r.user, "userName"));
            a.addProperty("content", r.s("content"));
            a.addProperty("createDateStr", now());
            a.add("photos", photos(r.info));
            question(r.s("questionObjectId")).getAsJsonArray("answerList").add(a);
            return new JsonPrimitive("回答成功");
        });
        on("qa/question/list", r -> {
            JsonArray a = new JsonArray(), all = arr("questions"), flags = r.info.has("flags") ? r.info.getAsJsonArray("flags") : new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject q = all.get(i).getAsJsonObject();
                boolean ok = (str(q, "title") + str(q, "content")).contains(r.s("search")) && flags.size() == 0;
                for (JsonElement f : q.getAsJsonArray("flags")) ok |= flags.contains(f.getAsJsonObject().get("objectId"));
                if (ok) a.add(questionOut(q, false));
            }
            JsonObject o = new JsonObject();
            o.add("questionList", pageOf(a, r));
            o.addProperty("totalCount", a.size());
            return o;
        });
        on("qa/question/detail", r -> {
            JsonObject q = question(r.s("objectId")), o = new JsonObject();
            for (String k : new String[]{"title", "content", "createDateStr", "photos", "answerList"}) o.add(k, q.get(k));
            return o;
        });
        on("qa/question/mine", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr("questions")) if (r.uid().equals(str(e.getAsJsonObject(), "userObjectId"))) a.add(questionOut(e.getAsJsonObject(), true));
            return a;
        });
        on("complaint/add", r -> {
            if (r.s("content").isEmpty()) throw new Fail(1001, "投诉内容不能为空");
            JsonObject c = r.info.deepCopy(), ci = new JsonObject();
            ci.addProperty("guideCardID", r.s("guideNo"));
            ci.addProperty("phone", r.s("phone"));
            ci.addProperty("address", r.s("addressArea"));
            ci.addProperty("name", r.s("name"));
            c.add("complainInfo", ci);
            c.addProperty("name", r.s("contactName"));
            c.add("file", photos(r.info));
            complaint(r, c, "onlineComplaint", "在线投诉", r.s("title"));
            return new JsonPrimitive("投诉已提交");
        });
        on("complaint/suggestion/add", r -> {
            if (r.s("content").isEmpty()) throw new Fail(1001, "建议内容不能为空");
            complaint(r, new JsonObject(), "suggest", "意见建议", r.s("content"));
            return new JsonPrimitive("提交成功");
        });
        on("complaint/voice/add", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("audioUrl", r.s("fullUrl"));
            c.addProperty("audioTime", (int) num(r.s("timeLength"), 0));
            complaint(r, c, "voiceComplaint", "语音投诉", r.s("name"));
            return new JsonPrimitive(r.s("fullUrl"));
        });
        on("complaint/voice/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr("complaints")) {
                JsonObject c = e.getAsJsonObject(), h = new JsonObject(), au = new JsonObject();
                if (!r.uid().equals(str(c, "userObjectId")) || !"voiceComplaint".equals(str(c, "typeCode"))) continue;
                h.addProperty("audioUrl", str(c, "audioUrl"));
                au.addProperty("timeLength", c.get("audioTime").getAsLong());
                h.add("audio", au);
                h.addProperty("createDateText", str(c, "createDateText"));
                h.addProperty("replyTip", "您的语音投诉已收到，投诉编号" + str(c, "sysNo") + "，我们将尽快处理。");
                a.add(h);
            }
            JsonObject o = new JsonObject();
            o.add("historyRecord", a);
            return o;
        });
        on("complaint/list", r -> {
            JsonArray a = new JsonArray(), all = arr("complaints");
            for (int i = all.size() - 1; i >= 0; i--) if (r.uid().equals(str(all.get(i).getAsJsonObject(), "userObjectId"))) a.add(all.get(i));
            return pageOf(a, r);
        });
        on("complaint/detail", r -> {
            for (JsonElement e : arr("complaints"))
                if (r.s("objectId").equals(str(e.getAsJsonObject(), "objectId")) && r.uid().equals(str(e.getAsJsonObject(), "userObjectId"))) return e;
            throw new Fail(1001, "投诉不存在");
        });
        on("evaluate/template", r -> d.getAsJsonObject("evaluateTemplates").has(r.s("className"))
                ? d.getAsJsonObject("evaluateTemplates").get(r.s("className")) : d.getAsJsonObject("evaluateTemplates").get(""));
        on("evaluate/add", r -> {
            if (!r.infoEl.isJsonArray()) throw new Fail(1001, "评分不能为空");
            JsonObject e = new JsonObject();
            e.addProperty("userObjectId", r.uid());
            e.addProperty("objectId", r.s("objectId"));
            e.addProperty("className", r.s("className"));
            e.add("comments", r.infoEl);
            JsonArray all = arr("evaluations");
            for (int i = all.size() - 1; i >= 0; i--)
                if (same(all.get(i).getAsJsonObject(), e)) all.remove(i);
            all.add(e);
            return new JsonPrimitive("评价成功");
        });
        on("evaluate/mine", r -> {
            JsonObject me = new JsonObject(), o = new JsonObject();
            me.addProperty("userObjectId", r.uid());
            me.addProperty("objectId", r.s("objectId"));
            me.addProperty("className", r.s("className"));
            o.add("comments", new JsonArray());
            for (JsonElement e : arr("evaluations")) if (same(e.getAsJsonObject(), me)) o.add("comments", e.getAsJsonObject().get("comments"));
            return o;
        });
        on("evaluate/result", r -> {
            JsonObject t = (JsonObject) routes.get("evaluate/template").answer(r), o = new JsonObject();
            JsonArray cfg = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("detailTemplate")) {
                JsonObject dt = e.getAsJsonObject(), c = new JsonObject();
                double sum = 0;
                int n = 0;
                for (JsonElement ev : arr("evaluations")) {
                    JsonObject v = ev.getAsJsonObject();
                    if (!r.s("objectId").equals(str(v, "objectId"))) continue;
                    for (JsonElement s : v.getAsJsonArray("comments"))
                        if (str(dt, "objectId").equals(str(s.getAsJsonObject(), "templateConfigObjectId"))) {
                            sum += s.getAsJsonObject().get("score").getAsDouble();
                            n++;
                        }
                }
                c.addProperty("title", str(dt, "title"));
                c.addProperty("showName", n == 0 ? "暂无评价" : String.format("%.1f分", sum / n));
                c.add("modelConfig", dt.get("modelConfig"));
                cfg.add(c);
            }
            o.add("templateConfig", cfg);
            return o;
        });
    }

    private static boolean same(JsonObject a, JsonObject b) {
        return str(a, "userObjectId").equals(str(b, "userObjectId")) && str(a, "objectId").equals(str(b, "objectId"))
                && str(a, "className").equals(str(b, "className"));
    }

    private void complaint(Req r, JsonObject c, String typeCode, String type, String content) {
        c.addProperty("objectId", id("t"));
        c.addProperty("userObjectId", r.uid());
        c.addProperty("typeCode", typeCode);
        c.addProperty("type", type);
        c.addProperty("sysNo", "TS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq);
        c.addProperty("createDateText", now());
        c.addProperty("suggestContent", content);
        if (!c.has("audioTime")) c.addProperty("audioTime", 0);
        if (!c.has("audioUrl")) c.addProperty("audioUrl", "");
        arr("complaints").add(c);
    }

    // ------------------------------------------------------------------ orders

    private JsonObject order(Req r) {
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (r.s("orderNo").equals(str(o, "orderNo")) && r.uid().equals(str(o, "userObjectId"))) {
                if (o.get("orderStatusCode").getAsInt() == 100) {
                    long left = 1800 - (System.currentTimeMillis() - o.get("created").getAsLong()) / 1000;
                    if (left <= 0) o.addProperty("orderStatusCode", 120);
                    o.addProperty("remainingSeconds", Math.max(0, left));
                }
                return o;
            }
        }
        throw new Fail(1001, "订单不存在");
    }

    /** Price breakdown of a booking: one record per night at the room's price. */
    private JsonObject quote(Req r) {
        JsonObject hotel = find("hotels", r.s("hotelObjectId")), room = null;
        for (JsonElement e : hotel.getAsJsonObject("roomListMode").getAsJsonArray("roomData"))
            if (r.s("roomObjectId").equals(str(e.getAsJsonObject(), "objectId"))) room = e.getAsJsonObject();
        if (room == null) throw new Fail(1001, "房型不存在");
        LocalDate in, out;
        try {
            in = LocalDate.parse(r.s("checkInDate").substring(0, 10));
            out = LocalDate.parse(r.s("checkOutDate").substring(0, 10));
        } catch (RuntimeException e) {
            throw new Fail(1001, "入住日期不正确");
        }
        int days = (int) ChronoUnit.DAYS.between(in, out), rooms = Math.max(1, (int) num(r.s("roomCount"), 1));
        if (days <= 0) throw new Fail(1001, "离店日期须晚于入住日期");
        double price = room.get("bottomPrice").getAsDouble();
        JsonArray rec = new JsonArray();
        for (int i = 0; i < days; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("date", in.plusDays(i).toString());
            s.addProperty("price", price);
            rec.add(s);
        }
        JsonObject q = new JsonObject();
        q.addProperty("payable", price * days * rooms);
        q.addProperty("days", days);
        q.addProperty("preferential", 0.0);
        q.addProperty("roomCount", rooms);
        q.add("roomSalesRecord", rec);
        q.add("hotel", hotel);
        q.add("room", room);
        return q;
    }

    private static JsonObject pick(JsonObject o, String... ks) {
        JsonObject p = new JsonObject();
        for (String k : ks) if (o.has(k)) p.add(k, o.get(k));
        return p;
    }

    private void orderTable() {
        on("order/before", r -> pick(quote(r), "payable", "days", "preferential", "roomCount", "roomSalesRecord"));
        on("order/create", r -> {
            JsonObject q = quote(r), h = q.getAsJsonObject("hotel"), room = q.getAsJsonObject("room"), o = r.info.deepCopy();
            JsonObject person = o.has("checkInPerson") ? o.getAsJsonObject("checkInPerson") : new JsonObject();
            String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
            for (String k : new String[]{"payable", "days", "preferential", "roomCount", "roomSalesRecord"}) o.add(k, q.get(k));
            o.addProperty("objectId", no);
            o.addProperty("orderNo", no);
            o.addProperty("userObjectId", r.uid());
            o.addProperty("created", System.currentTimeMillis());
            o.addProperty("orderDate", now());
            o.addProperty("orderStatusCode", 100);
            o.addProperty("remainingSeconds", 1800);
            o.addProperty("hotelName", str(h, "name"));
            JsonObject ho = new JsonObject();
            ho.addProperty("objectId", str(h, "objectId"));
            ho.addProperty("name", str(h, "name"));
            o.add("hotelObject", ho);
            for (String k : new String[]{"address", "latitude", "longitude", "thumbnail"}) o.add(k, h.get(k));
            o.addProperty("hotelPhone", str(h, "phone"));
            o.addProperty("roomStatusName", str(room, "name"));
            o.addProperty("breakfastName", str(room, "breakfastName"));
            o.add("roomInfo", room.get("roomInfo"));
            String names = "";
            if (person.has("roomInfos"))
                for (JsonElement ri : person.getAsJsonArray("roomInfos"))
                    for (JsonElement pi : ri.getAsJsonObject().getAsJsonArray("personInfos")) names += (names.isEmpty() ? "" : "、") + str(pi.getAsJsonObject(), "name");
            o.addProperty("checkInPersonName", names);
            o.addProperty("contactPhone", str(person, "phone"));
            o.addProperty("arrivalTime", str(person, "arrivalTime"));
            arr("orders").add(o);
            return pick(o, "orderNo", "payable", "roomCount");
        });
        on("order/list", r -> {
            JsonArray a = new JsonArray(), all = arr("orders");
            for (int i = all.size() - 1; i >= 0; i--)
                if (r.uid().equals(str(all.get(i).getAsJsonObject(), "userObjectId"))) {
                    r.p.put("orderNo", str(all.get(i).getAsJsonObject(), "orderNo"));
                    a.add(order(r));
                }
            return paged(a, r);
        });
        on("order/detail", this::order);
        on("order/detail/old", this::order);
        on("order/info", r -> pick(order(r), "payable", "days", "preferential", "roomCount", "roomSalesRecord"));
        on("order/cancel", r -> {
            JsonObject o = order(r);
            if (o.get("orderStatusCode").getAsInt() != 100 && o.get("orderStatusCode").getAsInt() != 110) throw new Fail(1001, "该订单不能取消");
            o.addProperty("orderStatusCode", 120);
            return new JsonPrimitive("订单已取消");
        });
        on("order/delete", r -> {
            JsonObject o = order(r);
            arr("orders").remove(o);
            return new JsonPrimitive("订单已删除");
        });
        on("order/refund", r -> {
            JsonObject o = order(r);
            if (o.get("orderStatusCode").getAsInt() != 110 && o.get("orderStatusCode").getAsInt() != 200) throw new Fail(1001, "订单未支付，无需退款");
            o.addProperty("orderStatusCode", 400);
            return new JsonPrimitive("已申请退款");
        });
    }

    // ------------------------------------------------------------------ Retrofit services

    private void retrofitTable() {
        on("find/video/list", page("liveVideos", "^areaCodePath"));
        on("content/line/findByDays", r -> {
            for (JsonElement e : arr("recommendLines")) {
                JsonObject l = e.getAsJsonObject();
                if (r.s("day").equals(str(l, "day")) && (r.s("preferenceType").isEmpty() || r.s("preferenceType").equals(str(l, "preferenceType")))) return l.get("plan");
            }
            return new JsonArray();
        });
        on("content/recommend/VRList", page("vrList"));
        on("content/recommend/VideoList", page("shortVideos"));
        on("content/sichuan/chengdu/banner/list", by("specialBanners", "target"));
        on("sales/hotel/list", r -> paged(filter(arr("salesHotels"), r, "^areaCodePath"), r));
        on("sales/hotel/detail", detail("salesHotels"));
        on("sales/banner/topOrList", obj("salesBanners"));
        on("user/cancel/sendCode", r -> {
            sendCode(r);
            JsonObject o = new JsonObject();
            o.addProperty("expired", 60);
            return o;
        });
        on("user/cancel", r -> {
            if (!r.s("mobile").equals(str(r.user, "mobile"))) throw new Fail(1001, "手机号与当前账号不符");
            checkCode(r);
            codes.remove(r.s("mobile"));
            arr("users").remove(r.user);
            tokens.values().removeIf(u -> u == r.user);
            return new JsonPrimitive("账号已注销");
        });
    }
}

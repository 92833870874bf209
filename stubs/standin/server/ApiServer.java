/*
 * Stands in for the app's backend server (the REST API that network/AppReq calls), which cannot be
 * had. A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, keeping its
 * state in memory (Store). Every answer is HTTP 200 with the envelope {code,msg,data}: code 200 is
 * success, errors are in code (3001 for a missing or stale token), data is never null. The token
 * comes in the header Authorization. Also serves the files it keeps (/files/..., with
 * Content-Length) and the pay page of an order (/pay/..., which takes no payment).
 * Start: mvn -B -q compile && mvn -B -q exec:java -Dexec.mainClass=standin.server.ApiServer -Dexec.args=8080
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** What a handler gets: the matched path parts, the query, the body and the caller. */
    static final class Req {
        String method;
        List<String> args = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        String contentType;
        Store.User user;
        /** Absolute base of this server as the caller reached it, ending with "/". */
        String base;

        String arg(int i) {
            return args.get(i);
        }

        String q(String key) {
            return query.get(key);
        }

        JsonElement json() {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new Store.ApiError(Store.BAD_PARAM, "body is not JSON");
            }
        }

        JsonObject body() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Store.ApiError(Store.BAD_PARAM, "body is not a JSON object");
            return e.getAsJsonObject();
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The {} parts of path, or null when the route does not match. */
        List<String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("{}")) args.add(path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return args;
        }
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        // 用户、登录、注册、验证码（公开）
        route("GET", "captchaImage", false, store::captchaImage);
        route("POST", "user/sms/send", false, store::smsSend);
        route("POST", "user/login", false, store::login);
        route("POST", "user/mobile/register", false, store::registerMobile);
        route("POST", "user/send-register-email", false, store::registerEmail);
        route("GET", "user/send-forget-password-email/{}", false, store::forgetEmail);
        route("POST", "user/verify/mobile", false, store::verifyMobile);
        route("PUT", "user/password/mobile", false, store::passwordMobile);
        route("GET", "sys/version", false, store::sysVersion);
        // 用户资料
        route("PUT", "user/password/old", true, store::passwordOld);
        route("GET", "user", true, store::user);
        route("PUT", "user", true, store::userEdit);
        route("POST", "oss/upload", true, r -> store.upload(r).get(0));
        route("POST", "oss/batch-upload", true, store::upload);
        // 车辆、车型、实时数据、电池、故障
        route("GET", "computer/bind/list", true, store::watchList);
        route("GET", "bike/model/info/list", true, store::modelList);
        route("POST", "bike/verify/qrcode", true, store::verifyQrcode);
        route("POST", "bike/bind", true, store::bindQrcode);
        route("POST", "bike/bluetooth/bind", true, store::bindBluetooth);
        route("GET", "bike/user/list", true, store::bikeList);
        route("POST", "bike/info", true, store::bikeRename);
        route("DELETE", "bike/bind/{}", true, store::unbind);
        route("GET", "model/conf", true, store::modelConf);
        route("GET", "bike/real/time/{}", true, store::realTime);
        route("POST", "bike/real/time", true, store::realTimePost);
        route("POST", "model/battery", true, store::battery);
        route("POST", "bike/exception", true, store::faultPost);
        route("GET", "bike/exception", true, store::faultText);
        route("GET", "bike/list", true, store::faultList);
        route("GET", "bike/exception/clear", true, store::faultClear);
        route("DELETE", "bike/exception/del/{}", true, store::faultDelete);
        route("GET", "msg/hot/clear", true, store::hotClear);
        route("GET", "msg/hot", true, store::hot);
        // 骑行记录
        route("POST", "bike/record", true, store::record);
        route("POST", "bike/track/not", true, store::dayPost);
        route("GET", "bike/track/not", true, store::dayList);
        route("DELETE", "bike/track/not", true, store::dayDelete);
        route("GET", "bike/track/not/detail", true, store::dayDetail);
        route("POST", "bike/track", true, store::trackPost);
        route("GET", "bike/track", true, store::trackList);
        route("GET", "bike/track/detail/{}", true, store::trackDetail);
        route("DELETE", "bike/track/{}", true, store::trackDelete);
        route("GET", "bike/rank", true, store::rank);
        route("POST", "posted", true, store::postedPost);
        // 意见反馈、消息、勋章、帮助
        route("POST", "feedback", true, store::feedbackPost);
        route("GET", "feedback/list", true, store::feedbackList);
        route("GET", "feedback/{}", true, store::feedback);
        route("POST", "feedback/msg", true, store::feedbackMsg);
        route("GET", "msg/list", true, store::msgList);
        route("GET", "msg/clear", true, store::msgClear);
        route("DELETE", "msg/{}", true, store::msgDelete);
        route("GET", "medal/list", true, store::medals);
        route("GET", "doc/help/list", true, store::helpDocs);
        route("GET", "fqa/list", true, store::faq);
        // 导航服务
        route("GET", "svs/tights/query", true, store::residueDays);
        route("GET", "svs/product/list", true, store::products);
        route("POST", "svs/order/order", true, store::order);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        }));
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** For tests: what a user would read off the captcha image, and the SMS code that was logged (type 1 register, 2 login, 3 reset). */
    public String captchaAnswer(String uuid) {
        synchronized (store) {
            return store.captchaAnswer(uuid);
        }
    }

    public String smsCode(String phone, String type) {
        synchronized (store) {
            return store.smsCode(phone, type);
        }
    }

    /** For tests: the shared rides (POST posted) as JSON, oldest first. */
    public List<String> posts() {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Object p : store.posts()) list.add(p.toString());
            return list;
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : baseUrl();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod();
            if (path.startsWith("files/") && (method.equals("GET") || method.equals("HEAD"))) {
                Store.Stored f;
                synchronized (store) {
                    f = store.file(URLDecoder.decode(path.substring(6), "UTF-8"));
                }
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else if (method.equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Type", f.type);
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(f.data.length));
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                } else send(ex, 200, f.type, f.data);
                return;
            }
            if (path.startsWith("pay/") && method.equals("GET")) {
                String page;
                synchronized (store) {
                    page = store.payPage(path.substring(4));
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.method = method;
            r.base = base;
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.raw = readAll(ex.getRequestBody());
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    r.query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i], "UTF-8");
            Object data;
            int code = 200;
            String msg = "success";
            try {
                Route route = null;
                for (Route candidate : routes) {
                    List<String> args = candidate.match(method, parts);
                    if (args != null) {
                        route = candidate;
                        r.args = args;
                        break;
                    }
                }
                if (route == null) throw new Store.ApiError(Store.NOT_FOUND, "no such endpoint: " + method + " /" + path);
                synchronized (store) { // 一次只处理一个请求的状态
                    if (route.auth) {
                        r.user = store.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
                        if (r.user == null) throw new Store.ApiError(3001, "token missing or expired");
                    }
                    data = route.handler.handle(r);
                }
            } catch (Store.ApiError e) {
                code = e.code;
                msg = e.getMessage();
                data = "";
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("data", data == null ? "" : data);
            if (code != 200) System.out.println("[standin] " + method + " /" + path + " -> " + code + " " + msg);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Port by argument (default 8080). */
    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[standin] API server at " + server.baseUrl() + "  (run the app with -Dbikewise.api.url=" + server.baseUrl() + ")");
    }
}

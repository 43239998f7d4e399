// Stand-in for the app's backend and control service: answers the app's calls from data.tsv and its own state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final String BASE = "http://api.app-backend.example/";
    static final Set<String> NUM = Set.of("materialId", "sortNum", "planId");

    public static class User {
        public final String phone;
        public volatile int memberFlag;
        public volatile String vipExpirationTime = "";

        User(String phone) {
            this.phone = phone;
        }
    }

    public final Map<String, String> settings = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> rows = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path dir;
    private HttpServer server;
    private ExecutorService pool;

    // data.tsv: a "#kind" line names the columns of the "kind" lines after it; "setting" lines are key/value
    private Backend(Path dir) throws IOException {
        this.dir = dir;
        Map<String, String[]> heads = new HashMap<>();
        for (String line : Files.readAllLines(dir.resolve("data.tsv"), UTF_8)) {
            if (line.isBlank()) continue;
            String[] c = line.split("\t", -1);
            if (c[0].startsWith("#")) {
                heads.put(c[0].substring(1), c);
            } else if (c[0].equals("setting")) {
                settings.put(c[1], c[2]);
            } else {
                String[] h = heads.get(c[0]);
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i < h.length; i++) row.put(h[i], NUM.contains(h[i]) ? (Object) Integer.valueOf(c[i]) : url(c[i]));
                rows.computeIfAbsent(c[0], k -> new ArrayList<>()).add(row);
            }
        }
    }

    public static Backend start(int port) throws IOException {
        Path dir = Files.exists(Path.of("stubs/backend/data.tsv")) ? Path.of("stubs/backend") : Path.of(".");
        Backend b = new Backend(dir.toAbsolutePath().normalize());
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // The last SMS code made for the phone (null once it was used to log in).
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("backend listening on 127.0.0.1:" + (args.length > 0 ? args[0] : "80"));
        Thread.currentThread().join();
    }

    static String url(String v) {
        return v.startsWith("files/") || v.startsWith("app/") ? BASE + v : v;
    }

    private void handle(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath().substring(1);
            Map<String, String> f = form(x.getRequestURI().getRawQuery());
            f.putAll(form(new String(x.getRequestBody().readAllBytes(), UTF_8)));
            if (path.startsWith("files/")) {
                file(x, path);
                return;
            }
            User u = user(f);
            String phone = f.getOrDefault("phonenumber", "");
            switch (path) {
                case "app/resources/getAppControlInfo" -> ok(x, obj("paySwitch", settings.get("paySwitch"),
                        "advertisingSwitch", settings.get("advertisingSwitch")));
                case "app/resources/getAppVersionInfo" -> ok(x, obj("appVersionName", settings.get("versionName"),
                        "appDownloadUrl", url(settings.get("downloadUrl")), "appDescription", settings.get("description")));
                case "app/resources/appOpenScreenDataReport" -> {
                    f.put("app_check_token", x.getRequestHeaders().getFirst("app_check_token"));
                    reports.add(f);
                    ok(x, List.of());
                }
                case "app/feedback/add" -> {
                    if (f.getOrDefault("problemDescription", "").isBlank() || f.getOrDefault("contactEmail", "").isBlank()) {
                        reply(x, "400", "请填写问题描述和联系邮箱", null);
                    } else {
                        feedback.add(f);
                        reply(x, "200", "反馈已提交", null);
                    }
                }
                case "app/resources/getAppMaterialList" -> {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> m : rows.getOrDefault("material", List.of()))
                        if (m.get("scenesAbbreviation").equals(f.get("scenesAbbreviation"))) list.add(m);
                    list.sort((a, b) -> (Integer) a.get("sortNum") - (Integer) b.get("sortNum"));
                    ok(x, list);
                }
                case "app/resources/getSysCustomerService" -> ok(x, obj("wxQr", url(settings.get("wxQr"))));
                case "app/resources/sendAuthCode" -> {
                    if (!phone.matches("1\\d{10}")) {
                        reply(x, "400", "请输入正确的手机号", null);
                    } else {
                        String code = String.format("%06d", random.nextInt(1000000));
                        codes.put(phone, code);
                        System.out.println("SMS code for " + phone + ": " + code);
                        reply(x, "200", "验证码已发送", null);
                    }
                }
                case "app/sso/login" -> {
                    String code = codes.get(phone);
                    if (code == null || !code.equals(f.get("authCode"))) {
                        reply(x, "400", "验证码错误", null);
                    } else {
                        codes.remove(phone);
                        users.computeIfAbsent(phone, User::new);
                        String token = UUID.randomUUID().toString().replace("-", "");
                        tokens.put(token, phone);
                        reply(x, "200", "登录成功", obj("app_sso_token", token, "phonenumber", phone));
                    }
                }
                case "app/sso/loginCheck" -> {
                    if (u == null) reply(x, "401", "登录已失效，请重新登录", null);
                    else ok(x, obj("phonenumber", u.phone));
                }
                case "app/sso/logout" -> {
                    tokens.remove(f.getOrDefault("app_sso_token", ""));
                    reply(x, "200", "已退出登录", null);
                }
                case "app/member/destroy" -> {
                    if (u == null || !phone.isEmpty() && !phone.equals(u.phone)) {
                        reply(x, "401", "登录已失效，请重新登录", null);
                    } else {
                        tokens.values().removeIf(u.phone::equals);
                        users.remove(u.phone);
                        codes.remove(u.phone);
                        reply(x, "200", "账号已注销", null);
                    }
                }
                case "app/member/getMemberInfo" -> {
                    if (u == null) reply(x, "401", "登录已失效，请重新登录", null);
                    else ok(x, obj("phonenumber", u.phone, "memberFlag", u.memberFlag, "vipExpirationTime", u.vipExpirationTime));
                }
                case "app/member/getAppMemberPlan" -> ok(x, rows.getOrDefault("plan", List.of()));
                case "app/resources/getMemberJurisdiction" -> ok(x, rows.getOrDefault("benefit", List.of()));
                case "pay/wxPay/appPay", "pay/aliPay/appPay" -> reply(x, "402", "支付服务暂未开通，订单未支付", null);
                case "app/protocol/privacy", "app/protocol/user" -> {
                    String app = html(f.getOrDefault("appCode", ""));
                    String title = path.endsWith("user") ? "用户协议" : "隐私政策";
                    page(x, title, "<p>本" + title + "适用于应用 " + app + "（渠道 " + html(f.getOrDefault("channelAbbreviation", ""))
                            + "）。</p><p>" + (path.endsWith("user") ? "使用 " + app + " 即表示您同意遵守本协议。"
                            : app + " 仅收集提供服务所需的手机号和设备信息，不会向第三方出售您的信息。") + "</p>");
                }
                case "app/article" -> {
                    Map<String, Object> m = null;
                    for (Map<String, Object> r : rows.getOrDefault("material", List.of()))
                        if (String.valueOf(r.get("materialId")).equals(f.get("materialId"))) m = r;
                    if (m == null) send(x, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
                    else page(x, html((String) m.get("materialName")), "<p>" + html((String) m.get("materialContent")) + "</p>");
                }
                default -> send(x, 404, "application/json; charset=utf-8", json(obj("code", "404", "msg", "unknown path " + path, "data", null)));
            }
        }
    }

    private User user(Map<String, String> f) {
        String phone = tokens.get(f.getOrDefault("app_sso_token", ""));
        return phone == null ? null : users.get(phone);
    }

    private void file(HttpExchange x, String path) throws IOException {
        Path p = dir.resolve(path).normalize();
        if (!p.startsWith(dir.resolve("files")) || !Files.isRegularFile(p)) {
            send(x, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            return;
        }
        String n = p.getFileName().toString();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(x, 200, type, Files.readAllBytes(p));
    }

    private static void page(HttpExchange x, String title, String body) throws IOException {
        send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(UTF_8));
    }

    private static void ok(HttpExchange x, Object data) throws IOException {
        reply(x, "200", "操作成功", data);
    }

    private static void reply(HttpExchange x, String code, String msg, Object data) throws IOException {
        send(x, 200, "application/json; charset=utf-8", json(obj("code", code, "msg", msg, "data", data)));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static byte[] json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString().getBytes(UTF_8);
    }

    private static void write(StringBuilder b, Object o) {
        if (o == null) {
            b.append("null");
        } else if (o instanceof Number) {
            b.append(o);
        } else if (o instanceof Map<?, ?> m) {
            String sep = "{";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(sep);
                write(b, e.getKey());
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append(m.isEmpty() ? "{}" : "}");
        } else if (o instanceof List<?> l) {
            b.append('[');
            for (int i = 0; i < l.size(); i++) {
                if (i > 0) b.append(',');
                write(b, l.get(i));
            }
            b.append(']');
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

/*
 * Stand-in for the SDK's backend server and its download host (not part of the SDK). A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver, ephemeral port) that answers every endpoint
 * api.ServerApi calls with {"ret_code","ret_msg","data"} from the game catalogue in
 * stubs/server/catalogue.json, and serves the game package, subpackage and engine core zips it
 * builds at start from the plain files under stubs/server/games/<id>/{package,subpackages/<name>}
 * and stubs/server/core. The init reply points every other URL at this server. Tokens, user ids
 * and order numbers are made per call; a login code is made from the game id and the identity.
 * For tests: an unknown game id answers ret_code 10001; MISSING_PACKAGE_GAME_ID gets a signature
 * whose package_url answers 404; failures.put(path, code) makes that endpoint answer that ret_code
 * (a /files/ path: that HTTP status);
 * received keeps every request as {"path", "body"}.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInServer {
    /** A game id whose signature is served but whose package download answers 404. */
    public static final String MISSING_PACKAGE_GAME_ID = "404";
    /** ret_code for a game id the catalogue lacks. */
    public static final int GAME_NOT_FOUND = 10001;

    /** Endpoint path (e.g. "/auth") to the ret_code it answers instead of success. */
    public final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /** Every API request received, as {"path": ..., "body": {...}}, in order. */
    public final List<JSONObject> received = Collections.synchronizedList(new ArrayList<JSONObject>());

    private final HttpServer http;
    private final String base;
    private final Map<String, JSONObject> games = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String coreVersion;
    private final String coreMd5;

    private StandInServer(File dir) throws Exception {
        JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()),
                StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();

        JSONArray list = catalogue.getJSONArray("games");
        for (int i = 0; i < list.length(); i++) {
            JSONObject game = list.getJSONObject(i);
            String id = game.getString("game_id");
            games.put(id, game);
            File gameDir = new File(dir, "games/" + id);
            files.put("/files/game/" + id + ".zip", zip(new File(gameDir, "package")));
            JSONArray subs = game.getJSONArray("subpackages");
            for (int j = 0; j < subs.length(); j++) {
                String name = subs.getString(j);
                files.put("/files/sub/" + id + "/" + name + ".zip", zip(new File(gameDir, "subpackages/" + name)));
            }
            File icon = new File(gameDir, "icon.png");
            if (icon.exists()) {
                files.put("/files/icon/" + id + ".png", Files.readAllBytes(icon.toPath()));
            }
        }
        coreVersion = catalogue.getJSONObject("core").getString("version");
        byte[] core = zip(new File(dir, "core"));
        coreMd5 = md5(core);
        for (String abi : new String[]{"arm64-v8a", "armeabi-v7a", "x86", "x86_64"}) {
            files.put("/files/core/" + abi + ".zip", core);
        }

        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        http.start();
    }

    /** Starts a server on the catalogue in ./stubs/server (the repository root as working dir). */
    public static StandInServer start() throws Exception {
        return new StandInServer(new File("stubs/server"));
    }

    /** The URL to set as the "init_url" advanced setting. */
    public String initUrl() {
        return base + "/init";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path);
            Integer failure = failures.get(path);
            if (file == null || failure != null) {
                send(exchange, failure == null ? 404 : failure, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/zip", file);
            }
            return;
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        received.add(new JSONObject().put("path", path).put("body", body));

        JSONObject reply = new JSONObject();
        Integer failure = failures.get(path);
        if (failure != null) {
            reply.put("ret_code", failure).put("ret_msg", "stand-in failure of " + path);
        } else {
            JSONObject data = answer(path, body);
            if (data == null) {
                reply.put("ret_code", GAME_NOT_FOUND).put("ret_msg", "game not found: " + body.optString("game_id"));
            } else {
                reply.put("ret_code", 0).put("ret_msg", "success").put("data", data);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    // The data of a successful reply, or null for a game id the catalogue lacks.
    private JSONObject answer(String path, JSONObject body) throws Exception {
        String gameId = body.optString("game_id");
        switch (path) {
            case "/init":
                return initReply();
            case "/auth":
                return new JSONObject().put("auth_token", newId()).put("user_id", "user-" + newId().substring(0, 8));
            case "/refresh_token":
                return new JSONObject().put("access_token", newId()).put("refresh_token", newId()).put("expires_in", 7200);
            case "/ping":
            case "/report":
            case "/complete_order":
                return new JSONObject();
            case "/get_code":
                return new JSONObject().put("code", "code-" + gameId + "-" + body.optString("legacy_user_identity"));
            case "/get_session":
                String profile = new JSONObject().put("open_id", newId()).toString();
                return new JSONObject().put("encrypted_data",
                        Base64.getEncoder().encodeToString(profile.getBytes(StandardCharsets.UTF_8)));
            case "/create_order":
                return new JSONObject().put("sud_trade_no", "T" + newId().replace("-", ""))
                        .put("sign_data", body.optString("sign_data")).put("signature", newId());
            case "/get_game_signature":
                return signature(gameId);
            case "/get_game_info":
                JSONObject game = games.get(gameId);
                if (game == null) {
                    return null;
                }
                return new JSONObject(game.toString()).put("game_icon", base + "/files/icon/" + gameId + ".png");
            case "/get_game_subpackages":
                JSONObject entry = games.get(gameId);
                if (entry == null) {
                    return null;
                }
                JSONArray subs = new JSONArray();
                JSONArray names = entry.getJSONArray("subpackages");
                for (int i = 0; i < names.length(); i++) {
                    subs.put(new JSONObject().put("package_name", names.getString(i))
                            .put("package_url", base + "/files/sub/" + gameId + "/" + names.getString(i) + ".zip"));
                }
                return new JSONObject().put("sub_packages", subs);
            default:
                return null;
        }
    }

    private JSONObject initReply() throws Exception {
        JSONObject api = new JSONObject();
        String[][] urls = {{"refresh_token_url", "/refresh_token"}, {"auth_url", "/auth"}, {"ping_url", "/ping"},
                {"report_url", "/report"}, {"get_code_url", "/get_code"}, {"get_session_url", "/get_session"},
                {"get_game_signature_url", "/get_game_signature"}, {"create_order_url", "/create_order"},
                {"complete_order_url", "/complete_order"}, {"get_game_subpackages_url", "/get_game_subpackages"},
                {"get_game_info_url", "/get_game_info"}};
        for (String[] url : urls) {
            api.put(url[0], base + url[1]);
        }
        JSONObject core = new JSONObject().put("version", coreVersion).put("sign", coreMd5).put("sdk_min", "1.0.0")
                .put("key", coreMd5).put("desc", "stand-in engine core")
                .put("url_arm64_v8a", base + "/files/core/arm64-v8a.zip")
                .put("url_armeabi_v7a", base + "/files/core/armeabi-v7a.zip")
                .put("url_x86", base + "/files/core/x86.zip")
                .put("url_x86_64", base + "/files/core/x86_64.zip");
        return new JSONObject()
                .put("access_token", newId()).put("refresh_token", newId()).put("expires_in", 7200)
                .put("session_id", newId())
                .put("api_cfg", api)
                .put("stat_cfg", new JSONObject().put("user_duration_interval", 60))
                .put("timer_cfg", new JSONObject().put("ping_interval", 60))
                .put("sdk_cocos_cfg", core)
                .put("global_public_key", "stand-in-global-public-key")
                .put("obfuscation_key", "stand-in-obfuscation-key")
                .put("data_public_key", "stand-in-data-public-key");
    }

    private JSONObject signature(String gameId) throws Exception {
        // The missing-package id borrows the first game's data but keeps its own package url.
        JSONObject game = games.get(MISSING_PACKAGE_GAME_ID.equals(gameId) ? games.keySet().iterator().next() : gameId);
        if (game == null) {
            return null;
        }
        JSONObject meta = new JSONObject()
                .put("game_id", gameId)
                .put("package_url", base + "/files/game/" + gameId + ".zip")
                .put("package_secret", "")
                .put("game_icon", base + "/files/icon/" + game.getString("game_id") + ".png")
                .put("game_name", game.getJSONObject("game_name"))
                .put("code_version", game.getString("code_version"))
                .put("secret_enc_type", 0)
                .put("expires", 3600)
                .put("timestamp", System.currentTimeMillis())
                .put("game_version", game.getString("version"));
        String metaStr = meta.toString();
        return new JSONObject().put("secret_enc_type", 0).put("game_meta_str", metaStr)
                .put("game_signature_hash", md5(metaStr.getBytes(StandardCharsets.UTF_8)));
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    // Zips the plain files under dir, with paths relative to dir.
    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            addToZip(out, dir, "");
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            throw new IOException("no directory " + dir);
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addToZip(out, child, prefix + child.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + child.getName()));
                out.write(Files.readAllBytes(child.toPath()));
                out.closeEntry();
            }
        }
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

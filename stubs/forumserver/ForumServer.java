/*
 * Runs a local HTTP server that merges query and body form fields into one map, with body fields
 * winning on a shared key. It picks a reply by path: paged group members, category notices and
 * user profiles come from the JSON data file, while posted comments and uploaded pictures are kept
 * in memory. Uploads are numbered from 1 in arrival order. Any other path gets a 404 with no body.
 */
package forumserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the forum's server (the real one can't be had here): a small HTTP server on this
 * machine that holds its data in memory, read from a JSON file, and computes every answer from it.
 * The data file holds "groups" (group id -> {"members": [{name, head, level}]}), "notices"
 * (category id -> [{title}]) and "users" (user id -> profile). Uploaded pictures and posted
 * comments are kept while it runs. Every reply is {"success": true|false, ...}, rows under "list".
 * Run alone: java forumserver.ForumServer DATA.json PORT
 */
public class ForumServer implements HttpHandler {

    private final HttpServer http;
    private final JSONObject data;
    private final List<Map<String, String>> comments = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<Integer, byte[]> pictures = new HashMap<>();

    private ForumServer(String dataFile, int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /**
     * Port 0 takes any free port.
     */
    public static ForumServer start(String dataFile, int port) throws IOException {
        return new ForumServer(dataFile, port);
    }

    /**
     * The base url that Net's server setting points the forum hosts at.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The comments posted so far, each with the fields it was posted with.
     */
    public List<Map<String, String>> comments() {
        return comments;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("forum server at " + start(args[0], Integer.parseInt(args[1])).url());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        JSONObject reply;
        switch (exchange.getRequestURI().getPath()) {
            case "/mag/easemob/ChatGroups/pageChatGroupUser":
                reply = members(params);
                break;
            case "/mag/info/v1/info/infoListByCatId":
                reply = list(data.getJSONObject("notices").getJSONArray(params.get("cat_id")));
                break;
            case "/mag/core/v1/attachment/upload":
                reply = upload(params);
                break;
            case "/mag/user/v1/user/userInfo":
                JSONObject user = data.getJSONObject("users").getJSONObject(params.get("user_id"));
                reply = user == null ? fail("用户不存在") : ok().fluentPut("data", user);
                break;
            case "/mag/circle/v1/comment/add":
                comments.add(params);
                reply = ok().fluentPut("id", comments.size());
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject members(Map<String, String> params) {
        JSONObject group = params.get("groupid") == null ? null : data.getJSONObject("groups").getJSONObject(params.get("groupid"));
        if (group == null) {
            return fail("群组不存在");
        }
        JSONArray members = group.getJSONArray("members");
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("pagesize", "20"));
        int from = Math.min((page - 1) * size, members.size());
        JSONArray rows = new JSONArray(members.subList(from, Math.min(from + size, members.size())));
        return list(rows).fluentPut("members_number", members.size());
    }

    private synchronized JSONObject upload(Map<String, String> params) {
        String file = params.get("file");
        if (file == null || file.isEmpty()) {
            return fail("没有图片");
        }
        int aid = pictures.size() + 1;
        pictures.put(aid, Base64.getDecoder().decode(file));
        return ok().fluentPut("aid", aid);
    }

    private static JSONObject list(JSONArray rows) {
        return ok().fluentPut("list", rows == null ? new JSONArray() : rows);
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("success", true);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject().fluentPut("success", false).fluentPut("msg", msg);
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

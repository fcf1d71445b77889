/*
 * Sends one HTTP request built up by chained setters and hands a Result to a Task. send encodes
 * the params once, serves any cached reply at once, shows the optional progress dialog, then runs
 * the request on a pool thread. The reply, or an error Result for any failure, is posted back to
 * the main thread, where the dialog is closed and the task called. A process-wide map keyed by url
 * and query holds the last reply body for requests that asked for caching.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.duohuo.core.util.IUtil;

/**
 * One request to the forum server. It runs off the main thread and its result comes back on it.
 * The system property {@value #SERVER_SETTING} (unset by default), e.g. http://127.0.0.1:8080,
 * points every forum host at that server instead.
 */
public class Net {

    public static final String SERVER_SETTING = "duohuo.server";

    /**
     * At most three requests run at once; any more wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Written on pool threads and read on the caller's, hence a concurrent map; it lives in memory
     * only, for the life of the process.
     */
    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private boolean showProgress = true;
    private boolean useCache;

    private Net(String url) {
        this.url = url;
    }

    public static Net url(String url) {
        return new Net(url);
    }

    /**
     * A null value is left out of the request.
     */
    public Net param(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * On by default: a progress dialog stays over the activity given to IUtil.init until the result.
     */
    public Net showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    /**
     * The last reply to the same url and params is handed over first, then the fresh one.
     */
    public Net cache() {
        useCache = true;
        return this;
    }

    public void get(Task<Result> task) {
        send(false, task);
    }

    public void post(Task<Result> task) {
        send(true, task);
    }

    private void send(final boolean post, final Task<Result> task) {
        final String query = query();
        final String key = url + "?" + query;
        String cached = useCache ? cache.get(key) : null;
        if (cached != null) {
            // The cached reply reaches the task before this method returns, so a cached request
            // calls onResult twice.
            deliver(task, new Result(JSON.parseObject(cached)));
        }
        Activity activity = showProgress ? IUtil.getActivity() : null;
        final ProgressDialog progress = activity == null ? null : ProgressDialog.show(activity, null, "加载中…");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Result result;
                try {
                    String body = request(post, query);
                    JSONObject json = JSON.parseObject(body);
                    // Turns a body that parses to nothing into a failure instead of a Result
                    // around null.
                    if (json == null) {
                        throw new IOException("empty reply");
                    }
                    result = new Result(json);
                    // Only a reply that parsed is cached, so a failed request leaves the earlier
                    // one in place.
                    if (useCache) {
                        cache.put(key, body);
                    }
                } catch (Exception e) {
                    // Any failure, whether a timeout, a status other than 200 or bad JSON, becomes
                    // a failed Result, so the task still gets called.
                    result = Result.error("网络异常: " + e.getMessage());
                }
                final Result fresh = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before the task runs; isShowing skips one that is
                        // already gone.
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        deliver(task, fresh);
                    }
                });
            }
        });
    }

    private String query() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private String request(boolean post, String query) throws IOException {
        String target = url;
        String server = System.getProperty(SERVER_SETTING);
        if (server != null) {
            target = target.replaceFirst("^https?://[^/]+", server);
        }
        if (!post && query.length() > 0) {
            // A GET carries the query in the url, joined with & when the url already has one; a
            // POST sends it as the form body below.
            target += (target.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            // Any status other than 200 fails here, before the body is read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(readAll(in), "UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until the end of the stream, 8 KB at a time.
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void deliver(Task<Result> task, Result result) {
        // Set before onResult so that getResult inside the callback already gives this reply.
        task.result = result;
        task.onResult(result);
    }
}

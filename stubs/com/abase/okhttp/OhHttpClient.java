// Stand-in for the com.abase library's OhHttpClient (not served by any registry here).
package com.abase.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OhHttpClient {
    public static int CONNECTTIMEOUT = 30;
    public static int READTIMEOUT = 30;
    public static int WRITETIMEOUT = 30;
    private static OhHttpClient init;

    public interface Callback {
        void onSuccess(String body);

        void onFail(int code, String message, Throwable throwable);

        void onFinish();
    }

    public interface ProgressListener {
        void onProgress(long done, long total);
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Call>> calls = new HashMap<>();

    public static synchronized OhHttpClient getInit() {
        if (init == null) init = new OhHttpClient();
        return init;
    }

    public static synchronized void destory() {
        if (init != null) init.client.dispatcher().cancelAll();
        init = null;
    }

    public synchronized boolean isHaveUrl(String url) {
        return calls.containsKey(url);
    }

    public void destoryUrl(String url) {
        List<Call> l;
        synchronized (this) {
            l = calls.remove(url);
        }
        if (l != null) for (Call c : l) c.cancel();
    }

    public void get(String url, OhHttpParams params, Callback callback) {
        String u = params == null ? url : url + params.getParamString();
        send(url, new Request.Builder().url(u).get().build(), null, null, callback);
    }

    public void post(String url, OhHttpParams params, Callback callback) {
        FormBody.Builder b = new FormBody.Builder();
        if (params != null) for (Map.Entry<String, String> e : params.getParams().entrySet()) b.add(e.getKey(), e.getValue());
        send(url, new Request.Builder().url(url).post(b.build()).build(), null, null, callback);
    }

    public void upFiles(String url, OhHttpParams params, List<File> files, Callback callback) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) for (Map.Entry<String, String> e : params.getParams().entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
        for (File f : files)
            b.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
        send(url, new Request.Builder().url(url).post(b.build()).build(), null, null, callback);
    }

    /** Saves the body of a GET to target; onSuccess receives target's path. */
    public void downFile(String url, File target, ProgressListener progress, Callback callback) {
        send(url, new Request.Builder().url(url).get().build(), target, progress, callback);
    }

    private void send(final String key, Request request, final File target, final ProgressListener progress, final Callback cb) {
        final Call call = client.newCall(request);
        synchronized (this) {
            List<Call> l = calls.get(key);
            if (l == null) calls.put(key, l = new ArrayList<>());
            l.add(call);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                done(key, c, -1, e.getMessage(), e, null, cb);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        done(key, c, response.code(), body == null ? response.message() : body.string(), null, null, cb);
                    } else if (target == null) {
                        done(key, c, response.code(), null, null, body == null ? "" : body.string(), cb);
                    } else {
                        save(body, target, progress);
                        done(key, c, response.code(), null, null, target.getAbsolutePath(), cb);
                    }
                } catch (IOException e) {
                    done(key, c, -1, e.getMessage(), e, null, cb);
                }
            }
        });
    }

    private void save(ResponseBody body, File target, final ProgressListener progress) throws IOException {
        final long total = body.contentLength();
        File dir = target.getParentFile();
        if (dir != null) dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            long done = 0, step = Math.max(total / 100, 8192), next = 0;
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                if (progress != null && (done >= next || done == total)) {
                    next = done + step;
                    final long d = done;
                    main.post(() -> progress.onProgress(d, total));
                }
            }
        }
    }

    private void done(String key, Call call, final int code, final String message, final Throwable t, final String body, final Callback cb) {
        synchronized (this) {
            List<Call> l = calls.get(key);
            if (l != null) {
                l.remove(call);
                if (l.isEmpty()) calls.remove(key);
            }
        }
        if (call.isCanceled() || cb == null) return;
        main.post(() -> {
            if (body != null) cb.onSuccess(body);
            else cb.onFail(code, message, t);
            cb.onFinish();
        });
    }
}

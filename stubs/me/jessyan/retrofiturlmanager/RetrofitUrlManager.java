// Stand-in for the RetrofitUrlManager library (not served by any registry here): an OkHttp interceptor that
// sends requests carrying a "Domain-Name" header to the base URL registered under that name.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager implements Interceptor {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() { return INSTANCE; }

    public void putDomain(String name, String url) { domains.put(name, HttpUrl.get(url)); }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) { return builder.addInterceptor(this); }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        String name = req.header("Domain-Name");
        HttpUrl base = name == null ? null : domains.get(name);
        if (base == null) return chain.proceed(req);
        HttpUrl url = req.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(req.newBuilder().removeHeader("Domain-Name").url(url).build());
    }
}

/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which no registry here serves.
 * Written from the app's calls: an OkHttp interceptor that sends a request tagged with a
 * "Domain-Name" header to the base URL put for that name (scheme, host, port and path prefix).
 */
package me.jessyan.retrofiturlmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private boolean debug;
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    /** Rewrites a request whose Domain-Name header names a known domain; others pass unchanged. */
    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl base = name == null ? null : domains.get(name);
        if (base == null) {
            return name == null ? request : request.newBuilder().removeHeader(DOMAIN_NAME).build();
        }
        HttpUrl url = request.url();
        List<String> segments = new ArrayList<>();
        for (String s : base.pathSegments()) if (!s.isEmpty()) segments.add(s);
        segments.addAll(url.pathSegments());
        HttpUrl.Builder b = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                .encodedPath("/");
        for (String s : segments) b.addEncodedPathSegment(s);
        if (debug) System.out.println("RetrofitUrlManager: " + url + " -> " + b.build());
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(b.build()).build();
    }
}

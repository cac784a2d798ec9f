// Stand-in for Stetho's OkHttp interceptor (com.facebook.stetho.okhttp3), which no registry
// serves. Stetho would show the traffic in a desktop inspector; this passes each request on as it is.
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

// Stand-in for the com.ssd.rest REST library (outside this repository): create() implements an
// annotated interface whose calls make the request synchronously, on the caller's thread, over
// HttpURLConnection.
package com.ssd.rest;

import com.ssd.rest.http.GET;
import com.ssd.rest.http.Query;
import com.ssd.rest.http.Url;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequester {

    private static final int TIMEOUT_MILLIS = 15000;

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : execute(address(method, args)));
    }

    private static String address(Method method, Object[] args) throws UnsupportedEncodingException {
        String address = method.getAnnotation(GET.class).value();
        StringBuilder query = new StringBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Url) {
                    Url url = (Url) annotation;
                    String value = String.valueOf(args[i]);
                    if (url.value().isEmpty() || address.isEmpty()) {
                        address = value;
                    } else {
                        address = address.replace("{" + url.value() + "}",
                                url.encoded() ? value : URLEncoder.encode(value, "UTF-8"));
                    }
                } else if (annotation instanceof Query && args[i] != null) {
                    query.append(query.length() == 0 ? "" : "&").append(((Query) annotation).value())
                            .append('=').append(URLEncoder.encode(String.valueOf(args[i]), "UTF-8"));
                }
            }
        }
        if (query.length() > 0) {
            address += (address.contains("?") ? "&" : "?") + query;
        }
        return address;
    }

    private static Response execute(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try {
                int code = connection.getResponseCode();
                InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                Response response = new Response(code, connection.getResponseMessage(), read(stream));
                if (response.body() == null) {
                    throw new HttpException(response);
                }
                return response;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new RuntimeException("request to " + address + " failed: " + e, e);
        }
    }

    private static byte[] read(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (stream != null) {
            try (InputStream in = stream) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        return bytes.toByteArray();
    }
}

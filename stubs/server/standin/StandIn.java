// Stand-in for the servers the app talks to, on this machine (HTTPS on 127.0.0.1:443; stubs/hosts
// points the app's host names here): the ACS config server, the privacy server, the BeMetrics
// analytics receiver, the cross-promo content host and the connectivity probe. Answers come from
// the request and the files in stubs/data and stubs/content.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandIn {

    public static final String RECEIVER_PATH = "/receiver/api/v2/events";
    private static final String ACS_PATH = "/api/v1/get-config";
    private static final String PRIVACY_PATH = "/api/v2/privacy";
    private static final String PROBE_HOST = "google.com";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private static final Path STUBS = Paths.get(System.getProperty("standin.dir", "stubs"));
    /** The events the receiver took, in arrival order, with the host they were posted to. */
    private static final List<JSONObject> received = new ArrayList<>();
    /** Every request answered, as "METHOD https://host/path?query". */
    private static final List<String> requests = new ArrayList<>();
    private static HttpsServer server;
    private static SSLContext probeTls;
    private static ServerSocket probe;
    /** Hosts that answer every request with an HTTP error code, or with no answer at all (0). */
    private static final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("standin.running") != null) {
            return;
        }
        String keyStore = System.getProperty("javax.net.ssl.trustStore", "target/stubs/standin.p12");
        makeCertificate(new File(keyStore));
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", StandIn::handle);
        server.start();
        probeTls = tls;
        openProbe();
        System.setProperty("standin.running", "true");
        log("stand-in", "listening on https://127.0.0.1:443 for " + hosts());
    }

    /**
     * A self-signed certificate for every host in stubs/hosts, made by keytool on the first run;
     * the same PKCS12 file is the client's trust store.
     */
    private static void makeCertificate(File keyStore) throws Exception {
        if (keyStore.exists()) {
            return;
        }
        keyStore.getParentFile().mkdirs();
        StringBuilder names = new StringBuilder();
        for (String host : hosts()) {
            names.append(names.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in", "-ext", names.toString(), "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
    }

    /**
     * The connectivity probe has an address of its own (stubs/hosts), since the app only connects
     * to it; each connection is noted and answered "ok".
     */
    private static void openProbe() throws IOException {
        probe = probeTls.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.2"));
        ServerSocket listening = probe;
        new Thread(() -> {
            while (!listening.isClosed()) {
                try (Socket connection = listening.accept()) {
                    log("probe", "connection for " + PROBE_HOST);
                    synchronized (requests) {
                        requests.add("CONNECT https://" + PROBE_HOST);
                    }
                    connection.setSoTimeout(2000);
                    connection.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok"
                            .getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // The probe closed the connection, or the listener was closed.
                }
            }
        }, "stand-in probe").start();
    }

    private static List<String> hosts() throws IOException {
        List<String> hosts = new ArrayList<>();
        for (String line : Files.readAllLines(STUBS.resolve("hosts"))) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                String[] words = line.trim().split("\\s+");
                for (int i = 1; i < words.length; i++) {
                    hosts.add(words[i]);
                }
            }
        }
        return hosts;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " https://" + host + exchange.getRequestURI());
        }
        Integer failure = failing.get(host);
        try {
            if (failure != null) {
                log("stand-in", (failure == 0 ? "no answer" : "HTTP " + failure) + " to https://" + host + exchange.getRequestURI());
                if (failure == 0) {
                    exchange.close();
                } else {
                    send(exchange, failure, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals(ACS_PATH)) {
                acs(exchange, host, new JSONObject(query.get("body")));
            } else if (path.equals(PRIVACY_PATH)) {
                privacy(exchange, host, query);
            } else if (path.equals(RECEIVER_PATH)) {
                receiver(exchange, host);
            } else {
                content(exchange, host, path);
            }
        } catch (JSONException | NullPointerException e) {
            log("stand-in", "bad request to https://" + host + exchange.getRequestURI() + ": " + e);
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Each provider the request names, from stubs/data/acs.json, or an error entry. */
    private static void acs(HttpExchange exchange, String host, JSONObject request) throws IOException, JSONException {
        JSONObject providers = new JSONObject(read("data/acs.json"));
        JSONObject answer = new JSONObject();
        JSONArray configs = request.getJSONArray("configs");
        for (int i = 0; i < configs.length(); i++) {
            String provider = configs.getJSONObject(i).getString("provider");
            answer.put(provider, providers.has(provider) ? providers.getJSONObject(provider)
                    : new JSONObject().put("error", "unknown_provider").put("message", "no config for " + provider));
        }
        log("acs", host + " mode=" + request.optString("mode") + " uid=" + request.optString("uid")
                + " providers=" + answer.names());
        sendJson(exchange, 200, answer.toString());
    }

    /** The policy texts and addresses for the company and language, from stubs/data/privacy.json. */
    private static void privacy(HttpExchange exchange, String host, Map<String, String> query) throws IOException, JSONException {
        JSONObject company = new JSONObject(read("data/privacy.json")).optJSONObject(query.get("company_id"));
        String language = query.get("language");
        log("privacy", host + " language=" + language + " company_id=" + query.get("company_id"));
        if (company == null) {
            sendJson(exchange, 404, new JSONObject().put("error", "unknown company").toString());
        } else {
            JSONObject texts = company.optJSONObject(language);
            sendJson(exchange, 200, (texts == null ? company.getJSONObject("EN") : texts).toString());
        }
    }

    /** POST stores a JSON array of events and prints them; GET lists all that were stored. */
    private static void receiver(HttpExchange exchange, String host) throws IOException, JSONException {
        if (exchange.getRequestMethod().equals("GET")) {
            synchronized (received) {
                sendJson(exchange, 200, new JSONArray(received).toString());
            }
            return;
        }
        JSONArray events = new JSONArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        for (int i = 0; i < events.length(); i++) {
            events.getJSONObject(i).getString("event_name");
        }
        synchronized (received) {
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                received.add(event.put("received_by", host));
                log("analytics", host + " " + event.getString("event_name") + " " + event.opt("event_properties"));
            }
        }
        sendJson(exchange, 200, new JSONObject().put("received", events.length()).toString());
    }

    /** Files under stubs/content: the offer page, icons, banner images, the video, policy pages. */
    private static void content(HttpExchange exchange, String host, String path) throws IOException {
        Path file = STUBS.resolve("content").resolve(path.substring(1)).normalize();
        boolean found = file.startsWith(STUBS.resolve("content")) && Files.isRegularFile(file);
        log("content", "GET https://" + host + path + (found ? "" : " (not found)"));
        if (!found) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    public static JSONArray received() {
        synchronized (received) {
            return new JSONArray(received);
        }
    }

    /**
     * Makes the host answer with that HTTP code, or not answer at all with 0 (the probe: refuse
     * connections); null restores it.
     */
    public static void fail(String host, Integer code) throws IOException {
        if (host.equals(PROBE_HOST)) {
            if (code == null && probe.isClosed()) {
                openProbe();
            } else if (code != null) {
                probe.close();
            }
        }
        if (code == null) {
            failing.remove(host);
        } else {
            failing.put(host, code);
        }
    }

    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(STUBS.resolve(name)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                query.put(URLDecoder.decode(pair.substring(0, Math.max(equals, 0)), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log(String part, String message) {
        System.out.println("[" + part + "] " + message);
    }
}

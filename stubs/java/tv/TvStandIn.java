// Stand-in for the TV: its local HTTPS API on this machine's port 7345, with a self-signed certificate.
// /pairing/start prints a PIN and answers a pairing token; /pairing/pair trades token and PIN for an auth token;
// /key_command/ and /app/launch answer 403 to a wrong Auth header, else record and print what they got.
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class TvStandIn {
    public static final int PORT = 7345;
    private static TvStandIn running;
    public final Map<String, String> pins = new ConcurrentHashMap<>();
    public final Set<String> authTokens = ConcurrentHashMap.newKeySet();
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile String shownPin;
    private final SecureRandom random = new SecureRandom();

    /** Starts the TV on 127.0.0.1:7345 once; its key is made with the JDK's keytool into keyStore when missing. */
    public static synchronized TvStandIn start(File keyStore) throws Exception {
        if (running != null) return running;
        char[] password = "standin".toCharArray();
        if (!keyStore.exists()) {
            keyStore.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "tv", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-storetype", "PKCS12",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-keystore", keyStore.getPath(),
                    "-storepass", "standin", "-keypass", "standin").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        // Listens on the loopback address only, so only this machine can reach it; a real TV
        // serves this API on its own network address.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        TvStandIn tv = new TvStandIn();
        server.createContext("/", tv::handle);
        server.start();
        System.out.println("TV stand-in listening on https://127.0.0.1:" + PORT);
        return running = tv;
    }

    private String number(int digits) {
        StringBuilder number = new StringBuilder().append(1 + random.nextInt(9));
        while (number.length() < digits) number.append(random.nextInt(10));
        return number.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/pairing/start")) {
                String token = number(6);
                // A real TV shows the PIN on its screen; here it goes only to standard output and
                // shownPin.
                shownPin = number(4);
                pins.put(token, shownPin);
                System.out.println("TV shows PIN " + shownPin + " to " + body.optString("DEVICE_NAME"));
                answer = "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"PAIRING_REQ_TOKEN\":" + token + ",\"CHALLENGE_TYPE\":1}}";
            } else if (path.equals("/pairing/pair")) {
                String pin = pins.get(body.optString("PAIRING_REQ_TOKEN"));
                if (pin == null) {
                    answer = "{\"STATUS\":{\"RESULT\":\"INVALID_PARAMETER\",\"DETAIL\":\"Invalid parameter\"}}";
                } else if (!pin.equals(body.optString("RESPONSE_VALUE"))) {
                    answer = "{\"STATUS\":{\"RESULT\":\"PAIRING_DENIED\",\"DETAIL\":\"Pairing request denied\"}}";
                } else {
                    pins.remove(body.optString("PAIRING_REQ_TOKEN"));
                    String authToken = "Z" + number(9);
                    authTokens.add(authToken);
                    answer = "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"AUTH_TOKEN\":\"" + authToken + "\"}}";
                }
            } else if (!authTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Auth")))) {
                status = 403;
                answer = "";
            } else {
                // Any authorised path other than /key_command/ is treated as an app launch, though
                // a real TV has more endpoints than these two; only the first KEYLIST entry is
                // recorded.
                if (path.equals("/key_command/")) {
                    JSONObject key = body.getJSONArray("KEYLIST").getJSONObject(0);
                    record("key " + key.get("CODESET") + " " + key.get("CODE") + " " + key.get("ACTION"));
                } else {
                    JSONObject value = body.getJSONObject("VALUE");
                    record("app " + value.get("NAME_SPACE") + " " + value.get("APP_ID") + " " + value.get("MESSAGE"));
                }
                answer = "{\"STATUS\":{\"RESULT\":\"SUCCESS\"}}";
            }
        } catch (JSONException e) {
            status = 400;
            answer = "{\"STATUS\":{\"RESULT\":\"INVALID_PARAMETER\",\"DETAIL\":\"" + e.getMessage().replace('"', '\'') + "\"}}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void record(String command) {
        received.add(command);
        System.out.println("TV got " + command);
    }
}

// Stand-in for the online translation service (translate.googleapis.com/translate_a/single,
// client=gtx, dt=t), which cannot be reached here: a plain HTTP server on this machine's loopback
// address that answers the same protocol. The reply is computed from the request: each sentence
// becomes one segment; words found in a small table for the language pair are replaced, and a
// sentence with no known word comes back marked with the target code, e.g. "[fr] Bonjour".
package translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TranslateStubServer {
    public static final String PATH = "/translate_a/single";
    private static final Map<String, Map<String, String>> WORDS = new HashMap<>();

    static {
        addPair("en", "es", "hello", "hola", "good", "buenos", "morning", "días", "world", "mundo",
                "thank", "gracias", "friend", "amigo", "water", "agua", "how", "cómo", "are", "estás");
        addPair("en", "ar", "hello", "مرحبا", "world", "عالم", "friend", "صديق", "water", "ماء", "thank", "شكرا");
        addPair("en", "fr", "hello", "bonjour", "world", "monde", "friend", "ami", "water", "eau");
    }

    private final HttpServer server;
    private volatile Map<String, String> lastQuery = Collections.emptyMap();

    private TranslateStubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of the loopback address. */
    public static TranslateStubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TranslateStubServer stub = new TranslateStubServer(http);
        http.createContext(PATH, stub::handle);
        http.start();
        return stub;
    }

    /** The address to use in place of the service's translate_a/single address. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + PATH;
    }

    /** Parameters of the last request (sl, tl, q, ...). */
    public Map<String, String> lastQuery() {
        return lastQuery;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        lastQuery = query;
        String sl = query.get("sl");
        String tl = query.get("tl");
        String q = query.get("q");
        // A request that lacks client=gtx, sl, tl or q gets a 400 with a small JSON error; no
        // other parameter is read, so dt changes nothing here, while the real service uses dt to
        // choose which parts of the reply it sends.
        if (!"gtx".equals(query.get("client")) || sl == null || tl == null || q == null) {
            reply(exchange, 400, "{\"error\":\"bad request\"}");
            return;
        }
        StringBuilder json = new StringBuilder("[[");
        String[] sentences = q.split("(?<=[.!?])\\s+");
        for (int i = 0; i < sentences.length; i++) {
            String source = sentences[i] + (i < sentences.length - 1 ? " " : "");
            String target = translateSentence(sentences[i], sl, tl) + (i < sentences.length - 1 ? " " : "");
            json.append(i == 0 ? "" : ",").append("[").append(quote(target)).append(",").append(quote(source))
                    .append(",null,null,10]");
        }
        // The third element echoes sl as given, so sl=auto comes back as "auto" here, where the
        // real service puts the language it detected; "auto" also matches no word table, so every
        // sentence gets the [tl] marker.
        json.append("],null,").append(quote(sl)).append("]");
        reply(exchange, 200, json.toString());
    }

    private static String translateSentence(String sentence, String sl, String tl) {
        Map<String, String> table = WORDS.getOrDefault(sl + ">" + tl, Collections.emptyMap());
        StringBuilder out = new StringBuilder();
        boolean known = false;
        for (String token : sentence.split("(?U)(?<=\\W)|(?=\\W)")) {
            String word = table.get(token.toLowerCase(Locale.ROOT));
            known |= word != null;
            out.append(word != null ? word : token);
        }
        return known ? out.toString() : "[" + tl + "] " + sentence;
    }

    private static void addPair(String sl, String tl, String... words) {
        Map<String, String> forward = WORDS.computeIfAbsent(sl + ">" + tl, k -> new HashMap<>());
        Map<String, String> back = WORDS.computeIfAbsent(tl + ">" + sl, k -> new HashMap<>());
        for (int i = 0; i < words.length; i += 2) {
            forward.put(words[i], words[i + 1]);
            back.put(words[i + 1], words[i]);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in for the three online French dictionaries that BiriciSayfa.fetchDefinition reads
// (strings internet1..internet3): a small HTTP server on localhost that looks each word up in
// definitions.txt beside this file and answers 404 for a word it does not hold.
package dictionaries;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DictionaryServer {
    /** The port that the internet1..internet3 strings name. */
    public static final int PORT = 18080;
    public static final Path DATA = Paths.get("stubs", "dictionaries", "definitions.txt");

    public final HttpServer server;
    public final Map<String, String> definitions = new HashMap<>();

    public DictionaryServer(int port, Path data) throws IOException {
        // One "WORD<tab>definition" a line.
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] parts = line.split("\t", 2);
            if (parts.length == 2) {
                definitions.put(parts[0].trim().toUpperCase(Locale.ROOT), parts[1].trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
    }

    public static DictionaryServer start() throws IOException {
        DictionaryServer dictionaryServer = new DictionaryServer(PORT, DATA);
        dictionaryServer.server.start();
        return dictionaryServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers /internetN/WORD in the markup that dictionary N is read with. */
    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        String source = path.length > 1 ? path[1] : "";
        String word = path.length > 2
                ? URLDecoder.decode(path[2], StandardCharsets.UTF_8).toUpperCase(Locale.ROOT) : "";
        String definition = definitions.get(word);
        String body;
        int status = 200;
        if (definition == null || !source.matches("internet[123]")) {
            status = 404;
            body = "<html><body><p>Introuvable</p></body></html>";
        } else if (source.equals("internet2")) {
            body = "<html><body><span class=\"d_dfn\">" + definition + "</span></body></html>";
        } else {
            body = "<html><body><ul class=\"Definitions\"><li>" + definition + "</li></ul></body></html>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

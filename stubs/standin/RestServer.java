/* Stand-in for the app's REST server (data/remote/Api.kt), which can't be had here: a small JDK HttpServer
 * that answers each GET with the JSON that its data file holds under the request's path, e.g.
 * "sensitivity/getSensitivity"; a path the file doesn't hold gets 404. stubs/rest-data.json is a sample. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RestServer {
    private final HttpServer server;

    /** Serves the data file on this machine's loopback address; port 0 picks a free port. */
    public RestServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JsonElement body = "GET".equals(exchange.getRequestMethod())
                    ? data.get(exchange.getRequestURI().getPath().replaceFirst("^/", "")) : null;
            byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The base URL that the app's api.base.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RestServer server = new RestServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("REST stand-in at " + server.baseUrl());
    }
}

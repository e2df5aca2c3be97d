// The stand-in's image host for the AR module: GET /ar/images/<name> answers the bytes of the file
// of that name in a folder (stubs/server/images), 404 when there is none, as the backend's image
// host would answer a POI picture's URL. The files are plain bytes, not the JSON envelope.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ArEndpoints {
    static final String IMAGES = "/ar/images/";

    private final Path folder;

    public ArEndpoints(String folder) {
        this.folder = Paths.get(folder).toAbsolutePath().normalize();
    }

    void serveImage(HttpExchange exchange) throws IOException {
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring(IMAGES.length())).normalize();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(folder) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

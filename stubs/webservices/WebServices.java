// Replacement for the apps' web services (the author's servers can't be had here): a small HTTP
// server on loopback, on the JDK's own server, answering in plain text from data.txt beside it.
//   getUserID   a new user ID on every call
//   getAdmobID  the ad ID listed for the appID, or X
//   getKZupdate the videos listed for the appID, one "id,name,tag,path" a line, each path pointing
//               at the thumbnail that this server serves itself
// Run alone from the project's folder: java stubs/webservices/WebServices.java [port]
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WebServices {
    private static final Path FOLDER = Paths.get("stubs", "webservices");

    private final HttpServer server;
    private final Map<String, String> admobIDs = new HashMap<>();
    private final Map<String, List<String>> videos = new HashMap<>();
    private final AtomicInteger lastUserID = new AtomicInteger(1000);
    private final byte[] thumbnail;

    /** Starts the server on loopback; port 0 takes any free port. */
    public WebServices(int port) throws IOException {
        for (String line : Files.readAllLines(FOLDER.resolve("data.txt"), StandardCharsets.UTF_8)) {
            String[] field = line.split(" ", 3);
            if (field.length < 3 || line.startsWith("#")) {
                continue;
            }
            if (field[0].equals("admob")) {
                admobIDs.put(field[1], field[2]);
            } else if (field[0].equals("video")) {
                videos.computeIfAbsent(field[1], k -> new ArrayList<>()).add(field[2]);
            }
        }
        thumbnail = Files.readAllBytes(FOLDER.resolve("thumbnail.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The same address with its scheme, host and port replaced by this server's. */
    public String local(String address) {
        URI uri = URI.create(address);
        return "http://localhost:" + port() + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String appID = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.startsWith("appID=")) {
            appID = URLDecoder.decode(query.substring("appID=".length()), "UTF-8");
        }
        if (path.endsWith("/getUserID")) {
            send(exchange, 200, "text/plain", String.valueOf(lastUserID.incrementAndGet()).getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/getAdmobID")) {
            send(exchange, 200, "text/plain", admobIDs.getOrDefault(appID, "X").getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/getKZupdate")) {
            StringBuilder text = new StringBuilder();
            String thumbnailPath = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/thumbnail.png";
            for (String video : videos.getOrDefault(appID, new ArrayList<String>())) {
                text.append(video).append(',').append(thumbnailPath).append('\n');
            }
            send(exchange, 200, "text/plain", text.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/thumbnail.png")) {
            send(exchange, 200, "image/png", thumbnail);
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        WebServices webServices = new WebServices(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("web services on http://localhost:" + webServices.port()
                + "/webservices/KZ.asmx/getKZupdate?appID=KZ2y16 (and getAdmobID, fileDownload.asmx/getUserID)");
    }
}

/*
 * Stands in for the in-app guidance SDK's content host (the CDN and live server that serve the
 * enterprise's properties, its flows and the widget pages). Serves, over HTTPS on 127.0.0.1 with
 * the self-signed certificate in stubs/server/whatfix/host.p12, the files under
 * stubs/server/whatfix/content by their path; what is PUT to a path is kept and served from then on.
 */
package stubs.whatfix;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ContentHostStandIn implements AutoCloseable {
    private static final char[] PASSWORD = "standin".toCharArray();
    private final File root;
    private final Map<String, byte[]> sent = new ConcurrentHashMap<>();
    private final HttpsServer server;

    /** Starts on a free port; HTTPS connections of this process then trust the stand-in. */
    public ContentHostStandIn() throws Exception {
        File dir = new File("stubs/server/whatfix").exists() ? new File("stubs/server/whatfix") : new File("../stubs/server/whatfix");
        root = new File(dir, "content");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "host.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Unlike a real content host, starting this changes the client side of the whole process.
        // HttpsURLConnections opened afterwards without their own factory trust only the
        // certificates in host.p12, and close() does not undo that.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, the value for the SDK's host setting. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            sent.put(path, exchange.getRequestBody().readAllBytes());
            body = new byte[0];
        } else if (sent.containsKey(path)) {
            body = sent.get(path);
        } else {
            File file = new File(root, path);
            boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
            body = inside && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

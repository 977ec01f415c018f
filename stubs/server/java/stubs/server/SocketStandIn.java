/*
 * Stand-in for the app's socket server (the back end's Socket.IO endpoint, path /api/socket.io/), which can't be had.
 * A Socket.IO server (netty-socketio, which speaks the protocol of the app's io.socket client 2.1.0) on 127.0.0.1,
 * free port; the app's socket URL setting "socket.base.url" is pointed at url(). A client joins a room with
 * "subscribe" (room name) and leaves it with "unsubscribe", as the app's SocketService emits them; emit sends an
 * event, as the back end does, to every client in a room.
 */
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

public final class SocketStandIn {
    private final SocketIOServer server;
    private final int port;

    public SocketStandIn() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        configuration.setContext("/api/socket.io");
        server = new SocketIOServer(configuration);
        server.addEventListener("subscribe", String.class, (client, room, ack) -> client.joinRoom(room));
        server.addEventListener("unsubscribe", String.class, (client, room, ack) -> client.leaveRoom(room));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** True once a client has joined this room. */
    public boolean joined(String room) {
        return !server.getRoomOperations(room).getClients().isEmpty();
    }

    /** Sends the event with this JSON object to every client in the room. */
    public void emit(String room, String event, String json) throws IOException {
        server.getRoomOperations(room).sendEvent(event, new ObjectMapper().readValue(json, Map.class));
    }

    public void stop() {
        server.stop();
    }
}

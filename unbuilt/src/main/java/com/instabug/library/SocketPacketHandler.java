/*
 * Decodes incoming socket messages into packets and hands each complete packet to the decoder's
 * callback. A text message is parsed as a type digit, an optional attachment count, a namespace,
 * an id and JSON data. Packets of types 5 and 6 carry binary attachments, so the decoder keeps a
 * reconstructor for them. Later byte-array messages are collected by that reconstructor; once as
 * many buffers as announced have arrived, the data is rebuilt and the packet is delivered.
 * Malformed text yields an error packet.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONTokener;

public class SocketPacketHandler implements EventDispatcher.Listener {
    public final SocketConnection socket;

    public SocketPacketHandler(SocketConnection socket) {
        this.socket = socket;
    }

    @Override
    public void onEvent(Object... args) {
        Object obj = args[0];
        if (obj instanceof String) {
            SocketConnection connection = socket;
            String s = (String) obj;
            PacketParser.Decoder decoder = (PacketParser.Decoder) connection.decoder;
            Objects.requireNonNull(decoder);
            int length = s.length();
            // The type is the numeric value of the first character; a value outside the range of
            // ProtocolParser.TYPES gives an error packet below.
            Packet packet = new Packet<>(Character.getNumericValue(s.charAt(0)));
            int type = packet.type;
            decode: {
                if (type >= 0 && type <= ProtocolParser.TYPES.length - 1) {
                    int i;
                    // packet types 5 and 6 start with an attachment count ended by '-'
                    if (5 == type || 6 == type) {
                        if (!s.contains("-") || length <= 1) {
                            packet = PacketParser.errorPacket();
                            break decode;
                        }
                        StringBuilder builder = new StringBuilder();
                        i = 0;
                        // Reads the digits after the type up to the first '-'. For "51-..."
                        // attachments becomes 1 and i stops on the '-'.
                        while (true) {
                            i++;
                            if (s.charAt(i) == '-') {
                                break;
                            }
                            builder.append(s.charAt(i));
                        }
                        packet.attachments = Integer.parseInt(builder.toString());
                    } else {
                        i = 0;
                    }
                    int namespaceIndex = i + 1;
                    // A namespace starts with '/' and runs to the next ',' or to the end of the
                    // string; otherwise the default "/" is used. For "2/chat,7[1]" it reads
                    // "/chat" and leaves i on the comma.
                    if (length > namespaceIndex && '/' == s.charAt(namespaceIndex)) {
                        StringBuilder builder = new StringBuilder();
                        while (true) {
                            i++;
                            char charAt = s.charAt(i);
                            if (',' != charAt) {
                                builder.append(charAt);
                                if (i + 1 != length) {
                                    continue;
                                }
                            }
                            packet.namespace = builder.toString();
                            break;
                        }
                    } else {
                        packet.namespace = "/";
                    }
                    int idIndex = i + 1;
                    // An id is present when the next character has a numeric value. Digits are
                    // read until a character without one, and i is stepped back so it points at
                    // the last digit. Continuing the example, id 7 is read and the data starts at
                    // "[1]".
                    if (length > idIndex && Character.getNumericValue(Character.valueOf(s.charAt(idIndex)).charValue()) > -1) {
                        StringBuilder builder = new StringBuilder();
                        while (true) {
                            i++;
                            char charAt = s.charAt(i);
                            if (Character.getNumericValue(charAt) < 0) {
                                i--;
                            } else {
                                builder.append(charAt);
                                if (i + 1 != length) {
                                    continue;
                                }
                            }
                            try {
                                packet.id = Integer.parseInt(builder.toString());
                                break;
                            } catch (NumberFormatException e) {
                                packet = PacketParser.errorPacket();
                                break decode;
                            }
                        }
                    }
                    int dataIndex = i + 1;
                    if (length > dataIndex) {
                        try {
                            s.charAt(dataIndex);
                            // Everything after the id is parsed as one JSON value; a parse failure
                            // is logged and yields an error packet.
                            packet.data = new JSONTokener(s.substring(dataIndex)).nextValue();
                        } catch (JSONException e) {
                            PacketParser.LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e);
                            packet = PacketParser.errorPacket();
                            break decode;
                        }
                    }
                    Logger logger = PacketParser.LOGGER;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(String.format("decoded %s as %s", s, packet));
                    }
                } else {
                    packet = PacketParser.errorPacket();
                }
            }
            int decodedType = packet.type;
            // Ordinary packets are delivered at once. A binary packet replaces any pending
            // reconstructor and is delivered here only when it announced no attachments; otherwise
            // it waits for the buffers.
            if (5 != decodedType && 6 != decodedType) {
                ProtocolParser.PacketDecoder.Callback callback = decoder.callback;
                if (callback != null) {
                    ((DecodedPacketHandler) callback).onDecoded(packet);
                }
            } else if ((decoder.reconstructor = new PacketParser.Reconstructor(packet)).packet.attachments == 0) {
                ProtocolParser.PacketDecoder.Callback callback = decoder.callback;
                if (callback != null) {
                    ((DecodedPacketHandler) callback).onDecoded(packet);
                }
            }
        } else if (obj instanceof byte[]) {
            SocketConnection connection = socket;
            byte[] bytes = (byte[]) obj;
            PacketParser.Decoder decoder = (PacketParser.Decoder) connection.decoder;
            PacketParser.Reconstructor reconstructor = decoder.reconstructor;
            if (reconstructor == null) {
                // Binary data that arrives while no packet is waiting for attachments is treated
                // as a protocol error.
                throw new RuntimeException("got binary data when not reconstructing a packet");
            }
            reconstructor.buffers.add(bytes);
            int size = reconstructor.buffers.size();
            Packet packet = reconstructor.packet;
            // Delivery waits until the buffer count reaches the announced attachments, for example
            // the second buffer of a packet that announced 2.
            if (size == packet.attachments) {
                List buffers = reconstructor.buffers;
                byte[][] data = (byte[][]) buffers.toArray(new byte[buffers.size()][]);
                Logger binaryLogger = BinaryPackets.LOGGER;
                packet.data = BinaryPackets.reconstructData(packet.data, data);
                // Marks the packet as rebuilt and empties the reconstructor so its buffers are not
                // reused.
                packet.attachments = -1;
                reconstructor.packet = null;
                reconstructor.buffers = new ArrayList<>();
            } else {
                packet = null;
            }
            if (packet != null) {
                // Dropping the decoder's reconstructor means a further binary message, without a
                // new binary packet first, throws.
                decoder.reconstructor = null;
                ProtocolParser.PacketDecoder.Callback callback = decoder.callback;
                if (callback != null) {
                    ((DecodedPacketHandler) callback).onDecoded(packet);
                }
            }
        }
    }
}

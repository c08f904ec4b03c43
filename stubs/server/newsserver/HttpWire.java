// Stands in for the news API's web front end: a small HTTP/1.1 + WebSocket (RFC 6455) listener on a ServerSocket.
package newsserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HttpWire {

    /** One parsed request: path without the leading slash, lower-case header names, params from query, form or multipart text parts. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String param(String name) {
            return params.get(name);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Handler {
        Response handle(Request request) throws Exception;
    }

    interface SocketListener {
        /** Called once a client finished the handshake; return false to refuse it (the socket is closed). */
        boolean opened(WebSocket socket, Request request);

        void closed(WebSocket socket);
    }

    /** The server side of one WebSocket: text frames out, unmasked as RFC 6455 asks of servers. */
    static final class WebSocket {
        private final Socket socket;
        private final OutputStream out;
        volatile boolean open = true;

        WebSocket(Socket socket, OutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        synchronized boolean send(String text) {
            return frame(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        synchronized boolean frame(int opcode, byte[] payload) {
            if (!open) return false;
            try {
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                head.write(0x80 | opcode);
                int n = payload.length;
                if (n < 126) {
                    head.write(n);
                } else if (n < 65536) {
                    head.write(126);
                    head.write(n >>> 8);
                    head.write(n & 0xff);
                } else {
                    head.write(127);
                    for (int i = 7; i >= 0; i--) head.write((int) (((long) n >>> (8 * i)) & 0xff));
                }
                out.write(head.toByteArray());
                out.write(payload);
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            open = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final Handler handler;
    private final SocketListener socketListener;
    private final Set<Socket> sockets = Collections.synchronizedSet(new HashSet<Socket>());
    private ServerSocket serverSocket;
    private ExecutorService pool;

    HttpWire(Handler handler, SocketListener socketListener) {
        this.handler = handler;
        this.socketListener = socketListener;
    }

    int start(int port) throws IOException {
        // Listens on the loopback address only, so only this machine reaches it. A port of 0 lets
        // the system pick a free one, which start returns.
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "newsserver");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    final Socket s = serverSocket.accept();
                    sockets.add(s);
                    pool.execute(() -> serve(s));
                } catch (IOException e) {
                    break;
                }
            }
        });
        return serverSocket.getLocalPort();
    }

    void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (sockets) {
            for (Socket s : sockets) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            sockets.clear();
        }
        if (pool != null) pool.shutdownNow();
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                Request req = read(in);
                if (req == null) break;
                if ("websocket".equalsIgnoreCase(req.header("Upgrade"))) {
                    upgrade(s, in, out, req);
                    break;
                }
                Response res;
                try {
                    res = handler.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    res = new Response(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
                boolean close = "close".equalsIgnoreCase(req.header("Connection"));
                StringBuilder head = new StringBuilder();
                // Only 200 and 404 get their standard reason phrases; any other status goes out
                // with the word Status, e.g. "HTTP/1.1 500 Status".
                head.append("HTTP/1.1 ").append(res.status).append(res.status == 200 ? " OK" : res.status == 404 ? " Not Found" : " Status").append("\r\n");
                head.append("Content-Type: ").append(res.contentType).append("\r\n");
                head.append("Content-Length: ").append(res.body.length).append("\r\n");
                head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                if (!"HEAD".equals(req.method)) out.write(res.body);
                out.flush();
                if (close) break;
            }
        } catch (IOException ignored) {
            // client went away
        } finally {
            sockets.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void upgrade(Socket s, InputStream in, OutputStream out, Request req) throws IOException {
        String key = req.header("Sec-WebSocket-Key");
        if (key == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // The handshake checks no Sec-WebSocket-Version and agrees to no subprotocol or
            // extension, both of which RFC 6455 lets a server negotiate. The reply carries only
            // the accept hash.
            accept = Base64.getEncoder().encodeToString(sha1.digest((key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        WebSocket ws = new WebSocket(s, out);
        if (!socketListener.opened(ws, req)) {
            ws.frame(0x8, new byte[]{0x03, (byte) 0xf0}); // 1008 policy violation
            ws.close();
            return;
        }
        try {
            while (ws.open) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                // The FIN bit is never read, so each frame is handled alone. Continuation frames
                // (opcode 0) are dropped like text frames, whereas RFC 6455 joins fragments into
                // one message.
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (readByte(in) << 8) | readByte(in);
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | readByte(in);
                }
                byte[] mask = new byte[4];
                // A client frame without the mask bit is read as it is. RFC 6455 has a server
                // close the connection on unmasked client frames.
                if ((b1 & 0x80) != 0) readFully(in, mask);
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                if ((b1 & 0x80) != 0) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    ws.frame(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    break;
                } else if (opcode == 0x9) {
                    ws.frame(0xA, payload);
                }
                // text/binary frames from the client carry nothing the server acts on
            }
        } finally {
            ws.close();
            socketListener.closed(ws);
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new IOException("eof");
        return b;
    }

    private static void readFully(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) throw new IOException("eof");
            off += n;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        if (b < 0 && line.size() == 0) return null;
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Request read(InputStream in) throws IOException {
        String first = readLine(in);
        while (first != null && first.isEmpty()) first = readLine(in);
        if (first == null) return null;
        String[] parts = first.split(" ");
        if (parts.length < 2) return null;
        Request req = new Request();
        req.method = parts[0].toUpperCase(Locale.ROOT);
        String target = parts[1];
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int c = line.indexOf(':');
            if (c > 0) req.headers.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT), line.substring(c + 1).trim());
        }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        if (path.startsWith("http://")) path = path.substring(path.indexOf('/', 7) < 0 ? path.length() : path.indexOf('/', 7));
        path = decode(path).trim();
        while (path.startsWith("/")) path = path.substring(1);
        req.path = path.replaceAll("/+", "/").trim();
        if (q >= 0) parseForm(target.substring(q + 1), req.params);

        String te = req.header("Transfer-Encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    // Chunk extensions after ';' and all trailer lines are read and dropped;
                    // trailers never reach the request's headers.
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) break;
                    }
                    break;
                }
                byte[] chunk = new byte[n];
                readFully(in, chunk);
                body.write(chunk);
                readLine(in);
            }
            req.body = body.toByteArray();
        } else if (req.header("Content-Length") != null) {
            req.body = new byte[Integer.parseInt(req.header("Content-Length"))];
            readFully(in, req.body);
        }
        String ct = req.header("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
        } else if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(req, ct);
        }
        return req;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        // Parameters hold one value each: a repeated name keeps its last value. Form and multipart
        // text fields are parsed after the query, so they overwrite it, e.g. "?a=1" with a body of
        // "a=2" gives a=2.
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            String v = e < 0 ? "" : pair.substring(e + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception ex) {
                into.put(k, v);
            }
        }
    }

    private static void parseMultipart(Request req, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] body = req.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // Parts are split on the outer boundary only. A part's own multipart body stays
            // unsplit in its data, and a part with no name is dropped.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, part.data, 0, part.data.length);
            if (part.name != null) {
                if (part.filename != null) req.files.put(part.name, part);
                else req.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

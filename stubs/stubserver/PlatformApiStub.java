// Stand-in for the platform HTTP API (platform-im customerApp message/session calls and
// health-biunique-services send-close-msg), which can't be had here. Keeps sessions and messages
// in memory and publishes the matching MQTT commands to `im/<account>`, as the real server would.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlatformApiStub {

    private static final Pattern PATH = Pattern.compile(
            ".*/platform-im/[^/]+/pt/(customerApp/action/[A-Za-z]+|health-biunique-services/action/send-close-msg)$");

    /** Thrown by a handler to answer with an error code. */
    private static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Session {
        long kid;
        String id;
        String type;
        String cooperationId;
        String ext;
        int state = 1;
        long latestLogKid;
        final List<String> members = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final MqttClient mqtt;
    private final Map<String, String> accounts = new HashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private long messageKid;
    private long sessionKid;
    private long logKid;

    private PlatformApiStub(HttpServer server, ExecutorService executor, MqttClient mqtt) {
        this.server = server;
        this.executor = executor;
        this.mqtt = mqtt;
    }

    /** Starts the API on 127.0.0.1:port (0 = any free port), publishing to the broker at mqttServerUri. */
    public static PlatformApiStub start(int port, String mqttServerUri) throws IOException, MqttException {
        MqttClient mqtt = new MqttClient(mqttServerUri, "platform-api-stub-" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        mqtt.connect(options);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "platform-api-stub");
            t.setDaemon(true);
            return t;
        });
        PlatformApiStub stub = new PlatformApiStub(server, executor, mqtt);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/gateway";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            if (mqtt.isConnected()) mqtt.disconnect();
            mqtt.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /** Args: [port] [mqtt uri]; defaults from the system properties api.port and mqtt.uri. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("api.port", "18080"));
        String mqttUri = args.length > 1 ? args[1] : System.getProperty("mqtt.uri", "tcp://127.0.0.1:18830");
        PlatformApiStub stub = start(port, mqttUri);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Platform API stand-in at " + stub.baseUrl() + " (MQTT " + mqttUri + ")");
        new CountDownLatch(1).await();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonElement data = dispatch(exchange);
            answer.addProperty("code", "200");
            answer.addProperty("msg", "success");
            answer.add("data", data);
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException | ClassCastException e) {
            answer.addProperty("code", "400");
            answer.addProperty("msg", "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", "500");
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        if (!m.matches()) throw new ApiError("404", "not found");
        String action = m.group(1);
        String method = exchange.getRequestMethod();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String cooperationId = exchange.getRequestHeaders().getFirst("cooperationId");
        switch (action) {
            case "customerApp/action/pushMessage":
                return pushMessage(body(exchange), cooperationId);
            case "customerApp/action/pullMessage":
                return pullMessage(body(exchange));
            case "customerApp/action/historyMessage":
                return historyMessage(query);
            case "customerApp/action/sessionAllLoad":
                return sessionLoad(query.get("userId"), query.get("userType"), -1);
            case "customerApp/action/sessionIncrLoad":
                return sessionLoad(query.get("userId"), query.get("userType"), Long.parseLong(query.get("logKid")));
            case "customerApp/action/sessionQuery":
                return sessionQuery(query, cooperationId);
            case "customerApp/action/undoMessage":
                return undoMessage(body(exchange));
            case "health-biunique-services/action/send-close-msg":
                if (!"PUT".equals(method)) throw new ApiError("405", "method not allowed");
                return sendCloseMsg(body(exchange));
            default:
                throw new ApiError("404", "not found");
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    // ---- endpoints ----

    private synchronized JsonElement pushMessage(JsonObject req, String cooperationId) {
        String from = str(req, "fromAccount");
        String to = str(req, "toAccount");
        String type = str(req, "sessionType");
        if (isEmpty(type) || (isEmpty(from) && isEmpty(to)) || !req.has("payload") || !req.get("payload").isJsonObject()) {
            throw new ApiError("400", "sessionType, an account and payload are required");
        }
        if (!isEmpty(from) && !isEmpty(str(req, "fromAccountName"))) accounts.put(from, str(req, "fromAccountName"));
        if (!isEmpty(to) && !isEmpty(str(req, "toAccountName"))) accounts.put(to, str(req, "toAccountName"));

        // The User's account, and the other side's (the merchant account).
        boolean fromUser = "User".equals(str(req, "fromType"));
        String user = fromUser ? from : "User".equals(str(req, "toType")) ? to : null;
        int count = sessions.size();
        Session session = resolveSession(type, to, from, cooperationId, user);
        if (!isEmpty(from) && !session.members.contains(from)) session.members.add(from);
        if (!isEmpty(to) && !session.members.contains(to)) session.members.add(to);
        if (sessions.size() > count) publishCreate(session, user, fromUser ? to : from, from);

        JsonObject msg = new JsonObject();
        msg.addProperty("sessionId", session.id);
        msg.addProperty("sessionType", session.type);
        for (String key : new String[]{"fromAccount", "fromType", "fromAccountName", "toAccount", "toType", "toAccountName", "channelCode"}) {
            if (req.has(key)) msg.add(key, req.get(key));
        }
        msg.addProperty("cooperationId", session.cooperationId);
        msg.add("payload", req.getAsJsonObject("payload").deepCopy());
        store(session, msg);
        publish(session, 1, msg, from);

        JsonObject resp = new JsonObject();
        resp.add("kid", msg.get("kid"));
        resp.addProperty("sessionId", session.id);
        resp.add("timestamp", msg.get("timestamp"));
        return resp;
    }

    private synchronized JsonElement pullMessage(JsonObject req) {
        Session session = session(str(req, "sessionId"), str(req, "sessionType"));
        long from = req.has("messageKid") && !req.get("messageKid").isJsonNull() ? req.get("messageKid").getAsLong() : Long.MIN_VALUE;
        JsonArray list = new JsonArray();
        for (JsonObject msg : session.messages) {
            if (msg.get("kid").getAsLong() >= from) list.add(msg.deepCopy());
        }
        JsonObject resp = new JsonObject();
        resp.add("messages", list);
        return resp;
    }

    private synchronized JsonElement historyMessage(Map<String, String> query) {
        Session session = session(query.get("sessionId"), query.get("sessionType"));
        long before = isEmpty(query.get("kid")) ? Long.MAX_VALUE : Long.parseLong(query.get("kid"));
        int size = isEmpty(query.get("size")) ? Integer.MAX_VALUE : Integer.parseInt(query.get("size"));
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject msg : session.messages) {
            if (msg.get("kid").getAsLong() < before) older.add(msg);
        }
        JsonArray list = new JsonArray();
        for (JsonObject msg : older.subList(Math.max(0, older.size() - size), older.size())) list.add(msg.deepCopy());
        return list;
    }

    private synchronized JsonElement sessionLoad(String userId, String userType, long afterLogKid) {
        if (isEmpty(userId)) throw new ApiError("400", "userId is required");
        boolean admin = "admin".equals(userType);
        JsonArray list = new JsonArray();
        for (Session s : sessions) {
            boolean mine = admin ? userId.equals(s.cooperationId) : s.members.contains(userId);
            if (mine && s.latestLogKid > afterLogKid) list.add(sessionStatus(s, userId, admin));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("sessions", list);
        wrapper.addProperty("latestLogKid", logKid);
        return wrapper;
    }

    /** The view is the caller's userId/userType when given, else the admin view of the cooperationId header. */
    private synchronized JsonElement sessionQuery(Map<String, String> query, String cooperationId) {
        Session session = session(query.get("sessionId"), query.get("sessionType"));
        String userId = query.get("userId");
        if (isEmpty(userId)) return sessionStatus(session, cooperationId, true);
        return sessionStatus(session, userId, "admin".equals(query.get("userType")));
    }

    private synchronized JsonElement undoMessage(JsonObject req) {
        Session session = session(str(req, "sessionId"), str(req, "sessionType"));
        long kid = req.get("messageKid").getAsLong();
        for (JsonObject msg : session.messages) {
            if (msg.get("kid").getAsLong() == kid) {
                msg.addProperty("state", 2);
                session.latestLogKid = ++logKid;
                publish(session, 2, msg, str(msg, "fromAccount"));
                JsonObject resp = new JsonObject();
                resp.addProperty("messageKid", kid);
                return resp;
            }
        }
        throw new ApiError("404", "unknown message");
    }

    private synchronized JsonElement sendCloseMsg(JsonObject req) {
        Session session = null;
        if (req.has("kid") && !req.get("kid").isJsonNull()) {
            long kid = req.get("kid").getAsLong();
            for (Session s : sessions) {
                if ("ServiceOrder".equals(s.type) && s.kid == kid) session = s;
            }
        }
        if (session == null) throw new ApiError("404", "unknown service order");

        JsonObject target = targetAccount(session, null, true);
        String peer = str(target, "userAccount");
        String from = session.cooperationId;
        for (String member : session.members) {
            if (!member.equals(peer)) {
                from = member;
                break;
            }
        }
        JsonObject attach = new JsonObject();
        attach.addProperty("type", "serviceState");
        JsonObject model = new JsonObject();
        model.addProperty("kid", session.kid);
        attach.add("serviceCompleteModel", model);
        JsonObject payload = new JsonObject();
        payload.addProperty("messageType", "CUSTOM");
        payload.addProperty("body", str(req, "data") == null ? "" : str(req, "data"));
        payload.addProperty("attach", attach.toString());

        JsonObject msg = new JsonObject();
        msg.addProperty("sessionId", session.id);
        msg.addProperty("sessionType", session.type);
        msg.addProperty("fromAccount", from);
        msg.addProperty("fromType", "Merchant");
        msg.addProperty("fromAccountName", from == null ? null : accounts.get(from));
        msg.addProperty("toAccount", peer);
        msg.addProperty("toAccountName", str(target, "userName"));
        msg.addProperty("cooperationId", session.cooperationId);
        msg.add("payload", payload);
        store(session, msg);
        payload.addProperty("messageId", String.valueOf(msg.get("kid").getAsLong()));
        publish(session, 1, msg, from);
        return new JsonPrimitive(true);
    }

    // ---- state ----

    /**
     * A MerchantCustomer or Customer session between a User and a cooperation is "<cooperation>-<user>",
     * whichever side writes; other sessions are found by an account that is the id or its tail.
     */
    private Session resolveSession(String type, String to, String from, String cooperationId, String user) {
        String id = null;
        if (("MerchantCustomer".equals(type) || "Customer".equals(type)) && !isEmpty(cooperationId) && !isEmpty(user)) {
            id = cooperationId + "-" + user;
        }
        for (String account : id != null ? new String[]{id} : new String[]{to, from}) {
            if (isEmpty(account)) continue;
            for (Session s : sessions) {
                if (s.type.equals(type) && (s.id.equals(account) || s.id.endsWith("-" + account))) {
                    if (isEmpty(s.cooperationId)) s.cooperationId = cooperationId;
                    return s;
                }
            }
        }
        Session s = new Session();
        s.kid = ++sessionKid;
        s.id = id != null ? id : isEmpty(to) ? from : to;
        s.type = type;
        s.cooperationId = cooperationId;
        if ("ServiceOrder".equals(type)) {
            JsonObject ext = new JsonObject();
            ext.addProperty("kid", s.kid);
            s.ext = ext.toString();
        }
        s.latestLogKid = ++logKid;
        sessions.add(s);
        return s;
    }

    private Session session(String id, String type) {
        for (Session s : sessions) {
            if (s.id.equals(id) && s.type.equals(type)) return s;
        }
        throw new ApiError("404", "unknown session");
    }

    private void store(Session session, JsonObject msg) {
        msg.addProperty("kid", ++messageKid);
        msg.addProperty("timestamp", System.currentTimeMillis());
        msg.addProperty("state", 0);
        session.messages.add(msg);
        session.latestLogKid = ++logKid;
    }

    private JsonObject sessionStatus(Session s, String userId, boolean admin) {
        JsonObject session = new JsonObject();
        session.addProperty("kid", s.kid);
        session.addProperty("sessionId", s.id);
        session.addProperty("sessionType", s.type);
        session.addProperty("state", s.state);
        session.addProperty("ext", s.ext);
        session.addProperty("latestLogKid", s.latestLogKid);

        JsonObject target = targetAccount(s, userId, admin);
        String peer = str(target, "userAccount");
        long unAck = 0;
        for (JsonObject msg : s.messages) {
            String from = str(msg, "fromAccount");
            boolean fromPeer = admin ? peer != null && peer.equals(from) : !userId.equals(from);
            if (msg.get("state").getAsInt() == 0 && fromPeer) unAck++;
        }
        JsonObject status = new JsonObject();
        status.addProperty("actionType", "ADD");
        status.add("session", session);
        status.addProperty("unAckCount", unAck);
        status.add("targetAccount", target);
        status.add("relationAccount", relationAccount(s));
        if (!s.messages.isEmpty()) status.add("message", s.messages.get(s.messages.size() - 1).deepCopy());
        return status;
    }

    /** The cooperation side: the first member that is not the id's tail, with the cooperation id. */
    private JsonObject relationAccount(Session s) {
        JsonObject relation = new JsonObject();
        String tail = s.id.substring(s.id.lastIndexOf('-') + 1);
        for (String member : s.members) {
            if (!member.equals(tail)) {
                relation = account(member);
                break;
            }
        }
        if (s.cooperationId != null && s.cooperationId.matches("-?\\d+")) {
            relation.addProperty("cooperationId", Long.parseLong(s.cooperationId));
        }
        return relation;
    }

    /** The other party: for admin the member that is the id's tail when present, else the first member that is not userId. */
    private JsonObject targetAccount(Session s, String userId, boolean admin) {
        if (admin) {
            String tail = s.id.substring(s.id.lastIndexOf('-') + 1);
            if (s.members.contains(tail)) return account(tail);
        }
        for (String member : s.members) {
            if (!member.equals(userId)) return account(member);
        }
        return new JsonObject();
    }

    private JsonObject account(String account) {
        JsonObject attach = new JsonObject();
        attach.addProperty("userAccount", account);
        attach.addProperty("userName", accounts.get(account));
        return attach;
    }

    /** Publishes a PULL_MESSAGE (1) or REVOKE_MESSAGE (2) command about msg to every member but sender. */
    private void publish(Session session, int cmd, JsonObject msg, String sender) {
        JsonObject payload = msg.getAsJsonObject("payload");
        String messageType = str(payload, "messageType");
        JsonObject tip = new JsonObject();
        tip.addProperty("messageType", messageType);
        tip.addProperty("summary", "TEXT".equals(messageType) && str(payload, "body") != null ? str(payload, "body") : "");
        tip.addProperty("attachType", str(jsonText(payload.get("attach")), "type"));
        tip.addProperty("extType", str(jsonText(payload.get("ext")), "extType"));

        JsonObject event = new JsonObject();
        event.addProperty("sessionId", session.id);
        event.addProperty("sessionType", session.type);
        event.add("fromAccount", msg.get("fromAccount"));
        event.add("messageKid", msg.get("kid"));
        event.add("messageTimestamp", msg.get("timestamp"));
        event.add("tip", tip);
        send(session, cmd, event, sender);
    }

    /** Publishes a TOC_IM_NOTICE_SESSION_CREATE (11) command about a new session to every member but sender. */
    private void publishCreate(Session session, String user, String merchant, String sender) {
        JsonObject event = new JsonObject();
        event.addProperty("kid", session.latestLogKid);
        event.addProperty("sessionId", session.id);
        event.addProperty("sessionType", session.type);
        event.addProperty("state", session.state);
        event.add("userAccount", account(user));
        event.add("relationAccount", relationAccount(session));
        event.add("destAdminAccount", account(merchant));
        send(session, 11, event, sender);
    }

    private void send(Session session, int cmd, JsonObject event, String sender) {
        JsonObject command = new JsonObject();
        command.addProperty("cmd", cmd);
        command.add("event", event);
        byte[] bytes = command.toString().getBytes(StandardCharsets.UTF_8);

        for (String member : session.members) {
            if (member.equals(sender)) continue;
            try {
                mqtt.publish("im/" + member, bytes, 1, false);
            } catch (MqttException e) {
                System.err.println("PlatformApiStub: publish to im/" + member + " failed: " + e);
            }
        }
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON text (or object) as an object, or null. */
    private static JsonObject jsonText(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(e.getAsString());
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

/*
 * Stand-in for the app's server, which is not available here: a small HTTP server on this machine
 * that answers the form's requests from the data files in stubs/data and from what it is sent.
 * The tests and the README's start run it at the address in res/values/config.xml. Answers are
 * {"code": 0 or an error code, "message": ..., "data": ...}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class AppServer {
    private static final int BAD_PHONE = 1001;
    private static final int EMPTY_UPLOAD = 1002;
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static AppServer running;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonElement areas;
    /** A phone's status: "0" applying, "1" registered; phones with no record are "3". */
    private final Map<String, String> phoneStatus;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Starts the server on port once; later calls return the running one. */
    public static synchronized AppServer start(int port) throws IOException {
        if (running == null) {
            running = new AppServer(port);
        }
        return running;
    }

    private AppServer(int port) throws IOException {
        areas = JsonParser.parseString(read("areas.json"));
        phoneStatus = gson.fromJson(read("phones.json"), new TypeToken<Map<String, String>>() {}.getType());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/area/list", exchange -> answer(exchange, 0, "OK", areas));
        http.createContext("/media/checkRegister", this::checkRegister);
        http.createContext("/media/sendAuthCode", this::sendAuthCode);
        http.createContext("/media/uploadIcon", this::uploadIcon);
        http.createContext("/files/", this::serveFile);
        http.start();
    }

    private void checkRegister(HttpExchange exchange) throws IOException {
        JsonObject status = new JsonObject();
        status.addProperty("phoneStatus", phoneStatus.getOrDefault(phone(exchange), "3"));
        answer(exchange, 0, "OK", status);
    }

    /** Makes a code for the phone, keeps it and texts it (here: prints the text). */
    private void sendAuthCode(HttpExchange exchange) throws IOException {
        String phone = phone(exchange);
        if (phone == null || !MOBILE.matcher(phone).matches()) {
            answer(exchange, BAD_PHONE, "No code can be sent to " + phone, null);
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": your verification code is " + code);
        answer(exchange, 0, "The code was sent to " + phone.substring(0, 3) + "****" + phone.substring(7), null);
    }

    private void uploadIcon(HttpExchange exchange) throws IOException {
        byte[] image = exchange.getRequestBody().readAllBytes();
        if (image.length == 0) {
            answer(exchange, EMPTY_UPLOAD, "The picture is empty", null);
            return;
        }
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, image);
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + name;
        answer(exchange, 0, "OK", gson.toJsonTree(url));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            send(exchange, file);
        }
        exchange.close();
    }

    private String phone(HttpExchange exchange) {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        return request.has("phone") ? request.get("phone").getAsString() : null;
    }

    private void answer(HttpExchange exchange, int code, String message, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.close();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(String dataFile) throws IOException {
        return Files.readString(Paths.get("stubs", "data", dataFile));
    }
}

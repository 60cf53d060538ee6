/*
 * Stand-in for the app's web API, its sign-in server and its file host, which do not exist here
 * (APIModule names www.api-host.example and www.data-host.example). It runs on this machine on
 * the JDK's own HTTP server and answers from the data beside it (data/catalogue.json,
 * data/users.txt, data/files/), read again on every request, so an edit shows at once:
 *   POST .../getPackageAndLessonList  lastUpdatedTime -> packages and lessons changed since then,
 *                                     the ids deleted since then, ServerTime = now
 *   POST .../getDownloadedLession     lessons ("id, id"), lastUpdatedTime -> those of them changed
 *                                     after lastUpdatedTime, whole
 *   POST .../getlevel.php             username, password -> status and access levels
 *   GET  /uploads/<folder>/<name>     -> the bytes of data/files/<folder>/<name>
 * A request that its data cannot answer (an entry it cannot read) gets status 500.
 * Times are seconds since 1970; the catalogue's dates are "yyyy-MM-dd HH:mm:ss" in UTC.
 * Run: java standin.StandInServer <port, 0 for a free one> <data folder>
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final Path data;

    public StandInServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        standIn.server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + standIn.getPort() + "/");
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (path.endsWith("/getPackageAndLessonList")) {
                body = json(packageAndLessonList(catalogue(), Long.parseLong(form.get("lastUpdatedTime")), host(exchange)));
            } else if (path.endsWith("/getDownloadedLession")) {
                body = json(downloadedLessons(catalogue(), form.get("lessons"), Long.parseLong(form.get("lastUpdatedTime")), host(exchange)));
            } else if (path.endsWith("/getlevel.php")) {
                body = json(login(form.get("username"), form.get("password")));
            } else if (path.startsWith("/uploads/") && Files.isRegularFile(data.resolve("files").resolve(path.substring("/uploads/".length())))) {
                body = Files.readAllBytes(data.resolve("files").resolve(path.substring("/uploads/".length())));
                type = "application/octet-stream";
            } else {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                status = 404;
                type = "text/plain";
            }
        } catch (RuntimeException e) {
            // Data it cannot read (a broken catalogue entry or account line) is a server error.
            body = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            status = 500;
            type = "text/plain";
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + form + " -> " + status + ", " + body.length + " bytes");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    /**
     * The packages and lessons changed after lastUpdatedTime (a lesson counts as changed when it,
     * one of its characters or one of its flashcards is), without their characters and
     * flashcards; the ids deleted after it; and the server's time.
     */
    static JsonObject packageAndLessonList(JsonObject catalogue, long lastUpdatedTime, String host) {
        JsonObject payload = basePaths(host);
        JsonArray packages = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("Packages")) {
            if (seconds(element.getAsJsonObject(), "UpdatedDate") > lastUpdatedTime) {
                packages.add(element);
            }
        }
        JsonArray lessons = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("Lessons")) {
            if (lastChange(element.getAsJsonObject()) > lastUpdatedTime) {
                JsonObject lesson = element.getAsJsonObject().deepCopy();
                lesson.add("Characters", new JsonArray());
                lesson.add("Flashcards", new JsonArray());
                lessons.add(lesson);
            }
        }
        payload.add("Packages", packages);
        payload.add("Lessons", lessons);
        JsonObject deleted = catalogue.getAsJsonObject("Deleted");
        payload.add("LessonToDelete", deletedSince(deleted.getAsJsonArray("Lessons"), lastUpdatedTime));
        payload.add("CharacterToDelete", deletedSince(deleted.getAsJsonArray("Characters"), lastUpdatedTime));
        payload.add("FlashcardToDelete", deletedSince(deleted.getAsJsonArray("Flashcards"), lastUpdatedTime));
        payload.addProperty("ServerTime", System.currentTimeMillis() / 1000);
        return wrap(payload);
    }

    /**
     * The lessons named in ids ("4, 5") that changed after lastUpdatedTime, whole, with the base
     * paths of their files on this server.
     */
    static JsonObject downloadedLessons(JsonObject catalogue, String ids, long lastUpdatedTime, String host) {
        List<String> wanted = Arrays.asList(ids.split(",\\s*"));
        JsonArray lessons = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("Lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            if (wanted.contains(lesson.get("LessonID").getAsString()) && lastChange(lesson) > lastUpdatedTime) {
                lessons.add(lesson);
            }
        }
        JsonObject payload = basePaths(host);
        payload.add("Packages", new JsonArray());
        payload.add("Lessons", lessons);
        payload.add("LessonToDelete", new JsonArray());
        payload.add("CharacterToDelete", new JsonArray());
        payload.add("FlashcardToDelete", new JsonArray());
        payload.addProperty("ServerTime", System.currentTimeMillis() / 1000);
        return wrap(payload);
    }

    /**
     * "OK" with the account's levels when the pair is in users.txt, otherwise "FAILED".
     */
    private JsonObject login(String username, String password) throws IOException {
        JsonObject answer = new JsonObject();
        JsonArray levels = new JsonArray();
        answer.addProperty("status", "FAILED");
        for (String line : Files.readAllLines(data.resolve("users.txt"), StandardCharsets.UTF_8)) {
            String[] user = line.split("\t");
            if (!line.startsWith("#") && user.length == 3 && user[0].equalsIgnoreCase(username) && user[1].equals(password)) {
                answer.addProperty("status", "OK");
                for (String level : user[2].split(",")) {
                    if (!level.equals("-")) {
                        levels.add(Integer.parseInt(level));
                    }
                }
            }
        }
        answer.add("level", levels);
        return answer;
    }

    private static long lastChange(JsonObject lesson) {
        long last = seconds(lesson, "UpdatedDate");
        for (String part : new String[]{"Characters", "Flashcards"}) {
            for (JsonElement element : lesson.getAsJsonArray(part)) {
                last = Math.max(last, seconds(element.getAsJsonObject(), "UpdatedDate"));
            }
        }
        return last;
    }

    private static JsonArray deletedSince(JsonArray deleted, long lastUpdatedTime) {
        JsonArray ids = new JsonArray();
        for (JsonElement element : deleted) {
            if (seconds(element.getAsJsonObject(), "DeletedDate") > lastUpdatedTime) {
                ids.add(element.getAsJsonObject().get("ID").getAsString());
            }
        }
        return ids;
    }

    private static long seconds(JsonObject item, String field) {
        return LocalDateTime.parse(item.get(field).getAsString(), DATE).toEpochSecond(ZoneOffset.UTC);
    }

    private static JsonObject basePaths(String host) {
        JsonObject payload = new JsonObject();
        payload.addProperty("LessonBasePath", "http://" + host + "/uploads/lessonfile/");
        payload.addProperty("CharacterBasePath", "http://" + host + "/uploads/characterfile/");
        payload.addProperty("FlashCardBasePath", "http://" + host + "/uploads/flashcardfile/");
        return payload;
    }

    private static JsonObject wrap(JsonObject payload) {
        JsonObject answer = new JsonObject();
        answer.add("Payload", payload);
        return answer;
    }

    private JsonObject catalogue() throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(data.resolve("catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String host(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("Host");
    }

    private static byte[] json(JsonObject answer) {
        return new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }
}

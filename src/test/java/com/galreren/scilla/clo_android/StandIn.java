package com.galreren.scilla.clo_android;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.StandInServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Runs the stand-in server (stubs/standin) on a free local port, on a copy of its data, and
 * points the app's API settings at it. Call start() from @BeforeClass, before the app is made.
 */
public final class StandIn {

    private static final Path ORIGINAL = Paths.get("stubs/standin/data");
    private static Path data;

    private StandIn() {
    }

    /** Starts the server once, or puts its data back as it ships. */
    public static void start() {
        try {
            // One server for the whole run: test classes in other sandboxes find it by its folder.
            if (data == null && System.getProperty("clo.standInData") != null) {
                data = Paths.get(System.getProperty("clo.standInData"));
            }
            if (data == null) {
                data = Files.createTempDirectory("standin");
                StandInServer server = new StandInServer(0, data).start();
                System.setProperty("clo.dataURL", "http://127.0.0.1:" + server.getPort() + "/api_1_0/");
                System.setProperty("clo.loginURL", "http://127.0.0.1:" + server.getPort() + "/api/");
                System.setProperty("clo.standInData", data.toString());
            }
            try (Stream<Path> files = Files.walk(ORIGINAL)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path copy = data.resolve(ORIGINAL.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(copy);
                    } else {
                        Files.copy(file, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Changes the server's catalogue, as its operators would. */
    public static void editCatalogue(Consumer<JsonObject> edit) {
        try {
            Path file = data.resolve("catalogue.json");
            JsonObject catalogue = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            edit.accept(catalogue);
            Files.write(file, new Gson().toJson(catalogue).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds an account to the sign-in server: levels as users.txt writes them ("1,3", or "-"). */
    public static void addUser(String userName, String password, String levels) {
        try {
            Files.write(data.resolve("users.txt"), (userName + "\t" + password + "\t" + levels + "\n").getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Removes a file from the server's file host. */
    public static void deleteFile(String folderAndName) {
        try {
            Files.delete(data.resolve("files").resolve(folderAndName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

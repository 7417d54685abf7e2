package com.jalvivik.client;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in host once for the test class's JVM, on a new game dir, and runs launcher commands through it. */
abstract class Host {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    @TempDir
    static Path gameDir;
    static class_310 client;
    static String startOutput;

    @BeforeAll
    static void start() throws Exception {
        client = Launcher.start(gameDir, new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
        startOutput = run();
    }

    /** Runs the commands and returns what the host printed meanwhile. */
    static String run(String... commands) {
        for (String command : commands) {
            Launcher.execute(client, command);
        }
        String printed = OUTPUT.toString(StandardCharsets.UTF_8);
        OUTPUT.reset();
        return printed;
    }
}

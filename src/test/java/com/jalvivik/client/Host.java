package com.jalvivik.client;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_310;

/** Starts the stand-in host once for the test class's JVM and runs launcher commands through it. */
final class Host {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    static class_310 client;

    private Host() {
    }

    static String start(Path gameDir) throws Exception {
        client = Launcher.start(gameDir, new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
        return take();
    }

    /** Runs the commands and returns what the host printed meanwhile. */
    static String run(String... commands) {
        for (String command : commands) {
            Launcher.execute(client, command);
        }
        return take();
    }

    private static String take() {
        String printed = OUTPUT.toString(StandardCharsets.UTF_8);
        OUTPUT.reset();
        return printed;
    }
}

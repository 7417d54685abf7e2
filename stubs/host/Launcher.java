// Stand-in for the host: the launcher. It loads the mod from fabric.mod.json as Fabric Loader does and runs typed commands.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_7923;

public final class Launcher {
    private static final Pattern CLIENT_ENTRYPOINT = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");
    private static final String[] EQUIPMENT_SLOTS = {"feet", "legs", "chest", "head"};

    private static int mouseX;
    private static int mouseY;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[++i]);
            }
        }
        class_310 client = start(gameDir, System.out);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (client.isRunning() && (line = input.readLine()) != null) {
            execute(client, line);
        }
        client.stop();
    }

    /** Loads the mod's client entrypoint named in fabric.mod.json and shows the title screen. */
    public static class_310 start(Path gameDir, PrintStream out) throws Exception {
        FabricLoader.gameDir = gameDir;
        class_310 client = class_310.method_1551();
        client.out = out;
        String modJson;
        try (InputStream input = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (input == null) {
                throw new IOException("fabric.mod.json is not on the classpath");
            }
            modJson = new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes only the first quoted string in the client list, whereas Fabric Loader reads the
        // whole JSON, also accepts object entries with a value field and runs every client
        // entrypoint listed.
        Matcher entrypoint = CLIENT_ENTRYPOINT.matcher(modJson);
        if (!entrypoint.find()) {
            throw new IOException("fabric.mod.json names no client entrypoint");
        }
        ((ClientModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
        client.method_1507(new class_442());
        return client;
    }

    /** Runs one command line; a mistake prints one error line. Stops the client once it has asked to stop. */
    public static void execute(class_310 client, String line) {
        String command = line.strip();
        if (command.isEmpty() || command.startsWith("#")) {
            return;
        }
        String[] words = command.split("\\s+");
        try {
            run(client, words, command);
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
        } catch (Exception exception) {
            client.out.println("error: " + words[0] + ": " + exception.getMessage());
        }
        if (!client.isRunning()) {
            client.stop();
        }
    }

    private static void run(class_310 client, String[] words, String command) throws Exception {
        switch (words[0]) {
            case "join" -> {
                arguments(words, 4, 4);
                client.joinWorld(position(words, 1));
            }
            case "move" -> {
                arguments(words, 4, 4);
                world(client);
                client.field_1724.setPos(position(words, 1));
            }
            case "leave" -> client.leaveWorld();
            case "player" -> {
                arguments(words, 5, 6);
                world(client);
                float health = words.length > 5 ? Float.parseFloat(words[5]) : 20.0F;
                client.field_1687.method_18456().add(new class_1657(client.field_1687, words[1], position(words, 2), health));
            }
            case "equip" -> {
                arguments(words, 4, 4);
                player(client, words[1]).method_31548().setStack(equipmentSlot(words[2]), new class_1799(item(words[3]), 1));
            }
            case "give" -> {
                arguments(words, 3, 4);
                world(client);
                int slot = Integer.parseInt(words[1]);
                class_1792 item = words[2].equals("air") ? null : item(words[2]);
                client.field_1724.method_31548().setStack(slot, item == null ? class_1799.EMPTY
                        : new class_1799(item, words.length > 3 ? Integer.parseInt(words[3]) : 1));
            }
            case "block" -> {
                arguments(words, 5, 5);
                world(client);
                class_2248 block = class_7923.field_41175.get(class_2960.method_60654(words[4]));
                if (block == null) {
                    throw new IllegalArgumentException("unknown block " + words[4]);
                }
                client.field_1687.setBlock(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), block);
            }
            case "key" -> {
                arguments(words, 2, 2);
                client.pressKey(switch (words[1]) {
                    case "rshift" -> 344;
                    case "escape" -> 256;
                    default -> Integer.parseInt(words[1]);
                });
            }
            case "click" -> {
                arguments(words, 3, 4);
                screen(client);
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                client.field_1755.method_25402(new class_11909(mouseX, mouseY, words.length > 3 ? Integer.parseInt(words[3]) : 0), false);
            }
            case "type" -> {
                arguments(words, 2, Integer.MAX_VALUE);
                client.type(command.substring(words[0].length()).strip());
            }
            case "scroll" -> {
                arguments(words, 4, 4);
                screen(client);
                client.field_1755.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0.0D, Double.parseDouble(words[3]));
            }
            case "tick" -> {
                arguments(words, 1, 2);
                int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < count; i++) {
                    client.tick();
                }
            }
            case "sleep" -> {
                arguments(words, 2, 2);
                Thread.sleep(Long.parseLong(words[1]));
            }
            case "frame" -> {
                arguments(words, 1, 1);
                client.render(mouseX, mouseY);
                client.frameLog.forEach(client.out::println);
                client.out.println("end frame");
            }
            case "screenshot" -> {
                arguments(words, 2, 2);
                ImageIO.write(client.render(mouseX, mouseY), "png", Path.of(words[1]).toFile());
            }
            case "inventory" -> {
                world(client);
                class_1661 inventory = client.field_1724.method_31548();
                for (int slot = 0; slot < inventory.method_5439(); slot++) {
                    class_1799 stack = inventory.method_5438(slot);
                    if (!stack.method_7960()) {
                        client.out.println("slot " + slot + " " + stack.item().id() + " " + stack.method_7947());
                    }
                }
            }
            case "quit" -> client.method_1592();
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static void arguments(String[] words, int min, int max) {
        if (words.length < min || words.length > max) {
            throw new IllegalArgumentException("wrong number of arguments");
        }
    }

    private static class_243 position(String[] words, int first) {
        return new class_243(Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
    }

    private static void world(class_310 client) {
        if (client.field_1687 == null) {
            throw new IllegalStateException("no world is loaded");
        }
    }

    private static void screen(class_310 client) {
        if (client.field_1755 == null) {
            throw new IllegalStateException("no screen is open");
        }
    }

    private static class_1657 player(class_310 client, String name) {
        world(client);
        for (class_1657 player : client.field_1687.method_18456()) {
            if (player.method_5477().getString().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("no player " + name);
    }

    private static int equipmentSlot(String name) {
        for (int i = 0; i < EQUIPMENT_SLOTS.length; i++) {
            if (EQUIPMENT_SLOTS[i].equals(name)) {
                return 36 + i;
            }
        }
        return switch (name) {
            case "mainhand" -> 0;
            case "offhand" -> 40;
            default -> throw new IllegalArgumentException("unknown slot " + name);
        };
    }

    private static class_1792 item(String id) {
        class_1792 item = class_1802.byId(class_2960.method_60654(id).toString());
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }
}

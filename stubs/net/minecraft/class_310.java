// Stand-in for the host: MinecraftClient, the one client: its world, screens, ticks, frames and key presses.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private static final long SECOND_NANOS = 1_000_000_000L;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;

    /** Where the host prints what happens (screen changes, messages, slot clicks). */
    public PrintStream out = System.out;
    /** What the current frame drew, in order. */
    public final List<String> frameLog = new ArrayList<>();

    private final class_1041 window = new class_1041();
    private final class_276 framebuffer = new class_276();
    private final class_9779 tickCounter = new class_9779();
    private final Deque<Long> frameTimes = new ArrayDeque<>();
    private boolean running = true;
    private boolean stopped;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Unlike the real setScreen, the outgoing screen gets no removed call, and null with no world
     * loaded leaves no screen open instead of opening the title screen.
     */
    public void method_1507(class_437 screen) {
        class_437 previous = field_1755;
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.scaledWidth, window.scaledHeight);
            for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners()) {
                listener.afterInit(this, screen, window.scaledWidth, window.scaledHeight);
            }
        }
        // A listener may have put another screen in its place; that call has said so already.
        if (field_1755 == screen && previous != screen) {
            out.println("screen " + (screen == null ? "none" : screen instanceof HostScreen host ? host.name : screen.getClass().getSimpleName()));
        }
    }

    public void method_1592() {
        running = false;
    }

    /**
     * Counts the frames drawn in the last second, anew on each call; the real client returns a
     * count it updates only once per second.
     */
    public int method_47599() {
        long now = System.nanoTime();
        while (!frameTimes.isEmpty() && now - frameTimes.peekFirst() > SECOND_NANOS) {
            frameTimes.removeFirst();
        }
        return frameTimes.size();
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public boolean isRunning() {
        return running;
    }

    public void joinWorld(class_243 pos) {
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, "Player", pos);
        field_1687.method_18456().add(field_1724);
        field_1761 = new class_636();
        method_1507(null);
    }

    public void leaveWorld() {
        field_1687 = null;
        field_1724 = null;
        field_1761 = null;
        method_1507(new class_442());
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    /** A key press: to the open screen (Escape closes it when it allows), else to the key bindings with that code. */
    public void pressKey(int code) {
        if (field_1755 != null) {
            if (code == 256 && field_1755.method_25422()) {
                field_1755.method_25419();
            }
            return;
        }
        for (class_304 binding : KeyBindingHelper.REGISTERED) {
            if (binding.code == code) {
                binding.press();
            }
        }
    }

    /** Typed text goes to the focused text field of the open screen. */
    public void type(String text) {
        if (field_1755 == null || field_1755.focused == null) {
            throw new IllegalStateException("no text field has the focus");
        }
        field_1755.focused.write(text);
    }

    /** One frame: the world passes and the HUD while a world is loaded, then the screen. */
    public BufferedImage render(int mouseX, int mouseY) {
        frameLog.clear();
        frameTimes.addLast(System.nanoTime());
        BufferedImage image = new BufferedImage(window.scaledWidth, window.scaledHeight, BufferedImage.TYPE_INT_ARGB);
        class_332 graphics = new class_332(image, frameLog);
        graphics.paintRect(0, 0, window.scaledWidth, window.scaledHeight, field_1687 == null ? 0xFF101010 : 0xFF78A7FF);
        if (field_1687 != null && field_1724 != null) {
            class_11658 state = new class_11658();
            state.field_63082.field_63078 = field_1724.eyePos();
            WorldRenderContext context = new WorldRenderContext(state, new class_4587());
            for (WorldRenderEvents.BeforeTranslucent listener : WorldRenderEvents.BEFORE_TRANSLUCENT.listeners()) {
                listener.beforeTranslucent(context);
            }
            for (HudElement element : HudElementRegistry.ELEMENTS.values()) {
                element.render(graphics, tickCounter);
            }
        }
        if (field_1755 != null) {
            field_1755.method_25394(graphics, mouseX, mouseY, 0.0F);
        }
        return image;
    }

    /** Stops the client once: CLIENT_STOPPING runs. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        running = false;
        out.println("stopping");
        for (ClientLifecycleEvents.ClientStopping listener : ClientLifecycleEvents.CLIENT_STOPPING.listeners()) {
            listener.onClientStopping(this);
        }
    }
}

// Stand-in for the host: PlayerEntity, with a position, health and inventory in a world.
package net.minecraft;

public class class_1657 {
    private static final double EYE_HEIGHT = 1.62D;
    private static final float HEIGHT = 1.8F;
    private static final double HALF_WIDTH = 0.3D;

    private final class_1937 world;
    private final String name;
    private final float health;
    private final class_1661 inventory = new class_1661();
    private class_243 pos;
    public final ScreenHandler field_7498 = new ScreenHandler(0);
    public ScreenHandler field_7512 = field_7498;

    public class_1657(class_1937 world, String name, class_243 pos, float health) {
        this.world = world;
        this.name = name;
        this.pos = pos;
        this.health = health;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    class_243 eyePos() {
        return pos.method_1031(0.0D, EYE_HEIGHT, 0.0D);
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        // Fixed here, whereas Minecraft reads the max health attribute, which is 20 only by
        // default.
        return 20.0F;
    }

    public boolean method_5805() {
        return health > 0.0F;
    }

    public float method_5739(class_1657 other) {
        return (float) length(other.pos.method_1020(pos));
    }

    /** True when no non-air block lies on the line between the two eye positions. */
    public boolean method_6057(class_1657 other) {
        class_243 from = eyePos();
        class_243 delta = other.eyePos().method_1020(from);
        // Samples the line every 1/20 block and counts any non-air block, whereas Minecraft
        // raycasts against collision shapes, so grass or flowers would not block sight there.
        int steps = (int) Math.ceil(length(delta) * 20.0D);
        for (int step = 1; step < steps; step++) {
            double t = (double) step / steps;
            class_2338 block = new class_2338((int) Math.floor(from.field_1352 + delta.field_1352 * t),
                    (int) Math.floor(from.field_1351 + delta.field_1351 * t), (int) Math.floor(from.field_1350 + delta.field_1350 * t));
            if (world.getBlockState(block).method_26204() != class_2246.AIR) {
                return false;
            }
        }
        return true;
    }

    private static double length(class_243 vector) {
        return Math.sqrt(vector.field_1352 * vector.field_1352 + vector.field_1351 * vector.field_1351 + vector.field_1350 * vector.field_1350);
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - HALF_WIDTH, pos.field_1351, pos.field_1350 - HALF_WIDTH,
                pos.field_1352 + HALF_WIDTH, pos.field_1351 + HEIGHT, pos.field_1350 + HALF_WIDTH);
    }

    public class_243 method_73189() {
        return pos;
    }

    public float method_17682() {
        return HEIGHT;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(slot.inventorySlot);
    }

    /** The main hand holds the selected hotbar slot, 0. */
    public class_1799 method_6047() {
        return inventory.method_5438(0);
    }

    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Prints a line to the launcher's output instead of showing chat or the action bar.
        class_310.method_1551().out.println((overlay ? "actionbar " : "message ") + message.getString());
    }
}

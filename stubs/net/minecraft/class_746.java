// Stand-in for the host: ClientPlayerEntity, the local player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, String name, class_243 pos) {
        super(world, name, pos, 20.0F);
    }
}

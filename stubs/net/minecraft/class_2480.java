// Stand-in for the host: ShulkerBoxBlock, the plain and the 16 coloured shulker boxes.
package net.minecraft;

public class class_2480 extends class_2248 {
    public class_2480() {
        super(true);
    }
}

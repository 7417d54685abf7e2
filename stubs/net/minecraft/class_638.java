// Stand-in for the host: ClientWorld, a new one each time a world is joined.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_631 chunkManager = new class_631(this);

    public class_631 method_2935() {
        return chunkManager;
    }
}

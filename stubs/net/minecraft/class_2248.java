// Stand-in for the host: Block, with its one state and whether it has a block entity.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);
    final boolean hasBlockEntity;

    public class_2248(boolean hasBlockEntity) {
        this.hasBlockEntity = hasBlockEntity;
    }

    public class_2680 defaultState() {
        return defaultState;
    }
}

// Stand-in for the host: Item, known by its id.
package net.minecraft;

public class class_1792 {
    private final String id;

    class_1792(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}

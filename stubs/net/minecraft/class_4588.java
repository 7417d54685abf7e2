// Stand-in for the host: VertexConsumer, the calls that fill in the current vertex.
package net.minecraft;

public interface class_4588 {
    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z);

    class_4588 method_75298(float width);
}

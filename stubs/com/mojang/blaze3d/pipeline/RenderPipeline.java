// Stand-in for the host: blaze3d's render pipeline, a description that keeps its values.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_2960;

public final class RenderPipeline {
    private final class_2960 location;
    private final DepthTestFunction depthTestFunction;
    private final boolean depthWrite;
    private final VertexFormat vertexFormat;
    private final VertexFormat.class_5596 vertexFormatMode;

    private RenderPipeline(Builder builder) {
        this.location = builder.location;
        this.depthTestFunction = builder.depthTestFunction;
        this.depthWrite = builder.depthWrite;
        this.vertexFormat = builder.vertexFormat;
        this.vertexFormatMode = builder.vertexFormatMode;
    }

    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets) {
            builder.vertexFormat = snippet.vertexFormat();
            builder.vertexFormatMode = snippet.vertexFormatMode();
        }
        return builder;
    }

    public class_2960 getLocation() {
        return location;
    }

    public DepthTestFunction getDepthTestFunction() {
        return depthTestFunction;
    }

    public VertexFormat getVertexFormat() {
        return vertexFormat;
    }

    public VertexFormat.class_5596 getVertexFormatMode() {
        return vertexFormatMode;
    }

    public record Snippet(VertexFormat vertexFormat, VertexFormat.class_5596 vertexFormatMode) {
    }

    public static final class Builder {
        private class_2960 location;
        private DepthTestFunction depthTestFunction = DepthTestFunction.LEQUAL_DEPTH_TEST;
        private boolean depthWrite = true;
        private VertexFormat vertexFormat;
        private VertexFormat.class_5596 vertexFormatMode;

        public Builder withLocation(class_2960 location) {
            this.location = location;
            return this;
        }

        public Builder withDepthTestFunction(DepthTestFunction depthTestFunction) {
            this.depthTestFunction = depthTestFunction;
            return this;
        }

        public Builder withDepthWrite(boolean depthWrite) {
            this.depthWrite = depthWrite;
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(this);
        }
    }
}

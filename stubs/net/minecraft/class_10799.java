// Stand-in for the host: RenderPipelines, the snippets and pipelines the mod draws with.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

public final class class_10799 {
    /** RENDERTYPE_LINES_SNIPPET. */
    public static final RenderPipeline.Snippet field_56859 = new RenderPipeline.Snippet(VertexFormat.LINES, VertexFormat.class_5596.LINES);

    /** GUI_TEXTURED. */
    public static final RenderPipeline field_56883 = method_67887(RenderPipeline.builder()
            .withLocation(class_2960.method_60655("minecraft", "pipeline/gui_textured"))
            .build());

    private class_10799() {
    }

    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        return pipeline;
    }
}

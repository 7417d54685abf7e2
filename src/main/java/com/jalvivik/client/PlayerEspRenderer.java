package com.jalvivik.client;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.systems.CommandEncoder;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;
import java.util.OptionalInt;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10799;
import net.minecraft.class_11285;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_9799;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.lwjgl.system.MemoryUtil;

public final class PlayerEspRenderer {
    private static final float RED = 0.15F;
    private static final float GREEN = 0.55F;
    private static final float BLUE = 1.0F;
    private static final float ALPHA = 1.0F;
    private static final float LINE_WIDTH = 2.0F;

    private static final RenderPipeline ESP_PIPELINE = class_10799.method_67887(
            RenderPipeline.builder(class_10799.field_56859)
                    .withLocation(class_2960.method_60655("spin", "pipeline/player_esp"))
                    .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
                    .withDepthWrite(false)
                    .build()
    );

    private static final class_9799 ALLOCATOR = new class_9799(786432);
    private static final Vector4f COLOR_MODULATOR = new Vector4f(1.0F, 1.0F, 1.0F, 1.0F);
    private static final Vector3f MODEL_OFFSET = new Vector3f();
    private static final Matrix4f TEXTURE_MATRIX = new Matrix4f();
    private static class_287 buffer;
    private static class_11285 vertexBuffer;

    private PlayerEspRenderer() {
    }

    public static void register() {
        WorldRenderEvents.BEFORE_TRANSLUCENT.register(PlayerEspRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        if (!SpinClient.playerEspEnabled) {
            return;
        }

        if (!SpinClient.playerEspHighlightEnabled && !SpinClient.playerEspTracersEnabled) {
            return;
        }

        class_243 camera = context.worldState().field_63082.field_63078;
        class_4587 matrices = context.matrices();
        matrices.method_22903();

        for (class_1657 other : client.field_1687.method_18456()) {
            if (other == client.field_1724 || !other.method_5805()) {
                continue;
            }

            if (SpinClient.playerEspHighlightEnabled) {
                class_238 box = other.method_5829().method_989(-camera.field_1352, -camera.field_1351, -camera.field_1350);
                drawBox(matrices, box);
            }

            if (SpinClient.playerEspTracersEnabled) {
                class_243 target = other.method_73189().method_1031(0.0D, other.method_17682() * 0.5D, 0.0D);
                class_243 relativeTarget = target.method_1020(camera);
                drawLine(matrices, 0.0F, 0.0F, 0.0F, (float) relativeTarget.field_1352, (float) relativeTarget.field_1351, (float) relativeTarget.field_1350);
            }
        }

        matrices.method_22909();

        if (buffer != null) {
            drawBuffer(client);
        }
    }

    private static void drawBox(class_4587 matrices, class_238 box) {
        float x1 = (float) box.field_1323;
        float y1 = (float) box.field_1322;
        float z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320;
        float y2 = (float) box.field_1325;
        float z2 = (float) box.field_1324;

        drawLine(matrices, x1, y1, z1, x2, y1, z1);
        drawLine(matrices, x2, y1, z1, x2, y1, z2);
        drawLine(matrices, x2, y1, z2, x1, y1, z2);
        drawLine(matrices, x1, y1, z2, x1, y1, z1);

        drawLine(matrices, x1, y2, z1, x2, y2, z1);
        drawLine(matrices, x2, y2, z1, x2, y2, z2);
        drawLine(matrices, x2, y2, z2, x1, y2, z2);
        drawLine(matrices, x1, y2, z2, x1, y2, z1);

        drawLine(matrices, x1, y1, z1, x1, y2, z1);
        drawLine(matrices, x2, y1, z1, x2, y2, z1);
        drawLine(matrices, x2, y1, z2, x2, y2, z2);
        drawLine(matrices, x1, y1, z2, x1, y2, z2);
    }

    private static void drawLine(class_4587 matrices, float x1, float y1, float z1, float x2, float y2, float z2) {
        if (buffer == null) {
            buffer = new class_287(ALLOCATOR, ESP_PIPELINE.getVertexFormatMode(), ESP_PIPELINE.getVertexFormat());
        }

        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;
        class_4587.class_4665 pose = matrices.method_23760();

        buffer.method_56824(pose, x1, y1, z1)
                .method_22915(RED, GREEN, BLUE, ALPHA)
                .method_60831(pose, dx, dy, dz)
                .method_75298(LINE_WIDTH);

        buffer.method_56824(pose, x2, y2, z2)
                .method_22915(RED, GREEN, BLUE, ALPHA)
                .method_60831(pose, dx, dy, dz)
                .method_75298(LINE_WIDTH);
    }

    private static void drawBuffer(class_310 client) {
        class_9801 builtBuffer = buffer.method_60800();
        buffer = null;

        class_9801.class_4574 drawParameters = builtBuffer.method_60822();
        VertexFormat format = drawParameters.comp_749();
        GpuBuffer vertices = upload(drawParameters, format, builtBuffer);

        draw(client, builtBuffer, drawParameters, vertices, format);

        if (vertexBuffer != null) {
            vertexBuffer.method_71121();
        }
    }

    private static GpuBuffer upload(class_9801.class_4574 drawParameters, VertexFormat format, class_9801 builtBuffer) {
        int vertexBufferSize = drawParameters.comp_750() * format.getVertexSize();

        if (vertexBuffer == null || vertexBuffer.method_71312() < vertexBufferSize) {
            if (vertexBuffer != null) {
                vertexBuffer.close();
            }

            vertexBuffer = new class_11285(
                    () -> "SPIN Client ESP Buffer",
                    34,
                    vertexBufferSize
            );
        }

        CommandEncoder encoder = RenderSystem.getDevice().createCommandEncoder();
        try (GpuBuffer.MappedView mappedView = encoder.mapBuffer(
                vertexBuffer.method_71119().slice(0L, builtBuffer.method_60818().remaining()),
                false,
                true
        )) {
            MemoryUtil.memCopy(builtBuffer.method_60818(), mappedView.data());
        }

        return vertexBuffer.method_71119();
    }

    private static void draw(
            class_310 client,
            class_9801 builtBuffer,
            class_9801.class_4574 drawParameters,
            GpuBuffer vertices,
            VertexFormat format
    ) {
        RenderSystem.class_5590 shapeIndexBuffer = RenderSystem.getSequentialBuffer(ESP_PIPELINE.getVertexFormatMode());
        GpuBuffer indices = shapeIndexBuffer.method_68274(drawParameters.comp_751());
        VertexFormat.class_5595 indexType = shapeIndexBuffer.method_31924();
        GpuBufferSlice dynamicTransforms = RenderSystem.getDynamicUniforms().method_71106(
                RenderSystem.getModelViewMatrix(),
                COLOR_MODULATOR,
                MODEL_OFFSET,
                TEXTURE_MATRIX
        );

        try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(
                () -> "SPIN Client ESP",
                client.method_1522().method_71639(),
                OptionalInt.empty(),
                client.method_1522().method_71640(),
                OptionalDouble.empty()
        )) {
            renderPass.setPipeline(ESP_PIPELINE);
            RenderSystem.bindDefaultUniforms(renderPass);
            renderPass.setUniform("DynamicTransforms", dynamicTransforms);
            renderPass.setVertexBuffer(0, vertices);
            renderPass.setIndexBuffer(indices, indexType);
            renderPass.drawIndexed(0, 0, drawParameters.comp_751(), 1);
        }

        builtBuffer.close();
    }

    public static void close() {
        ALLOCATOR.close();
        if (vertexBuffer != null) {
            vertexBuffer.close();
            vertexBuffer = null;
        }
    }
}

package com.jalvivik.client;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.systems.CommandEncoder;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.OptionalInt;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10799;
import net.minecraft.class_11285;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_7923;
import net.minecraft.class_9799;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.lwjgl.system.MemoryUtil;

public final class BlockEspRenderer {
    private static final int SCAN_RADIUS = 6;
    private static final int CACHE_RADIUS = 6;
    private static final int CHUNKS_PER_TICK = 1;
    private static final float LINE_WIDTH = 2.0F;

    private static final Map<class_2338, Integer> FOUND_BLOCKS = new HashMap<>();

    private record ChunkCoordinate(int x, int z) {
    }

    private static final List<ChunkCoordinate> SCAN_QUEUE = new ArrayList<>();
    private static int scanIndex = 0;
    private static int lastChunkX = Integer.MIN_VALUE;
    private static int lastChunkZ = Integer.MIN_VALUE;
    private static class_1937 lastLevel = null;

    private static final RenderPipeline ESP_PIPELINE_THROUGH_WALLS = class_10799.method_67887(RenderPipeline.builder(class_10799.field_56859)
                    .withLocation(class_2960.method_60655("spin", "pipeline/block_esp_through_walls"))
                    .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
                    .withDepthWrite(false)
                    .build());

    private static final RenderPipeline ESP_PIPELINE_DEPTH_TESTED = class_10799.method_67887(RenderPipeline.builder(class_10799.field_56859)
                    .withLocation(class_2960.method_60655("spin", "pipeline/block_esp_depth_tested"))
                    .withDepthTestFunction(DepthTestFunction.LEQUAL_DEPTH_TEST)
                    .withDepthWrite(false)
                    .build());

    private static final class_9799 ALLOCATOR = new class_9799(786_432);
    private static final Vector4f COLOR_MODULATOR = new Vector4f(1.0F, 1.0F, 1.0F, 1.0F);
    private static final Vector3f MODEL_OFFSET = new Vector3f();
    private static final Matrix4f TEXTURE_MATRIX = new Matrix4f();

    private static class_287 buffer;
    private static class_11285 vertexBuffer;

    private BlockEspRenderer() {
    }

    public static void register() {
        BlockEspConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!SpinClient.blockEspEnabled || client.field_1724 == null || client.field_1687 == null) {
                resetScan();
                return;
            }

            if (lastLevel != client.field_1687) {
                FOUND_BLOCKS.clear();
                SCAN_QUEUE.clear();
                scanIndex = 0;
                lastChunkX = Integer.MIN_VALUE;
                lastChunkZ = Integer.MIN_VALUE;
                lastLevel = client.field_1687;
            }

            int playerChunkX = client.field_1724.method_24515().method_10263() >> 4;
            int playerChunkZ = client.field_1724.method_24515().method_10260() >> 4;

            if (playerChunkX != lastChunkX || playerChunkZ != lastChunkZ) {
                lastChunkX = playerChunkX;
                lastChunkZ = playerChunkZ;
                rebuildQueue(playerChunkX, playerChunkZ);
            }

            scanChunks(client);
            removeDistantBlocks(playerChunkX, playerChunkZ);
        });

        WorldRenderEvents.BEFORE_TRANSLUCENT.register(BlockEspRenderer::render);
    }

    private static void resetScan() {
        FOUND_BLOCKS.clear();
        SCAN_QUEUE.clear();
        scanIndex = 0;
        lastChunkX = Integer.MIN_VALUE;
        lastChunkZ = Integer.MIN_VALUE;
        lastLevel = null;
    }

    private static void rebuildQueue(int centerX, int centerZ) {
        SCAN_QUEUE.clear();
        scanIndex = 0;

        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
            for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                if (x * x + z * z <= SCAN_RADIUS * SCAN_RADIUS) {
                    SCAN_QUEUE.add(new ChunkCoordinate(centerX + x, centerZ + z));
                }
            }
        }

        // Nearest chunks are scanned first
        SCAN_QUEUE.sort(Comparator.comparingLong(chunk -> {
            long dx = chunk.x() - centerX;
            long dz = chunk.z() - centerZ;
            return dx * dx + dz * dz;
        }));
    }

    private static void scanChunks(class_310 client) {
        if (SCAN_QUEUE.isEmpty()) {
            return;
        }

        int processed = 0;

        while (processed < CHUNKS_PER_TICK && scanIndex < SCAN_QUEUE.size()) {
            ChunkCoordinate coordinate = SCAN_QUEUE.get(scanIndex);
            scanIndex++;
            processed++;

            scanChunk(client, coordinate.x(), coordinate.z());
        }

        if (scanIndex >= SCAN_QUEUE.size()) {
            rebuildQueue(lastChunkX, lastChunkZ);
        }
    }

    private static void scanChunk(class_310 client, int chunkX, int chunkZ) {
        class_2818 chunk = client.field_1687.method_2935()
                .method_2857(chunkX, chunkZ, class_2806.field_12803, false);

        if (chunk == null) {
            return;
        }

        // Forget earlier hits in this chunk before scanning it again
        FOUND_BLOCKS.keySet().removeIf(pos ->
                pos.method_10263() >> 4 == chunkX
                        && pos.method_10260() >> 4 == chunkZ);

        int minY = client.field_1687.method_31607();
        int maxY = client.field_1687.method_31600();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = minY; y < maxY; y++) {
                    mutable.method_10103(chunkX * 16 + x, y, chunkZ * 16 + z);

                    class_2248 block = chunk.method_8320(mutable).method_26204();
                    String blockId = class_7923.field_41175.method_10221(block).toString();

                    if (BlockEspConfig.isBlockEnabled(blockId)) {
                        FOUND_BLOCKS.put(mutable.method_10062(), 1);
                    }
                }
            }
        }
    }

    private static void removeDistantBlocks(int playerChunkX, int playerChunkZ) {
        Iterator<class_2338> iterator = FOUND_BLOCKS.keySet().iterator();

        while (iterator.hasNext()) {
            class_2338 pos = iterator.next();

            int dx = (pos.method_10263() >> 4) - playerChunkX;
            int dz = (pos.method_10260() >> 4) - playerChunkZ;

            if (dx * dx + dz * dz > CACHE_RADIUS * CACHE_RADIUS) {
                iterator.remove();
            }
        }
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();

        if (!SpinClient.blockEspEnabled
                || client.field_1724 == null
                || client.field_1687 == null
                || FOUND_BLOCKS.isEmpty()) {
            return;
        }

        class_243 camera = context.worldState().field_63082.field_63078;
        class_4587 matrices = context.matrices();

        matrices.method_22903();

        for (class_2338 pos : FOUND_BLOCKS.keySet()) {
            class_238 box = new class_238(pos)
                    .method_989(-camera.field_1352, -camera.field_1351, -camera.field_1350);

            if (BlockEspConfig.outlinesEnabled) {
                drawBox(matrices, box, BlockEspConfig.outlineColor);
            }

            if (BlockEspConfig.tracersEnabled) {
                class_243 target = new class_243(
                        pos.method_10263() + 0.5 - camera.field_1352,
                        pos.method_10264() + 0.5 - camera.field_1351,
                        pos.method_10260() + 0.5 - camera.field_1350
                );

                drawLine(
                        matrices,
                        0.0F,
                        0.0F,
                        0.0F,
                        (float) target.field_1352,
                        (float) target.field_1351,
                        (float) target.field_1350,
                        BlockEspConfig.tracerColor
                );
            }
        }

        matrices.method_22909();

        if (buffer != null) {
            RenderPipeline selectedPipeline = BlockEspConfig.throughWalls
                    ? ESP_PIPELINE_THROUGH_WALLS
                    : ESP_PIPELINE_DEPTH_TESTED;

            drawBuffer(client, selectedPipeline);
        }
    }

    private static void drawBox(class_4587 matrices, class_238 box, int color) {
        float x1 = (float) box.field_1323;
        float y1 = (float) box.field_1322;
        float z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320;
        float y2 = (float) box.field_1325;
        float z2 = (float) box.field_1324;

        drawLine(matrices, x1, y1, z1, x2, y1, z1, color);
        drawLine(matrices, x2, y1, z1, x2, y1, z2, color);
        drawLine(matrices, x2, y1, z2, x1, y1, z2, color);
        drawLine(matrices, x1, y1, z2, x1, y1, z1, color);

        drawLine(matrices, x1, y2, z1, x2, y2, z1, color);
        drawLine(matrices, x2, y2, z1, x2, y2, z2, color);
        drawLine(matrices, x2, y2, z2, x1, y2, z2, color);
        drawLine(matrices, x1, y2, z2, x1, y2, z1, color);

        drawLine(matrices, x1, y1, z1, x1, y2, z1, color);
        drawLine(matrices, x2, y1, z1, x2, y2, z1, color);
        drawLine(matrices, x2, y1, z2, x2, y2, z2, color);
        drawLine(matrices, x1, y1, z2, x1, y2, z2, color);
    }

    private static void drawLine(
            class_4587 matrices,
            float x1,
            float y1,
            float z1,
            float x2,
            float y2,
            float z2,
            int color
    ) {
        if (buffer == null) {
            buffer = new class_287(
                    ALLOCATOR,
                    ESP_PIPELINE_THROUGH_WALLS.getVertexFormatMode(),
                    ESP_PIPELINE_THROUGH_WALLS.getVertexFormat()
            );
        }

        float red = ((color >> 16) & 0xFF) / 255.0F;
        float green = ((color >> 8) & 0xFF) / 255.0F;
        float blue = (color & 0xFF) / 255.0F;
        float alpha = ((color >>> 24) & 0xFF) / 255.0F;

        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;

        class_4587.class_4665 pose = matrices.method_23760();

        buffer.method_56824(pose, x1, y1, z1)
                .method_22915(red, green, blue, alpha)
                .method_60831(pose, dx, dy, dz)
                .method_75298(LINE_WIDTH);

        buffer.method_56824(pose, x2, y2, z2)
                .method_22915(red, green, blue, alpha)
                .method_60831(pose, dx, dy, dz)
                .method_75298(LINE_WIDTH);
    }

    private static void drawBuffer(class_310 client, RenderPipeline pipeline) {
        class_9801 builtBuffer = buffer.method_60800();
        buffer = null;

        class_9801.class_4574 drawParameters = builtBuffer.method_60822();
        VertexFormat format = drawParameters.comp_749();

        GpuBuffer vertices = upload(drawParameters, format, builtBuffer);
        draw(client, builtBuffer, drawParameters, vertices, pipeline);

        if (vertexBuffer != null) {
            vertexBuffer.method_71121();
        }
    }

    private static GpuBuffer upload(
            class_9801.class_4574 drawParameters,
            VertexFormat format,
            class_9801 builtBuffer
    ) {
        int size = drawParameters.comp_750() * format.getVertexSize();

        if (vertexBuffer == null || vertexBuffer.method_71312() < size) {
            if (vertexBuffer != null) {
                vertexBuffer.close();
            }

            vertexBuffer = new class_11285(
                    () -> "SPIN Block ESP Buffer",
                    34,
                    size
            );
        }

        CommandEncoder encoder = RenderSystem.getDevice().createCommandEncoder();

        try (
                GpuBuffer.MappedView mappedView = encoder.mapBuffer(
                        vertexBuffer.method_71119().slice(0L, builtBuffer.method_60818().remaining()),
                        false,
                        true
                )
        ) {
            MemoryUtil.memCopy(builtBuffer.method_60818(), mappedView.data());
        }

        return vertexBuffer.method_71119();
    }

    private static void draw(
            class_310 client,
            class_9801 builtBuffer,
            class_9801.class_4574 drawParameters,
            GpuBuffer vertices,
            RenderPipeline pipeline
    ) {
        RenderSystem.class_5590 indexBuffer = RenderSystem.getSequentialBuffer(pipeline.getVertexFormatMode());
        GpuBuffer indices = indexBuffer.method_68274(drawParameters.comp_751());
        VertexFormat.class_5595 indexType = indexBuffer.method_31924();

        GpuBufferSlice transforms = RenderSystem.getDynamicUniforms().method_71106(
                RenderSystem.getModelViewMatrix(),
                COLOR_MODULATOR,
                MODEL_OFFSET,
                TEXTURE_MATRIX
        );

        try (
                RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(
                        () -> "SPIN Block ESP",
                        client.method_1522().method_71639(),
                        OptionalInt.empty(),
                        client.method_1522().method_71640(),
                        OptionalDouble.empty()
                )
        ) {
            renderPass.setPipeline(pipeline);
            RenderSystem.bindDefaultUniforms(renderPass);
            renderPass.setUniform("DynamicTransforms", transforms);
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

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
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2480;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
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

public final class ChestEspRenderer {
    private static final int SCAN_CHUNKS = 25;
    private static final int CACHE_CHUNKS = SCAN_CHUNKS;
    private static final int CHUNKS_PER_TICK = 96;

    private static final float RED = 1.0F;
    private static final float GREEN = 0.65F;
    private static final float BLUE = 0.1F;
    private static final float ALPHA = 1.0F;
    private static final float LINE_WIDTH = 2.0F;
    private static final Map<class_2338, Boolean> STORAGE_BLOCKS = new HashMap<>();
    private record ChunkCoordinate(int x, int z) {
    }
    private static final List<ChunkCoordinate> SCAN_QUEUE = new ArrayList<>();
    private static int scanIndex = 0;
    private static int lastPlayerChunkX = Integer.MIN_VALUE;
    private static int lastPlayerChunkZ = Integer.MIN_VALUE;
    private static class_1937 lastLevel = null;

    private static final RenderPipeline ESP_PIPELINE = class_10799.method_67887(
        RenderPipeline.builder(class_10799.field_56859)
            .withLocation(class_2960.method_60655("spin", "pipeline/chest_esp"))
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

    private ChestEspRenderer() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!SpinClient.chestEspEnabled || client.field_1724 == null || client.field_1687 == null) {
                resetScan();
                return;
            }

            if (lastLevel != client.field_1687) {
                STORAGE_BLOCKS.clear();
                SCAN_QUEUE.clear();
                scanIndex = 0;
                lastPlayerChunkX = Integer.MIN_VALUE;
                lastPlayerChunkZ = Integer.MIN_VALUE;
                lastLevel = client.field_1687;
            }

            int playerChunkX = client.field_1724.method_24515().method_10263() >> 4;
            int playerChunkZ = client.field_1724.method_24515().method_10260() >> 4;
            if (playerChunkX != lastPlayerChunkX || playerChunkZ != lastPlayerChunkZ) {
                lastPlayerChunkX = playerChunkX;
                lastPlayerChunkZ = playerChunkZ;
                rebuildScanQueue(playerChunkX, playerChunkZ);
            }

            scanLoadedChunks(client);
            removeDistantStorage(playerChunkX, playerChunkZ);
        });

        WorldRenderEvents.BEFORE_TRANSLUCENT.register(ChestEspRenderer::render);
    }

    private static void resetScan() {
        STORAGE_BLOCKS.clear();
        SCAN_QUEUE.clear();
        scanIndex = 0;
        lastPlayerChunkX = Integer.MIN_VALUE;
        lastPlayerChunkZ = Integer.MIN_VALUE;
        lastLevel = null;
    }

    private static void rebuildScanQueue(int centerX, int centerZ) {
        SCAN_QUEUE.clear();
        scanIndex = 0;

        for (int x = -SCAN_CHUNKS; x <= SCAN_CHUNKS; x++) {
            for (int z = -SCAN_CHUNKS; z <= SCAN_CHUNKS; z++) {
                if (x * x + z * z <= SCAN_CHUNKS * SCAN_CHUNKS) {
                    SCAN_QUEUE.add(new ChunkCoordinate(centerX + x, centerZ + z));
                }
            }
        }

        // Scanna närmast spelaren först.
        SCAN_QUEUE.sort(Comparator.comparingLong(chunk -> {
            long dx = chunk.x() - centerX;
            long dz = chunk.z() - centerZ;
            return dx * dx + dz * dz;
        }));
    }

    private static void scanLoadedChunks(class_310 client) {
        if (SCAN_QUEUE.isEmpty()) return;

        int processed = 0;
        while (processed < CHUNKS_PER_TICK && scanIndex < SCAN_QUEUE.size()) {
            ChunkCoordinate coordinate = SCAN_QUEUE.get(scanIndex);
            scanIndex++;
            processed++;

            scanChunk(client, coordinate.x(), coordinate.z());
        }

        if (scanIndex >= SCAN_QUEUE.size()) {
            rebuildScanQueue(lastPlayerChunkX, lastPlayerChunkZ);
        }
    }

    private static void scanChunk(class_310 client, int chunkX, int chunkZ) {
        class_2818 chunk = client.field_1687.method_2935().method_2857(chunkX, chunkZ, class_2806.field_12803, false);
        if (chunk == null) {
            return;
        }

        STORAGE_BLOCKS.keySet().removeIf(pos ->
            (pos.method_10263() >> 4) == chunkX && (pos.method_10260() >> 4) == chunkZ
        );

        for (class_2338 pos : chunk.method_12214().keySet()) {
            class_2680 state = chunk.method_8320(pos);
            class_2248 block = state.method_26204();

            boolean isStorage =
                block == class_2246.field_10034 ||
                block == class_2246.field_10380 ||
                block == class_2246.field_10443 ||
                block == class_2246.field_16328 ||
                block == class_2246.field_10312 ||
                block instanceof class_2480;

            if (isStorage) {
                STORAGE_BLOCKS.put(pos.method_10062(), true);
            }
        }
    }

    private static void removeDistantStorage(int playerChunkX, int playerChunkZ) {
        Iterator<class_2338> iterator = STORAGE_BLOCKS.keySet().iterator();
        while (iterator.hasNext()) {
            class_2338 pos = iterator.next();

            int storageChunkX = pos.method_10263() >> 4;
            int storageChunkZ = pos.method_10260() >> 4;
            int dx = storageChunkX - playerChunkX;
            int dz = storageChunkZ - playerChunkZ;

            if (dx * dx + dz * dz > CACHE_CHUNKS * CACHE_CHUNKS) {
                iterator.remove();
            }
        }
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (!SpinClient.chestEspEnabled || client.field_1724 == null || client.field_1687 == null || STORAGE_BLOCKS.isEmpty()) {
            return;
        }

        class_243 camera = context.worldState().field_63082.field_63078;

        class_4587 matrices = context.matrices();
        matrices.method_22903();

        for (class_2338 pos : STORAGE_BLOCKS.keySet()) {
            class_238 box = new class_238(pos).method_989(-camera.field_1352, -camera.field_1351, -camera.field_1350);
            drawBox(matrices, box);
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
            buffer = new class_287(
                ALLOCATOR,
                ESP_PIPELINE.getVertexFormatMode(),
                ESP_PIPELINE.getVertexFormat()
            );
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
                () -> "SPIN Chest ESP Buffer",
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
            () -> "SPIN Chest ESP",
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

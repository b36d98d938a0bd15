// Stand-in for the game's net.minecraft.client.renderer.MultiBufferSource (plain, not the game).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

/** Gives the buffer to draw into for each render type. */
public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType type);

    /** Keeps one recording buffer per render type, in the order they were first asked for. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        /**
         * The game shares one builder among unfixed types, ending the last batch.
         */
        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new BufferBuilder()); }

        /** All vertices drawn, over every render type. */
        public int vertexCount() { return buffers.values().stream().mapToInt(b -> b.vertices.size()).sum(); }
    }
}

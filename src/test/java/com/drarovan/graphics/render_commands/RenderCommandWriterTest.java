package com.drarovan.graphics.render_commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.async.Callback;
import com.drarovan.graphics.SurfaceInfo;
import com.drarovan.graphics.WindowSurface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.BoundedCache;
import unnamed.Cache;
import unnamed.Color;
import unnamed.NativeBuffer;

class RenderCommandWriterTest {

    /** Copies each command buffer it is given, as a renderer would read it. */
    static class ReadingSink implements RenderCommandSink {
        final List<ByteBuffer> frames = new ArrayList<>();
        final List<Integer> counts = new ArrayList<>();

        @Override
        public RenderCommandSink2 getRenderTarget() {
            return null;
        }

        @Override
        public Cache getCache() {
            return new BoundedCache(null, 1, 1);
        }

        @Override
        public void registerResource2(int resourceId, Object resourceAsObject) {
        }

        @Override
        public void registerAsyncListener2(int listenerId, Callback callback) {
        }

        @Override
        public void executeCommands(RenderCommandWriter commands) {
            final NativeBuffer buffer = (NativeBuffer) commands.getBuffer();
            // duplicate() leaves the writer's position and limit alone. Native order matches how
            // the commands are read back below.
            final ByteBuffer bytes = buffer.getMemory().getByteBuffer().duplicate().order(java.nio.ByteOrder.nativeOrder());
            // Only the written length is valid. The backing memory can be larger.
            bytes.limit((int) buffer.getLength());
            // The bytes are copied out because the memory may be reused once releaseBuffer is
            // called.
            final ByteBuffer copy = ByteBuffer.allocate(bytes.remaining()).order(java.nio.ByteOrder.nativeOrder());
            copy.put(bytes).flip();
            frames.add(copy);
            counts.add(commands.getCommandCount());
            // Release comes last, after the copy has been taken.
            commands.releaseBuffer();
        }
    }

    /**
     * This is the smallest SurfaceInfo, with only width and height. NativeRendererTest uses it
     * too.
     */
    static SurfaceInfo size(int width, int height) {
        return new SurfaceInfo() {
            @Override
            public int width() {
                return width;
            }

            @Override
            public int height() {
                return height;
            }
        };
    }

    @Test
    void frameOfDrawCommandsReachesTheSinkInWriteOrder() {
        final ReadingSink sink = new ReadingSink();
        final RenderCommandContext context = new RenderCommandContext(sink);
        final WindowSurface surface = context.createImageSurface(size(64, 32));
        final DrawingContext canvas = (DrawingContext) surface.getCanvas();
        canvas.fillRect(1, 2, 3, 4, new Color(1.0f, 0.0f, 0.0f, 1.0f));
        canvas.end();
        context.flush();

        assertEquals(1, sink.frames.size());
        // The four commands are: create the image, create its output, switch to that output, then
        // the fill.
        assertEquals(4, sink.counts.get(0));
        final ByteBuffer in = sink.frames.get(0);
        // Each command is an int opcode followed by its arguments, in write order.
        assertEquals(RenderCommandType.CREATE_OFFSCREEN_IMAGE.getOpcode(), in.getInt());
        final int imageId = in.getInt();
        assertEquals(64, in.getInt());
        assertEquals(32, in.getInt());
        // The last int of the image command is read past without being checked.
        in.getInt();
        assertEquals(RenderCommandType.CREATE_SURFACE_GRAPHICS_OUTPUT.getOpcode(), in.getInt());
        final int outputId = in.getInt();
        // The new output refers to the image by the id assigned above.
        assertEquals(imageId, in.getInt());
        assertEquals(RenderCommandType.SET_CURRENT_GRAPHICS_OUTPUT.getOpcode(), in.getInt());
        assertEquals(outputId, in.getInt());
        assertEquals(RenderCommandType.FILL_RECTANGLE.getOpcode(), in.getInt());
        assertEquals(1f, in.getFloat());
        assertEquals(2f, in.getFloat());
        assertEquals(3f, in.getFloat());
        assertEquals(4f, in.getFloat());
        // The colour is packed into a single int by toRgba.
        assertEquals(new Color(1.0f, 0.0f, 0.0f, 1.0f).toRgba(), in.getInt());
        // Nothing follows the fill, so the frame has no trailer.
        assertEquals(0, in.remaining());
    }

    @Test
    void outputSwitchIsWrittenOnlyWhenTheTargetChanges() {
        final ReadingSink sink = new ReadingSink();
        final RenderCommandContext context = new RenderCommandContext(sink);
        final DrawingContext canvas = (DrawingContext) context.createImageSurface(size(8, 8)).getCanvas();
        // save, translate and restore all use the same output, so no further switch is written
        // between them.
        canvas.save();
        canvas.translate(2, 3);
        canvas.restore();
        context.flush();
        context.flush();

        // image, output, one switch, then save, translate, restore; the empty second frame sends nothing
        assertEquals(List.of(6), sink.counts);
    }
}

package com.drarovan.graphics.render_commands;

import com.drarovan.base.io.BinaryWriter;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.DefaultContext;
import com.drarovan.graphics.FontFamilyDescriptor;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.ImageFormat;
import com.drarovan.graphics.MemoryImage;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.RoutingMode;
import com.drarovan.graphics.SurfaceInfo;
import com.drarovan.graphics.WindowSurface;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.NativeBuffer;
import unnamed.Releasable;

/**
 * The Java side of a renderer: hands out resource ids, writes the commands of a frame through its
 * current RenderCommandWriter and passes each finished writer to the sink that the display's
 * graphics backend gave (Display.initGraphics). The thread that creates it is the render thread.
 */
public class RenderCommandContext implements CommandOwner, DefaultContext {
    final RenderCommandSink sink;
    /**
     * Construct this on the thread that renders, because isOnRenderThread compares against this
     * thread.
     */
    private final Thread renderThread = Thread.currentThread();
    private final List<Runnable> queued = new ArrayList<>();
    private final List<RenderCommandWriter> pending = new ArrayList<>();
    private final Map<Integer, GraphicsOutput> outputs = new HashMap<>();
    /**
     * Images are keyed by identity, so two images with equal pixels get separate ids. Entries are
     * never removed.
     */
    private final Map<MemoryImage, Integer> images = new IdentityHashMap<>();
    final ResourceCommand customResultSink;
    private RenderCommandWriter writer;
    /**
     * Ids start at 1, are unique within this context and are never reused.
     */
    private int lastId;
    private int frameCount;
    private boolean active = true;

    public RenderCommandContext(RenderCommandSink sink) {
        this.sink = sink;
        // This is created before the first writer, so every writer can hold it.
        customResultSink = new CustomResultCommand(this);
        writer = newWriter();
    }

    private RenderCommandWriter newWriter() {
        // Each writer is tagged with the frame number it will be sent with.
        return new RenderCommandWriter(this, new NativeBuffer(4096), frameCount);
    }

    public RenderCommandSink getSink() {
        return sink;
    }

    int nextId() {
        return ++lastId;
    }

    /**
     * The task runs on the render thread at the next flush, before the frame's commands are sent.
     */
    void enqueue(Runnable task) {
        queued.add(task);
    }

    RenderCommandWriter commandWriter() {
        return writer;
    }

    boolean isOnRenderThread() {
        return Thread.currentThread() == renderThread;
    }

    /**
     * One graphics output is created per surface and reused for every context opened on it.
     */
    DrawingContext createContext(int surfaceId, WindowSurface surface, int width, int height) {
        // A surface id seen before reuses its output, so its creation command is written only
        // once.
        final GraphicsOutput output = outputs.computeIfAbsent(surfaceId, id -> new GraphicsOutput(this, id));
        return new DrawingContext(this, output, surface, width, height);
    }

    FontMetricsFactory fontFactory() {
        // This gives a new factory on every call. It holds no state but the graphics system.
        return new FontMetricsFactory(getGraphicsSystem());
    }

    /**
     * The backend behind the sink; the Skia executors' render target is the SkiaGraphicsSystem.
     */
    public GraphicsSystem getGraphicsSystem() {
        // A sink whose render target is not a GraphicsSystem throws ClassCastException here.
        return (GraphicsSystem) sink.getRenderTarget();
    }

    /**
     * Creates an off-screen image of the surface's size that canvases can draw onto.
     */
    public WindowSurface createImageSurface(SurfaceInfo size) {
        return new ImageSurfaceCommand(this, size);
    }

    public FontSource createFontFamily(FontFamilyDescriptor descriptor) {
        return new FontFamily(this, descriptor, new GraphicsSystemFontLoader(getGraphicsSystem()));
    }

    /**
     * Copies the image's pixels into native memory as ARGB32 rows; premultiplied tells whether the
     * stored colours are multiplied by their alpha.
     */
    @Override
    public RoutingMode wrap(BufferedImage image, boolean premultiplied) {
        final GraphicsSystem system = getGraphicsSystem();
        final int width = image.getWidth();
        final int height = image.getHeight();
        // Rows may be padded beyond width * 4 bytes, so indexing uses rowBytes rather than width.
        final int rowBytes = system.rowBytes(PixelFormat.ARGB32, width);
        final NativeMemoryBlock block = new NativeMemoryBlock(rowBytes * height);
        final IntBuffer pixels = block.getByteBuffer().asIntBuffer();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int argb = image.getRGB(x, y);
                // The row stride in ints is rowBytes / 4. With rowBytes 48, pixel (3, 2) goes to
                // index 2 * 12 + 3 = 27. getRGB gives unpremultiplied ARGB, so it is converted
                // only when premultiplied is requested.
                pixels.put(y * (rowBytes / 4) + x, premultiplied ? premultiply(argb) : argb);
            }
        }
        return system.createImage(block, width, height, rowBytes, PixelFormat.ARGB32, true);
    }

    /**
     * The id of the off-screen image that the renderer makes from the image's pixels, written with the current frame on
     * first use; the image keeps its pixels for as long as it is painted.
     */
    int imageResource(MemoryImage image) {
        // The creation command is written only on the first request for an image. It goes into the
        // current writer ahead of the paint that asked for it.
        return images.computeIfAbsent(image, pixels -> {
            final int id = nextId();
            writer.createOffscreenImageWithPixelData(id, pixels.getMemoryBlock().getAddress(), pixels.getWidth(),
                pixels.getHeight(), pixels.getRowBytes(), pixels.getFormat() == PixelFormat.A8 ? ImageFormat.A8 : ImageFormat.ARGB32);
            return id;
        });
    }

    private static int premultiply(int argb) {
        // An unsigned shift keeps a between 0 and 255.
        final int a = argb >>> 24;
        // Integer division truncates. 0x80FF4020 becomes 0x80802010, because 255*128/255 = 128,
        // 64*128/255 = 32 and 32*128/255 = 16. Alpha 0 zeroes every colour.
        final int r = ((argb >> 16) & 0xff) * a / 255;
        final int g = ((argb >> 8) & 0xff) * a / 255;
        final int b = (argb & 0xff) * a / 255;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Ends the frame: runs the queued tasks, sends the commands written since the last flush to the
     * sink and starts a new writer. A frame with no commands sends nothing.
     */
    public void flush() {
        // The tasks run from a copy, because a task may enqueue more. Those stay queued for the
        // next flush.
        final List<Runnable> tasks = new ArrayList<>(queued);
        for (final Runnable task : tasks) {
            task.run();
        }
        // Only the tasks that ran are removed. If a task throws, the whole queue stays and nothing
        // is sent.
        queued.subList(0, tasks.size()).clear();
        // An empty writer is kept for the next frame, so frameCount counts only frames that had
        // commands.
        if (!writer.isEmpty()) {
            writer.close();
            pending.add(writer);
            frameCount++;
            writer = newWriter();
        }
        // The writers are sent in the order they were finished.
        for (final RenderCommandWriter commands : pending) {
            sink.executeCommands(commands);
        }
        pending.clear();
        // The frame is flushed even when no commands were sent.
        sink.flushFrame();
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * After dispose nothing more may be written; a sink that holds native state is released.
     */
    public void dispose() {
        // Nothing is refused here. Writers learn of it through isActive.
        active = false;
        if (sink instanceof Releasable) {
            ((Releasable) sink).release();
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public RenderCommandWriter getCurrentWriter() {
        return writer;
    }

    @Override
    public void forEachPending(Consumer<BinaryWriter> action) {
        for (final RenderCommandWriter commands : pending) {
            try {
                // Between flushes this list is empty unless the last executeCommands threw.
                action.accept((BinaryWriter) commands.getBuffer().getStream());
            }
            catch (java.io.IOException e) {
                // The checked IOException is wrapped, because a Consumer cannot throw it.
                throw new IllegalStateException(e);
            }
        }
    }
}

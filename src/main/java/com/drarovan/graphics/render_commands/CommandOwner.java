package com.drarovan.graphics.render_commands;

import com.drarovan.base.io.BinaryWriter;

import java.util.function.Consumer;

/**
 * Owns the command writers: only the current writer of an active owner may write.
 */
interface CommandOwner {
    /**
     * RenderCommandContext turns this false on dispose and never back.
     */
    boolean isActive();

    /**
     * Flush replaces the writer, so hold no reference to it across frames.
     */
    RenderCommandWriter getCurrentWriter();

    /**
     * Passes the stream of each writer that is complete but not yet executed.
     */
    void forEachPending(Consumer<BinaryWriter> action);
}

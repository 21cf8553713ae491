package com.drarovan.graphics.render_commands;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * The resource that custom resource methods return their results through: the renderer writes each
 * result as a long into a slot of native memory registered under this command's id. A context registers one, which each
 * of its writers holds, so a frame registers none.
 */
class CustomResultCommand extends ResourceCommand {
    private final NativeMemoryBlock slot;

    CustomResultCommand(RenderCommandContext context) {
        // One 8-byte slot holds a single long result.
        this(context, new NativeMemoryBlock(Long.BYTES));
    }

    /**
     * The slot must exist before super is called to build the handle from its address. A field
     * cannot be used before super, so this constructor takes the slot as a parameter.
     */
    private CustomResultCommand(RenderCommandContext context, NativeMemoryBlock slot) {
        super(context, (NativeHandleHolder) slot::getAddress);
        this.slot = slot;
    }

    public long getResult() {
        // This reads the long at offset 0. It holds the latest result only once the renderer has
        // executed the command that writes it.
        return slot.getByteBuffer().getLong(0);
    }
}

package com.drarovan.graphics.render_commands;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * The resource that custom resource methods return their results through: the renderer writes each
 * result as a long into a slot of native memory registered under this command's id.
 */
class CustomResultCommand extends ResourceCommand {
    private final NativeMemoryBlock slot;

    CustomResultCommand(RenderCommandWriter writer) {
        this(writer, new NativeMemoryBlock(Long.BYTES));
    }

    private CustomResultCommand(RenderCommandWriter writer, NativeMemoryBlock slot) {
        super((RenderCommandContext) writer.getContext(), (NativeHandleHolder) slot::getAddress);
        this.slot = slot;
    }

    public long getResult() {
        return slot.getByteBuffer().getLong(0);
    }
}

package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.RenderCommand;

/**
 * Abstract partial implementation of {@link RenderCommand} interface.
 */
public abstract class AbstractRenderCommand extends RenderCommandBase implements RenderCommand {
    /**
     * Derived commands get their resource ID from the context at construction.
     */
    protected AbstractRenderCommand(RenderCommandContext context) {
        super(context);
    }
}

package com.drarovan.graphics.render_commands;

/**
 * Base of the render commands that drawing code holds: a render resource referenced by id.
 */
abstract class RenderCommandBase extends DeferredCommandBase {
    protected RenderCommandBase(RenderCommandContext context) {
        // This adds nothing to DeferredCommandBase. Subclasses get their id and sink from it.
        super(context);
    }
}

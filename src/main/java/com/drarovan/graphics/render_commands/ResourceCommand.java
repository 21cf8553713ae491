/*
 * Registers the given resource with the context's sink under the newly assigned ID as soon as the
 * command is constructed.
 */
package com.drarovan.graphics.render_commands;

import unnamed.Checks;

abstract class ResourceCommand extends DeferredCommandBase {
    protected ResourceCommand(RenderCommandContext context, Object resource) {
        super(context);
        assert Checks.holds(resource != null);
        context.sink.registerResource2(getId(), resource);
    }
}

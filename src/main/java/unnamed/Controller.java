package unnamed;

/**
 * The descriptor of a node kind as the controller-level nodes (HandleRef) give it.
 */
public interface Controller extends ControllerModel, ControllerBase, ControllerView, ControllerSource,
    com.drarovan.ramona.core.ControllerNode
{
}

package unnamed;

/**
 * The node that holds parameter sets: their tree, container and track.
 */
public interface ParameterContainer extends ParameterTree, ContainerView, TrackView, ModelContainer, ElementContainer
{
}

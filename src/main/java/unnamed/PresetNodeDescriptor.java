package unnamed;

/**
 * A descriptor seen as the descriptor of preset nodes.
 */
public interface PresetNodeDescriptor
{
}

package unnamed;

/**
 * The descriptor of a parameter's kind, as the element type of its parameters.
 */
public interface ORSElement
{
}

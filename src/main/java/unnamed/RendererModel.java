package unnamed;

/**
 * A renderer, as the parameter that creates it hands it out.
 */
public interface RendererModel
{
}

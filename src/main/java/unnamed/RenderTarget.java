package unnamed;

/**
 * Where a widget listener paints to.
 */
public interface RenderTarget
{
}

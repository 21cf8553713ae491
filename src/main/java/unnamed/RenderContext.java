package unnamed;

/**
 * The renderer state of one frame that a window's render commands are collected for.
 */
public interface RenderContext {
}

package unnamed;

/**
 * The kind of an overlay drawn over an editor, under which the editor keeps it.
 */
public interface OverlayKind
{
}

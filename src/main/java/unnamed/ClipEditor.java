package unnamed;

/**
 * An editor that shows a clip; items inside it keep their lanes in editor form.
 */
public interface ClipEditor
{
}

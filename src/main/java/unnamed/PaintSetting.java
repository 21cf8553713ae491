package unnamed;

/**
 * A setting that a skin paints a part of a button with.
 */
public interface PaintSetting
{
}

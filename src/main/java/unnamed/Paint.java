package unnamed;

/**
 * What a skin input paints one of its parts with: a theme colour or a stroke.
 */
public interface Paint extends PaintSetting
{
}

package unnamed;

/**
 * A push toggle button style whose padding is set on both of its skins at once.
 */
public interface PushToggleButtonStyleLike extends ToggleStyleLike
{
    /**
     * Given in the order top, right, bottom, left; both skins get the same values.
     */
    void setInsets(int top, int right, int bottom, int left);
}

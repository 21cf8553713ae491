package unnamed;

/**
 * A style with a skin for the unselected and one for the selected state.
 */
public interface ToggleStyleLike
{
    /**
     * The skin shown while the toggle is not selected.
     */
    ButtonSkin getNormalSkin();

    /**
     * The skin shown while the toggle is selected.
     */
    ButtonSkin getSelectedSkin();
}

package unnamed;

/**
 * A track of the clip launcher that shows a stop/record button.
 */
public interface StopRecButtonTrack extends ValueLike
{
    /** The button the track shows, or null when it has none of its own. */
    Object getButton();

    boolean isVisible();

    void setVisible(boolean visible);
}

package unnamed;

/**
 * The stop/record button of a launcher track.
 */
public class StopRecButtonView extends Component
{
    private final StopRecButtonTrack track;
    /**
     * Each view makes its own controller, so recording state is never shared between views.
     */
    private final StopRecButtonController controller = new StopRecButtonController();
    /**
     * Enabled from construction. setEnabled changes only this flag, not the controller's recording
     * state.
     */
    private boolean enabled = true;

    public StopRecButtonView(final StopRecButtonTrack track)
    {
        assert Preconditions.check(track != null);
        this.track = track;
    }

    /** The track the button belongs to. */
    public StopRecButtonTrack getTrack()
    {
        return this.track;
    }

    public StopRecButtonController getController()
    {
        return this.controller;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }
}

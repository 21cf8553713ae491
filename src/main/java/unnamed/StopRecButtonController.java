package unnamed;

/**
 * Controls the stop/record button of a launcher track: whether the track is recording through it.
 */
public class StopRecButtonController
{
    private boolean recording;

    public boolean isRecording()
    {
        return this.recording;
    }

    public void setRecording(final boolean recording)
    {
        this.recording = recording;
    }

    /** Ends the recording that the button started. */
    public void resetRecording()
    {
        // The same as setRecording(false); recording starts only through setRecording(true).
        this.recording = false;
    }
}

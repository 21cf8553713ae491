package unnamed;

import java.util.Arrays;

/**
 * The voice parameter node that the program creates and copies: its samples hold one value per
 * voice.
 */
public class VoiceParameter extends ParameterBase4
{
    public VoiceParameter()
    {
    }

    /**
     * Stores the value of one voice; the sample array grows to hold the voice.
     */
    @Override
    protected void applyParameterChange(final int voice, final int position, final float value)
    {
        // Negative voices fail only with assertions enabled; otherwise the array index throws.
        assert voice >= 0;
        final float[] old = getSamples();
        // The array only grows. Example: four samples and voice 6 give length 7; voices 4 and 5
        // read 0.
        final int length = Math.max(voice + 1, old == null ? 0 : old.length);
        // A new array is stored every time, so an array taken earlier from getSamples never
        // changes.
        final float[] newSamples = old == null ? new float[length] : Arrays.copyOf(old, length);
        newSamples[voice] = value;
        setPosition(position);
        setSamples(newSamples);
    }

    @Override
    protected void onReset()
    {
        setPosition(0);
        // Reset zeroes every voice and sizes the array to the voice count, dropping any extra
        // voices.
        setSamples(new float[getVoiceCount()]);
    }

    @Override
    protected void onInit()
    {
        // Samples already present are kept, so init does not wipe restored values.
        if (getSamples() == null)
        {
            setSamples(new float[getVoiceCount()]);
        }
    }
}

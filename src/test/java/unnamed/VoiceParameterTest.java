package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

class VoiceParameterTest
{
    @Test
    void parameterChangeStoresTheVoiceValueAndCopyKeepsItSeparately()
    {
        Descriptors.registerAll();
        final VoiceParameter voices = (VoiceParameter) ParameterSource3.forName("voice_parameter").create();
        voices.init();
        // After init, this change sets the position to 7 and leaves a six-slot array with 0.5 at
        // index 5.
        voices.onParameterChange(5, 7, 0.5f);
        assertEquals(7, voices.getPosition());
        assertArrayEquals(new float[] {0f, 0f, 0f, 0f, 0f, 0.5f}, voices.getSamples());
        final VoiceParameter copy = voices.copy();
        assertNotSame(voices.getSamples(), copy.getSamples());
        assertArrayEquals(voices.getSamples(), copy.getSamples());
        // Reset turns the copy into four zeros and leaves the original's 0.5 in place.
        copy.reset();
        assertEquals(0.5f, voices.getSamples()[5]);
        assertArrayEquals(new float[4], copy.getSamples());
    }
}

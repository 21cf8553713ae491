package unnamed;

import java.util.function.Consumer;

/**
 * A note that a parameter renders: its pitch and key, its voice, its repeats and the chance that it
 * plays; its payload holds its step pattern and marker.
 */
public interface Note extends PayloadHolder
{
    /** Where the note ends, measured from its item's origin. */
    double getOffset();

    double getPitch();

    /** How far the probability-adjusted pitch lies from the pitch, 0 for none. */
    double getProbability();

    /**
     * Key and voice are whole numbers, while the pitch is a double and can lie between keys.
     */
    int getKey();

    int getVoice();

    boolean hasRepeat();

    int getRepeatCount();

    /** The label of the note's repeat, as shown on its block. */
    String getRepeatIndex();

    /** Calls the consumer with the start of each repeat, measured from the note start. */
    void forEachRepeat(Consumer<Double> consumer);
}

package unnamed;

/**
 * The mixer as its panels see it: the bindings of the tracks they show.
 */
public interface MixerContext
{
    /**
     * The track bindings this mixer's panels show.
     */
    TrackBindings bindings();
}

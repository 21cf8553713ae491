package unnamed;

/**
 * A value curve of a clip (amplitude, panning, transpose, formant), whose points are looked up
 * around a time.
 */
public interface ValueCurve {
    ObservableEvent pointFloor(double time);

    ObservableEvent pointCeil(double time);

    ObservableEvent pointAfter(double time);

    ObservableEvent pointBefore(double time);
}

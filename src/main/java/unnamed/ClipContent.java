package unnamed;

/**
 * The content a clip plays: its timing links, its events, the tolerance within which events count
 * as one, and its value curves.
 */
public interface ClipContent {
    LinkIndex links();

    EventSet eventSet();

    double tolerance();

    ValueCurve amplitudeCurve();

    ValueCurve panningCurve();

    ValueCurve transposeCurve();

    ValueCurve formantCurve();
}

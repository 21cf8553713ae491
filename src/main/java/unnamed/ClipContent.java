package unnamed;

/**
 * The content a clip plays: its timing links, its events, the tolerance within which events count
 * as one, and its value curves.
 */
public interface ClipContent {
    /** The child nodes of the content, such as its events, in time order. */
    java.util.List<ChildNode> getChildNodes();

    /** The references from the content to the items it uses. */
    java.util.List<ContentRef> getContentRefs();

    ClipArrangement getArrangement();

    /**
     * The index of the content's timing links.
     */
    LinkIndex links();

    EventSet eventSet();

    /**
     * The distance within which events count as one event.
     */
    double tolerance();

    ValueCurve amplitudeCurve();

    ValueCurve panningCurve();

    ValueCurve transposeCurve();

    ValueCurve formantCurve();
}

package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Paints the items of a timeline lane, notes and clip blocks, and answers where an item lies.
 */
public interface ItemRenderer
{
    /**
     * Gives the range being laid out: from start to end, items first to last.
     */
    void onLayout(double start, double end, int first, int last);

    void onIdle();

    void paintItem(NoteContainer noteContainer, Note note, DocumentPainter painter, PaintOptions options, double x,
        double d2, double d3, double d4, double d5, double d6, double d7, double d8, int index, boolean bl,
        boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6);

    void paintBlocks(ClipContainer container, ObjectValueSource cursor, TimelineItem item, PaintOptions options,
        double x, double d2, double d3, double d4, double d5, double d6, double d7, double d8, int index,
        boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6);

    /**
     * The index is a long here, while the paint methods take an int.
     */
    DoubleRectangle computeBoundsFor(Object item, PayloadInfo payloadInfo, DocumentPainter painter, double x,
        double offset, double length, long index);
}

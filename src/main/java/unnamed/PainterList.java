package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The painters of a lane in the order of their starts.
 */
public class PainterList implements PainterIndex
{
    private final List<DocumentPainter> painters = new ArrayList<>();

    public void add(final DocumentPainter painter)
    {
        // Inserts after every painter that starts at or before the new one, so the list stays
        // sorted by start and equal starts keep insertion order; each add is linear.
        int index = 0;
        while (index < painters.size() && painters.get(index).getStart() <= painter.getStart())
            index++;
        painters.add(index, painter);
    }

    /** The last-starting painter that covers the position, or null. */
    @Override
    public DocumentPainter painterAt(final double position)
    {
        DocumentPainter found = null;
        for (final DocumentPainter painter : painters)
        {
            // Start inclusive, end exclusive. Every painter is scanned and the last match kept, so
            // it is the latest-starting one: spans 0–4 and 2–6 at position 3 give the second.
            if (painter.getStart() <= position && position < painter.getEnd())
                found = painter;
        }
        return found;
    }

    /** The first painter that starts after the position, or null. */
    @Override
    public DocumentPainter nextPainter(final double position)
    {
        for (final DocumentPainter painter : painters)
        {
            // Strictly after; because the list is sorted by start, the first match is the nearest.
            if (painter.getStart() > position)
                return painter;
        }
        return null;
    }

    /** The last painter that starts at or before the position, or null. */
    @Override
    public DocumentPainter precedingPainter(final double position)
    {
        DocumentPainter found = null;
        for (final DocumentPainter painter : painters)
        {
            if (painter.getStart() <= position)
                found = painter;
        }
        return found;
    }

    /** The last painter that starts before the position, or null. */
    @Override
    public DocumentPainter painterBefore(final double position)
    {
        DocumentPainter found = null;
        for (final DocumentPainter painter : painters)
        {
            if (painter.getStart() < position)
                found = painter;
        }
        return found;
    }

    /** The last painter that ends at or before the position, or null. */
    @Override
    public DocumentPainter previousPainter(final double position)
    {
        DocumentPainter found = null;
        for (final DocumentPainter painter : painters)
        {
            // Ends are not sorted, so this is the last match in start order and not necessarily
            // the painter with the latest end.
            if (painter.getEnd() <= position)
                found = painter;
        }
        return found;
    }
}

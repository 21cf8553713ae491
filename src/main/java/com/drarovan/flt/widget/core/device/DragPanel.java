package com.drarovan.flt.widget.core.device;

import java.util.LinkedHashMap;
import java.util.Map;

import com.drarovan.base.geom.Position;

import unnamed.Component;
import unnamed.Preconditions;
import unnamed.SourceRef;

/**
 * A panel whose items can be dragged about: it keeps each item's position in its own units (a
 * number of pixels per unit) and repaints once a move is committed.
 */
class DragPanel extends Component
{
    DragPanel(final double pixelsPerUnit)
    {
        // The value must be positive, because toUnits divides by it.
        assert Preconditions.check(pixelsPerUnit > 0);
        this.pixelsPerUnit = pixelsPerUnit;
        initComponent();
    }

    /** The item's position; an item never placed stands at the origin. */
    Position positionOf(final SourceRef item)
    {
        final Position position = positions.get(item);
        // A lookup of an item never placed returns ORIGIN and does not store it. A null position
        // that was stored is also read back as the origin.
        return position != null ? position : ORIGIN;
    }

    void setPosition(final SourceRef item, final Position position)
    {
        // Replaces the item's earlier position. The map keeps items in the order they were first
        // placed. Nothing is repainted until commitMove.
        positions.put(item, position);
    }

    /** Converts whole pixels to panel units. */
    double toUnits(final long pixels)
    {
        // At 2.0 pixels per unit, 7 pixels is 3.5 units.
        return pixels / pixelsPerUnit;
    }

    /** Ends a move of the items: the panel is painted again with their new positions. */
    void commitMove()
    {
        markDirty();
    }

    private static final Position ORIGIN = new Position(0, 0);
    private final double pixelsPerUnit;
    private final Map<SourceRef, Position> positions = new LinkedHashMap<>();
}

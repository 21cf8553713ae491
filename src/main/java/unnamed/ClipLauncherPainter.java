package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

/**
 * Paints the scene slots of a clip launcher lane: one outlined cell per slot, spaced by the slot
 * size plus the gap, along the lane's orientation.
 */
public final class ClipLauncherPainter implements Renderer
{
    private final ClipLauncherTrackLane lane;

    private ClipLauncherPainter(final ClipLauncherTrackLane lane)
    {
        this.lane = lane;
    }

    public static ClipLauncherPainter create(final ClipLauncherTrackLane lane)
    {
        assert lane != null;
        return new ClipLauncherPainter(lane);
    }

    @Override
    public void render(final GraphicsContext canvas, final Bounds area)
    {
        final double slot = lane.toPixels(lane.getSlotSize());
        // Cells repeat every slot plus gap; a 20 px slot and 4 px gap put cells at 0, 24 and 48.
        final double pitch = slot + lane.toPixels((long) TrackGroupNode.GAP);
        // A zero or negative pitch would never advance the loop, so nothing is painted then.
        if (pitch <= 0)
            return;
        final boolean horizontal = lane.getOrientation().isHorizontal();
        final double length = horizontal ? area.getWidth() : area.getHeight();
        // Only whole cells are drawn: with length 60, slot 20 and pitch 24, cells go at 0 and 24,
        // and 48 is dropped because 48 + 20 > 60.
        for (double position = 0; position + slot <= length; position += pitch)
        {
            if (horizontal)
                canvas.rectangle(area.getX() + position, area.getY(), slot, area.getHeight());
            else
                canvas.rectangle(area.getX(), area.getY() + position, area.getWidth(), slot);
        }
        // All cells are collected into one path and stroked once.
        canvas.stroke();
    }
}

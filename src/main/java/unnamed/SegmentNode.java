/*
 * Segment node built through the create factory, which sets the start position, applies defaults
 * and finishes initialization before asserting validity. As a RegionFactory it creates a Region
 * over a beat range and adds it to this segment.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

public class SegmentNode extends SegmentNodeBase implements RegionFactory
{
	public static SegmentNode create(final long startPosition)
	{
		final SegmentNode that = new SegmentNode();
		that.init(startPosition);
		that.finishInit();
		assert Preconditions.check(that.isValid());
		return that;
	}

	protected SegmentNode()
	{
	}

	protected final void init(final long startPosition)
	{
		super.initNode(startPosition);
		initDefaults();
	}

	@Override
	public Region createRegion(final RegionSource source, final double regionAreaStartBeats,
			final double regionAreaEndBeats)
	{
		// The source must be a ReplicaCopy; any other RegionSource fails the cast.
		final Region region = Region.create((ReplicaCopy) source, regionAreaStartBeats, regionAreaEndBeats);
		addRegion(region);
		return region;
	}
}

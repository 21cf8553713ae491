package unnamed;

/**
 * A track of the document: the concrete class of AbstractTrack. Its events may be edited while the
 * track is enabled and not locked.
 */
public class Track extends AbstractTrack implements TrackOwner, HistoryContext, LockableTrack
{
	protected Track() {
	}

	public boolean canEditContent() {
		// A disabled or locked track refuses every content edit; split, join, transpose, stretch
		// and fades all follow this one test.
		return isEnabled() && !isLocked();
	}

	public boolean canSplit() {
		return canEditContent();
	}

	public boolean canJoin() {
		return canEditContent();
	}

	public boolean canTranspose() {
		return canEditContent();
	}

	public boolean canStretch() {
		return canEditContent();
	}

	/**
	 * Fades of the track's clips can be edited where its content can.
	 */
	public boolean hasFades() {
		return canEditContent();
	}
}

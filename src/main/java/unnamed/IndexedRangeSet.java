/*
 * Keeps a list of index ranges owned by a RangeDocument, sorted by start and then by end, in step
 * with range insert and remove callbacks. An insert places the new range at its binary-search
 * insertion point, which keeps the order without re-sorting, and skips a range already present. A
 * removal drops only an exactly matching range. validate adds an order check to the inherited
 * checks.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.Collections;
import java.util.List;

public abstract class IndexedRangeSet extends AbstractChildList implements RangeSetContract
{
	protected IndexedRangeSet() {
	}

	/**
	 * Sets the owner that getDocument casts back to a RangeDocument, then calls prepare.
	 */
	protected final void setDocument(final RangeDocument document) {
		super.setOwner(document);
		this.prepare();
	}

	@Override
	protected void onEnabledChanged(final boolean oldEnabled) {
		super.onEnabledChanged(oldEnabled);
		// Turning the set on or off makes the owning document revalidate.
		this.getDocument().revalidate();
	}

	public RangeDocument getDocument() {
		return (RangeDocument)this.owner;
	}

	@Override
	protected void onRangeInserted(final int start, final int endExcl) {
		final IndexRange range = IndexRange.create(start, endExcl);
		final int idx = Collections.binarySearch(this.getItems(), range, RangeComparator.INSTANCE);
		if (idx < 0) {
			// binarySearch returns -(insertionPoint) - 1 for a missing key, so an idx of -3
			// inserts at position 2.
			final int insertionPoint = -(idx + 1);
			this.addItem(range, insertionPoint);
		}
	}

	@Override
	protected void onRangeRemoved(final int start, final int endExcl) {
		final IndexRange range = IndexRange.create(start, endExcl);
		final int idx = Collections.binarySearch(this.getItems(), range, RangeComparator.INSTANCE);
		// A negative index means no equal range is stored, and nothing is removed.
		if (idx >= 0) {
			this.removeItem(this.getItem(idx), true);
		}
	}

	@Override
	public void validate() throws InvariantFailedException {
		super.validate();
		this.checkSorted();
	}

	// Ranges must be ordered by start, and by end among equal starts
	private void checkSorted() {
		// Starting at -1 lets a first range with a start of zero or more pass. These checks run
		// only when assertions are enabled.
		int lastStart = -1;
		int lastEnd = -1;
		for (final IndexRange range : (List<IndexRange>)this.getItems()) {
			assert Checks.check(range.getStart() >= lastStart);
			if (range.getStart() != lastStart) {
				lastEnd = range.getEnd();
			}
			else {
				// Equal starts need strictly larger ends, so the same range stored twice fails.
				assert Checks.check(range.getEnd() > lastEnd);
				lastEnd = range.getEnd();
			}
			lastStart = range.getStart();
		}
	}

}

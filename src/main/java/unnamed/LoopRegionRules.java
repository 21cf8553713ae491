/*
 * Rules for loop regions that accept only LoopRegion nodes and refuse resizing, moving, copying,
 * pasting, deleting and merging. Each AbstractNode override casts its node to LoopRegion and hands
 * it to a typed overload. Those overloads return the node unchanged, or null for the result and
 * the edit action, so subclasses change behaviour by overriding them.
 */
package unnamed;

import com.drarovan.flt.document.core.master.MasterContext;
import com.drarovan.ramona.core.AbstractNode;

import java.util.Collection;
import java.util.List;

public abstract class LoopRegionRules extends RegionRules {
	public EditResult createResult(final List list, final LoopRegion parent, final double value, final EditContext context) {
		// Default yields no result; the AbstractNode createResult at the end delegates here.
		return null;
	}

	@Override
	public AbstractClipEditAction createEditAction() {
		return null;
	}

	@Override
	protected boolean canHandleItem(final ScalarItem scalar) {
		return false;
	}

	@Override
	public boolean canHandle(final AbstractNode node) {
		return node instanceof LoopRegion;
	}

	@Override
	public String getName() {
		return "loop_region";
	}

	@Override
	protected int getTypeId() {
		return 619;
	}

	@Override
	protected int getGroupId() {
		return 88;
	}

	@Override
	public boolean isResizable() {
		return false;
	}

	@Override
	public boolean canMerge(final Collection collection) {
		return false;
	}

	@Override
	protected double getItemValue(final ScalarItem scalar) {
		// The same value for every item, whatever the item holds.
		return 0.25;
	}

	@Override
	public boolean isMovable() {
		return false;
	}

	@Override
	public boolean isCopyable() {
		return false;
	}

	@Override
	public boolean canPaste(final Collection collection, final EditContext context) {
		return false;
	}

	@Override
	public boolean isDeletable() {
		return false;
	}

	public void move(final Collection collection,
			final LoopRegion node,
			final double n,
			final MasterContext masterContext,
			final boolean b) {
		// Forwards to the six-argument move with null and false, so the flag b given here is not
		// passed on.
		this.move(collection, node, n, masterContext, null, false);
	}

	public LoopRegion mapStart(final LoopRegion node) {
		return node;
	}

	public LoopRegion mapEnd(final LoopRegion node) {
		return node;
	}

	public LoopRegion mapTarget(final LoopRegion node) {
		return node;
	}

	public LoopRegion mapSource(final LoopRegion node) {
		return node;
	}

	@Override
	public void collectTargets(final ParamNode paramNode,
			final TimePosition timePosition,
			final TimePosition timePosition2,
			final Collection collection) {
		// Assumes the start position is a RegionPosition whose region is a LoopRegion; any other
		// position or region throws ClassCastException. The end position and paramNode are not
		// read.
		collection.add((LoopRegion) ((RegionPosition) timePosition).getRegion());
	}

	@Override
	public AbstractNode mapSource(final AbstractNode node) {
		// A node that is not a LoopRegion throws ClassCastException here and in the three
		// overrides below; canHandle gives callers the test to run first.
		return this.mapSource((LoopRegion) node);
	}

	@Override
	public AbstractNode mapTarget(final AbstractNode node) {
		return this.mapTarget((LoopRegion) node);
	}

	@Override
	public AbstractNode mapEnd(final AbstractNode node) {
		return this.mapEnd((LoopRegion) node);
	}

	@Override
	public AbstractNode mapStart(final AbstractNode node) {
		return this.mapStart((LoopRegion) node);
	}

	@Override
	public void move(final Collection collection,
			final AbstractNode node,
			final double n,
			final MasterContext masterContext,
			final boolean b) {
		this.move(collection, (LoopRegion) node, n, masterContext, b);
	}

	@Override
	public EditResult createResult(final List list, final AbstractNode node, final double n, final EditContext context) {
		return this.createResult(list, (LoopRegion) node, n, context);
	}
}

/*
 * Base for timeline items that carry an optional content object, a lazily built expression context
 * and a placement of position, duration and timing. Content is set before initialize, which
 * validates it, and dispose runs the removal hook before dropping it. The view methods split two
 * ways: type-facing views return getNodeModel(), which throws in this class, while instance-facing
 * views and clone return the subclass's getItemModel(). So getTimelineKey, bindExpressionContext
 * and every type-facing view need a subclass that overrides getNodeModel.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChildReference;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.ManagedObject;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.Component;
import unnamed.Context2;
import unnamed.TimelineContent;
import unnamed.TimelineItem;
import unnamed.Invariants;

public abstract class AbstractTimelineItem extends ManagedObject implements TimelineItem {

	protected AbstractTimelineItem() {
	}
	
	protected TimelineContent content;
	
	/**
	 * A null argument is ignored, so it cannot clear content that was set earlier; only dispose
	 * clears it.
	 */
	protected final void setContent(TimelineContent content) {
		if(content != null)
			this.content = content;
	}

	@Override
	public void initialize() {
		
		super.initialize();
		
		
		// Validation runs after super.initialize, and only when content was set beforehand.
		if(content != null)
			validateContent(content);
		
	}
	
	@Override
	public void dispose() {
		
		assert (Invariants.check(!isDisposed()));
		
		// The removal hook sees the content before the field is cleared, and super.dispose runs
		// only after both.
		if(content != null) {
			validateContentRemoval(content);
			content = null;
		}
		
		super.dispose();
	}
	
	protected void validateContent(TimelineContent content) {
		assert (content != null);
	}
	
	protected void validateContentRemoval(TimelineContent content) {
		assert (content != null);
	}
	
	public TimelineContent getContent() {
		return content;
	}
	
	public abstract ItemModel getItemModel();
	
	public NodeModel getNodeModel() {
		throw new IllegalStateException();
	}
	
	public ChildReference getTimelineKey() {
		
		assert (isValid());
		
		return new ChildReference(this, getNodeModel().getTimelineProperty());
	}
	
	private ExpressionContext expressionContext;
	
	@Override
	public boolean supportsExpressions() {
		return true;
	}
	
	@Override
	public ExpressionContext getExpressionContext() {
		
		assert (isBound());
		assert (supportsExpressions());
		
		// Built on first use and reused until invalidateExpressionContext sets it back to null.
		if(expressionContext == null) {
			expressionContext = createExpressionContext();
		}
		
		return expressionContext;
	}
	
	@Override
	protected void invalidateExpressionContext() {
		
		assert (supportsExpressions());
		
		super.invalidateExpressionContext();
		
		// Cleared after the superclass step, so the next getExpressionContext call rebuilds it.
		expressionContext = null;
	}
	
	@Override
	protected void bindExpressionContext(ExpressionContext context) {
		
		super.bindExpressionContext(context);
		
		// Expressions see this item's key under the name "timeline"; building the key needs
		// getNodeModel, so this fails unless a subclass overrides that method.
		context.define("timeline", getTimelineKey());
	}
	
	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();

	}
	
	@Override
	public ParameterType9 asParameterType() {
		return getNodeModel();
	}
	
	@Override
	public Container asContainer() {
		return getItemModel();
	}
	
	@Override
	public NodeFacet asNodeFacet() {
		return getNodeModel();
	}
	
	@Override
	public AbstractItem asAbstractItem() {
		return getItemModel();
	}
	
	@Override
	public BaseObjectKind asBaseObjectKind() {
		return getNodeModel();
	}
	
	@Override
	public BaseObject6 asBaseObject() {
		return getItemModel();
	}
	
	@Override
	public Context2 asContext() {
		return getNodeModel();
	}
	
	@Override
	public Component asComponent() {
		return getItemModel();
	}
	
	@Override
	public TypeInfo2 asTypeInfo() {
		return getNodeModel();
	}
	
	@Override
	public CopyView asCopyView() {
		return getItemModel();
	}
	
	@Override
	public AbstractNode asAbstractNode() {
		return getItemModel();
	}
	
	@Override
	public ParameterSource3 asParameterSource() {
		return getNodeModel();
	}
	
	@Override
	public Object clone() {
		// Returns the item model rather than a field-by-field copy of this object.
		return getItemModel();
	}

	private double position;

	private double duration;

	private unnamed.TimingInfo timing;

	/**
	 * Places the item on the timeline: its start, its length and how its content loops.
	 */
	public void setPlacement(final double position, final double duration, final unnamed.TimingInfo timing) {
		// Stored as given with no range check; a negative duration or a null timing is kept.
		this.position = position;
		this.duration = duration;
		this.timing = timing;
	}

	@Override
	public double getPosition() {
		return position;
	}

	@Override
	public double getDuration() {
		return duration;
	}

	@Override
	public unnamed.TimingInfo getTiming() {
		return timing;
	}

}

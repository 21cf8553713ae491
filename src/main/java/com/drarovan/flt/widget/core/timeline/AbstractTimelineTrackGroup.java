/*
 * Base for track groups that hold a TrackContainer model, two observable flags, collapsed
 * (initially false) and visible (initially true), and a cached expression context. setGroupModel
 * is expected before initialize, which passes the model to onGroupModelSet; dispose passes it to
 * onGroupModelRemoved, clears it and drops this group's listener sets. Each flag follows the same
 * path: setX calls applyX, which returns on no change, stores the value, calls onXChanged with the
 * old value, then fires the listener set found for this group in that flag's static map.
 * Type-facing views return GroupType.INSTANCE, and instance-facing views return the result of
 * copyAsTrackGroup, which runs a new Copier on each call.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChildReference;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Copier;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PropertyReference;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.HashMap;

import unnamed.ParameterSource3;
import unnamed.TimelineTrackGroup;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Invariants;

public abstract class AbstractTimelineTrackGroup extends TimelineTrackGroupBase implements TimelineTrackGroup {

	protected AbstractTimelineTrackGroup() {
	}

	protected TrackContainer groupModel;

	protected final void setGroupModel(TrackContainer groupModel) {

		// Unlike the item and track setters, this rejects null by assertion rather than ignoring
		// it; with assertions disabled a null is stored.
		assert (Invariants.check(groupModel != null));

		this.groupModel = groupModel;
	}

	@Override
	public void initialize() {

		super.initialize();

		// onGroupModelSet fires only here, so a model set after initialize never reaches the hook.
		if(groupModel != null)
			onGroupModelSet(groupModel);

	}

	@Override
	public void dispose() {

		assert (Invariants.check(!isDisposed()));

		if(groupModel != null) {
			// The removal hook sees the model before the field is cleared.
			onGroupModelRemoved(groupModel);
			groupModel = null;
		}
		{
			// Both flag maps are cleaned, so neither static map keeps a reference to the disposed
			// group.
			if(collapsedListeners != null)
				collapsedListeners.remove(this);

		}
		{
			if(visibleListeners != null)
				visibleListeners.remove(this);

		}
		super.dispose();
	}

	public GroupCopy copyAsTrackGroup() {
		// The cast requires the concrete subclass to implement GroupCopy; each call runs a new
		// Copier.
		return (GroupCopy)(new Copier().copy((GroupCopy)this));
	}

	public GroupType getGroupType() {
		return GroupType.INSTANCE;
	}

	@Override
	public Reference getReference() {
		// The group's reference is its key, the same value that bindExpressionContext binds as
		// "track_group".
		return getGroupKey();
	}

	protected void onGroupModelSet(TrackContainer groupModel) {
		assert (groupModel != null);
	}

	protected void onGroupModelRemoved(TrackContainer groupModel) {
		assert (groupModel != null);
	}

	public TrackContainer getGroupModel() {
		return groupModel;
	}

	public ChildReference getGroupKey() {

		assert (isValid());

		return new ChildReference(this, getGroupType().getTrackGroupProperty());
	}

	public PropertyReference getGroupRef() {

		assert (isValid());

		// Built from the collapsed property and passed only to collapsed listeners.
		return new PropertyReference(this, getGroupType().getCollapsedProperty());
	}

	protected boolean collapsed = false;
	// Listener sets of all instances, keyed by the owning instance.
	private static HashMap collapsedListeners;

	public boolean isCollapsed() {

		assert (isValid());

		return collapsed;
	}

	public void setCollapsed(boolean value) {

		assert (isValid());

		applyCollapsed(value);
	}

	protected void applyCollapsed(boolean value) {

		assert (isValid());

		// Returns early on no change, so collapsing an already collapsed group runs no hook and
		// fires nothing.
		if(value == collapsed)
			return ;

		boolean oldValue = this.collapsed;

		this.collapsed = value;

		// The hook receives the old value; the field already holds the new one.
		onCollapsedChanged(oldValue);
		{
			if(collapsedListeners != null) {
				ListenerSet listeners = (ListenerSet)collapsedListeners.get(this);

				if(listeners != null) {
					// Listeners get the collapsed reference, then the new value, then the old one.
					listeners.fireValueChanged(getGroupRef(), value, oldValue);
				}
			}
		}

	}

	protected void onCollapsedChanged(boolean value) {

		assert (isValid());

	}

	public void addCollapsedListener(ValueListener listener) {

		assert (Invariants.check(listener != null));
		assert (isValid());
		assert (Invariants.check(!isDisposed()));
		// Created on the first collapsed listener added to any group; each group then gets its own
		// set on its first add.
		if(collapsedListeners == null) {
			collapsedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)collapsedListeners.get(this);

		if(listeners == null) {
			listeners = new ListenerSet();

			collapsedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeCollapsedListener(ValueListener listener) {

		assert (isValid());
		// With assertions off, removing before any add is a no-op because of the null check.
		assert (Invariants.check(collapsedListeners != null));
		if(collapsedListeners != null) {
			ListenerSet listeners = (ListenerSet)collapsedListeners.get(this);

			if(listeners != null) {
				listeners.removeListener(listener);
				// An emptied set leaves the map, so only groups that still have listeners keep
				// entries.
				if(listeners.getListenerCount() == 0)
					collapsedListeners.remove(this);

			}
		}
	}

	public PropertyReference getVisibleRef() {

		assert (isValid());

		return new PropertyReference(this, getGroupType().getVisibleProperty());
	}

	/**
	 * Groups start visible, so setVisible(true) on a new group returns early and fires nothing,
	 * while setVisible(false) fires once with old value true.
	 */
	protected boolean visible = true;
	// Listener sets of all instances, keyed by the owning instance.
	private static HashMap visibleListeners;

	public boolean isVisible() {

		assert (isValid());

		return visible;
	}

	public void setVisible(boolean value) {

		assert (isValid());

		applyVisible(value);
	}

	protected void applyVisible(boolean value) {

		assert (isValid());

		if(value == visible)
			return ;

		boolean oldValue = this.visible;

		this.visible = value;

		// Same order as collapsed: the field is updated, the hook gets the old value, then
		// listeners fire with the visible-property reference.
		onVisibleChanged(oldValue);
		{
			if(visibleListeners != null) {
				ListenerSet listeners = (ListenerSet)visibleListeners.get(this);

				if(listeners != null) {
					listeners.fireValueChanged(getVisibleRef(), value, oldValue);
				}
			}
		}

	}

	protected void onVisibleChanged(boolean value) {

		assert (isValid());

	}

	public void addVisibleListener(ValueListener listener) {

		assert (Invariants.check(listener != null));
		assert (isValid());
		assert (Invariants.check(!isDisposed()));
		// This map is separate from the collapsed one, so a listener must be added to the map for
		// the flag it wants to follow.
		if(visibleListeners == null) {
			visibleListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)visibleListeners.get(this);

		if(listeners == null) {
			listeners = new ListenerSet();

			visibleListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeVisibleListener(ValueListener listener) {

		assert (isValid());
		assert (Invariants.check(visibleListeners != null));
		if(visibleListeners != null) {
			ListenerSet listeners = (ListenerSet)visibleListeners.get(this);

			if(listeners != null) {
				listeners.removeListener(listener);
				// Removing the last visible listener drops the group's entry from this map.
				if(listeners.getListenerCount() == 0)
					visibleListeners.remove(this);

			}
		}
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

		// Built on first use and kept until invalidateExpressionContext clears it after the
		// superclass step.
		if(expressionContext == null) {
			expressionContext = createExpressionContext();
		}

		return expressionContext;
	}

	@Override
	protected void invalidateExpressionContext() {

		assert (supportsExpressions());

		super.invalidateExpressionContext();

		expressionContext = null;
	}

	@Override
	protected void bindExpressionContext(ExpressionContext context) {

		super.bindExpressionContext(context);

		context.define("track_group", getGroupKey());
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();

		// A group marked complete must have a group model.
		assert (Invariants.check(isComplete() ? (getGroupModel() != null) : true));
	}

	@Override
	public ParameterType9 asParameterType() {
		return getGroupType();
	}

	@Override
	public Container asContainer() {
		return copyAsTrackGroup();
	}

	@Override
	public TrackGroupBaseType asTrackGroupBaseType() {
		return getGroupType();
	}

	@Override
	public TimelineTrackGroupBase asTrackGroupBase() {
		return copyAsTrackGroup();
	}

	@Override
	public GroupEntryType asGroupEntryType() {
		return getGroupType();
	}

	@Override
	public GroupEntry asGroupEntry() {
		return copyAsTrackGroup();
	}

	@Override
	public TimelineChildType asTimelineChildType() {
		return getGroupType();
	}

	@Override
	public TimelineChild asTimelineChild() {
		return copyAsTrackGroup();
	}

	@Override
	public TimelineNodeType asTimelineNodeType() {
		return getGroupType();
	}

	@Override
	public TimelineNode asTimelineNode() {
		return copyAsTrackGroup();
	}

	@Override
	public TimelineEntityType asTimelineEntityType() {
		return getGroupType();
	}

	@Override
	public TimelineEntity asTimelineEntity() {
		return copyAsTrackGroup();
	}

	/**
	 * Type-facing views, the node model included, all return the shared GroupType.INSTANCE.
	 */
	@Override
	public NodeModel getNodeModel() {
		return getGroupType();
	}

	@Override
	public ItemModel getItemModel() {
		return copyAsTrackGroup();
	}

	@Override
	public NodeFacet asNodeFacet() {
		return getGroupType();
	}

	@Override
	public AbstractItem asAbstractItem() {
		return copyAsTrackGroup();
	}

	@Override
	public BaseObjectKind asBaseObjectKind() {
		return getGroupType();
	}

	@Override
	public BaseObject6 asBaseObject() {
		return copyAsTrackGroup();
	}

	@Override
	public Context2 asContext() {
		return getGroupType();
	}

	@Override
	public Component asComponent() {
		return copyAsTrackGroup();
	}

	@Override
	public TypeInfo2 asTypeInfo() {
		return getGroupType();
	}

	@Override
	public CopyView asCopyView() {
		return copyAsTrackGroup();
	}

	@Override
	public AbstractNode asAbstractNode() {
		return copyAsTrackGroup();
	}

	@Override
	public ParameterSource3 asParameterSource() {
		return getGroupType();
	}

	@Override
	public Object clone() {
		// Returns a Copier copy of this group, not the field copy that Object.clone would make.
		return copyAsTrackGroup();
	}

}

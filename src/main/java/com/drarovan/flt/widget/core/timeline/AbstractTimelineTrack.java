/*
 * Base for timeline tracks that hold a TrackModel with its settings, a selected flag with change
 * listeners, and a cached expression context. setModel is expected before initialize, which
 * validates the model; dispose runs the removal hook, clears the model and drops this track's
 * listeners. Listener sets for every track live in one static map keyed by track instance, and
 * applySelected fires them after the onSelectedChanged hook. Type-facing views return
 * TrackType.INSTANCE, and instance-facing views return the result of copyAsTrack, which runs a new
 * Copier on each call.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChildReference;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Copier;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PropertyReference;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.HashMap;

import unnamed.TrackModel;
import unnamed.TrackSettings;
import unnamed.ParameterSource3;
import unnamed.TimelineTrack;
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

public abstract class AbstractTimelineTrack extends AbstractItem implements TimelineTrack {

	protected AbstractTimelineTrack() {
	}
	
	protected TrackModel model;
	protected TrackSettings settings = null;

	protected final void setModel(TrackModel model, TrackSettings settings) {

		// A null model leaves the current one in place, but settings are always overwritten, so
		// passing null settings clears them.
		if(model != null)
			this.model = model;

		this.settings = settings;
	}

	@Override
	public void initialize() {

		super.initialize();

		if(model != null)
			validateModel(model);

	}

	@Override
	public void dispose() {

		assert (Invariants.check(!isDisposed()));

		if(model != null) {
			// The removal hook runs while the model is still set.
			validateModelRemoval(model);
			model = null;
		}
		{
			// Drops this track's whole listener set so the shared static map stops holding a
			// reference to the disposed track.
			if(valueListeners != null)
				valueListeners.remove(this);

		}
		super.dispose();
	}

	public TrackCopy copyAsTrack() {
		// The cast requires the concrete subclass to implement TrackCopy; each call runs a new
		// Copier.
		return (TrackCopy)(new Copier().copy((TrackCopy)this));
	}

	public TrackType getTrackType() {
		return TrackType.INSTANCE;
	}

	protected void validateModel(TrackModel model) {
		assert (model != null);
	}

	protected void validateModelRemoval(TrackModel model) {
		assert (model != null);
	}

	public TrackModel getModel() {
		return model;
	}

	public ChildReference getTrackKey() {

		assert (isValid());

		// Built from this track and the track property; bindExpressionContext exposes it to
		// expressions as "track".
		return new ChildReference(this, getTrackType().getTrackProperty());
	}

	public TrackSettings getSettings() {
		return settings;
	}

	public PropertyReference getTrackRef() {

		assert (isValid());

		// Built from the selected property, and this is the reference passed to selection
		// listeners.
		return new PropertyReference(this, getTrackType().getSelectedProperty());
	}

	protected boolean selected = false;
	// Listener sets of all instances, keyed by the owning instance.
	private static HashMap valueListeners;

	public boolean isSelected() {

		assert (isValid());

		return selected;
	}

	public void setSelected(boolean value) {

		assert (isValid());

		applySelected(value);
	}

	protected void applySelected(boolean value) {

		assert (isValid());

		// No change means no hook and no event: calling setSelected(true) twice fires listeners
		// only once.
		if(value == selected)
			return ;

		boolean oldValue = this.selected;

		this.selected = value;

		// The hook receives the old value while the field already holds the new one.
		onSelectedChanged(oldValue);
		{
			if(valueListeners != null) {
				ListenerSet listeners = (ListenerSet)valueListeners.get(this);

				if(listeners != null) {
					// Listeners receive the selected-property reference, then the new value, then
					// the old one.
					listeners.fireValueChanged(getTrackRef(), value, oldValue);
				}
			}
		}

	}

	protected void onSelectedChanged(boolean value) {

		assert (isValid());

	}

	public void addSelectedListener(ValueListener listener) {

		assert (Invariants.check(listener != null));
		assert (isValid());
		assert (Invariants.check(!isDisposed()));
		// The shared map is created on the first add for any track, and the per-track set on the
		// first add for this track.
		if(valueListeners == null) {
			valueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)valueListeners.get(this);

		if(listeners == null) {
			listeners = new ListenerSet();

			valueListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSelectedListener(ValueListener listener) {

		assert (isValid());
		// Asserts that some listener was added at some point on any track; with assertions off,
		// the null check below makes the call a no-op.
		assert (Invariants.check(valueListeners != null));
		if(valueListeners != null) {
			ListenerSet listeners = (ListenerSet)valueListeners.get(this);

			if(listeners != null) {
				listeners.removeListener(listener);
				// An emptied set is removed, so the map keeps entries only for tracks that still
				// have listeners.
				if(listeners.getListenerCount() == 0)
					valueListeners.remove(this);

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

		context.define("track", getTrackKey());
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();

		// A track marked complete must have a model.
		assert (Invariants.check(isComplete() ? (getModel() != null) : true));
	}

	@Override
	public ParameterType9 asParameterType() {
		return getTrackType();
	}

	@Override
	public Container asContainer() {
		return copyAsTrack();
	}

	@Override
	public NodeFacet asNodeFacet() {
		return getTrackType();
	}

	@Override
	public AbstractItem asAbstractItem() {
		return copyAsTrack();
	}

	@Override
	public BaseObjectKind asBaseObjectKind() {
		return getTrackType();
	}

	@Override
	public BaseObject6 asBaseObject() {
		return copyAsTrack();
	}

	@Override
	public Context2 asContext() {
		return getTrackType();
	}

	@Override
	public Component asComponent() {
		return copyAsTrack();
	}

	@Override
	public TypeInfo2 asTypeInfo() {
		return getTrackType();
	}

	@Override
	public CopyView asCopyView() {
		return copyAsTrack();
	}

	@Override
	public AbstractNode asAbstractNode() {
		return copyAsTrack();
	}

	@Override
	public ParameterSource3 asParameterSource() {
		return getTrackType();
	}

	@Override
	public Object clone() {
		return copyAsTrack();
	}

}

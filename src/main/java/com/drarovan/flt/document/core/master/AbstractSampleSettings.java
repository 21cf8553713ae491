/*
 * Holds thirteen sample-playback settings on a document node (enabled, sample format, normalize,
 * offset, bit depth, resample quality, interpolation, warp, reverse, loop, ping-pong, one-shot,
 * pitch lock) and reports their changes. Each setting follows one chain: a final public setter
 * calls an overridable set…Value step, which calls update…, and update… drops unchanged values,
 * records the change, stores the field, runs an on…Changed hook and finally notifies that
 * setting's listeners. Listener sets sit in per-setting static maps that every instance shares,
 * keyed by the instance, so dispose must run to take this node out of them. Copying, cloning and
 * the type or source queries all go through copy() and the shared descriptor singleton.
 */
package com.drarovan.flt.document.core.master;

import java.util.HashMap;

import com.drarovan.flt.document.core.iface.Automatable;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import unnamed.BitDepth;
import unnamed.InterpolationMode;
import unnamed.ListenerSet;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ResampleQuality;
import unnamed.SampleFormat;
import unnamed.ValueListener;
import unnamed.WarpMode;

/**
 * Abstract base for sample settings; copy() casts this to SampleSettings, so every concrete
 * instance is expected to be that subclass.
 */
public abstract class AbstractSampleSettings extends AbstractNode implements Automatable
{


	protected AbstractSampleSettings()
	{
	}


	/**
	 * Final and empty, so no subclass can add startup work through this hook.
	 */
	protected final void onInit()
	{

	}


	/**
	 * Removes this node's entry from every listener map and only then hands over to the base
	 * dispose; the listeners are dropped without being notified.
	 */
	@Override
	public void dispose()
	{
		// With assertions on, a second dispose of the same node fails here.
		assert Checks.isTrue( ! isDisposed() );
		// Each map is created only by the first add…Listener call of its setting, so for a setting
		// that never had a listener in this process the map is still null and must be skipped.
		if (enabledListeners != null)
		{
			enabledListeners.remove( this );
		}
		if (sampleFormatListeners != null)
		{
			sampleFormatListeners.remove( this );
		}
		if (normalizeListeners != null)
		{
			normalizeListeners.remove( this );
		}
		if (offsetListeners != null)
		{
			offsetListeners.remove( this );
		}
		if (bitDepthListeners != null)
		{
			bitDepthListeners.remove( this );
		}
		if (resampleQualityListeners != null)
		{
			resampleQualityListeners.remove( this );
		}
		if (interpolationModeListeners != null)
		{
			interpolationModeListeners.remove( this );
		}
		if (warpModeListeners != null)
		{
			warpModeListeners.remove( this );
		}
		if (reverseListeners != null)
		{
			reverseListeners.remove( this );
		}
		if (loopListeners != null)
		{
			loopListeners.remove( this );
		}
		if (pingPongListeners != null)
		{
			pingPongListeners.remove( this );
		}
		if (oneShotListeners != null)
		{
			oneShotListeners.remove( this );
		}
		if (lockPitchListeners != null)
		{
			lockPitchListeners.remove( this );
		}
		// Runs after the map cleanup so the static maps no longer hold this node as a key, which
		// would otherwise keep it and its listener sets reachable after disposal.
		super.dispose();
	}


	/**
	 * Builds a copy with a fresh ParameterCopier; copyNode, copyContainer and clone all return
	 * this same result.
	 */
	public SampleSettings copy()
	{
		// Both casts need the runtime object to be a SampleSettings; any other subclass fails here
		// with a ClassCastException.
		return (SampleSettings) new ParameterCopier().copy( (SampleSettings) this );
	}


	/**
	 * Returns one shared descriptor instance, so every node yields the same field handles used for
	 * parameter refs, events and recordChange.
	 */
	public SampleSettingsDescriptor descriptor()
	{
		return SampleSettingsDescriptor.INSTANCE;
	}


	/**
	 * Builds a new ref on each call rather than caching one; the same ref kind is what
	 * enabled-listeners receive as the source of a change.
	 */
	@Override
	public BoolParameterRef enabledParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().enabledField() );
	}


	public boolean isEnabled()
	{
		assert isAccessAllowed();
		return enabled;
	}


	/**
	 * Final, so every outside write takes the same path; subclasses change behaviour by overriding
	 * setEnabledValue or updateEnabled instead.
	 */
	public final void setEnabled( boolean value )
	{
		assert isAccessAllowed();
		setEnabledValue( value );
	}


	/**
	 * Override point between the public setter and the update; it currently passes the value
	 * through unchanged.
	 */
	protected void setEnabledValue( boolean value )
	{
		assert isAccessAllowed();
		updateEnabled( value );
	}


	/**
	 * Performs the actual change: compare, record, store, hook, notify, in that order.
	 */
	protected void updateEnabled( boolean value )
	{
		assert isAccessAllowed();
		// Equal value means no record, no hook call and no notification, so setting true twice
		// fires listeners at most once.
		if (value == this.enabled)
		{
			return;
		}
		// The recorder is given the new value while the field still holds the old one.
		recordChange( descriptor().enabledField(), this, value );
		boolean oldValue = this.enabled;
		this.enabled = value;
		// The hook runs before listeners, so an override of onEnabledChanged sees the new field
		// value and can act before any listener does; if it throws, the field has changed but no
		// listener hears of it.
		onEnabledChanged( oldValue );
		if (enabledListeners != null)
		{
			// A null here means no listener set was registered for this node, even when the shared
			// map exists for other nodes.
			ListenerSet listeners = (ListenerSet) enabledListeners.get( this );
			if (listeners != null)
			{
				// Listeners get the ref, the new value and then the old value, in that argument
				// order.
				listeners.fireValueChanged( enabledParameter(), value, oldValue );
			}
		}
	}


	/**
	 * Empty hook for subclasses; it receives only the old value, the new one is already in the
	 * field.
	 */
	protected void onEnabledChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	/**
	 * Registers a listener for this node only, creating the shared map and then this node's set on
	 * first use.
	 */
	public void addEnabledListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		// Adding to a disposed node is rejected when assertions are on, since dispose would not
		// run again to remove the new entry.
		assert Checks.isTrue( ! isDisposed() );
		if (enabledListeners == null)
		{
			enabledListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) enabledListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			enabledListeners.put( this, set );
		}
		set.addListener( listener );
	}


	/**
	 * Removes one listener and drops this node's map entry once its set is empty, so a later add
	 * starts a fresh set.
	 */
	public void removeEnabledListener( ValueListener listener )
	{
		assert isAccessAllowed();
		// With assertions off, a null map falls through to the early return below instead of
		// failing.
		assert Checks.isTrue( enabledListeners != null );
		if (enabledListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) enabledListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		// Removing the empty set keeps nodes without listeners out of the shared map.
		if (count == 0)
		{
			enabledListeners.remove( this );
		}
	}


	/**
	 * Enum-valued settings notify with a ModeEvent, where boolean settings use a BoolParameterRef
	 * and the offset a plain Event.
	 */
	@Override
	public ModeEvent sampleFormatEvent()
	{
		assert isAccessAllowed();
		return new ModeEvent( this, descriptor().sampleFormatField() );
	}


	public SampleFormat getSampleFormat()
	{
		assert isAccessAllowed();
		return sampleFormat;
	}


	public final void setSampleFormat( SampleFormat value )
	{
		assert isAccessAllowed();
		setSampleFormatValue( value );
	}


	protected void setSampleFormatValue( SampleFormat value )
	{
		assert isAccessAllowed();
		updateSampleFormat( value );
	}


	/**
	 * Same compare, record, store, hook, notify order as the boolean updates, with equals in place
	 * of == for the comparison.
	 */
	protected void updateSampleFormat( SampleFormat value )
	{
		assert isAccessAllowed();
		// With assertions off, a null value fails at the equals call just below with a
		// NullPointerException, before anything is recorded.
		assert Checks.isTrue( value != null );
		if (value.equals( sampleFormat ))
		{
			return;
		}
		recordChange( descriptor().sampleFormatField(), this, value );
		SampleFormat oldValue = this.sampleFormat;
		sampleFormat = value;
		onSampleFormatChanged( oldValue );
		if (sampleFormatListeners != null)
		{
			ListenerSet listeners = (ListenerSet) sampleFormatListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( sampleFormatEvent(), value, oldValue );
			}
		}
	}


	protected void onSampleFormatChanged( SampleFormat oldValue )
	{
		assert isAccessAllowed();
	}


	/**
	 * Same lazy creation of map and per-node set as for the enabled listeners.
	 */
	public void addSampleFormatListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (sampleFormatListeners == null)
		{
			sampleFormatListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) sampleFormatListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			sampleFormatListeners.put( this, set );
		}
		set.addListener( listener );
	}


	/**
	 * Same removal rule: the node's entry goes once its set has no listeners left.
	 */
	public void removeSampleFormatListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( sampleFormatListeners != null );
		if (sampleFormatListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) sampleFormatListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			sampleFormatListeners.remove( this );
		}
	}


	/**
	 * Each call returns a new ref over the normalize field of the shared descriptor.
	 */
	public BoolParameterRef normalizeParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().normalizeField() );
	}


	public boolean isNormalize()
	{
		assert isAccessAllowed();
		return normalize;
	}


	public final void setNormalize( boolean value )
	{
		assert isAccessAllowed();
		setNormalizeValue( value );
	}


	protected void setNormalizeValue( boolean value )
	{
		assert isAccessAllowed();
		updateNormalize( value );
	}


	/**
	 * Boolean settings are compared with ==, so only a real flip from false to true or back
	 * reaches the recorder and listeners.
	 */
	protected void updateNormalize( boolean value )
	{
		assert isAccessAllowed();
		if (value == this.normalize)
		{
			return;
		}
		recordChange( descriptor().normalizeField(), this, value );
		boolean oldValue = this.normalize;
		this.normalize = value;
		onNormalizeChanged( oldValue );
		if (normalizeListeners != null)
		{
			ListenerSet listeners = (ListenerSet) normalizeListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( normalizeParameter(), value, oldValue );
			}
		}
	}


	protected void onNormalizeChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	public void addNormalizeListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (normalizeListeners == null)
		{
			normalizeListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) normalizeListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			normalizeListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeNormalizeListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( normalizeListeners != null );
		if (normalizeListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) normalizeListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			normalizeListeners.remove( this );
		}
	}


	/**
	 * Offset is the only setting reported through a plain Event.
	 */
	public Event offsetEvent()
	{
		assert isAccessAllowed();
		return new Event( this, descriptor().offsetField() );
	}


	public int getOffset()
	{
		assert isAccessAllowed();
		return offset;
	}


	public final void setOffset( int value )
	{
		assert isAccessAllowed();
		setOffsetValue( value );
	}


	/**
	 * Clamp step before the update; both bounds are the int extremes, so every int passes
	 * unchanged, e.g. -5 gives max(-5, MIN) = -5, then min(-5, MAX) = -5.
	 */
	protected void setOffsetValue( int value )
	{
		assert isAccessAllowed();
		// Math.max raises the value to at least Integer.MIN_VALUE and Math.min lowers it to at
		// most Integer.MAX_VALUE.
		int x = Math.min( Math.max( value, 0x80000000 ), 0x7FFFFFFF );
		assert isAccessAllowed();
		updateOffset( x );
	}


	/**
	 * The two range assertions match the clamp bounds above, so a value routed through
	 * setOffsetValue always meets them.
	 */
	protected void updateOffset( int value )
	{
		assert Checks.isTrue( value >= 0x80000000 );
		assert Checks.isTrue( value <= 0x7FFFFFFF );
		assert isAccessAllowed();
		// Integer compare; setting the same offset again records and notifies nothing.
		if (value == offset)
		{
			return;
		}
		recordChange( descriptor().offsetField(), this, value );
		int oldValue = offset;
		offset = value;
		onOffsetChanged( oldValue );
		if (offsetListeners != null)
		{
			ListenerSet listeners = (ListenerSet) offsetListeners.get( this );
			if (listeners != null)
			{
				// Listeners receive the new offset first and the previous offset second.
				listeners.fireValueChanged( offsetEvent(), value, oldValue );
			}
		}
	}


	protected void onOffsetChanged( int oldValue )
	{
		assert isAccessAllowed();
	}


	public void addOffsetListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (offsetListeners == null)
		{
			offsetListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) offsetListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			offsetListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeOffsetListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( offsetListeners != null );
		if (offsetListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) offsetListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			offsetListeners.remove( this );
		}
	}


	/**
	 * Bit depth changes are reported through a ModeEvent bound to the descriptor's bit depth
	 * field.
	 */
	public ModeEvent bitDepthEvent()
	{
		assert isAccessAllowed();
		return new ModeEvent( this, descriptor().bitDepthField() );
	}


	public BitDepth getBitDepth()
	{
		assert isAccessAllowed();
		return bitDepth;
	}


	public final void setBitDepth( BitDepth value )
	{
		assert isAccessAllowed();
		setBitDepthValue( value );
	}


	protected void setBitDepthValue( BitDepth value )
	{
		assert isAccessAllowed();
		updateBitDepth( value );
	}


	/**
	 * Null is asserted against, and an equal depth, by equals, leaves the node untouched.
	 */
	protected void updateBitDepth( BitDepth value )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( value != null );
		if (value.equals( bitDepth ))
		{
			return;
		}
		recordChange( descriptor().bitDepthField(), this, value );
		BitDepth oldValue = this.bitDepth;
		bitDepth = value;
		// The hook sees the new depth already stored, with the previous one passed in.
		onBitDepthChanged( oldValue );
		if (bitDepthListeners != null)
		{
			ListenerSet listeners = (ListenerSet) bitDepthListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( bitDepthEvent(), value, oldValue );
			}
		}
	}


	protected void onBitDepthChanged( BitDepth oldValue )
	{
		assert isAccessAllowed();
	}


	public void addBitDepthListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (bitDepthListeners == null)
		{
			bitDepthListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) bitDepthListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			bitDepthListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeBitDepthListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( bitDepthListeners != null );
		if (bitDepthListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) bitDepthListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			bitDepthListeners.remove( this );
		}
	}


	/**
	 * Resample quality is reported through a ModeEvent over its own descriptor field.
	 */
	public ModeEvent resampleQualityEvent()
	{
		assert isAccessAllowed();
		return new ModeEvent( this, descriptor().resampleQualityField() );
	}


	public ResampleQuality getResampleQuality()
	{
		assert isAccessAllowed();
		return resampleQuality;
	}


	public final void setResampleQuality( ResampleQuality value )
	{
		assert isAccessAllowed();
		setResampleQualityValue( value );
	}


	protected void setResampleQualityValue( ResampleQuality value )
	{
		assert isAccessAllowed();
		updateResampleQuality( value );
	}


	/**
	 * Follows the same order as the other enum updates; an equal quality returns before recording.
	 */
	protected void updateResampleQuality( ResampleQuality value )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( value != null );
		if (value.equals( resampleQuality ))
		{
			return;
		}
		recordChange( descriptor().resampleQualityField(), this, value );
		ResampleQuality oldValue = this.resampleQuality;
		resampleQuality = value;
		onResampleQualityChanged( oldValue );
		if (resampleQualityListeners != null)
		{
			ListenerSet listeners = (ListenerSet) resampleQualityListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( resampleQualityEvent(), value, oldValue );
			}
		}
	}


	protected void onResampleQualityChanged( ResampleQuality oldValue )
	{
		assert isAccessAllowed();
	}


	public void addResampleQualityListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (resampleQualityListeners == null)
		{
			resampleQualityListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) resampleQualityListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			resampleQualityListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeResampleQualityListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( resampleQualityListeners != null );
		if (resampleQualityListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) resampleQualityListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			resampleQualityListeners.remove( this );
		}
	}


	/**
	 * Interpolation mode is reported through a ModeEvent over its own field.
	 */
	public ModeEvent interpolationModeEvent()
	{
		assert isAccessAllowed();
		return new ModeEvent( this, descriptor().interpolationModeField() );
	}


	public InterpolationMode getInterpolationMode()
	{
		assert isAccessAllowed();
		return interpolationMode;
	}


	public final void setInterpolationMode( InterpolationMode value )
	{
		assert isAccessAllowed();
		setInterpolationModeValue( value );
	}


	protected void setInterpolationModeValue( InterpolationMode value )
	{
		assert isAccessAllowed();
		updateInterpolationMode( value );
	}


	/**
	 * A null mode fails the assertion, or the equals call when assertions are off.
	 */
	protected void updateInterpolationMode( InterpolationMode value )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( value != null );
		if (value.equals( interpolationMode ))
		{
			return;
		}
		recordChange( descriptor().interpolationModeField(), this, value );
		InterpolationMode oldValue = this.interpolationMode;
		interpolationMode = value;
		onInterpolationModeChanged( oldValue );
		if (interpolationModeListeners != null)
		{
			ListenerSet listeners = (ListenerSet) interpolationModeListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( interpolationModeEvent(), value, oldValue );
			}
		}
	}


	protected void onInterpolationModeChanged( InterpolationMode oldValue )
	{
		assert isAccessAllowed();
	}


	public void addInterpolationModeListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (interpolationModeListeners == null)
		{
			interpolationModeListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) interpolationModeListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			interpolationModeListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeInterpolationModeListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( interpolationModeListeners != null );
		if (interpolationModeListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) interpolationModeListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			interpolationModeListeners.remove( this );
		}
	}


	/**
	 * Warp mode changes are reported through a ModeEvent over the warp field.
	 */
	public ModeEvent warpModeEvent()
	{
		assert isAccessAllowed();
		return new ModeEvent( this, descriptor().warpModeField() );
	}


	public WarpMode getWarpMode()
	{
		assert isAccessAllowed();
		return warpMode;
	}


	public final void setWarpMode( WarpMode value )
	{
		assert isAccessAllowed();
		setWarpModeValue( value );
	}


	protected void setWarpModeValue( WarpMode value )
	{
		assert isAccessAllowed();
		updateWarpMode( value );
	}


	/**
	 * An equal warp mode returns early; otherwise the change is recorded before the field is
	 * written.
	 */
	protected void updateWarpMode( WarpMode value )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( value != null );
		if (value.equals( warpMode ))
		{
			return;
		}
		recordChange( descriptor().warpModeField(), this, value );
		WarpMode oldValue = this.warpMode;
		warpMode = value;
		onWarpModeChanged( oldValue );
		if (warpModeListeners != null)
		{
			ListenerSet listeners = (ListenerSet) warpModeListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( warpModeEvent(), value, oldValue );
			}
		}
	}


	protected void onWarpModeChanged( WarpMode oldValue )
	{
		assert isAccessAllowed();
	}


	public void addWarpModeListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (warpModeListeners == null)
		{
			warpModeListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) warpModeListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			warpModeListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeWarpModeListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( warpModeListeners != null );
		if (warpModeListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) warpModeListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			warpModeListeners.remove( this );
		}
	}


	/**
	 * Reverse is a boolean setting, so it is exposed as a BoolParameterRef.
	 */
	public BoolParameterRef reverseParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().reverseField() );
	}


	public boolean isReverse()
	{
		assert isAccessAllowed();
		return reverse;
	}


	public final void setReverse( boolean value )
	{
		assert isAccessAllowed();
		setReverseValue( value );
	}


	protected void setReverseValue( boolean value )
	{
		assert isAccessAllowed();
		updateReverse( value );
	}


	/**
	 * A flip of reverse is recorded, stored, passed to the hook and then sent to reverse
	 * listeners.
	 */
	protected void updateReverse( boolean value )
	{
		assert isAccessAllowed();
		if (value == this.reverse)
		{
			return;
		}
		recordChange( descriptor().reverseField(), this, value );
		boolean oldValue = this.reverse;
		this.reverse = value;
		onReverseChanged( oldValue );
		if (reverseListeners != null)
		{
			ListenerSet listeners = (ListenerSet) reverseListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( reverseParameter(), value, oldValue );
			}
		}
	}


	protected void onReverseChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	public void addReverseListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (reverseListeners == null)
		{
			reverseListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) reverseListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			reverseListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeReverseListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( reverseListeners != null );
		if (reverseListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) reverseListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			reverseListeners.remove( this );
		}
	}


	/**
	 * Loop is exposed as a BoolParameterRef over the loop field.
	 */
	public BoolParameterRef loopParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().loopField() );
	}


	public boolean isLoop()
	{
		assert isAccessAllowed();
		return loop;
	}


	public final void setLoop( boolean value )
	{
		assert isAccessAllowed();
		setLoopValue( value );
	}


	protected void setLoopValue( boolean value )
	{
		assert isAccessAllowed();
		updateLoop( value );
	}


	/**
	 * Loop changes on its own; nothing here ties it to the ping-pong or one-shot flags.
	 */
	protected void updateLoop( boolean value )
	{
		assert isAccessAllowed();
		if (value == this.loop)
		{
			return;
		}
		recordChange( descriptor().loopField(), this, value );
		boolean oldValue = this.loop;
		this.loop = value;
		onLoopChanged( oldValue );
		if (loopListeners != null)
		{
			ListenerSet listeners = (ListenerSet) loopListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( loopParameter(), value, oldValue );
			}
		}
	}


	protected void onLoopChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	public void addLoopListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (loopListeners == null)
		{
			loopListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) loopListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			loopListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeLoopListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( loopListeners != null );
		if (loopListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) loopListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			loopListeners.remove( this );
		}
	}


	/**
	 * Ping-pong is exposed as a BoolParameterRef over its own field.
	 */
	public BoolParameterRef pingPongParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().pingPongField() );
	}


	public boolean isPingPong()
	{
		assert isAccessAllowed();
		return pingPong;
	}


	public final void setPingPong( boolean value )
	{
		assert isAccessAllowed();
		setPingPongValue( value );
	}


	protected void setPingPongValue( boolean value )
	{
		assert isAccessAllowed();
		updatePingPong( value );
	}


	/**
	 * Ping-pong updates independently of loop and one-shot; each has its own listener map.
	 */
	protected void updatePingPong( boolean value )
	{
		assert isAccessAllowed();
		if (value == this.pingPong)
		{
			return;
		}
		recordChange( descriptor().pingPongField(), this, value );
		boolean oldValue = this.pingPong;
		this.pingPong = value;
		onPingPongChanged( oldValue );
		if (pingPongListeners != null)
		{
			ListenerSet listeners = (ListenerSet) pingPongListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( pingPongParameter(), value, oldValue );
			}
		}
	}


	protected void onPingPongChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	public void addPingPongListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (pingPongListeners == null)
		{
			pingPongListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) pingPongListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			pingPongListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removePingPongListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( pingPongListeners != null );
		if (pingPongListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) pingPongListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			pingPongListeners.remove( this );
		}
	}


	/**
	 * One-shot is exposed as a BoolParameterRef over the one-shot field.
	 */
	public BoolParameterRef oneShotParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().oneShotField() );
	}


	public boolean isOneShot()
	{
		assert isAccessAllowed();
		return oneShot;
	}


	public final void setOneShot( boolean value )
	{
		assert isAccessAllowed();
		setOneShotValue( value );
	}


	protected void setOneShotValue( boolean value )
	{
		assert isAccessAllowed();
		updateOneShot( value );
	}


	/**
	 * Same boolean update order; an unchanged one-shot flag produces no record and no event.
	 */
	protected void updateOneShot( boolean value )
	{
		assert isAccessAllowed();
		if (value == this.oneShot)
		{
			return;
		}
		recordChange( descriptor().oneShotField(), this, value );
		boolean oldValue = this.oneShot;
		this.oneShot = value;
		onOneShotChanged( oldValue );
		if (oneShotListeners != null)
		{
			ListenerSet listeners = (ListenerSet) oneShotListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( oneShotParameter(), value, oldValue );
			}
		}
	}


	protected void onOneShotChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	public void addOneShotListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (oneShotListeners == null)
		{
			oneShotListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) oneShotListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			oneShotListeners.put( this, set );
		}
		set.addListener( listener );
	}


	public void removeOneShotListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( oneShotListeners != null );
		if (oneShotListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) oneShotListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			oneShotListeners.remove( this );
		}
	}


	/**
	 * Pitch lock is exposed as a BoolParameterRef over its own field.
	 */
	public BoolParameterRef lockPitchParameter()
	{
		assert isAccessAllowed();
		return new BoolParameterRef( this, descriptor().lockPitchField() );
	}


	public boolean isLockPitch()
	{
		assert isAccessAllowed();
		return lockPitch;
	}


	public final void setLockPitch( boolean value )
	{
		assert isAccessAllowed();
		setLockPitchValue( value );
	}


	protected void setLockPitchValue( boolean value )
	{
		assert isAccessAllowed();
		updateLockPitch( value );
	}


	/**
	 * Last of the boolean updates, following the same compare, record, store, hook, notify
	 * sequence.
	 */
	protected void updateLockPitch( boolean value )
	{
		assert isAccessAllowed();
		if (value == this.lockPitch)
		{
			return;
		}
		recordChange( descriptor().lockPitchField(), this, value );
		boolean oldValue = this.lockPitch;
		this.lockPitch = value;
		onLockPitchChanged( oldValue );
		if (lockPitchListeners != null)
		{
			ListenerSet listeners = (ListenerSet) lockPitchListeners.get( this );
			if (listeners != null)
			{
				listeners.fireValueChanged( lockPitchParameter(), value, oldValue );
			}
		}
	}


	protected void onLockPitchChanged( boolean oldValue )
	{
		assert isAccessAllowed();
	}


	public void addLockPitchListener( ValueListener listener )
	{
		assert Checks.isTrue( listener != null );
		assert isAccessAllowed();
		assert Checks.isTrue( ! isDisposed() );
		if (lockPitchListeners == null)
		{
			lockPitchListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) lockPitchListeners.get( this );
		if (set == null)
		{
			set = new ListenerSet();
			lockPitchListeners.put( this, set );
		}
		set.addListener( listener );
	}


	/**
	 * Tolerates a null map or a missing set at runtime, but with assertions on a null map still
	 * fails the check above.
	 */
	public void removeLockPitchListener( ValueListener listener )
	{
		assert isAccessAllowed();
		assert Checks.isTrue( lockPitchListeners != null );
		if (lockPitchListeners == null)
		{
			return;
		}
		ListenerSet set = (ListenerSet) lockPitchListeners.get( this );
		if (set == null)
		{
			return;
		}
		set.removeListener( listener );
		int count = set.getListenerCount();
		if (count == 0)
		{
			lockPitchListeners.remove( this );
		}
	}


	/**
	 * Node-level copy hook; it returns the SampleSettings built by copy().
	 */
	@Override
	public AbstractNode copyNode()
	{
		return copy();
	}


	/**
	 * Returns the shared descriptor, which therefore also serves as this node's parameter type.
	 */
	@Override
	public ParameterType9 getParameterType()
	{
		return descriptor();
	}


	/**
	 * Container-level copy hook, again delegating to copy().
	 */
	@Override
	public Container copyContainer()
	{
		return copy();
	}


	/**
	 * Returns the same descriptor singleton as getParameterType, so both queries give one object.
	 */
	@Override
	public ParameterSource3 getParameterSource()
	{
		return descriptor();
	}


	/**
	 * Does not call Object.clone; it returns the ParameterCopier result from copy(), so it throws
	 * no CloneNotSupportedException.
	 */
	@Override
	public Object clone()
	{
		return copy();
	}

	// Listener sets live in static maps keyed by instance, so nodes without listeners carry no extra state.
	private static HashMap enabledListeners;
	/**
	 * Defaults to true, so a new node starts enabled and the first setEnabled(true) changes
	 * nothing.
	 */
	protected boolean enabled = true;
	private static HashMap sampleFormatListeners;
	/**
	 * Default format; updateSampleFormat compares new values against it with equals.
	 */
	protected SampleFormat sampleFormat = SampleFormat.FLOAT32;
	private static HashMap normalizeListeners;
	protected boolean normalize = true;
	private static HashMap offsetListeners;
	/**
	 * Starts at zero; any int is accepted by the offset clamp.
	 */
	protected int offset = 0;
	private static HashMap bitDepthListeners;
	/**
	 * Default bit depth; never null as long as updates keep the non-null rule.
	 */
	protected BitDepth bitDepth = BitDepth.BIT24;
	private static HashMap resampleQualityListeners;
	/**
	 * Quality, interpolation and warp all start at MEDIUM.
	 */
	protected ResampleQuality resampleQuality = ResampleQuality.MEDIUM;
	private static HashMap interpolationModeListeners;
	protected InterpolationMode interpolationMode = InterpolationMode.MEDIUM;
	private static HashMap warpModeListeners;
	protected WarpMode warpMode = WarpMode.MEDIUM;
	private static HashMap reverseListeners;
	/**
	 * Reverse, loop, ping-pong, one-shot and pitch lock all start false.
	 */
	protected boolean reverse = false;
	private static HashMap loopListeners;
	protected boolean loop = false;
	private static HashMap pingPongListeners;
	protected boolean pingPong = false;
	private static HashMap oneShotListeners;
	protected boolean oneShot = false;
	private static HashMap lockPitchListeners;
	/**
	 * Last setting field; like the others it is protected, so subclasses can read it directly, but
	 * writing it bypasses recording and listeners.
	 */
	protected boolean lockPitch = false;
}

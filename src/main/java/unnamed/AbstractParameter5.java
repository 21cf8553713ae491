/*
 * Holds a parameter's three observable properties (a byte array, a double value and a string
 * label) and hands its rendering, modulation, automation, LFO and state work to abstract hooks in
 * subclasses. Value and label are set through setX, applyX and updateX, and data through
 * applyData, storeData and updateData. The update method acts only when the new value differs: it
 * passes the track context's property descriptor, this and the new value to recordChange, stores
 * the value, calls the onXChanged hook and then fires this instance's listeners with the new and
 * old values. Listener sets live in three static maps keyed by the parameter instance; they are
 * created on the first add and purged on dispose. Most engine calls pass through a final method
 * that asserts accessibility and then an abstract do method, and some public overloads first cast
 * interface-typed arguments to concrete types.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import com.drarovan.flt.document.core.iface.DocumentStateModel;
import com.drarovan.flt.document.core.master.DocumentState;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BytesValueEvent;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ControllerNode;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.NameView;

public abstract class AbstractParameter5 extends DocumentObject implements ParameterModel {
	/**
	 * Static, so one map serves every instance of every subclass: its keys are parameter instances
	 * and its values are their ListenerSet. It stays null until the first addDataListener, which
	 * is why every reader checks for null first.
	 */
	private static HashMap dataListeners;

	/**
	 * Starts null and changes only through setData or updateData, so getData returns null until
	 * one of them has run.
	 */
	protected byte[] data = null;

	private static HashMap valueListeners;

	/**
	 * Starts at -1, so setting -1 on a fresh instance counts as no change and records and fires
	 * nothing.
	 */
	protected double value = -1;

	private static HashMap labelListeners;

	/**
	 * Starts empty, so updateLabel with an empty string on a fresh instance records and fires
	 * nothing.
	 */
	protected String label = "";

	protected AbstractParameter5() {
	}

	/**
	 * Assigns without comparing, without recording a change, without calling onDataChanged and
	 * without notifying listeners, so data listeners never see values set here.
	 */
	protected final void setData(byte[] p_data) {
		data = p_data;
	}

	/**
	 * Removes this instance's entry from each static listener map before the superclass disposal.
	 * The maps are static and hold the instance as a key, so skipping this would keep every
	 * disposed parameter and its listeners reachable. With assertions enabled, a second dispose
	 * fails the first check.
	 */
	@Override
	public void dispose() {
		assert Preconditions.check(!isDisposed());

		if (dataListeners != null) {
			dataListeners.remove(this);
		}
		if (valueListeners != null) {
			valueListeners.remove(this);
		}
		if (labelListeners != null) {
			labelListeners.remove(this);
		}

		super.dispose();
	}

	public abstract Controller createController();

	public abstract Renderer createRenderer();

	/**
	 * The base version always throws IllegalStateException. Any subclass that uses updateData,
	 * updateValue, updateLabel or a create...Access method must override it, because those paths
	 * fetch their property descriptors from the track context.
	 */
	public TrackContext getTrackContext() {
		throw new IllegalStateException();
	}

	/**
	 * Calls the superclass getDocumentNode and not this class's override, since that override
	 * delegates back here and calling it would recurse without end.
	 */
	public Document getParentDocument() {
		return (Document) super.getDocumentNode();
	}

	/**
	 * Builds a new event object from this parameter and the data property on each call; updateData
	 * builds one for each notification it fires.
	 */
	public BytesValueEvent createDataAccess() {
		assert isAccessible();
		return new BytesValueEvent(this, getTrackContext()
			.getDataProperty());
	}

	public byte[] getData() {
		assert isAccessible();
		return data;
	}

	protected void applyData(final byte[] p_data) {
		assert isAccessible();
		storeData(p_data);
	}

	protected void storeData(final byte[] p_data) {
		assert isAccessible();
		updateData(p_data);
	}

	/**
	 * A null argument is rejected only by assertion; with assertions off it throws
	 * NullPointerException at the comparison below.
	 */
	protected void updateData(final byte[] p_data) {
		assert isAccessible();
		assert Preconditions.check(p_data != null);

		if (!p_data.equals(data)) {
			// The change is recorded before the field is overwritten. After the assignment the
			// subclass hook runs, and only then the listeners, so the hook already sees the new
			// array in data, gets the previous one as its argument, and runs before any listener.
			recordChange(getTrackContext().getDataProperty(), this, p_data);
			final byte[] oldData = data;
			data = p_data;
			onDataChanged(oldData);
			if (dataListeners != null) {
				final ListenerSet listeners = (ListenerSet) dataListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(createDataAccess(), p_data, oldData);
				}
			}
		}
	}

	/**
	 * Empty hook for subclasses. It is called once the field holds the new array and before
	 * listeners fire; oldValue is null on the first change from the initial state.
	 */
	protected void onDataChanged(final byte[] oldValue) {
		assert isAccessible();
	}

	/**
	 * Creates the shared map and this instance's ListenerSet when first needed. Whether adding the
	 * same listener twice registers it twice depends on ListenerSet.
	 */
	public void addDataListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isAccessible();
		assert Preconditions.check(!isDisposed());

		if (dataListeners == null) {
			dataListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) dataListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			dataListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeDataListener(final ValueListener listener) {
		assert isAccessible();
		// Removing before any listener was ever added fails this assertion when assertions are on;
		// with them off, the null checks below make the call a no-op.
		assert Preconditions.check(dataListeners != null);

		if (dataListeners != null) {
			final ListenerSet listeners = (ListenerSet) dataListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Drops the empty set so that the static map no longer holds this instance as a
				// key once its last listener is gone.
				if (listeners.getListenerCount() == 0) {
					dataListeners.remove(this);
				}
			}
		}
	}

	public DoubleParameterView createValueAccess() {
		assert isAccessible();
		return new DoubleParameterView(this, getTrackContext()
			.getValueProperty());
	}

	public double getValue() {
		assert isAccessible();
		return value;
	}

	/**
	 * The only public setter for value. It is final, but applyValue and updateValue remain
	 * overridable, so subclasses can intercept or alter the update there.
	 */
	public final void setValue(final double p_value) {
		assert isAccessible();
		applyValue(p_value);
	}

	protected void applyValue(final double p_value) {
		assert isAccessible();
		assert isAccessible();
		updateValue(p_value);
	}

	protected void updateValue(final double p_value) {
		assert isAccessible();

		// Uses primitive inequality. 0.0 and -0.0 compare equal, so switching between them does
		// nothing. NaN never equals itself, so setting NaN records and fires on every call, even
		// when the field already holds NaN.
		if (p_value != value) {
			recordChange(getTrackContext().getValueProperty(), this, p_value);
			final double oldValue = value;
			value = p_value;
			onValueChanged(oldValue);
			if (valueListeners != null) {
				final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(createValueAccess(), p_value, oldValue);
				}
			}
		}
	}

	protected void onValueChanged(final double oldValue) {
		assert isAccessible();
	}

	/**
	 * Same on-demand creation as addDataListener, applied to the value map.
	 */
	public void addValueListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isAccessible();
		assert Preconditions.check(!isDisposed());

		if (valueListeners == null) {
			valueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) valueListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			valueListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeValueListener(final ValueListener listener) {
		assert isAccessible();
		assert Preconditions.check(valueListeners != null);

		if (valueListeners != null) {
			final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					valueListeners.remove(this);
				}
			}
		}
	}

	public NameView createLabelAccess() {
		assert isAccessible();
		return new NameView(this, getTrackContext().getLabelProperty());
	}

	public String getLabel() {
		assert isAccessible();
		return label;
	}

	public final void setLabel(final String p_label) {
		assert isAccessible();
		applyLabel(p_label);
	}

	protected void applyLabel(final String p_label) {
		assert isAccessible();
		updateLabel(p_label);
	}

	protected void updateLabel(final String p_label) {
		assert isAccessible();
		// A null label is rejected only by assertion; with assertions off it throws
		// NullPointerException at equals.
		assert Preconditions.check(p_label != null);

		// Compares by content, so setting an equal string that is a distinct object records and
		// fires nothing.
		if (!p_label.equals(label)) {
			recordChange(getTrackContext().getLabelProperty(), this, p_label);
			final String oldValue = label;
			label = p_label;
			onLabelChanged(oldValue);
			if (labelListeners != null) {
				final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(createLabelAccess(), p_label, oldValue);
				}
			}
		}
	}

	protected void onLabelChanged(final String oldValue) {
		assert isAccessible();
	}

	public void addLabelListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isAccessible();
		assert Preconditions.check(!isDisposed());

		if (labelListeners == null) {
			labelListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) labelListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			labelListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeLabelListener(final ValueListener listener) {
		assert isAccessible();
		assert Preconditions.check(labelListeners != null);

		if (labelListeners != null) {
			final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					labelListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Reads the superclass getParamNodeBase for the same reason as getParentDocument: the override
	 * below delegates back here.
	 */
	public ParamNode getParentTrack() {
		return (ParamNode) super.getParamNodeBase();
	}

	/**
	 * Casts the receiver to ModulationStateReceiver and the sink to OutputBuffer. Any other
	 * implementation throws ClassCastException before the subclass hook is reached.
	 */
	public void computeModulation(final List p_deviceList, final StateReceiver p_stateReceiver, final double p_modI, final double p_modII, final int p_modulationKind, final int p_timeKind, final boolean p_triggerMode, final boolean p_perVoice, final boolean p_poly, final OutputSink p_out, final double p_sampleRate, final double p_oversamplingFactor, final Object p_validator) {
		final ModulationStateReceiver receiver = (ModulationStateReceiver) p_stateReceiver;
		performComputeModulation(p_deviceList, receiver, p_modI, p_modII, p_modulationKind, p_timeKind, p_triggerMode, p_perVoice, p_poly, (OutputBuffer) p_out, p_sampleRate, p_oversamplingFactor, p_validator);
	}

	public final void performComputeModulation(final List p_deviceList, final ModulationStateReceiver p_stateReceiver, final double p_modI, final double p_modII, final int p_modulationKind, final int p_timeKind, final boolean p_triggerMode, final boolean p_perVoice, final boolean p_poly, final OutputBuffer p_out, final double p_sampleRate, final double p_oversamplingFactor, final Object p_validator) {
		assert isAccessible();
		doComputeModulation(p_deviceList, p_stateReceiver, p_modI, p_modII, p_modulationKind, p_timeKind, p_triggerMode, p_perVoice, p_poly, p_out, p_sampleRate, p_oversamplingFactor, p_validator);
	}

	protected abstract void doComputeModulation(List p_deviceList, ModulationStateReceiver p_stateReceiver, double p_modI, double p_modII, int p_modulationKind, int p_timeKind, boolean p_triggerMode, boolean p_perVoice, boolean p_poly, OutputBuffer p_out, double p_sampleRate, double p_oversamplingFactor, Object p_validator);

	/**
	 * Overload without the p_poly flag. It applies the same casts and is routed to the
	 * twelve-argument doComputeModulation.
	 */
	public void computeModulation(List p_deviceList, StateReceiver p_stateReceiver, double p_modI, double p_modII, int p_modulationKind, int p_timeKind, boolean p_triggerMode, boolean p_perVoice, OutputSink p_out, double p_sampleRate, double p_samples, Object p_validator) {
		final ModulationStateReceiver receiver = (ModulationStateReceiver) p_stateReceiver;
		performComputeModulation(p_deviceList, receiver, p_modI, p_modII, p_modulationKind, p_timeKind, p_triggerMode, p_perVoice, (OutputBuffer) p_out, p_sampleRate, p_samples, p_validator);
	}

	public final void performComputeModulation(List p_deviceList, ModulationStateReceiver p_stateReceiver, double p_modI, double p_modII, int p_modulationKind, int p_timeKind, boolean p_triggerMode, boolean p_perVoice, OutputBuffer p_out, double p_sampleRate, double p_samples, Object p_validator) {
		assert isAccessible();
		doComputeModulation(p_deviceList, p_stateReceiver, p_modI, p_modII, p_modulationKind, p_timeKind, p_triggerMode, p_perVoice, p_out, p_sampleRate, p_samples, p_validator);
	}

	protected abstract void doComputeModulation(List p_deviceList, ModulationStateReceiver p_stateReceiver, double p_modI, double p_modII, int p_modulationKind, int p_timeKind, boolean p_triggerMode, boolean p_perVoice, OutputBuffer p_out, double p_sampleRate, double p_samples, Object p_validator);

	/**
	 * Casts the target to Track, so other TrackModel implementations throw ClassCastException. The
	 * callback is handed to doCreateLfo unchanged.
	 */
	public void createLfo(String p_lfoDeviceUuid, double p_sampleRate, int p_source, int p_kind, TrackModel p_targetTrack, com.drarovan.base.async.Callback p_out) {
		final Track track = (Track) p_targetTrack;
		performCreateLfo(p_lfoDeviceUuid, p_sampleRate, p_source, p_kind, track, p_out);
	}

	public final void performCreateLfo(String p_lfoDeviceUuid, double p_sampleRate, int p_source, int p_kind, Track p_targetTrack, com.drarovan.base.async.Callback p_out) {
		assert isAccessible();
		doCreateLfo(p_lfoDeviceUuid, p_sampleRate, p_source, p_kind, p_targetTrack, p_out);
	}

	protected abstract void doCreateLfo(String p_lfoDeviceUuid, double p_sampleRate, int p_source, int p_kind, Track p_targetTrack, com.drarovan.base.async.Callback p_out);

	/**
	 * fillBuffer and fillPreviewBuffer take identical arguments and differ only in which abstract
	 * hook they reach.
	 */
	public final void fillBuffer(List p_masterDevices, SampleOutput p_out, double p_sampleRate, double p_noteMax, double p_fillRatio, FillStrategy p_fillStrategy, double p_sampleDurationSeconds, boolean p_wetHint) {
		assert isAccessible();
		doFillBuffer(p_masterDevices, p_out, p_sampleRate, p_noteMax, p_fillRatio, p_fillStrategy, p_sampleDurationSeconds, p_wetHint);
	}

	protected abstract void doFillBuffer(List p_masterDevices, SampleOutput p_out, double p_sampleRate, double p_noteMax, double p_fillRatio, FillStrategy p_fillStrategy, double p_sampleDurationSeconds, boolean p_wetHint);

	public final void fillPreviewBuffer(List p_masterDevices, SampleOutput p_out, double p_sampleRate, double p_noteMax, double p_fillRatio, FillStrategy p_fillStrategy, double p_sampleDurationSeconds, boolean p_wetHint) {
		assert isAccessible();
	doFillPreviewBuffer(p_masterDevices, p_out, p_sampleRate, p_noteMax, p_fillRatio, p_fillStrategy, p_sampleDurationSeconds, p_wetHint);
}

	protected abstract void doFillPreviewBuffer(List p_masterDevices, SampleOutput p_out, double p_sampleRate, double p_noteMax, double p_fillRatio, FillStrategy p_fillStrategy, double p_sampleDurationSeconds, boolean p_wetHint);

	protected abstract void doRenderPlayback(double p_rate, double p_note, int p_velocity, int p_ticks, float p_octaveShift, OutputBuffer p_out);

	public final void renderNote(Note p_note, OutputBuffer p_blockSource, int p_time, int p_cnt) {
		assert isAccessible();
		doRenderNote(p_note, p_blockSource, p_time, p_cnt);
	}

	protected abstract void doRenderNote(Note p_note, OutputBuffer p_blockSource, int p_time, int p_cnt);

	/**
	 * Casts the sink to OutputBuffer, so other sink types throw ClassCastException, and calls
	 * doRenderPlayback directly with no final method in between.
	 */
	public void renderPlayback(double p_startTime, double p_endTime, int p_outputCount, int p_startSample, float p_playbackSpeed, OutputSink p_out) {
		doRenderPlayback(p_startTime, p_endTime, p_outputCount, p_startSample, p_playbackSpeed, (OutputBuffer) p_out);
	}

	/**
	 * Reads the superclass getClipNode, since this class's override delegates back here.
	 */
	public Clip getParentClip() {
		return (Clip) super.getClipNode();
	}

	public final void renderRange(double p_startTime, double p_endTime, int p_outputCount, int p_startSample) {
		assert isAccessible();
		doRenderRange(p_startTime, p_endTime, p_outputCount, p_startSample);
	}

	protected abstract void doRenderRange(double p_startTime, double p_endTime, int p_outputCount, int p_startSample);

	/**
	 * Casts both state models to DocumentState and the spec to Controller, so other
	 * implementations throw ClassCastException. The boolean passes through unchanged.
	 */
	public void applyState(final DocumentStateModel p_stateReceiver, final ControllerSpec p_deviceContainer, final DocumentStateModel p_t, final boolean p_b) {
		performApplyState((DocumentState) p_stateReceiver, (Controller) p_deviceContainer, (DocumentState) p_t, p_b);
	}

	public final void performApplyState(final DocumentState p_stateReceiver, final Controller p_deviceContainer, final DocumentState p_t, final boolean p_b) {
		assert isAccessible();
		doApplyState(p_stateReceiver, p_deviceContainer, p_t, p_b);
	}

	protected abstract void doApplyState(DocumentState p_stateReceiver, Controller p_deviceContainer, DocumentState p_t, boolean p_b);

	/**
	 * This overload casts the sink to OutputBuffer; the overload without a sink goes straight to
	 * the six-argument hook.
	 */
	public void renderAutomation(String params, double[] contents, double[] startTimeAbu, double[] lengthQuarters, boolean automationProcessing, double sampleRate, OutputSink out) {
		performRenderAutomation(params, contents, startTimeAbu, lengthQuarters, automationProcessing, sampleRate, (OutputBuffer) out);
	}

	public final void performRenderAutomation(String params, double[] contents, double[] startTimeAbu, double[] lengthQuarters, boolean automationProcessing, double sampleRate, OutputBuffer out) {
		assert isAccessible();
		doRenderAutomation(params, contents, startTimeAbu, lengthQuarters, automationProcessing, sampleRate, out);
	}

	protected abstract void doRenderAutomation(String params, double[] contents, double[] startTimeAbu, double[] lengthQuarters, boolean automationProcessing, double sampleRate, OutputBuffer out);

	public final void renderAutomation(String params, double[] contents, double[] startTimeAbu, double[] lengthQuarters, boolean automationProcessing, double sampleRate) {
		assert isAccessible();
		doRenderAutomation(params, contents, startTimeAbu, lengthQuarters, automationProcessing, sampleRate);
	}

	protected abstract void doRenderAutomation(String params, double[] contents, double[] startTimeAbu, double[] lengthQuarters, boolean automationProcessing, double sampleRate);

	public final void prepare(double sampleRate, Object tag) {
		assert isAccessible();
		doPrepare(sampleRate, tag);
	}

	protected abstract void doPrepare(double sampleRate, Object tag);

	/**
	 * From here on, each alias getter returns getParentClip, getParentDocument, getParentTrack,
	 * getTrackContext, createController or createRenderer. A subclass therefore changes every
	 * alias of one kind by overriding that single method, and the track-context aliases throw
	 * unless getTrackContext is overridden.
	 */
	public Clip getClipModel() {
		return getParentClip();
	}

	public DocumentModel getDocumentModel() {
		return getParentDocument();
	}

	public TrackContextModel getTrackContextModel() {
		return getTrackContext();
	}

	public ClipBase getClipBase() {
		return getParentClip();
	}

	public Clip getClipView() {
		return getParentClip();
	}

	/**
	 * Each controller alias calls createController on every access, so whether callers share one
	 * controller depends on the subclass.
	 */
	public Controller getContainer() {
		return createController();
	}

	@Override
	public ClipNode getClipNode() {
		return getParentClip();
	}

	@Override
	public ParamNodeBase getParamNodeBase() {
		return getParentTrack();
	}

	@Override
	public Document getDocumentNode() {
		return getParentDocument();
	}

	public TrackContextNode getTrackContextNode() {
		return getTrackContext();
	}

	public Controller getDocumentObject() {
		return createController();
	}

	public Clip getClipSource() {
		return getParentClip();
	}

	public Document getDocumentBase() {
		return getParentDocument();
	}

	public TrackContextBase getTrackContextBase() {
		return getTrackContext();
	}

	public ControllerModel getControllerModel() {
		return createController();
	}

	public TrackContextView getTrackContextView() {
		return getTrackContext();
	}

	public ControllerBase getControllerBase() {
		return createController();
	}

	public ClipInterface getClipInterface() {
		return getParentClip();
	}

	public TrackContextSource getTrackContextSource() {
		return getTrackContext();
	}

	public ControllerView getControllerView() {
		return createController();
	}

	public TrackContextInterface getTrackContextInterface() {
		return getTrackContext();
	}

	public ControllerSource getControllerSource() {
		return createController();
	}

	public ControllerNode getControllerNode() {
		return createController();
	}

	public TrackContextHandle getTrackContextHandle() {
		return getTrackContext();
	}

	@Override
	public Object clone() {
		return super.clone();
	}

	public RendererModel getRendererModel() {
		return createRenderer();
	}

	public Clip getClipHandle() {
		return getParentClip();
	}

	public ParamNodeModel getParamNodeModel() {
		return getParentTrack();
	}

	public DocumentInterface getDocumentInterface() {
		return getParentDocument();
	}
}

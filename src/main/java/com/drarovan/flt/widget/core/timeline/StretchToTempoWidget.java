/*
 * Builds a stretch-to-tempo settings panel for a clip and keeps the clip host in sync with six
 * inherited widget properties. The properties carry the dialog's choices: enabled is fixed-tempo
 * versus analyzed-beats mode, zoom the tempo, volume the sensitivity, and selected whether stored
 * markers count. muted is whether a tempo in the file name counts, and visible the event-end
 * choice. create() runs init, which builds the panel. Each later property change reaches the host
 * through its on*Changed hook and syncToHost. Attaching binds the properties to the host, and
 * detaching clears its launcher.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.DoubleParameterView;

import java.util.function.Consumer;

import unnamed.BaseCopy;
import unnamed.BooleanChooser;
import unnamed.BooleanProperty;
import unnamed.ChooserView;
import unnamed.ClipModel;
import unnamed.ClipWidgetHost;
import unnamed.Component;
import unnamed.CurveType;
import unnamed.DeviceItem;
import unnamed.Glyph;
import unnamed.Invariants;
import unnamed.Localizer;
import unnamed.NumberBox;
import unnamed.Palette;
import unnamed.ParameterSnapshot;
import unnamed.RangeSlider;
import unnamed.Renderable;
import unnamed.SensitivityCurve;
import unnamed.SettableValue;
import unnamed.Styles;
import unnamed.SwitchBuilder;
import unnamed.TextSnapshot;
import unnamed.TimeSource;
import unnamed.TimedOffsetValue;
import unnamed.ToggleOption;
import unnamed.UnitType;
import unnamed.ValueMapper;
import unnamed.ValueSpec;

public class StretchToTempoWidget extends AbstractTimelineWidget implements ClipWidgetHost, Renderable {
    /**
     * Host that receives the six property values; assigned in init and used by attach, detach and
     * every change hook.
     */
    private ClipModel clipHost;
    private Component rootPanel;
    /**
     * Shared style value applied to the event-end chooser, the tempo box and the sensitivity
     * slider.
     */
    private static final TimeSource accentColor = new TimedOffsetValue(145L);
    static final boolean assertionsDisabled;

    @Override
    public void onDetach() {
        // The host's launcher is cleared before the inherited detach runs.
        this.clipHost.getLauncher().clear();
        super.onDetach();
    }

    @Override
    public void onAttach() {
        // The inherited attach runs first; then the host is bound to all six properties in the
        // same argument order that syncToHost pushes them.
        super.onAttach();
        this.clipHost.bind(this.enabled, this.visible, this.muted, this.selected, this.volume, this.zoom);
    }

    @Override
    public Component getRootPanel() {
        return this.rootPanel;
    }

    /**
     * Pushes all six values at once, whichever one changed.
     */
    private void syncToHost() {
        this.clipHost.push(this.enabled, this.visible, this.muted, this.selected, this.volume, this.zoom);
    }

    protected final void init(ClipModel clip, double zoom, Component root) {
        super.initBase();
        // Clip and root are stored before setZoom, so if setZoom fires onZoomChanged, syncToHost
        // already has a host to push to.
        this.clipHost = clip;
        this.rootPanel = root;
        setZoom(zoom);
        initialize();
        Component panel = buildPanel(clip);
        panel.setOffset(new TimedOffsetValue(270L));
        panel.setSpacing(new TimedOffsetValue(220L));
        setContent(panel);
        setTrackVisible(true);
        setClipVisible(true);
        setTitle(Localizer.get("action.stretch_to_tempo.short"));
        setStyle(Styles.get());
        setPalette(Styles.get());
    }

    private Component buildPanel(final ClipModel clip) {
        // The mode chooser is nullable, so the mapper and listener below treat a null value as
        // false.
        BooleanChooser modeChooser = BooleanChooser.create(true);
        modeChooser.setOptions(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
        modeChooser.setNullable(true);
        modeChooser.setIcon(Glyph.PRIMARY);
        modeChooser.setStyle(Palette.get());
        // true selects a fixed tempo, false the analyzed beats
        modeChooser.setMapper((ValueMapper) value -> {
            if (Boolean.TRUE.equals(value)) {
                return new DeviceItem(Localizer.get("action.stretch_to_tempo.mode.fixed_tempo"));
            }
            return new DeviceItem(Localizer.get("action.stretch_to_tempo.mode.analyzed_beats"));
        });
        // Binding to enabledProperty makes the chooser show the stored mode; the listener below
        // writes each selection back through setEnabled.
        modeChooser.bind(modeChooser.getBinding(), enabledProperty());
        modeChooser.addListener(new Consumer() {
            public void accept(Object value) {
                boolean fixedTempo;
                fixedTempo = Boolean.TRUE.equals(value);
                setEnabled(fixedTempo);
            }
        });

        ParameterSnapshot rows = ParameterSnapshot.createSized(7);
        SwitchBuilder modeRows = SwitchBuilder.create();
        // The factory builds the rows for the chosen mode. True gives the tempo box; false or null
        // gives the sensitivity slider and the two toggles. Binding the switch to enabledProperty
        // ties the shown rows to the mode.
        modeRows.setFactory(value -> {
            ParameterSnapshot modeRowsPanel = ParameterSnapshot.createSized(7);
            if (Boolean.TRUE.equals(value)) {
                addTempoRow(modeRowsPanel);
            } else {
                addStretchRows(modeRowsPanel);
            }
            return modeRowsPanel;
        });
        bind(modeRows.getProperty(), enabledProperty());
        rows.add(modeRows);

        // The event-end choice is stored in visibleProperty: true keeps the waveform position,
        // false keeps the length.
        ChooserView eventEndChooser = ChooserView.create(visibleProperty(), new Boolean[]{Boolean.valueOf(true), Boolean.valueOf(false)});
        eventEndChooser.setMapper((ValueMapper) value -> {
            if (((Boolean) value).booleanValue()) {
                return new DeviceItem(Localizer.get("action.stretch_to_tempo.event_end.keep_waveform_position"));
            }
            return new DeviceItem(Localizer.get("action.stretch_to_tempo.event_end.keep_length"));
        });
        eventEndChooser.setIcon(Glyph.SECONDARY);
        eventEndChooser.setStyle(accentColor);
        rows.add(wrapWithLabel(Localizer.get("action.stretch_to_tempo.event_end.title"), eventEndChooser));

        rows.layout();
        // The group holds the mode chooser followed by the rows.
        return ParameterSnapshot.createGroup(17, new Component[]{modeChooser, rows});
    }

    private void addTempoRow(ParameterSnapshot rows) {
        // Edits zoomProperty as a BPM tempo limited to 20 through 9999 in steps of 0.1.
        NumberBox tempoBox = NumberBox.create((SettableValue) zoomProperty());
        tempoBox.setValueSpec(new ValueSpec(CurveType.LINEAR, UnitType.BPM, "Tempo"));
        tempoBox.setMin(20.0D);
        tempoBox.setMax(9999.0D);
        tempoBox.setStep(0.1D);
        tempoBox.setStyle(accentColor);
        rows.add(wrapWithLabel(Localizer.get("action.stretch_to_tempo.tempo"), tempoBox));
    }

    private void addStretchRows(ParameterSnapshot rows) {
        DoubleParameterView sensitivity = volumeProperty();
        RangeSlider sensitivitySlider = RangeSlider.create();
        // The slider limits come from the volume parameter's own minimum and maximum, so they
        // follow that parameter's definition; both casts expect Double values.
        sensitivitySlider.setMin(((Double) sensitivity.getMinValue()).doubleValue());
        sensitivitySlider.setMax(((Double) sensitivity.getMaxValue()).doubleValue());
        sensitivitySlider.setCurve(SensitivityCurve.get());
        sensitivitySlider.setStyle(accentColor);
        bind(sensitivitySlider.getBinding(), sensitivity);
        rows.add(wrapWithLabel(Localizer.get("action.stretch_to_tempo.sensitivity"), sensitivitySlider));

        // selectedProperty holds consider-stored-markers and mutedProperty holds
        // consider-tempo-from-file-name.
        ToggleOption storedMarkersToggle = ToggleOption.create((BooleanProperty) selectedProperty());
        storedMarkersToggle.setLabel(Localizer.get("action.stretch_to_tempo.consider_stored_markers"));
        rows.add(storedMarkersToggle);

        ToggleOption fileNameTempoToggle = ToggleOption.create((BooleanProperty) mutedProperty());
        fileNameTempoToggle.setLabel(Localizer.get("action.stretch_to_tempo.consider_tempo_from_file_name"));
        rows.add(fileNameTempoToggle);
    }

    /**
     * Builds a two-cell row, a centered label followed by the content, with row weight 0.5; every
     * labelled row in this panel goes through here.
     */
    public static Component wrapWithLabel(String label, Component content) {
        ParameterSnapshot row = ParameterSnapshot.create(21);
        row.setWeight(0.5F);
        TextSnapshot labelText = TextSnapshot.create(label);
        labelText.setFontSize(0.0F);
        BaseCopy labelBox = BaseCopy.create(labelText, 0);
        labelBox.setCentered(true);
        row.add(labelBox);
        row.add(content);
        row.layout();
        return row;
    }

    @Override
    protected void onEnabledChanged(boolean newValue) {
        // Each of the six hooks calls the inherited hook first, then pushes the full state to the
        // host.
        super.onEnabledChanged(newValue);
        syncToHost();
    }

    @Override
    protected void onVisibleChanged(boolean newValue) {
        super.onVisibleChanged(newValue);
        syncToHost();
    }

    @Override
    protected void onMutedChanged(boolean newValue) {
        super.onMutedChanged(newValue);
        syncToHost();
    }

    @Override
    protected void onSelectedChanged(boolean newValue) {
        super.onSelectedChanged(newValue);
        syncToHost();
    }

    @Override
    protected void onVolumeChanged(double newValue) {
        super.onVolumeChanged(newValue);
        syncToHost();
    }

    @Override
    protected void onZoomChanged(double newValue) {
        super.onZoomChanged(newValue);
        syncToHost();
    }

    /**
     * The constructor is protected, so this is how the widget is built: init, then afterCreate,
     * then, with assertions on, a check that the widget reports itself created.
     */
    public static StretchToTempoWidget create(ClipModel clip, double zoom, Component root) {
        StretchToTempoWidget w = new StretchToTempoWidget();
        w.init(clip, zoom, root);
        w.afterCreate();
        if (assertionsDisabled || Invariants.check(w.isCreated())) return w;
        throw new AssertionError();
    }

    protected StretchToTempoWidget() {
    }

    static {
        // Computed once at class load from the JVM's assertion setting for this class.
        assertionsDisabled = !StretchToTempoWidget.class.desiredAssertionStatus();
    }
}

package com.drarovan.flt.prefs;

import com.drarovan.flt.library.metadata.master.MasterSettings;
import com.drarovan.ramona.core.DataValue;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.BooleanValue;
import unnamed.ListenerSet;
import unnamed.SimpleBooleanValue;
import unnamed.ValueListener;

/**
 * The program's preferences: the timecode rate, the export sample rate, the master settings and the
 * display, general, audio and view settings, each with its default, notifying its listeners when
 * it changes.
 */
public class Preferences extends DataValue
{
    /**
     * The rate stays FPS24 until setTimecodeRate changes it.
     */
    private TimecodeRate timecodeRate = TimecodeRate.FPS24;
    /**
     * The cast assumes that ExportSampleRate's default is a SampleRate.
     */
    private SampleRate exportSampleRate = (SampleRate) ExportSampleRate.INSTANCE.getDefault();
    private final ListenerSet timecodeRateListeners = new ListenerSet();
    private final ListenerSet exportSampleRateListeners = new ListenerSet();
    private final MasterSettings masterSettings = new MasterSettings();
    /**
     * Each settings node is created once by its descriptor and kept. The getters below hand out
     * this same node, so changes made through them are changes to these preferences.
     */
    private final DeviceParams displaySettings = (DeviceParams) DeviceParamIds.INSTANCE.create();
    private final Preference generalSettings = (Preference) SettingType.INSTANCE.create();
    private final ParameterCopy audioSettings = (ParameterCopy) ParameterIds.INSTANCE.create();
    private final PreferenceCopy viewSettings = (PreferenceCopy) PreferenceDescriptor.DEFAULT.create();
    private final ItemPrefsStore itemPrefs = new ItemPrefsStore();
    /**
     * Note preview is on until setNotePreviewEnabled turns it off.
     */
    private boolean notePreviewEnabled = true;
    /**
     * Callers share this one value object, which starts as true.
     */
    private final BooleanValue showClipEditorControls = new SimpleBooleanValue(true);
    private final ControllerPreferences controllers = new ControllerPreferences();

    /**
     * The controllers the user has added.
     */
    public ControllerPreferences getControllers()
    {
        return controllers;
    }

    /**
     * Whether the clip editors' own controls (such as the note editor in their header) take input.
     */
    public BooleanValue showClipEditorControls()
    {
        return showClipEditorControls;
    }

    /**
     * Whether keys pressed on an editor's keyboard are heard; on unless the user turns it off.
     */
    public boolean isNotePreviewEnabled()
    {
        return notePreviewEnabled;
    }

    /**
     * Setting this fires no listener, unlike the timecode and sample rate setters.
     */
    public void setNotePreviewEnabled(final boolean enabled)
    {
        notePreviewEnabled = enabled;
    }

    /**
     * The user's preferences for single items, such as names given in place of their own.
     */
    public ItemPrefsStore getItemPrefs()
    {
        return itemPrefs;
    }

    /**
     * Display and device settings: colour space, fit, scroll and meter modes, ...
     */
    public DeviceParams getDisplaySettings()
    {
        return displaySettings;
    }

    /**
     * Refresh rate (500..10000, 5000 by default), buffer size (1000..100000, 10000), name, unit, ...
     */
    public Preference getGeneralSettings()
    {
        return generalSettings;
    }

    /**
     * Bit depth, quality, resolution, precision, sample rate mode and the audio flags.
     */
    public ParameterCopy getAudioSettings()
    {
        return audioSettings;
    }

    /**
     * Active, visible, pinned and muted flags, threshold (1000) and timeout (6000).
     */
    public PreferenceCopy getViewSettings()
    {
        return viewSettings;
    }

    public MasterSettings getMasterSettings()
    {
        return masterSettings;
    }

    public TimecodeRate getTimecodeRate()
    {
        return timecodeRate;
    }

    /**
     * Stored under the rate's preference key; listeners hear of a change, not of a repeat.
     */
    public void setTimecodeRate(TimecodeRate rate)
    {
        // A non-null rate is required, but this is checked only when assertions are enabled.
        assert rate != null;
        TimecodeRate old = timecodeRate;
        // Setting the current rate again returns before any listener is told.
        if (rate == old)
            return;
        // The field is stored before firing, so listeners that read getTimecodeRate see the new
        // rate.
        timecodeRate = rate;
        // The property is named by the new rate's preference key. The new value is passed first,
        // then the old one.
        timecodeRateListeners.fireValueChanged(new PropertyRef(this, rate.getPreferenceKey()), rate, old);
    }

    public void addTimecodeRateListener(ValueListener listener)
    {
        timecodeRateListeners.addListener(listener);
    }

    public void removeTimecodeRateListener(ValueListener listener)
    {
        timecodeRateListeners.removeListener(listener);
    }

    public SampleRate getExportSampleRate()
    {
        return exportSampleRate;
    }

    /**
     * Takes only the choices that ExportSampleRate offers.
     */
    public void setExportSampleRate(SampleRate rate)
    {
        // Null and non-choices are rejected in every build, not only when assertions are on.
        if (rate == null || !ExportSampleRate.INSTANCE.isChoice(rate))
            throw new IllegalArgumentException("not a choice of " + ExportSampleRate.INSTANCE.getName() + ": " + rate);
        SampleRate old = exportSampleRate;
        // SampleRate is an enum, so identity comparison is enough to detect a repeat.
        if (rate == old)
            return;
        // As with the timecode rate, the field is stored before listeners are told.
        exportSampleRate = rate;
        // The property is named after ExportSampleRate, whatever rate is chosen.
        exportSampleRateListeners.fireValueChanged(new PropertyRef(this, ExportSampleRate.INSTANCE.getName()), rate, old);
    }

    public void addExportSampleRateListener(ValueListener listener)
    {
        exportSampleRateListeners.addListener(listener);
    }

    public void removeExportSampleRateListener(ValueListener listener)
    {
        exportSampleRateListeners.removeListener(listener);
    }

    /**
     * The descriptor of the preferences, under which widgets refer to them.
     */
    @Override
    public unnamed.ParameterSource getParameterSource()
    {
        return PreferencesType.INSTANCE;
    }
}

package com.drarovan.flt.prefs;

import com.drarovan.flt.library.metadata.master.MasterSettings;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * The program's preferences: the timecode rate, the export sample rate and the master settings,
 * each with its default, notifying its listeners when it changes.
 */
public class Preferences
{
    private TimecodeRate timecodeRate = TimecodeRate.FPS24;
    private SampleRate exportSampleRate = (SampleRate) ExportSampleRate.INSTANCE.getDefault();
    private final ListenerSet timecodeRateListeners = new ListenerSet();
    private final ListenerSet exportSampleRateListeners = new ListenerSet();
    private final MasterSettings masterSettings = new MasterSettings();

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
        assert rate != null;
        TimecodeRate old = timecodeRate;
        if (rate == old)
            return;
        timecodeRate = rate;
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
        if (rate == null || !ExportSampleRate.INSTANCE.isChoice(rate))
            throw new IllegalArgumentException("not a choice of " + ExportSampleRate.INSTANCE.getName() + ": " + rate);
        SampleRate old = exportSampleRate;
        if (rate == old)
            return;
        exportSampleRate = rate;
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
}

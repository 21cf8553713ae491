/*
 * Offers the SampleRate values as the choices of one shared choice setting and applies a picked
 * entry by handing it to the SampleRate it holds.
 */
package com.drarovan.flt.prefs;

import unnamed.ChoiceEntry;
import unnamed.ChoiceSetting;

public class ExportSampleRate
        extends ChoiceSetting {

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ExportSampleRate() {
        super("export_sample_rate", 4018);
    }

    /**
     * The entry's value is cast to SampleRate, so every entry passed here must carry one.
     */
    @Override
    protected void apply(ChoiceEntry entry) {
        ((SampleRate) entry.getValue()).applyTo(entry);
    }

    @Override
    public com.drarovan.ramona.core.Choice[] getChoices() {
        return getSampleRates();
    }

    public SampleRate[] getSampleRates() {
        return SampleRate.values();
    }

    public static final com.drarovan.flt.prefs.ExportSampleRate INSTANCE = new com.drarovan.flt.prefs.ExportSampleRate();
}

/*
 * Lists four timecode rates, each with a fixed index from 0 to 3 and a label, as choices of one
 * preference. Every constant returns the same code and preference key, so they differ only by
 * index and label.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.EnumOption;
import unnamed.RateBinding;

public enum TimecodeRate implements EnumOption
{
    FPS24(0, "fps24"), 
    FPS25(1, "fps25"), 
    FPS29(2, "fps29"), 
    FPS30(3, "fps30");
    
    private final int index;
    private final String label;
    /**
     * Mutable state on a process-wide constant: setBound may run once per constant, asserting a
     * non-null binding and no earlier one, and getBound returns null until then.
     */
    private RateBinding bound;
    
    private TimecodeRate(int index, String label) {
        assert label != null;
        assert !label.isEmpty();
        this.index = index;
        this.label = label;
    }

    @Override
    public int getIndex() {
        return this.index;
    }
    
    @Override
    public String getLabel() {
        return this.label;
    }
    
    @Override
    public int getCode() {
        return 1957;
    }

    @Override
    public String getPreferenceKey() {
        return "float_preferences.midi_preferences_timecode_rate";
    }
    
    @Override
    public RateBinding getBound() {
        return this.bound;
    }
    
    public void setBound(RateBinding bound) {
        assert bound != null;
        assert this.bound == null;
        this.bound = bound;
    }
}

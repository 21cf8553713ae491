/*
 * MIDI binding whose rule is a PairCondition built from the signals of two sources, with an
 * optional reversed order. Both sources must share one target. It accepts no input directly and
 * reports no default value.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.MidiInPort;

public class PairedValueBinding extends MidiBinding {

    private final BindingSource first;

    private final BindingSource second;

    private final boolean reversed;

    public PairedValueBinding(final BindingSource first, final BindingSource second, final boolean reversed) {
        super(first.getTarget());
        // Compares the targets by identity, and only when assertions are enabled; the binding
        // takes its target from the first source.
        assert BindingChecks.check(second.getTarget() == first.getTarget());
        this.first = first;
        this.second = second;
        this.reversed = reversed;
    }

    protected PairCondition buildCondition() {
        return PairCondition.of(this.first.getSignal(), this.second.getSignal(), this.reversed);
    }

    @Override
    public boolean acceptsInput(final MidiInPort midiInPort, final InputEvent pos) {
        // Always false and null: the binding reacts only through the rule returned by createRule.
        return false;
    }

    @Override
    public Double readDefault(final MidiInPort midiInPort, final InputEvent pos) {
        return null;
    }

    @Override
    protected BindingRule createRule() {
        return this.buildCondition();
    }

}

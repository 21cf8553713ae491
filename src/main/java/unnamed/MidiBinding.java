package unnamed;

import com.drarovan.flt.control_surface.proxy.MidiInPort;

/**
 * Binding of MIDI input to a target: it tells whether an input event on a port is for it, what
 * value the target takes by default, and the rule under which it acts (created once, on first use).
 */
public abstract class MidiBinding {
    private final Object target;
    private BindingRule rule;

    protected MidiBinding(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return this.target;
    }

    public BindingRule getRule() {
        // createRule runs again on each call for as long as it returns null.
        if (this.rule == null) {
            this.rule = this.createRule();
        }
        return this.rule;
    }

    /**
     * Whether this event on this port is for the binding.
     */
    public abstract boolean acceptsInput(MidiInPort midiInPort, InputEvent event);

    /**
     * Null when the binding has no default value.
     */
    public abstract Double readDefault(MidiInPort midiInPort, InputEvent event);

    protected abstract BindingRule createRule();
}

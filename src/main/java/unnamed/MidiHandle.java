/*
 * A MidiHandleBase subtype that declares no members of its own.
 */
package unnamed;

public interface MidiHandle extends MidiHandleBase { }

package unnamed;

/**
 * A copy of a device preset setting (mode, curve, attribute, fallback attribute, enabled and active),
 * seen at each level of the model; the runtime class of the copies implements it.
 */
public interface ClonableSetting extends Snapshot2, DocumentElement, Entity
{
}

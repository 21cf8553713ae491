package unnamed;

/**
 * A parameter with three int slots; a mirrored value is set into both the value and the aux slot.
 */
public class Parameter2 extends AbstractIntParameter implements ParamRef
{
    public Parameter2()
    {
    }

    @Override
    protected void applyMirroredValue(final int rawMirroredValue)
    {
        // Both slots get the same raw value, each clamped by its own setter.
        setValueClamped(rawMirroredValue);
        setAuxValueClamped(rawMirroredValue);
    }
}

/*
 * Integer pair parameter built only through create(), which runs init, then finishInit, then a
 * consistency assertion. Both values must pass MidiUtil.isValidValue, both at construction and
 * whenever invariants are checked.
 */
package unnamed;

import com.drarovan.base.sound.MidiUtil;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.InvariantFailedException;

public class GridSize 
extends AbstractIntParameter2
implements IntPairValue
{
    /**
     * The steps run in a fixed order: the values are set in init before finishInit completes the
     * object, and only then is consistency asserted.
     */
    public static GridSize create(int _column, int _row)
    {
        GridSize result = new GridSize();
        result.init(_column, _row);
        result.finishInit();
        assert Preconditions.check(result.isConsistent());
        return result;
    }

    protected GridSize()
    {
        super();
    }
    
    protected final void init(int _column, int _row)
    {
        // Both values must pass MidiUtil.isValidValue.
        assert Invariants.check(MidiUtil.isValidValue(_column));
        assert Invariants.check(MidiUtil.isValidValue(_row));
        // The column and row go through setValueAndBaseValue, and the hash and invariants read
        // them back as value and baseValue.
        setValueAndBaseValue(_column, _row);
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
        assert Invariants.check(MidiUtil.isValidValue(this.value));
        assert Invariants.check(MidiUtil.isValidValue(this.baseValue));
    }

    @Override
    public int hashCode()
    {
        // rows shifted by seven bits, i.e. times 128
        return this.value + (this.baseValue << 7);
    }
    
}

/*
 * Scalar node whose minimum and flag are set once through create(), which calls initialize and
 * then finish. Its double value is stored through ScalarConverter, and interpolate builds a copy
 * whose minimum becomes the interpolation argument.
 */
package unnamed;

public class ScalarValue extends ScalarBase implements ScalarValueInterface {

    protected ScalarValue() {
    }

    public static ScalarValue create(double value, boolean isRelative) {
        ScalarValue instance = new ScalarValue();
        instance.initialize(value, isRelative);
        instance.finish();
        assert ScalarChecks.check(instance.isInitialized());
        return instance;
    }

    public ScalarValue withValue(Interpolatable source, double newValue, NodeRef ref) {
        assert ScalarChecks.check(source != null);
        // With assertions on, newValue must lie strictly between this minimum and the source's
        // minimum; for minimums 0.0 and 1.0, the value 0.5 passes but 1.0 fails.
        assert ScalarChecks.check(newValue > getMinimum());
        assert ScalarChecks.check(newValue < source.getMinimum());

        ScalarValue copy = copyAsScalar();
        copy.updateMinimum(newValue);
        return copy;
    }

    @Override
    protected void setScalar(double value, NodeRef ref) {
        setValue(ScalarConverter.fromDouble(value));
    }

    protected final void initialize(double value, boolean isRelative) {
        super.setMinimum(value);
        initFlag(isRelative);
    }

    @Override
    protected void setFlag(boolean flag) {
        super.setFlag(flag);
        // initFlagDefaults runs only after the superclass has stored the flag.
        initFlagDefaults();
    }

    @Override
    protected void setFlagChecked(boolean flag) {
        super.setFlagChecked(flag);
        initFlagDefaults2();
    }

    /**
     * Returns the scalar value as a double.
     */
    @Override
    public double getScalar(NodeRef ref) {
        return ScalarConverter.toDouble(getValue());
    }

    @Override
    public boolean isEqualValue(Interpolatable a, Interpolatable b, NodeRef ref) {
        ScalarValue aVal = (ScalarValue) a;
        ScalarValue bVal = (ScalarValue) b;
        return aVal.value == bVal.value;
    }

    @Override
    public String toString() {
        // Formats the minimum and the boolean value, for example "0.5 : true".
        return getMinimum() + " : " + Boolean.toString(getValue());
    }

    @Override
    public void setValueFrom(Interpolatable source) {
        setValue(((ScalarValue) source).value);
    }

    @Override
    public Interpolatable interpolate(Interpolatable other, double t, NodeRef ref) {
        // Passes t as the new minimum, so with assertions on t must meet the same bounds as
        // withValue.
        return withValue(other, t, ref);
    }
}

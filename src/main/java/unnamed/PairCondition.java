package unnamed;

import java.util.function.DoubleSupplier;

/**
 * Rule over two signals: satisfied while the first does not exceed the second, or, reversed, while
 * the second does not exceed the first.
 */
public class PairCondition implements BindingRule {
    private final DoubleSupplier first;
    private final DoubleSupplier second;
    private final boolean reversed;

    /**
     * Private; instances are built through of.
     */
    private PairCondition(DoubleSupplier first, DoubleSupplier second, boolean reversed) {
        this.first = first;
        this.second = second;
        this.reversed = reversed;
    }

    public static PairCondition of(DoubleSupplier first, DoubleSupplier second, boolean reversed) {
        return new PairCondition(first, second, reversed);
    }

    @Override
    public boolean isSatisfied() {
        double a = this.first.getAsDouble();
        double b = this.second.getAsDouble();
        // Both sides are inclusive, so equal values satisfy either direction; a NaN from either
        // signal makes the rule false.
        return this.reversed ? b <= a : a <= b;
    }
}

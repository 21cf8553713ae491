package unnamed;

import java.util.function.DoubleSupplier;

/**
 * A source of a controller binding: the target it drives and the signal it reads.
 */
public interface BindingSource {
    Object getTarget();

    /**
     * A supplier, so the signal is read each time it is asked for, not once.
     */
    DoubleSupplier getSignal();
}

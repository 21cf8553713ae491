package unnamed;

import com.drarovan.flt.document.core.master.device.TransferFunctions;

/**
 * Descriptor of a property that holds a transfer function: name, id, owning descriptor, the table
 * the function is chosen from, the default function and flags.
 */
public class TransferFunctionParameter extends ObjectParameter
{
    private final TransferFunctions functions;
    private final PathTarget defaultValue;

    public TransferFunctionParameter(final String name, final int id, final Object owner, final TransferFunctions functions,
        final PathTarget defaultValue, final int flags)
    {
        // The base gets name, id, owner and flags before the table and default are checked.
        super(name, id, owner, flags);
        // Both are required; null fails the assertion.
        assert functions != null && defaultValue != null;
        this.functions = functions;
        this.defaultValue = defaultValue;
    }

    public TransferFunctions getFunctions()
    {
        return functions;
    }

    public PathTarget getDefaultValue()
    {
        return defaultValue;
    }
}

/*
 * Defines the preset type for a device modulation mapping and routes field access by numeric id
 * onto ModulationState objects. It declares six lazily built parameters: destination path,
 * destination value type, amount, an enabled flag, a transfer function and an auxiliary source
 * path. Each value kind (string, double, boolean, path, node reference) has typed methods that
 * switch on the id and pass ids they do not own to the superclass. The Host and Object overrides
 * at the end cast their argument to ModulationState and forward to those typed methods. In every
 * kind, the Field setters assign state fields directly, while the Value and Param setters call the
 * state's own setter or assign methods.
 */
package unnamed;

import static com.drarovan.flt.document.core.master.Preconditions.check;

import com.drarovan.flt.document.core.master.device.TransferFunctions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.Path;
import java.util.List;

public class ModulationMappingPreset extends ChannelHost {
    public static final ModulationMappingPreset INSTANCE = new ModulationMappingPreset();

    // Declared after INSTANCE, so these are cleared again once it has been constructed.
    private static StringParameter destinationPathParameter = null;
    private static EnumParameter destinationValueTypeParameter = null;
    private static DoubleParameter amountParameter = null;
    private static BooleanParameter modulationEnabledParameter = null;
    private static TransferFunctionParameter transferFunctionParameter = null;
    private static StringParameter auxiliarySourcePathParameter = null;

    private ModulationMappingPreset() {
        // Private, so INSTANCE is the only object of this class.
        super("device_modulation_mapping_preset", 765);
    }

    @Override
    public void initParameters() {
        // Unlike the registry lookup used by event types, the parent here is the fixed
        // DEFAULT_PARENT.
        setParent(DEFAULT_PARENT);
    }

    @Override
    protected void collectParameters(List parameters) {
        // Inherited parameters come first; the six added here follow in the fixed order below.
        super.collectParameters(parameters);
        addParameter(getDestinationPath(), parameters);
        addParameter(getDestinationValueType(), parameters);
        addParameter(getAmount(), parameters);
        addParameter(getModulationEnabled(), parameters);
        addParameter(getTransferFunction(), parameters);
        addParameter(getAuxiliarySourcePath(), parameters);
        // The not_engine attribute is set only after every parameter has been added.
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getStateClass() {
        return ModulationState.class;
    }

    protected ModulationState createState() {
        return new ModulationState();
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "preset";
    }

    public StringParameter getDestinationPath() {
        if (destinationPathParameter == null) {
            // The id 3645 must match the string switches below, which route it to destinationPath.
            // The default is null, while the auxiliary path parameter defaults to an empty string.
            destinationPathParameter = new StringParameter("destination_path", 3645, INSTANCE,
                    null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert check(destinationPathParameter != null);
        return destinationPathParameter;
    }

    public EnumParameter getDestinationValueType() {
        if (destinationValueTypeParameter == null) {
            // Id 4916 is the one setSourceField and getSourceField map to the state's
            // destinationValueType reference.
            destinationValueTypeParameter = new EnumParameter("destination_value_type", 4916, INSTANCE,
                    ValueKind.DEFAULT, ReferenceStrength.SHARED,
                    "destination_value_type", true, 776);
        }
        assert check(destinationValueTypeParameter != null);
        return destinationValueTypeParameter;
    }

    public DoubleParameter getAmount() {
        if (amountParameter == null) {
            // Id 3634 is the only id the double switches handle; both bounds are passed as null.
            amountParameter = new DoubleParameter("amount", 3634, INSTANCE,
                    null, 394, null, null);
        }
        assert check(amountParameter != null);
        return amountParameter;
    }

    public BooleanParameter getModulationEnabled() {
        if (modulationEnabledParameter == null) {
            // Defaults to true; id 11579 is the only id the boolean switches handle.
            modulationEnabledParameter = new BooleanParameter("modulation_enabled", 11579, INSTANCE,
                    true, 264);
        }
        assert check(modulationEnabledParameter != null);
        return modulationEnabledParameter;
    }

    public TransferFunctionParameter getTransferFunction() {
        if (transferFunctionParameter == null) {
            // The default is whatever TransferFunctions returns for index 0; id 11340 is the one
            // the path switches map to transferFunction.
            transferFunctionParameter = new TransferFunctionParameter("transfer_function", 11340, INSTANCE,
                    TransferFunctions.INSTANCE, TransferFunctions.INSTANCE.fromIndex(0), 264);
        }
        assert check(transferFunctionParameter != null);
        return transferFunctionParameter;
    }

    public StringParameter getAuxiliarySourcePath() {
        if (auxiliarySourcePathParameter == null) {
            // Id 11564 appears only in setStringField and getStringField. Other string operations
            // with this id go to the superclass.
            auxiliarySourcePathParameter = new StringParameter("auxiliary_source_path", 11564, INSTANCE,
                    "", null, 0, Integer.MAX_VALUE, 264);
        }
        assert check(auxiliarySourcePathParameter != null);
        return auxiliarySourcePathParameter;
    }

    /**
     * Raw assignment covers three ids: the auxiliary path, the destination path and 697 (name),
     * which has no parameter declared in this class.
     */
    protected void setStringField(ModulationState m, int id, String value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 11564:
                m.auxiliarySourcePath = value;
                break;
            case 3645:
                m.destinationPath = value;
                break;
            case 697:
                m.name = value;
                break;
            default:
                // Unknown ids go up through super. setHostStringField is overridden below to call
                // back into this method, so dropping super would recurse without end.
                super.setHostStringField(m, id, value);
        }
    }

    /**
     * Reads use the state's getters for the same three ids that setStringField assigns.
     */
    public String getStringField(ModulationState m, int id) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 11564:
                return m.getAuxiliarySourcePath();
            case 3645:
                return m.getDestinationPath();
            case 697:
                return m.getName();
            default:
                return super.getHostStringField(m, id);
        }
    }

    /**
     * Only the destination path and name go through the state's setters here; any other id,
     * including 11564, is passed to setHostStringValue of the superclass.
     */
    public void setStringValue(ModulationState m, int id, String value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3645:
                m.setDestinationPath(value);
                break;
            case 697:
                m.setName(value);
                break;
            default:
                super.setHostStringValue(m, id, value);
        }
    }

    /**
     * Like setStringValue, but calls the state's assign methods instead of its setters, for the
     * same two ids.
     */
    public void setStringParam(ModulationState m, int id, String value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3645:
                m.assignDestinationPath(value);
                break;
            case 697:
                m.assignName(value);
                break;
            default:
                super.setHostStringParam(m, id, value);
        }
    }

    /**
     * Adds a listener for the destination path or the name. Both setHostWrapperField and
     * setObjectStringWrapperField arrive here, and unknown ids always continue to the host version
     * of the superclass.
     */
    public void setWrapperField(ModulationState m, int id, ValueListener listener) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3645:
                m.addDestinationPathListener(listener);
                break;
            case 697:
                m.addNameListener(listener);
                break;
            default:
                super.setHostWrapperField(m, id, listener);
        }
    }

    /**
     * Mirror of setWrapperField that removes the listener registered for the same id.
     */
    public void setWrapperValue(ModulationState m, int id, ValueListener listener) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3645:
                m.removeDestinationPathListener(listener);
                break;
            case 697:
                m.removeNameListener(listener);
                break;
            default:
                super.setHostWrapperValue(m, id, listener);
        }
    }

    /**
     * Stores amount straight into the field, without setAmount; other ids go to the inherited
     * double handling.
     */
    protected void setDoubleField(ModulationState m, int id, double value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3634:
                m.amount = value;
                break;
            default:
                super.setObjectDoubleField(m, id, value);
        }
    }

    public double getDoubleField(ModulationState m, int id) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3634:
                return m.getAmount();
            default:
                return super.getObjectDoubleField(m, id);
        }
    }

    /**
     * Writes amount through setAmount; the Param variant below uses assignAmount instead.
     */
    public void setDoubleValue(ModulationState m, int id, double value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3634:
                m.setAmount(value);
                break;
            default:
                super.setObjectDoubleValue(m, id, value);
        }
    }

    public void setDoubleParam(ModulationState m, int id, double value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3634:
                m.assignAmount(value);
                break;
            default:
                super.setObjectDoubleParam(m, id, value);
        }
    }

    /**
     * For the double amount, the Param wrapper method adds a listener and the Ref method below
     * removes it.
     */
    public void setWrapperParam(ModulationState m, int id, ValueListener listener) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3634:
                m.addAmountListener(listener);
                break;
            default:
                super.setObjectDoubleWrapperParam(m, id, listener);
        }
    }

    public void setWrapperRef(ModulationState m, int id, ValueListener listener) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 3634:
                m.removeAmountListener(listener);
                break;
            default:
                super.setObjectDoubleWrapperRef(m, id, listener);
        }
    }

    /**
     * Only modulationEnabled is handled; there is no Value or Param boolean setter here, so those
     * routes reach the superclass unchanged.
     */
    protected void setBooleanField(ModulationState m, int id, boolean value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 11579:
                m.modulationEnabled = value;
                break;
            default:
                super.setObjectBooleanField(m, id, value);
        }
    }

    public boolean getBooleanField(ModulationState m, int id) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 11579:
                return m.isModulationEnabled();
            default:
                return super.getObjectBooleanField(m, id);
        }
    }

    /**
     * Stores the transfer function as a PathTarget. Any other Path subtype with id 11340 throws
     * ClassCastException.
     */
    protected void setPathField(ModulationState m, int id, Path value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 11340:
                m.transferFunction = (PathTarget) value;
                break;
            default:
                super.setObjectPathField(m, id, value);
        }
    }

    public Path getPathField(ModulationState m, int id) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 11340:
                return m.getTransferFunction();
            default:
                return super.getObjectPathField(m, id);
        }
    }

    /**
     * The destination value type is stored as a NodeRef, so the AbstractNode passed with id 4916
     * must be one.
     */
    protected void setSourceField(ModulationState m, int id, AbstractNode value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 4916:
                m.destinationValueType = (NodeRef) value;
                break;
            default:
                super.setObjectSourceField(m, id, value);
        }
    }

    public AbstractNode getSourceField(ModulationState m, int id) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 4916:
                return m.getDestinationValueType();
            default:
                return super.getObjectSourceField(m, id);
        }
    }

    /**
     * The host and object overrides from here on cast to ModulationState, so any other object type
     * throws ClassCastException.
     */
    @Override
    public void setHostWrapperValue(HostedObject object, int id, ValueListener listener) {
        setWrapperValue((ModulationState) object, id, listener);
    }

    @Override
    public void setHostWrapperField(HostedObject object, int id, ValueListener listener) {
        setWrapperField((ModulationState) object, id, listener);
    }

    @Override
    public void setHostStringParam(HostedObject object, int id, String value) {
        setStringParam((ModulationState) object, id, value);
    }

    @Override
    public void setHostStringValue(HostedObject object, int id, String value) {
        setStringValue((ModulationState) object, id, value);
    }

    @Override
    public String getHostStringField(HostedObject object, int id) {
        return getStringField((ModulationState) object, id);
    }

    @Override
    protected void setHostStringField(HostedObject object, int id, String value) {
        setStringField((ModulationState) object, id, value);
    }

    @Override
    protected void setObjectSourceField(DataObject object, int id, AbstractNode value) {
        setSourceField((ModulationState) object, id, value);
    }

    @Override
    public AbstractNode getObjectSourceField(DataObject object, int id) {
        return getSourceField((ModulationState) object, id);
    }

    @Override
    protected void setObjectPathField(DataObject object, int id, Path value) {
        setPathField((ModulationState) object, id, value);
    }

    @Override
    public Path getObjectPathField(DataObject object, int id) {
        return getPathField((ModulationState) object, id);
    }

    /**
     * String listener registration from the DataObject side shares the same switch as the host
     * side above.
     */
    @Override
    public void setObjectStringWrapperValue(DataObject object, int id, ValueListener listener) {
        setWrapperValue((ModulationState) object, id, listener);
    }

    @Override
    public void setObjectStringWrapperField(DataObject object, int id, ValueListener listener) {
        setWrapperField((ModulationState) object, id, listener);
    }

    @Override
    public void setObjectStringParam(DataObject object, int id, String value) {
        setStringParam((ModulationState) object, id, value);
    }

    @Override
    public void setObjectStringValue(DataObject object, int id, String value) {
        setStringValue((ModulationState) object, id, value);
    }

    @Override
    protected void setObjectStringField(DataObject object, int id, String value) {
        setStringField((ModulationState) object, id, value);
    }

    @Override
    public String getObjectStringField(DataObject object, int id) {
        return getStringField((ModulationState) object, id);
    }

    /**
     * The double listener routes map Ref to removal and Param to addition, matching setWrapperRef
     * and setWrapperParam.
     */
    @Override
    public void setObjectDoubleWrapperRef(DataObject object, int id, ValueListener listener) {
        setWrapperRef((ModulationState) object, id, listener);
    }

    @Override
    public void setObjectDoubleWrapperParam(DataObject object, int id, ValueListener listener) {
        setWrapperParam((ModulationState) object, id, listener);
    }

    @Override
    public void setObjectDoubleParam(DataObject object, int id, double value) {
        setDoubleParam((ModulationState) object, id, value);
    }

    @Override
    public void setObjectDoubleValue(DataObject object, int id, double value) {
        setDoubleValue((ModulationState) object, id, value);
    }

    @Override
    protected void setObjectDoubleField(DataObject object, int id, double value) {
        setDoubleField((ModulationState) object, id, value);
    }

    @Override
    public double getObjectDoubleField(DataObject object, int id) {
        return getDoubleField((ModulationState) object, id);
    }

    @Override
    protected void setObjectBooleanField(DataObject object, int id, boolean value) {
        setBooleanField((ModulationState) object, id, value);
    }

    @Override
    public boolean getObjectBooleanField(DataObject object, int id) {
        return getBooleanField((ModulationState) object, id);
    }

    /**
     * New nodes are always fresh ModulationState objects, matching getStateClass and the casts
     * above.
     */
    @Override
    protected AbstractNode createNode() {
        return createState();
    }
}

package unnamed;

/**
 * A device parameter with an integer value, a label and a link target.
 */
public interface DeviceParameterModel
{
    int getValue();

    /**
     * The value is an int here, while DeviceLongEvent carries parameter values as doubles.
     */
    void setValue(int value);

    com.drarovan.ramona.core.ValueChangeEvent createLinkedRef();

    void setLabel(String label);

    ConfigObject copyAsConfigObject();

    AbstractNodeType getAbstractNodeType();

    Linkable getTarget();

    ElementType getElementType();

    com.drarovan.flt.document.core.master.device.DeviceElement copyAsElement();

    ConfigFactory getConfigFactory();

    Controller getController();

    HandleRef copyAsHandle();

    com.drarovan.ramona.core.AbstractNode copyAsAbstractNode();
}

/*
 * Describes one concrete element kind held as a singleton built in the static block: it names the
 * detail editor resource path, reports DeviceLayerPropertiesWidget as its selection class and
 * makes a new widget each time an item or node is created. Its selection properties parameter is
 * built on first request and then shared.
 */
package unnamed;

import java.util.List;

public class DeviceLayerProperties extends ElementKind {
    /**
     * Shared by all callers; stays null until getSelectionProperties first runs.
     */
    private static EnumParameter selectionProperties;

    public static final DeviceLayerProperties INSTANCE;

    private DeviceLayerProperties() {
        super("device_layer_properties_widget", 2748);
    }

    @Override
    public void configure() {
        // Passes the default action list to the list overload, which only hands it on to the
        // parent kind.
        configure(ElementKind.DEFAULT_ACTIONS);
    }

    @Override
    protected void configure(List actions) {
        super.configure(actions);
    }

    @Override
    public void finishConfiguration() {
        super.finishConfiguration();
    }

    @Override
    public Class getSelectionClass() {
        return DeviceLayerPropertiesWidget.class;
    }

    protected DeviceLayerPropertiesWidget newSelectionInstance() {
        return new DeviceLayerPropertiesWidget();
    }

    @Override
    public boolean isAbstractKind() {
        return false;
    }

    @Override
    public String getResourcePath() {
        return "core/detail_editor";
    }

    // Selection
    @Override
    public EnumParameter getSelectionProperties() {
        if (selectionProperties == null) {
            // Built once, tied to INSTANCE and marked not_engine; later calls reuse the same
            // parameter.
            selectionProperties = new ItemParameter("selection_properties", 9214, INSTANCE, "float_core.device_layer_properties", "selection_properties", false, 257);
            selectionProperties.setAttribute("not_engine", Boolean.TRUE);

        }
        assert Invariants2.check(selectionProperties != null);
        return selectionProperties;
    }

    @Override
    protected AbstractItem createItem() {
        return newSelectionInstance();
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() {
        return newSelectionInstance();
    }

    static {
        // Initialize the property context instance.
        INSTANCE = new DeviceLayerProperties();
    }
}

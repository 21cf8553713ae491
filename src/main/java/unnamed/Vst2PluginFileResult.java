/*
 * Singleton schema for VST2 plugin file results that inherits from FileResultSchema and adds two
 * byte parameters spanning the int range, a device id and a device version. Its int getters and
 * setters for nodes, containers and results cast the object to Vst2PluginFileNode and dispatch on
 * the parameter id in getMahValue and setMahValue. Ids these methods do not handle fall back to
 * the superclass. It is not a folder and creates Vst2PluginFileNode instances.
 */
package unnamed;

import java.util.List;

public class Vst2PluginFileResult extends FileResultSchema {
    public static final Vst2PluginFileResult INSTANCE;
    static {
        // The parameter getters pass INSTANCE as the owning schema.
        INSTANCE = new Vst2PluginFileResult();
    }

    private Vst2PluginFileResult() {
        super("vst2_plugin_device_file_result", 1536);
    }

    @Override
    public void define() {
        inheritFrom(FileResultSchema.INSTANCE);
    }

    @Override
    protected void collectParameters(List parameters) {
        super.collectParameters(parameters);
        // The two parameters are appended after the inherited ones, in this order.
        addParameter(getVstDeviceIdParam(), parameters);
        addParameter(getDeviceVersionParam(), parameters);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getNodeClass() {
        return Vst2PluginFileNode.class;
    }

    protected Vst2PluginFileNode newPluginFile() {
        return new Vst2PluginFileNode();
    }

    @Override
    public boolean isFolder() {
        return false;
    }
    
    /**
     * Created on first request and shared by all later calls.
     */
    private static ByteParameter vstDeviceIdParam = null;

    public ByteParameter getVstDeviceIdParam() {        
        if (vstDeviceIdParam == null) {
            // Id 5585 matches the vstDeviceId case in getMahValue and setMahValue; the bounds span
            // the whole int range.
            vstDeviceIdParam = new ByteParameter("vst_device_id", 5585, INSTANCE, null, 264, -2147483648, 2147483647);
        }
        assert FloatLibrary.checkVersion(vstDeviceIdParam != null);
        return vstDeviceIdParam;
    }

    private static ByteParameter deviceVersionParam = null;

    public ByteParameter getDeviceVersionParam() {        
        if (deviceVersionParam == null) {
            // Id 5145 matches the deviceVersion case in getMahValue and setMahValue.
            deviceVersionParam = new ByteParameter("device_version", 5145, INSTANCE, null, 264, -2147483648, 2147483647);
        }
        assert FloatLibrary.checkVersion(deviceVersionParam != null);
        return deviceVersionParam;
    }

    protected void setMahValue(Vst2PluginFileNode object, int id, int value) {
        assert FloatLibrary.checkVersion(object != null);
        // Id 0 is rejected when assertions are enabled.
        assert FloatLibrary.checkVersion(id != 0);
        // Example: id 5145 with value 3 stores 3 in deviceVersion, while an unhandled id such as 7
        // goes to the superclass setter.
        switch(id) {
            case 5585: {
                object.vstDeviceId = value;
                break;
            }
            case 5145: {
                object.deviceVersion = value;
                break;
            }
            // Id 5863 writes extraId directly on the node.
            case 5863: {
                object.extraId = value;
                break;
            }
            default: {
                super.setIntValue(object, id, value);
                break;
            }
        }
    }

    public int getMahValue(Vst2PluginFileNode object, int id) {
        assert FloatLibrary.checkVersion(object != null);
        assert FloatLibrary.checkVersion(id != 0);
        switch(id) {
            case 5585: {
                return object.getVstDeviceId();
            }
            case 5145: {
                return object.getDeviceVersion();
            }
            case 5863: {
                return object.getExtraId();
            }
            // Id 14 can be read here, but setMahValue has no case for it, so setting it falls
            // through to the superclass.
            case 14: {
                return object.getTypeId();
            }
            default: {
                // The cast to ResultNode selects the superclass getter for result nodes.
                return super.getIntValue((ResultNode) object, id);
            }
        }
    }

    @Override
    public int getIntValue(ResultNode object, int id) {
        // This accessor and the five below it cast to Vst2PluginFileNode, so any other node type
        // throws ClassCastException.
        return getMahValue((Vst2PluginFileNode) object, id);
    }

    @Override
    protected void setIntValue(ResultNode object, int id, int value) {
        setMahValue((Vst2PluginFileNode) object, id, value);
    }

    @Override
    protected void setNodeIntValue(com.drarovan.ramona.core.AbstractNode object, int id, int value) {
        setMahValue((Vst2PluginFileNode) object, id, value);
    }

    @Override
    public int getNodeIntValue(com.drarovan.ramona.core.AbstractNode object, int id) {
        return getMahValue((Vst2PluginFileNode) object, id);
    }

    @Override
    protected void setContainerIntValue(com.drarovan.ramona.core.Container object, int id, int value) {
        setMahValue((Vst2PluginFileNode) object, id, value);
    }

    @Override
    public int getContainerIntValue(com.drarovan.ramona.core.Container object, int id) {
        return getMahValue((Vst2PluginFileNode) object, id);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() {
        // Node creation goes through newPluginFile, which subclasses can override.
        return newPluginFile();
    }

}

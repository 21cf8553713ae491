package unnamed;

import java.util.UUID;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * A device that owns parameters: its identity and texts, its routing, mute, solo, lock and hidden
 * flags, its socket slots and action, and its descriptor and copy under the roles the model names.
 */
public interface ParamOwner
{
    UUID getUuid();

    void setUuid(UUID uuid);

    String getName();

    void setName(String name);

    String getLabel();

    void setLabel(String label);

    String getDescription();

    void setDescription(String description);

    String getTag();

    void setTag(String tag);

    PortLayout getRouting();

    boolean isMuted();

    void setMuted(boolean muted);

    boolean isSoloed();

    void setSoloed(boolean soloed);

    /**
     * Socket A has only a ref; sockets B to E have both a ref and a base.
     */
    ValueChangeEvent socketARef();

    ValueChangeEvent socketBRef();

    ValueChangeEvent socketCRef();

    ValueChangeEvent socketDRef();

    ValueChangeEvent socketERef();

    SocketBase getSocketBBase();

    SocketBase getSocketCBase();

    SocketBase getSocketDBase();

    SocketBase getSocketEBase();

    boolean isLocked();

    void setLocked(boolean locked);

    /**
     * Locked is the only flag here with its own listener methods; the others are observed through
     * their refs.
     */
    void addLockedListener(ValueListener listener);

    void removeLockedListener(ValueListener listener);

    BoolParameterRef lockedRef();

    /**
     * There is no setter for hidden here; it changes only through hiddenRef.
     */
    boolean isHidden();

    BoolParameterRef hiddenRef();

    void execute(String action);

    ListenerCursor actionRef();

    DocumentObjectType getDocumentObjectType();

    /**
     * Each role has its own descriptor and copy method: document object, device node, parameter
     * owner and element.
     */
    DocumentObject copyDocumentObject();

    com.drarovan.flt.document.core.master.device.DeviceNodeType getDeviceNodeType();

    DocumentObject copyDeviceNode();

    ParamOwnerType getParamOwnerType();

    ParamOwner copyParamOwner();

    ElementType getElementType();

    DocumentObject copyElement();
}

package unnamed;

import com.drarovan.flt.document.core.master.device.BaseNode;
import com.drarovan.flt.document.core.master.device.ModeHandle;
import com.drarovan.flt.document.core.master.device.ModeSource;
import com.drarovan.flt.document.core.master.device.NodeCopy;

/**
 * A node that wraps another: its kind under the descriptor roles and copies of it under the node
 * roles.
 */
public interface NodeInterface
{
    ElementType getElementType();

    ModeSource getTypeAsModeSource();

    ModeHandle getTypeAsModeHandle();

    Controller getTypeAsController();

    TypeInfo getTypeInfo();

    /**
     * The copy methods return copies, not the wrapped node.
     */
    BaseNode copyAsBaseNode();

    /**
     * This NodeCopy is the imported device-package class; the single-type import shadows this
     * package's NodeCopy.
     */
    NodeCopy copyAsNodeCopy();

    HandleRef copyAsHandleRef();
}

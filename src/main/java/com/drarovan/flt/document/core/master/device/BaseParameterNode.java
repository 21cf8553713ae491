package com.drarovan.flt.document.core.master.device;

import unnamed.Core;
import unnamed.DocumentObject;

/**
 * Node base of the parameter nodes of a device page: the page it sits in, its descriptor as its
 * core, and a copy of itself under the roles of this package.
 */
public abstract class BaseParameterNode extends DocumentObject
{
    protected BaseParameterNode()
    {
    }

    /** The page the node sits in, or null while it is in none. */
    public Page getOwnerPage()
    {
        // The cast throws ClassCastException if the parent is not a Page; a null parent gives
        // null.
        return (Page) getParentNode();
    }

    /** The descriptor of the node's kind. */
    public Core getCore()
    {
        // The same cast rule applies here: the parameter source must be a Core.
        return (Core) getParameterSource();
    }

    /** A deep copy of the node. */
    public BaseParameterNode copyAsBaseParameterNode()
    {
        // The result of copyNode is cast, so every copy must be a BaseParameterNode.
        return (BaseParameterNode) copyNode();
    }

    public abstract KindHolder getTypeAsKindHolder();

    public abstract KindAccess getTypeAsKindAccess();

    public abstract KindHandle getTypeAsKindHandle();

    public abstract CopyHolder copyAsCopyHolder();

    public abstract SnapshotBase copyAsSnapshotBase();
}

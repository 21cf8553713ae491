package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Clip;
import unnamed.ReplicaCopy;

/**
 * A reference to an automatable parameter of a clip's device chain.
 */
public interface ParamRef
{
    /** The clip whose parameter this is. */
    Object getOwner();

    /** The same parameter in another clip, or null when that clip has no such parameter. */
    ParamRef rebind(Clip target, ChainRef chain, boolean treeBound);

    /** True when the parameter belongs to the given node or to a node below it. */
    boolean isBoundTo(AbstractNode owner);

    /**
     * What counts as a match is left to each implementation.
     */
    boolean matches(ParamRef other);

    ReplicaCopy getReplica();
}

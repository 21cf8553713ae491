package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that other nodes sit in.
 */
public abstract class ParentNode extends AbstractNode
{
   protected ParentNode() {
   }
}

package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ParameterSource3;
import unnamed.ParameterType9;

/**
 * Base of a node that sits in an owner: the owner is the node's parent, and each kind gives its
 * descriptor and copies under the names of the roles it plays.
 */
public abstract class OwnedNode extends AbstractNode
{
   protected OwnedNode() {
   }

   /**
    * The node's parent as its owner, or null while it sits in none.
    */
   public NodeOwner getNodeOwner() {
      // Throws ClassCastException if the parent is not a NodeOwner; a null parent gives null.
      return (NodeOwner) super.getParentNode();
   }

   /**
    * Each subclass supplies a descriptor and a copy for every role it plays.
    */
   public abstract OwnedNodeDescriptor getOwnedNodeDescriptor();

   public abstract OwnedNode copyOwnedNode();

   public abstract ChildNodeDescriptor getChildNodeDescriptor();

   public abstract ChildNode copyChildNode();

   public abstract ElementNodeDescriptor getElementNodeDescriptor();

   public abstract ElementNode copyElementNode();

   public abstract ParameterSource3 getNodeDescriptor();

   public abstract ParameterType9 getContainerDescriptor();
}

/*
 * Base class for master nodes. Each copy hook (copyContainer, copyNodeBase, copyNode, clone)
 * returns copy(), which runs a ParameterCopier over this node. getKind() feeds the parameter type,
 * the parameter source and the node kind. getOwner() casts the inherited node owner to
 * MasterNodeOwner and supplies both getNodeOwner and getElementOwner.
 */
package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.ElementOwner;
import com.drarovan.flt.document.core.iface.MasterElement;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.ParameterSource;
import unnamed.ParameterType;

public abstract class AbstractMasterNode extends MasterNodeBase implements MasterElement {
   protected AbstractMasterNode() {
   }

   protected final void init() {
   }

   public MasterNode copy() {
      return (MasterNode) new ParameterCopier().copy((MasterNode) this);
   }

   public MasterNodeKind getKind() {
      return MasterNodeKind.DEFAULT;
   }

   public MasterNodeOwner getOwner() {
      // This must call super, because this class overrides getNodeOwner to call getOwner; calling
      // this.getNodeOwner here would recurse forever.
      return (MasterNodeOwner) super.getNodeOwner();
   }

   @Override
   public ParameterType getParameterType() {
      return this.getKind();
   }

   @Override
   public Container copyContainer() {
      return this.copy();
   }

   @Override
   public NodeOwner getNodeOwner() {
      return this.getOwner();
   }

   @Override
   public NodeKind getNodeKind() {
      return this.getKind();
   }

   @Override
   public MasterNodeBase copyNodeBase() {
      return this.copy();
   }

   @Override
   public AbstractNode copyNode() {
      return this.copy();
   }

   @Override
   public ParameterSource getParameterSource() {
      return this.getKind();
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   @Override
   public ElementOwner getElementOwner() {
      return this.getOwner();
   }
}

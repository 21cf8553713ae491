/*
 * Base class for document nodes. copy() runs a ParameterCopier over this node, and the inherited
 * copy hooks (copyNode, copyContainer, clone) all return that copy. getKind() supplies the
 * parameter type, the parameter source and the event key. A change event goes first to this node's
 * own listeners, which exist only after the first addListener, and then to notifyChange.
 */
package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.DocumentElement;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.ChangeEvent;
import unnamed.EventDispatcher;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.ValueListener;

public abstract class AbstractDocumentNode extends AbstractNode implements DocumentElement {
   protected AbstractDocumentNode() {
   }

   /**
    * Callers must pass a non-null owner; the assertion checks this only when assertions are
    * enabled.
    */
   protected final void setOwner( AutomationSettings owner) {
      assert Preconditions.check(owner != null);
      this.owner = owner;
   }

   public DocumentNode copy() {
      return (DocumentNode) new ParameterCopier().copy((DocumentNode) this);
   }

   /**
    * Subclasses override this. The kind it returns also sets the parameter type and source and the
    * key that dispatchEvent passes to notifyChange.
    */
   public DocumentNodeKind getKind() {
      return DocumentNodeKind.DEFAULT;
   }

   public AutomationSettings getOwner() {
      return this.owner;
   }

   protected void dispatchEvent(ChangeEvent event) {
      // There is no dispatcher until the first addListener, so a node with no listeners skips
      // straight to notifyChange.
      if (this.listeners != null) {
         this.listeners.fireEvent(event);
      }

      this.notifyChange(this.getKind().getEventKey(), this, event);
   }

   public void addListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      if (this.listeners == null) {
         this.listeners = new EventDispatcher();
      }

      this.listeners.addListener(listener);
   }

   public void removeListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      this.listeners.removeListener(listener);
   }

   @Override
   public AbstractNode copyNode() {
      return this.copy();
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
   public ParameterSource getParameterSource() {
      return this.getKind();
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   protected AutomationSettings owner;
   protected EventDispatcher listeners;
}

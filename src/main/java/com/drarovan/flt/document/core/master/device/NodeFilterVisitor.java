/*
 * Filter that accepts every node in both accept forms and runs each visited action by casting it
 * to NodeVisit and calling apply.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.ChangeContext;

class NodeFilterVisitor implements com.drarovan.ramona.core.NodeFilter {
  NodeFilterVisitor(final ParameterNode node) {
    this.node = node;
  }

  @Override
  public boolean accept(com.drarovan.ramona.core.AbstractNode parameter) {
    return true;
  }

  @Override
  public boolean accept(ChangeContext cctx, com.drarovan.ramona.core.AbstractNode parameter) {
    return true;
  }


  public void process(final NodeVisit nodevisit) {
    nodevisit.apply();
  }

  @Override
  public void visit(final Object action) {
    // Any action that is not a NodeVisit makes this cast throw ClassCastException.
    process((NodeVisit) action);
  }

  final ParameterNode node;
}

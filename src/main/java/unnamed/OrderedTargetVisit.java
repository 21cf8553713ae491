/*
 * Traversal step that hands an ordered target to the visitor together with its frame and time
 * span, passing null as the final argument.
 */
package unnamed;

class OrderedTargetVisit extends Traversal
{
  OrderedTargetVisit( final Timeline timeline, Frame frame, OrderedTarget node, final double start, final double end )
  {
    super( timeline, node, start, end, Orders.defaultOrder(),
           null, false, false );
    this.frame = frame;
  }


  void visit( Visitor visitor )
  {
    visitor.visitOrderedTarget( frame, (OrderedTarget) this.node, this.start, this.end, null );
  }

  private Frame frame;
}

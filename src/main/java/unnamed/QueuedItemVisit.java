/*
 * Traversal step for a resize listener. It keeps the caller's order in its own field and hands
 * that order to the visitor, while the base class is given the default order.
 */
package unnamed;

class QueuedItemVisit extends Traversal
{
  QueuedItemVisit( final Timeline timeline, Queue queue, ResizeListener node,
                   final double start, final double end, final Order order )
  {
    super( timeline, node, start, end, Orders.defaultOrder(),
           null, false, false );
    this.queue = queue;
    this.order = order;
  }


  void visit( Visitor visitor )
  {
    visitor.visitResizeListener( queue, (ResizeListener) this.node, this.start, this.end, order );
  }

  private Queue queue;
  private final Order order;
}

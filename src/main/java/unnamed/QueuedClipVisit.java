/*
 * Traversal step that passes a queued clip to the visitor with its queue, time span and first
 * order. The visitor always receives false for both active flags, whatever holdContent and
 * acquireHeard were.
 */
package unnamed;

class QueuedClipVisit extends Traversal
{
  QueuedClipVisit( final Timeline timeline, Queue queue, Clip node, final double start,
                   final double end, final Order order,
                   boolean holdContent, final boolean acquireHeard )
  {
    super( timeline, node, start, end, order, null,
           holdContent, acquireHeard );
    this.queue = queue;
  }


  void visit( Visitor visitor )
  {
    visitor.visitQueuedClip( queue, (Clip) this.node, this.start, this.end,
                 this.first, false, false );
  }

  private Queue        queue;
}

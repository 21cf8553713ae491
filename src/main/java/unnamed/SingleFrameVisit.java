/*
 * Traversal step that hands one segment to the visitor's segment callback, together with its frame
 * and time span.
 */
package unnamed;

class SingleFrameVisit extends Traversal
{
  SingleFrameVisit( final Timeline timeline, Frame frame, Segment node,
                    final double start, final double end )
  {
    super( timeline, node, start, end, Orders.defaultOrder(),
           null, false, false );
    this.frame = frame;
  }


  void visit( Visitor visitor )
  {
    visitor.visitSegment( frame, (Segment) this.node, this.start, this.end );
  }

  private Frame frame;
}

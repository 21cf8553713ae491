/*
 * Traversal step that hands a range target to the visitor's range-target callback, together with
 * its frame and time span.
 */
package unnamed;

class RangeTargetVisit extends Traversal
{
  RangeTargetVisit( final Timeline timeline, Frame frame, RangeTarget node, final double start, final double end )
  {
    super( timeline, node, start, end, Orders.defaultOrder(),
           null, false, false );
    this.frame = frame;
  }


  void visit( Visitor visitor )
  {
    visitor.visitRangeTarget( frame, (RangeTarget) this.node, this.start, this.end );
  }

  private Frame frame;
}

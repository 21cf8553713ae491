/*
 * Traversal step that hands a clip to the visitor's clip callback, together with its time span,
 * both orders and both active flags.
 */
package unnamed;

class ClipPairVisit extends Traversal
{
  ClipPairVisit( final Timeline timeline, Clip clip, final double start, final double end,
                final Order modulationContentOrder, final Order audioContentOrder,
                final boolean modulationHeard, final boolean audioHeard )
  {
    super( timeline, clip, start, end,
           modulationContentOrder, audioContentOrder, modulationHeard,
           audioHeard );
  }


  void visit( Visitor visitor )
  {
    // The cast holds because the constructor only accepts a Clip as the node.
    visitor.visitClip( (Clip) this.node, this.start, this.end,
                 this.first, this.second, this.firstActive, this.secondActive );
  }
}

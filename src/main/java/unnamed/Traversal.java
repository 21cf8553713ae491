/*
 * Base class for one visit step. It holds a timeline, a node, a time span, two orders and two
 * active flags, and each subclass implements visit to call the matching visitor callback. traverse
 * walks the timeline's children forwards or in reverse, following the node's direction, handles
 * the anchor separately, and stops as soon as the node reports done.
 */
package unnamed;

import java.util.List;

abstract class Traversal
{
  Traversal( final Timeline timeline, Traversable node, final double start,
             final double end, final Order first, final Order second,
             final boolean firstActive, final boolean secondActive )
  {
    super();
    this.timeline = timeline;
    this.node = node;
    this.start = start;
    this.end = end;
    this.first = first;
    this.second = second;
    this.firstActive = firstActive;
    this.secondActive = secondActive;
  }


  abstract void visit( Visitor visitor );

  // The anchor is visited first when walking backwards and last when walking forwards.
  void traverse()
  {
    Anchor anchor;
    boolean forwards;
    boolean filtered;
    List children;
    anchor = timeline.getAnchor();
    forwards = this.node.isForwards();
    // When the timeline is filtered, the anchor is visited only if it appears in the chosen child
    // list.
    filtered = timeline.isFiltered();
    children = forwards ? timeline.getForwardChildren() : timeline.getReverseChildren();
    // Example: with children A, B and C and anchor B, a backward walk visits B, C, A and a forward
    // walk visits A, C, B.
    if ( anchor != null && !forwards )
    {
      if ( !filtered || children.contains( anchor ) )
      {
        visit( anchor );
        if ( this.node.isDone() )
        {
          return;
        }
      }
    }
    if ( forwards )
    {
      for ( int i = 0; i < children.size(); i += 1 )
      {
        Child child = (Child) children.get( i );
        // The anchor is skipped by identity inside the loop, so it is visited at most once, at the
        // start or the end.
        if ( child != anchor )
        {
          visit( (Visitor) child );
          // Done is checked after every visit, so a node that finishes early stops the walk before
          // the remaining children and before the trailing anchor.
          if ( this.node.isDone() )
          {
            return;
          }
        }
      }

    }
    else
    {
      for ( int i = children.size() - 1; i >= 0; i -= 1 )
      {
        Child child = (Child) children.get( i );
        if ( child != anchor )
        {
          visit( (Visitor) child );
          if ( this.node.isDone() )
          {
            return;
          }
        }
      }
    }
    if ( anchor != null && forwards && (!filtered || children.contains( anchor ))
    )
    {
      visit( anchor );
    }
  }


  protected final Traversable node;
  protected final Order       first;
  protected final Order       second;
  protected final double      start;
  protected final double      end;
  protected final boolean     firstActive;
  protected final boolean     secondActive;
  final Timeline              timeline;


}

/*
 * Traversal step for a named file with no queue: it passes null as the queue, plus the stored
 * name, node, time span and default order, to the visitor.
 */
package unnamed;

class NamedFileFreeVisit extends Traversal
{
  NamedFileFreeVisit( final Timeline timeline, String name, NamedFile node,
                      final double start, final double end )
  {
    super( timeline, node, start, end, Orders.defaultOrder(),
           null, false, false );
    this.name = name;
  }


  void visit( Visitor visitor )
  {
    visitor.visitNamedFile( null, (NamedFile) this.node, name, this.start, this.end, this.first );
  }

  private final String name;
}

/*
 * Traversal step that reports a named file to the visitor with its name, queue, time span and the
 * order the caller gave; the second order is null and both active flags are false.
 */
package unnamed;

class NamedFileVisit extends Traversal
{
  NamedFileVisit( final Timeline timeline, Queue queue, String name, NamedFile node,
                  final double start, final double end, final Order order )
  {
    super( timeline, node, start, end, order, null,
           false, false );
    this.queue = queue;
    this.name = name;
  }


  void visit( Visitor visitor )
  {
    visitor.visitNamedFile( queue, (NamedFile) this.node, name, this.start, this.end, this.first );
  }

  private final String name;
  private final Queue  queue;
}

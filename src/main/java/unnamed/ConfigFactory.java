package unnamed;

/**
 * The descriptor of a node kind as the BaseObject8-level nodes give it.
 */
public interface ConfigFactory extends Controller
{
}

package unnamed;

/**
 * What a parameter can be given as its module: a module.
 */
public interface ModuleBase
{
}

/*
 * ParameterHolder that also exposes a BoolParameterRef through getRoute().
 */
package unnamed;

public interface Routable
        extends ParameterHolder
{
    public com.drarovan.ramona.core.BoolParameterRef getRoute();
}

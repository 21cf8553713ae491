package com.drarovan.graphics;

/**
 * An instance of a custom resource class on the renderer side; the results of its method calls
 * come back through the result sink that it is bound to when instantiated.
 */
public class CustomResource {

    /**
     * Neither argument is checked. The result sink stays null until bindTo is called.
     */
    public CustomResource(final CustomResourceClass resourceClass, final int instanceId) {
        this.resourceClass = resourceClass;
        this.instanceId = instanceId;
    }

    public CustomResourceClass getResourceClass() {
        return resourceClass;
    }

    public int getInstanceId() {
        return instanceId;
    }

    /**
     * May be called again. The last sink bound is the one getResultSink returns.
     */
    public void bindTo(final Object resultSink) {
        this.resultSink = resultSink;
    }

    public Object getResultSink() {
        return resultSink;
    }

    private final CustomResourceClass resourceClass;
    private final int instanceId;
    private Object resultSink;
}

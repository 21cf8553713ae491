package com.drarovan.graphics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A draw operation sent as encoded calls: each call names the operation's spec and a call index,
 * and keeps its arguments in the order they were put, for the receiver to read back.
 */
public abstract class GraphicsOperation
{
    private final List<Call> calls = new ArrayList<> ();

    public abstract OperationSpec getSpec ();

    /**
     * Starts a new call with the given index of the operation; its arguments follow with put.
     */
    protected Call beginCall (final int index)
    {
        // getSpec is asked again for each call, and the call keeps what it returned then.
        final Call call = new Call (getSpec (), index);
        // Added before its arguments are put, so the list can hold a call whose arguments are
        // still being written.
        this.calls.add (call);
        return call;
    }

    /**
     * The calls encoded so far, oldest first.
     */
    public List<Call> getCalls ()
    {
        // Read-only view, not a copy: calls begun later show up in it.
        return Collections.unmodifiableList (this.calls);
    }

    /**
     * One encoded call.
     */
    public static final class Call
    {
        private final OperationSpec spec;
        private final int index;
        private final List<Object> arguments = new ArrayList<> ();

        Call (final OperationSpec spec, final int index)
        {
            this.spec = spec;
            this.index = index;
        }

        /**
         * Returns this so arguments can be chained; a null argument is kept in its place too.
         */
        public Call put (final Object argument)
        {
            this.arguments.add (argument);
            return this;
        }

        public OperationSpec getSpec ()
        {
            return this.spec;
        }

        public int getIndex ()
        {
            return this.index;
        }

        public List<Object> getArguments ()
        {
            // Read-only view, not a copy: arguments put later show up in it.
            return Collections.unmodifiableList (this.arguments);
        }
    }
}

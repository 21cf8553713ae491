package com.drarovan.ramona.core;

/**
 * Names one property of one object: the owner and the key that its descriptor gives the
 * property. Listeners receive such a reference with each change; two references are equal when
 * they name the same property of the same owner.
 */
public class PropertyRef implements unnamed.ValueSource
{
    public PropertyRef(final Object owner, final Object key)
    {
        // Owner and key are fixed here, so equality and the hash never change over the reference's
        // life.
        this.owner = owner;
        this.key = key;
    }

    public Object getOwner()
    {
        return owner;
    }

    public Object getKey()
    {
        return key;
    }

    // The value of the property, read, written and followed through the descriptor its key belongs to

    public Object getValue()
    {
        // Reads, writes and listening need a key that is an unnamed.DescriptorKey; any other key
        // throws IllegalStateException.
        return descriptorKey().getDescriptor().getPropertyValue(owner, descriptorKey());
    }

    public void setValue(final Object value)
    {
        descriptorKey().getDescriptor().setPropertyValue(owner, descriptorKey(), value);
    }

    /** The property this names, as the source of its value to follow. */
    public unnamed.ValueSource getTarget()
    {
        // A reference is its own target, so following it follows the named property.
        return this;
    }

    /** Tells the listener of each change of the property's value. */
    public void addListener(final unnamed.ValueListener listener)
    {
        descriptorKey().getDescriptor().addPropertyListener(owner, descriptorKey(), listener);
    }

    private unnamed.DescriptorKey descriptorKey()
    {
        if (!(key instanceof unnamed.DescriptorKey))
        {
            throw new IllegalStateException("no descriptor gives the value of " + this);
        }
        return (unnamed.DescriptorKey) key;
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PropertyRef))
        {
            return false;
        }
        final PropertyRef ref = (PropertyRef) other;
        // The owner is compared by identity and the key by equals, so equal but distinct owners
        // give unequal references.
        return ref.owner == owner && java.util.Objects.equals(ref.key, key);
    }

    @Override
    public int hashCode()
    {
        // Uses the identity hash of the owner, to match the identity comparison in equals.
        return System.identityHashCode(owner) * 31 + java.util.Objects.hashCode(key);
    }

    @Override
    public String toString()
    {
        return owner + "." + key;
    }

    protected final Object owner;
    protected final Object key;
}

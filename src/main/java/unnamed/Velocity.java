package unnamed;

/**
 * A note's velocity, with the offset that is applied to it once on evaluation.
 */
public class Velocity extends ChannelNode
{
    private double velocity;
    /**
     * The offset starts at 0.0 until set.
     */
    private double offset;

    public Velocity(Owner owner, int kind, int depth, double velocity)
    {
        // The velocity also goes to the base; a later setVelocity changes only this field.
        super(owner, kind, depth, velocity);
        this.velocity = velocity;
    }

    public double getVelocity()
    {
        return velocity;
    }

    public void setVelocity(double velocity)
    {
        this.velocity = velocity;
    }

    public double getOffset()
    {
        return offset;
    }

    public void setOffset(double offset)
    {
        this.offset = offset;
    }
}

package unnamed;

/**
 * A note event as the condition evaluator sees it: its value, kind (channel) and depth, the conditions it
 * carries (step pattern, order, weight, value range) and the state the evaluation leaves on it.
 */
public class ChannelNode
{
    private final Owner owner;
    private final int kind;
    private final int depth;
    private double value;
    private boolean hasRestriction;
    private int restriction;
    private OrderCondition order;
    private boolean hasWeight;
    /**
     * getWeight gives 1.0 until setWeight runs, while hasWeight stays false.
     */
    private double weight = 1.0;
    /**
     * With the infinite defaults every value passes until setRange narrows the range.
     */
    private double min = Double.NEGATIVE_INFINITY;
    private double max = Double.POSITIVE_INFINITY;
    private Availability availability;
    private boolean ready;
    private boolean active;
    private double score;
    private final LinkSet linkSet = new LinkSet();

    public ChannelNode(Owner owner, int kind, int depth, double value)
    {
        this.owner = owner;
        this.kind = kind;
        this.depth = depth;
        this.value = value;
    }

    public Owner getOwner()
    {
        return owner;
    }

    public int getKind()
    {
        return kind;
    }

    public int getDepth()
    {
        return depth;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    public boolean hasRestriction()
    {
        return hasRestriction;
    }

    public int getRestriction()
    {
        return restriction;
    }

    /** Sets the step pattern, packed as {@link PayloadInfo} reads it. */
    public void setRestriction(int restriction)
    {
        this.restriction = restriction;
        // The flag tells a pattern of 0 apart from no pattern.
        hasRestriction = true;
    }

    public void clearRestriction()
    {
        hasRestriction = false;
        // Clearing also zeroes the value, so getRestriction gives 0 afterwards.
        restriction = 0;
    }

    public boolean hasOrder()
    {
        return order != null;
    }

    public OrderCondition getOrder()
    {
        return order;
    }

    public void setOrder(OrderCondition order)
    {
        this.order = order;
    }

    public boolean hasWeight()
    {
        return hasWeight;
    }

    public double getWeight()
    {
        return weight;
    }

    public void setWeight(double weight)
    {
        this.weight = weight;
        hasWeight = true;
    }

    /**
     * Nothing orders the two ends. With min above max, evaluate answers No except in the offset-0
     * firstOnly case.
     */
    public void setRange(double min, double max)
    {
        this.min = min;
        this.max = max;
    }

    /**
     * Whether the value lies in the node's range; the tolerance widens the range by a millionth on each side.
     * Before the first event of a pattern (offset 0) with firstOnly set, only the range's lower end is tested.
     */
    public Tristate evaluate(int offset, boolean firstOnly, boolean tolerance)
    {
        // Example: min 1.0 with tolerance gives a lower end of 0.999999, so 0.9999995 passes.
        final double epsilon = tolerance ? 1e-6 : 0.0;
        if (value < min - epsilon)
            return Tristate.No;
        // The lower end is tested first, so even the first event is rejected below min. A NaN
        // value fails both comparisons, so it gives Yes here and No below.
        if (firstOnly && offset == 0)
            return Tristate.Yes;
        return value <= max + epsilon ? Tristate.Yes : Tristate.No;
    }

    public Availability getAvailability()
    {
        return availability;
    }

    public void setAvailability(Availability availability)
    {
        this.availability = availability;
    }

    public boolean isReady()
    {
        return ready;
    }

    public void setReady(boolean ready)
    {
        this.ready = ready;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public double getScore()
    {
        return score;
    }

    public void setScore(double score)
    {
        this.score = score;
    }

    public LinkSet getLinkSet()
    {
        return linkSet;
    }
}

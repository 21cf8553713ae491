/*
 * Filters output channel nodes event by event and learns from each outcome. evaluateAndApply runs
 * its checks in a fixed sequence: payload restriction, order rule, then either weight or input
 * range, and the first failing check returns false. Every outcome, pass or fail, is recorded in
 * three StateStats stores: one global, one per channel kind and one per key built from kind and
 * depth. Later order checks read those stores, so results depend on which events were evaluated
 * before. After a pass, values can be pushed along the output's link groups unless the options
 * skip propagation.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps statistics of previous results (overall, per channel and per key)
 * and uses them to decide whether an output is produced for a given input.
 */
public class ConditionEvaluator
{
    /**
     * Used whenever the constructor receives null.
     */
    public static final ConditionOptions DEFAULT_OPTIONS =
        new ConditionOptions(true, false, true, true, true, false);

    public ConditionEvaluator(final ConditionOptions options)
    {
        // The fallback means _options is never null afterwards.
        _options = (options != null ? options : DEFAULT_OPTIONS);
    }

    /**
     *  Evaluate this event and apply the result.
     * @param input The input
     * @param output The output
     * @param offset The index of the event
     * @return Whether the output passed all conditions
     */
    public boolean evaluateAndApply(final ChannelNode input, final ChannelNode output,
                                    final int offset)
    {
        final int key = computeKey(input);
        final int channel = input.getKind();
        // result starts at Yes and can only drop to Maybe here; failures return early instead of
        // changing it.
        Tristate result = Tristate.Yes;
        // All statistics lookups and records use the output's value, whereas propagateValues uses
        // the input's value.
        double value = output.getValue();

        // This block runs when checkPayload() returns false.
        if (!_options.checkPayload())
        {
            if (output.hasRestriction())
            {
                final int restriction = output.getRestriction();
                int layerCount = PayloadInfo.getLength(restriction);

                // layerCount must be at least 1, or the modulo below throws ArithmeticException.
                assert CheckUtil.check(layerCount >= 1);

                // The offset modulo the layer count picks a slot; with 3 layers, offset 5 tests
                // slot 2.
                if (!PayloadInfo.isSet(restriction, offset % layerCount))
                {
                    recordResult(value, key, channel, Tristate.No);
                    return false;
                }
            }

            // Reached only when the restriction passed or was absent, and it clears the
            // restriction in either case.
            output.clearRestriction();
        }

        // These order rules run when checkOrder() returns false.
        if (!_options.checkOrder())
        {
            if (output.hasOrder())
            {
                switch (output.getOrder())
                {
                    // FIRST passes only at offset 0, and NOT_FIRST passes only at offsets above 0.
                    case FIRST:
                        if (offset > 0)
                        {
                            recordResult(value, key, channel, Tristate.No);
                            return false;
                        }

                        output.setAvailability(Availability.ALWAYS);
                        break;

                    case NOT_FIRST:
                        if (offset == 0)
                        {
                            recordResult(value, key, channel, Tristate.No);
                            return false;
                        }

                        output.setAvailability(Availability.ALWAYS);
                        break;

                    // PREV passes on Yes from the global stats and fails on No; NOT_PREV reverses
                    // this. On Maybe the result becomes Maybe and availability is left unset.
                    case PREV:
                        switch (globalStats.evaluate(value))
                        {
                            case No:
                                recordResult(value, key, channel, Tristate.No);
                                return false;

                            case Yes:
                                output.setAvailability(Availability.ALWAYS);
                                break;

                            case Maybe:
                                result = Tristate.Maybe;
                                break;
                        }
                        break;

                    case NOT_PREV:
                        switch (globalStats.evaluate(value))
                        {
                            case No:
                                output.setAvailability(Availability.ALWAYS);
                                break;

                            case Yes:
                                recordResult(value, key, channel, Tristate.No);
                                return false;

                            case Maybe:
                                result = Tristate.Maybe;
                                break;
                        }
                        break;

                    case PREV_CHANNEL:
                        // A channel kind with no recorded results looks up as No, so on first
                        // sight PREV_CHANNEL fails and NOT_PREV_CHANNEL passes.
                        switch (lookupInMap(value, channelStats, channel))
                        {
                            case No:
                                recordResult(value, key, channel, Tristate.No);
                                return false;

                            case Yes:
                                output.setAvailability(Availability.ALWAYS);
                                break;

                            case Maybe:
                                result = Tristate.Maybe;
                                break;
                        }
                        break;

                    case NOT_PREV_CHANNEL:
                        switch (lookupInMap(value, channelStats, channel))
                        {
                            case No:
                                output.setAvailability(Availability.ALWAYS);
                                break;

                            case Yes:
                                recordResult(value, key, channel, Tristate.No);
                                return false;

                            case Maybe:
                                result = Tristate.Maybe;
                                break;
                        }
                        break;

                    case PREV_KEY:
                        // Same logic as the channel rules, but keyed by computeKey, so kind and
                        // depth must both match.
                        switch (lookupInMap(value, keyStats, key))
                        {
                            case No:
                                recordResult(value, key, channel, Tristate.No);
                                return false;

                            case Yes:
                                output.setAvailability(Availability.ALWAYS);
                                break;

                            case Maybe:
                                result = Tristate.Maybe;
                                break;
                        }
                        break;

                    case NOT_PREV_KEY:
                        switch (lookupInMap(value, keyStats, key))
                        {
                            case No:
                                output.setAvailability(Availability.ALWAYS);
                                break;

                            case Yes:
                                recordResult(value, key, channel, Tristate.No);
                                return false;

                            case Maybe:
                                result = Tristate.Maybe;
                                break;
                        }
                        break;

                    // FILL and NOT_FILL only lower the result to Maybe, without any statistics
                    // lookup.
                    case FILL:
                    case NOT_FILL:
                        result = Tristate.Maybe;
                        break;

                    default:
                        break;
                }
            }
            else
            {
                // With no order set, the output is marked ready and always available.
                output.setReady(true);
                output.setAvailability(Availability.ALWAYS);
            }
        }

        // On the weights branch the input range check never runs, and a weight below 1.0 only
        // lowers the result to Maybe.
        if (_options.useWeights())
        {
            if (output.hasWeight() && (output.getWeight() < 1.0))
            {
                result = Tristate.Maybe;
            }
        }
        else
        {
            // Without weights the input decides: No fails the event, and Yes activates the output
            // with a score of 1.0.
            final Tristate inRange =
                input.evaluate(offset, false, _options.getTolerance());

            switch (inRange)
            {
                case No:
                    recordResult(value, key, channel, Tristate.No);
                    return false;

                case Yes:
                    output.setActive(true);
                    output.setScore(1.0);
                    break;

                case Maybe:
                    // Maybe is not expected from this call; with assertions enabled it fails, and
                    // otherwise it is treated as Maybe.
                    assert(CheckUtil.check(false));
                    result = Tristate.Maybe;
                    break;
            }
        }

        // A passing event is recorded as Yes or Maybe, which later PREV-style lookups read.
        recordResult(value, key, channel, result);

        if (!_options.skipPropagation())
        {
            propagateValues(input, output, offset, _options.propagateEmpty());
        }

        return true;
    }

    /**
     * Pushes the input's value to every connection in the output's link groups. Slot 0 counts as
     * no slot: propagation stops unless propagateEmpty is true, in which case the default slot is
     * used.
     */
    private void propagateValues(final ChannelNode input,
                                 final ChannelNode output,
                                 final int offset, boolean propagateEmpty)
    {
        final Owner owner = input.getOwner();
        int index = owner.getSlot();

        if (index == 0)
        {
            if (!propagateEmpty)
            {
                return;
            }

            index = MathUtils.defaultSlot();
        }

        final int channel = input.getKind();
        final double value = input.getValue();

        if (input instanceof Velocity)
        {
            //
            // For input velocities, we may also need to perform
            // velocity offset propagation.
            //

            final Velocity out = (Velocity)output;

            if (out.getOffset() != 0.0)
            {
                // Calculate the expression factor.
                final float factor = ExpressionMath.compute(index,
                    offset, value, channel, NoteExpressionType.VELOCITY);

                // Example: velocity 0.5, offset 0.2 and factor 1.0 give 0.7 before
                // MathUtils.clamp. The offset is then zeroed so it is applied only once.
                out.setVelocity(MathUtils.clamp(
                    out.getVelocity() + out.getOffset() * factor));

                out.setOffset(0.0);
            }
        }

        // Raw collections: each element must be a Group, and each link a Connection, or the casts
        // throw.
        final Iterator groups = output.getLinkSet().getGroups().iterator();

        while (groups.hasNext())
        {
            final Group group = (Group)groups.next();

            for (Link conn : (List<Link>)group.getLinks())
            {
                final Connection connection = (Connection)conn;

                // A zero scale skips computeFactor and leaves this connection's pending and
                // current values untouched.
                if (connection.getScale() == 0.0)
                {
                    continue;
                }

                final double factor = connection.computeFactor(owner,
                    input, offset);

                final ParentNode parent = connection.getParent();
                // Clamped to the parent's range. Example: value 0.4 + factor 0.5 × scale 2 = 1.4,
                // which becomes 1.0 if the parent's max is 1.0.
                final double newValue = MathUtils.clamp(connection.getValue() +
                    factor * connection.getScale(),
                    parent.getMin(), parent.getMax());

                connection.setPending(0.0);
                connection.setValue(newValue);
            }
        }
    }

    private int computeKey(final ChannelNode input)
    {
        // Places the kind above four low bits that hold the depth; kind 3 and depth 2 give 48 | 2
        // = 50. Keys stay distinct only while depth is within 0 to 15.
        return (input.getKind() << 4) | input.getDepth();
    }

    /**
     * The same value and state go into all three stores, so they stay in step.
     */
    private void recordResult(double value, final int key, final int channel,
                              final Tristate state)
    {
        globalStats.record(value, state);
        recordInMap(value, channelStats, channel, state);
        recordInMap(value, keyStats, key, state);
    }

    /**
     * Creates a store the first time a key appears; the int key is autoboxed for the raw HashMap.
     */
    private static void recordInMap(double value, final HashMap map, final int key,
                                    final Tristate state)
    {
        StateStats stats = (StateStats)map.get(key);

        if (stats == null)
        {
           stats = new StateStats();
           map.put(key, stats);
        }

        stats.record(value, state);
    }

    /**
     * A key with no recorded results counts as No.
     */
    private Tristate lookupInMap(final double value, final HashMap map, final int key)
    {
        StateStats stats = (StateStats)map.get(key);

        if (stats != null)
        {
            return stats.evaluate(value);
        }

        return Tristate.No;
    }

    /**
     * Yes outranks Maybe, and Maybe outranks No; for example, No and Maybe combine to Maybe.
     */
    static Tristate combineStates(Tristate s1, Tristate s2)
    {
        if (s1 == Tristate.Yes || s2 == Tristate.Yes)
        {
            return Tristate.Yes;
        }
        else if (s1 == Tristate.Maybe || s2 == Tristate.Maybe)
        {
            return Tristate.Maybe;
        }

        return Tristate.No;
    }

    private final ConditionOptions _options;
    private final StateStats globalStats = new StateStats();
    /**
     * Entries are added for each new channel or key, and this class never removes them.
     */
    private final HashMap channelStats = new HashMap();
    private final HashMap keyStats = new HashMap();
}

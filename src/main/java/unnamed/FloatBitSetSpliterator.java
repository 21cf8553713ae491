/*
 * Adapts the bit-set traversal to floats: each reported slot index is turned into the float stored
 * at that index in the store's values array and passed to a FloatConsumer.
 */
package unnamed;

final class FloatBitSetSpliterator extends AbstractFloatSpliterator implements FloatSpliterator {
    final BitStore set;

    public FloatBitSetSpliterator(BitStore set) {
        super(set);
        this.set = set;
    }

    final void accept(FloatConsumer consumer, int at) {
        float value = set.values[at];
        consumer.accept(value);
    }

    @Override
    public float nextFloat() {
        return set.values[nextIndex()];
    }

    @Override
    void accept(Object consumer, int at) {
        float value = set.values[at];
        ((FloatConsumer) consumer).accept(value);
    }

    @Override
    public void forEachRemainingFloat(FloatConsumer consumer) {
        // Runs the generic loop, which calls the Object overload of accept, so each float goes
        // through one cast to FloatConsumer.
        super.forEachRemaining(consumer);
    }

}

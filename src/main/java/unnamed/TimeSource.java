package unnamed;

/**
 * A length in layout units, resolved against a context; resolveValue2 and resolveValue3 give the
 * lower and upper bound that the value may take.
 */
public interface TimeSource {

    long resolveValue(TimeContext context);

    long resolveValue2(TimeContext context);

    long resolveValue3(TimeContext context);

}

package unnamed;

/**
 * Base of the filters over one item: an empty filter text lets every item through.
 */
public abstract class FilterBase {
    private final String filter;

    protected FilterBase(final String filter, final ParameterInfo info, final FilterContext context) {
        this.filter = filter;
    }

    protected boolean isFiltered() {
        // True when the filter text is null or empty, the case the class lets every item through.
        return filter == null || filter.isEmpty();
    }

    public String getFilter() {
        return filter;
    }
}

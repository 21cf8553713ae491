/*
 * Decides whether a parameter entry matches a filter string. It builds one matcher in the
 * constructor for each checked field: name, value, group, type, flags and hidden.
 */
package unnamed;

class ParameterFilter extends FilterBase {


    /**
     * Matchers are built once here. Name, value and group keys come from the ParameterInfo, while
     * type, flag and hidden use fixed FilterKeys.
     */
    public ParameterFilter(final String filter, final ParameterInfo info, final FilterContext context) {
        super(filter, info, context);
        source = info;
        nameFilter = context.createFilter(info.getNameKey(), filter);
        valueFilter = context.createFilter(info.getValueKey(), filter);
        groupFilter = context.createFilter(info.getGroupKey(), filter);
        typeFilter = context.createFilter(FilterKeys.TYPE, filter);
        flagFilter = context.createFilter(FilterKeys.FLAG, filter);
        hiddenFilter = context.createFilter(FilterKeys.HIDDEN, filter);
    }

    @Override
    protected boolean isFiltered() {
        // Any single match makes the result true. Because || short-circuits, later matchers are
        // not consulted after one matches. The group test is reversed: the group object is asked
        // to match the matcher.
        return nameFilter.matches(source.getNameValue()) || valueFilter.matches(source.getValue())
                || source.getGroup().matches(groupFilter) || typeFilter.matches(source.getType()) || flagFilter.matches(source.getFlags()) ||
               hiddenFilter.matches(source.getHidden()) || super.isFiltered();
    }

    private final ParameterInfo source;
    private final FilterMatcher groupFilter;
    private final FilterMatcher nameFilter;
    private final FilterMatcher valueFilter;
    private final FilterMatcher typeFilter;
    private final FilterMatcher flagFilter;
    private final FilterMatcher hiddenFilter;
}

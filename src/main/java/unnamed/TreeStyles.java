/*
 * Builds the concrete tree style set. A factory creates the node, fills it with seven named
 * StyleElements coloured from the context's TrackBank, finishes initialisation and checks the
 * status. Each element comes from a private builder that sets background, text, selection, drop
 * indicator and cursor colours plus row height. Some builders also set margin, label colour,
 * selectability or the expand button. Several builders start from the Dark builder and override
 * one value, and lookup by name goes through the base node.
 */
package unnamed;

public class TreeStyles extends TreeStyleBase implements TreeStyleApi
{

    /**
     * Order matters: initStyles must run before finishInit. The assert checks the resulting status
     * only when assertions are enabled.
     */
    public static TreeStyles createTreeStyle(final ButtonDefinition context) {
        TreeStyles treeStyle = new TreeStyles();
        treeStyle.initStyles(context);
        treeStyle.finishInit();
        assert Assert.validate(treeStyle.getStatus());
        return treeStyle;
    }

    protected TreeStyles() {
    }

    /**
     * Children are added in this order, so index 0 is Dark, then Transparent, Package Manager,
     * Layers, Parameter List, Dashboard User and Widget Debugger at index 6; moving Dark changes
     * which style becomes the default.
     */
    protected final void initStyles(final ButtonDefinition context) {
        super.initializeBase();
        this.addChild(this.createDarkElement("Dark", context));
        this.addChild(this.createNamedElement("Transparent", context));
        this.addChild(this.createPackageManagerElement("Package Manager", context));
        this.addChild(this.createLayersElement(context));
        this.addChild(this.createParameterListElement(context));
        this.addChild(this.createDashboardUserElement("Dashboard User", context));
        this.addChild(this.createWidgetDebuggerElement(context));
        // the first style also serves as the default one
        this.assignElement(this.getElementAt(0));
    }

    /**
     * Resolves through the base class's name lookup; getElement(String) below calls this, and the
     * super call here keeps that from recursing.
     */
    public StyleElement findElement(final String name) {
        return (StyleElement)super.getElement(name);
    }

    /**
     * Layers hides the expand button, uses row height 10 and reads four of its colours by name,
     * each with a numeric second argument.
     */
    private StyleElement createLayersElement(final ButtonDefinition context) {
        final TrackBank trackBank = context.getTrackBank();
        final StyleElement styleElement = StyleElement.createElement("Layers", context);
        styleElement.setExpandButtonVisible(false);
        styleElement.setRowHeight(10);
        styleElement.setBackground(trackBank.getColor("Layers Tree Unselected Background Color", 40));
        styleElement.setTextColor(trackBank.getTextColor());
        styleElement.setSelectedTextColor(trackBank.getBorderColor());
        styleElement.setDropIndicatorColor(trackBank.getSeparatorColor());
        styleElement.setSelectedBackground(trackBank.getColor("Layers Tree Selected Background Color", 144));
        styleElement.setStandbySelectedBackground(trackBank.getColor("Layers Tree Standby Selected Background Color", 87));
        styleElement.setCursorFrame(trackBank.getColor("Layers Tree Cursor Frame Color", 188));
        return styleElement;
    }

    /**
     * Parameter List cannot be selected and uses the default colour for the plain, selected and
     * standby backgrounds, so selection shows no background change; row height 0 and margin 30.
     */
    private StyleElement createParameterListElement(final ButtonDefinition context) {
        final TrackBank trackBank = context.getTrackBank();
        final StyleElement styleElement = StyleElement.createElement("Parameter List", context);
        styleElement.setExpandButtonVisible(false);
        styleElement.setSelectable(false);
        styleElement.setRowHeight(0);
        styleElement.setBackground(trackBank.getDefaultColor());
        styleElement.setStandbySelectedBackground(trackBank.getDefaultColor());
        styleElement.setSelectedBackground(trackBank.getDefaultColor());
        styleElement.setTextColor(trackBank.getTextColor());
        styleElement.setSelectedTextColor(trackBank.getTextColor());
        styleElement.setDropIndicatorColor(trackBank.getDropColor());
        styleElement.setMargin(30);
        return styleElement;
    }

    /**
     * Base palette for the dark look, with row height 15; the Transparent and Widget Debugger
     * builders start from it.
     */
    private StyleElement createDarkElement(final String name, final ButtonDefinition context) {
        final TrackBank trackBank = context.getTrackBank();
        final StyleElement styleElement = StyleElement.createElement(name, context);
        styleElement.setBackground(trackBank.getSeparatorColor());
        styleElement.setTextColor(trackBank.getColor("Dark tree text"));
        styleElement.setSelectedTextColor(trackBank.getColor("Dark tree text (selected)"));
        styleElement.setDropIndicatorColor(trackBank.getDefaultColor());
        styleElement.setSelectedBackground(trackBank.getColor("Dark tree background (selected)"));
        styleElement.setStandbySelectedBackground(trackBank.getColor("Dark tree background (standby selected)"));
        styleElement.setCursorFrame(trackBank.getColor("Dark tree selection frame"));
        styleElement.setRowHeight(15);
        return styleElement;
    }

    /**
     * Same as Dark except for row height 4 instead of 15.
     */
    private StyleElement createWidgetDebuggerElement(final ButtonDefinition context) {
        final StyleElement darkElement = this.createDarkElement("Widget Debugger", context);
        darkElement.setRowHeight(4);
        return darkElement;
    }

    /**
     * Same as Dark except that the background becomes the default colour; Transparent keeps Dark's
     * text, selection and cursor colours.
     */
    private StyleElement createNamedElement(final String name, final ButtonDefinition context) {
        final StyleElement darkElement = this.createDarkElement(name, context);
        darkElement.setBackground(context.getTrackBank().getDefaultColor());
        return darkElement;
    }

    /**
     * Unlike the other builders, this one runs initColors before reading any colour. The colour
     * named Transparent is used for background, drop indicator and standby background, the dark
     * colour for selected background and labels, and the light colour for the cursor frame.
     */
    private StyleElement createPackageManagerElement(final String name, final ButtonDefinition context) {
        final TrackBank trackBank = context.getTrackBank();
        final StyleElement styleElement = StyleElement.createElement(name, context);
        final TrackBank trackBank2 = trackBank;
        trackBank2.initColors();
        final ThemeColor color = trackBank.getColor("Transparent");
        final ThemeColor color2 = trackBank.getColor("Dark tree text");
        final ThemeColor color3 = trackBank.getDarkColor();
        final ThemeColor color4 = trackBank.getLightColor();
        styleElement.setBackground(color);
        styleElement.setTextColor(color2);
        styleElement.setSelectedTextColor(color2);
        styleElement.setDropIndicatorColor(color);
        styleElement.setSelectedBackground(color3);
        styleElement.setStandbySelectedBackground(color);
        styleElement.setCursorFrame(color4);
        styleElement.setLabelColor(color3);
        styleElement.setMargin(48);
        styleElement.setRowHeight(0);
        return styleElement;
    }

    /**
     * Same palette as Package Manager, but without the initColors call, with margin 36 instead of
     * 48 and row height 16 instead of 0.
     */
    private StyleElement createDashboardUserElement(final String s, final ButtonDefinition context) {
        final TrackBank trackBank = context.getTrackBank();
        final StyleElement styleElement = StyleElement.createElement(s, context);
        final ThemeColor color = trackBank.getDarkColor();
        final ThemeColor color2 = trackBank.getLightColor();
        final ThemeColor color3 = trackBank.getColor("Transparent");
        final ThemeColor color4 = trackBank.getColor("Dark tree text");
        styleElement.setBackground(color3);
        styleElement.setTextColor(color4);
        styleElement.setSelectedTextColor(color4);
        styleElement.setDropIndicatorColor(color3);
        styleElement.setSelectedBackground(color);
        styleElement.setStandbySelectedBackground(color3);
        styleElement.setLabelColor(color);
        styleElement.setCursorFrame(color2);
        styleElement.setMargin(36);
        styleElement.setRowHeight(16);
        return styleElement;
    }

    @Override
    public StyleNode getElement(final String s) {
        return this.findElement(s);
    }
}

/*
 * Builds an inspector page for the device currently selected in the session, and rebuilds that
 * page's device section from whatever value the binding supplies. create runs initialize, which
 * calls setUp and then initContent, and only afterwards calls finishSetup. buildContent installs a
 * DynamicContent whose factory is buildDeviceSection and whose value is bound to the selected
 * device. buildDeviceSection assembles a header, an optional notice and a two-tab modulation
 * section. One tab lists the definition's modulator sources and the other lists the modulation
 * nodes that a ModulationVisitor collects while walking the device.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DocumentScope;
import com.drarovan.ramona.core.AbstractNode;
import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Supplier;

public class ModulationSectionBuilder extends InspectorPanel implements InspectorPage {
   /**
    * The order is fixed: the panel must be set up and its content built before finishSetup runs on
    * it.
    */
   public static ModulationSectionBuilder create(DeviceContext context, boolean embedded, DocumentScope scope) {
      ModulationSectionBuilder builder = new ModulationSectionBuilder();
      builder.initialize(context, embedded, scope);
      builder.finishSetup();

      // This check runs only when the JVM enables assertions, and then it requires the root to be
      // attached once setup is done.
      assert Widgets.isAttached(builder.getRoot());

      return builder;
   }

   /**
    * Being protected, the constructor leaves a bare object, so callers outside the package and its
    * subclasses must go through create to get an initialized page.
    */
   protected ModulationSectionBuilder() {
   }

   /**
    * Being final, this method cannot be overridden, so setUp always runs before initContent for
    * every subclass.
    */
   protected final void initialize(DeviceContext context, boolean embedded, DocumentScope scope) {
      super.setUp(context, embedded, scope);
      this.initContent();
   }

   @Override
   protected void buildContent(ParameterSnapshot6 content) {
      super.buildContent(content);
      // The section is not built here: its factory turns the bound value, the session's selected
      // device, into a component.
      DynamicContent deviceContent = DynamicContent.create();
      content.add(deviceContent);
      deviceContent.setFactory(this::buildDeviceSection);
      this.bind(deviceContent.valueProperty(), Session.current().selectedDevice());
   }

   /**
    * The value is cast without a check, so a value that is not a DeviceNode throws
    * ClassCastException, while null yields a null component.
    */
   private Component buildDeviceSection(Object value) {
      DeviceNode device = (DeviceNode)value;
      if (device == null) {
         return null;
      } else {
         DeviceDefinition definition = device.getDefinition();
         ParameterSnapshot6 column = this.createContentColumn();
         ParameterSnapshot6 header = ParameterSnapshot6.withSpacing(3);
         // With no definition there is no title row, no help button and no notice, but the name
         // field, the toggles and the modulation section are still built.
         if (definition != null) {
            String name = definition.getName();
            String category = definition.getCategory();
            // The tooltip text is wrapped in a supplier, so DeviceHelp.describe runs when that
            // supplier is called, not while the row is built.
            this.addLabeledRow(
               header, name, category, CategoryIcons.iconFor(category), Optional.of(() -> com.drarovan.flt.widget.core.device.DeviceHelp.describe(this, device))
            );
            TextButton helpButton = TextButton.create("Show Help");
            helpButton.setAction(() -> this.showHelp(device));
            header.add(helpButton);
         }

         // The name field is filled from the context's name, not from the device definition.
         NameField nameField = this.createNameField(this.getContext().getName());
         nameField.setIcon(Icons.NAME);
         nameField.setEditable(true);
         nameField.setPlaceholder("User-defined name");
         header.add(nameField);
         DeviceContext context = this.getContext();
         // The cast requires the active setting to hold a ToggleValue and throws
         // ClassCastException otherwise.
         ToggleValue activeValue = (ToggleValue)context.getActiveSetting().getValue();
         ToggleButton activeButton = ToggleButton.create(activeValue);
         activeButton.setIcon(PowerIcon.get());
         activeButton.setStyle((ButtonStyle)this.getStyles().buttons().get("Device active button"));
         // The button's enabled state follows the setting's enabled state through a binding and is
         // not set once.
         this.bind(activeButton.enabledProperty(), context.getActiveSetting().getEnabledState());
         activeButton.setAlpha(0.5F);
         header.add(activeButton);
         // The option toggle exists only for devices that report an option setting.
         if (device.hasOptionSetting()) {
            ToggleValue optionValue = (ToggleValue)context.getOptionSetting().getValue();
            ToggleButton optionButton = ToggleButton.create(optionValue);
            optionButton.setIcon(Icons.OPTION);
            this.bind(optionButton.enabledProperty(), context.getOptionSetting().getEnabledState());
            header.add(optionButton);
         }

         this.addChildren(column, ChannelView.create(header, true, false));
         if (definition != null) {
            DeviceNotice notice = definition.getNotice();
            if (notice != null) {
               column.add(NoticeView.create(notice));
            }
         }

         // The modulation section is always the column's last child, below any notice.
         column.add(this.buildModulationSection(device));
         return column;
      }
   }

   private Component buildModulationSection(DeviceNode device) {
      // A null definition gives an empty but padded source list, so both tabs still exist.
      ParameterSnapshot6 bySource = this.buildModulatorList(device.getDefinition());
      Component byDestination = this.buildModulationMatrix(device);
      TabHeader tabHeader = TabHeader.create();
      TabPane tabs = TabPane.create();
      tabs.setPadding(this.getMetrics().padding());
      // Index 0 is the by-source tab, but the binding below ties the selection to the device's
      // view state.
      tabs.setSelectedIndex(0);
      tabs.setTabSpacing(3);
      tabs.setHeader(tabHeader);
      tabs.setAnimated(false);
      tabs.setLayout(Layouts.fill());
      tabs.setStyle((TabStyle)this.getStyles().tabs());
      tabs.addTab("modulations_by_source.svg", bySource);
      tabs.addTab("modulations_by_destination.svg", byDestination);
      this.bind(tabs.selectedIndexProperty(), device.getViewState().selectedTab());
      Stack stack = Stack.create();
      stack.setPadding(0);
      stack.add(tabHeader);
      stack.add(tabs);
      BaseCopy section = BaseCopy.wrap(stack, 0);
      section.setPadding(this.getMetrics().sectionPadding());
      section.setBackground(this.getPalette().get("Inspector Section").getFill());
      section.setLayout(Layouts.fill());
      return section;
   }

   /**
    * Only definition entries that are ModulatorSource instances become rows, in display-name order
    * ignoring case. For example, "lfo 2", "Env" and "LFO 1" come out as Env, LFO 1, lfo 2.
    */
   private ParameterSnapshot6 buildModulatorList(DeviceDefinition definition) {
      ParameterSnapshot6 list = ParameterSnapshot6.withSpacing(1);
      if (definition != null) {
         ArrayList<ModulatorSource> sources = new ArrayList<>();

         for (DefinitionEntry entry : definition.getEntries()) {
            if (entry instanceof ModulatorSource) {
               sources.add((ModulatorSource)entry);
            }
         }

         // ArrayList.sort is stable, so names that differ only in case keep the order they had in
         // the definition.
         sources.sort((first, second) -> first.getDisplayName().compareToIgnoreCase(second.getDisplayName()));

         for (ModulatorSource source : sources) {
            list.add(com.drarovan.flt.widget.core.device.ModulatorSourceRow.create(source));
         }
      }

      list.setPadding(this.getMetrics().padding());
      list.setGrowFlags(3L);
      return list;
   }

   private Component buildModulationMatrix(DeviceNode device) {
      ParameterSnapshot6 list = ParameterSnapshot6.vertical();
      list.setPadding(-1);
      list.setScrollable(true);
      // Each ModulationNode the traversal reaches adds one row, in traversal order, and the
      // visitor stops the walk from entering other devices.
      com.drarovan.ramona.core.Traversal.visit((AbstractNode)device, ModulationNode.class, null, new ModulationVisitor(this, list, device));
      list.setPadding(this.getMetrics().padding());
      list.setLayout(Layouts.fill());
      return list;
   }

   /**
    * The row holds an icon at 1.75 scale and two right-aligned labels, with the subtitle wrapped
    * in parentheses. A category "Filter" shows as "(Filter)", and a null subtitle shows as
    * "(null)" through string concatenation.
    */
   private void addLabeledRow(ParameterSnapshot6 parent, String title, String subtitle, String iconName, Optional<Supplier<String>> tooltip) {
      ParameterSnapshot6 row = ParameterSnapshot6.horizontal();
      row.setCrossAlignment(0.5F);
      IconView icon = IconView.create(iconName);
      icon.setScale(1.75);
      row.add(icon);
      row.setGrowFlags(2L);
      ParameterSnapshot6 labels = ParameterSnapshot6.vertical();
      TextLabel titleLabel = TextLabel.create(title);
      titleLabel.setAlignment(TextAlignment.RIGHT);
      labels.add(titleLabel);
      TextLabel subtitleLabel = TextLabel.create("(" + subtitle + ")");
      subtitleLabel.setAlignment(TextAlignment.RIGHT);
      labels.add(subtitleLabel);
      row.add(labels);
      // A tooltip is bound only when one is supplied; an empty Optional leaves the row without
      // one.
      tooltip.ifPresent(supplier -> bindTooltip(row.tooltip(), supplier));
      parent.add(row);
   }

   /**
    * Opens the device's help with this page passed to show.
    */
   private void showHelp(DeviceNode device) {
      com.drarovan.flt.widget.core.device.DeviceHelp.forDevice(device).show(this);
   }
}

/*
 * Builds a slot widget laid out as a knob, a toggle port and a stretchable channel that shows
 * either a single device or its whole device chain. create lays out the widget from the slot data
 * and then attaches it. bind and unbind connect the knob and toggle to the data's value sources.
 * Which view is shown, and whether it sits on a colored backing cell, depend on the data and the
 * color index passed in.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.Alignment;
import unnamed.BaseCopy;
import unnamed.Checks;
import unnamed.ChainDeviceView;
import unnamed.ChannelView;
import unnamed.Color;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import unnamed.DeviceItem;
import unnamed.DeviceSlotApi;
import unnamed.DeviceSlotData;
import unnamed.DeviceView;
import unnamed.DeviceViewBuilder;
import unnamed.KnobSource;
import unnamed.Knob;
import unnamed.LayoutBuilder;
import unnamed.Padding;
import unnamed.Palette;
import unnamed.PortBase;
import unnamed.PropertyCell;
import unnamed.SingleDeviceView;
import unnamed.SolidFill;
import unnamed.ToggleButton;
import unnamed.ToggleSource;
import unnamed.TimedOffsetValue;

public class DeviceSlotWidget extends ContainerWidget implements DeviceSlotApi
{
   private Knob knob;
   private ToggleButton toggle;

   public static DeviceSlotWidget create(final DeviceSlotData data, final int colorIndex)
   {
      final DeviceSlotWidget widget = new DeviceSlotWidget();
      // Layout runs before attach, so the knob and toggle already exist when the widget is
      // attached.
      widget.buildLayout(data, colorIndex);
      widget.attach();

      assert Checks.check(widget.isBuilt());

      return widget;

   }

   protected DeviceSlotWidget()
   {
   }

   protected final void buildLayout(final DeviceSlotData data, final int colorIndex)
   {
      // The data is stored first because getDeviceView, called below, reads its items.
      super.setData(data);
      this.setUpHook();
      final LayoutBuilder layout = LayoutBuilder.create();

      // knob

      this.knob = Knob.create((boolean) false);
      this.knob.setValue(0.5f);
      this.knob.getColors().setScheme(Palette.getDefault());
      layout.add(BaseCopy.create(this.knob, 0, 0, 2, 2));

      // toggle

      this.toggle = ToggleButton.create((boolean) true, (boolean) false);
      this.toggle.setToggled(false);
      this.toggle.setMode(1);
      this.toggle.setSteps(9);
      this.toggle.setValue(0.5f);
      this.toggle.setOffset(new TimedOffsetValue(41L));
      layout.addPort((PortBase) this.toggle);

      final ChannelView channel = ChannelView.create();

      channel.setStretch(true);
      channel.setShrink(true);
      layout.addChannel(channel);

      // device view

      final DeviceView deviceView = this.getDeviceView();
      if (deviceView != null)
      {
         final DeviceViewBuilder builder = DeviceViewBuilder.create(this, deviceView);

         builder.setAlignment(Alignment.LEFT);
         builder.setPadding(Padding.create());

         // A positive index wraps the view in a cell filled with that palette color, adjusted by
         // 0.3 in its third component. Zero or a negative index adds the builder unfilled. Either
         // way the added element gets a weight of 0.5.
         if (colorIndex > 0)
         {
            final Color color = ColorPalette.get(colorIndex).adjust(0.0f, 0.0f, 0.3f);
            final PropertyCell cell = PropertyCell.create(builder, new SolidFill(color));

            cell.setWeight(0.5f);
            channel.add(cell);
         }
         else
         {
            builder.setWeight(0.5f);
            channel.add(builder);
         }

      }

      layout.setAlignment(Alignment.CENTER);
      layout.setPadding(Padding.create());
      this.setLayout(BaseCopy.create(layout, 0, 0, 6, 6));
   }

   public DeviceView getDeviceView()
   {
      final DeviceItem device = (DeviceItem) this.data.getItem(DeviceItem.class);
      final DeviceChain chain = (DeviceChain) this.data.getItem(DeviceChain.class);
      // A device outside the chain gets its own view; otherwise the whole chain is shown. A
      // non-null device with a null chain also gets its own view.
      if (device != null && (chain == null || !chain.contains(device)))
      {
         return new SingleDeviceView(device);
      }
      else
      {
         // This branch is reached when the device is null or belongs to the chain. For example, a
         // device found in the chain yields a view of the whole chain, not of that one device.
         assert Checks.check(chain != null);

         return new ChainDeviceView(chain);
      }

   }

   @Override
   protected void bind(final DeviceSlotData data)
   {
      super.bind(data);
      this.toggle.setSource(data.getToggleSource());
      this.knob.setSource(data.getKnobSource());
   }

   @Override
   protected void unbind(final DeviceSlotData data)
   {
      // Sources are cleared before the superclass unbinds, the reverse of bind, which sets them
      // after super.bind.
      this.toggle.setSource((ToggleSource) null);
      this.knob.setSource((KnobSource) null);
      super.unbind(data);
   }

}

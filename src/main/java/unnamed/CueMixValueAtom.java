/*
 * Singleton type tag registered under a fixed name and numeric code for values held in
 * CueMixValue. createValue and createNode both go through createValueHolder, so each call yields a
 * fresh CueMixValue. The value is not a reference type and reports the track name "master".
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

public class CueMixValueAtom extends TypeTag
{

   private CueMixValueAtom()
   {
      super("cue_mix_value_atom", 3511);
   }

   @Override
   public void register()
   {
      register(TypeTag.DEFAULT_ENTRIES);
   }

   @Override
   protected void register(List entries)
   {
      super.register(entries);
   }

   @Override
   public void complete()
   {
      super.complete();
   }

   @Override
   public Class getValueClass()
   {
      return CueMixValue.class;
   }

   protected CueMixValue createValueHolder()
   {
      return new CueMixValue();
   }

   @Override
   public boolean isReferenceType()
   {
      return false;
   }

   @Override
   public String getTrackName()
   {
      return "master";
   }

   @Override
   protected DuplicateRef createValue()
   {
      return createValueHolder();
   }

   @Override
   protected AbstractNode createNode()
   {
      return createValueHolder();
   }

   public static final CueMixValueAtom INSTANCE = new CueMixValueAtom();
}

/*
 * Builds a library named "float_library", fills it with 154 entries and hooks it into a registry.
 * register looks that name up in the registry and, only when the lookup returns null, does three
 * things in order: runs a setup call on the registry, constructs the library, and hands it to the
 * registry. It then calls initialize. The constructor adds eight batches of entries and then four
 * more directly. initialize fetches "metadata" and then runs three call passes (kHn, AFd, ajg)
 * over the 150 batch entries. A static initializer derives the shared metadata object from the
 * library field.
 */
package unnamed;

import java.util.Arrays;

public class FloatLibrary extends cas {
   /**
    * Built with the same name that the constructor passes to super and that register looks up. It
    * must stay declared above the static block, because static initializers run in textual order
    * and that block reads this field.
    */
   private static final az3 library = new GAb("float_library");
   /**
    * Final and assigned exactly once, in the static block at the end of the class. checkVersion
    * reads it.
    */
   private static final Otl metadata;
   /**
    * Holds the first FloatLibrary ever constructed. Later constructions leave it unchanged.
    */
   private static FloatLibrary instance;

   /**
    * Forwards the caller's condition, together with xwd.MAJOR, a fixed name string and an empty
    * string, to metadata.kHn, and returns whatever boolean that call gives.
    */
   public static boolean checkVersion(boolean condition) {
      return metadata.kHn("ramona-code-gen", xwd.MAJOR, condition, "");
   }

   public static void register(car registry) {
      // The call sits inside an assert, so checkVersion and its null test on registry run only
      // when assertions are enabled. Without them the method goes on even if registry is null, and
      // then fails at the lookup below.
      assert checkVersion(registry != null);
      // The lookup by name keeps registration to one library per registry. A second call on a
      // registry that already answers for "float_library" does nothing.
      if (registry.L1z("float_library") == null) {
         // Runs against the registry before the library object exists, so anything it sets up is
         // in place when the constructor and initialize run.
         com.drarovan.flt.library.metadata.master.IEQ.kHn(registry);
         FloatLibrary floatLibrary = new FloatLibrary();
         // The library is handed to the registry before initialize runs, so the three passes in
         // initialize happen while the registry already holds it.
         registry.kHn(floatLibrary);
         floatLibrary.initialize();
      }
   }

   /**
    * Private, so register is the only way in. Construction only adds entries; none of their kHn,
    * AFd or ajg steps run until initialize is called.
    */
   private FloatLibrary() {
      // The name given here is the one register checks for, so changing it here alone would let
      // repeated register calls build duplicates.
      super("float_library");
      // Only the first construction sets instance. Because register skips construction when the
      // name is already registered, a later instance appears only for a different registry.
      if (instance == null) {
         instance = this;
      }

      // the entry batches are added one at a time, in the order listed
      Arrays.stream(new Runnable[]{this::registerPrimitives, this::registerArrays, this::registerStructs, this::registerFunctions, this::registerEnums, this::registerInterfaces, this::registerConstants, this::registerAliases}).parallel().forEachOrdered(Runnable::run);
      // These four entries are added after all eight batches and are not called in any of
      // initialize's three passes.
      this.addEntry(Hzc.kHn);
      this.addEntry(cEU.kHn);
      this.addEntry(HoH.kHn);
      this.addEntry(HcM.kHn);
   }

   /**
    * First batch, 19 entries added in listed order. An entry added here also has to be added to
    * each of the three passes in initialize, whose order is written out separately and does not
    * follow this list.
    */
   private void registerPrimitives() {
      this.addEntry(Mn.Jg3);
      this.addEntry(RjB.kHn);
      this.addEntry(dS2.kHn);
      this.addEntry(l1a.kHn);
      this.addEntry(dW2.L1z);
      this.addEntry(gTL.kHn);
      this.addEntry(Re.vwQ);
      this.addEntry(rZR.kHn);
      this.addEntry(hUb.kHn);
      this.addEntry(OYU.vwQ);
      this.addEntry(lKF.kHn);
      this.addEntry(qYo.kHn);
      this.addEntry(tBh.kHn);
      this.addEntry(eXD.kHn);
      this.addEntry(Yos.kHn);
      this.addEntry(RVI.kHn);
      this.addEntry(SnG.EvR);
      this.addEntry(Pbw.SWO);
      this.addEntry(PDP.kHn);
   }

   /**
    * Second batch, 19 entries. Its members take the second slot of each round in initialize's
    * passes; for example b1F.kHn comes right after Mn.Jg3.
    */
   private void registerArrays() {
      this.addEntry(b1F.kHn);
      this.addEntry(mXP.kHn);
      this.addEntry(kmn.kHn);
      this.addEntry(KfJ.ajg);
      this.addEntry(rED.kHn);
      this.addEntry(DrB.EvR);
      this.addEntry(REe.kHn);
      this.addEntry(JHG.kHn);
      this.addEntry(c3q.kHn);
      this.addEntry(LCm.kHn);
      this.addEntry(yQ1.kHn);
      this.addEntry(dzA.kHn);
      this.addEntry(mbq.kHn);
      this.addEntry(ijW.kHn);
      this.addEntry(dYy.EvR);
      this.addEntry(Tbl.kHn);
      this.addEntry(FPq.kHn);
      this.addEntry(HMA.kHn);
      this.addEntry(EA2.kHn);
   }

   /**
    * Third batch, 19 entries. Their place in initialize's rounds is the third slot, starting with
    * d2O.FrR.
    */
   private void registerStructs() {
      this.addEntry(d2O.FrR);
      this.addEntry(YT1.kHn);
      this.addEntry(LLQ.kHn);
      this.addEntry(XrN.kHn);
      this.addEntry(k2u.EvR);
      this.addEntry(ulF.kHn);
      this.addEntry(pXI.kHn);
      this.addEntry(DfX.II3);
      this.addEntry(gvM.FrR);
      this.addEntry(HBp.ajg);
      this.addEntry(V1G.kHn);
      this.addEntry(l2R.vwQ);
      this.addEntry(VQq.EvR);
      this.addEntry(uys.EvR);
      this.addEntry(UeV.ajg);
      this.addEntry(koV.ajg);
      this.addEntry(owJ.kHn);
      this.addEntry(RWs.EvR);
      this.addEntry(eoB.kHn);
   }

   /**
    * Fourth batch, 19 entries. In initialize these fill the fourth slot of each round, starting
    * with cff.kHn.
    */
   private void registerFunctions() {
      this.addEntry(cff.kHn);
      this.addEntry(Lof.SWO);
      this.addEntry(Wzk.kHn);
      this.addEntry(ajH.EvR);
      this.addEntry(Fjw.kHn);
      this.addEntry(MX.kHn);
      this.addEntry(Dkb.kHn);
      this.addEntry(JNW.kHn);
      this.addEntry(NXV.EvR);
      this.addEntry(QvH.kHn);
      this.addEntry(THy.kHn);
      this.addEntry(VoV.kHn);
      this.addEntry(oLw.kHn);
      this.addEntry(XHL.kHn);
      this.addEntry(YE.kHn);
      this.addEntry(k3t.kHn);
      this.addEntry(clD.kHn);
      this.addEntry(wQ.kHn);
      this.addEntry(Nwq.kHn);
   }

   /**
    * Fifth batch, 19 entries. In initialize's rounds they fill the fifth slot, starting with
    * RoH.kHn.
    */
   private void registerEnums() {
      this.addEntry(RoH.kHn);
      this.addEntry(qgO.kHn);
      this.addEntry(DSd.kHn);
      this.addEntry(QDA.EvR);
      this.addEntry(Rut.EvR);
      this.addEntry(crP.kHn);
      this.addEntry(Vzk.kHn);
      this.addEntry(oUV.kHn);
      this.addEntry(IBY.kHn);
      this.addEntry(N2G.kHn);
      this.addEntry(ILB.kHn);
      this.addEntry(fqp.kHn);
      this.addEntry(mai.kHn);
      this.addEntry(NKX.kHn);
      this.addEntry(NeQ.kHn);
      this.addEntry(aVb.kHn);
      this.addEntry(imG.kHn);
      this.addEntry(Gvn.kHn);
      this.addEntry(gOb.kHn);
   }

   /**
    * Sixth batch, 19 entries. Its last entry, ojk.kHn, is the final call of every pass in
    * initialize.
    */
   private void registerInterfaces() {
      this.addEntry(LCx.EvR);
      this.addEntry(hvs.vwQ);
      this.addEntry(yVM.kHn);
      this.addEntry(ITH.kHn);
      this.addEntry(Dpq.kHn);
      this.addEntry(qFb.kHn);
      this.addEntry(dCA.kHn);
      this.addEntry(oIC.kHn);
      this.addEntry(oS.kHn);
      this.addEntry(VyG.ajg);
      this.addEntry(beL.kHn);
      this.addEntry(SuS.kHn);
      this.addEntry(GyV.kHn);
      this.addEntry(QgP.kHn);
      this.addEntry(AD.kHn);
      this.addEntry(zvY.ajg);
      this.addEntry(XNs.kHn);
      this.addEntry(ko.kHn);
      this.addEntry(ojk.kHn);
   }

   /**
    * Seventh batch, only 18 entries. It therefore has no member in the last round of initialize's
    * passes, which holds only six calls.
    */
   private void registerConstants() {
      this.addEntry(IyR.EvR);
      this.addEntry(BQC.kHn);
      this.addEntry(hVO.kHn);
      this.addEntry(zB.kHn);
      this.addEntry(Cxz.L1z);
      this.addEntry(OyX.kHn);
      this.addEntry(cMD.L1z);
      this.addEntry(BEY.kHn);
      this.addEntry(ZCi.EvR);
      this.addEntry(fzt.ajg);
      this.addEntry(ZBT.kHn);
      this.addEntry(GQx.kHn);
      this.addEntry(gvX.kHn);
      this.addEntry(o33.kHn);
      this.addEntry(aEt.ajg);
      this.addEntry(oRl.kHn);
      this.addEntry(cac.L1z);
      this.addEntry(V1c.kHn);
   }

   /**
    * Eighth batch, 18 entries. JiM.kHn, its last entry, is followed in each pass by the six 19th
    * entries of the first six batches.
    */
   private void registerAliases() {
      this.addEntry(mnw.kHn);
      this.addEntry(qFr.kHn);
      this.addEntry(lqC.kHn);
      this.addEntry(IgV.kHn);
      this.addEntry(EKY.ajg);
      this.addEntry(XJa.kHn);
      this.addEntry(bA.kHn);
      this.addEntry(hJQ.ajg);
      this.addEntry(Knv.kHn);
      this.addEntry(uiW.EvR);
      this.addEntry(dbU.ajg);
      this.addEntry(sWC.EvR);
      this.addEntry(AMs.kHn);
      this.addEntry(To.kHn);
      this.addEntry(riV.kHn);
      this.addEntry(Q3J.kHn);
      this.addEntry(wjb.kHn);
      this.addEntry(JiM.kHn);
   }

   // every entry goes through three passes, each pass over all entries in the same order
   private void initialize() {
      // Reads the "metadata" item from whatever BMn returns and hands it to ajg on this library.
      // This happens before any entry pass starts.
      this.ajg(this.BMn().L1z("metadata"));
      // The pass order is round-robin over the eight batches: the first entry of each batch, then
      // the second of each, and so on. For example, the first round is Mn.Jg3, b1F.kHn, d2O.FrR,
      // cff.kHn, RoH.kHn, LCx.EvR, IyR.EvR, mnw.kHn. Rounds 1–18 have eight calls each (144), and
      // round 19 has six, giving 150 calls per pass.
      Mn.Jg3.kHn();
      b1F.kHn.kHn();
      d2O.FrR.kHn();
      cff.kHn.kHn();
      RoH.kHn.kHn();
      LCx.EvR.kHn();
      IyR.EvR.kHn();
      mnw.kHn.kHn();
      RjB.kHn.kHn();
      mXP.kHn.kHn();
      YT1.kHn.kHn();
      Lof.SWO.kHn();
      qgO.kHn.kHn();
      hvs.vwQ.kHn();
      BQC.kHn.kHn();
      qFr.kHn.kHn();
      dS2.kHn.kHn();
      kmn.kHn.kHn();
      LLQ.kHn.kHn();
      Wzk.kHn.kHn();
      DSd.kHn.kHn();
      yVM.kHn.kHn();
      hVO.kHn.kHn();
      lqC.kHn.kHn();
      l1a.kHn.kHn();
      KfJ.ajg.kHn();
      XrN.kHn.kHn();
      ajH.EvR.kHn();
      QDA.EvR.kHn();
      ITH.kHn.kHn();
      zB.kHn.kHn();
      IgV.kHn.kHn();
      dW2.L1z.kHn();
      rED.kHn.kHn();
      k2u.EvR.kHn();
      Fjw.kHn.kHn();
      Rut.EvR.kHn();
      Dpq.kHn.kHn();
      Cxz.L1z.kHn();
      EKY.ajg.kHn();
      gTL.kHn.kHn();
      DrB.EvR.kHn();
      ulF.kHn.kHn();
      MX.kHn.kHn();
      crP.kHn.kHn();
      qFb.kHn.kHn();
      OyX.kHn.kHn();
      XJa.kHn.kHn();
      Re.vwQ.kHn();
      REe.kHn.kHn();
      pXI.kHn.kHn();
      Dkb.kHn.kHn();
      Vzk.kHn.kHn();
      dCA.kHn.kHn();
      cMD.L1z.kHn();
      bA.kHn.kHn();
      rZR.kHn.kHn();
      JHG.kHn.kHn();
      DfX.II3.kHn();
      JNW.kHn.kHn();
      oUV.kHn.kHn();
      oIC.kHn.kHn();
      BEY.kHn.kHn();
      hJQ.ajg.kHn();
      hUb.kHn.kHn();
      c3q.kHn.kHn();
      gvM.FrR.kHn();
      NXV.EvR.kHn();
      IBY.kHn.kHn();
      oS.kHn.kHn();
      ZCi.EvR.kHn();
      Knv.kHn.kHn();
      OYU.vwQ.kHn();
      LCm.kHn.kHn();
      HBp.ajg.kHn();
      QvH.kHn.kHn();
      N2G.kHn.kHn();
      VyG.ajg.kHn();
      fzt.ajg.kHn();
      uiW.EvR.kHn();
      lKF.kHn.kHn();
      yQ1.kHn.kHn();
      V1G.kHn.kHn();
      THy.kHn.kHn();
      ILB.kHn.kHn();
      beL.kHn.kHn();
      ZBT.kHn.kHn();
      dbU.ajg.kHn();
      qYo.kHn.kHn();
      dzA.kHn.kHn();
      l2R.vwQ.kHn();
      VoV.kHn.kHn();
      fqp.kHn.kHn();
      SuS.kHn.kHn();
      GQx.kHn.kHn();
      sWC.EvR.kHn();
      tBh.kHn.kHn();
      mbq.kHn.kHn();
      VQq.EvR.kHn();
      oLw.kHn.kHn();
      mai.kHn.kHn();
      GyV.kHn.kHn();
      gvX.kHn.kHn();
      AMs.kHn.kHn();
      eXD.kHn.kHn();
      ijW.kHn.kHn();
      uys.EvR.kHn();
      XHL.kHn.kHn();
      NKX.kHn.kHn();
      QgP.kHn.kHn();
      o33.kHn.kHn();
      To.kHn.kHn();
      Yos.kHn.kHn();
      dYy.EvR.kHn();
      UeV.ajg.kHn();
      YE.kHn.kHn();
      NeQ.kHn.kHn();
      AD.kHn.kHn();
      aEt.ajg.kHn();
      riV.kHn.kHn();
      RVI.kHn.kHn();
      Tbl.kHn.kHn();
      koV.ajg.kHn();
      k3t.kHn.kHn();
      aVb.kHn.kHn();
      zvY.ajg.kHn();
      oRl.kHn.kHn();
      Q3J.kHn.kHn();
      SnG.EvR.kHn();
      FPq.kHn.kHn();
      owJ.kHn.kHn();
      clD.kHn.kHn();
      imG.kHn.kHn();
      XNs.kHn.kHn();
      cac.L1z.kHn();
      wjb.kHn.kHn();
      Pbw.SWO.kHn();
      HMA.kHn.kHn();
      RWs.EvR.kHn();
      wQ.kHn.kHn();
      Gvn.kHn.kHn();
      ko.kHn.kHn();
      V1c.kHn.kHn();
      JiM.kHn.kHn();
      PDP.kHn.kHn();
      EA2.kHn.kHn();
      eoB.kHn.kHn();
      Nwq.kHn.kHn();
      gOb.kHn.kHn();
      ojk.kHn.kHn();
      // The AFd pass starts only after all 150 kHn calls above have finished. So while it runs,
      // every batch entry has already had its kHn step.
      Mn.Jg3.AFd();
      b1F.kHn.AFd();
      d2O.FrR.AFd();
      cff.kHn.AFd();
      RoH.kHn.AFd();
      LCx.EvR.AFd();
      IyR.EvR.AFd();
      mnw.kHn.AFd();
      RjB.kHn.AFd();
      mXP.kHn.AFd();
      YT1.kHn.AFd();
      Lof.SWO.AFd();
      qgO.kHn.AFd();
      hvs.vwQ.AFd();
      BQC.kHn.AFd();
      qFr.kHn.AFd();
      dS2.kHn.AFd();
      kmn.kHn.AFd();
      LLQ.kHn.AFd();
      Wzk.kHn.AFd();
      DSd.kHn.AFd();
      yVM.kHn.AFd();
      hVO.kHn.AFd();
      lqC.kHn.AFd();
      l1a.kHn.AFd();
      KfJ.ajg.AFd();
      XrN.kHn.AFd();
      ajH.EvR.AFd();
      QDA.EvR.AFd();
      ITH.kHn.AFd();
      zB.kHn.AFd();
      IgV.kHn.AFd();
      dW2.L1z.AFd();
      rED.kHn.AFd();
      k2u.EvR.AFd();
      Fjw.kHn.AFd();
      Rut.EvR.AFd();
      Dpq.kHn.AFd();
      Cxz.L1z.AFd();
      EKY.ajg.AFd();
      gTL.kHn.AFd();
      DrB.EvR.AFd();
      ulF.kHn.AFd();
      MX.kHn.AFd();
      crP.kHn.AFd();
      qFb.kHn.AFd();
      OyX.kHn.AFd();
      XJa.kHn.AFd();
      Re.vwQ.AFd();
      REe.kHn.AFd();
      pXI.kHn.AFd();
      Dkb.kHn.AFd();
      Vzk.kHn.AFd();
      dCA.kHn.AFd();
      cMD.L1z.AFd();
      bA.kHn.AFd();
      rZR.kHn.AFd();
      JHG.kHn.AFd();
      DfX.II3.AFd();
      JNW.kHn.AFd();
      oUV.kHn.AFd();
      oIC.kHn.AFd();
      BEY.kHn.AFd();
      hJQ.ajg.AFd();
      hUb.kHn.AFd();
      c3q.kHn.AFd();
      gvM.FrR.AFd();
      NXV.EvR.AFd();
      IBY.kHn.AFd();
      oS.kHn.AFd();
      ZCi.EvR.AFd();
      Knv.kHn.AFd();
      OYU.vwQ.AFd();
      LCm.kHn.AFd();
      HBp.ajg.AFd();
      QvH.kHn.AFd();
      N2G.kHn.AFd();
      VyG.ajg.AFd();
      fzt.ajg.AFd();
      uiW.EvR.AFd();
      lKF.kHn.AFd();
      yQ1.kHn.AFd();
      V1G.kHn.AFd();
      THy.kHn.AFd();
      ILB.kHn.AFd();
      beL.kHn.AFd();
      ZBT.kHn.AFd();
      dbU.ajg.AFd();
      qYo.kHn.AFd();
      dzA.kHn.AFd();
      l2R.vwQ.AFd();
      VoV.kHn.AFd();
      fqp.kHn.AFd();
      SuS.kHn.AFd();
      GQx.kHn.AFd();
      sWC.EvR.AFd();
      tBh.kHn.AFd();
      mbq.kHn.AFd();
      VQq.EvR.AFd();
      oLw.kHn.AFd();
      mai.kHn.AFd();
      GyV.kHn.AFd();
      gvX.kHn.AFd();
      AMs.kHn.AFd();
      eXD.kHn.AFd();
      ijW.kHn.AFd();
      uys.EvR.AFd();
      XHL.kHn.AFd();
      NKX.kHn.AFd();
      QgP.kHn.AFd();
      o33.kHn.AFd();
      To.kHn.AFd();
      Yos.kHn.AFd();
      dYy.EvR.AFd();
      UeV.ajg.AFd();
      YE.kHn.AFd();
      NeQ.kHn.AFd();
      AD.kHn.AFd();
      aEt.ajg.AFd();
      riV.kHn.AFd();
      RVI.kHn.AFd();
      Tbl.kHn.AFd();
      koV.ajg.AFd();
      k3t.kHn.AFd();
      aVb.kHn.AFd();
      zvY.ajg.AFd();
      oRl.kHn.AFd();
      Q3J.kHn.AFd();
      SnG.EvR.AFd();
      FPq.kHn.AFd();
      owJ.kHn.AFd();
      clD.kHn.AFd();
      imG.kHn.AFd();
      XNs.kHn.AFd();
      cac.L1z.AFd();
      wjb.kHn.AFd();
      Pbw.SWO.AFd();
      HMA.kHn.AFd();
      RWs.EvR.AFd();
      wQ.kHn.AFd();
      Gvn.kHn.AFd();
      ko.kHn.AFd();
      V1c.kHn.AFd();
      JiM.kHn.AFd();
      PDP.kHn.AFd();
      EA2.kHn.AFd();
      eoB.kHn.AFd();
      Nwq.kHn.AFd();
      gOb.kHn.AFd();
      ojk.kHn.AFd();
      // The ajg pass repeats the same round-robin order once all AFd calls are done. A new entry
      // left out of any of the three lists misses that step.
      Mn.Jg3.ajg();
      b1F.kHn.ajg();
      d2O.FrR.ajg();
      cff.kHn.ajg();
      RoH.kHn.ajg();
      LCx.EvR.ajg();
      IyR.EvR.ajg();
      mnw.kHn.ajg();
      RjB.kHn.ajg();
      mXP.kHn.ajg();
      YT1.kHn.ajg();
      Lof.SWO.ajg();
      qgO.kHn.ajg();
      hvs.vwQ.ajg();
      BQC.kHn.ajg();
      qFr.kHn.ajg();
      dS2.kHn.ajg();
      kmn.kHn.ajg();
      LLQ.kHn.ajg();
      Wzk.kHn.ajg();
      DSd.kHn.ajg();
      yVM.kHn.ajg();
      hVO.kHn.ajg();
      lqC.kHn.ajg();
      l1a.kHn.ajg();
      KfJ.ajg.ajg();
      XrN.kHn.ajg();
      ajH.EvR.ajg();
      QDA.EvR.ajg();
      ITH.kHn.ajg();
      zB.kHn.ajg();
      IgV.kHn.ajg();
      dW2.L1z.ajg();
      rED.kHn.ajg();
      k2u.EvR.ajg();
      Fjw.kHn.ajg();
      Rut.EvR.ajg();
      Dpq.kHn.ajg();
      Cxz.L1z.ajg();
      EKY.ajg.ajg();
      gTL.kHn.ajg();
      DrB.EvR.ajg();
      ulF.kHn.ajg();
      MX.kHn.ajg();
      crP.kHn.ajg();
      qFb.kHn.ajg();
      OyX.kHn.ajg();
      XJa.kHn.ajg();
      Re.vwQ.ajg();
      REe.kHn.ajg();
      pXI.kHn.ajg();
      Dkb.kHn.ajg();
      Vzk.kHn.ajg();
      dCA.kHn.ajg();
      cMD.L1z.ajg();
      bA.kHn.ajg();
      rZR.kHn.ajg();
      JHG.kHn.ajg();
      DfX.II3.ajg();
      JNW.kHn.ajg();
      oUV.kHn.ajg();
      oIC.kHn.ajg();
      BEY.kHn.ajg();
      hJQ.ajg.ajg();
      hUb.kHn.ajg();
      c3q.kHn.ajg();
      gvM.FrR.ajg();
      NXV.EvR.ajg();
      IBY.kHn.ajg();
      oS.kHn.ajg();
      ZCi.EvR.ajg();
      Knv.kHn.ajg();
      OYU.vwQ.ajg();
      LCm.kHn.ajg();
      HBp.ajg.ajg();
      QvH.kHn.ajg();
      N2G.kHn.ajg();
      VyG.ajg.ajg();
      fzt.ajg.ajg();
      uiW.EvR.ajg();
      lKF.kHn.ajg();
      yQ1.kHn.ajg();
      V1G.kHn.ajg();
      THy.kHn.ajg();
      ILB.kHn.ajg();
      beL.kHn.ajg();
      ZBT.kHn.ajg();
      dbU.ajg.ajg();
      qYo.kHn.ajg();
      dzA.kHn.ajg();
      l2R.vwQ.ajg();
      VoV.kHn.ajg();
      fqp.kHn.ajg();
      SuS.kHn.ajg();
      GQx.kHn.ajg();
      sWC.EvR.ajg();
      tBh.kHn.ajg();
      mbq.kHn.ajg();
      VQq.EvR.ajg();
      oLw.kHn.ajg();
      mai.kHn.ajg();
      GyV.kHn.ajg();
      gvX.kHn.ajg();
      AMs.kHn.ajg();
      eXD.kHn.ajg();
      ijW.kHn.ajg();
      uys.EvR.ajg();
      XHL.kHn.ajg();
      NKX.kHn.ajg();
      QgP.kHn.ajg();
      o33.kHn.ajg();
      To.kHn.ajg();
      Yos.kHn.ajg();
      dYy.EvR.ajg();
      UeV.ajg.ajg();
      YE.kHn.ajg();
      NeQ.kHn.ajg();
      AD.kHn.ajg();
      aEt.ajg.ajg();
      riV.kHn.ajg();
      RVI.kHn.ajg();
      Tbl.kHn.ajg();
      koV.ajg.ajg();
      k3t.kHn.ajg();
      aVb.kHn.ajg();
      zvY.ajg.ajg();
      oRl.kHn.ajg();
      Q3J.kHn.ajg();
      SnG.EvR.ajg();
      FPq.kHn.ajg();
      owJ.kHn.ajg();
      clD.kHn.ajg();
      imG.kHn.ajg();
      XNs.kHn.ajg();
      cac.L1z.ajg();
      wjb.kHn.ajg();
      Pbw.SWO.ajg();
      HMA.kHn.ajg();
      RWs.EvR.ajg();
      wQ.kHn.ajg();
      Gvn.kHn.ajg();
      ko.kHn.ajg();
      V1c.kHn.ajg();
      JiM.kHn.ajg();
      PDP.kHn.ajg();
      EA2.kHn.ajg();
      eoB.kHn.ajg();
      Nwq.kHn.ajg();
      gOb.kHn.ajg();
      ojk.kHn.ajg();
   }

   static {
      // Runs once, when the class is initialized, and before any static method is used. This
      // ensures checkVersion, and the assert in register, see a non-null metadata.
      metadata = library.EvR();
   }
}

final class Obj_h
{
  static int Eint;
  public static short[][] ashortss;
  public static short[][] bshortss;
  private static int cVint;
  private static int cWint;
  private static int cYint;
  private static int cZint;
  public static byte[] cbytes;
  private static int daint;
  private static int dcint;
  public static int[] dints;
  static boolean mboolean;
  private static boolean sboolean;
  static int uint;
  private static int apint;
  static Obj_h kh;
  private static int cPint;
  private static int cQint;
  private static int cRint;
  private static int cSint;
  private static int[] Iints;
  private boolean Nboolean;
  int Nint;
  int Uint;
  public int Vint;
  public int Wint;
  private int aAint;
  public Obj_a aa;
  private int bIint;
  private int cLint;
  private int cMint;
  private int cNint;
  private int cTint;
  private int cUint;
  private int dbint;
  private int dfint;
  public int gint;
  public int hint;
  public int iint;
  boolean lboolean;
  private boolean vboolean;
  int aint = 0;
  int bint = 0;
  int cint = 0;
  final byte[] abytes = new byte[20];
  final short[] ashorts = new short[10];
  int eint = 0;
  public int rint = -1;
  public int sint = -1;
  int vint = 3;
  int wint = 0;
  
  /**
   * throttle above 0 speeds up or backs out of reverse; otherwise brakes and then reverses.
   * abytes[17] of -1 means reversing, so step index 0 holds the reverse limit.
   */
  private void nint_void(int throttle)
  {
    if (throttle > 0)
    {
      if (this == kh && kh.aint < 500)
      {
        if (!kh.b_boolean() && !kh.d_boolean() && !kh.c_boolean()) {
          MainCanvas.bintintboolean_void(1, 21, true);
        } else if (kh.b_boolean()) {
          MainCanvas.bintintboolean_void(1, 42, true);
        }
      }
      // Bits 4 and 8 of cVint lock throttle and brake, bits 1 and 2 lock steering; all are cleared
      // when the cWint countdown ends.
      if ((cVint & 4) != 4)
      {
        if (abytes[17] == 0) {
          abytes[17] = 1;
        }
        // abytes[17] is the current step; ashortss holds the speed limit of each step
        int step = abytes[17] + 1;
        int reverseAccel = 0;
        int forwardAccel = 0;
        if (step > 1)
        {
          int upper = ashortss[vint][step];
          int lower = ashortss[vint][step - 1];
          forwardAccel = Obj_g.b_ * (upper - lower) / bshortss[vint][step];
        }
        else
        {
          int upper = ashortss[vint][step];
          reverseAccel = Obj_g.b_ * (0 - upper) / -bshortss[vint][step];
        }
        if (abytes[17] == -1)
        {
          aint += Obj_g.bint_int(MainCanvas.Aint * reverseAccel);
          // Reversing under throttle stops at the step 1 limit and leaves reverse by setting step
          // 0.
          if (aint >= ashortss[vint][step + 1])
          {
            aint = ashortss[vint][step + 1];
            abytes[17] = 0;
          }
          dcint = 0;
        }
        else
        {
          aint += Obj_g.bint_int(MainCanvas.Bint * forwardAccel);
          if (aint >= ashortss[vint][step])
          {
            // Steps never pass 5, so each ashortss row needs at least seven entries.
            if (abytes[17] < 5 && sboolean) {
              abytes[17]++;
            } else {
              aint = ashortss[vint][step];
            }
          }
        }
      }
    }
    else
    {
      if (kh != null && kh.aint > 2000 && !kh.b_boolean() && !kh.d_boolean() && !kh.c_boolean()) {
        MainCanvas.bintintboolean_void(2, 43, true);
      }
      if ((cVint & 8) != 8)
      {
        // From a standstill, braking starts reversing.
        if (abytes[17] == 0) {
          abytes[17] = -1;
        }
        int step = abytes[17] + 1;
        int brakeDecel = 0;
        int reverseAccel = 0;
        if (step > 1)
        {
          int upper = ashortss[vint][step];
          int lower = ashortss[vint][step - 1];
          brakeDecel = Obj_g.b_ * (upper - lower) / bshortss[vint][step];
        }
        else
        {
          int upper = ashortss[vint][step];
          reverseAccel = Obj_g.b_ * (0 - upper) / bshortss[vint][step];
        }
        if (abytes[17] != -1 && (abytes[17] != 0 || aint != 0))
        {
          // The player brakes twice as hard when Eint is 2.
          if (Eint == 2 && kh == this) {
            aint -= Obj_g.bint_int(MainCanvas.Aint * brakeDecel) * 2;
          } else {
            aint -= Obj_g.bint_int(MainCanvas.Aint * brakeDecel);
          }
          if (aint < 0) {
            aint = 0;
          }
          // Falling to the lower limit of this step drops one step.
          if (step >= 1 && aint <= ashortss[vint][step - 1])
          {
            aint = ashortss[vint][step - 1];
            abytes[17]--;
          }
        }
        else
        {
          aint += Obj_g.bint_int(MainCanvas.Bint * reverseAccel);
          // ashortss[vint][0] caps the reverse speed.
          if (aint <= ashortss[vint][0]) {
            aint = ashortss[vint][0];
          }
          abytes[17] = -1;
        }
      }
    }
  }
  
  private void oint_void(int steer)
  {
    // steer below 0 steers one way and above 0 the other; 0 releases the turn. It is stored in
    // daint for U_void.
    int steerSign = -1;
    daint = steer;
    if (steer == 0)
    {
      if (e_boolean() || d_boolean())
      {
        aAint = 0;
        vboolean = false;
      }
      if (Vint != 0)
      {
        Vint = 0;
        wint = 0;
      }
    }
    else
    {
      if (Vint != 0)
      {
        int turnSign = Vint > 0 ? 1 : Vint == 0 ? 0 : -1;
        if (steer > 0) {
          steerSign = 1;
        } else if (steer == 0) {
          steerSign = 0;
        }
        // steering against the current turn resets it to the heading of aa
        if (turnSign != steerSign)
        {
          Vint = 0;
          int direction = aa.a_int();
          direction &= 0xf;
          // Stepping one direction back wraps within 0..15, so 0 becomes 15.
          if (Nint != 0 && bIint != 0) {
            direction = direction - 1 & 0xf;
          }
          abytes[1] = (byte) direction;
          eint = Obj_g.aint_int(bint_int(abytes[1]));
        }
      }
      if (Wint != 1)
      {
        if (steer < 0 && aint != 0 && (cVint & 1) != 1)
        {
          if (e_boolean()) {
            aAint = 16;
          }
          Vint -= i_int();
          cUint = h_int();
          // Vint stays within -h_int() and h_int().
          if (Vint <= -cUint) {
            Vint = -cUint;
          }
          // The aint != 0 tests above keep this division defined; the turn rate grows with Vint
          // and shrinks with speed.
          wint = Obj_g.aint_int(Vint) * 4 / aint;
        }
        if (steer > 0 && aint != 0 && (cVint & 2) != 2)
        {
          if (e_boolean()) {
            aAint = 32;
          }
          Vint += i_int();
          cUint = h_int();
          if (Vint >= cUint) {
            Vint = cUint;
          }
          wint = Obj_g.aint_int(Vint) * 4 / aint;
        }
      }
      // kh must be set before steering with any input other than 0.
      if (kh.b_boolean()) {
        MainCanvas.bintintboolean_void(1, 42, true);
      }
    }
  }
  
  private void U_void()
  {
    if (kh == this)
    {
      if (!lboolean && vint != 14 && iint > 13)
      {
        hint += Obj_g.bint_int(Obj_g.b_ * 16800);
        iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)))
          & ~0xf0;
        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
        if (iint < 14) {
          chboolean_boolean(this, true);
        }
      }
      else
      {
        // The position before this move is the start of the skid marks drawn below.
        rint = gint;
        sint = hint;
        if (!Nboolean || abytes[17] != -1) {
          if (aint >= 0)
          {
            // pick the step that matches the current speed
            abytes[17] = (byte) (ashortss[vint].length - 2);
            // Scans from the top limit down. Example: aint 150 with limits 100 at index 2 and 200
            // at index 3 gives step 1.
            for (int i = ashortss[vint].length - 1; i > 0; i--) {
              if (aint >= ashortss[vint][i])
              {
                abytes[17] = (byte) (i - 1);
                break;
              }
            }
            // A moving car never stays on step 0.
            if (abytes[17] == 0 && aint > 0) {
              abytes[17] = 1;
            }
          }
          else
          {
            abytes[17] = -1;
          }
        }
        wint = h_int() * daint;
        if (abytes[17] == -1) {
          // When reversing, steering is inverted and four times as strong.
          wint *= -4;
        }
        int turn = wint * Obj_g.b_ / MainCanvas.aeint;
        if (cZint > 0)
        {
          // While cZint counts down, steering adds no turn.
          cZint -= Obj_g.b_;
          turn = 0;
        }
        int slowedSpeed = Obj_g.bint_int(aint * Obj_g.dint_int(Obj_g.bint_int(turn / 2)));
        // Cornering slows the car but never to minSpeed or below; e.g. a step 2 limit of 300 gives
        // a floor of 151. Below minSpeed the turn is halved instead.
        int minSpeed = ashortss[vint][2] / 2;
        if (aint > minSpeed)
        {
          aint = slowedSpeed > minSpeed + 1 ? slowedSpeed : minSpeed + 1;
          // Slowing under the current step limit drops one step.
          if (abytes[17] >= 0 && aint <= ashortss[vint][abytes[17]])
          {
            aint = ashortss[vint][abytes[17]];
            abytes[17]--;
          }
        }
        else
        {
          wint /= 2;
          turn = wint * Obj_g.b_ / MainCanvas.aeint;
        }
        if (Wint != 1)
        {
          eint += turn;
          // keep the heading within one full turn
          eint = eint & (Obj_g.aint_int(256) - 1);
        }
        if (!e_boolean() || cZint < 1) {
          abytes[1] = (byte) (cint_int(Obj_g.bint_int(eint)) & 0xf);
        }
        wint = 0;
        int moveSpeed = aint;
        // A stopped car keeps coasting on dcint, which shrinks by 20 each frame; reverse throttle
        // zeroes it.
        if (moveSpeed == 0 && b_boolean() && dcint > 0)
        {
          moveSpeed = dcint;
          dcint -= 20;
        }
        if (daint == 0 && !Nboolean) {
          // With no steering, eint is snapped to the value its 16-step direction maps back to.
          eint = Obj_g.aint_int(bint_int(cint_int(Obj_g.bint_int(eint))));
        }
        // difference between heading and direction of travel, taken the short way round
        int drift = eint - Uint;
        if (Obj_g.eint_int(drift) >= Obj_g.aint_int(128)) {
          // In units of Obj_g.aint_int(256), a drift of 200 becomes -56.
          drift = (Obj_g.eint_int(drift) - Obj_g.aint_int(256)) * (drift > 0 ? 1 : drift == 0 ? 0 : -1);
        }
        if (abytes[17] == -1) {
          drift = -drift;
        }
        int gripIndex = vint * 3;
        cLint = drift;
        // Iints holds three values per vint; index 0 sets grip and index 1 divides the slide, so
        // it must not be 0.
        int gripStep = Obj_g.bint_int(Iints[gripIndex] * moveSpeed);
        // At zero speed the travel direction snaps to the heading, which also avoids dividing by
        // zero.
        if (gripStep == 0)
        {
          gripStep = 0;
          drift = 0;
          Uint = eint;
        }
        else
        {
          gripStep = Obj_g.b_ * Obj_g.aint_int(drift) / gripStep;
        }
        Uint += gripStep;
        Uint = Uint & (Obj_g.aint_int(256) - 1);
        int heading = eint;
        // Velocity along the heading; the sideways slide from drift is added below.
        bint = Obj_g.dint_int(Obj_g.bint_int(heading)) * moveSpeed / MainCanvas.aeint;
        cint = Obj_g.cint_int(Obj_g.bint_int(heading)) * moveSpeed / MainCanvas.aeint;
        int travelAngle = Uint;
        int slideX = Obj_g.bint_int(Obj_g.dint_int(Obj_g.bint_int(travelAngle))
          * Obj_g.bint_int(Obj_g.eint_int(drift) * moveSpeed / 2) / Iints[gripIndex + 1]);
        int slideYRaw = Obj_g.cint_int(Obj_g.bint_int(travelAngle)) * Obj_g.bint_int(Obj_g.eint_int(drift) * moveSpeed / 2);
        int slideY = Obj_g.bint_int(slideYRaw / Iints[gripIndex + 1]);
        cMint = slideX;
        cNint = slideY;
        bint += slideX;
        cint += slideY;
        k_void();
        dh_void(this);
        if (dfint <= 0) {
          // The first sample only records the surface.
          if (cYint == -1)
          {
            cYint = MainCanvas.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
          }
          else
          {
            int surface = MainCanvas.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
            if (surface < 0 || surface >= dints.length) {
              surface = 0;
            }
            dbint = dints[surface];
            if (cYint != surface)
            {
              // cbytes maps a change of surface to an effect
              int transition = surface * 5 + cYint;
              // If the entry is out of range, cYint keeps its value and the same change is checked
              // again next frame.
              if (transition < cbytes.length)
              {
                switch (cbytes[transition])
                {
                case 1: 
                  mintint_void(cPint, cQint);
                  dintintint_void(100, 1, 0);
                  break;
                case 2: 
                  mintint_void(cRint, cSint);
                  dintintint_void(80, 1, 0);
                  break;
                default: 
                  break;
                }
                cYint = surface;
              }
            }
          }
        }
        av_void();
        cboolean_void(true);
        l_void();
        if (!b_boolean() && vint != 14)
        {
          // Both angles lean by Obj_g.aint_int(32) toward the steering side.
          int curAngle = eint + (daint > 0 ? 1 : daint == 0 ? 0 : -1) * Obj_g.aint_int(32);
          int prevAngle = apint + (daint > 0 ? 1 : daint == 0 ? 0 : -1) * Obj_g.aint_int(32);
          // Marks need a recorded previous position and a strong drift, high uint, the cTint
          // window or Eint 2.
          if (rint != -1 && sint != -1 && (Obj_g.eint_int(cLint) > Obj_g.aint_int(40) || uint >= 400
            || !MainCanvas.abboolean && cTint > 0 && cTint <= 1000 || Eint == 2))
          {
            // mboolean makes the effect play once per skid, not every frame.
            if (!mboolean)
            {
              if (Eint != 2 && kh != null && kh.aint > 200)
              {
                MainCanvas.bintintboolean_void(1, 33, true);
                if (MainCanvas.aNint == 117) {
                  MainCanvas.aPint += 2;
                }
              }
              mboolean = true;
            }
            int prevDx = Obj_g.dint_int(Obj_g.bint_int(prevAngle));
            int prevDy = Obj_g.cint_int(Obj_g.bint_int(prevAngle));
            int curDx = Obj_g.dint_int(Obj_g.bint_int(curAngle));
            int curDy = Obj_g.cint_int(Obj_g.bint_int(curAngle));
            // offsets of the two marks, rotated by the previous and the current angle
            int leftPrevX = Obj_g.bint_int((ashorts[8] * prevDx - ashorts[9] * prevDy) / 3);
            int leftPrevY = Obj_g.bint_int((ashorts[9] * prevDx + ashorts[8] * prevDy) / 3);
            int leftCurX = Obj_g.bint_int((ashorts[8] * curDx - ashorts[9] * curDy) / 3);
            int leftCurY = Obj_g.bint_int((ashorts[9] * curDx + ashorts[8] * curDy) / 3);
            int rightPrevX = Obj_g.bint_int((ashorts[8] * prevDx + ashorts[9] * prevDy) / 3);
            int rightPrevY = Obj_g.bint_int((-ashorts[9] * prevDx + ashorts[8] * prevDy) / 3);
            int rightCurX = Obj_g.bint_int((ashorts[8] * curDx + ashorts[9] * curDy) / 3);
            int rightCurY = Obj_g.bint_int((-ashorts[9] * curDx + ashorts[8] * curDy) / 3);
            int prevX = rint;
            int prevY = sint;
            int curX = gint;
            int curY = hint;
            int markColor = dbint;
            if (!MainCanvas.abboolean && cTint > 0)
            {
              markColor = 14423556;
              cTint -= Obj_g.b_;
            }
            if (uint >= 400)
            {
              MainCanvas.apint = Obj_g.bint_int(prevX - rightPrevX) - Obj_d.cint_int(0);
              MainCanvas.aqint = Obj_g.bint_int(prevY - rightPrevY) - Obj_d.dint_int(0);
            }
            int fromX = prevX - rightPrevX;
            int fromY = prevY - rightPrevY;
            int toX = curX - rightCurX;
            int toY = curY - rightCurY;
            // Each segment is drawn only if both ends have a masked value no higher than iint.
            if ((MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(fromX), Obj_g.bint_int(fromY))) & ~0xf0)
              <= iint && (MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(toX), Obj_g.bint_int(toY))) & ~0xf0)
              <= iint) {
              MainCanvas.eintintintintintint_void(fromX, fromY, toX, toY, 3, markColor);
            }
            fromX = prevX - leftPrevX;
            fromY = prevY - leftPrevY;
            toX = curX - leftCurX;
            toY = curY - leftCurY;
            if ((MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(fromX), Obj_g.bint_int(fromY))) & ~0xf0)
              <= iint && (MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(toX), Obj_g.bint_int(toY))) & ~0xf0)
              <= iint) {
              MainCanvas.eintintintintintint_void(fromX, fromY, toX, toY, 3, markColor);
            }
          }
          else
          {
            mboolean = false;
          }
          if (cTint > 0 && cTint > 1000) {
            cTint -= Obj_g.b_;
          }
          apint = eint;
        }
        if (cWint > 0 && (cWint -= Obj_g.b_) <= 0) {
          cVint = 0;
        }
        // apint gives next frame's previous angle.
        apint = eint;
      }
    }
    else
    {
      aint = 0;
      i_void();
      // Velocity comes from aint as left by i_void and from direction abytes[1].
      bint = aint * Obj_g.dint_int(bint_int(abytes[1])) / MainCanvas.aeint;
      cint = aint * Obj_g.cint_int(bint_int(abytes[1])) / MainCanvas.aeint;
      cboolean_void(true);
    }
  }
}

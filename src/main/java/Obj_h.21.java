final class Obj_h {
   public static short[][] ashortss;
   public static short[] bshorts;
   private static int csint;
   static Obj_h dh;
   public static int nint;
   static Obj_h kh;
   public static int Gint;
   private static int boint;
   public int Jint;
   public int Kint;
   public int Sint;
   private int aEint;
   private int aOint;
   private int aRint;
   private int aSint;
   private int aTint;
   private int aUint;
   private int aVint;
   public Obj_a aa;
   private int aeint;
   private int afint;
   private int agint;
   public Obj_h ah;
   Obj_h bh;
   private int bjint;
   private int bsint;
   private int buint;
   private int bvint;
   private int clint;
   private int cmint;
   public boolean fboolean;
   public Obj_h fh;
   public int gint;
   public Obj_h hh;
   public int hint;
   public int iint;
   public int yint;
   public int zint;
   int aint = 0;
   int bint = 0;
   int cint = 0;
   int dint = 0;
   final byte[] abytes = new byte[20];
   final short[] ashorts = new short[10];
   int vint = 3;
   public boolean eboolean = false;
   public boolean gboolean = false;
   private int aLint = 0;
   private boolean zboolean = false;

   /** Approximate angle of the vector (dx, dy), masked to one full turn. */
   static int fintint_int(int dx, int dy) {
      int inputDifference = dx;
      int absDy = Obj_g.eint_int(dy) + 1;
      int angle;
      if (inputDifference >= 0) {
         // For dx >= 0 the result runs from near 0 (dx much larger than the dy term) through 201
         // (dx equal to it) to 402 (dx = 0). The other branch continues from 402 to 603 at dx =
         // -term. The +1 keeps the first divisor above zero for dx = 0 whenever eint_int(dy) is
         // not negative.
         angle = 201 - (inputDifference - absDy) * 201 / (inputDifference + absDy);
      } else {
         angle = 603 - (inputDifference + absDy) * 201 / (absDy - inputDifference);
      }
      int signedAngle = dy < 0 ? -angle : angle;
      // The scale is 804 for a full turn. Negative angles wrap into range through the mask, which
      // acts as a modulus only when aint_int(256) is a power of two.
      return Obj_g.aint_int(128) * signedAngle / 804 & Obj_g.aint_int(256) - 1;
   }

   /** Rounds the angle of (dx, dy) to the nearest of 16 directions. */
   private static int jintint_int(int dx, int dy) {
      int angle = Obj_g.bint_int(fintint_int(dx, dy));
      int low = angle >> 4;
      int high = low + 1;
      low <<= 4;
      high <<= 4;
      // Picks whichever multiple of 16 lies closer to the angle, and ties go to the lower one.
      // Negating before the shift reverses the order of directions, and the mask keeps the result
      // in 0..15. Example: angle 37 gives low 32 and high 48, so 32 is chosen, and -32 >> 4 & 15 =
      // 14.
      return -(Obj_g.eint_int(low - angle) > Obj_g.eint_int(high - angle) ? high : low) >> 4 & 0xf;
   }

   private void jh_void(Obj_h other) {
      if (!this.eboolean) {
         // Bit 0x400 and eboolean together make this body run only once until eboolean is cleared.
         this.dint |= 0x400;
         this.eboolean = true;
         byte facing = (byte) jintint_int(this.gint - other.gint, this.hint - other.hint);
         this.abytes[1] = facing;
         if (this.abytes[0] != 5 && this.abytes[0] != 2 && this.abytes[0] != 3
               && (this.dint & 0x80000000) == Integer.MIN_VALUE) facing = (byte) kintint_int(facing, 16);
         if (this.aa != null && !(this.abytes[0] == 5 || this.abytes[0] == 2 || this.abytes[0] == 3)) {
            ahintbyteint_void(
                  this,
                  (this.dint & 0x80000000) == Integer.MIN_VALUE ? 30 : 32,
                  facing,
                  (this.dint & 0x80000000) == Integer.MIN_VALUE ? -1 : 1);
         }

         if (this.abytes[0] == 5) {
            if (other.abytes[0] == 2 || other.abytes[0] == 3) {
               short[] table = ashortss[other.vint];
               // Scales by other.aint relative to the table's last entry. Example: other.aint 100
               // with a last entry of 1792 gives 600. The table must be non-empty with a nonzero
               // last entry. The product stays in int range only while other.aint is below about
               // 199,700.
               this.aint = other.aint * 1792 * 6 / table[table.length - 1];
            } else {
               // Same value as the scaled case when other.aint equals the table's last entry.
               this.aint = 10752;
            }
         } else if (this.abytes[0] != 2 && this.abytes[0] != 3) {
            this.aint = 5376;
         }

         // iint -1 means unset. It is derived from the cell under the position with bits 4 to 7
         // cleared.
         if (this.iint == -1) {
            int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
            int zone = MainCanvas.kintint_int(0, cell);
            this.iint = zone & ~0xf0;
         }

         this.aOint = 8;
      }
   }

   private void abooleanboolean_void(boolean flag, boolean counterAttack) {
      // Skip the update while any of these canvas states is active.
      if (MainCanvas.Nboolean || MainCanvas.Lboolean || MainCanvas.uboolean
            || MainCanvas.aMint >= 0
               && (MainCanvas.aNint == 20 || MainCanvas.aNint == 74 || MainCanvas.aNint == 28 || MainCanvas.aWint == 63))
         return;
      if (this.ah == MainCanvas.hh && Gint == 0 && ah_int(MainCanvas.hh) == 0 && MainCanvas.hh.abytes[3] > 0
            && MainCanvas.hh.abytes[3] != 9 && MainCanvas.hh.abytes[3] != 8 && MainCanvas.hh.abytes[3] != 10) {
         this.buint = bh_int(this.ah);
         if (this.buint <= Obj_g.aint_int(360)) {
            MainCanvas.hh.fh = this;
            MainCanvas.hh.ih_void(MainCanvas.hh.fh);
            MainCanvas.hh.jint_void(5);
         }
      }

      // While aint is positive the attack is skipped and the accumulated bsint is reset.
      if (this.aint > 0) {
         this.bsint = 0;
         return;
      }
      // Normal attacks wait for aLint to reach the threshold; counter attacks bypass it.
      if (!counterAttack && this.aLint < MainCanvas.lintint_int(this.abytes[3], 4)) {
         return;
      }
      this.aLint = 0;
      t_void();

      this.fh = this.ah;
      ar_void();
      ahintbyteint_void(this, this.bjint, this.abytes[1], -1);
      // ar_void may clear ah, so the target is checked only after it runs.
      if (this.ah == null) {
         return;
      }
      boolean closeToPlayer = false;
      if (counterAttack) {
         closeToPlayer = bh_int(MainCanvas.hh) < Obj_g.aint_int(96);
      }

      if (counterAttack && !closeToPlayer && (this.ah.aint != 0 || this.ah.Jint != -1 || (this.ah.aint == 0 && 98 >= Obj_g.aintint_int(0, 100)))) {
         boolean ranged = this.ah.b_boolean();
         int cell = Obj_d.aintintint_int(
            0, Obj_g.bint_int(this.ah.gint), Obj_g.bint_int(this.ah.hint)
         );
         // The aim cell moves 6 steps for ranged targets and 2 otherwise. Directions 1 and 3 scale
         // by Obj_d.c_int().
         int step = (ranged ? 3 : 1) * 2;
         if (this.ah.aint != 0) {
            switch (this.ah.abytes[1]) {
               case 0:
                  cell -= step;
                  break;
               case 1:
                  cell += Obj_d.c_int() * step;
                  break;
               case 2:
                  cell += step;
                  break;
               case 3:
                  cell -= Obj_d.c_int() * step;
                  break;
               default:
                  break;
            }
         }

         aintboolean_void(cell, true);
         // This call runs at most once per 1500 ms measured from MainCanvas.along.
         if (System.currentTimeMillis() - MainCanvas.along > 1500L) {
            MainCanvas.bintintboolean_void(1, 19, true);
         }
      } else {
         int delta;
         this.bsint += Obj_g.b_;
         this.buint = cintint_int(this.ah.gint - this.gint, this.ah.hint - this.hint);

         boolean inRange = dh_boolean(this.ah);
         // Out of range, or the target is in a lower iint, or g_boolean fails, so the object moves
         // toward csint rather than striking.
         if (!counterAttack && (!inRange || bh_boolean(this.ah) && this.ah.iint < this.iint || !g_boolean())) {
            this.bvint += Obj_g.b_;
            if (MainCanvas.ah_boolean(this) && (this.ah != MainCanvas.hh || !MainCanvas.a_boolean()
                  || Obj_d.aintint_int(this.ah.gint, this.ah.hint) == Obj_d.aintint_int(this.gint, this.hint))) {
               delta = csint;
               aintboolean_void(delta, false);
            }
         } else {
            if (this.ah == MainCanvas.hh) {
               delta = this.ah.gint - this.gint;
               int deltaY = this.ah.hint - this.hint;
               if (Obj_g.eint_int(delta) <= Obj_g.eint_int(deltaY)) {
                  if (deltaY > 0) {
                     MainCanvas.nint_void(2);
                  }

                  if (deltaY < 0) {
                     MainCanvas.nint_void(3);
                  }
               } else {
                  if (delta > 0) {
                     MainCanvas.nint_void(0);
                  }

                  if (delta < 0) {
                     MainCanvas.nint_void(1);
                  }
               }
            }

            delta = MainCanvas.lintint_int(this.abytes[3], 3) & 0xFF;
            int reach = Obj_g.bint_int(this.buint);
            if (this.Kint == 18) {
               reach -= Obj_g.aint_int(60);
            }

            reach -= this.bsint / 100;
            reach -= MainCanvas.lintint_int(this.abytes[3], 2);
            // Every 24 units of remaining reach cost one point, and negative reach counts as zero.
            // Example: base 20 and reach 96 give 16. Counter attacks ignore this and deal a fixed
            // 4, 2 or 1.
            int damage = delta - (reach < 0 ? 0 : reach) / 24;
            if (counterAttack && this.ah.b_boolean()) {
               damage = 4;
            } else if (counterAttack && closeToPlayer) {
               damage = 2;
            } else if (counterAttack) {
               damage = 1;
            }

            if (damage < 0) {
               damage = 0;
            }

            // The full damage is added to ckint even when the hit below is cancelled and dealt
            // becomes 0.
            this.ah.ckint += damage;
            MainCanvas.hint_void(this.abytes[3]);
            this.clint++;
            int dealt = damage;
            // For player kind 18 under Gint 5, rolls up to 75 cancel the hit.
            if (this.ah == MainCanvas.hh
                  && Gint == 5
                  && this.ah.Kint == 18
                  && 75 >= Obj_g.aintint_int(0, 100)) {
               dealt = 0;
            }

            this.cmint += dealt;
            // The amount goes above the low byte and 6 sits in the low byte. Example: 5 dealt
            // gives 0x506 = 1286.
            this.ah.ainth_void(dealt << 8 | 6, this);
            if (this.ah == MainCanvas.hh && this.ah.ashorts[0] < 1) {
               MainCanvas.kint_void(0);
            }

            if (this.ah != MainCanvas.hh) {
               this.ah.abytes[19] = 1;
            }
         }
      }
   }

   private boolean i_boolean() {
      // With Sint set in mode 5, only the map bounds decide.
      if (this.Sint != -1 && MainCanvas.tint == 5) {
         return this.gint >= 0 && this.hint >= 0 && this.gint < Obj_g.aint_int(Obj_d.eint_int(0))
               && this.hint < Obj_g.aint_int(Obj_d.fint_int(0));
      } else if (this == MainCanvas.dh || this == MainCanvas.eh) {
         return true;
      } else if ((this.dint & 0x800) != 0 || MainCanvas.ah_boolean(this)) {
         return true;
      } else if (this.gint >= 0 && this.hint >= 0 && this.gint < Obj_g.aint_int(Obj_d.eint_int(0))
            && this.hint < Obj_g.aint_int(Obj_d.fint_int(0))) {
         int halfRange = Obj_d.aint / 2;
         int distance = cintint_int(Obj_g.bint_int(this.gint - MainCanvas.hh.gint),
               Obj_g.bint_int(this.hint - MainCanvas.hh.hint));
         // The player's facing is multiplied by 64 and subtracted from 256 to build a look vector,
         // which decides front and back below.
         int lookX = Obj_g.aint_int(Obj_g.dint_int(256 - (MainCanvas.hh.abytes[1] * 16 << 2))) / MainCanvas.aeint;
         int lookY = Obj_g.aint_int(Obj_g.cint_int(256 - (MainCanvas.hh.abytes[1] * 16 << 2))) / MainCanvas.aeint;
         // Behind the player only a short range counts as visible.
         if (aintintintintintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint, lookX, lookY, this.gint, this.hint) < 0) {
            return distance <= 360;
         } else {
            return distance <= halfRange;
         }
      } else {
         return false;
      }
   }

   private boolean j_boolean() {
      Obj_h other = dh;
      boolean grabActive = false;

      // A grab already in progress anywhere in the list (state 22) blocks starting another one.
      while (other != null) {
         if (other.abytes[6] == 22) {
            grabActive = true;
            break;
         }

         other = other.bh;
      }

      other = dh;
      while (other != null && (this.dint & 0x20) == 0) {
         if (other.abytes[0] != 4 && other.abytes[0] != 3 && kh != other || other == this
               || kh == null && other == MainCanvas.hh || this.iint != other.iint
               || (other.dint & 0x20) == 32) {
            other = other.bh;
            continue;
         }
         if (other.abytes[0] != 4 || other.abytes[6] != 0 || other.yint > 0 || this.abytes[6] != 0
               || this.yint > 0 || bintint_int(other.gint, other.hint) >= Obj_g.aint_int(120)
               || other.abytes[2] >= 0 || !other.gboolean || Obj_g.aintint_int(0, 100) << 1 >= 15 || grabActive) {
            if (other == kh && this.abytes[6] != 23 && (this.dint & 0x80000000) != Integer.MIN_VALUE) {
               int dodgeDir = -1;
               if (Obj_g.aintint_int(0, 10) > 3 && (other.aint > 1000 || other.aint <= -1000)
                     && Obj_g.eint_int(other.iint - this.iint) <= 2
                     && this.aEint >= Obj_g.bint_int(bh_int(other))) {
                  hintint_void(other.gint, other.hint);
                  int lookX = Obj_g.aint_int(Obj_g.dint_int(256 - other.abytes[1] * 16)) / MainCanvas.aeint;
                  int lookY = Obj_g.aint_int(Obj_g.cint_int(256 - other.abytes[1] * 16)) / MainCanvas.aeint;
                  int side = aintintintintintintintint_int(other.gint, other.hint, lookX, lookY,
                        Obj_g.aint_int(1), this.gint, this.hint, Obj_g.aint_int(32));
                  if (side == 0) {
                     side = aintintintintintintintint_int(other.gint, other.hint, lookX, lookY,
                           Obj_g.aint_int(1), this.gint, this.hint, Obj_g.aint_int(1));
                     if (side > 0) {
                        dodgeDir = (other.abytes[1] + 12) % 15;
                     } else if (side == 0) {
                        abyteh_void((byte) 7, other);
                        dodgeDir = -1;
                     } else {
                        dodgeDir = (other.abytes[1] + 4) % 15;
                     }
                  }

                  if (dodgeDir != -1) {
                     // The dodge target lies five steps along dodgeDir. It is dropped when
                     // dintint_boolean rejects it.
                     this.aUint = Obj_g.bint_int(this.gint)
                           + Obj_g.bint_int(Obj_g.bint_int(bshorts[dodgeDir << 1] * MainCanvas.nint) * 24 / 16) * 5;
                     this.aVint = Obj_g.bint_int(this.hint)
                           + Obj_g.bint_int(Obj_g.bint_int(bshorts[(dodgeDir << 1) + 1] * MainCanvas.nint) * 24 / 16) * 5;
                     if (!dintint_boolean(this.aUint, this.aVint)) {
                        dodgeDir = -1;
                     }
                  }
               }

               if (dodgeDir != -1) {
                  hintint_void(other.gint, other.hint);
                  // Dodge speed is three times ashorts[7].
                  this.aint = this.ashorts[7] * 3;
                  // aint / aeint truncates before the direction table is applied, so small speeds
                  // can round to zero.
                  this.bint = bshorts[dodgeDir << 1] * (this.aint / MainCanvas.aeint);
                  this.cint = bshorts[(dodgeDir << 1) + 1] * (this.aint / MainCanvas.aeint);
                  this.bjint = 22;
                  // Animation 23 replaces 22 for these facing and velocity pairs.
                  if (this.abytes[1] == 3 && this.bint > 0 || this.abytes[1] == 1 && this.bint < 0
                        || this.abytes[1] == 2 && this.cint > 0 || this.abytes[1] == 0 && this.cint < 0) {
                     this.bjint = 23;
                  }

                  ahintbyteint_void(this, this.bjint, this.abytes[1], 1);
                  abyteh_void((byte) 23, other);
                  return true;
               }
            }
            other = other.bh;
            continue;
         }

         // Both sides enter state 22 and stop moving. The other object is raised by yint -500.
         abyteh_void((byte) 22, other);
         other.abyteh_void((byte) 22, this);
         this.aint = 0;
         other.aint = 0;
         i_void();
         other.i_void();
         this.yint = 0;
         this.zint = 0;
         this.fboolean = false;
         other.yint = -500;
         other.zint = 0;
         other.fboolean = true;
         // When closer than aint_int(24), both are pushed 12 apart along this object's facing.
         if (bintint_int(other.gint, other.hint) < Obj_g.aint_int(24)) {
            switch (this.abytes[1]) {
               case 0:
                  this.gint += Obj_g.aint_int(12);
                  other.gint -= Obj_g.aint_int(12);
                  break;
               case 1:
                  this.hint += Obj_g.aint_int(12);
                  other.hint -= Obj_g.aint_int(12);
                  break;
               case 2:
                  this.gint -= Obj_g.aint_int(12);
                  other.gint += Obj_g.aint_int(12);
                  break;
               case 3:
                  this.hint -= Obj_g.aint_int(12);
                  other.hint += Obj_g.aint_int(12);
                  break;
               default:
                  break;
            }
         }

         // State resets run before the animations are applied.
         other.t_void();
         t_void();
         ahintbyteint_void(other, 0, this.abytes[1], -1);
         ahintbyteint_void(this, 0, this.abytes[1], -1);
         MainCanvas.aa.bintint_void(1, 1);
         return true;
      }

      return false;
   }

   private void aString_void(String text) {
      MainCanvas.abs[2].eint_void(1);
      // The text is drawn 117 above the aa anchor, so aa must be set.
      MainCanvas.abs[2].aGraphicsStringintintint_void(Obj_g.aGraphics, text, this.aa.aint, this.aa.bint - 117, 3);
   }

   private void ae_void() {
      byte[] weights = new byte[]{70, 0, 30};
      if ((this.dint & 0x80000000) == Integer.MIN_VALUE) {
         weights[0] = 60;
         weights[1] = 25;
         weights[2] = 15;
      }

      // The weights sum to 100. With the default set index 1 is never chosen, because any roll up
      // to 70 already stops at index 0. Example: a roll of 75 picks index 2 and passes 3. A roll
      // above 100 leaves chosen at -1 and passes 0.
      int roll = Obj_g.aintint_int(0, 101);
      int chosen = -1;
      int total = 0;

      for (int index = 0; index < weights.length; ++index) {
         total += weights[index];
         if (roll <= total) {
            chosen = index;
            break;
         }
      }

      MainCanvas.aa.bintint_void(chosen + 1, 1);
   }

   private void af_void() {
      if (this.aa.a_boolean()) {
         if (this.aRint == -1) {
            this.ag_void();
            if (this == MainCanvas.hh) {
               MainCanvas.adint = 8;
               MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
               MainCanvas.s_void();
            }

            this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
         } else {
            this.ag_void();
            if (this == MainCanvas.hh) {
               MainCanvas.adint = 8;
               MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
               MainCanvas.s_void();
               this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
            }
         }
      } else {
         if (this.aRint == -1) {
            // Progress is b_int() steps of a truncated per-step size, so c_int() must not be 0.
            this.aSint = this.gint + this.aa.b_int() * ((this.aUint - this.gint) / this.aa.c_int());
            this.aTint = this.hint + this.aa.b_int() * ((this.aVint - this.hint) / this.aa.c_int());
            if (this == MainCanvas.hh) {
               MainCanvas.adint = 8;
               MainCanvas.eintintintint_void(Obj_g.bint_int(this.aSint), Obj_g.bint_int(this.aTint), this.afint, this.agint);
               MainCanvas.s_void();
            }

            this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
         }

         this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
      }
   }

   private void ag_void() {
      if (this.aRint != -1) {
         this.iint = this.aRint;
      }

      this.gint = this.aUint;
      this.hint = this.aVint;
      this.zboolean = false;
      if (this == MainCanvas.hh) {
         this.Kint = 0;
         this.Jint = -1;
         // These animation states are not carried over after a move and fall back to 0.
         if (boint == 2 || boint == 3 || boint == 12 || boint == 13 || boint == 5) {
            boint = 0;
         }

         this.jint_void(boint);
      }

      // Recomputed the same way as in jh_void when no level was given.
      if (this.iint == -1) {
         this.iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)))
               & ~0xf0;
      }
   }
}

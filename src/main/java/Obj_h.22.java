final class Obj_h {
   private static boolean Bboolean;
   private static boolean Cboolean;
   public static int Gint;
   private static int boint;
   private boolean Aboolean;
   private int aPint;
   private int aQint;
   private int aRint;
   private int aUint;
   private int aVint;
   private int aWint;
   private int aXint;
   private int aYint;
   private int aZint;
   public Obj_a aa;
   private int acint;
   private int afint;
   private int agint;
   private int baint;
   private int bbint;
   private int bcint;
   private int bdint;
   private int beint;
   private int bfint;
   private int bgint;
   private int bjint;
   private int bkint;
   private int bmint;
   public int gint;
   public int hint;
   public int iint;
   int dint = 0;
   final byte[] abytes = new byte[20];
   final short[] ashorts = new short[10];
   private int aKint = 0;
   private int bhint = -1;

   private boolean aintintint_boolean(int tile, int dx, int dy) {
      if (Gint == 7) {
         return false;
      } else if (MainCanvas.aMint != -1 && !MainCanvas.Sboolean) {
         return false;
      } else if (bh_boolean(this)) {
         return false;
      } else {
         int altTile = -1;
         if (dx != 0 && dy != 0) {
            return false;
         } else {
            this.aUint = this.gint;
            this.aVint = this.hint;
            // aQint 2 marks a climb of exactly two levels. aUint and aVint receive the target tile
            // centre.
            this.aQint = 2;
            int nextTile;
            if (dx != 0 && dy == 0) {
               // This is two rows up in the neighbouring column. With width 10, tile 55 and dx 1,
               // it gives 36.
               nextTile = tile + dx - (Obj_d.c_int() << 1);
               // A sideways climb needs the current tile's level to equal iint.
               if ((MainCanvas.kintint_int(0, tile) & ~0xf0) != this.iint) {
                  return false;
               }
            } else if (dy < 0) {
               nextTile = tile - Obj_d.c_int() * 3;
               altTile = tile - (Obj_d.c_int() << 1);
            } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, tile - Obj_d.c_int()), 16)) {
               nextTile = tile - Obj_d.c_int();
            } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.c_int() + tile), 32) == !this.b_boolean()) {
               nextTile = tile + (Obj_d.c_int() << 1);
            } else {
               nextTile = tile;
            }

            int tileCount = Obj_d.c_int() * Obj_d.d_int();
            if (nextTile >= 0 && nextTile < tileCount && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, nextTile), 64)) {
               int newType = MainCanvas.kintint_int(0, nextTile) & ~0xf0;
               int row = nextTile / Obj_d.c_int();
               this.aUint = Obj_g.aint_int((nextTile - Obj_d.c_int() * row) * 24 + 12);
               this.aVint = Obj_g.aint_int(row * 24 + 12);
               if (newType - 2 == this.iint && this.acint == 0) {
                  // MainCanvas.hh is held back. From aWint -1 it gets five true returns without
                  // moving and moves on the sixth call. Other objects move at once.
                  if (this == MainCanvas.hh && 4 > this.aWint) {
                     ++this.aWint;
                     return true;
                  }

                  this.aWint = -1;
                  int row2 = tile / Obj_d.c_int();
                  int col = tile - Obj_d.c_int() * row2;
                  if (dx != 0 && dy == 0) {
                     // Column 3 gives x 96 when moving left and 72 when moving right.
                     this.gint = Obj_g.aint_int(col * 24 + (dx < 0 ? 24 : 0));
                     this.hint = Obj_g.aint_int(row2 * 24 + 12 - 1);
                  } else if (dy < 0) {
                     this.gint = Obj_g.aint_int(col * 24 + 12 - 1);
                     this.hint = Obj_g.aint_int(row2 * 24 + 12 - 3);
                  } else {
                     this.gint = Obj_g.aint_int(col * 24 + 12 - 1);
                     if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, tile - Obj_d.c_int()), 16)) {
                        this.hint = Obj_g.aint_int(row2 * 24 + 18 - 1);
                     } else {
                        this.hint = Obj_g.aint_int(row2 * 24 + 24 + 18 - 1);
                     }
                  }

                  this.iint = newType;
                  this.aRint = -1;
                  this.afint = dx;
                  this.agint = dy;
                  return true;
               }
            }

            if (dy < 0 && altTile >= 0 && altTile < tileCount && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, altTile), 64)) {
               int altType = MainCanvas.kintint_int(0, altTile) & ~0xf0;
               int altRow = altTile / Obj_d.c_int();
               this.aUint = Obj_g.aint_int((altTile - Obj_d.c_int() * altRow) * 24 + 12);
               this.aVint = Obj_g.aint_int(altRow * 24 + 12);
               if (altType - 2 == this.iint && this.acint == 0) {
                  // The two-row alternative holds MainCanvas.hh for nine calls instead of five.
                  if (this == MainCanvas.hh && 8 > this.aWint) {
                     ++this.aWint;
                     return true;
                  }

                  this.aWint = -1;
                  altRow = tile / Obj_d.c_int();
                  int col = tile - Obj_d.c_int() * altRow;
                  this.gint = Obj_g.aint_int(col * 24 + 12 - 1);
                  this.hint = Obj_g.aint_int(altRow * 24 + 12 - 3);
                  this.iint = altType;
                  this.aRint = -1;
                  this.afint = dx;
                  this.agint = dy;
                  return true;
               }
            }

            // aQint 3 marks a drop of exactly two levels. The position is left alone and the
            // target level goes to aRint.
            this.aQint = 3;
            this.aUint = this.gint;
            if (dx != 0 && dy == 0) {
               if (dx < 0 && Obj_g.bint_int(this.gint) / 24 == 0 || dx > 0 && Obj_d.iint == Obj_g.bint_int(this.gint) / 24) {
                  return false;
               }
               // This is two rows down in the neighbouring column. Width 10, tile 55 and dx -1
               // give 74.
               nextTile = tile + dx + (Obj_d.c_int() << 1);
               int row3 = nextTile / Obj_d.c_int();
               this.aUint = this.gint + Obj_g.aint_int(16) * dx;
               this.aVint = Obj_g.aint_int(row3 * 24 + 12);
            } else if (dy > 0) {
               nextTile = tile + Obj_d.c_int() * 3;
               int row4 = nextTile / Obj_d.c_int();
               this.aVint = Obj_g.aint_int(row4 * 24 + 12);
            } else {
               nextTile = tile - Obj_d.c_int();
               this.aVint = this.hint;
            }

            if (nextTile >= 0 && nextTile < tileCount && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, nextTile), 64)) {
               int tileVal = MainCanvas.kintint_int(0, nextTile);
               if (!MainCanvas.bintint_boolean(tileVal, 32)) {
                  tileVal &= ~0xf0;
                  if (tileVal + 2 == this.iint && this.acint == 0) {
                     this.aRint = tileVal;
                     this.aWint = -1;
                     return true;
                  }
               }
            }

            return false;
         }
      }
   }

   /**
    * Picks a climb, a gap hop, a straight drop or an arc drop. Bboolean and Cboolean are cleared
    * each call; Bboolean is set by an arc drop and Cboolean by a hop.
    */
   private boolean bintintint_boolean(int tile, int originalDirX, int originalDirY) {
      if (Gint == 7 || this.b_boolean()) {
         return false;
      } else if (this.acint > 0) {
         return false;
      } else {
         int dirX = originalDirX;
         int dirY = originalDirY;
         // diagonal input keeps only one axis, chosen by the facing
         if (dirX != 0 && dirY != 0) {
            if (this.abytes[1] != 2 && this.abytes[1] != 0) {
               dirX = 0;
            } else {
               dirY = 0;
            }
         }

         Bboolean = false;
         Cboolean = false;
         int widthTile = Obj_d.c_int();
         int tx = Obj_g.bint_int(this.gint) / 24;
         int ty = Obj_g.bint_int(this.hint) / 24;
         int heightTile = Obj_d.d_int();
         int dx;
         if (dirX > 0) {
            dx = 1;
         } else if (dirX == 0) {
            dx = 0;
         } else {
            dx = -1;
         }

         int dy;
         if (dirY > 0) {
            dy = 1;
         } else if (dirY == 0) {
            dy = 0;
         } else {
            dy = -1;
         }

         int startIdx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
         int bestStep = -1;
         int bestType = -1;
         boolean flag = false;
         int n = 5;
         if (dx != 0 && dy != 0) {
            n = 3;
         }

         if (Gint == 13) {
            n = this.iint;
         }

         // For vertical input the climb is tried before the scan. If it succeeds, this method
         // returns false and the scan does not run.
         if (dirX == 0 && this.aintintint_boolean(tile, dirX, dirY)) {
            return false;
         }

         // straight search for a tile on the current level or the highest lower one
         for (int step = 1; step <= n + 1; ++step) {
            int checkIdx = step * dx + startIdx + step * dy * widthTile;
            if (step * dx + tx >= 0 && step * dx + tx < widthTile && step * dy + ty >= 0 && step * dy + ty < heightTile) {
               int checkType = MainCanvas.kintint_int(0, checkIdx) & ~0xf0;
               if (checkType < this.iint) {
                  flag = true;
               }

               // A same-level tile seen after a lower one is a gap to hop across, and the level
               // stays iint.
               if (checkType == this.iint && flag) {
                  this.aintintint_void(step * dx, step * dy, step);
                  this.aRint = this.iint;
                  Cboolean = true;
                  return true;
               }

               // Level 15 ends a horizontal scan but not a vertical one. Flags 96 and 64 always
               // end it.
               if (checkType >= this.iint && (checkType != 15 || checkType == 15 && dy == 0)
                     || MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 96)
                     || MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 64)) {
                  break;
               }

               // Only vertical scans record a landing. The highest lower level under 15 wins, and
               // its flag 32 must match b_boolean.
               if (checkType < this.iint && checkType > bestType && dx == 0 && checkType < 15
                     && MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 32) == this.b_boolean()) {
                  bestStep = step;
                  bestType = checkType;
               }
            }
         }

         // A climb found here wins over any hop or drop found by the scan, and it is reported as
         // false.
         if (this.aintintint_boolean(tile, dirX, dirY)) {
            return false;
         } else if (bestStep != -1 && bestType != -1) {
            // When the tile just before the landing has flag 16, the landing moves two more tiles
            // down.
            if (dy > 0) {
               int idx = (bestStep - 1) * dx + startIdx + (bestStep - 1) * dy * widthTile;
               if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, idx), 16)) {
                  bestStep += 2;
               }
            }

            // A refused large drop still falls through to return true without moving. Only the
            // bhint count lets a later call succeed.
            if (this.aintintboolean_boolean(this.iint, bestType, false)) {
               this.aintintint_void(bestStep * dx, bestStep * dy, bestStep);
               // The climb path through aintintint_void reaches ai_void, which zeroes aPint, so
               // the damage amount must be set after it. pint_void gives diff-5: an eight-level
               // drop sets aPint to 3, which costs 45 from ashorts[0] on landing.
               if (this.iint - bestType >= 6) {
                  this.pint_void(this.iint - bestType);
               }

               // Only upward moves take the new level now. Other moves take it from aRint when
               // ah_void finishes.
               if (dy < 0) {
                  this.iint = bestType;
               }

               // This doubles the speed set by aintintint_void. Only vertical scans reach here, so
               // going up 96 becomes 192 and going down 64 becomes 128.
               this.bgint <<= 1;
               this.aRint = bestType;
            }

            return true;
         } else if (dy != 0) {
            return false;
         } else {
            // jump down and forward along an arc
            int curTx = Obj_g.bint_int(this.gint) / 24;
            int curTy = Obj_g.bint_int(this.hint) / 24;

            for (int k = 2; k < 15; ++k) {
               int checkX = curTx + (k - 1) * dx;
               int checkY = curTy + k + 1;
               boolean canMove = true;
               if ((k - 1) * dx + tx >= 0 && (k - 1) * dx + tx < widthTile && ty + k + 1 >= 0 && ty + k + 1 < heightTile) {
                  int checkIdx = (k + 1) * widthTile + startIdx + (k - 1) * dx;
                  // From k 7 on, the checked cell stays five across and seven down while k keeps
                  // growing, so a drop of 7 to 14 levels there matches.
                  if (k > 6) {
                     checkIdx = widthTile * 7 + startIdx + dx * 5;
                     checkX = curTx + dx * 5;
                     checkY = curTy + 7;
                  }

                  int checkType = MainCanvas.kintint_int(0, checkIdx) & ~0xf0;
                  // The cell must lie exactly k levels below iint.
                  if (checkType + k == this.iint) {
                     int diffX = Obj_g.bint_int(this.gint) - curTx * 24;
                     int diffY = Obj_g.bint_int(this.hint) - curTy * 24;
                     // The target keeps the offset inside the tile. For example, x 80 in column 3
                     // (offset 8) with dx 1 and k 2 gives targetX 24.
                     int targetX = checkX * 24 + diffX - Obj_g.bint_int(this.gint);
                     int targetY = checkY * 24 + diffY - Obj_g.bint_int(this.hint);
                     int px = targetX / 2;
                     int py = targetY / 2;
                     // The arc height is one tile per level dropped, halved when Gint is 13.
                     int pz = k * 24;
                     if (Gint == 13) {
                        pz >>= 1;
                     }

                     if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 32)) {
                        // sample the arc and stop if it passes through a blocking tile
                        for (int progress = 32; progress < Obj_g.d_; progress += 32) {
                           Obj_g.aintintintintintintintintintint_void(0, 0, 0, px, py, pz, targetX, targetY, 0, progress);
                           int gx = this.gint + Obj_g.aint_int(Obj_g.h_);
                           int gy = this.hint + Obj_g.aint_int(Obj_g.i_ - Obj_g.j_);
                           int cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gx), Obj_g.bint_int(gy)));
                           int lvl = cell & ~0xf0;
                           // A sample blocks when it lacks flags 80 and 64 and its level is iint
                           // or higher or 15. Any sample with flag 32 also blocks.
                           if (!MainCanvas.bintint_boolean(cell, 80) && !MainCanvas.bintint_boolean(cell, 64)
                                 && (lvl >= this.iint || lvl == 15)
                                 || MainCanvas.bintint_boolean(cell, 32)) {
                              canMove = false;
                              break;
                           }
                        }

                        if (canMove) {
                           // Gint 12 and 13 skip the large-drop delay.
                           boolean forceBreak = Gint == 12 || Gint == 13;
                           if (this.aintintboolean_boolean(this.iint, checkType, forceBreak)) {
                              this.aXint = Obj_g.bint_int(this.gint);
                              this.aYint = Obj_g.bint_int(this.hint);
                              this.bcint = targetX;
                              this.bdint = targetY;
                              this.beint = 0;
                              this.aZint = px;
                              this.baint = py;
                              this.bbint = pz;
                              // Only the start is shifted here and bdint is not reduced, so the
                              // landing point is 48 lower too.
                              if (Gint == 13) {
                                 this.aYint += 48;
                              }

                              this.bgint = 64;
                              this.ai_void();
                              if (this.iint - checkType >= 6) {
                                 this.pint_void(this.iint - checkType);
                              }

                              this.aRint = checkType;
                              Bboolean = true;
                           }

                           // Once the arc is clear, this returns true even if the delay refused
                           // the jump.
                           return true;
                        }
                     }
                  }
               }
            }

            return false;
         }
      }
   }

   private void ah_void() {
      int prevTile = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
      Obj_g.aintintintintintintintintintint_void(0, 0, 0, this.aZint, this.baint, this.bbint, this.bcint, this.bdint, 0, Obj_g.bint_int(this.bfint));
      this.gint = Obj_g.aint_int(this.aXint + Obj_g.h_);
      this.hint = Obj_g.aint_int(this.aYint + Obj_g.i_ - Obj_g.j_);
      // Bboolean is static, so it reflects the latest bintintint_boolean call of any object.
      // Halving bgint just before progress would reach 256 slows the last step.
      if (Bboolean && this.bfint < Obj_g.aint_int(256) && this.bfint + this.bgint * Obj_g.b_ >= Obj_g.aint_int(256)) {
         this.bgint /= 2;
      }

      MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
      int newTile = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
      // Stepping from a tile without flag 64 onto one with it hands over to state 12 and ends this
      // update.
      if (!this.cintint_boolean(prevTile, 0)) {
         if (boint != 13) {
            newTile -= Obj_d.c_int() << 1;
            boolean handled;
            if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, newTile), 96)) {
               int col = newTile % Obj_d.c_int();
               newTile /= Obj_d.c_int();
               this.gint = Obj_g.aint_int(col * 24 + 12);
               this.hint = Obj_g.aint_int(newTile * 24 + 12);
               this.bjint = 168;
               this.bkint = -1;
               this.jint_void(13);
               handled = true;
            } else {
               handled = false;
            }

            if (handled) {
               return;
            }
         }

         // Progress runs to 256. A bgint of 0 finishes on this call.
         if (this.bfint <= Obj_g.aint_int(256)) {
            this.bfint += this.bgint * Obj_g.b_;
            if (this.bgint == 0) {
               this.bfint = Obj_g.aint_int(256);
            }

            if (this.bfint >= Obj_g.aint_int(256)) {
               this.bfint = Obj_g.aint_int(256);
               this.gint = Obj_g.aint_int(this.aXint + this.bcint);
               this.hint = Obj_g.aint_int(this.aYint + this.bdint);
               this.iint = this.aRint;
               if (ah_int(this) == 3) {
                  this.Aboolean = false;
                  // States 2, 3, 12 and 13 are not restored; state 0 is used instead.
                  if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                     boint = 0;
                  }

                  this.jint_void(boint);
               } else if (ah_int(this) == 5) {
                  if (this.aa.a_boolean()) {
                     this.Aboolean = false;
                     if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                        boint = 0;
                     }

                     this.jint_void(boint);
                  }
               } else if (this.aPint > 0) {
                  this.dint |= 1024;
                  ahintbyteint_void(this, 30, this.abytes[1], 1);
                  // aPint 2 costs 30, and ashorts[0] is clamped at 0 below.
                  this.ashorts[0] -= this.aPint * 15;
                  MainCanvas.mint_void(250);
                  this.iint = this.aRint;
                  MainCanvas.sint = 30;
                  if (this.ashorts[0] <= 0) {
                     this.ashorts[0] = 0;
                     if (this.abytes[0] != 1) {
                        this.ac_void();
                     } else {
                        ahintbyteint_void(this, 30, this.abytes[1], -1);
                        this.ainth_void(7, this);
                        MainCanvas.kint_void(2);
                     }
                  }

                  // For example, aPint 2 gives -1000.
                  this.aKint = this.aPint * -500;
                  MainCanvas.bintintboolean_void(1, 30, true);
                  this.Aboolean = false;
                  if (this == MainCanvas.hh) {
                     if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                        boint = 0;
                     }

                     this.jint_void(boint);
                  }
               } else {
                  ahintbyteint_void(this, 5, this.abytes[1], 1);
                  MainCanvas.bintintboolean_void(1, 30, true);
               }
            }
         }
      }
   }

   private boolean aintintboolean_boolean(int level, int targetLevel, boolean force) {
      // large drops are delayed by a growing retry counter
      if (level - targetLevel >= 4 && !force) {
         // From bhint -1, a drop of d levels is refused d+1 times, so a four-level drop goes
         // through on the sixth call. Small or forced drops do not reset bhint, so a count left by
         // an earlier attempt carries over.
         if (level - targetLevel > this.bhint) {
            ++this.bhint;
            return false;
         }

         this.bhint = -1;
      }

      return true;
   }

   private void aintintint_void(int directionX, int directionY, int step) {
      int tx = Obj_g.bint_int(this.gint) / 24;
      int ty = Obj_g.bint_int(this.hint) / 24;
      this.aXint = tx * 24 + 12;
      this.aYint = ty * 24 + 12;
      this.bcint = directionX * 24;
      this.bdint = directionY * 24;
      this.beint = 0;
      // Vertical moves get speed 96, and horizontal and downward ones get 64.
      if ((directionX > 0 ? 1 : (directionX == 0 ? 0 : -1)) == 0) {
         this.bcint = 0;
         this.bgint = 96;
      }

      if ((directionY > 0 ? 1 : (directionY == 0 ? 0 : -1)) == 0) {
         this.bdint = 0;
         this.bgint = 64;
      }

      this.aZint = this.bcint / 2;
      this.baint = this.bdint / 2;
      // Integer division: step 1 gives height 0, step 3 gives 24 and step 5 gives 48. Horizontal
      // moves halve it.
      this.bbint = step / 2 * 24;
      if ((directionY > 0 ? 1 : (directionY == 0 ? 0 : -1)) == 0) {
         this.bbint /= 2;
      } else if ((directionY > 0 ? 1 : (directionY == 0 ? 0 : -1)) > 0) {
         this.bgint = 64;
      }

      // The start moves 48 down and the offset shrinks by the same 48, so the end point
      // aYint+bdint is unchanged.
      if (Gint == 13) {
         this.aYint += 48;
         this.bdint -= 48;
      }

      this.ai_void();
   }

   /**
    * Starts a jump at progress 0 with aPint cleared, so callers set aPint afterwards.
    */
   private void ai_void() {
      this.bfint = 0;
      this.aPint = 0;
      this.bjint = 4;
      this.bkint = 1;
      MainCanvas.bintintboolean_void(1, 36, true);
      this.jint_void(3);
   }

   /**
    * Called only for drops of 6 or more: 6 gives 1 and 10 gives 5.
    */
   private void pint_void(int diff) {
      this.aPint = diff - 6 + 1;
   }

   /**
    * Only a step onto flag 64 from a tile without it counts. Moving between flag-64 tiles returns
    * false.
    */
   private boolean cintint_boolean(int prevTile, int dir) {
      int curTile = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
      if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, prevTile), 64)
            && MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, curTile), 64)) {
         int col = curTile % Obj_d.c_int();
         curTile /= Obj_d.c_int();
         if (dir > 0) {
            this.aUint = Obj_g.aint_int(col * 24 + 12);
            this.aVint = Obj_g.aint_int((curTile + 3) * 24 + 12);
            this.bjint = 167;
            this.bkint = 1;
            this.bmint = -1;
            this.jint_void(12);
         } else {
            this.gint = Obj_g.aint_int(col * 24 + 12);
            this.hint = Obj_g.aint_int(curTile * 24 + 12);
            this.bjint = 165;
            this.bkint = -1;
            this.bmint = -1;
            this.jint_void(12);
         }

         return true;
      } else {
         return false;
      }
   }
}

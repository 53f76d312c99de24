/*
 * Turns pointer events into key presses on a MainCanvas, and keeps an on-screen button table that
 * drawing code reads back through the static getters. The three pointer callbacks only store a
 * position and a touch mode, and pointerPressed also feeds a hidden code entry on states 7 and 17.
 * The real work happens in update, which must run once per frame. It releases keys it pressed in
 * the previous frame and rebuilds the layout when MainCanvas.state or its layout kind changes.
 * Otherwise it runs the waiting touch through the button table, the region list, the slot list or
 * the soft-key check, as that kind needs. Delayed presses go to a countdown over later updates,
 * during which isDelayedButtonLit and isSelectionLit blink.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Singleton that turns pointer events into key presses on MainCanvas. It works through three
 * structures: the on-screen button table, a list of rectangular regions, and a sorted list of
 * slots. It also handles a hidden three-pad code entry on screens 7 and 17.
 */
public final class TouchControls {
   /**
    * One highlight flag per row of the button table. A hit on a button, a soft key or a pad
    * direction sets its flag. Within this class a flag goes back to false only when update sees a
    * screen change, so it stays set across frames until then.
    */
   public static boolean[] abooleans;
   /**
    * Created once by getInstance, since the constructor is private.
    */
   private static TouchControls instance;
   /**
    * Static although the constructor sets it, so the static helpers and the instance send keys to
    * the same canvas.
    */
   private static MainCanvas canvas;
   /**
    * The MainCanvas.Nint value that the kind-28 layout was built for. update compares it every
    * frame, and -1 never equals a real choice, so that value forces another build attempt.
    */
   private static int menuChoice = -1;
   /**
    * Scratch values for the kind-28 list layout of choices 0 to 3. They are read from MainCanvas,
    * used once and set back to -1.
    */
   private static int countTotal = -1;
   private static int countMax = -1;
   private static int countShown = -1;
   private static int countPlaced = -1;
   /**
    * List origin and row width from setListOrigin. A slotX below 0 means no origin is waiting, and
    * the kind-28 build then postpones itself.
    */
   private static int slotX = -1;
   private static int slotY = -1;
   private static int slotWidth = -1;
   /**
    * Public rebuild request. When it is set, the next update builds the current kind's layout
    * again instead of handling a touch, then clears it.
    */
   public static boolean aboolean = false;
   /**
    * Set while a deferred press counts down. update then skips the key release, the change test
    * and touch handling, and only decrements repeatTimer.
    */
   public static boolean bboolean = false;
   /**
    * With a delay of 4 the countdown reads 3, 2, 1, 0 and -1 on the following updates, so the
    * press fires on the fifth update after it was scheduled.
    */
   private static int repeatTimer = -1;
   /**
    * 1 means the countdown replays repeatButton, and 2 means it replays heldKeyCode from a region.
    * Both lit checks also test this value, and it keeps that value after the press fires.
    */
   private static int repeatMode = 0;
   // Per button: [0..3] rectangle, [4] key code, [5] state (0 hidden, 1 shown, 2 pressed),
   // [6] trigger type, [7] repeat delay, [8..10] drawing data.
   private static int[][] buttons = new int[][]{new int[]{-1, -1, -1, -1, 48, 0, 0, 0, 9, 545, 192}, new int[]{-1, -1, -1, -1, 49, 0, 0, 0, 19, 92, 268}, new int[]{-1, -1, -1, -1, 50, 0, 0, 0, 20, 92, 268}, new int[]{-1, -1, -1, -1, 51, 0, 0, 0, 21, 92, 268}, new int[]{-1, -1, -1, -1, 52, 0, 0, 0, 22, 92, 268}, new int[]{-1, -1, -1, -1, 53, 0, 0, 0, 14, 508, 262}, new int[]{-1, -1, -1, -1, 54, 0, 0, 0, 23, 92, 268}, new int[]{-1, -1, -1, -1, 55, 0, 0, 0, 24, 92, 268}, new int[]{-1, -1, -1, -1, 56, 0, 0, 0, 25, 92, 268}, new int[]{-1, -1, -1, -1, 57, 0, 0, 0, 26, 92, 268}, new int[]{-1, -1, -1, -1, 35, 0, 0, 0, -1, -1, -1}, new int[]{-1, -1, -1, -1, 42, 0, 0, 0, 15, 508, 262}, new int[]{-1, -1, -1, -1, -6, 0, 0, 0, 8, 2, 6}, new int[]{-1, -1, -1, -1, -7, 0, 0, 0, -1, -1, -1}, new int[]{-1, -1, -1, -1, -7, 0, 0, 0, -1, -1, -1}};
   /**
    * The button whose deferred press is scheduled. It is not cleared when the press fires, so
    * isDelayedButtonLit stays true for it until a screen change resets it to -1.
    */
   private static int repeatButton = -1;
   /**
    * Holds a button index when updateButtons or handleSoftKeyTouch sets it, but a key code when
    * the kind-17 pad sets it. -1 means nothing was hit.
    */
   private static int hitButton = -1;
   /**
    * A press arms it, and clearPointer or a consumed release clears it. A release therefore counts
    * as a tap only when its press was seen.
    */
   private static boolean holdPending = false;
   /**
    * Requested soft-key visibility. Only updateSoftKeys turns these flags into the states of
    * buttons 12 and 13.
    */
   public static boolean leftSoftKeyShown = false;
   public static boolean rightSoftKeyShown = false;
   /**
    * When set, button 12 goes in the top-left corner instead of the bottom-left.
    */
   public static boolean eboolean = false;
   /**
    * Three hidden 80x80 pads along the top edge at x 155, 335 and 440. The digit a pad enters is
    * its index plus one, so only digits 1 to 3 can be typed.
    */
   private static int[][] keypadRects = new int[][]{new int[]{155, 0, 80, 80}, new int[]{335, 0, 80, 80}, new int[]{440, 0, 80, 80}};
   /**
    * Raw digits typed on the hidden pads. A match or a touch that misses every pad resets it to 0.
    */
   private static int inputValue = 0;
   /**
    * Starts at 1 and resetState makes it 1000. Its value decides how many earlier digits are kept
    * and how far an entry is padded for matching.
    */
   private static int inputScale = 1;
   /**
    * Only the code 1231 on state 7 toggles it. It gates the other codes and drawCheatPads.
    */
   private static boolean cheatMode = false;
   /**
    * The last raw MainCanvas.state seen by currentScreenKind. pointerPressed reads it, so the pads
    * follow the state of the last update rather than a live read.
    */
   private static int screenKind = -1;
   /**
    * Twelve entries: four sectors of three codes each. digitAtPoint indexes it as sector + 0, 1 or
    * 2 with sector 0, 3, 6 or 9.
    */
   private static int[] digitCodes = new int[]{54, 57, 56, 56, 55, 52, 52, 49, 50, 50, 51, 54};
   /**
    * Set while the kind-17 game buttons and the pad are active. pressKeypadDigit does nothing
    * without it.
    */
   public static boolean fboolean = false;
   /**
    * The pad key found this frame. shownKey holds the key that is currently down on the canvas and
    * still waits for its keyReleased.
    */
   private static int newKey = -1;
   private static int shownKey = -1;
   /**
    * Private, and set only to 0 when the kind-17 layout is built. From then on update holds pad
    * keys itself and pressKeypadDigit sends none.
    */
   private static int keypadMode = -1;
   private static boolean keypadDirty = false;
   /**
    * Number of used regions, from 0 to 20.
    */
   private int regionCount;
   /**
    * The selected region, or -1. A layout build sets it to 0 and findRegion moves it.
    */
   private int hitIndex;
   /**
    * Kind and raw state from the previous update, used to detect a change. The switch in update
    * dispatches on lastScreenKind.
    */
   private int lastScreenKind = -1;
   private int lastState = -1;
   /**
    * Buttons whose key code was pressed during this frame. The next update sends the matching
    * keyReleased, so each touch-generated press lasts one frame.
    */
   private boolean[] keyHeld = new boolean[15];
   /**
    * Forces the next layout build. Kind 28 sets it when MainCanvas.Nint changes, and each build
    * clears it.
    */
   private boolean screenChanged = false;
   /**
    * Button state to restore when a deferred button press fires. updateButtons always stores 1.
    */
   private int pendingButtonState = -1;
   /**
    * Bits 1, 2 and 4 for the deferred button press. update reads them when the countdown ends.
    */
   private int pendingFlags = 0;
   /**
    * Five ints per region (x, y, width, height, key code). addRegion stores at most 20 regions, so
    * only the first 100 entries are used.
    */
   private int[] regions = new int[100];
   /**
    * Frames a region release waits before its key is sent. With 0, findRegion sends the key at
    * once.
    */
   private int repeatDelay = 0;
   /**
    * Key code of the region press that the mode-2 countdown will send.
    */
   private int heldKeyCode = 0;
   /**
    * Six ints per slot (id, x, y, width, height, flags), kept sorted by id. Flag 1|2 makes a slot
    * live for touches, and flag 4 marks it as currently touched. At most 20 slots are stored.
    */
   private int[] slots = new int[120];
   /**
    * Number of used slots, from 0 to 20. A screen change sets it to 0.
    */
   private int slotCount = 0;
   /**
    * The touchMode seen by the previous updateSlots call. The start value -9999 makes the first
    * frame without a pointer clear the touched flags.
    */
   private int lastDragMode = -9999;
   /**
    * Pointer position copied by updateSlots. digitAtPoint measures from these values, so the pad
    * uses the position from the last updateSlots call.
    */
   private int touchX = -9999;
   /**
    * Pointer position at the moment the current drag first touched a live slot.
    */
   private int anchorX = -9999;
   private int touchY = -9999;
   private int anchorY = -9999;
   /**
    * List position of the slot under the pointer this frame, or -1. Only updateSlots writes it.
    */
   private int hoverIndex = -1;
   /**
    * hoverIndex as of the previous frame. update calls pressKeypadDigit once when the two differ
    * and this one was a valid slot.
    */
   private int currentSlot = -1;
   /**
    * Id of the slot that a release landed on this frame, or -1.
    */
   private int pendingSlot = -1;
   /**
    * Drag offset from the anchor. -9999 means no drag has started since the last release.
    */
   private int deltaX = -9999;
   private int deltaY = -9999;
   /**
    * -1 means no pointer event. pointerPressed sets 2, pointerReleased sets 1 and pointerDragged sets 0.
    * updateButtons presses keys on 2 and 0 and releases them on 1.
    */
   private int touchMode = -1;
   /**
    * Last pointer position, or -9999 when no touch is waiting. toPoint does no conversion, so
    * these are the event coordinates unchanged.
    */
   private int pointerX;
   private int pointerY;

   /**
    * abooleans gets one entry per row of the button table (15).
    */
   private TouchControls(MainCanvas mainCanvas) {
      canvas = mainCanvas;
      this.pointerX = -9999;
      this.pointerY = -9999;
      abooleans = new boolean[15];

      for(int i = 0; i < 15; ++i) {
         abooleans[i] = false;
      }

      // This must run before any pointer event. With inputScale still 1, inputValue %= 1 would
      // keep no earlier digits, and no four-digit code could ever match.
      resetState();
   }

   final void pointerPressed(int x, int y) {
      // Armed before anything else, so that a later release in handleSoftKeyTouch pairs with this
      // press.
      holdPending = true;
      TouchScreen.pointerPressed(x, y);
      int[] point = toPoint(x, y);
      this.pointerX = point[0];
      this.pointerY = point[1];
      // The mode waits for the next update. A release before then overwrites it with 1, so a quick
      // tap between two updates is seen only as a release.
      this.touchMode = 2;
      int px = this.pointerX;
      int py = this.pointerY;
      // Hidden pads on these screens take a digit code; 1231 toggles debug mode.
      if ((screenKind == 7 || screenKind == 17) && this.touchMode == 2) {
         // Pad edges are inclusive: a touch exactly on x + width still counts.
         boolean hit = false;

         // The pads span x 155 to 235, 335 to 415 and 440 to 520. They never overlap, so at most
         // one is hit.
         for(int pad = 0; pad < keypadRects.length; ++pad) {
            if (px >= keypadRects[pad][0] && px <= keypadRects[pad][0] + keypadRects[pad][2] && py >= keypadRects[pad][1] && py <= keypadRects[pad][1] + keypadRects[pad][3]) {
               hit = true;
               int digit = pad + 1;
               // Only the last three digits are kept before the new one is appended (inputScale is
               // 1000). For example, with inputValue 123, pad 1 gives 1231.
               int code = (inputValue %= inputScale) * 10 + digit;
               // Taps keep a sliding window of four digits. After 2222, another tap on pad 1 gives
               // 222 * 10 + 1 = 2221.
               inputValue = code;

               // Trailing zeros pad the entry to four digits for matching only, while inputValue
               // keeps the raw digits. Pads 2 then 1 give 21, which is matched as 2100.
               for(; code < inputScale; code *= 10) {
               }

               // 1231 toggles the mode only on screen 7. It still clears the entry on screen 17.
               if (code == 1231) {
                  if (screenKind == 7) {
                     cheatMode = !cheatMode;
                  }

                  // Cleared so that the next tap starts a new code.
                  inputValue = 0;
                  break;
               }

               if (cheatMode) {
                  // On screen 7 the codes below are not checked. Once MainCanvas.fboolean is set,
                  // through 3300, every further pad digit goes straight to canvas.eint_void.
                  if (screenKind == 7) {
                     if (MainCanvas.fboolean) {
                        canvas.eint_void(digit);
                        break;
                     }

                     if (code == 3300) {
                        MainCanvas.fboolean = true;
                        MainCanvas.ebyte = -1;
                        inputValue = 0;
                     }
                     break;
                  }

                  // Each match clears inputValue, while a miss keeps the digits. Pads 1 and 1 give
                  // 11, which matches as 1100. Pads 1, 2 and 3 pass through 1000, 1200 and 1230,
                  // and none of these match.
                  switch(code) {
                  case 1100:
                     MainCanvas.p_void();
                     inputValue = 0;
                     break;
                  case 1300:
                     MainCanvas.q_void();
                     inputValue = 0;
                     break;
                  case 2100:
                     MainCanvas.l_void();
                     inputValue = 0;
                     break;
                  case 2200:
                     MainCanvas.gboolean = !MainCanvas.gboolean;
                     inputValue = 0;
                     break;
                  case 2300:
                     MainCanvas.m_void();
                     inputValue = 0;
                     break;
                  case 3100:
                     MainCanvas.n_void();
                     inputValue = 0;
                     break;
                  case 3200:
                     MainCanvas.o_void();
                     inputValue = 0;
                     break;
                  default:
                     break;
                  }
               }
               // Only one pad is handled per press.
               break;
            }
         }

         // A touch that misses all pads discards the partial entry.
         if (!hit) {
            inputValue = 0;
         }
      }
   }

   final void pointerReleased(int x, int y) {
      // TouchScreen gets the raw event first. The position and mode stored here are the release
      // point that the hit tests use on the next update.
      TouchScreen.pointerReleased(x, y);
      int[] point = toPoint(x, y);
      this.pointerX = point[0];
      this.pointerY = point[1];
      this.touchMode = 1;
   }

   final void pointerDragged(int x, int y) {
      // A drag uses mode 0, which updateButtons and findRegion treat like a press, so a finger
      // sliding onto a button lights or presses it.
      TouchScreen.pointerDragged(x, y);
      int[] point = toPoint(x, y);
      this.pointerX = point[0];
      this.pointerY = point[1];
      this.touchMode = 0;
   }

   /**
    * Returns the coordinates unchanged in a new two-element array.
    */
   private static int[] toPoint(int x, int y) {
      return new int[]{x, y};
   }

   /**
    * Folds several MainCanvas states onto one layout kind, for example 4 and 15 both give 15. As a
    * side effect it records the raw state in screenKind, which the pad entry and drawCheatPads
    * compare against 7 and 17.
    */
   private static int currentScreenKind() {
      // Assigned before the switch, so states that are returned unchanged are recorded too.
      screenKind = MainCanvas.state;
      switch(MainCanvas.state) {
      case 3:
      case 14:
      case 32:
      case 34:
         return 3;
      case 4:
      case 15:
         return 15;
      case 5:
      case 23:
      case 24:
      case 35:
      case 40:
         return 5;
      case 9:
      case 10:
      case 11:
      case 16:
      case 18:
      case 19:
      case 20:
      case 21:
      case 30:
      case 33:
      case 36:
      case 37:
         return 9;
      case 12:
      case 22:
         return 12;
      case 29:
      case 31:
         return 29;
      // Unlisted states are their own kind. States 7, 13, 17 and 28 reach the switch in update
      // this way, and any other unlisted kind has no touch handling.
      default:
         return MainCanvas.state;
      }
   }

   /**
    * Stores the touched region index plus MainCanvas.Sint. On kind 28 the target depends on
    * menuChoice: Jint for 0 to 3, Kint for 4 to 6, and nothing otherwise. On every other kind it
    * writes Rint.
    */
   private void selectRegion(int region) {
      // This calls currentScreenKind again, which refreshes screenKind as a side effect.
      if (currentScreenKind() == 28) {
         if (menuChoice == 0 || menuChoice == 1 || menuChoice == 2 || menuChoice == 3) {
            MainCanvas.Jint = MainCanvas.Sint + region;
            return;
         }

         // Any other choice on kind 28 stores nothing.
         if (menuChoice == 4 || menuChoice == 6 || menuChoice == 5) {
            MainCanvas.Kint = MainCanvas.Sint + region;
            return;
         }
      } else {
         MainCanvas.Rint = MainCanvas.Sint + region;
      }

   }

   /**
    * Sets the origin and row width for the next menu layout of choices 0 to 3 on kind 28. The
    * fourth argument is not stored. The values are cleared to -1 after one use.
    */
   public static void setListOrigin(int x, int y, int width, int unused) {
      // slotX stays set until a kind-28 list build uses it, even if that happens many frames
      // later.
      slotX = x;
      slotY = y;
      slotWidth = width;
   }

   /**
    * Forgets the current pointer so that later checks in the same frame see no touch.
    */
   public final void clearPointer() {
      // With touchMode -1, updateButtons, findRegion and handleSoftKeyTouch do not act on the same
      // event again this frame.
      this.pointerX = -9999;
      this.pointerY = -9999;
      this.touchMode = -1;
      holdPending = false;
   }

   /**
    * Per-frame update. The whole body is skipped while a delayed press counts down (bboolean). In
    * that case only the countdown below runs.
    */
   public final void update() {
      if (!bboolean) {
         // Releasing first means a key pressed by a touch in one frame is released at the start of
         // the next. Setting touchMode to -1 also drops any pointer event that arrived in between,
         // so it cannot press again at once.
         for(int b = 0; b < 15; ++b) {
            if (this.keyHeld[b]) {
               canvas.keyReleased(buttons[b][4]);
               this.touchMode = -1;
               this.keyHeld[b] = false;
            }
         }

         // kind is used for the change test. The switch below runs on lastScreenKind, which equals
         // kind once the test has run.
         int kind = currentScreenKind();
         int state = MainCanvas.state;
         boolean changed = false;
         // A change of layout kind or raw state counts as a new screen. All buttons are then
         // hidden and the layout is rebuilt.
         if (kind != this.lastScreenKind) {
            this.lastScreenKind = kind;
            changed = true;
         }

         if (state != this.lastState) {
            this.lastState = state;
            changed = true;
         }

         // On kind 28 a new MainCanvas.Nint also forces a rebuild. screenChanged makes the case-28
         // branch lay out again.
         if (currentScreenKind() == 28 && menuChoice != MainCanvas.Nint) {
            this.screenChanged = true;
            changed = true;
         }

         if (changed) {
            // The touch that caused the change is dropped, so it cannot act on the new layout.
            this.clearPointer();
            this.resetRegions();
            hitButton = -1;

            for(int b = 0; b < buttons.length; ++b) {
               abooleans[b] = false;

               // Clears rectangle, state, trigger type and delay. The key code at index 4 and the
               // drawing data at indexes 8 to 10 are kept.
               for(int field = 0; field < buttons[b].length; ++field) {
                  if (field != 4 && field < 8) {
                     buttons[b][field] = 0;
                  }
               }
            }

            // With repeatMode 2 and no countdown, isSelectionLit is true and isDelayedButtonLit is
            // false.
            repeatButton = -1;
            repeatMode = 2;
            // All slots are forgotten, and each layout build adds its own.
            this.slotCount = 0;
            Obj_g.f_void();
            // Soft keys default to hidden. A build that wants them sets the flags again before it
            // calls updateSoftKeys.
            setSoftKeyFlags(false, false);

            for(int b = 0; b < buttons.length; ++b) {
               this.aint_void(b);
            }

            // Stays false until a kind-17 build or frame turns it on.
            fboolean = false;
         }

         // Each case either builds its layout, when aboolean is set or the screen just changed, or
         // handles this frame's touch against the existing layout.
         switch(this.lastScreenKind) {
         case 3:
            if (!aboolean && !this.screenChanged) {
               this.findRegion();
               // currentSlot lags hoverIndex by one frame, so leaving a valid slot calls
               // pressKeypadDigit once, and a release over a slot calls it again through
               // pendingSlot. The same tail ends every touch-handling branch below.
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               // Every branch returns, so the countdown code after the switch runs only while
               // bboolean is set. A countdown scheduled here therefore starts on the next update.
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            // Rint -1 marks no selection. With Sint 0, selectRegion later stores the bare region
            // index in Rint.
            MainCanvas.Rint = -1;
            MainCanvas.Sint = 0;
            int top;
            switch(MainCanvas.state) {
            case 14:
               top = 262;
               break;
            case 32:
               top = 180;
               break;
            case 34:
               top = 322;
               break;
            default:
               top = 296;
               break;
            }

            // Two buttons 150 px apart on one row, 18 px above top. For state 14 they sit at (188,
            // 244) and (338, 244).
            this.setRegionsLayout(2, 188, top - 18, 114, 37, 150, 0, 53);
            // A release inside either region waits four frames before key 53 is sent, and
            // isSelectionLit blinks meanwhile.
            this.repeatDelay = 4;
            setSoftKeyFlags(false, false);
            // Both flags are false, so kind 3 shows no soft key.
            this.updateSoftKeys();
            return;
         case 5:
            if (!aboolean && !this.screenChanged) {
               // Kind 5 has no regions and no slots, so only buttons react.
               this.updateButtons();
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            MainCanvas.Rint = -1;
            MainCanvas.Sint = 0;
            // State 40 gets only the left soft key.
            if (MainCanvas.state != 40) {
               setSoftKeyFlags(true, true);
            } else {
               setSoftKeyFlags(true, false);
            }

            // A delay in field 7 makes a soft-key release go through the countdown, and the button
            // blinks through isDelayedButtonLit.
            setRepeatDelay(12, 4);
            setRepeatDelay(13, 4);
            this.updateSoftKeys();
            return;
         case 7:
            if (!aboolean && !this.screenChanged) {
               // Buttons are tested before regions. An immediate button press calls clearPointer,
               // so the region test that follows sees no touch.
               this.updateButtons();
               this.findRegion();
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            MainCanvas.Rint = -1;
            MainCanvas.Sint = 0;
            // When TouchScreen.wasTouched() is false, the last entry of MainCanvas.jints gets no region.
            int count = MainCanvas.jints.length;
            if (!TouchScreen.wasTouched()) {
               --count;
            }

            this.resetRegions();
            int x = 158;
            int y = 148;

            // All but the last three items stack in a 303x42 column from (158, 148). The last
            // three become 62x62 squares at x 555, y 165, 227 and 289. Regions beyond 20 are
            // dropped by addRegion.
            for(int item = 0; item < count; ++item) {
               // With count 6, items 0 to 2 sit at y 148, 190 and 232, and items 3 to 5 at y 165,
               // 227 and 289. With count 2, both items fall in the else branch as columns 1 and 2,
               // at y 227 and 289.
               if (item < count - 3) {
                  this.addRegion(x, y, 303, 42, 53);
                  y += 42;
               } else {
                  int column = item - (count - 3);
                  x = 555;
                  y = column * 62 + 165;
                  this.addRegion(555, y, 62, 62, 53);
               }
            }

            // The first region starts selected, as setRegionsLayout does.
            this.hitIndex = 0;
            this.repeatDelay = 4;
            setSoftKeyFlags(false, false);
            this.updateSoftKeys();
            return;
         case 9:
            if (!aboolean && !this.screenChanged) {
               this.updateButtons();
               this.findRegion();
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            MainCanvas.Rint = -1;
            MainCanvas.Sint = 0;
            // Tint gives the number of list rows. With 0, no region is added, yet hitIndex still
            // becomes 0.
            int rows = MainCanvas.Tint;
            int rowStep = 47;
            int width = 303;
            // More than four rows show four, and buttons 4 and 6 are added at x 291 above and
            // below the list.
            if (rows > 4) {
               rows = 4;
               this.showButton(rows, 291, 45, 58, 58);
               this.showButton(6, 291, 295, 58, 58);
               rows = 4;
            }

            // The default centre is the middle of the PanelLayout panel. States 33 and 36 use
            // fixed centres.
            int centerY = PanelLayout.PANEL_TOP + (PanelLayout.PANEL_HEIGHT >> 1);
            if (MainCanvas.state == 33) {
               centerY = 220;
            } else if (MainCanvas.state == 36) {
               rowStep = 36;
               width = 560;
               centerY = 183;
            } else if (MainCanvas.state == 19 || MainCanvas.state == 9) {
               width = 215;
            }

            // Centres the rows on centerY. With 3 rows, step 47 and centerY 200, the first row
            // lands at 200 - 2*23 - 18 = 136.
            int firstY = centerY - ((rows < 4 ? rows : 4) - 1) * (rowStep >> 1) - 18;
            // Regions grow by (rowStep - 37) so that neighbouring rows touch, and shift up by half
            // of that. With step 47 the height is 47, shifted 5. With step 36, -1/2 truncates to
            // 0.
            int extra = rowStep - 37;
            // Shift binds looser than minus, so x is (640 - width) / 2. With width 303 that gives
            // 168.
            this.setRegionsLayout(rows, 640 - width >> 1, firstY - extra / 2, width, extra + 37, 0, rowStep, 53);
            this.repeatDelay = 4;
            // Only the right soft key is shown, with a four-frame delay.
            setSoftKeyFlags(false, true);
            setRepeatDelay(13, 4);
            this.updateSoftKeys();
            return;
         case 12:
            if (!aboolean && !this.screenChanged) {
               this.updateButtons();
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            // x 0 and 582 + 58 = 640 put the two buttons flush with the left and right edges.
            this.showButton(4, 0, 150, 58, 58);
            this.showButton(6, 582, 150, 58, 58);
            setSoftKeyFlags(false, true);
            setRepeatDelay(13, 4);
            this.updateSoftKeys();
            return;
         case 13:
            if (!aboolean && !this.screenChanged) {
               // Vertical swipe scrolls the page.
               if (this.deltaY > 70) {
                  ++MainCanvas.baint;
               } else if (this.deltaY < -70 && this.deltaY != -9999) {
                  --MainCanvas.baint;
               }

               // updateSlots runs after the swipe test above, so that test read deltaY from the
               // previous frame. deltaY is measured from the anchor, so baint changes on every
               // frame while a drag stays beyond 70 px. A release sets deltaY to -9999, which is
               // why the lower test excludes that value.
               this.updateButtons();
               this.updateSlots();
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            // One full-screen slot of 640x360, with id 0, captures drags for the swipe above.
            this.addSlot(0, 0, 0, 640, 360);
            // sboolean picks which soft key is shown and delayed.
            if (!MainCanvas.sboolean) {
               setSoftKeyFlags(false, true);
               setRepeatDelay(13, 4);
            } else {
               setSoftKeyFlags(true, false);
               setRepeatDelay(12, 4);
            }

            this.updateSoftKeys();
            return;
         case 15:
            if (!aboolean && !this.screenChanged) {
               // No soft key is checked here, so any press followed by a release anywhere sends
               // key 53.
               this.handleSoftKeyTouch(false, false);
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            setSoftKeyFlags(false, false);
            this.updateSoftKeys();
            return;
         case 17:
            if (!aboolean && !this.screenChanged) {
               // With kboolean set, every game button is hidden and only the two soft keys react
               // to touch.
               if (MainCanvas.kboolean) {
                  this.aint_void(5);
                  this.aint_void(11);
                  this.aint_void(0);
                  // activateButton keeps the rectangle from the last showButton and only raises
                  // the state.
                  activateButton(13);
                  this.aint_void(14);
                  this.releaseGameButtons();
                  this.handleSoftKeyTouch(true, true);
               } else if (MainCanvas.rboolean) {
                  this.aint_void(5);
                  this.aint_void(11);
                  this.aint_void(0);
                  if (eboolean) {
                     // Button 12 moves from the top-left back to the bottom-left soft-key place.
                     eboolean = false;
                     this.showButton(12, 0, 310, 86, 50);
                  }

                  this.releaseGameButtons();
                  activateButton(13);
                  this.aint_void(14);
                  this.updateButtons();
               } else {
                  if (!eboolean) {
                     // This happens once per entry into this branch, and eboolean tracks it.
                     this.showButton(12, 0, 0, 52, 52);
                     eboolean = true;
                  }

                  this.aint_void(13);
                  activateButton(14);
                  // lboolean decides whether button 12 is live here.
                  if (!MainCanvas.lboolean) {
                     this.aint_void(12);
                  } else {
                     activateButton(12);
                  }

                  // The game buttons are shown only while every one of these MainCanvas and Entity
                  // conditions holds. Otherwise all twelve are hidden.
                  if (MainCanvas.bbyte == -1 && !MainCanvas.Lboolean && !MainCanvas.Yboolean && !MainCanvas.Zboolean && !MainCanvas.rboolean && (MainCanvas.aRint != 0 || MainCanvas.cString == "")) {
                     fboolean = true;
                     // Button 5 uses trigger 0, which holds its key while touched. Button 0 uses
                     // trigger 1, which presses on release.
                     setButtonRectKey(5, 508, 262, 67, 67, 0);
                     // Buttons 5 and 11 share the rectangle at (508, 262). The branches below show
                     // 11 only where 5 is hidden, so at most one of them is live.
                     this.aint_void(11);
                     setButtonRectKey(0, 540, 187, 67, 67, 1);
                     // Button 10 keeps the top-right rectangle from the build. It is hidden again
                     // below unless iboolean is set.
                     activateButton(10);
                     if (MainCanvas.mboolean) {
                        this.aint_void(5);
                     } else if (MainCanvas.hh.isHelicopter()) {
                        this.aint_void(5);
                        if (MainCanvas.hints[Entity.aint_int(9)] > 0) {
                           activateButton(11);
                        }
                     } else {
                        if (MainCanvas.l_int() == 9) {
                           this.aint_void(5);
                           activateButton(11);
                        } else if (MainCanvas.l_int() == 0) {
                           setButtonRectKey(5, 508, 262, 67, 67, 1);
                        }

                        if (Entity.Gint != 12 && Entity.Gint != 13) {
                           if (Entity.Gint == 6 && !MainCanvas.jboolean) {
                              this.aint_void(5);
                           }
                        } else {
                           this.aint_void(5);
                        }
                     }

                     // Button 0 is hidden unless Entity.f_boolean or Gboolean holds. Only the last
                     // case switches it to trigger 0, and otherwise it keeps trigger 1 from above.
                     if (MainCanvas.mboolean) {
                        this.aint_void(0);
                     } else if (!Entity.f_boolean() && !MainCanvas.Gboolean) {
                        this.aint_void(0);
                     } else if (Entity.Gint == 6 && MainCanvas.hh.aint != 0) {
                        setButtonRectKey(0, 540, 187, 67, 67, 0);
                     }

                     if (!MainCanvas.iboolean) {
                        this.aint_void(10);
                     }
                  } else {
                     // All game buttons are hidden and fboolean is cleared. That also skips the
                     // pad lookup below and stops pad keys in pressKeypadDigit.
                     this.releaseGameButtons();
                     fboolean = false;
                  }

                  // The frame numbers go into field 8 of the button and are read back through
                  // getButtonFrame for drawing.
                  int frame = 13;
                  int mode = MainCanvas.l_int();
                  if (isButtonShown(5)) {
                     if (mode == 0) {
                        frame = 14;
                     }

                     setButtonFrame(5, frame);
                  }

                  if (isButtonShown(0)) {
                     frame = 9;
                     if (Entity.Gint != 10 && !MainCanvas.Gboolean && !MainCanvas.vboolean) {
                        if (Entity.Gint == 6) {
                           if (MainCanvas.hh.aint != 0) {
                              frame = 11;
                           } else {
                              frame = 11;
                              if (MainCanvas.Mboolean) {
                                 frame = 11;
                              } else if (!MainCanvas.hh.d_boolean() && !MainCanvas.hh.isHelicopter()) {
                                 if (Entity.iboolean) {
                                    frame = 10;
                                 }
                              } else if (Entity.hboolean) {
                                 frame = 10;
                              }
                           }
                        }
                     } else {
                        frame = 12;
                        if (MainCanvas.Gboolean && MainCanvas.hboolean) {
                           frame = 9;
                        }
                     }

                     setButtonFrame(0, frame);
                  }

                  // Runs before the pad lookup, so the slot flags and touchX and touchY describe
                  // this frame.
                  this.updateSlots();
                  if (fboolean && keypadMode == 0) {
                     // Binary search for the keypad slot (id 99) in the sorted slot list.
                     int key = 99;
                     int low = 0;
                     int high = this.slotCount;
                     int found;
                     while(true) {
                        if (high <= low) {
                           found = -1;
                           break;
                        }

                        int mid = low + (high - low >> 1);
                        int id = this.slots[mid * 6];
                        if (key > id) {
                           low = mid;
                           continue;
                        }

                        if (key >= id) {
                           found = mid;
                           break;
                        }

                        high = mid;
                     }

                     // Slot 99 is the directional pad added when the screen is built. Flag 4 means
                     // it is being touched this frame.
                     if (found >= 0 && (this.slots[found * 6 + 5] & 4) != 0) {
                        // hitButton receives a key code here, not a button index. The held key
                        // changes only when the finger moves into another sector. A result of
                        // -9999 (dead zone) presses nothing, and the key shown is then none, so
                        // that going back to the same sector presses its key again.
                        hitButton = newKey = this.digitAtPoint();
                        if (shownKey != newKey) {
                           if (shownKey >= 0) {
                              canvas.keyReleased(shownKey);
                           }

                           if (newKey >= 0) {
                              canvas.keyPressed(newKey);
                           }
                           shownKey = newKey;
                        }
                     } else {
                        if (newKey >= 0) {
                           canvas.keyReleased(newKey);
                        }

                        if (shownKey >= 0) {
                           canvas.keyReleased(shownKey);
                        }

                        hitButton = -1;
                        newKey = -1;
                        shownKey = -1;
                     }

                     // Maps key code 48 + n back to button n so that its highlight flag is set.
                     // The codes 48 and 53 are not mapped.
                     if (hitButton != -1) {
                        switch(hitButton) {
                        case 49:
                           abooleans[1] = true;
                           break;
                        case 50:
                           abooleans[2] = true;
                           break;
                        case 51:
                           abooleans[3] = true;
                           break;
                        case 52:
                           abooleans[4] = true;
                           break;
                        case 54:
                           abooleans[6] = true;
                           break;
                        case 55:
                           abooleans[7] = true;
                           break;
                        case 56:
                           abooleans[8] = true;
                           break;
                        case 57:
                           abooleans[9] = true;
                           break;
                        default:
                           break;
                        }
                     }
                  }

                  // Buttons are tested after the pad. updateButtons sets hitButton to -1 whenever
                  // a pointer is present, so the pad's key code does not stay in hitButton.
                  this.updateButtons();
                  // The two regions laid out at build time react only while mboolean is set.
                  if (MainCanvas.mboolean) {
                     this.findRegion();
                  }

                  MainCanvas.Gboolean = false;
               }

               // When the touched slot changes or a slot was released over, pressKeypadDigit runs.
               // It only sends a key when fboolean is set and keypadMode is not 0.
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            hitButton = -1;
            fboolean = false;
            newKey = -1;
            shownKey = -1;
            // keypadMode 0 hands pad keys to the slot-99 logic in update instead of to
            // pressKeypadDigit.
            keypadMode = 0;
            keypadDirty = false;
            // Pad slot 99 spans x -15..199 and y 161..375. Its centre (92, 268) is the origin
            // digitAtPoint measures from.
            this.addSlot(99, -15, 161, 214, 214);
            // Set so that the buttons below can be shown. releaseGameButtons at the end clears it
            // again.
            fboolean = true;
            // Buttons 5 and 11 get the same rectangle, and button 0 sits above them at (540, 187).
            setButtonRectKey(5, 508, 262, 67, 67, 0);
            this.showButton(11, 508, 262, 67, 67);
            setButtonRectKey(0, 540, 187, 67, 67, 1);
            // 534 + 106 = 640 puts button 10 in the top-right corner.
            this.showButton(10, 534, 0, 106, 84);
            this.showButton(14, 3, 60, 70, 70);
            // With eboolean set, updateSoftKeys places button 12 at the top-left.
            eboolean = true;
            setSoftKeyFlags(true, true);
            // Buttons 0 to 11 go back to hidden here, but the rectangles set above remain.
            // activateButton in later frames reuses them, and the first touch-handling frame shows
            // the ones its conditions allow.
            this.releaseGameButtons();
            // Two 330x34 regions at (155, 69) and (155, 119). They react only while mboolean is
            // set.
            this.setRegionsLayout(2, 155, 69, 330, 34, 0, 50, 53);
            this.updateSoftKeys();
            return;
         case 28:
            if (!aboolean && !this.screenChanged) {
               if (menuChoice == MainCanvas.Nint) {
                  this.updateButtons();
                  this.findRegion();
               }

               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            eboolean = false;
            // Sint 0 makes the index stored in Jint or Kint the bare region index.
            MainCanvas.Sint = 0;
            // menuChoice follows MainCanvas.Nint. Choice 10 builds no layout beyond the soft keys.
            if ((menuChoice = MainCanvas.Nint) != 10) {
               switch(menuChoice) {
               case 0:
               case 1:
               case 2:
               case 3:
                  // Without a prior setListOrigin call there is no origin. menuChoice then
                  // becomes -1, so the next frame sees a change and tries again.
                  if (slotX < 0) {
                     menuChoice = -1;
                     break;
                  }

                  countTotal = MainCanvas.Lint;
                  countShown = MainCanvas.Iint;
                  countMax = MainCanvas.Mint;
                  // Rows = total - shown, or total when that is negative, capped at max. With
                  // total 8, shown 3 and max 4, that gives 4.
                  if ((countPlaced = countTotal - countShown) < 0) {
                     countPlaced = countTotal;
                  }

                  if (countPlaced > countMax) {
                     countPlaced = countMax;
                  }

                  // Hint serves as both the row height and the step, so the rows touch without
                  // gaps.
                  this.setRegionsLayout(countPlaced, slotX, slotY, slotWidth, MainCanvas.Hint, 0, MainCanvas.Hint, 53);
                  this.repeatDelay = 4;
                  setSoftKeyFlags(false, true);
                  // Cleared after use, so a later build of choices 0 to 3 needs a new
                  // setListOrigin call.
                  countTotal = -1;
                  countMax = -1;
                  countShown = -1;
                  countPlaced = -1;
                  slotX = -1;
                  slotY = -1;
                  slotWidth = -1;
                  setRepeatDelay(12, 4);
                  setRepeatDelay(13, 4);
                  break;
               case 4:
               case 6:
                  // Two regions side by side, at (175, 177) and (311, 177).
                  this.setRegionsLayout(2, 175, 177, 114, 37, 136, 0, 53);
                  this.repeatDelay = 4;
                  setSoftKeyFlags(false, false);
                  setRepeatDelay(12, 4);
                  setRepeatDelay(13, 4);
                  break;
               case 5:
                  // A single region at (235, 227).
                  this.setRegionsLayout(1, 235, 227, 114, 37, 0, 0, 53);
                  this.repeatDelay = 4;
                  setSoftKeyFlags(false, false);
                  setRepeatDelay(12, 4);
                  setRepeatDelay(13, 4);
                  break;
               case 7:
               case 8:
               case 11:
                  // Falls through so that choices 7, 8 and 11 share the soft-key setup of choice
                  // 9.
                  this.showButton(4, 172, 176, 57, 57);
                  this.showButton(6, 405, 176, 57, 57);
               case 9:
                  setSoftKeyFlags(true, false);
                  setRepeatDelay(12, 4);
                  setRepeatDelay(13, 4);
                  break;
               // Other choices lay out nothing beyond the soft-key delays.
               default:
                  setRepeatDelay(12, 4);
                  setRepeatDelay(13, 4);
                  break;
               }
            }

            // Runs for every choice, including 10, so buttons 12 and 13 always match the current
            // flags.
            this.updateSoftKeys();
            return;
         case 29:
            if (!aboolean && !this.screenChanged) {
               this.updateButtons();
               if (this.currentSlot != this.hoverIndex) {
                  if (this.currentSlot >= 0) {
                     this.pressKeypadDigit();
                  }

                  this.currentSlot = this.hoverIndex;
               }

               if (this.pendingSlot >= 0) {
                  this.pressKeypadDigit();
                  this.pendingSlot = -1;
               }
               return;
            }

            this.screenChanged = false;
            aboolean = false;
            // Only the right soft key is shown, with a four-frame delay.
            setSoftKeyFlags(false, true);
            setRepeatDelay(13, 4);
            this.updateSoftKeys();
            return;
         // Kinds not listed get no layout and no touch handling. Only the release of held keys and
         // the change test run for them.
         default:
            return;
         }
      }

      // A delayed press is pending: fire it once the countdown runs out.
      if (--repeatTimer < 0) {
         bboolean = false;
         // Mode 1 replays a button scheduled by updateButtons. pendingFlags 7 clears the pointer,
         // restores the state and marks the key held. Mode 2 replays a region key scheduled by
         // findRegion.
         if (repeatMode == 1) {
            int button = repeatButton;
            // The key is pressed now. With bit 4 set, pressKeyCode marks it, and the next update
            // sends keyReleased.
            canvas.keyPressed(buttons[button][4]);
            if ((this.pendingFlags & 1) != 0) {
               this.clearPointer();
            }

            if ((this.pendingFlags & 2) != 0) {
               // The pressed state 2 drops back to shown.
               buttons[button][5] = this.pendingButtonState;
            }

            if ((this.pendingFlags & 4) != 0) {
               this.pressKeyCode(buttons[button][4]);
            }
         } else if (repeatMode == 2) {
            // Region presses always mark their key, so it is released on the next update.
            canvas.keyPressed(this.heldKeyCode);
            this.pressKeyCode(this.heldKeyCode);
         }
      }

   }

   /**
    * Only the first button with this key code is marked, so buttons 13 and 14, which share a code,
    * are released through button 13. A code with no button is never released by update.
    */
   private void pressKeyCode(int keyCode) {
      // Rows 0 to 9 hold the MIDP Canvas codes KEY_NUM0 to KEY_NUM9 (48 to 57), row 10 holds
      // KEY_POUND (35) and row 11 holds KEY_STAR (42), so a digit code maps to the row of the same
      // digit.
      for(int b = 0; b < 15; ++b) {
         if (buttons[b][4] == keyCode) {
            this.keyHeld[b] = true;
            break;
         }
      }

   }

   /**
    * Edges are inclusive here, unlike pointInRect and findRegion.
    */
   private static boolean buttonContains(int button, int x, int y) {
      return x >= buttons[button][0] && x <= buttons[button][0] + buttons[button][2] && y >= buttons[button][1] && y <= buttons[button][1] + buttons[button][3];
   }

   public static boolean isButtonShown(int button) {
      // States 1 and 2 both count as shown, and 0 is hidden.
      return buttons[button][5] > 0;
   }

   /**
    * Hides the button. A pressed button first gets keyReleased, so hiding it cannot leave its key
    * down.
    */
   public final void aint_void(int button) {
      if (buttons[button][5] == 2) {
         canvas.keyReleased(buttons[button][4]);
         Obj_g.f_void();
      }

      buttons[button][5] = 0;
   }

   /**
    * A button already pressed (state 2) keeps that state. Only a hidden button is raised to shown.
    */
   private static void setButtonRectKey(int button, int x, int y, int width, int height, int trigger) {
      buttons[button][0] = x;
      buttons[button][1] = y;
      buttons[button][2] = width;
      buttons[button][3] = height;
      if (buttons[button][5] <= 0) {
         buttons[button][5] = 1;
      }

      buttons[button][6] = trigger;
   }

   public final void showButton(int button, int x, int y, int width, int height) {
      // Trigger 1 sends the key when the touch is released inside the button.
      setButtonRectKey(button, x, y, width, height, 1);
   }

   private static void activateButton(int button) {
      // Keeps the stored rectangle and trigger, and a pressed button stays pressed.
      if (buttons[button][5] <= 0) {
         buttons[button][5] = 1;
      }

   }

   /**
    * Hides buttons 0 to 11. The soft keys 12 and 13 and button 14 are left alone.
    */
   private void releaseGameButtons() {
      fboolean = false;

      for(int b = 0; b < 12; ++b) {
         this.aint_void(b);
      }

   }

   private void updateButtons() {
      int x = this.pointerX;
      int y = this.pointerY;
      // Without a pointer event nothing happens, and abooleans are left as they are.
      if (this.touchMode != -1) {
         boolean handled = false;
         hitButton = -1;

         // Scans from the last button down, so the higher index wins where rectangles overlap.
         // Only the first hit is handled, and every other visible button drops back to shown.
         for(int b = buttons.length - 1; b >= 0; --b) {
            int trigger = buttons[b][6];
            if (isButtonShown(b)) {
               switch(trigger) {
               // Trigger 0 holds the key. It sends the press on touch-down or drag and keyReleased
               // on a release inside. It also sends keyReleased when the finger leaves a pressed
               // button.
               case 0:
                  if (!handled && buttonContains(b, x, y)) {
                     handled = true;
                     if (this.touchMode == 1) {
                        canvas.keyReleased(buttons[b][4]);
                        this.touchMode = -1;
                        buttons[b][5] = 1;
                        // After clearPointer the loop has no pointer, but handled is already true,
                        // so the remaining buttons take the else branch.
                        this.clearPointer();
                     } else if (this.touchMode == 2 || this.touchMode == 0) {
                        if (buttons[b][5] != 2) {
                           canvas.keyPressed(buttons[b][4]);
                        }

                        buttons[b][5] = 2;
                     }

                     hitButton = b;
                  } else {
                     if (buttons[b][5] == 2) {
                        canvas.keyReleased(buttons[b][4]);
                        Obj_g.f_void();
                        hitButton = b;
                     }

                     buttons[b][5] = 1;
                  }
                  break;
               // Trigger 1 only lights on touch-down or drag, and the key is sent on a release
               // inside. A release outside drops the button back to shown without a key.
               case 1:
                  if (!handled && buttonContains(b, x, y)) {
                     handled = true;
                     if (this.touchMode == 1) {
                        // With a delay, the press is deferred to update's countdown, which blinks
                        // the button through isDelayedButtonLit.
                        if (buttons[b][7] > 0) {
                           bboolean = true;
                           repeatMode = 1;
                           repeatTimer = buttons[b][7];
                           repeatButton = b;
                           this.pendingButtonState = 1;
                           this.pendingFlags = 7;
                        } else {
                           canvas.keyPressed(buttons[b][4]);
                           this.clearPointer();
                           buttons[b][5] = 1;
                           this.pressKeyCode(buttons[b][4]);
                        }
                     } else if (this.touchMode == 2 || this.touchMode == 0) {
                        buttons[b][5] = 2;
                     }

                     hitButton = b;
                  } else {
                     if (buttons[b][5] == 2) {
                        Obj_g.f_void();
                        hitButton = b;
                     }

                     buttons[b][5] = 1;
                  }
                  break;
               // Trigger 2 sends the key on touch-down only. A drag keeps it lit, and a release
               // inside only marks the hit.
               case 2:
                  if (!handled && buttonContains(b, x, y)) {
                     handled = true;
                     if (this.touchMode == 2) {
                        if (buttons[b][7] > 0) {
                           bboolean = true;
                           repeatMode = 1;
                           repeatTimer = buttons[b][7];
                           repeatButton = b;
                           this.pendingButtonState = 1;
                           this.pendingFlags = 7;
                        } else {
                           canvas.keyPressed(buttons[b][4]);
                           this.clearPointer();
                           this.pressKeyCode(buttons[b][4]);
                           buttons[b][5] = 1;
                        }
                     }

                     // After an immediate press clearPointer has set touchMode to -1, so the
                     // button stays at 1. A deferred press leaves it at 2 until the countdown
                     // restores 1.
                     if (this.touchMode == 2 || this.touchMode == 0) {
                        buttons[b][5] = 2;
                     }

                     hitButton = b;
                  } else {
                     if (buttons[b][5] == 2) {
                        Obj_g.f_void();
                        hitButton = b;
                     }

                     buttons[b][5] = 1;
                  }
                  break;
               default:
                  break;
               }
            }
         }

         // hitButton is a button index below 15 here, so it fits abooleans.
         if (hitButton >= 0 && hitButton < abooleans.length) {
            abooleans[hitButton] = true;
         }

      }
   }

   /**
    * checkRight tests button 13 and checkLeft tests button 12. A release anywhere else sends key
    * 53, but only if a press was seen first (holdPending).
    */
   private void handleSoftKeyTouch(boolean checkRight, boolean checkLeft) {
      if (this.touchMode >= 0) {
         // A press arms the tap, so the matching release can send key 53.
         if (this.touchMode == 2) {
            holdPending = true;
         }

         // Button 13 is tested before button 12. A press only lights it, and the key is sent on a
         // release inside.
         if (checkRight && buttonContains(13, this.pointerX, this.pointerY)) {
            hitButton = 13;
            abooleans[hitButton] = true;
            if (this.touchMode == 1) {
               canvas.keyPressed(buttons[13][4]);
               this.clearPointer();
               buttons[13][5] = 1;
               this.pressKeyCode(buttons[13][4]);
            }
         } else if (checkLeft && buttonContains(12, this.pointerX, this.pointerY)) {
            hitButton = 12;
            abooleans[hitButton] = true;
            if (this.touchMode == 1) {
               canvas.keyPressed(buttons[12][4]);
               this.clearPointer();
               buttons[12][5] = 1;
               this.pressKeyCode(buttons[12][4]);
            }
         } else if (holdPending && this.touchMode == 1) {
            // A tap elsewhere acts as the fire key.
            canvas.keyPressed(53);
            this.pressKeyCode(53);
         }

         // A release is consumed here whether or not it hit anything.
         if (this.touchMode == 1) {
            this.touchMode = -1;
            holdPending = false;
         }
      }

   }

   private static void setRepeatDelay(int button, int delay) {
      buttons[button][7] = 4;
   }

   public static int getButtonFrame(int button) {
      // Field 8 starts from the table, and setButtonFrame changes it on kind 17.
      return buttons[button][8];
   }

   public static int getButtonX(int button) {
      // This class never writes fields 9 and 10, so these getters return the table values, which
      // are -1 for rows 10, 13 and 14.
      return buttons[button][9];
   }

   public static int getButtonY(int button) {
      return buttons[button][10];
   }

   private static void setButtonFrame(int button, int frame) {
      buttons[button][8] = frame;
   }

   /**
    * True for the scheduled button when no countdown runs. During a countdown it is true on even
    * ticks only, so the button blinks.
    */
   public static boolean isDelayedButtonLit(int button) {
      // Right after a delay of 4 is scheduled it is lit. On the next updates the timer reads 3
      // (dark), 2 (lit), 1 (dark) and 0 (lit), and once the press fires it stays lit.
      return button == repeatButton && repeatMode == 1 ? !bboolean || bboolean && repeatTimer % 2 == 0 : false;
   }

   private void resetRegions() {
      // repeatMode 2 makes isSelectionLit true while no countdown runs.
      this.regionCount = 0;
      this.hitIndex = -1;
      this.repeatDelay = 0;
      repeatMode = 2;
   }

   /**
    * Lays out count regions, each offset by (stepX, stepY) from the previous one, and selects the
    * first.
    */
   private void setRegionsLayout(int count, int x, int y, int width, int height, int stepX, int stepY, int keyCode) {
      this.resetRegions();

      for(int i = 0; i < count; ++i) {
         this.addRegion(x, y, width, height, 53);
         x += stepX;
         y += stepY;
      }

      // Set to 0 even when count is 0 and no region exists.
      this.hitIndex = 0;
   }

   private void addRegion(int x, int y, int width, int height, int keyCode) {
      if (this.regionCount < 20) {
         // Region n occupies entries 5n to 5n + 4, so region 3 uses entries 15 to 19.
         int offset = this.regionCount * 5;
         this.regions[offset] = x;
         this.regions[offset + 1] = y;
         this.regions[offset + 2] = width;
         this.regions[offset + 3] = height;
         this.regions[offset + 4] = keyCode;
         ++this.regionCount;
      }
   }

   private int findRegion() {
      int x = this.pointerX;
      int y = this.pointerY;
      if (this.touchMode != -1) {
         int hit = -1;
         int offset = 0;

         for(int r = 0; r < this.regionCount; ++r) {
            int rx = this.regions[offset];
            int ry = this.regions[offset + 1];
            int rw = this.regions[offset + 2];
            int rh = this.regions[offset + 3];
            offset += 5;
            // Half-open test: the right and bottom edges belong to the next region.
            if (x >= rx && y >= ry && x < rx + rw && y < ry + rh) {
               hit = r;
               break;
            }
         }

         // Outside kind 28, MainCanvas.fint_boolean can reject the hit, and the touch is then
         // ignored this frame.
         if (currentScreenKind() != 28 && MainCanvas.fint_boolean(hit)) {
            return -1;
         }

         // A press or drag only moves the selection. A release selects and then sends the region
         // key.
         if (hit >= 0) {
            switch(this.touchMode) {
            case 0:
            case 2:
               this.hitIndex = hit;
               this.selectRegion(hit);
               break;
            case 1:
               this.hitIndex = hit;
               this.selectRegion(hit);
               if (this.hitIndex == hit) {
                  int rx = this.regions[hit * 5];
                  int ry = this.regions[hit * 5 + 1];
                  int rw = this.regions[hit * 5 + 2];
                  int rh = this.regions[hit * 5 + 3];
                  // Strict inequalities: a release exactly on an edge selects the region but sends
                  // no key.
                  if (this.pointerX > rx && this.pointerY > ry && this.pointerX < rx + rw && this.pointerY < ry + rh) {
                     // With a delay, the key is sent later by update in repeat mode 2 instead of
                     // now.
                     if (this.repeatDelay > 0) {
                        bboolean = true;
                        repeatMode = 2;
                        repeatTimer = this.repeatDelay;
                        this.heldKeyCode = this.regions[hit * 5 + 4];
                        break;
                     }

                     // Every layout here stores key 53, which is button 5's code. pressKeyCode
                     // therefore marks button 5, and the next update releases the key and clears
                     // touchMode.
                     canvas.keyPressed(this.regions[hit * 5 + 4]);
                     this.pressKeyCode(this.regions[hit * 5 + 4]);
                  }
                  break;
               }

               this.clearPointer();
               break;
            default:
               break;
            }
         } else if (this.hitIndex >= 0) {
            this.hitIndex = hit;
         }

         // The callers in update ignore the returned index.
         return hit;
      } else {
         return -1;
      }
   }

   /**
    * True when no region press is pending. During a region countdown it is true on even ticks
    * only.
    */
   public static boolean isSelectionLit() {
      return repeatMode != 2 ? false : !bboolean || bboolean && repeatTimer % 2 == 0;
   }

   /**
    * Reuses the slot with the same id, else the first slot without flag 1, else appends. With 20
    * slots and no reuse, nothing is stored. The new slot gets flags 3.
    */
   private void addSlot(int id, int x, int y, int width, int height) {
      int index = -1;
      int offset = 0;

      // An existing id is overwritten in place, so ids stay unique.
      for(int s = 0; s < this.slotCount; ++s) {
         if (this.slots[offset] == id) {
            index = s;
            break;
         }

         offset += 6;
      }

      if (index == -1) {
         offset = 0;

         for(int s = 0; s < this.slotCount; ++s) {
            if ((this.slots[offset + 5] & 1) == 0) {
               index = s;
               break;
            }

            offset += 6;
         }
      }

      if (index == -1 && this.slotCount < 20) {
         index = this.slotCount;
         ++this.slotCount;
      }

      if (index >= 0) {
         offset = index * 6;
         this.slots[offset] = id;
         this.slots[offset + 1] = x;
         this.slots[offset + 2] = y;
         this.slots[offset + 3] = width;
         this.slots[offset + 4] = height;
         this.slots[offset + 5] = 3;
      }

      // Keep the slots sorted by id.
      int first = 0;
      // An exchange sort over six-int records. Ids 99 then 0 are swapped into 0 then 99, and the
      // binary search in update relies on this order.
      int[] swap = new int[6];

      for(int i = 0; i < this.slotCount - 1; ++i) {
         int second = first + 6;

         for(int j = i + 1; j < this.slotCount; ++j) {
            if (this.slots[first] > this.slots[second]) {
               System.arraycopy(this.slots, first, swap, 0, 6);
               System.arraycopy(this.slots, second, this.slots, first, 6);
               System.arraycopy(swap, 0, this.slots, second, 6);
            }

            second += 6;
         }

         first += 6;
      }

   }

   private void updateSlots() {
      int x = this.pointerX;
      int y = this.pointerY;
      // With no slots nothing changes, including touchX and touchY.
      if (this.slotCount != 0) {
         int offset = 0;
         this.touchX = x;
         this.touchY = y;
         this.hoverIndex = -1;
         this.pendingSlot = -1;
         switch(this.touchMode) {
         case -1:
            // With no pointer, the touched flag is cleared on every slot once, not every frame.
            if (this.lastDragMode != -1) {
               this.lastDragMode = -1;

               for(int s = 0; s < this.slotCount; ++s) {
                  this.slots[offset + 5] &= ~4;
                  offset += 6;
               }
            }
            break;
         case 0:
         case 2:
            this.lastDragMode = this.touchMode;
            boolean found = false;

            for(int s = 0; s < this.slotCount; ++s) {
               // A slot is live only with both flag 1 and flag 2 set.
               if ((this.slots[offset + 5] & 1) != 0 && (this.slots[offset + 5] & 2) != 0) {
                  int sx = this.slots[offset + 1];
                  int sy = this.slots[offset + 2];
                  int sw = this.slots[offset + 3];
                  int sh = this.slots[offset + 4];
                  // The first live slot under the pointer wins. The anchor is taken at first
                  // contact, so deltaX and deltaY measure the drag from there.
                  if (!found && pointInRect(x, y, sx, sy, sw, sh)) {
                     if (this.deltaX == -9999) {
                        this.anchorX = this.touchX;
                        this.anchorY = this.touchY;
                     }

                     this.deltaX = this.touchX - this.anchorX;
                     this.deltaY = this.touchY - this.anchorY;
                     this.slots[offset + 5] |= 4;
                     found = true;
                     this.hoverIndex = s;
                  } else {
                     this.slots[offset + 5] &= ~4;
                  }
               }

               offset += 6;
            }
            break;
         case 1:
            // Release clears the drag deltas so the next contact re-anchors.
            this.deltaY = -9999;
            this.deltaX = -9999;
            this.lastDragMode = this.touchMode;

            // Every slot loses its touched flag on release. Only the first live slot under the
            // point becomes pendingSlot.
            for(int s = 0; s < this.slotCount; ++s) {
               if (this.pendingSlot < 0 && (this.slots[offset + 5] & 1) != 0 && (this.slots[offset + 5] & 2) != 0 && pointInRect(x, y, this.slots[offset + 1], this.slots[offset + 2], this.slots[offset + 3], this.slots[offset + 4])) {
                  // pendingSlot holds the slot id, while hoverIndex holds its position in the
                  // list.
                  this.pendingSlot = this.slots[offset];
               }

               this.slots[offset + 5] &= ~4;
               offset += 6;
            }

            // Clearing the pointer stops later handlers in the same frame from acting on this
            // release. On kind 17 updateSlots runs before updateButtons, so a release over the pad
            // presses no button.
            if (this.pendingSlot >= 0) {
               this.clearPointer();
            }
            break;
         default:
            break;
         }
      }

   }

   /**
    * Button 12 sits bottom-left (0, 310, 86x50) or, with eboolean, top-left at 52x52. Button 13
    * sits at (554, 310), and 554 + 86 = 640 and 310 + 50 = 360 put it flush with the bottom-right
    * corner.
    */
   private void updateSoftKeys() {
      if (!eboolean) {
         if (leftSoftKeyShown) {
            this.showButton(12, 0, 310, 86, 50);
         } else {
            this.aint_void(12);
         }
      } else if (leftSoftKeyShown) {
         this.showButton(12, 0, 0, 52, 52);
      } else {
         this.aint_void(12);
         eboolean = false;
      }

      if (rightSoftKeyShown) {
         this.showButton(13, 554, 310, 86, 50);
      } else {
         this.aint_void(13);
      }

   }

   private static void setSoftKeyFlags(boolean left, boolean right) {
      // Only records the flags. Buttons 12 and 13 change when updateSoftKeys runs.
      leftSoftKeyShown = left;
      rightSoftKeyShown = right;
   }

   public static boolean isLeftSoftKeyShown() {
      return leftSoftKeyShown;
   }

   public static boolean isRightSoftKeyShown() {
      return rightSoftKeyShown;
   }

   private static boolean pointInRect(int px, int py, int x, int y, int width, int height) {
      // Strict on all four sides. The pad slot at (-15, 161, 214, 214) accepts x from -14 to 198
      // and y from 162 to 374.
      return px > x && py > y && px < x + width && py < y + height;
   }

   /**
    * inputScale becomes 10 * 10 * 10 = 1000, so the pad entry keeps three digits plus the new one.
    */
   private static void resetState() {
      screenKind = -1;
      cheatMode = false;
      inputValue = 0;
      inputScale = 1;

      for(int i = 1; i < 4; ++i) {
         inputScale *= 10;
      }

   }

   /**
    * Outlines the hidden pads in 0x0000FF, only while the code mode is on and the raw state is 7
    * or 17.
    */
   public static void drawCheatPads(Graphics graphics) {
      if (cheatMode && (screenKind == 7 || screenKind == 17)) {
         // 255 as an RGB int is pure blue.
         graphics.setColor(255);

         for(int pad = 0; pad < keypadRects.length; ++pad) {
            Obj_g.eGraphicsintintintint_void(graphics, keypadRects[pad][0], keypadRects[pad][1], keypadRects[pad][2], keypadRects[pad][3]);
         }

      }
   }

   /**
    * Sends the pad key for the current touch position and marks it for release next frame. It does
    * nothing in keypadMode 0, where update holds the key itself.
    */
   private void pressKeypadDigit() {
      if (fboolean) {
         // The dead-zone result -9999 fails this test, so a touch near the centre sends nothing.
         if (keypadMode != 0 && (newKey = this.digitAtPoint()) >= 0) {
            canvas.keyPressed(newKey);
            this.pressKeyCode(newKey);
         }

         newKey = -1;
      }
   }

   // Maps the touch position around the pad center (92, 268) to a direction key code.
   private int digitAtPoint() {
      // Uses touchX and touchY from updateSlots, not the raw pointer.
      int dy = this.touchY - 268;
      int dx = this.touchX - 92;
      // Each quadrant is rotated onto the positive quadrant, and sector records which one it was.
      int sector = 0;
      if (dx < 0 && dy < 0) {
         sector = 6;
         dx = -dx;
         dy = -dy;
      } else if (dx < 0) {
         // Worked example: dx -40 and dy 10 give sector 3 with dx 10 and dy 40. The ratio is then
         // (40 << 8) / 10 = 1024, and 1024 * 1024 >> 8 = 4096, so digitCodes[5], key 52, is
         // picked.
         sector = 3;
         int rotated = -dx;
         dx = dy;
         dy = rotated;
      } else if (dy < 0) {
         sector = 9;
         int rotated = -dy;
         dy = dx;
         dx = rotated;
      }

      int code;
      // Within 15 px of the centre on both axes there is no key, and the result is -9999.
      if (dx < 15 && dy < 15) {
         code = -9999;
      } else if (dx != 0) {
         // ratio = 256 * (dy/dx)^2. A value up to 54 (about 25 degrees) picks the first code of
         // the sector, up to 1200 (about 65 degrees) the second, and above that the third. With dx
         // 40 and dy 10: 64, then 16, so the first.
         int ratio = (dy << 8) / dx;
         ratio = ratio * ratio >> 8;
         code = ratio <= 54 ? digitCodes[sector] : (ratio <= 1200 ? digitCodes[sector + 1] : digitCodes[sector + 2]);
      } else {
         code = digitCodes[sector + 2];
      }

      return code;
   }

   /**
    * Creates the instance on first use. Later calls ignore the argument and keep the first canvas.
    */
   public static TouchControls getInstance(MainCanvas mainCanvas) {
      // Not synchronized, so the first call is expected before pointer events arrive.
      if (instance == null) {
         instance = new TouchControls(mainCanvas);
      }

      return instance;
   }
}

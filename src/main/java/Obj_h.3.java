final class Obj_h {
	static int Eint;
	public static Obj_h[] ahs;
	private static int[][] aintss;
	private static int cKint;
	private static int cYint;
	private static int dEint;
	private static Obj_h rh;
	private static boolean pboolean;
	public static int Gint;
	static final short[][] cshortss;
	public int Aint;
	private int[] Aints;
	private int[] Bints;
	private int[] Cints;
	public int Iint;
	public int Jint;
	private boolean Kboolean;
	public int Kint;
	private boolean Nboolean;
	public int Sint;
	int Uint;
	public int Vint;
	public int Wint;
	private int aAint;
	private int aEint;
	public Obj_a aa;
	private int abint;
	private int acint;
	private int adint;
	private int aeint;
	private int ajint;
	private long[] alongs;
	public short ashort;
	private int ayint;
	private int azint;
	private int bYint;
	Obj_h bh;
	private int bkint;
	private int bnint;
	private int bsint;
	private int cLint;
	private int cMint;
	private int cNint;
	private int cOint;
	private int cUint;
	private int ceint;
	Obj_h ch;
	int[] cints;
	private int cjint;
	private int dBint;
	private int dCint;
	private int dFint;
	private int dOint;
	boolean dboolean;
	public Obj_h fh;
	public int fint;
	private int[] fints;
	public int gint;
	private int[] gints;
	public int hint;
	private int[] hints;
	public int iint;
	private int[] iints;
	public int jint;
	private int[] jints;
	public int kint;
	boolean lboolean;
	Obj_h mh;
	public int mint;
	public Obj_h nh;
	private Obj_h oh;
	public int oint;
	private Obj_h ph;
	public int pint;
	private Obj_h qh;
	public int qint;
	private boolean uboolean;
	private boolean wboolean;
	private boolean xboolean;
	int aint = 0;
	private int aaint = 0;
	int bint = 0;
	int cint = 0;
	int dint = 0;

	final byte[] abytes = new byte[20];

	final short[] ashorts = new short[10];

	int eint = 0;

	public int rint = -1, sint = -1;
	private boolean oboolean = false;

	int vint = 3;

	public boolean eboolean = false;
	public int Bint = -1;
	public boolean gboolean = false;
	private int aKint = 0;
	private int bhint = -1;

    /**
     * Takes an instance from the free pool (or creates a new one), resets it and initializes it
     * from the given spawn parameters according to its type id in abytes[0].
     */
    public static Obj_h aints_Obj_h(int[] is)
    {
        Obj_h ref ;
        if (rh == null)
        {
            ref = ( new Obj_h() );
        }
        else
        {
            // Pops the head of the free pool. Clearing oh keeps the returned instance from still
            // pointing into the pool.
            ref = rh;
            rh = rh.oh;
            ref.oh = null;
        }
        ref.gboolean = false;
        ref.dboolean = false;
        ref.ayint = -1;
        ref.bYint = 0;
        ref.mh = null;
        ref.aKint = 0;
        ref.wboolean = false;
        ref.Nboolean = false;
        ref.abint = 0;
        ref.acint = 0;
        ref.abytes[ 3 ] = 0;
        ref.ayint = -1;
        ref.rint = -1;
        ref.sint = -1;
        ref.dBint = 0;
        ref.dCint = 0;
        ref.abytes[ 19 ] = 0;
        ref.bhint = -1;
        ref.ashort = 0;
        ref.qint = 0;
        ref.ajint = 0;
        ref.abytes[ 14 ] = 0;
        ref.dint = 0;
        ref.abytes[ 6 ] = 0;
        ref.mint = 0;
        ref.Aint = 0;
        ref.fh = null;
        ref.bkint = -1;
        ref.aAint = 0;
        ref.cint = 0;
        ref.bint = 0;
        ref.aaint = 0;
        ref.aint = 0;
        ref.qh = null;
        ref.ph = null;
        ref.Wint = 0;
        ref.pint = 0;
        ref.oint = -1;
        ref.nh = null;
        ref.lboolean = false;
        ref.eboolean = false;
        ref.Sint = -1;
        ref.aa = null;
        ref.jint = is[ 4 ];
        // Default frame value. Types 2 and 3 overwrite it from is[6].
        ref.abytes[1] = 3;
        ref.abytes[ 0 ] = (byte) is[ 0 ];

        // A type-0 request gets only the reset fields, jint and abytes[1] = 3. It is neither
        // initialized further nor registered.
        if (ref.abytes[ 0 ] != 0)
        {
            ref.gint = is[ 2 ];
            ref.hint = is[ 3 ];
            ref.iint = is[ 10 ];
            ref.ashorts[ 0 ] = 100;
            ref.aeint = 0;
            // The per-instance arrays are allocated once and kept across pool reuse. cints and
            // fints are refilled with -1 every time, while Aints and Cints keep their old
            // contents.
            if (ref.gints == null)
            {
                ref.gints = new int[ 3 ];
                ref.hints = new int[ 3 ];
                ref.iints = new int[ 3 ];
                ref.jints = new int[ 3 ];
            }

            ref.alongs = null;
            ref.abytes[ 2 ] = (byte) is[ 12 ];
            if ( ( ref.dint & 3 ) == 1 )
            {
                ref.abytes[ 16 ] = -1;
            }
            else
            {
                if (ref.abytes[ 2 ] >= 0)
                {
                    ref.abytes[ 16 ] = 0;
                }
            }

            if (ref.cints == null)
            {
                ref.cints = new int[ 6 ];
            }

            for ( int i = 0 ; i < ref.cints.length ; i++ )
            {
                ref.cints[ i ] = -1;
            }

            if (ref.fints == null)
            {
                ref.fints = new int[ 4 ];
            }

            for ( int i = 0 ; i < ref.fints.length ; i++ )
            {
                ref.fints[ i ] = -1;
            }

            ref.bnint = -1;
            ref.Iint = -1;
            ref.Jint = -1;
            ref.Kint = 0;
            Obj_h one;
            if (ref.Aints == null)
            {
                ref.Aints = new int[ 8 ];
            }

            if (ref.Cints == null)
            {
                ref.Cints = new int[ 8 ];
            }

            // Bints exists only for types 2 and 3. Once allocated, it stays when the instance is
            // later reused for another type.
            if ( ( ref.abytes[ 0 ] == 2 || ref.abytes[ 0 ] == 3 ) && ref.Bints == null)
            {
                ref.Bints = new int[ 8 ];
            }

            ref.vint = 0;
            switch ( ref.abytes[ 0 ] )
            {
                case 1:
                    one = ref;
                    Eint = 0;
                    MainCanvas.Rboolean = false;
                    MainCanvas.pboolean = true;
                    one.ashorts[ 1 ] = 100;
                    // Obj_a receives the raw is[2]/is[3] values. gint and hint are converted with
                    // Obj_g.aint_int only after that.
                    one.aa = new Obj_a( MainCanvas.abs[ one.jint ], one.gint, one.hint );
                    B_void( );
                    one.gint = Obj_g.aint_int( one.gint );
                    one.hint = Obj_g.aint_int( one.hint );
                    one.adint = 1;
                    Gint = 0;
                    one.jint_void( 0 );
                    one.abytes[ 3 ] = 0;
                    MainCanvas.oboolean = true;
                    one.ashort = 0;
                    one.abytes[ 2 ] = -1;
                    one.ashorts[ 7 ] = (short) MainCanvas.aKint;
                    one.ashorts[ 2 ] = 0;
                    one.ashorts[ 3 ] = 0;
                    one.ashorts[ 4 ] = 0;
                    one.ashorts[ 5 ] = 0;
                    break;

                case 2:
                case 3:
                    one = ref;
                    one.r_void( );
                    one.uboolean = true;
                    one.azint = -1;
                    one.ayint = -1;
                    one.Kboolean = false;
                    cYint = -1;
                    // vint was set to 0 just above, so cUint always comes from row 0 of cshortss.
                    one.cUint = cshortss[ one.vint ][ 0 ];
                    one.Vint = 0;
                    one.abytes[ 2 ] = -1;
                    one.abytes[ 18 ] = -1;
                    one.dint |= 3;
                    one.jint += 26;
                    // The remap folds 28..38 onto 29, 31, 32, 36 or 37. For example, is[4] = 4
                    // gives 30 and then 32, and is[4] = 9 gives 35 and then 37. Values outside
                    // that range are handled below.
                    if (one.jint == 30 || one.jint == 34)
                    {
                        one.jint = 32;
                    }

                    if (one.jint == 33)
                    {
                        one.jint = 29;
                    }

                    if (one.jint == 35)
                    {
                        one.jint = 37;
                    }

                    if (one.jint == 38)
                    {
                        one.jint = 32;
                    }

                    if (one.jint == 28)
                    {
                        one.jint = 31;
                    }

                    // -1 means the range check below did not set vint. The switch further down
                    // then assigns one, so after it vint is always 8, 0, 12, 1, 4, 14 or 15.
                    one.vint = -1;
                    // Below 28 and 39 or above both collapse to 31 but are told apart by vint (0
                    // with dint bit 0x20, or 12 with ashort 32). For example, is[4] = 1 gives 27
                    // and takes the first branch, and is[4] = 13 gives 39 and takes the second.
                    if (one.jint < 28)
                    {
                        one.jint = 31;
                        one.fint = 1;
                        one.vint = 0;
                        one.dint |= 0x20;
                    }
                    else
                    {
                        if (one.jint >= 39)
                        {
                            one.jint = 31;
                            one.fint = 3;
                            one.vint = 12;
                            one.ashort = 32;
                        }
                    }

                    one.aa = new Obj_a( MainCanvas.abs[ one.jint ], one.gint, one.hint );
                    one.gint = Obj_g.aint_int( one.gint );
                    one.hint = Obj_g.aint_int( one.hint );
                    // -241 is ~0xF0, so bits 4 to 7 of the looked-up value are cleared.
                    one.iint = MainCanvas.kintint_int( 0,
                            Obj_d.aintintint_int( 0, Obj_g.bint_int( one.gint ), Obj_g.bint_int( one.hint ) ) )
                            & -241;
                    // Frame 0 is applied before K_void and l_void run. The real frame from is[6]
                    // is applied only afterwards.
                    one.abytes[1] = 0;
                    one.aa.bintint_void( one.abytes[1], -1 );
                    one.adint = 3;
                    one.K_void( );
                    one.l_void( );
                    one.ashorts[ 8 ] = one.ashorts[ 4 ];
                    // Integer division: ashorts[5] = 250 gives 75. This reads values as they stand
                    // after K_void and l_void.
                    one.ashorts[ 9 ] = (short) ( one.ashorts[ 5 ] * 3 / 10 );
                    one.ashorts[ 7 ] = 3300;
                    one.ashorts[ 6 ] = 500;
                    one.aint = 0;
                    one.abytes[1] = (byte) is[ 6 ];
                    // For example, is[6] = 3 gives 256 - 48 = 208 before conversion. abytes[1] is
                    // a byte, so is[6] values above 127 wrap negative first.
                    one.eint = Obj_g.aint_int( 256 - ( one.abytes[1] << 4 ) );
                    one.aa.bintint_void( one.abytes[1], -1 );
                    one.m_void( );
                    switch ( one.jint )
                    {
                        case 29:
                            one.vint = 8;
                            break;

                        case 31:
                            if (one.vint != 0 && one.vint != 12)
                            {
                                one.vint = 1;
                            }
                            break;

                        case 32:
                            one.vint = 4;
                            break;

                        case 36:
                            one.vint = 14;
                            break;

                        case 37:
                            one.vint = 15;
                            break;
                    }

                    one.aN_void( );
                    // Type 3 additionally calls abyteh_void with 17 while MainCanvas.state is 4.
                    if (one.abytes[0] == 3 && MainCanvas.state == 4)
                    {
                        one.abyteh_void( (byte) 17, null );
                    }

                    // The fint rules below run in order, and each later one overrides the earlier
                    // ones. Bit 0x20 forces 1, vint 12 forces 3, and a plain vint 1 may switch to
                    // 2.
                    one.Aint = Obj_g.aintint_int( 0, 100 );
                    if (one.abytes[0] == 3 && one.aa.a_Obj_b( ).dint > 2)
                    {
                        // A random fint is chosen only for type 3 when the animation reports more
                        // than two variants. Otherwise the start is 0.
                        one.fint = Obj_g.aintint_int( 0, one.aa.a_Obj_b( ).dint - 1 );
                    }
                    else
                    {
                        one.fint = 0;
                    }

                    if (one.vint == 1 && one.fint == 1 && ( one.dint & 0x20 ) != 32)
                    {
                        one.fint += Obj_g.aintint_int( -1, 2 );
                    }

                    if (( one.dint & 0x20 ) == 32)
                    {
                        one.fint = 1;
                    }

                    if (one.vint == 12)
                    {
                        one.fint = 3;
                    }

                    if (one.vint == 1 && ( one.dint & 0x20 ) != 32
                            && Obj_g.aintint_int( 0, 6 ) < 1)
                    {
                        one.fint = 2;
                    }

                    cKint = 0;
                    one.cOint = 0;
                    one.Uint = one.eint;
                    one.cLint = 0;
                    one.cNint = 0;
                    one.cMint = 0;
                    break;

                case 4:
                    one = ref;
                    one.Bint = -1;
                    one.cjint = 0;
                    one.ceint = -1;
                    one.Aint = 0;
                    one.Jint = -1;
                    one.bsint = 0;
                    one.aEint = Obj_g.aintint_int( 186, 247 );
                    one.xboolean = false;
                    one.adint = 1;
                    one.jint += 22;
                    one.gint = Obj_g.aint_int( one.gint );
                    one.hint = Obj_g.aint_int( one.hint );
                    one.ashorts[ 0 ] = 40;
                    one.ashorts[ 1 ] = 40;
                    // Clears the two low flag bits. The pooled reset above already zeroed dint, so
                    // this only matters for bits set since then.
                    one.dint &= ~3;
                    if (is[ 5 ] != -1)
                    {
                        // Unlike type 1, Obj_a receives the coordinates after conversion, passed
                        // back through Obj_g.bint_int.
                        one.aa = new Obj_a( MainCanvas.abs[ one.jint ], Obj_g.bint_int( one.gint ),
                                Obj_g.bint_int( one.hint ) );
                        one.aa.bintint_void( is[ 5 ], -1 );
                        ahintbyteint_void( one, 0, one.abytes[1], one.bkint );
                        one.aintintboolean_void( one.aa.a_int( ), one.aa.b_int( ), false );
                    }
                    else
                    {
                        one.kint = is[ 6 ];
                        one.mint_void( one.kint );
                    }

                    one.cints[ 1 ] = one.hint - Obj_g.aint_int( 7 );
                    one.cints[ 5 ] = Obj_g.aint_int( 16 );
                    // cints[3] is cints[1] plus cints[5], so it must follow both assignments.
                    one.cints[ 3 ] = one.cints[ 1 ] + one.cints[ 5 ];
                    one.ashort = 0;
                    one.abytes[ 6 ] = 0;
                    one.L_void( );
                    one.xboolean = false;
                    one.abytes[ 2 ] = -1;
                    break;

                case 5:
                case 7:
                    ref.dint = is[ 8 ];
                    ref.adint = 1;
                    ref.jint += 39;
                    ref.abint = is[ 11 ];
                    ref.gint = Obj_g.aint_int( ref.gint );
                    ref.hint = Obj_g.aint_int( ref.hint );
                    if (is[ 5 ] != -1)
                    {
                        // An existing Obj_a from a previous use of this pooled instance is
                        // reloaded here instead of being replaced.
                        if (ref.aa == null)
                        {
                            ref.aa = new Obj_a( );
                        }

                        ref.aa.ab_void( MainCanvas.abs[ ref.jint ] );
                        ref.aa
                                .aintint_void( Obj_g.bint_int( ref.gint ), Obj_g.bint_int( ref.hint ) );
                        ref.aa.bintint_void( is[ 5 ], -1 );
                        if (( is[ 7 ] & 0x80 ) != 0)
                        {
                            ref.aintintboolean_void( ref.aa.a_int( ), ref.aa.b_int( ), false );
                        }

                        // Bit 7 of is[7] only selects whether aintintboolean_void or mint_void is
                        // called. It is stripped from the stored value.
                        ref.iint = is[ 7 ] & -129;
                    }
                    else
                    {
                        ref.kint = is[ 6 ];
                        if (( is[ 7 ] & 0x80 ) != 0)
                        {
                            ref.mint_void( ref.kint );
                        }

                        ref.iint = is[ 7 ] & -129;
                    }

                    // Type 7, or an is[7] of exactly -1, ignores the given value and takes it from
                    // the map at the current position with bits 4 to 7 cleared.
                    if (ref.abytes[ 0 ] == 7 || is[ 7 ] == -1)
                    {
                        ref.iint = MainCanvas.kintint_int( 0,
                                Obj_d.aintintint_int( 0, Obj_g.bint_int( ref.gint ), Obj_g.bint_int( ref.hint ) ) )
                                & -241;
                    }

                    if (ref.abytes[ 0 ] == 7 || ( ref.abytes[ 0 ] == 5 && ref.dint != 0 ))
                    {
                        ref.m_void( );
                        ref.K_void( );
                        dh_void( ref );
                    }

                    // A negative result is also recorded as bit 1024 in dint.
                    if (ref.iint < 0)
                    {
                        ref.dint |= 1024;
                    }

                    ref.abytes[ 6 ] = 0;
                    ref.Bint = -1;
                    if (ref.abytes[ 0 ] == 5)
                    {
                        ref.dOint = 0;
                    }
                    break;
            }

            dh_void( ref );
            // Only type 5 with an abint other than -1 goes into a per-cell list of ahs. Every
            // other type with a non-zero abytes[0] is registered through ah_void.
            if (ref.abytes[ 0 ] == 5 && ref.abint != -1)
            {
                int cell = Obj_d.aintint_int( ref.gint, ref.hint );
                if (ahs == null)
                {
                    // The cell array is sized from Obj_d.eint the first time it is needed and is
                    // reused after that.
                    ahs = new Obj_h[ Obj_d.eint ];
                }

                Obj_h head = ahs[ cell ];
                ref.bh = null;
                ref.ch = null;

                // insert into the cell's list, kept in ascending order of hint
                while ( true )
                {
                    boolean atHead;
                    // Reached the end of the list: ref is appended after the last node visited, or
                    // becomes the only entry if the cell was empty.
                    if (head == null)
                    {
                        if (ref.ch != null)
                        {
                            ref.ch.bh = ref;
                            atHead = false;
                        }
                        else
                        {
                            atHead = true;
                        }
                    }
                    else
                    {
                        if (ref.hint >= head.hint)
                        {
                            ref.ch = head;
                            head = head.bh;
                            continue;
                        }

                        // Splices ref in before head. If head had no ch predecessor, then ref
                        // becomes the new first node of the cell.
                        atHead = false;
                        ref.ch = head.ch;
                        if (ref.ch != null)
                        {
                            ref.ch.bh = ref;
                        }
                        else
                        {
                            atHead = true;
                        }

                        ref.bh = head;
                        head.ch = ref;
                    }

                    if (atHead)
                    {
                        ahs[ cell ] = ref;
                    }
                    break;
                }
            }
            else
            {
                ah_void( ref );
            }
        }

        // Type 1 also resets dFint and dEint and replaces aintss with 20 empty rows.
        if (ref.abytes[ 0 ] == 1)
        {
            ref.dFint = -1;
            dEint = 0;
            aintss = new int[ 20 ][];
        }

        return ref;
    }

}

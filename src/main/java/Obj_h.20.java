final class Obj_h
{
    public static byte[] bbytes;
    public static short[] bshorts;
    public static Obj_h ih;
    private static Obj_h vh;
    public Obj_h ah;
    public Obj_h hh;
    public Obj_a aa;

    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[ 10 ];
    public int Aint;
    public boolean eboolean = false;
    private int aDint = -1;
    private static int cFint;
    private int[] fints;
    private int aJint = 0;
    private int aKint = 0;
    private int aLint = 0;
    private int aMint;
    private int aOint;
    private int aQint;
    private int aeint;
    private int amint;
    private int alint;
    private byte bbyte;
    private int cdint;
    private int cjint;
    private boolean xboolean;

    public int hint;
    public int iint;
    public int gint;
    public int Cint;
    public int Dint;
    private boolean Nboolean;
    public int Bint = -1;
    public static int tint;
    public short ashort;

    public static int dintint_int( int area , int index )
    {
        return Obj_g.aint_int( MainCanvas.cshortss[ area ][ index * 5 ] );
    }

    public static int eintint_int( int area , int index )
    {
        return Obj_g.aint_int( MainCanvas.cshortss[ area ][ index * 5 + 1 ] );
    }

    public static byte aintintint_byte( int area , int index , int slot )
    {
        // Each waypoint occupies 5 shorts: x, y, slots 0 and 1 packed low byte first in the third
        // short, and slots 2 and 3 in the fourth. (slot - 2 << 3) parses as (slot - 2) << 3, so
        // slot 3 shifts by 8. The cast keeps the low 8 bits.
        return slot < 2 ? ( byte ) ( MainCanvas.cshortss[ area ][ index * 5 + 2 ] >>> ( slot << 3 ) ) : ( byte ) ( MainCanvas.cshortss[ area ][ index * 5 + 3 ] >>> ( slot - 2 << 3 ) );
    }

    public final void bintint_void( int area , int index )
    {
        // The target is the waypoint plus the area origin. Each axis is then shifted by a random
        // amount that Obj_g.aintint_int draws between -Obj_g.aint_int(24) and +Obj_g.aint_int(24).
        // abytes[4] and abytes[5] record which waypoint was chosen.
        Cint = dintint_int( area , index ) + e_int();
        Dint = eintint_int( area , index ) + f_int();
        Cint += Obj_g.aintint_int( -Obj_g.aint_int( 24 ) , Obj_g.aint_int( 24 ) );
        Dint += Obj_g.aintint_int( -Obj_g.aint_int( 24 ) , Obj_g.aint_int( 24 ) );
        abytes[ 4 ] = ( byte ) index;
        abytes[ 5 ] = ( byte ) area;
        hintint_void( Cint , Dint );
        ahintbyteint_void( this , 178 , abytes[ 1 ] , -1 );
    }

    public final void cintint_void( int dx , int dy )
    {
        gint = MainCanvas.nintint_int( - dx , - dy );
        hint = MainCanvas.ointint_int( - dx , - dy );
    }

    private void ab_void()
    {
        if( MainCanvas.cshortss != null )
        {
            // Position relative to the area origin, in the units the waypoint table uses.
            int localX = Obj_g.bint_int( gint - e_int() );
            int localY = Obj_g.bint_int( hint - f_int() );
            // Skips the search when the cell index falls outside Obj_d.abytes.
            if( Obj_d.aintint_int( gint , hint ) >= 0 && Obj_d.aintint_int( gint , hint ) < Obj_d.abytes.length )
            {
                int area = Obj_d.bintint_int( gint , hint );
                int cell = Obj_d.aintint_int( gint , hint );
                int nearest = -1;
                int bestDist = 268435455;
                if( MainCanvas.cshortss[ area ] == null )
                {
                    // look for a neighbouring cell that has waypoints
                    int[] offsets = { 1 , - Obj_d.cint , -1 , Obj_d.cint };
                    for( int dir = 0 ; dir < 4 ; dir++ )
                    {
                        int neighbour = cell + offsets[ dir ];
                        if( neighbour >= 0 && neighbour < Obj_d.eint )
                        {
                            int neighbourArea = Obj_d.abytes[ neighbour ] & 0x3f;
                            // Steps +1 and -1 must stay on the same row, or they would wrap to the
                            // far end of the next row; vertical steps need only the range check.
                            // The first neighbour with waypoints wins, tried in the order +1,
                            // -Obj_d.cint, -1, +Obj_d.cint.
                            if( ( ( dir & 1 ) == 1 || cell / Obj_d.cint == neighbour / Obj_d.cint ) && neighbour >= 0 && neighbour < Obj_d.eint && MainCanvas.cshortss[ neighbourArea ] != null )
                            {
                                area = neighbourArea;
                                break;
                            }
                        }
                    }
                    // No target is chosen when neither the area nor any neighbour has waypoints.
                    if( MainCanvas.cshortss[ area ] == null ) return;
                }
                short[] points = MainCanvas.cshortss[ area ];
                for( int p = 0 ; p < points.length / 5 ; p++ )
                {
                    int dx = points[ p * 5 ] - localX;
                    int dy = points[ p * 5 + 1 ] - localY;
                    // cell now holds the distance to this waypoint
                    cell = Obj_g.eint_int( dx ) + Obj_g.eint_int( dy );
                    // Strict comparison keeps the earliest waypoint on ties.
                    if( cell < bestDist )
                    {
                        bestDist = cell;
                        nearest = p;
                    }
                }
                bintint_void( area , nearest );
            }
        }
    }

    private int e_int()
    {
        // Rounds the bint_int value down to a multiple of Obj_d.aint, which gives the origin of
        // the block holding gint. For example, 250 with Obj_d.aint 96 gives 192. Division
        // truncates toward zero, so negative values round toward zero.
        return Obj_g.aint_int( Obj_g.bint_int( gint ) / Obj_d.aint * Obj_d.aint );
    }

    private int f_int()
    {
        return Obj_g.aint_int( Obj_g.bint_int( hint ) / Obj_d.aint * Obj_d.aint );
    }

    public final void iint_void( int value )
    {
        abytes[ 2 ] = ( byte ) value;
        abytes[ 16 ] = 0;
    }

    private boolean h_boolean()
    {
        int margin = Obj_g.aint_int( 24 );
        // True once the position is within margin of the target, or past it, along the current
        // facing, using the codes set by hintint_void.
        switch( abytes[ 1 ] )
        {
            case 0:
                if( gint > Cint - margin ) return true;
                break;
            case 1:
                if( hint < Dint + margin ) return true;
                break;
            case 2:
                if( gint < Cint + margin ) return true;
                break;
            case 3:
                if( hint > Dint - margin ) return true;
                break;
            default:
                break;
        }
        return false;
    }

    public final void t_void()
    {
        hintint_void( ah.gint , ah.hint );
    }

    private void ih_void( Obj_h target )
    {
        hintint_void( target.gint , target.hint );
    }

    private void hintint_void( int x , int y )
    {
        int dy = y - hint;
        int dx = x - gint;
        // Facing codes are 0 for +x, 2 for -x, 1 for -y and 3 for +y. A tie between the axes picks
        // the vertical one. The facing stays unchanged only when the target equals the current
        // position.
        if( Obj_g.eint_int( dy ) < Obj_g.eint_int( dx ) )
        {
            if( dx < 0 ) abytes[ 1 ] = 2;
            else if( dx > 0 ) abytes[ 1 ] = 0;
        }
        else if( dy < 0 ) abytes[ 1 ] = 1;
        else if( dy > 0 ) abytes[ 1 ] = 3;
    }

    private void cinth_void( int event , Obj_h source )
    {
        // The low byte of event selects the handler. Bits 8 to 15 carry an amount in cases 6, 9
        // and 13, and a state byte in case 2.
        switch( event & 0xff )
        {
            case 2:
                if( abytes[ 6 ] == 2 && ahboolean_boolean( source , false ) ) abyteh_void( ( byte ) ( event >> 8 ) , source );
                break;
            case 1:
                abyteh_void( ( byte ) 2 , source );
                break;
            case 6:
                if( !eboolean )
                {
                    if( abytes[ 6 ] < 47 && abytes[ 6 ] != 44 )
                    {
                        if( abytes[ 6 ] == 18 )
                        {
                            if( MainCanvas.hh.abytes[ 3 ] != 2 )
                            {
                                abytes[ 2 ] = -1;
                                aB_void();
                            }
                            else
                            {
                                aint = 0;
                                i_void();
                            }
                        }
                        else if( ( dint & 0x20 ) == 32 ) abyteh_void( ( byte ) 9 , MainCanvas.hh );
                        else ahintint_void( source , 33 , 2 );
                    }
                    if( ashorts[ 0 ] > 0 && ( dint & 0x40000000 ) != 1073741824 )
                    {
                        aJint = 2;
                        // The amount is bits 8 to 15 of event; flag 0x40000000 blocks the
                        // reduction.
                        ashorts[ 0 ] -= event >> 8 & 0xff;
                        if( MainCanvas.aQint != -1 && MainCanvas.aQint == abytes[ 8 ] && abytes[ 6 ] != 44 )
                        {
                            ainth_void( 12 , source );
                            xboolean = false;
                            if( abytes[ 6 ] != 15 && ( dint & 0x80000000 ) != Integer.MIN_VALUE )
                                if( ( dint & 0x20 ) == 32 ) ahintint_void( source , 26 , 1 );
                                else
                                {
                                    abyteh_void( ( byte ) 9 , source );
                                    if( source == MainCanvas.hh && MainCanvas.aMint >= 0 ) ahintint_void( source , 33 , 2 );
                                }
                        }
                        ahintbyteint_void( this , 28 , abytes[ 1 ] , 1 );
                        // At zero or below, ashorts[0] is clamped to 0 and flag 0x400 is set.
                        if( ashorts[ 0 ] <= 0 )
                        {
                            MainCanvas.ahboolean_void( this , true );
                            ashorts[ 0 ] = 0;
                            dint |= 0x400;
                            ahintbyteint_void( this , 30 , abytes[ 1 ] , -1 );
                            aKint = 0;
                        }
                        else MainCanvas.gintintintintintint_void( gint , hint , 2 , 0 , -1 , -1 );
                    }
                }
                break;
            case 9:
                if( ( dint & 0x40000000 ) != 1073741824 && abytes[ 6 ] != 43 && abytes[ 6 ] != 2 && abytes[ 6 ] != 42 )
                {
                    ashorts[ 0 ] -= event >> 8 & 0xff;
                    if( ashorts[ 0 ] <= 0 ) ashorts[ 0 ] = 0;
                    if( abytes[ 6 ] == 18 )
                    {
                        aB_void();
                        abytes[ 2 ] = -1;
                    }
                    if( MainCanvas.Nboolean && abytes[ 6 ] == 0 )
                        abyteh_void( ( byte ) 7 , null );
                    else if( ( dint & 0x20 ) == 0 && abytes[ 6 ] == 0 && abytes[ 3 ] == 0 )
                        abyteh_void( ( byte ) 7 , source );
                    if( source == null )
                    {
                        Cint = gint;
                        Dint = hint;
                    }
                    else
                    {
                        Cint = source.gint;
                        Dint = source.hint;
                    }
                }
                break;
            case 7:
                ac_void();
                break;
            case 12:
            {
                // Spawning is allowed only 96 or more inside each edge of map 0.
                int maxX = Obj_d.eint_int( 0 ) * 24 - 96;
                int maxY = Obj_d.fint_int( 0 ) * 24 - 96;
                int tileX = Obj_g.bint_int( gint );
                int tileY = Obj_g.bint_int( hint );
                if( abytes[ 3 ] == 2 || abytes[ 8 ] == 3 ) abytes[ 3 ] = 1;
                if( abytes[ 3 ] == 5 ) abytes[ 3 ] = 4;
                if( abytes[ 19 ] == 0 && ( abytes[ 8 ] >= 0 || abytes[ 3 ] >= 1 ) && tileX >= 96 && tileX <= maxX && tileY >= 96 && tileY <= maxY )
                {
                    // MainCanvas.fints is a shared argument block for aints_Obj_h, so all these
                    // slots are overwritten before each call.
                    MainCanvas.fints[ 11 ] = 0;
                    MainCanvas.fints[ 0 ] = 7;
                    MainCanvas.fints[ 2 ] = tileX;
                    MainCanvas.fints[ 3 ] = tileY;
                    MainCanvas.fints[ 10 ] = -1;
                    MainCanvas.fints[ 4 ] = 0;
                    MainCanvas.fints[ 5 ] = 0;
                    Obj_h spawned = aints_Obj_h( MainCanvas.fints );
                    spawned.dint = 0;
                    spawned.ashorts[ 9 ] = 1;
                    spawned.ashort = abytes[ 3 ] >= 1 ? ( short ) ( byte ) ( abytes[ 3 ] - 1 ) : ( short ) abytes[ 8 ];
                    // Tries hint +20 first, then the original hint, then -20. The last spot is
                    // kept even if its tile class still differs from iint. ~0xf0 clears bits 4 to
                    // 7 before each comparison.
                    spawned.hint += Obj_g.aint_int( 20 );
                    if( ( MainCanvas.kintint_int( 0 , Obj_d.aintintint_int( 0 , Obj_g.bint_int( spawned.gint ) , Obj_g.bint_int( spawned.hint ) ) ) & ~0xf0 ) != iint )
                    {
                        spawned.hint -= Obj_g.aint_int( 20 );
                        if( ( MainCanvas.kintint_int( 0 , Obj_d.aintintint_int( 0 , Obj_g.bint_int( spawned.gint ) , Obj_g.bint_int( spawned.hint ) ) ) & ~0xf0 ) != iint )
                            spawned.hint -= Obj_g.aint_int( 20 );
                    }
                    spawned.iint = iint;
                    spawned.abytes[ 6 ] = 0;
                    spawned.Bint = -1;
                    spawned.dint = 0;
                    spawned.bint = 0;
                    spawned.cint = 0;
                    spawned.aint = 0;
                    spawned.abytes[ 1 ] = 0;
                    // Type 1 is promoted to 11, which gets the wider 5 to 30 range for ashorts[9].
                    if( abytes[ 8 ] == 1 ) abytes[ 8 ] = 11;
                    if( abytes[ 8 ] == 11 ) spawned.ashorts[ 9 ] = ( short ) Obj_g.aintint_int( 5 , 30 );
                    else spawned.ashorts[ 9 ] = ( short ) Obj_g.aintint_int( 1 , 5 );
                    spawned.k_void();
                    if( MainCanvas.aQint == abytes[ 8 ] && MainCanvas.aQint != -1 )
                    {
                        spawned.dint |= 0x800;
                        MainCanvas.hh_void( spawned );
                    }
                    spawned.abytes[ 6 ] = 0;
                    // Cleared so this object spawns at most once until abytes[8] is set again.
                    abytes[ 8 ] = -1;
                }
            }
            break;
            case 11:
                // source is dereferenced here, so event 11 requires a non-null source.
                if( ( source.dint & 0x40000000 ) != 1073741824 )
                {
                    bhboolean_void( source , false );
                    if( source == MainCanvas.hh ) P_void();
                    if( MainCanvas.adboolean && abytes[ 6 ] != 44 )
                        cinth_void( 9 , source );
                    else if( Obj_g.eint_int( source.bint ) + Obj_g.eint_int( source.cint ) > Obj_g.aint_int( 2000 / MainCanvas.aeint ) )
                        cinth_void( ashorts[ 0 ] << 8 | 9 , source );
                    else cinth_void( 2569 , source );
                    if( ashorts[ 0 ] <= 0 ) MainCanvas.ahboolean_void( this , false );
                    if( ( dint & 0x400 ) == 0 )
                    {
                        // -25 is ~24, so this clears bits 0x8 and 0x10 and leaves the rest.
                        dint &= -25;
                        dint |= 0x400;
                        aKint = 0;
                        if( abytes[ 2 ] >= 0 )
                        {
                            abytes[ 2 ] = -1;
                            if( abytes[ 6 ] == 0 ) abyteh_void( abytes[ 3 ] != 0 && ashort < 2 ? ( byte ) 8 : ( byte ) 7 , source );
                        }
                    }
                    // Maps facings 0 to 15 onto 0 to 3, so 13 becomes 3 and plain 0 to 3 values
                    // become 0.
                    abytes[ 1 ] /= 4;
                    ahintbyteint_void( this , 28 , abytes[ 1 ] , -1 );
                }
                break;
            case 13:
                if( abytes[ 2 ] != -1 || abytes[ 4 ] != -1 )
                {
                    dint_void( 0 );
                    if( abytes[ 2 ] >= 0 ) abytes[ 2 ] = -1;
                }
                if( ashorts[ 0 ] > 0 && ( dint & 0x40000000 ) != 1073741824 )
                {
                    if( ( dint & 0x20 ) == 32 && MainCanvas.tint == 0 && source == MainCanvas.hh ) aK_void();
                    aJint = 2;
                    ashorts[ 0 ] -= event >> 8 & 0xff;
                    if( MainCanvas.aQint != -1 && MainCanvas.aQint == abytes[ 8 ] )
                    {
                        ainth_void( 12 , source );
                        xboolean = false;
                        if( abytes[ 6 ] != 15 && ( dint & 0x80000000 ) != Integer.MIN_VALUE ) abyteh_void( ( byte ) 9 , source );
                    }
                    else if( abytes[ 6 ] < 47 )
                    {
                        if( abytes[ 6 ] == 18 )
                        {
                            abytes[ 2 ] = -1;
                            aB_void();
                        }
                        if( Bint != -1 )
                        {
                            abyteh_void( ( byte ) Bint , source );
                            Aint = 100;
                        }
                        else if( Aint < Obj_g.aintint_int( 0 , 100 ) && ( dint & 0x800 ) != 2048 && cjint != 1 && ( abytes[ 6 ] < 26 || abytes[ 6 ] > 41 ) || ( dint & 0x80000000 ) == Integer.MIN_VALUE || ( dint & 0x8000 ) == 32768 )
                            abyteh_void( ( byte ) 7 , source );
                        else abyteh_void( ( byte ) 9 , source );
                    }
                    if( ashorts[ 0 ] <= 0 )
                    {
                        MainCanvas.ahboolean_void( this , true );
                        ashorts[ 0 ] = 0;
                        aJint = 4;
                        dint |= 0x400;
                        ahintbyteint_void( this , 30 , abytes[ 1 ] , -1 );
                        aKint = 0;
                    }
                    else if( ( dint & 0x400 ) != 1024 ) ahintbyteint_void( this , 28 , abytes[ 1 ] , -1 );
                    else if( ( dint & 0x80000000 ) != Integer.MIN_VALUE ) ahintbyteint_void( this , 35 , abytes[ 1 ] , 1 );
                    // bshorts[facing << 3] supplies only a sign of -1, 0 or 1; facing 2, for
                    // example, reads bshorts[16]. With bbyte below 3 this moves one unit along x.
                    if( source == MainCanvas.hh && source.bbyte < 3 ) gint += Obj_g.aint_int( 1 ) * ( bshorts[ source.abytes[ 1 ] << 2 << 1 ] > 0 ? 1 : bshorts[ source.abytes[ 1 ] << 2 << 1 ] == 0 ? 0 : -1 );
                    if( source == MainCanvas.hh && source.bbyte >= 2 )
                        if( ( bshorts[ source.abytes[ 1 ] << 2 << 1 ] > 0 ? 1 : bshorts[ source.abytes[ 1 ] << 2 << 1 ] == 0 ? 0 : -1 ) > 0 ) aa.aint_void( 0 );
                        else aa.aint_void( 2 );
                    // With bbyte 3 the push is half of the bbytes entry instead of one unit. bbyte
                    // 2 and 3 also call aa.aint_void.
                    if( source == MainCanvas.hh && source.bbyte == 3 ) gint += Obj_g.aint_int( bbytes[ ( source.bbyte + 1 ) * cFint + 2 ] / 2 ) * ( bshorts[ source.abytes[ 1 ] << 2 << 1 ] > 0 ? 1 : bshorts[ source.abytes[ 1 ] << 2 << 1 ] == 0 ? 0 : -1 );
                    dh_void( this );
                    // If the two still overlap, source is placed 36 units away, on the side it was
                    // already on.
                    if( chboolean_boolean( this , true ) )
                        if( source.gint >= gint ) source.gint = gint + Obj_g.aint_int( 36 );
                        else source.gint = gint - Obj_g.aint_int( 36 );
                    if( ah != null ) ah.t_boolean();
                }
                break;
            case 14:
                ahintint_void( source , 33 , 2 );
                break;
            default:
                break;
        }
    }

    private void ac_void()
    {
        if( MainCanvas.acboolean && ( dint & 0x20 ) == 32 )
        {
            ashorts[ 0 ] = 100;
            abyteh_void( ( byte ) 7 , MainCanvas.hh );
        }
        else
        {
            if( ( dint & 0x80000000 ) == Integer.MIN_VALUE && MainCanvas.ah_boolean( this ) ) MainCanvas.bintintboolean_void( 2 , 53 , true );
            else if( MainCanvas.ah_boolean( this ) ) MainCanvas.bintintboolean_void( 2 , 54 , true );
            if( ashorts[ 0 ] <= 0 && ( this == MainCanvas.hh.fh || this == ih ) && ( dint & 0x800 ) != 2048 && MainCanvas.Eboolean )
                bboolean_void( ( dint & 0x20 ) == 32 );
            if( this == null ) vh = null;
            if( MainCanvas.aMint >= 0 && ( abytes[ 6 ] == 3 || abytes[ 6 ] == 42 || abytes[ 6 ] == 43 || ( dint & 0x800000 ) == 8388608 ||( dint & 0x1000 ) == 4096 ) )
            {
                MainCanvas.aCint = 1708;
                MainCanvas.A_void();
            }
            aDint = iint;
            ainth_void( 12 , null );
            MainCanvas.ahint_void( this , 7 );
            abytes[ 0 ] = 6;
            aKint = 0;
            cdint = 3000;
            // & binds tighter than |, so this keeps only bits 0x20 and 0x80000000 of dint and sets
            // 0x400 and 0x1. Every other flag is cleared.
            dint = dint & 0x20 | 0x401 | dint & 0x80000000;
            ashorts[ 0 ] = 0;
            bint = 0;
            cint = 0;
            aint = 0;
            i_void();
            aa.aint_void( 0 );
            ahintbyteint_void( this , 30 , abytes[ 1 ] , -1 );
        }
    }

    public final void abyteh_void( byte state , Obj_h target )
    {
        if( abytes[ 6 ] != 44 )
        {
            // While flag 0x80000000 is set, state 9 is replaced by 7. State 44 ignores all
            // changes.
            if( ( dint & 0x80000000 ) == Integer.MIN_VALUE && state == 9 ) state = 7;
            if( abytes[ 6 ] != state )
            {
                if( aa != null ) aa.aint_void( 0 );
                cjint = 0;
                // Only an actual change stores the previous state in abytes[7] and resets the
                // per-state counters.
                abytes[ 7 ] = abytes[ 6 ];
                abytes[ 6 ] = state;
                ah = target;
                aKint = 0;
                aLint = 0;
                Bint = -1;
            }
            // Entering or staying in state 0 picks a new waypoint, unless both low bits of dint
            // are set.
            if( abytes[ 6 ] == 0 && ( dint & 0x3 ) != 3 ) ab_void();
        }
    }

    private void ad_void()
    {
        // Gives up once aintint_int(Cint, Dint) passes 153600, except when MainCanvas.aNint is 48
        // and flag 0x800 is set. Past 307200 it always gives up.
        if( aintint_int( Cint , Dint ) > 153600 && ( MainCanvas.aNint != 48 || ( dint & 0x800 ) != 2048 ) || aintint_int( Cint , Dint ) > 307200 )
        {
            abyteh_void( ( byte ) 0 , null );
            aint = 1024;
            i_void();
            ahintbyteint_void( this , 179 , abytes[ 1 ] , -1 );
            aC_void();
        }
        else
        {
            int dx = MainCanvas.hh.gint - gint;
            int dy = MainCanvas.hh.hint - hint;
            // Facing is recomputed only after hh has moved. It points away from hh along the
            // larger axis, falling back through the aint_boolean checks.
            if( MainCanvas.hh.gint != MainCanvas.hh.alint || MainCanvas.hh.hint != MainCanvas.hh.amint )
                if( Obj_g.eint_int( dx ) > Obj_g.eint_int( dy ) )
                {
                    if( dx < 0 && aint_boolean( 0 ) ) abytes[ 1 ] = 0;
                    else if( dx > 0 && aint_boolean( 2 ) ) abytes[ 1 ] = 2;
                    else if( dy < 0 && aint_boolean( 3 ) ) abytes[ 1 ] = 3;
                    else if( aint_boolean( 1 ) ) abytes[ 1 ] = 1;
                }
                else if( dy < 0 && aint_boolean( 3 ) ) abytes[ 1 ] = 3;
                else if( dy > 0 && aint_boolean( 1 ) ) abytes[ 1 ] = 1;
                else if( dx < 0 && aint_boolean( 0 ) ) abytes[ 1 ] = 0;
                else if( aint_boolean( 2 ) ) abytes[ 1 ] = 2;
            // If this has not moved while aint is nonzero, it turns to the next facing, with 3
            // wrapping to 0.
            if( gint == alint && hint == amint && aint != 0 ) abytes[ 1 ] = ( byte ) ( ++abytes[ 1 ] % 4 );
            if( aint != 1792 ) aint = 1792;
            i_void();
            ahintbyteint_void( this , 179 , abytes[ 1 ] , -1 );
        }
    }

    public final void dintint_void( int x , int y )
    {
        // Does nothing while eboolean is set; the first call sets it.
        if( !eboolean )
        {
            dint |= 0x400;
            eboolean = true;
            abytes[ 1 ] = ( byte ) iintint_int( x , y );
            // Adds 8 and keeps four bits, so 11 becomes 3. The later /4 in event 11 maps these 0
            // to 15 values onto 0 to 3.
            abytes[ 1 ] = ( byte ) ( abytes[ 1 ] + 8 & 0xf );
            if( aa != null ) ahintbyteint_void( this , 30 , abytes[ 1 ] , -1 );
            aint = MainCanvas.aKint * 3;
            // A missing tile class is taken from the tile under the current position, with bits 4
            // to 7 cleared.
            if( iint == -1 ) iint = MainCanvas.kintint_int( 0 , Obj_d.aintintint_int( 0 , Obj_g.bint_int( gint ) , Obj_g.bint_int( hint ) ) ) & ~0xf0;
            aOint = 8;
        }
    }
}

/*
 * Groups fixed int values into ten nested holder classes, a_3 and b_2 through j_2, and every
 * constructor is private, so none of these classes is ever instantiated. Most fields are
 * compile-time constants that the Java compiler copies into any class reading them. The few
 * assigned in static blocks are not constants, so reading them loads and initializes their holder.
 * j_2 also holds int arrays that reuse several a_3 values. Each array is named by a letter, and
 * the index constants named by the following letters, up to the next array, count from 0 across
 * its positions.
 */
package s;

public final class a_2 {

  /**
   * Private, so the outer class serves only as a namespace for the nested holders.
   */
  private a_2() {
  }

  /**
   * Holds fourteen values. e through j run consecutively from 2130969133 to 2130969138, and k then
   * skips one step to 2130969140. j_2.i supplies that skipped value.
   */
  public static final class a_3 {
    public static final int a = 2130968629;
    public static final int b;
    public static final int c = 2130969020;
    public static final int d = 2130969131;
    public static final int e = 2130969133;
    public static final int f = 2130969134;
    public static final int g = 2130969135;
    public static final int h = 2130969136;
    public static final int i = 2130969137;
    public static final int j = 2130969138;
    public static final int k = 2130969140;
    public static final int l = 2130969141;
    public static final int m = 2130969142;
    public static final int n = 2130969958;

    static {
      // b is assigned here rather than at its declaration, so it is a final field but not a
      // constant variable. Callers read it at runtime instead of inlining it.
      b = 2130969012;
    }

    private a_3() {
    }
  }

  /**
   * Holds two consecutive pairs: a with b, and c with d.
   */
  public static final class b_2 {
    public static final int a = 2131099675;
    public static final int b = 2131099676;
    public static final int c = 2131100508;
    public static final int d = 2131100509;

    private b_2() {
    }
  }

  /**
   * Holds 23 values. a through g form one unbroken run, and i through w form another of fifteen. h
   * sits apart, and it is the only one set in the static block.
   */
  public static final class c_2 {
    public static final int a = 2131165445;
    public static final int b = 2131165446;
    public static final int c = 2131165447;
    public static final int d = 2131165448;
    public static final int e = 2131165449;
    public static final int f = 2131165450;
    public static final int g = 2131165451;
    public static final int h;
    public static final int i = 2131166368;
    public static final int j = 2131166369;
    public static final int k = 2131166370;
    public static final int l = 2131166371;
    public static final int m = 2131166372;
    public static final int n = 2131166373;
    public static final int o = 2131166374;
    public static final int p = 2131166375;
    public static final int q = 2131166376;
    public static final int r = 2131166377;
    public static final int s = 2131166378;
    public static final int t = 2131166379;
    public static final int u = 2131166380;
    public static final int v = 2131166381;
    public static final int w = 2131166382;

    static {
      h = 2131165509;
    }

    private c_2() {
    }
  }

  /**
   * Holds twelve values. a through k step by one from 2131231954 to 2131231964, and l jumps to
   * 2131231966.
   */
  public static final class d_2 {
    public static final int a = 2131231954;
    public static final int b = 2131231955;
    public static final int c = 2131231956;
    public static final int d = 2131231957;
    public static final int e = 2131231958;
    public static final int f = 2131231959;
    public static final int g = 2131231960;
    public static final int h = 2131231961;
    public static final int i = 2131231962;
    public static final int j = 2131231963;
    public static final int k = 2131231964;
    public static final int l = 2131231966;

    private d_2() {
    }
  }

  /**
   * Holds 67 values named a–z, A–Z and a0–o0. Declarations follow name order (uppercase first,
   * then a, a0, b, b0 …), which differs from value order. By value, a–z and then A–G run without a
   * gap from 2131361807 to 2131361839. From H to o0 the values keep rising, but with gaps.
   */
  public static final class e_2 {
    public static final int A = 2131361833;
    public static final int B = 2131361834;
    public static final int C = 2131361835;
    public static final int D = 2131361836;
    public static final int E = 2131361837;
    public static final int F = 2131361838;
    public static final int G = 2131361839;
    public static final int H = 2131361851;
    public static final int I = 2131361853;
    public static final int J = 2131361854;
    public static final int K = 2131361860;
    public static final int L = 2131361861;
    public static final int M = 2131361939;
    public static final int N = 2131361976;
    public static final int O = 2131362068;
    public static final int P = 2131362157;
    public static final int Q = 2131362330;
    public static final int R = 2131362427;
    public static final int S = 2131362428;
    public static final int T = 2131362442;
    public static final int U = 2131362476;
    public static final int V = 2131362507;
    public static final int W = 2131362508;
    public static final int X = 2131362681;
    public static final int Y = 2131362694;
    public static final int Z = 2131362695;
    public static final int a = 2131361807;
    public static final int a0 = 2131362696;
    public static final int b = 2131361808;
    public static final int b0 = 2131362939;
    public static final int c = 2131361809;
    public static final int c0 = 2131362942;
    public static final int d = 2131361810;
    public static final int d0 = 2131363196;
    public static final int e = 2131361811;
    public static final int e0 = 2131363197;
    public static final int f = 2131361812;
    public static final int f0 = 2131363198;
    public static final int g = 2131361813;
    public static final int g0 = 2131363199;
    public static final int h = 2131361814;
    public static final int h0 = 2131363203;
    public static final int i = 2131361815;
    public static final int i0 = 2131363205;
    public static final int j = 2131361816;
    public static final int j0 = 2131363206;
    public static final int k = 2131361817;
    public static final int k0 = 2131363207;
    public static final int l = 2131361818;
    public static final int l0 = 2131363210;
    public static final int m = 2131361819;
    public static final int m0 = 2131363211;
    public static final int n = 2131361820;
    public static final int n0 = 2131363246;
    public static final int o = 2131361821;
    public static final int o0 = 2131363249;
    public static final int p = 2131361822;
    public static final int q = 2131361823;
    public static final int r = 2131361824;
    public static final int s = 2131361825;
    public static final int t = 2131361826;
    public static final int u = 2131361827;
    public static final int v = 2131361828;
    public static final int w = 2131361829;
    public static final int x = 2131361830;
    public static final int y = 2131361831;
    public static final int z = 2131361832;

    private e_2() {
    }
  }

  /**
   * Holds a single value.
   */
  public static final class f_2 {
    public static final int a = 2131427402;

    private f_2() {
    }
  }

  /**
   * Holds seven values in ascending order, in three adjacent groups.
   */
  public static final class g_2 {
    public static final int a = 2131558530;
    public static final int b = 2131558683;
    public static final int c = 2131558684;
    public static final int d = 2131558691;
    public static final int e = 2131558692;
    public static final int f = 2131558696;
    public static final int g = 2131558697;

    private g_2() {
    }
  }

  /**
   * Holds a single value.
   */
  public static final class h_2 {
    public static final int a = 2131952594;

    private h_2() {
    }
  }

  /**
   * Holds seven ascending values. a through e lie close together, and f and g are consecutive,
   * well above them.
   */
  public static final class i_2 {
    public static final int a = 2132018206;
    public static final int b = 2132018207;
    public static final int c = 2132018209;
    public static final int d = 2132018212;
    public static final int e = 2132018214;
    public static final int f = 2132018578;
    public static final int g = 2132018579;

    private i_2() {
    }
  }

  /**
   * Each index constant gives a position inside the array whose letter precedes it. A and L are
   * both 9, but they index different arrays: A is the last position of q, and L indexes B.
   */
  public static final class j_2 {
    /**
     * A is declared first only because of name ordering. It continues q's run r=0 … z=8.
     */
    public static final int A = 9;
    public static final int C = 0;
    public static final int D = 1;
    public static final int E = 2;
    public static final int F = 3;
    public static final int G = 4;
    public static final int H = 5;
    public static final int I = 6;
    public static final int J = 7;
    public static final int K = 8;
    public static final int L = 9;
    public static final int M = 10;
    public static final int N = 11;
    public static final int P = 0;
    public static final int Q = 1;
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int e = 3;
    public static final int f = 4;
    /**
     * h is the single index for g, which has one entry. It is set to 0 in the static block.
     */
    public static final int h;
    public static final int j = 0;
    public static final int k = 1;
    public static final int l = 2;
    public static final int m = 3;
    public static final int n = 4;
    public static final int o = 5;
    public static final int p = 6;
    public static final int r = 0;
    public static final int s = 1;
    public static final int t = 2;
    public static final int u = 3;
    public static final int v = 4;
    public static final int w = 5;
    public static final int x = 6;
    public static final int y = 7;
    public static final int z = 8;
    /**
     * All six arrays are built in the static block. Their lengths are a 5, g 1, i 7, q 10, B 12
     * and O 2, and these match their index runs.
     */
    public static final int[] a;
    public static final int[] g;
    public static final int[] i;
    public static final int[] q;
    public static final int[] B;
    public static final int[] O;

    static {
      h = 0;
      // b=0 … f=4 index these five entries. The entry at e=3 equals a_3.a.
      a = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969248};
      // The only entry repeats a_3.c, at position h=0.
      g = new int[]{2130969020};
      // Positions j=0 through o=5 hold a_3.e through a_3.j in order. p=6 holds 2130969139, the one
      // value a_3 skips between j and k.
      i = new int[]{2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
      // The first five entries (r=0 … v=4) do not occur in a_3. Positions w=5 … A=9 hold a_3.d, k,
      // l, m and n.
      q = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141,
          2130969142, 2130969958};
      // C=0 through N=11 index these twelve entries, and none of them occurs in a_3.
      B = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
          16844049, 16844050, 16844051};
      // P=0 and Q=1 index these two entries. The first equals the first entry of a.
      O = new int[]{16843173, 16844052};
    }

    /**
     * Private, like every constructor here.
     */
    private j_2() {
    }
  }
}

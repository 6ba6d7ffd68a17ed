/*
 * Holds six nested classes of final int values, and each has a private constructor, so no instance
 * is ever created. Fields assigned in static blocks are not compile-time constants, which means
 * they are read from their class at runtime. Examples are b_2.a, f and k, five fields of c_2,
 * every field of e_2 and f_2.f and g. All other fields are copied into callers at compile time.
 * f_2 builds two three-entry arrays from a_3's six values and gives each array index constants 0
 * to 2.
 */
package s1;

public final class a_2 {

  private a_2() {
  }

  /**
   * Holds six values, and f_2's two arrays use each of them exactly once.
   */
  public static final class a_3 {
    public static final int a = 2130968744;
    public static final int b = 2130968808;
    public static final int c = 2130968885;
    public static final int d = 2130969193;
    public static final int e = 2130969194;
    public static final int f = 2130969638;

    private a_3() {
    }
  }

  /**
   * Holds one unbroken run of eleven values from a=2131099735 to k=2131099745. a, f and k are set
   * in the static block.
   */
  public static final class b_2 {
    public static final int a;
    public static final int b = 2131099736;
    public static final int c = 2131099737;
    public static final int d = 2131099738;
    public static final int e = 2131099739;
    public static final int f;
    public static final int g = 2131099741;
    public static final int h = 2131099742;
    public static final int i = 2131099743;
    public static final int j = 2131099744;
    public static final int k;

    static {
      a = 2131099735;
      f = 2131099740;
      k = 2131099745;
    }

    private b_2() {
    }
  }

  /**
   * a through s step by one from 2131230890 to 2131230908. t and u lie far above, at 2131231077
   * and 2131231078. a, b, g, k and p are assigned in the static block.
   */
  public static final class c_2 {
    public static final int a;
    public static final int b;
    public static final int c = 2131230892;
    public static final int d = 2131230893;
    public static final int e = 2131230894;
    public static final int f = 2131230895;
    public static final int g;
    public static final int h = 2131230897;
    public static final int i = 2131230898;
    public static final int j = 2131230899;
    public static final int k;
    public static final int l = 2131230901;
    public static final int m = 2131230902;
    public static final int n = 2131230903;
    public static final int o = 2131230904;
    public static final int p;
    public static final int q = 2131230906;
    public static final int r = 2131230907;
    public static final int s = 2131230908;
    public static final int t = 2131231077;
    public static final int u = 2131231078;

    static {
      a = 2131230890;
      b = 2131230891;
      g = 2131230896;
      k = 2131230900;
      p = 2131230905;
    }

    private c_2() {
    }
  }

  /**
   * Holds nine values in ascending order.
   */
  public static final class d_2 {
    public static final int a = 2131361869;
    public static final int b = 2131361870;
    public static final int c = 2131361961;
    public static final int d = 2131362116;
    public static final int e = 2131362430;
    public static final int f = 2131362506;
    public static final int g = 2131362680;
    public static final int h = 2131363146;
    public static final int i = 2131363347;

    private d_2() {
    }
  }

  /**
   * Every value is set in the static block, so none is inlined. a–h run from 2131951930 to
   * 2131951937, i–n from 2131951939 to 2131951944, and o–q from 2131951950 to 2131951952.
   */
  public static final class e_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;
    public static final int e;
    public static final int f;
    public static final int g;
    public static final int h;
    public static final int i;
    public static final int j;
    public static final int k;
    public static final int l;
    public static final int m;
    public static final int n;
    public static final int o;
    public static final int p;
    public static final int q;

    static {
      a = 2131951930;
      b = 2131951931;
      c = 2131951932;
      d = 2131951933;
      e = 2131951934;
      f = 2131951935;
      g = 2131951936;
      h = 2131951937;
      i = 2131951939;
      j = 2131951940;
      k = 2131951941;
      l = 2131951942;
      m = 2131951943;
      n = 2131951944;
      o = 2131951950;
      p = 2131951951;
      q = 2131951952;
    }

    private e_2() {
    }
  }

  /**
   * b, c and d index array a, and f, g and h index array e. h is a plain constant, while f and g
   * are set in the static block.
   */
  public static final class f_2 {
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int f;
    public static final int g;
    public static final int h = 2;
    public static final int[] a;
    public static final int[] e;

    static {
      f = 0;
      g = 1;
      // Holds a_3.b, a_3.d and a_3.e at positions b=0, c=1 and d=2.
      a = new int[]{2130968808, 2130969193, 2130969194};
      // Holds a_3.a, a_3.c and a_3.f, ascending, at positions f=0, g=1 and h=2.
      e = new int[]{2130968744, 2130968885, 2130969638};
    }

    private f_2() {
    }
  }
}

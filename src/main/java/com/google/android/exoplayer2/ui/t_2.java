/*
 * Groups fixed int values into static nested holder classes that other code reads as fields, such
 * as t_2.i_2.a. t_2 and every holder are final with private constructors, so nothing is ever
 * instantiated and all access is static. Most holders carry plain int values. m_2 also carries int
 * arrays, each followed by a run of index fields counting up from 0 that address positions in that
 * array. Fields assigned inside static blocks rather than at their declaration are not
 * compile-time constants, so readers load them when the holder is initialized instead of having
 * the literal copied in by javac.
 */
package com.google.android.exoplayer2.ui;

/**
 * Outer holder with no fields of its own; only its static nested classes carry values, and each is
 * reached through the t_2 prefix.
 */
public final class t_2 {
    /**
     * The private no-argument constructor stops any outside instantiation; together with final,
     * this makes t_2 a pure namespace, and each nested holder repeats the same pattern.
     */
    private t_2() {
    }

    /**
     * Holds 27 constants, a through A, in two separate ranges: a through l stay around 2131558530
     * to 2131558577, while m through A sit much higher.
     */
    public static final class i_2 {
        public static final int a = 2131558530;
        /**
         * b, c, d and g through l have no initializer here. As blank finals they must be assigned
         * exactly once, which the static block below does. Because of that they are not constant
         * variables: javac cannot inline them into other classes, and they cannot serve as switch
         * case labels, unlike a, e, f and m onward.
         */
        public static final int b;
        public static final int c;
        public static final int d;
        public static final int e = 2131558570;
        public static final int f = 2131558571;
        public static final int g;
        public static final int h;
        public static final int i;
        public static final int j;
        public static final int k;
        public static final int l;
        /**
         * m through A are 15 consecutive inline values, from 2131558683 to 2131558697, each one
         * more than the field declared before it.
         */
        public static final int m = 2131558683;
        public static final int n = 2131558684;
        public static final int o = 2131558685;
        public static final int p = 2131558686;
        public static final int q = 2131558687;
        public static final int r = 2131558688;
        public static final int s = 2131558689;
        public static final int t = 2131558690;
        public static final int u = 2131558691;
        public static final int v = 2131558692;
        public static final int w = 2131558693;
        public static final int x = 2131558694;
        public static final int y = 2131558695;
        public static final int z = 2131558696;
        public static final int A = 2131558697;

        static {
            // Runs once, when i_2 is first initialized, for example on the first read of one of
            // these fields from another class. Together with the inline e=2131558570 and
            // f=2131558571, the stores make c through l one unbroken run from 2131558568 to
            // 2131558577. b=2131558565 stands just below that run, leaving 2131558566 and
            // 2131558567 with no field.
            b = 2131558565;
            c = 2131558568;
            d = 2131558569;
            g = 2131558572;
            h = 2131558573;
            i = 2131558574;
            j = 2131558575;
            k = 2131558576;
            l = 2131558577;
        }

        private i_2() {
        }
    }

    /**
     * Holds two runs of values. a through V climb one by one from 2131230976 to 2131231023, and W
     * through A0 continue from 2131231038 to 2131231068. B0 through L0 then run from 2131231954 to
     * 2131231964, and M0 takes 2131231966.
     */
    public static final class e_2 {
        public static final int a = 2131230976;
        public static final int b = 2131230977;
        public static final int c = 2131230978;
        public static final int d = 2131230979;
        public static final int e = 2131230980;
        public static final int f = 2131230981;
        public static final int g = 2131230982;
        /**
         * h through j, l, m, o and the other uninitialized fields get their values in the static
         * block. They interleave with inline constants, so one ascending sequence mixes values
         * that readers inline at compile time with values read at run time.
         */
        public static final int h;
        public static final int i;
        public static final int j;
        public static final int k = 2131230986;
        public static final int l;
        public static final int m;
        public static final int n = 2131230989;
        public static final int o;
        public static final int p = 2131230991;
        public static final int q = 2131230992;
        public static final int r = 2131230993;
        public static final int s = 2131230994;
        public static final int t = 2131230995;
        public static final int u = 2131230996;
        public static final int v = 2131230997;
        public static final int w = 2131230998;
        public static final int x = 2131230999;
        public static final int y = 2131231000;
        public static final int z = 2131231001;
        public static final int A = 2131231002;
        public static final int B = 2131231003;
        public static final int C = 2131231004;
        public static final int D = 2131231005;
        public static final int E = 2131231006;
        public static final int F = 2131231007;
        public static final int G = 2131231008;
        public static final int H = 2131231009;
        public static final int I = 2131231010;
        public static final int J = 2131231011;
        public static final int K = 2131231012;
        public static final int L = 2131231013;
        public static final int M = 2131231014;
        public static final int N = 2131231015;
        public static final int O = 2131231016;
        public static final int P = 2131231017;
        public static final int Q = 2131231018;
        public static final int R = 2131231019;
        public static final int S = 2131231020;
        public static final int T = 2131231021;
        public static final int U = 2131231022;
        public static final int V = 2131231023;
        /**
         * W opens the second run at 2131231038 after V ends at 2131231023; the values in between
         * belong to no field of e_2.
         */
        public static final int W;
        public static final int X;
        public static final int Y;
        public static final int Z;
        public static final int a0;
        public static final int b0;
        public static final int c0;
        public static final int d0;
        public static final int e0 = 2131231046;
        public static final int f0;
        public static final int g0 = 2131231048;
        public static final int h0 = 2131231049;
        public static final int i0;
        public static final int j0;
        public static final int k0 = 2131231052;
        public static final int l0 = 2131231053;
        public static final int m0 = 2131231054;
        public static final int n0;
        public static final int o0;
        public static final int p0 = 2131231057;
        public static final int q0;
        public static final int r0;
        public static final int s0;
        public static final int t0 = 2131231061;
        public static final int u0 = 2131231062;
        public static final int v0;
        public static final int w0;
        public static final int x0;
        public static final int y0;
        public static final int z0;
        public static final int A0 = 2131231068;
        /**
         * B0 through L0 form an unbroken run from 2131231954 to 2131231964. M0 is 2131231966, so
         * 2131231965 has no field.
         */
        public static final int B0 = 2131231954;
        public static final int C0 = 2131231955;
        public static final int D0 = 2131231956;
        public static final int E0 = 2131231957;
        public static final int F0 = 2131231958;
        public static final int G0 = 2131231959;
        public static final int H0 = 2131231960;
        public static final int I0 = 2131231961;
        public static final int J0 = 2131231962;
        public static final int K0 = 2131231963;
        public static final int L0 = 2131231964;
        public static final int M0 = 2131231966;

        static {
            // The stores here follow a different order from the declarations (W to f0 first, then
            // h, i, i0 and so on). The order does not matter, because each statement writes a
            // literal into a distinct field and none reads another. Worked check: i0=2131231050
            // sits between the inline h0=2131231049 and j0=2131231051, which keeps W through A0
            // unbroken.
            W = 2131231038;
            X = 2131231039;
            Y = 2131231040;
            Z = 2131231041;
            a0 = 2131231042;
            b0 = 2131231043;
            c0 = 2131231044;
            d0 = 2131231045;
            f0 = 2131231047;
            h = 2131230983;
            i = 2131230984;
            i0 = 2131231050;
            j = 2131230985;
            j0 = 2131231051;
            l = 2131230987;
            m = 2131230988;
            n0 = 2131231055;
            o = 2131230990;
            o0 = 2131231056;
            q0 = 2131231058;
            r0 = 2131231059;
            s0 = 2131231060;
            v0 = 2131231063;
            w0 = 2131231064;
            x0 = 2131231065;
            y0 = 2131231066;
            z0 = 2131231067;
        }

        private e_2() {
        }
    }

    /**
     * Holds 17 constants in clusters. a and b are 2131099675 and 2131099676, and c through j run
     * from 2131099821 to 2131099828. k through m run from 2131100508 to 2131100510, n and o stand
     * alone, and p and q are an adjacent pair.
     */
    public static final class c_2 {
        public static final int a = 2131099675;
        public static final int b = 2131099676;
        public static final int c = 2131099821;
        public static final int d = 2131099822;
        public static final int e = 2131099823;
        /**
         * f is the only blank final in c_2, so it is the one value here that other classes read
         * from c_2 at run time instead of receiving it as an inlined literal.
         */
        public static final int f;
        public static final int g = 2131099825;
        public static final int h = 2131099826;
        public static final int i = 2131099827;
        public static final int j = 2131099828;
        public static final int k = 2131100508;
        public static final int l = 2131100509;
        public static final int m = 2131100510;
        public static final int n = 2131100560;
        public static final int o = 2131100575;
        public static final int p = 2131100580;
        public static final int q = 2131100581;

        static {
            // Fills the slot between e=2131099823 and g=2131099825, which makes c through j
            // unbroken.
            f = 2131099824;
        }

        private c_2() {
        }
    }

    /**
     * Holds 52 constants, a through Z. a through F climb one by one from 2131952008 to 2131952039.
     * G through Y resume at 2131952043 and go up to 2131952061, and Z stands apart at 2131952594.
     */
    public static final class k_2 {
        /**
         * Most of k_2 consists of blank finals set in the static block. Only c, i, j, n, t, u, z,
         * A, C, F, S, T and Z are inline constants that can be copied into other classes at
         * compile time or used as case labels.
         */
        public static final int a;
        public static final int b;
        public static final int c = 2131952010;
        public static final int d;
        public static final int e;
        public static final int f;
        public static final int g;
        public static final int h;
        public static final int i = 2131952016;
        public static final int j = 2131952017;
        public static final int k;
        public static final int l;
        public static final int m;
        public static final int n = 2131952021;
        public static final int o;
        public static final int p;
        public static final int q;
        public static final int r;
        public static final int s;
        public static final int t = 2131952027;
        public static final int u = 2131952028;
        public static final int v;
        public static final int w;
        public static final int x;
        public static final int y;
        public static final int z = 2131952033;
        public static final int A = 2131952034;
        public static final int B;
        public static final int C = 2131952036;
        public static final int D;
        public static final int E;
        public static final int F = 2131952039;
        public static final int G;
        public static final int H;
        public static final int I;
        public static final int J;
        public static final int K;
        public static final int L;
        public static final int M;
        public static final int N;
        public static final int O;
        public static final int P;
        public static final int Q;
        public static final int R;
        public static final int S = 2131952055;
        public static final int T = 2131952056;
        public static final int U;
        public static final int V;
        public static final int W;
        public static final int X;
        public static final int Y;
        public static final int Z = 2131952594;

        static {
            // Each statement writes one literal. For example, b=2131952009 falls between
            // a=2131952008 and the inline c=2131952010, so the static and inline values together
            // form one stepwise run.
            a = 2131952008;
            b = 2131952009;
            d = 2131952011;
            e = 2131952012;
            f = 2131952013;
            g = 2131952014;
            h = 2131952015;
            k = 2131952018;
            l = 2131952019;
            m = 2131952020;
            o = 2131952022;
            p = 2131952023;
            q = 2131952024;
            r = 2131952025;
            s = 2131952026;
            v = 2131952029;
            w = 2131952030;
            x = 2131952031;
            y = 2131952032;
            B = 2131952035;
            D = 2131952037;
            E = 2131952038;
            // G jumps to 2131952043 after F=2131952039, so 2131952040 to 2131952042 belong to no
            // k_2 field. From G onward the run continues one by one to Y=2131952061.
            G = 2131952043;
            H = 2131952044;
            I = 2131952045;
            J = 2131952046;
            K = 2131952047;
            L = 2131952048;
            M = 2131952049;
            N = 2131952050;
            O = 2131952051;
            P = 2131952052;
            Q = 2131952053;
            R = 2131952054;
            U = 2131952057;
            V = 2131952058;
            W = 2131952059;
            X = 2131952060;
            Y = 2131952061;
        }

        private k_2() {
        }
    }

    /**
     * Holds 45 constants. a through j run from 2132017562 to 2132017571, and l through B continue
     * from 2132017572 to 2132017588. C through G follow up to 2132017594. H through Q form a run
     * from 2132018206 to 2132018215, and R and S pair at 2132018578 and 2132018579.
     */
    public static final class l_2 {
        public static final int a = 2132017562;
        public static final int b = 2132017563;
        public static final int c = 2132017564;
        public static final int d = 2132017565;
        public static final int e = 2132017566;
        public static final int f = 2132017567;
        public static final int g = 2132017568;
        public static final int h = 2132017569;
        public static final int i = 2132017570;
        public static final int j = 2132017571;
        /**
         * k=2132017589 is out of step with its neighbours: it is declared between j and l, but its
         * value comes right after B=2132017588. Sorting these fields by name therefore does not
         * sort them by value.
         */
        public static final int k = 2132017589;
        public static final int l = 2132017572;
        public static final int m = 2132017573;
        public static final int n = 2132017574;
        public static final int o = 2132017575;
        public static final int p = 2132017576;
        public static final int q = 2132017577;
        public static final int r = 2132017578;
        public static final int s = 2132017579;
        public static final int t = 2132017580;
        public static final int u = 2132017581;
        public static final int v = 2132017582;
        public static final int w = 2132017583;
        public static final int x = 2132017584;
        public static final int y = 2132017585;
        public static final int z = 2132017586;
        public static final int A = 2132017587;
        public static final int B = 2132017588;
        public static final int C;
        public static final int D = 2132017591;
        public static final int E = 2132017592;
        public static final int F = 2132017593;
        public static final int G = 2132017594;
        public static final int H = 2132018206;
        public static final int I = 2132018207;
        public static final int J = 2132018208;
        public static final int K = 2132018209;
        public static final int L = 2132018210;
        public static final int M = 2132018211;
        public static final int N = 2132018212;
        public static final int O = 2132018213;
        public static final int P = 2132018214;
        public static final int Q = 2132018215;
        public static final int R = 2132018578;
        public static final int S = 2132018579;

        static {
            // C is the only blank final in l_2. Its value, 2132017590, sits between k's 2132017589
            // and D's 2132017591.
            C = 2132017590;
        }

        private l_2() {
        }
    }

    /**
     * Holds 63 constants in four runs. a through g run from 2131165445 to 2131165451, and h
     * through S from 2131165575 to 2131165612. T through V run from 2131165682 to 2131165684, and
     * W through k0 from 2131166368 to 2131166382.
     */
    public static final class d_2 {
        public static final int a = 2131165445;
        public static final int b = 2131165446;
        public static final int c = 2131165447;
        public static final int d = 2131165448;
        public static final int e = 2131165449;
        public static final int f = 2131165450;
        public static final int g = 2131165451;
        public static final int h = 2131165575;
        public static final int i = 2131165576;
        public static final int j = 2131165577;
        public static final int k = 2131165578;
        public static final int l = 2131165579;
        public static final int m = 2131165580;
        public static final int n = 2131165581;
        public static final int o = 2131165582;
        public static final int p = 2131165583;
        public static final int q = 2131165584;
        public static final int r = 2131165585;
        public static final int s = 2131165586;
        public static final int t = 2131165587;
        public static final int u = 2131165588;
        public static final int v = 2131165589;
        public static final int w = 2131165590;
        /**
         * x, F, K and O are the only blank finals in d_2. They fill 2131165591, 2131165599,
         * 2131165604 and 2131165608 inside the h through S run, so reading any of them from
         * outside triggers the initialization of d_2.
         */
        public static final int x;
        public static final int y = 2131165592;
        public static final int z = 2131165593;
        public static final int A = 2131165594;
        public static final int B = 2131165595;
        public static final int C = 2131165596;
        public static final int D = 2131165597;
        public static final int E = 2131165598;
        public static final int F;
        public static final int G = 2131165600;
        public static final int H = 2131165601;
        public static final int I = 2131165602;
        public static final int J = 2131165603;
        public static final int K;
        public static final int L = 2131165605;
        public static final int M = 2131165606;
        public static final int N = 2131165607;
        public static final int O;
        public static final int P = 2131165609;
        public static final int Q = 2131165610;
        public static final int R = 2131165611;
        public static final int S = 2131165612;
        public static final int T = 2131165682;
        public static final int U = 2131165683;
        public static final int V = 2131165684;
        public static final int W = 2131166368;
        public static final int X = 2131166369;
        public static final int Y = 2131166370;
        public static final int Z = 2131166371;
        public static final int a0 = 2131166372;
        public static final int b0 = 2131166373;
        public static final int c0 = 2131166374;
        public static final int d0 = 2131166375;
        public static final int e0 = 2131166376;
        public static final int f0 = 2131166377;
        public static final int g0 = 2131166378;
        public static final int h0 = 2131166379;
        public static final int i0 = 2131166380;
        public static final int j0 = 2131166381;
        public static final int k0 = 2131166382;

        static {
            // Four independent stores; their order is irrelevant because no field depends on
            // another.
            x = 2131165591;
            F = 2131165599;
            K = 2131165604;
            O = 2131165608;
        }

        private d_2() {
        }
    }

    /**
     * Pairs int arrays with index fields. After each array comes a group of fields holding 0, 1, 2
     * and so on, and the group's size equals that array's length, so each index names one position
     * in its array. Worked example: c has five entries and d through h hold 0 to 4, so c[h] is
     * 2130969248. Many entries recur as named scalars in b_2.
     */
    public static final class m_2 {
        /**
         * Single-entry array. b, which the static block sets to 0, is its only index, and a[b]
         * equals b_2.K.
         */
        public static final int[] a = {2130969626};
        /**
         * Five entries, addressed by d=0 through h=4. Entry 3, 2130968629, equals b_2.c.
         */
        public static final int[] c = {16843173, 16843551, 16844359, 2130968629, 2130969248};
        /**
         * Fourteen entries, addressed by j=0 through w=13. All 14 of those indices are set in the
         * static block, so none is a compile-time constant. Entry 0 equals b_2.a, and entry 13,
         * 2130969960, equals b_2.i0.
         */
        public static final int[] i = {2130968621, 2130968622, 2130968687, 2130968688, 2130968728, 2130969581, 2130969582, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969936, 2130969960};
        /**
         * Seven entries, addressed by y=0 through E=6. Entries 0 to 5 equal b_2.s through b_2.x,
         * while the last entry, 2130969139, has no b_2 counterpart.
         */
        public static final int[] x = {2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
        /**
         * Ten entries, addressed by G=0 through P=9. The first five lie below 2130968621, the
         * smallest value in b_2, so none of them has a named scalar there. Entries 5 to 9 equal
         * b_2.r, y, z, A and h0.
         */
        public static final int[] F = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141, 2130969142, 2130969958};
        /**
         * Twelve entries, addressed by R=0 through c0=11; none of them appears in b_2.
         */
        public static final int[] Q = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries, addressed by e0=0 and f0=1. The array starts with the same value as c, but
         * f0 picks 16844052, which is not c's second entry.
         */
        public static final int[] d0 = {16843173, 16844052};
        /**
         * Twenty-eight entries, addressed by h0=0 through I0=27. I1 below holds the same 28 values
         * in the same order, so h0 through I0 and J1 through k2 address matching entries. For
         * example, g0[D0] and I1[I2] are both 2130969690 (index 22), which equals b_2.Y.
         */
        public static final int[] g0 = {2130968621, 2130968622, 2130968638, 2130968687, 2130968688, 2130968728, 2130968933, 2130969085, 2130969581, 2130969582, 2130969625, 2130969629, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969903, 2130969936, 2130969960};
        /**
         * Thirty-seven entries, addressed by K0=0 through u1=36. l2 further down holds the same
         * values except 2130968645 at position 3. From position 3 on, an l2 index is therefore one
         * lower than the J0 index for the same value: 2130968656 is J0[O0=4] but l2[p2=3].
         */
        public static final int[] J0 = {2130968621, 2130968622, 2130968638, 2130968645, 2130968656, 2130968687, 2130968688, 2130968728, 2130968933, 2130968980, 2130969085, 2130969169, 2130969170, 2130969244, 2130969581, 2130969582, 2130969583, 2130969625, 2130969626, 2130969629, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969684, 2130969689, 2130969690, 2130969691, 2130969692, 2130969694, 2130969768, 2130969903, 2130969936, 2130969960, 2130969966, 2130969967};
        /**
         * Twelve entries, addressed by w1=0 through H1=11. Entries 3 to 7 equal b_2.l through
         * b_2.p (2130969080 to 2130969084), and the last four equal b_2.E, L, c0 and d0.
         */
        public static final int[] v1 = {16842948, 16842987, 16842993, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969261, 2130969628, 2130969712, 2130969727};
        /**
         * Same contents and order as g0; only J1 through k2 are declared as this array's indices.
         */
        public static final int[] I1 = {2130968621, 2130968622, 2130968638, 2130968687, 2130968688, 2130968728, 2130968933, 2130969085, 2130969581, 2130969582, 2130969625, 2130969629, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969903, 2130969936, 2130969960};
        /**
         * Index fields left blank here are assigned in the static block. Whether inline or not,
         * every index in a group lies between 0 and its own array's length minus one, so each is a
         * valid subscript for that array, though not always for a similar-looking one.
         */
        public static final int b;
        public static final int d = 0;
        public static final int e = 1;
        public static final int f = 2;
        public static final int g = 3;
        public static final int h = 4;
        public static final int j;
        public static final int k;
        public static final int l;
        public static final int m;
        public static final int n;
        public static final int o;
        public static final int p;
        public static final int q;
        public static final int r;
        public static final int s;
        public static final int t;
        public static final int u;
        public static final int v;
        public static final int w;
        /**
         * y through E hold 0 to 6 and index x; E selects the final entry, 2130969139.
         */
        public static final int y = 0;
        public static final int z = 1;
        public static final int A = 2;
        public static final int B = 3;
        public static final int C = 4;
        public static final int D = 5;
        public static final int E = 6;
        /**
         * G through P hold 0 to 9 and index F; G selects its first entry, 16844082.
         */
        public static final int G = 0;
        public static final int H = 1;
        public static final int I = 2;
        public static final int J = 3;
        public static final int K = 4;
        public static final int L = 5;
        public static final int M = 6;
        public static final int N = 7;
        public static final int O = 8;
        public static final int P = 9;
        /**
         * R through c0 hold 0 to 11 and index Q.
         */
        public static final int R = 0;
        public static final int S = 1;
        public static final int T = 2;
        public static final int U = 3;
        public static final int V = 4;
        public static final int W = 5;
        public static final int X = 6;
        public static final int Y = 7;
        public static final int Z = 8;
        public static final int a0 = 9;
        public static final int b0 = 10;
        public static final int c0 = 11;
        /**
         * e0 and f0 index d0; e0 and d both hold 0 but belong to different arrays.
         */
        public static final int e0 = 0;
        public static final int f0 = 1;
        /**
         * h0 through I0 index g0. n0, o0, r0, s0, y0 through C0, E0 and G0 are set in the static
         * block, and the rest are inline.
         */
        public static final int h0 = 0;
        public static final int i0 = 1;
        public static final int j0 = 2;
        public static final int k0 = 3;
        public static final int l0 = 4;
        public static final int m0 = 5;
        public static final int n0;
        public static final int o0;
        public static final int p0 = 8;
        public static final int q0 = 9;
        public static final int r0;
        public static final int s0;
        public static final int t0 = 12;
        public static final int u0 = 13;
        public static final int v0 = 14;
        public static final int w0 = 15;
        public static final int x0 = 16;
        public static final int y0;
        public static final int z0;
        public static final int A0;
        public static final int B0;
        public static final int C0;
        public static final int D0 = 22;
        public static final int E0;
        public static final int F0 = 24;
        public static final int G0;
        public static final int H0 = 26;
        public static final int I0 = 27;
        /**
         * K0 through u1 index J0. With 37 positions this is the longest index group, ending at
         * u1=36.
         */
        public static final int K0 = 0;
        public static final int L0 = 1;
        public static final int M0 = 2;
        public static final int N0 = 3;
        public static final int O0;
        public static final int P0 = 5;
        public static final int Q0 = 6;
        public static final int R0 = 7;
        public static final int S0 = 8;
        public static final int T0;
        public static final int U0 = 10;
        public static final int V0;
        public static final int W0;
        public static final int X0;
        public static final int Y0 = 14;
        public static final int Z0 = 15;
        public static final int a1;
        public static final int b1 = 17;
        public static final int c1;
        public static final int d1 = 19;
        public static final int e1 = 20;
        public static final int f1 = 21;
        public static final int g1 = 22;
        public static final int h1 = 23;
        public static final int i1 = 24;
        public static final int j1;
        public static final int k1 = 26;
        public static final int l1 = 27;
        public static final int m1;
        public static final int n1 = 29;
        public static final int o1;
        public static final int p1;
        public static final int q1 = 32;
        public static final int r1 = 33;
        public static final int s1 = 34;
        public static final int t1;
        public static final int u1;
        /**
         * w1 through H1 hold 0 to 11 and index v1.
         */
        public static final int w1 = 0;
        public static final int x1 = 1;
        public static final int y1 = 2;
        public static final int z1 = 3;
        public static final int A1 = 4;
        public static final int B1 = 5;
        public static final int C1 = 6;
        public static final int D1 = 7;
        public static final int E1 = 8;
        public static final int F1 = 9;
        public static final int G1 = 10;
        public static final int H1 = 11;
        /**
         * J1 through k2 index I1 and match h0 through I0 value for value, so either group gives
         * the same position in these two identical arrays.
         */
        public static final int J1 = 0;
        public static final int K1 = 1;
        public static final int L1;
        public static final int M1 = 3;
        public static final int N1 = 4;
        public static final int O1 = 5;
        public static final int P1;
        public static final int Q1;
        public static final int R1 = 8;
        public static final int S1 = 9;
        public static final int T1;
        public static final int U1;
        public static final int V1 = 12;
        public static final int W1 = 13;
        public static final int X1 = 14;
        public static final int Y1 = 15;
        public static final int Z1 = 16;
        public static final int a2;
        public static final int b2;
        public static final int c2;
        public static final int d2;
        public static final int e2;
        public static final int f2;
        public static final int g2;
        public static final int h2;
        public static final int i2;
        public static final int j2 = 26;
        public static final int k2 = 27;
        /**
         * l2 is created with new int[]{...}, which produces the same kind of array as the
         * brace-only initializers above. Its 36 entries are addressed by m2=0 through V2=35.
         */
        public static final int[] l2 = new int[]{2130968621, 2130968622, 2130968638, 2130968656, 2130968687, 2130968688, 2130968728, 2130968933, 2130968980, 2130969085, 2130969169, 2130969170, 2130969244, 2130969581, 2130969582, 2130969583, 2130969625, 2130969626, 2130969629, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969684, 2130969689, 2130969690, 2130969691, 2130969692, 2130969694, 2130969768, 2130969903, 2130969936, 2130969960, 2130969966, 2130969967};
        /**
         * m2 through V2 index l2, not J0. For example, N2=27 picks l2[27]=2130969691 (b_2.Z),
         * while J0[27] is 2130969690.
         */
        public static final int m2 = 0;
        public static final int n2 = 1;
        public static final int o2 = 2;
        public static final int p2;
        public static final int q2 = 4;
        public static final int r2 = 5;
        public static final int s2 = 6;
        public static final int t2 = 7;
        public static final int u2;
        public static final int v2 = 9;
        public static final int w2;
        public static final int x2;
        public static final int y2;
        public static final int z2 = 13;
        public static final int A2 = 14;
        public static final int B2;
        public static final int C2 = 16;
        public static final int D2;
        public static final int E2 = 18;
        public static final int F2 = 19;
        public static final int G2 = 20;
        public static final int H2 = 21;
        public static final int I2 = 22;
        public static final int J2 = 23;
        public static final int K2;
        public static final int L2 = 25;
        public static final int M2 = 26;
        public static final int N2;
        public static final int O2 = 28;
        public static final int P2;
        public static final int Q2;
        public static final int R2 = 31;
        public static final int S2 = 32;
        public static final int T2 = 33;
        public static final int U2;
        public static final int V2;

        static {
            // Assigns only scalar indices. The arrays are built by their field initializers, which
            // run before this block because static initializers execute in textual order and every
            // array is declared earlier in m_2. Each stored value is the field's position in its
            // group; for example, O0=4 places it between the inline N0=3 and P0=5.
            b = 0;
            j = 0;
            k = 1;
            l = 2;
            m = 3;
            n = 4;
            o = 5;
            p = 6;
            q = 7;
            r = 8;
            s = 9;
            t = 10;
            u = 11;
            v = 12;
            w = 13;
            n0 = 6;
            o0 = 7;
            r0 = 10;
            s0 = 11;
            y0 = 17;
            z0 = 18;
            A0 = 19;
            B0 = 20;
            C0 = 21;
            E0 = 23;
            G0 = 25;
            O0 = 4;
            T0 = 9;
            V0 = 11;
            W0 = 12;
            X0 = 13;
            a1 = 16;
            c1 = 18;
            j1 = 25;
            m1 = 28;
            o1 = 30;
            p1 = 31;
            t1 = 35;
            u1 = 36;
            L1 = 2;
            P1 = 6;
            Q1 = 7;
            T1 = 10;
            U1 = 11;
            a2 = 17;
            b2 = 18;
            c2 = 19;
            d2 = 20;
            e2 = 21;
            f2 = 22;
            g2 = 23;
            h2 = 24;
            i2 = 25;
            p2 = 3;
            u2 = 8;
            w2 = 10;
            x2 = 11;
            y2 = 12;
            B2 = 15;
            D2 = 17;
            K2 = 24;
            N2 = 27;
            P2 = 29;
            Q2 = 30;
            U2 = 34;
            V2 = 35;
        }

        private m_2() {
        }
    }

    /**
     * Two values, a=2130903052 and b=2130903053, both set in the static block, so neither is
     * inlined into readers.
     */
    public static final class a_2 {
        public static final int a;
        public static final int b;

        static {
            a = 2130903052;
            b = 2130903053;
        }

        private a_2() {
        }
    }

    /**
     * Holds 63 inline scalars whose values rise strictly from a to k0. Many of them equal entries
     * in m_2's arrays; for example, b_2.a is the first entry of i, g0, J0, I1 and l2. A value
     * changed here would therefore no longer match the unchanged array entries.
     */
    public static final class b_2 {
        public static final int a = 2130968621;
        public static final int b = 2130968622;
        public static final int c = 2130968629;
        public static final int d = 2130968638;
        public static final int e = 2130968656;
        /**
         * f=2130968667 appears in none of m_2's arrays, unlike its neighbours e and g.
         */
        public static final int f = 2130968667;
        public static final int g = 2130968687;
        public static final int h = 2130968688;
        public static final int i = 2130968728;
        public static final int j = 2130968933;
        public static final int k = 2130968980;
        public static final int l = 2130969080;
        public static final int m = 2130969081;
        public static final int n = 2130969082;
        public static final int o = 2130969083;
        public static final int p = 2130969084;
        public static final int q = 2130969085;
        public static final int r = 2130969131;
        public static final int s = 2130969133;
        public static final int t = 2130969134;
        public static final int u = 2130969135;
        public static final int v = 2130969136;
        public static final int w = 2130969137;
        public static final int x = 2130969138;
        public static final int y = 2130969140;
        public static final int z = 2130969141;
        public static final int A = 2130969142;
        public static final int B = 2130969169;
        public static final int C = 2130969170;
        public static final int D = 2130969244;
        public static final int E = 2130969261;
        public static final int F = 2130969581;
        public static final int G = 2130969582;
        public static final int H = 2130969583;
        /**
         * I=2130969618 likewise has no array entry, while its neighbours H and J both do.
         */
        public static final int I = 2130969618;
        public static final int J = 2130969625;
        public static final int K = 2130969626;
        public static final int L = 2130969628;
        public static final int M = 2130969629;
        public static final int N = 2130969642;
        public static final int O = 2130969643;
        public static final int P = 2130969644;
        public static final int Q = 2130969645;
        public static final int R = 2130969646;
        public static final int S = 2130969684;
        public static final int T = 2130969685;
        public static final int U = 2130969686;
        public static final int V = 2130969687;
        public static final int W = 2130969688;
        public static final int X = 2130969689;
        public static final int Y = 2130969690;
        public static final int Z = 2130969691;
        public static final int a0 = 2130969692;
        public static final int b0 = 2130969694;
        public static final int c0 = 2130969712;
        public static final int d0 = 2130969727;
        public static final int e0 = 2130969768;
        public static final int f0 = 2130969903;
        public static final int g0 = 2130969936;
        public static final int h0 = 2130969958;
        public static final int i0 = 2130969960;
        public static final int j0 = 2130969966;
        public static final int k0 = 2130969967;

        private b_2() {
        }
    }

    /**
     * Single value, 2131296270, assigned in the static block.
     */
    public static final class f_2 {
        public static final int a;

        static {
            a = 2131296270;
        }

        private f_2() {
        }
    }

    /**
     * Four values: a and d are inline, while b and c (2131427337 and 2131427338, consecutive) are
     * set when h_2 is initialized.
     */
    public static final class h_2 {
        public static final int a = 2131427332;
        public static final int b;
        public static final int c;
        public static final int d = 2131427402;

        static {
            b = 2131427337;
            c = 2131427338;
        }

        private h_2() {
        }
    }

    /**
     * Two consecutive values, 2131820546 and 2131820547, both set in the static block.
     */
    public static final class j_2 {
        public static final int a;
        public static final int b;

        static {
            a = 2131820546;
            b = 2131820547;
        }

        private j_2() {
        }
    }

    public static final class g_2 {
        public static final int a = 2131361807;
        public static final int b = 2131361808;
        public static final int c = 2131361809;
        public static final int d = 2131361810;
        public static final int e = 2131361811;
        public static final int f = 2131361812;
        public static final int g = 2131361813;
        public static final int h = 2131361814;
        public static final int i = 2131361815;
        public static final int j = 2131361816;
        public static final int k = 2131361817;
        public static final int l = 2131361818;
        public static final int m = 2131361819;
        public static final int n = 2131361820;
        public static final int o = 2131361821;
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
        public static final int A = 2131361833;
        public static final int B = 2131361834;
        public static final int C = 2131361835;
        public static final int D = 2131361836;
        public static final int E = 2131361837;
        public static final int F = 2131361838;
        public static final int G = 2131361839;
        public static final int H = 2131361840;
        public static final int I = 2131361851;
        public static final int J = 2131361853;
        public static final int K = 2131361854;
        public static final int L = 2131361860;
        public static final int M = 2131361861;
        public static final int N = 2131361892;
        public static final int O = 2131361939;
        public static final int P = 2131361976;
        public static final int Q = 2131362004;
        public static final int R = 2131362022;
        public static final int S = 2131362027;
        public static final int T = 2131362068;
        public static final int U = 2131362157;
        public static final int V = 2131362231;
        /**
         * Every field from W through S0 except J0 is a blank final, so 48 of the 49 fields in that
         * run are read from g_2 at run time rather than inlined.
         */
        public static final int W;
        public static final int X;
        public static final int Y;
        public static final int Z;
        public static final int a0;
        public static final int b0;
        public static final int c0;
        public static final int d0;
        public static final int e0;
        public static final int f0;
        public static final int g0;
        public static final int h0;
        public static final int i0;
        public static final int j0;
        public static final int k0;
        public static final int l0;
        public static final int m0;
        public static final int n0;
        public static final int o0;
        public static final int p0;
        public static final int q0;
        public static final int r0;
        public static final int s0;
        public static final int t0;
        public static final int u0;
        public static final int v0;
        public static final int w0;
        public static final int x0;
        public static final int y0;
        public static final int z0;
        public static final int A0;
        public static final int B0;
        public static final int C0;
        public static final int D0;
        public static final int E0;
        public static final int F0;
        public static final int G0;
        public static final int H0;
        public static final int I0;
        /**
         * J0 is inline at 2131362280, between I0=2131362279 and K0=2131362281 from the static
         * block.
         */
        public static final int J0 = 2131362280;
        public static final int K0;
        public static final int L0;
        public static final int M0;
        public static final int N0;
        public static final int O0;
        public static final int P0;
        public static final int Q0;
        public static final int R0;
        public static final int S0;
        public static final int T0 = 2131362295;
        public static final int U0 = 2131362303;
        public static final int V0 = 2131362310;
        public static final int W0 = 2131362311;
        public static final int X0 = 2131362330;
        public static final int Y0 = 2131362427;
        public static final int Z0 = 2131362428;
        public static final int a1 = 2131362442;
        public static final int b1 = 2131362476;
        public static final int c1 = 2131362477;
        public static final int d1 = 2131362507;
        public static final int e1 = 2131362508;
        public static final int f1 = 2131362593;
        public static final int g1 = 2131362594;
        public static final int h1 = 2131362674;
        public static final int i1 = 2131362680;
        public static final int j1 = 2131362681;
        public static final int k1 = 2131362694;
        public static final int l1 = 2131362695;
        public static final int m1 = 2131362696;
        public static final int n1 = 2131362939;
        public static final int o1 = 2131362942;
        public static final int p1 = 2131363109;
        public static final int q1 = 2131363155;
        public static final int r1 = 2131363192;
        public static final int s1 = 2131363196;
        public static final int t1 = 2131363197;
        public static final int u1 = 2131363198;
        public static final int v1 = 2131363199;
        public static final int w1 = 2131363203;
        public static final int x1 = 2131363205;
        public static final int y1 = 2131363206;
        public static final int z1 = 2131363207;
        public static final int A1 = 2131363210;
        public static final int B1 = 2131363211;
        public static final int C1 = 2131363233;
        public static final int D1 = 2131363246;
        public static final int E1 = 2131363249;
        public static final int F1 = 2131363318;
        public static final int G1 = 2131363345;
        public static final int H1 = 2131363400;

        static {
            // Assigns A0 through S0 before W through z0. The order is irrelevant because each
            // store is an independent literal, and class initialization completes all of them
            // before another class observes g_2 as initialized.
            A0 = 2131362271;
            B0 = 2131362272;
            C0 = 2131362273;
            D0 = 2131362274;
            E0 = 2131362275;
            F0 = 2131362276;
            G0 = 2131362277;
            H0 = 2131362278;
            I0 = 2131362279;
            K0 = 2131362281;
            L0 = 2131362282;
            M0 = 2131362283;
            N0 = 2131362284;
            O0 = 2131362285;
            P0 = 2131362286;
            Q0 = 2131362287;
            R0 = 2131362288;
            S0 = 2131362289;
            W = 2131362241;
            X = 2131362242;
            Y = 2131362243;
            Z = 2131362244;
            a0 = 2131362245;
            b0 = 2131362246;
            c0 = 2131362247;
            d0 = 2131362248;
            e0 = 2131362249;
            f0 = 2131362250;
            g0 = 2131362251;
            h0 = 2131362252;
            i0 = 2131362253;
            j0 = 2131362254;
            k0 = 2131362255;
            l0 = 2131362256;
            m0 = 2131362257;
            n0 = 2131362258;
            o0 = 2131362259;
            p0 = 2131362260;
            q0 = 2131362261;
            r0 = 2131362262;
            s0 = 2131362263;
            t0 = 2131362264;
            u0 = 2131362265;
            v0 = 2131362266;
            w0 = 2131362267;
            x0 = 2131362268;
            y0 = 2131362269;
            z0 = 2131362270;
        }

        private g_2() {
        }
    }
}

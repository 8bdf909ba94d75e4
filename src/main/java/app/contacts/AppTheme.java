package app.contacts;

/**
 * App-wide colour scheme built once at class load.
 */
public abstract class AppTheme {
    public static final H.F AppColors;

    static {
        K.U0_2 compositionLocal = H.H_2.a;
        // Three custom colours are given as packed ARGB longs; the remaining slots take the
        // library's default tokens.
        AppColors = new H.F(d0.C_2.d(4293440586L), d0.C_2.d(4279970378L), J.b_2.p, J.b_2.h, J.b_2.d, J.b_2.r, J.b_2.i, J.b_2.s, J.b_2.j, J.b_2.B, J.b_2.l, J.b_2.C, J.b_2.m, d0.C_2.d(4279508014L), d0.C_2.d(4294176743L), d0.C_2.d(4279970378L), d0.C_2.d(4294176743L), J.b_2.A, J.b_2.k, d0.C_2.d(4293440586L), J.b_2.e, J.b_2.c, J.b_2.a, J.b_2.f, J.b_2.b, J.b_2.g, J.b_2.n, J.b_2.o, J.b_2.q, J.b_2.t, J.b_2.z, J.b_2.u, J.b_2.v, J.b_2.w, J.b_2.x, J.b_2.y);
    }

    public static final void ThemedScreen(S.d_2 content, K.o_2 composer, int i) {
        composer.U(-1416752374);
        // Same skip rule as other composables: unchanged inputs reuse the previous output.
        if (composer.K(i & 1, (i & 3) != 2)) {
            H.W_2.a(AppColors, null, null, content, composer, 3078);
        } else {
            composer.N();
        }
        K.p0_2 scope = composer.r();
        if (scope != null) {
            // Registers a restart block so this scope can recompose alone with the same content
            // and flags.
            scope.d = new ThemedScreenBlock(content, i);
        }
    }
}

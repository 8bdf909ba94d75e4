package app.contacts;

import app.nav.screens.ActionButtonContent;

/**
 * Shared composable bodies built once at class load, so every caller reuses the same instance
 * instead of allocating a new lambda per recomposition.
 */
public abstract class ComposableLambdas {
    /**
     * The int is a fixed key for this body; changing or duplicating it across entries can make the
     * runtime confuse one lambda's state with another's.
     */
    public static final S.d_2 lambda1 = new S.d_2(-751987938, new ActionButtonContent(2), false);
    /**
     * The small int passed to ActionButtonContent or Q3.b_2 selects which body runs; two entries
     * with the same class and number would draw the same content.
     */
    public static final S.d_2 lambda2 = new S.d_2(1878826675, new Q3.b_2(2), false);
    public static final S.d_2 lambda3 = new S.d_2(1168512796, new Q3.b_2(8), false);
    public static final S.d_2 lambda4 = new S.d_2(-1447281379, new ActionButtonContent(15), false);
    public static final S.d_2 lambda5 = new S.d_2(1266597168, new ActionButtonContent(18), false);
    public static final S.d_2 lambda6 = new S.d_2(-2085841525, new ActionButtonContent(19), false);
    public static final S.d_2 lambda7 = new S.d_2(-724947971, new ActionButtonContent(20), false);
    public static final S.d_2 lambda8 = new S.d_2(-1082073622, new Q3.b_2(15), false);
    public static final S.d_2 lambda9 = new S.d_2(684054525, new Q3.b_2(16), false);
    public static final S.d_2 lambda10 = new S.d_2(1001921900, new ActionButtonContent(22), false);
    public static final S.d_2 lambda11 = new S.d_2(-793911277, new Q3.b_2(7), false);
    public static final S.d_2 lambda12 = new S.d_2(-624767502, new Q3.b_2(12), false);
    public static final S.d_2 lambda13 = new S.d_2(-1024110297, new ActionButtonContent(21), false);
    public static final S.d_2 lambda14 = new S.d_2(-2016245292, new ActionButtonContent(23), false);
    public static final S.d_2 lambda15 = new S.d_2(-1157830600, new ActionButtonContent(24), false);
    public static final S.d_2 lambda16 = new S.d_2(-1637072735, new ActionButtonContent(25), false);
    public static final S.d_2 lambda17 = new S.d_2(-216330120, new ActionButtonContent(26), false);
    public static final S.d_2 lambda18 = new S.d_2(958679736, new Q3.b_2(17), false);
    public static final S.d_2 lambda19 = new S.d_2(83569747, new Q3.b_2(18), false);
    public static final S.d_2 lambda20 = new S.d_2(-556332426, new ActionButtonContent(3), false);
    public static final S.d_2 lambda21 = new S.d_2(-1088276722, new ActionButtonContent(4), false);
    public static final S.d_2 lambda22 = new S.d_2(784617438, new ActionButtonContent(5), false);
    public static final S.d_2 lambda23 = new S.d_2(-1405516809, new Q3.b_2(3), false);
    public static final S.d_2 lambda24 = new S.d_2(575645270, new Q3.b_2(4), false);
    public static final S.d_2 lambda25 = new S.d_2(1772346811, new ActionButtonContent(6), false);
    public static final S.d_2 lambda26 = new S.d_2(986348921, new ActionButtonContent(7), false);
    public static final S.d_2 lambda27 = new S.d_2(-178167757, new Q3.b_2(5), false);
    public static final S.d_2 lambda28 = new S.d_2(1709632344, new Q3.b_2(6), false);
    public static final S.d_2 lambda29 = new S.d_2(-808688729, new ActionButtonContent(8), false);
    public static final S.d_2 lambda30 = new S.d_2(-1396690347, new ActionButtonContent(9), false);
    public static final S.d_2 lambda31 = new S.d_2(1667026012, new ActionButtonContent(10), false);
    public static final S.d_2 lambda32 = new S.d_2(-306139366, new ActionButtonContent(11), false);
    public static final S.d_2 lambda33 = new S.d_2(-904185276, new Q3.b_2(9), false);
    public static final S.d_2 lambda34 = new S.d_2(1553441798, new ActionButtonContent(12), false);
    public static final S.d_2 lambda35 = new S.d_2(-1861459219, new Q3.b_2(10), false);
    public static final S.d_2 lambda36 = new S.d_2(1396391500, new Q3.b_2(11), false);
    public static final S.d_2 lambda37 = new S.d_2(-2033536150, new ActionButtonContent(13), false);
    public static final S.d_2 lambda38 = new S.d_2(-1149948412, new ActionButtonContent(14), false);
    public static final S.d_2 lambda39 = new S.d_2(1703860043, new Q3.b_2(13), false);
    public static final S.d_2 lambda40 = new S.d_2(-295796964, new Q3.b_2(14), false);
    public static final S.d_2 lambda41 = new S.d_2(165355552, new ActionButtonContent(16), false);
    /**
     * lambda32 and lambda38 are read by ScreenContent, so renaming or reordering them needs
     * updating there too.
     */
    public static final S.d_2 lambda42 = new S.d_2(1485969173, new ActionButtonContent(17), false);
}

/*
 * Holds prebuilt composable content blocks as static fields, each created once at class load and
 * then shared by every composition that reads it. Each field wraps an ActionButtonContent or
 * FieldLabelContent, whose number picks its body, in a ComposableLambda with its own fixed key.
 * ScreenContent, for example, passes lambda32 and lambda38 as TextButton labels, so every
 * recomposition gets the same instance.
 */
package app.contacts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.nav.screens.ActionButtonContent;

public abstract class ComposableLambdas {
    /**
     * The first argument is the group key that identifies this block to the Compose runtime, so
     * each field carries a distinct key; false is the tracked flag, passed the same way for every
     * field here. A new entry follows this pattern with a new unique key.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-751987938, false, new ActionButtonContent(2));
    /**
     * The small int passed to ActionButtonContent or FieldLabelContent selects which body runs; two entries
     * with the same class and number would draw the same content.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1878826675, false, new FieldLabelContent(2));
    /**
     * Field numbers do not follow selector order: lambda3 wraps FieldLabelContent 8 while lambda23
     * wraps 3, so find a block by its constructor argument, not by its field name.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1168512796, false, new FieldLabelContent(8));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1447281379, false, new ActionButtonContent(15));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1266597168, false, new ActionButtonContent(18));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-2085841525, false, new ActionButtonContent(19));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-724947971, false, new ActionButtonContent(20));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1082073622, false, new FieldLabelContent(15));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(684054525, false, new FieldLabelContent(16));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1001921900, false, new ActionButtonContent(22));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-793911277, false, new FieldLabelContent(7));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-624767502, false, new FieldLabelContent(12));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1024110297, false, new ActionButtonContent(21));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-2016245292, false, new ActionButtonContent(23));
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1157830600, false, new ActionButtonContent(24));
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-1637072735, false, new ActionButtonContent(25));
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-216330120, false, new ActionButtonContent(26));
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(958679736, false, new FieldLabelContent(17));
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(83569747, false, new FieldLabelContent(18));
    /**
     * Across the 42 fields, ActionButtonContent selectors run from 2 to 26 and FieldLabelContent
     * selectors from 2 to 18, each used exactly once, so no two fields repeat a body.
     */
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-556332426, false, new ActionButtonContent(3));
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-1088276722, false, new ActionButtonContent(4));
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(784617438, false, new ActionButtonContent(5));
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-1405516809, false, new FieldLabelContent(3));
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(575645270, false, new FieldLabelContent(4));
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(1772346811, false, new ActionButtonContent(6));
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(986348921, false, new ActionButtonContent(7));
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(-178167757, false, new FieldLabelContent(5));
    public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(1709632344, false, new FieldLabelContent(6));
    public static final ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(-808688729, false, new ActionButtonContent(8));
    public static final ComposableLambda lambda30 = ComposableLambdaKt.composableLambdaInstance(-1396690347, false, new ActionButtonContent(9));
    public static final ComposableLambda lambda31 = ComposableLambdaKt.composableLambdaInstance(1667026012, false, new ActionButtonContent(10));
    /**
     * lambda32 is the label that ScreenContent kind 1 passes to its TextButton; changing this
     * selector changes what that button shows.
     */
    public static final ComposableLambda lambda32 = ComposableLambdaKt.composableLambdaInstance(-306139366, false, new ActionButtonContent(11));
    public static final ComposableLambda lambda33 = ComposableLambdaKt.composableLambdaInstance(-904185276, false, new FieldLabelContent(9));
    public static final ComposableLambda lambda34 = ComposableLambdaKt.composableLambdaInstance(1553441798, false, new ActionButtonContent(12));
    public static final ComposableLambda lambda35 = ComposableLambdaKt.composableLambdaInstance(-1861459219, false, new FieldLabelContent(10));
    public static final ComposableLambda lambda36 = ComposableLambdaKt.composableLambdaInstance(1396391500, false, new FieldLabelContent(11));
    public static final ComposableLambda lambda37 = ComposableLambdaKt.composableLambdaInstance(-2033536150, false, new ActionButtonContent(13));
    /**
     * lambda38 is the label for ScreenContent kinds 2 and above, the counterpart of lambda32 for
     * kind 1.
     */
    public static final ComposableLambda lambda38 = ComposableLambdaKt.composableLambdaInstance(-1149948412, false, new ActionButtonContent(14));
    public static final ComposableLambda lambda39 = ComposableLambdaKt.composableLambdaInstance(1703860043, false, new FieldLabelContent(13));
    public static final ComposableLambda lambda40 = ComposableLambdaKt.composableLambdaInstance(-295796964, false, new FieldLabelContent(14));
    public static final ComposableLambda lambda41 = ComposableLambdaKt.composableLambdaInstance(165355552, false, new ActionButtonContent(16));
    /**
     * All fields are static and final, so every block here is built as soon as the class is first
     * touched, even when a screen reads only one of them.
     */
    public static final ComposableLambda lambda42 = ComposableLambdaKt.composableLambdaInstance(1485969173, false, new ActionButtonContent(17));
}

package app.contacts;

import H.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button label that shows the text the label function produces for the held item.
 */
public final class OutlinedButtonLabel implements Function3 {
    public final Function1 label;
    public final Object item;

    public OutlinedButtonLabel(Function1 label, Object item) {
        this.label = label;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.P_2 $this$OutlinedButton = (t.P_2) obj;
        K.o_2 $composer = (K.o_2) obj2;
        int $changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        if ($composer.K($changed & 1, ($changed & 0x11) != 16)) {
            Object obj4 = this.item;
            // The label function must return a String; anything else fails the cast.
            e1_2.b((String) this.label.invoke(obj4), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0,
                    131070);
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }
}

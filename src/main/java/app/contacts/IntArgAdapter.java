package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts one picked number into a call of toMinutesOfDay, with the other argument held fixed.
 */
public final class IntArgAdapter implements Function1 {
    public final int mode;
    public final Function1 action;
    public final int value;
    public final boolean startAfter;

    public IntArgAdapter(Function1 action, int value, boolean startAfter, int mode) {
        this.mode = mode;
        this.action = action;
        this.value = value;
        this.startAfter = startAfter;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer millis;
        int mode = this.mode;
        int input = (Integer) obj;
        // Mode 0 puts the input first and the held value second; any other mode swaps them.
        switch (mode) {
            case 0:
                millis = Screens.toMinutesOfDay(input, this.value, this.startAfter);
                this.action.invoke(millis);
                return Unit.INSTANCE;
            default:
                millis = Screens.toMinutesOfDay(this.value, input, this.startAfter);
                this.action.invoke(millis);
                return Unit.INSTANCE;
        }
    }
}

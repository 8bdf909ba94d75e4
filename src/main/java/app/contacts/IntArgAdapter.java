/*
 * One-int callback from a time picker. It combines the picked number with the stored value and
 * AM/PM flag through Screens.toMinutesOfDay and forwards the result to action. In mode 0 the input
 * is the hour and the stored value is the minute; in any other mode the roles are swapped.
 */
package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntArgAdapter implements Function1 {
    public final int mode;
    public final Function1 action;
    /**
     * The minute in mode 0; the hour in any other mode.
     */
    public final int value;
    public final boolean pm;

    public IntArgAdapter(Function1 action, int value, boolean pm, int mode) {
        this.mode = mode;
        this.action = action;
        this.value = value;
        this.pm = pm;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer minutes;
        int mode = this.mode;
        int input = (Integer) obj;
        switch (mode) {
            case 0:
                // For example, with mode 0, value 30 and input 7, the call is toMinutesOfDay(7,
                // 30, pm).
                minutes = Screens.toMinutesOfDay(input, this.value, this.pm);
                this.action.invoke(minutes);
                return Unit.INSTANCE;
            default:
                // For example, with mode 1, value 7 and input 30, the call becomes the same
                // toMinutesOfDay(7, 30, pm).
                minutes = Screens.toMinutesOfDay(this.value, input, this.pm);
                this.action.invoke(minutes);
                return Unit.INSTANCE;
        }
    }
}

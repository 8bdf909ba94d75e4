package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a flag change into a toMinutesOfDay result using the held min and max.
 */
public final class BooleanToIntAdapter implements Function1 {
    public final Function1 action;
    public final int min;
    public final int max;

    public BooleanToIntAdapter(int min, int max, Function1 action) {
        this.action = action;
        this.min = min;
        this.max = max;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean flag = (Boolean) obj;
        Integer millis = Screens.toMinutesOfDay(this.min, this.max, flag);
        this.action.invoke(millis);
        return Unit.INSTANCE;
    }
}

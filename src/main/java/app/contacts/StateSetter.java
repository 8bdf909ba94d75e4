package app.contacts;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter implements Function1 {
    /**
     * Every kind stores its argument into the same state. Kind 3 takes a Boolean, and all other
     * kinds take a non-null String that is checked under the name "it".
     */
    public final int kind;

    public final MutableState state;

    public StateSetter(MutableState target, int kind) {
        this.kind = kind;
        this.state = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                this.state.setValue(text);
                return Unit.INSTANCE;
            case 1:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                this.state.setValue(input);
                return Unit.INSTANCE;
            case 2:
                String newValue = (String) obj;
                Intrinsics.checkNotNullParameter(newValue, "it");
                this.state.setValue(newValue);
                return Unit.INSTANCE;
            case 3:
                boolean value = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
            case 4:
                String value2 = (String) obj;
                Intrinsics.checkNotNullParameter(value2, "it");
                this.state.setValue(value2);
                return Unit.INSTANCE;
            case 5:
                String entered = (String) obj;
                Intrinsics.checkNotNullParameter(entered, "it");
                this.state.setValue(entered);
                return Unit.INSTANCE;
            default:
                String typed = (String) obj;
                Intrinsics.checkNotNullParameter(typed, "it");
                this.state.setValue(typed);
                return Unit.INSTANCE;
        }
    }
}

package app.nav.screens;

import K.X_2;

import bible.RecipientGroup;

/** {@code { stateVar.setValue(...) }} — shared by many handlers in this package. */
public final class StateSetter implements Z3.a {
    public final int type;
    public final X_2 state;

    public StateSetter(X_2 mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.state.setValue(true);
                return M3.o_2.a;
            case 1:
                this.state.setValue(null);
                return M3.o_2.a;
            case 2:
                this.state.setValue(null);
                return M3.o_2.a;
            case 3:
                // Type 3 puts in a new empty group that still has to be filled in.
                this.state.setValue(new RecipientGroup("", "", false, N3.u_2.a));
                return M3.o_2.a;
            case 4:
                this.state.setValue(null);
                return M3.o_2.a;
            case 5:
                this.state.setValue(false);
                return M3.o_2.a;
            case 6:
                this.state.setValue(null);
                return M3.o_2.a;
            case 7:
                this.state.setValue(false);
                return M3.o_2.a;
            case 8:
                this.state.setValue(false);
                return M3.o_2.a;
            case 9:
                this.state.setValue(null);
                return M3.o_2.a;
            case 10:
                this.state.setValue(true);
                return M3.o_2.a;
            default:
                this.state.setValue(false);
                return M3.o_2.a;
        }
    }
}

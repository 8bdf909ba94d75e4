package app.nav.screens;

import B1.G_2;
import B1.K_2;

/**
 * Navigates to a route (type 0) or fills in the options of that navigation
 * (other types).
 */
public final class NavigateLambda implements Z3.c_2 {
    public final int type;
    public final B1.C_2 navController;

    public NavigateLambda(B1.C_2 navController, int i) {
        this.type = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        M3.o_2 unit = M3.o_2.a;
        B1.C_2 navController = this.navController;
        switch (this.type) {
            case 0:
                String route = (String) obj;
                a4.k_2.f(route, "route");
                // The type-1 lambda builds the options; 4 is the mask for the omitted parameter.
                B1.C_2.j(navController, route, N3.n_2.W(new NavigateLambda(navController, 1)), 4);
                return unit;
            default:
                G_2 createTextFieldConfig = (G_2) obj;
                a4.k_2.f(createTextFieldConfig, "$this$navigate");
                int graphConstant = B1.z_2.q;
                // Pops up to the start destination of the graph, so switching tabs does not keep
                // stacking entries.
                createTextFieldConfig.d = z2.d_2.C(navController.f()).f;
                K_2 $this$popUpTo_u24lambda_u2d0 = new K_2();
                $this$popUpTo_u24lambda_u2d0.a = true;
                // The popped destination's state is saved, and the two flags below are set as
                // well, so going back to a tab restores it instead of making a duplicate.
                createTextFieldConfig.e = $this$popUpTo_u24lambda_u2d0.a;
                createTextFieldConfig.b = true;
                createTextFieldConfig.c = true;
                return unit;
        }
    }
}

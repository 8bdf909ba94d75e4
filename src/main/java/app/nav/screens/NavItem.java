package app.nav.screens;

import androidx.compose.ui.graphics.vector.ImageVector;

/** One bottom-navigation destination: its route, the label shown under it and its icon. */
public final class NavItem {
    public final String route;
    public final String label;
    public final ImageVector icon;

    public NavItem(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}

/*
 * Reads the elevation-overlay theme attributes and the surface color from a Context once, together
 * with the display density, and keeps them in final fields for later use.
 */
package ui.elevation;

import android.content.Context;

import binding.BindingAdapters;

import de.zalnolor.zuhauseplus.R;

import text.typography.ThemeAttrs;

public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1000000000000005) gives 5, so ELEVATION_DP is 5.
     */
    public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        // Every value is resolved once from the theme of the Context passed in, so later theme
        // changes are not reflected in an existing instance.
        boolean enabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = BindingAdapters.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = BindingAdapters.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = BindingAdapters.resolveColor(context, R.attr.colorSurface, 0);
        // Density is the display's pixels-per-dp scale; for example, at 2.0 one dp spans two
        // pixels.
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

}

package app.screens2;

/**
 * Adapts SwitchItem to a composable lambda. The int passed to the constructor is not stored.
 */
public final class ScreenWrapperLambda implements n6.e_2 {
    public final boolean enabled;
    public final n6.c_2 onClick;
    public final String subtitle;
    public final String title;

    public ScreenWrapperLambda(String title, String subtitle, boolean enabled, n6.c_2 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.t_2 composer = (b1.t_2) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's flags are replaced with fresh ones built from 55, rather than being passed
        // through.
        int updateChangedFlags = b1.b_2.x(55);
        SettingsScreens.SwitchItem(this.title, this.subtitle, this.enabled, this.onClick, composer, updateChangedFlags);
        return a6.p_2.a;
    }
}

package app.screens2;

import net.draletec.rifq.data.AppSettings;

/**
 * Forwards a switch change together with the two stored time settings that belong to that switch,
 * so the callee can reschedule with the current values.
 */
public final class SettingsToggleHandler implements n6.c_2 {
    public final n6.f_2 onToggle;
    public final int kind;
    public final AppSettings settings;

    public SettingsToggleHandler(n6.f_2 onToggle, AppSettings appSettings, int i) {
        this.kind = i;
        this.onToggle = onToggle;
        this.settings = appSettings;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        n6.f_2 onToggle = this.onToggle;
        AppSettings appSettings = this.settings;
        boolean enabled = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                // Kind 0 is the worry-time switch: it passes the start minutes and the duration.
                onToggle.a(Boolean.valueOf(enabled), appSettings.getWorryTimeMinutes(), appSettings.getWorryTimeDurationMinutes());
                break;
            default:
                // Any other kind is the briviren switch: it passes the morning and evening minutes.
                onToggle.a(Boolean.valueOf(enabled), appSettings.getBrivirenMorningMinutes(), appSettings.getBrivirenEveningMinutes());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

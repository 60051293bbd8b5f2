package app.locale;

import android.content.Context;

import java.util.Locale;

public final class LocaleContext {
    public final Context context;

    public LocaleContext(Context context) {
        this.context = context;
    }

    /** "fr", "pt-BR" and "pt_BR" name a language and, after - or _, its region. */
    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}

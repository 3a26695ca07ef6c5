package text;

import kotlin.text.StringsKt;
import matching.MatchResult;

/** Kotlin's string helpers under the names the callbacks use. */
public final class StringTools {
    private StringTools() {
    }

    /** The part of the text that the match covers. */
    public static String substring(CharSequence text, MatchResult match) {
        return StringsKt.substring(text, match.getRange());
    }
}

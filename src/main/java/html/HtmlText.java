package html;

import android.text.Html;

/** Remove-Ads screen headings: "INDEED VPN" and "Subscribe Any Offer To Remove Ads", white bold and #f7b33b. */
public final class HtmlText {
    public static CharSequence title() {
        return Html.fromHtml("<font color=#ffffff><b>INDEED</b></font> <font color=#f7b33b>VPN</font>", Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence subtitle() {
        return Html.fromHtml("<font color=#ffffff><b>Subscribe Any Offer To</b></font> <font color=#f7b33b>Remove Ads</font>", Html.FROM_HTML_MODE_LEGACY);
    }
}

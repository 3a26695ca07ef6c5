/*
 * Fetches the user's country over HTTP inside a coroutine and stores it when the JSON answer names
 * one; network, read and parse failures are all caught and only logged. invoke and create follow
 * the Kotlin suspend-lambda pattern, so each run works on a new copy holding the same URL, app and
 * topic.
 */
package setup;

import android.util.Log;

import com.quavivia.application.App;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body, launched on the IO dispatcher after Remote Config is applied: asks the country API
 * (an ip-api.com style JSON answer) where the user is and saves that country with App.saveLocation. A failed
 * lookup is only logged.
 */
public final class CountryLookupTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String countryUrl;
    public final App app;
    public final String topic;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // create binds a fresh instance to the given continuation, and invokeSuspend then runs on
        // that copy.
        return ((CountryLookupTask) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public CountryLookupTask(String countryUrl, App app, String topic, Continuation continuation) {
        super(2, continuation);
        this.countryUrl = countryUrl;
        this.app = app;
        this.topic = topic;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountryLookupTask(countryUrl, app, topic, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any network work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(countryUrl).openConnection();
            // Both timeouts are 10 seconds, so an unreachable host ends in an exception caught
            // below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads 4 KB at a time until read gives no bytes, keeping the whole body in
                // memory.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                // Runs even when reading throws, so the connection is released before the
                // exception reaches the catch.
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            // optString gives an empty string when the key is missing, which takes the log branch
            // and saves nothing.
            String country = answer.optString("country");
            if (country.isEmpty()) {
                Log.d(app.logTag, "Country lookup gave no country: " + answer);
            } else {
                App.saveLocation(app, country);
                Log.d(app.logTag, "Location " + country + " saved (topic " + topic + ")");
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON or an error status raised by getInputStream,
            // ends here, and the task still returns normally.
            Log.d(app.logTag, "Country lookup at " + countryUrl + " failed: " + e);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Turns a Language and a JSON object into a ServerEntry; may throw JSONException.
 */
package app.server;

import org.json.JSONException;
import org.json.JSONObject;

import lang.Language;

public interface ServerParser {
  ServerEntry parse(Language language, JSONObject data) throws JSONException;
}

package unnamed;

import org.json.JSONObject;

/** The user metadata JSON object. */
public final class r81 extends JSONObject {
}

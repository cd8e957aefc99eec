package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per customer: the wallet gesture and secret question, the profile details and interests as
 * edited (seeded from userProfiles on first use), and the cooperation applications received.
 */
public class SettingState {
    final Map<String, String> gestures = new HashMap<>();
    /** The question's index and its answer. */
    final Map<String, String[]> secrets = new HashMap<>();
    final Map<String, Map<String, String>> profiles = new HashMap<>();
    final Map<String, List<String>> interests = new HashMap<>();
    public final List<Map<String, String>> cooperations = new ArrayList<>();
}

// Stands in for the app's backend (its database part): the state of the stand-in server, held in
// memory and loaded from one JSON data file. The file is an object of collections keyed by name
// ("users", "workNews", "addresses", ...), each an array of records with string ids, plus the
// plain objects "appConfig" (served as app_config.json) and "payment" (the pay request's appid
// and partnerid). Tokens, SMS codes and uploads live here too.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JSONObject>> colls = new HashMap<>();
    private final Map<String, JSONObject> objects = new HashMap<>();
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** phone -> (kind -> code); kinds: login, reg, forget, confirm */
    private final Map<String, Map<String, String>> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** relative path ("upload/...") -> file bytes */
    final Map<String, byte[]> uploads = new HashMap<>();
    private long seq = 1000;

    /** Replaces all state with the content of the data file. */
    synchronized void load(String dataJson) {
        colls.clear();
        objects.clear();
        tokens.clear();
        smsCodes.clear();
        lastCodes.clear();
        uploads.clear();
        JSONObject data = JSON.parseObject(dataJson == null || dataJson.trim().isEmpty() ? "{}" : dataJson, Feature.OrderedField);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (e.getValue() instanceof JSONArray) {
                List<JSONObject> list = new ArrayList<>();
                for (Object o : (JSONArray) e.getValue()) {
                    JSONObject rec = (JSONObject) o;
                    if (rec.get("id") == null) {
                        rec.put("id", newId());
                    } else {
                        rec.put("id", rec.getString("id"));
                    }
                    list.add(rec);
                }
                colls.put(e.getKey(), list);
            } else if (e.getValue() instanceof JSONObject) {
                objects.put(e.getKey(), (JSONObject) e.getValue());
            }
        }
    }

    /** The live list of a collection (created empty when the data file has none). */
    List<JSONObject> all(String coll) {
        return colls.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    JSONObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JSONObject());
    }

    JSONObject find(String coll, String field, String value) {
        for (JSONObject rec : all(coll)) {
            if (value != null && value.equals(rec.getString(field))) {
                return rec;
            }
        }
        return null;
    }

    String newId() {
        return String.valueOf(++seq);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- tokens ----

    String issueToken(String userId) {
        String token = randomHex(16);
        tokens.put(token, userId);
        return token;
    }

    /** The user a token belongs to, or null. */
    JSONObject userOf(String token) {
        if (token == null || !tokens.containsKey(token)) {
            return null;
        }
        return find("users", "id", tokens.get(token));
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---- SMS codes (stand-in for the SMS gateway: the code goes to the log) ----

    String newCode(String kind, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.computeIfAbsent(phone, k -> new HashMap<>()).put(kind, code);
        lastCodes.put(phone, code);
        System.out.println("[sms] " + kind + " code for " + phone + ": " + code);
        return code;
    }

    /** True when code is the pending code of one of the kinds for the phone. */
    boolean checkCode(String phone, String code, String... kinds) {
        Map<String, String> codes = smsCodes.get(phone);
        if (codes == null || code == null || code.isEmpty()) {
            return false;
        }
        for (String kind : kinds) {
            if (code.equals(codes.get(kind))) {
                return true;
            }
        }
        return false;
    }

    void useCode(String phone, String... kinds) {
        Map<String, String> codes = smsCodes.get(phone);
        if (codes != null) {
            for (String kind : kinds) {
                codes.remove(kind);
            }
        }
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }
}

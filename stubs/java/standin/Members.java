// Part of the stand-in backend (see Backend): the members' endpoints (duty records, circle,
// 委员秀, address book, my applications) and the record pages, computed from the data per user.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static standin.Endpoints.filter;
import static standin.Endpoints.nz;
import static standin.Endpoints.quote;
import static standin.Endpoints.str;

final class Members {
    private static final String[] CATEGORIES = {"jyta", "sqmy", "hyhd", "wxwbjl", "lzbc"};
    private static int nextRow = 100;

    private Members() {
    }

    static String lzxx(Backend b, Map<String, String> f) {
        String uid = f.containsKey("uid") ? f.get("uid") : f.get("loginId");
        JsonObject mine = b.data.getAsJsonObject("records").getAsJsonObject(uid);
        String method = nz(f.get("method"));
        switch (method) {
            case "lzCount": {
                JsonObject o = new JsonObject();
                o.addProperty("type", mine == null ? "0" : "1");
                for (String c : CATEGORIES) {
                    o.addProperty(c, mine == null ? 0 : mine.getAsJsonArray(c).size());
                }
                return "[" + o + "]";
            }
            case "jytaList":
            case "sqmyList":
            case "searchJyta":
            case "searchSqmy": {
                String category = method.toLowerCase().contains("jyta") ? "jyta" : "sqmy";
                return gsonList(records(mine, category, r -> str(r, "time").startsWith(nz(f.get("year")))));
            }
            case "lzbcList":
                return gsonList(records(mine, "lzbc", r -> true));
            case "hdList":
            case "searchHd":
                return gsonList(records(mine, "hyhd", r -> (nz(f.get("tpId")).isEmpty() || str(r, "tpId").equals(f.get("tpId")))
                        && str(r, "hdTime").startsWith(nz(f.get("time")))));
            case "hdType":
                return "[{\"type\":1,\"data\":" + quote(b.array("hdTypes")) + "}]";
            case "sqmy": {
                String state = nz(f.get("state"));
                return gsonList(filter(b.array("applications"), a -> str(a, "uid").equals(uid)
                        && (state.equals("2") || str(a, "state").equals(state))));
            }
            default:
                throw new IllegalArgumentException("lzxx.do has no method " + method);
        }
    }

    static String jlq(Backend b) {
        JsonArray posts = new JsonArray();
        for (JsonElement e : b.array("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String key : new String[]{"rowId", "summary", "username"}) {
                o.addProperty(key, str(p, key));
            }
            JsonArray images = p.getAsJsonArray("images");
            for (int i = 0; i < 4; i++) {
                boolean has = i < images.size();
                String url = has ? Endpoints.BASE + "/upload/jlq/" + images.get(i).getAsString() : "";
                o.addProperty("f" + (i + 1), has ? url + ".png" : "");
                o.addProperty("f" + (i + 1) + "_t", has ? url + "_t.png" : "");
            }
            posts.add(o);
        }
        return "[{\"type\":" + (posts.size() > 0 ? 1 : 0) + ",\"data\":" + quote(posts) + "}]";
    }

    static String wyShow(Backend b, Map<String, String> f) {
        JsonArray all = b.array("weiyuanxiu");
        String method = nz(f.get("method"));
        switch (method) {
            case "wyShowList": {
                List<JsonObject> mine = filter(all, w -> str(w, "uid").equals(f.get("uid")));
                mine.sort((x, y) -> str(y, "createTiem").compareTo(str(x, "createTiem")));
                return gsonList(mine);
            }
            case "addWyShow": {
                JsonObject w = new JsonObject();
                w.addProperty("rowId", "w" + (nextRow++));
                w.addProperty("uid", f.get("uid"));
                w.addProperty("content", f.get("content"));
                w.addProperty("createTiem", Endpoints.now());
                all.add(w);
                return "[{\"type\":1}]";
            }
            case "upWyShow":
            case "delWyShow": {
                List<JsonObject> found = filter(all, w -> str(w, "rowId").equals(f.get("row_id")));
                if (found.isEmpty()) {
                    return "[{\"type\":0}]";
                }
                if (method.equals("upWyShow")) {
                    found.get(0).addProperty("content", f.get("content"));
                } else {
                    all.remove(found.get(0));
                }
                return "[{\"type\":1}]";
            }
            default:
                throw new IllegalArgumentException("wyShow.do has no method " + method);
        }
    }

    static String txl(Backend b, Map<String, String> f) {
        List<JsonObject> found = filter(b.array("contacts"), c -> "txlList".equals(f.get("method"))
                || str(c, "name").contains(nz(f.get("name"))));
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        return "[{\"type\":" + (data.size() > 0 ? 1 : 0) + ",\"data\":" + quote(data) + "}]";
    }

    /** The pages Sqmy_webActivity loads: one record (or application) by rowId. */
    static String recordPage(Backend b, String category, String rowId) {
        for (Map.Entry<String, JsonElement> user : b.data.getAsJsonObject("records").entrySet()) {
            for (JsonObject r : filter(user.getValue().getAsJsonObject().getAsJsonArray(category), x -> str(x, "rowId").equals(rowId))) {
                return Endpoints.page(str(r, "title"), "<p>" + str(r, "time") + " " + str(r, "lx") + "</p><p>" + str(r, "content") + "</p>");
            }
        }
        for (JsonObject a : filter(b.array("applications"), x -> str(x, "rowId").equals(rowId))) {
            return Endpoints.page(str(a, "title"), "<p>" + str(a, "time") + "</p><p>" + str(a, "content") + "</p>");
        }
        return Endpoints.page("无此记录", "");
    }

    private static List<JsonObject> records(JsonObject mine, String category, java.util.function.Predicate<JsonObject> test) {
        return filter(mine == null ? null : mine.getAsJsonArray(category), test);
    }

    /** [{"type":"1","data":[...]}] as the Gson screens read it; type "0" with [] when empty. */
    private static String gsonList(List<JsonObject> list) {
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return "[{\"type\":\"" + (data.size() > 0 ? 1 : 0) + "\",\"data\":" + data + "}]";
    }
}

// Part of the stand-in backend (see Backend): the answers of its .do endpoints and pages, each
// computed from the data and the request, in the shape its caller in the app parses.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Endpoints {
    static final String BASE = "http://" + Backend.HOST + ":" + Backend.PORT;

    private Endpoints() {
    }

    static String answer(Backend b, String name, Map<String, String> f) {
        switch (name) {
            case "login": {
                JsonObject user = user(b, f.get("loginId"));
                return login(user != null && str(user, "pwd").equals(f.get("pwd")) ? user : null);
            }
            case "duanxin": {
                JsonObject user = user(b, f.get("loginId"));
                if (user != null) {
                    System.out.println("[stand-in SMS] code for " + f.get("loginId") + ": " + b.issueCode(f.get("loginId")));
                }
                return "[{\"type\":" + (user == null ? 0 : 1) + ",\"data\":\"[]\"}]";
            }
            case "dxLogin": {
                String code = b.smsCodes.get(f.get("loginId"));
                return login(code != null && code.equals(f.get("pwd")) ? user(b, f.get("loginId")) : null);
            }
            case "ZDGX": {
                JsonObject o = new JsonObject();
                boolean newer = !str(b.data, "version").equals(f.get("num"));
                o.addProperty("state", newer ? 0 : 1);
                o.addProperty("url", newer ? BASE + str(b.data, "updateApk") : "");
                return "[" + o + "]";
            }
            case "hylb":
            case "morehylb": {
                if (filter(b.array("users"), u -> str(u, "id").equals(f.get("uid"))).isEmpty()) {
                    return "[{\"state\":-1,\"data\":\"[]\"}]";
                }
                List<JsonObject> mine = filter(b.array("meetings"), m -> has(m.getAsJsonArray("users"), f.get("uid")));
                mine.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
                return wrapState(meetings(name.equals("hylb") ? mine.subList(0, Math.min(5, mine.size())) : mine));
            }
            case "flag":
                return "[{\"state\":" + (meeting(b, f.get("mettingId")).get("upload").getAsBoolean() ? 1 : 0) + "}]";
            case "upload": {
                JsonObject m = meeting(b, f.get("mettingId"));
                JsonArray urls = new JsonArray();
                if (m != null && m.get("upload").getAsBoolean()) {
                    for (JsonElement file : m.getAsJsonArray("files")) {
                        JsonObject u = new JsonObject();
                        u.addProperty("url", fileUrl(file.getAsJsonObject()));
                        urls.add(u);
                    }
                }
                return wrapState(urls);
            }
            case "clxz": {
                JsonObject m = meeting(b, f.get("hyid"));
                JsonArray urls = new JsonArray();
                for (JsonElement file : m.getAsJsonArray("files")) {
                    JsonObject u = new JsonObject();
                    u.addProperty("fileurl", fileUrl(file.getAsJsonObject()));
                    urls.add(u);
                }
                return urls.size() == 0 ? "" : urls.toString();
            }
            case "hycllb": {
                JsonObject m = meeting(b, f.get("meetingId"));
                int type = m.get("materialType").getAsInt();
                JsonArray list = idNames(type == 0 ? m.getAsJsonArray("materials") : m.getAsJsonArray("categories"));
                return "[{\"state\":" + (list.size() > 0 ? 1 : 0) + ",\"type\":" + type + ",\"data\":" + quote(list) + "}]";
            }
            case "hycllb2": {
                JsonObject m = meeting(b, f.get("meetingId"));
                JsonArray items = new JsonArray();
                filter(m.getAsJsonArray("materials"), c -> str(c, "category").equals(f.get("typeId"))).forEach(items::add);
                return wrapState(idNames(items));
            }
            case "HySclb":
            case "cycllb":
                return wrapState(idNames(meeting(b, f.get("mettingId")).getAsJsonArray(name.equals("HySclb") ? "hysc" : "cycl")));
            case "article":
                return article(b, f);
            case "hyyc": {
                JsonArray days = new JsonArray();
                for (JsonElement d : meeting(b, f.get("hyid")).getAsJsonArray("schedule")) {
                    JsonObject day = new JsonObject();
                    day.addProperty("year", str(d.getAsJsonObject(), "day"));
                    day.addProperty("content", d.getAsJsonObject().get("items").toString());
                    days.add(day);
                }
                return wrapState(days);
            }
            case "wqhgHyType":
                return wrapState(b.array("meetingTypes"));
            case "wqhgWjType":
                return wrapState(b.array("fileTypes"));
            case "wqhgHySs":
                return wrapState(meetings(filter(b.array("meetings"), m -> matches(m, f.get("typeId"), f.get("itemName"))
                        && str(m, "createTime").startsWith(nz(f.get("year"))))));
            case "wqhgWjSs": {
                JsonArray found = new JsonArray();
                for (JsonElement m : b.array("meetings")) {
                    for (JsonObject file : filter(m.getAsJsonObject().getAsJsonArray("files"), x -> matches(x, f.get("typeId"), f.get("itemName")))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", str(m.getAsJsonObject(), "id"));
                        o.addProperty("name", str(file, "name"));
                        o.addProperty("createTime", str(m.getAsJsonObject(), "createTime"));
                        found.add(o);
                    }
                }
                return wrapState(found);
            }
            case "lzxx":
                return Members.lzxx(b, f);
            case "jlq":
                return Members.jlq(b);
            case "wyShow":
                return Members.wyShow(b, f);
            case "txl":
                return Members.txl(b, f);
            case "jyta":
            case "sqmy":
                return Members.recordPage(b, name, f.get("rowId"));
            default:
                throw new IllegalArgumentException("no endpoint " + name);
        }
    }

    private static String login(JsonObject user) {
        if (user == null) {
            return "[{\"type\":0,\"state\":0,\"data\":\"[]\"}]";
        }
        JsonObject who = new JsonObject();
        who.addProperty("id", str(user, "id"));
        who.addProperty("name", str(user, "name"));
        JsonArray data = new JsonArray();
        data.add(who);
        return "[{\"type\":1,\"state\":" + user.get("state").getAsInt() + ",\"data\":" + quote(data) + "}]";
    }

    private static String article(Backend b, Map<String, String> f) {
        JsonObject hy = meeting(b, f.get("hyid"));
        if (hy != null) {
            return page(str(hy, "name"), "<p>" + str(hy, "createTime") + "</p><p>" + str(hy, "agenda") + "</p>");
        }
        for (JsonElement m : b.array("meetings")) {
            for (String list : new String[]{"materials", "hysc", "cycl"}) {
                for (JsonObject item : filter(m.getAsJsonObject().getAsJsonArray(list), x -> str(x, "id").equals(f.get("clid")))) {
                    return page(str(item, "name"), "<p>" + str(item, "content") + "</p>");
                }
            }
        }
        return page("无此文章", "");
    }

    /** upload/<file>?<folder>$<name>&..., the form Entity.download parses. */
    private static String fileUrl(JsonObject file) {
        return BASE + "/upload/" + str(file, "file") + "?" + str(file, "folder") + "$" + str(file, "name") + "&t=" + str(file, "typeId");
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static JsonArray meetings(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject m : list) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "name", "createTime"}) {
                o.addProperty(key, str(m, key));
            }
            o.addProperty("url", BASE + "/njzx/clxz.do?hyid=" + str(m, "id"));
            o.addProperty("flag", m.get("flag").getAsInt());
            out.add(o);
        }
        return out;
    }

    private static JsonArray idNames(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(e.getAsJsonObject(), "id"));
            o.addProperty("name", str(e.getAsJsonObject(), "name"));
            out.add(o);
        }
        return out;
    }

    private static boolean matches(JsonObject o, String typeId, String itemName) {
        return (nz(typeId).isEmpty() || str(o, "typeId").equals(typeId)) && str(o, "name").contains(nz(itemName));
    }

    /** [{"state":1,"data":"<list as text>"}], state 0 with data [] when the list is empty. */
    static String wrapState(Object list) {
        JsonArray data = list instanceof JsonArray ? (JsonArray) list : toArray(list);
        return "[{\"state\":" + (data.size() > 0 ? 1 : 0) + ",\"data\":" + quote(data) + "}]";
    }

    private static JsonArray toArray(Object list) {
        JsonArray out = new JsonArray();
        for (Object o : (List<?>) list) {
            out.add((JsonElement) o);
        }
        return out;
    }

    static String quote(JsonElement e) {
        return new com.google.gson.JsonPrimitive(e.toString()).toString();
    }

    static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static JsonObject user(Backend b, String loginId) {
        List<JsonObject> found = filter(b.array("users"), u -> str(u, "loginId").equals(loginId));
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonObject meeting(Backend b, String id) {
        List<JsonObject> found = filter(b.array("meetings"), m -> str(m, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

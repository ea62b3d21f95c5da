// Part of the stand-in server: the report endpoints (monthly ECG reports, the ECG report lists, watch reports and the
// self-test history). Reports made elsewhere (monthly analyses, the watch's evaluations, H5 questionnaire results)
// come from data/report.json by the user's phone; the ECG lists also hold the user's own ECG records (MeasureApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store.User;
import stubserver.StubServer.ApiError;

final class ReportApi {
    private ReportApi() {
    }

    public static void register(StubServer s) {
        s.route("POST", "ecg/report", req -> {
            List<JsonObject> all = reports(s, req.user, "monthReports");
            all.sort(by("month"));
            int page = req.num("page", 1), size = req.num("pageSize", 10);
            JsonObject o = new JsonObject();
            o.addProperty("hasMore", page * size < all.size());
            o.add("records", rows(StubServer.page(all, page, size)));
            return o;
        });
        s.route("POST", "ecg/list", req -> {
            int type = req.num("type", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : reports(s, req.user, "ecgReports")) {
                if (r.get("type").getAsInt() == type) all.add(r);
            }
            // the user's own ECG tests (those made for a family member are that member's)
            for (JsonObject r : req.user.<JsonObject>list(MeasureApi.ECG)) {
                if (r.get("type").getAsInt() != type || r.get("userId").getAsLong() != req.user.id) continue;
                JsonObject row = new JsonObject();
                row.addProperty("date", r.get("beginTime").getAsString());
                all.add(row);
            }
            all.sort(by("date"));
            int page = req.num("page", 1), size = req.num("pageSize", 10);
            JsonArray list = new JsonArray();
            for (JsonObject r : StubServer.page(all, page, size)) {
                JsonObject row = new JsonObject();
                row.add("date", r.get("date"));
                list.add(row);
            }
            return paged(page, size, all.size(), "ecgDetectList", list);
        });
        s.route("GET", "report/watchReport/list", req -> {
            List<JsonObject> all = reports(s, req.user, "watchReports");
            all.sort(by("reportTime"));
            int page = req.num("pageIndex", 1), size = req.num("pageSize", 10);
            return paged(page, size, all.size(), "devicereportlist", rows(StubServer.page(all, page, size)));
        });
        s.route("GET", "qus/queryUserFinishQues", req -> {
            List<JsonObject> results = reports(s, req.user, "quesResults");
            results.sort(by("createdTime"));
            Set<String> codes = new LinkedHashSet<>();
            for (JsonObject r : results) codes.add(r.get("quesCode").getAsString());
            JsonArray out = new JsonArray();
            for (String code : codes) {
                JsonObject q = questionnaire(s, code);
                q.remove("resultResource");
                out.add(q);
            }
            return out;
        });
        s.route("POST", "qus/getHistoryQusList", req -> {
            String code = req.need("quesId");
            String resource = questionnaire(s, code).get("resultResource").getAsString();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : reports(s, req.user, "quesResults")) {
                if (r.get("quesCode").getAsString().equals(code)) all.add(r);
            }
            all.sort(by("createdTime"));
            int page = req.num("pageIndex", 1), size = req.num("pageSize", 20);
            JsonArray list = new JsonArray();
            for (JsonObject r : StubServer.page(all, page, size)) {
                JsonObject row = new JsonObject();
                row.addProperty("resultResource", resource);
                row.add("resultId", r.get("resultId"));
                row.add("createdTime", r.get("createdTime"));
                list.add(row);
            }
            return paged(page, size, all.size(), "historyResultList", list);
        });
    }

    /** The user's reports of one kind from the data file (none for a phone it doesn't name). */
    private static List<JsonObject> reports(StubServer s, User user, String kind) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement mine = s.data("reportsByPhone").getAsJsonObject().get(user.phone);
        if (mine == null || !mine.getAsJsonObject().has(kind)) return out;
        for (JsonElement e : mine.getAsJsonObject().getAsJsonArray(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject questionnaire(StubServer s, String code) {
        for (JsonElement e : s.data("reportQuestionnaires").getAsJsonArray()) {
            if (e.getAsJsonObject().get("quesCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new ApiError("问卷不存在");
    }

    /** newest first (the dates and months are written so that their text sorts as they do) */
    private static Comparator<JsonObject> by(String key) {
        return Comparator.comparing((JsonObject o) -> o.get(key).getAsString()).reversed();
    }

    private static JsonArray rows(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject paged(int page, int size, int total, String listKey, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("pageIndex", page);
        o.addProperty("hasNext", page * size < total);
        o.add(listKey, list);
        return o;
    }
}

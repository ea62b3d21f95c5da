// Part of the stand-in server: the recovery endpoints (specialist doctors, the stroke record, signing up with a
// doctor, the follow-ups the doctors open and their answers, the HH video doctor's activation and report upload).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.Store.User;

public final class RecoveryApi {
    /** per user: the stroke record (PatientConfirmBean's fields), the ids of the doctors signed up with, the follow-ups */
    static final String STROKE = "stroke";
    static final String DOCTORS = "doctors";
    static final String FOLLOW_UPS = "followUps";
    static final String HH_REPORTS = "hhReports";

    /** follow-up states, as MineFollowUpAdapter shows them */
    public static final int PENDING = 0;
    public static final int WAITING_FOR_DOCTOR = 1;
    public static final int DONE = 2;
    public static final int CANCELLED = 3;

    /** the parts of a follow-up visit the user fills in (FollowBaseBean); the four groups are objects */
    static final String[] ANSWER_TEXTS = {"special", "ct_direction", "ct_place", "complication", "paralysis", "education", "other"};
    static final String[] ANSWER_GROUPS = {"healthTarget", "bloodTest", "drugs", "score"};

    private RecoveryApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "patient/list", req -> {
            List<Long> mine = req.user.list(DOCTORS);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.data("doctors").getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                d.addProperty("status", mine.contains(d.get("doctorId").getAsLong()) ? 1 : 0);
                all.add(d);
            }
            return StubServer.page(all, req.num("page", 1), req.num("pageSize", 10));
        });
        s.route("GET", "patient/data", req -> {
            JsonElement values = s.data("strokeChoices").getAsJsonObject().get(req.need("type"));
            if (values == null) throw new ApiError("类型不存在");
            JsonArray out = new JsonArray();
            for (JsonElement v : values.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.add("dataValues", v);
                out.add(o);
            }
            return out;
        });
        s.route("GET", "patient/stroke", req -> {
            JsonObject record = (JsonObject) req.user.state.get(STROKE);
            return record == null ? new JsonObject() : record.deepCopy();
        });
        s.route("POST", "patient/confirm", req -> {
            JsonObject record = new JsonObject();
            for (String key : new String[]{"strokeType", "strokeSite", "currentSymptoms", "complication", "newStroke", "medicalHistory"}) {
                record.addProperty(key, req.need(key));
            }
            JsonArray pictures = new JsonArray();
            JsonElement sent = req.json.get("picture");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement p : sent.getAsJsonArray()) {
                    if (!st.files.containsKey(p.getAsString())) throw new ApiError("图片不存在: " + p.getAsString());
                    pictures.add(p.getAsString());
                }
            }
            record.add("picture", pictures);
            String doctorId = req.str("doctorId");
            if (doctorId != null && !doctorId.isEmpty()) signUp(s, req.user, Long.parseLong(doctorId));
            req.user.state.put(STROKE, record);
            return null;
        });
        s.route("GET", "patient/doc", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (long id : req.user.<Long>list(DOCTORS)) {
                JsonObject d = doctor(s, id);
                d.addProperty("status", 1);
                mine.add(d);
            }
            return StubServer.page(mine, req.num("page", 1), req.num("pageSize", 10));
        });
        s.route("GET", "patientfollow/follow", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : req.user.<JsonObject>list(FOLLOW_UPS)) {
                JsonObject d = doctor(s, f.get("doctorId").getAsLong());
                JsonObject row = new JsonObject();
                row.add("followId", f.get("followId"));
                row.add("date", f.get("date"));
                row.add("status", f.get("status"));
                for (String key : new String[]{"name", "company", "position", "logo"}) row.add(key, d.get(key));
                rows.add(row);
            }
            // the ones still to fill in first, then by state; the latest date first within a state
            rows.sort(Comparator.<JsonObject>comparingInt(r -> r.get("status").getAsInt())
                    .thenComparing(r -> r.get("date").getAsString(), Comparator.reverseOrder()));
            return StubServer.page(rows, req.num("page", 1), req.num("pageSize", 10));
        });
        s.route("POST", "patientfollow/follow", req -> {
            JsonObject f = followUp(req.user, Long.parseLong(req.need("followId")));
            int status = f.get("status").getAsInt();
            if (status == CANCELLED) throw new ApiError("该随访已取消");
            if (status != PENDING) throw new ApiError("该随访已提交");
            JsonElement health = req.json.get("healthTarget");
            if (health == null || !health.isJsonObject()) throw new ApiError("请填写基本指标");
            JsonObject answer = new JsonObject();
            for (String key : ANSWER_TEXTS) {
                if (req.str(key) != null) answer.addProperty(key, req.str(key));
            }
            for (String key : ANSWER_GROUPS) {
                JsonElement group = req.json.get(key);
                answer.add(key, group != null && group.isJsonObject() ? group : new JsonObject());
            }
            f.add("answer", answer);
            f.addProperty("status", WAITING_FOR_DOCTOR);
            return null;
        });
        s.route("GET", "patientfollow/detail", req -> {
            JsonObject f = followUp(req.user, Long.parseLong(req.need("followId")));
            if (!f.has("answer")) throw new ApiError("该随访尚未填写");
            JsonObject out = f.getAsJsonObject("answer").deepCopy();
            out.add("doc", doctor(s, f.get("doctorId").getAsLong()));
            out.add("suggest", f.get("suggest"));
            return out;
        });
        s.route("GET", "patientfollow/cnt", req -> {
            int pending = 0;
            for (JsonObject f : req.user.<JsonObject>list(FOLLOW_UPS)) {
                if (f.get("status").getAsInt() == PENDING) pending++;
            }
            return pending;
        });
        s.route("POST", "hh/activeProduct", req -> {
            boolean valid = st.hhInviteCodes.contains(req.need("sn"));
            if (valid) {
                // the login answer carries both; the app takes the hh one
                req.user.info.addProperty("activeProduct", true);
                req.user.info.getAsJsonObject("hh").addProperty("activeProduct", true);
            }
            return status(valid);
        });
        s.route("POST", "hh/uploadHealthData", req -> {
            String url = req.need("url");
            boolean active = req.user.info.has("activeProduct") && req.user.info.get("activeProduct").getAsBoolean();
            if (active) req.user.<String>list(HH_REPORTS).add(url);
            return status(active);
        });
    }

    /** The doctor answers a follow-up the user has sent: it is done and carries the doctor's advice. */
    public static void reply(User user, long followId, String suggest) {
        JsonObject f = followUp(user, followId);
        if (f.get("status").getAsInt() != WAITING_FOR_DOCTOR) throw new IllegalStateException("follow-up " + followId + " was not sent");
        f.addProperty("suggest", suggest);
        f.addProperty("status", DONE);
    }

    /** The first sign-up with a doctor makes the user that doctor's patient and opens the doctor's follow-ups. */
    private static void signUp(StubServer s, User user, long doctorId) {
        doctor(s, doctorId);
        List<Long> mine = user.list(DOCTORS);
        if (mine.contains(doctorId)) return;
        mine.add(doctorId);
        for (JsonElement e : s.data("doctorFollowUps").getAsJsonArray()) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("doctorId").getAsLong() != doctorId) continue;
            JsonObject f = new JsonObject();
            f.addProperty("followId", s.store.newId());
            f.addProperty("doctorId", doctorId);
            f.add("date", plan.get("date"));
            f.addProperty("status", plan.has("status") ? plan.get("status").getAsInt() : PENDING);
            user.<JsonObject>list(FOLLOW_UPS).add(f);
        }
    }

    private static JsonObject doctor(StubServer s, long doctorId) {
        for (JsonElement e : s.data("doctors").getAsJsonArray()) {
            if (e.getAsJsonObject().get("doctorId").getAsLong() == doctorId) return e.getAsJsonObject();
        }
        throw new ApiError("医生不存在");
    }

    private static JsonObject followUp(User user, long followId) {
        for (JsonObject f : user.<JsonObject>list(FOLLOW_UPS)) {
            if (f.get("followId").getAsLong() == followId) return f;
        }
        throw new ApiError("随访不存在");
    }

    private static JsonObject status(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        return o;
    }
}

// Part of the stand-in server: the user-centre endpoints (profile, avatar, step goal, health archives, social
// information, family members and the persons a measurement can be taken for).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.User;
import stubserver.StubServer.ApiError;

final class UserApi {
    /** the six fields of the social information */
    static final String[] SOCIOLOGY = {"marriage", "profession", "trade", "living", "income", "education"};

    private UserApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("POST", "user/uploadPortrait", req -> {
            List<byte[]> files = req.files.get("file");
            if (files == null || files.isEmpty() || files.get(0).length == 0) throw new ApiError("请选择头像");
            String url = s.baseUrl() + st.saveFile("portrait", files.get(0));
            req.user.info.addProperty("logo", url);
            return url;
        });
        s.route("POST", "user/updateUserInfo", req -> {
            String value = req.need("updateValue");
            JsonObject info = req.user.info;
            switch (req.num("updateType", 0)) {
                case 1:
                    info.addProperty("userName", value.trim().isEmpty() ? bad("请输入名字") : value);
                    break;
                case 2:
                    info.addProperty("birthday", value);
                    info.addProperty("age", age(value));
                    break;
                case 3:
                    info.addProperty("height", number(value, 30, 255, "请输入正确的身高"));
                    break;
                case 4:
                    info.addProperty("weight", number(value, 1, 999, "请输入正确的体重"));
                    break;
                case 5:
                    info.addProperty("goalStep", number(value, 1, 100000, "请输入正确的目标步数"));
                    break;
                case 6:
                    info.addProperty("gender", number(value, 0, 1, "请选择性别"));
                    break;
                default:
                    throw new ApiError("不支持的修改类型");
            }
            return "修改成功";
        });

        s.route("GET", "archives/category", req -> {
            JsonElement subs = s.data("archiveCategories").getAsJsonObject().get(req.need("category"));
            if (subs == null) throw new ApiError("档案分类不存在");
            Map<Integer, JsonArray> answers = req.user.map("archives");
            JsonArray out = new JsonArray();
            for (JsonElement e : subs.getAsJsonArray()) {
                JsonObject sub = e.getAsJsonObject();
                List<String> parts = new ArrayList<>();
                for (JsonObject q : questions(sub)) {
                    JsonArray given = answers.get(q.get("archivesId").getAsInt());
                    if (given == null) continue;
                    List<String> texts = new ArrayList<>();
                    for (JsonElement a : given) texts.add(a.getAsJsonObject().get("answer").getAsString());
                    parts.add(String.join("、", texts));
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", sub.get("id").getAsInt());
                row.addProperty("subCategoryName", sub.get("subCategoryName").getAsString());
                row.addProperty("archives", parts.isEmpty() ? null : String.join("；", parts));
                out.add(row);
            }
            return out;
        });
        s.route("GET", "archives/context", req -> {
            JsonObject sub = subCategory(s, req.num("id", 0));
            Map<Integer, JsonArray> answers = req.user.map("archives");
            JsonArray defaults = new JsonArray();
            for (JsonElement q : sub.getAsJsonArray("context")) defaults.add(q.getAsJsonObject().get("archivesId"));
            for (JsonObject q : questions(sub)) {
                JsonArray given = answers.get(q.get("archivesId").getAsInt());
                q.add("answeredList", given == null ? new JsonArray() : given.deepCopy());
                if (given != null && !defaults.contains(q.get("archivesId"))) defaults.add(q.get("archivesId"));
                for (JsonElement a : q.getAsJsonArray("answer")) {
                    if (!a.getAsJsonObject().has("children")) a.getAsJsonObject().add("children", new JsonArray());
                }
            }
            JsonObject out = new JsonObject();
            out.add("context", sub.get("context"));
            out.add("defaultList", defaults);
            return out;
        });
        s.route("POST", "archives", req -> {
            JsonObject sub = subCategory(s, req.num("id", 0));
            Map<Integer, JsonObject> byId = new LinkedHashMap<>();
            for (JsonObject q : questions(sub)) byId.put(q.get("archivesId").getAsInt(), q);
            Map<Integer, JsonArray> given = new LinkedHashMap<>();
            JsonElement list = req.json.get("archivesList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    int id = a.get("archivesId").getAsInt();
                    JsonObject q = byId.get(id);
                    if (q == null) throw new ApiError("题目不存在");
                    given.put(id, checkAnswers(q, a.get("archivesAnsList")));
                }
            }
            // every question shown has to be answered: the top ones and those under a chosen answer
            List<JsonObject> due = new ArrayList<>();
            for (JsonElement q : sub.getAsJsonArray("context")) due.add(q.getAsJsonObject());
            for (int i = 0; i < due.size(); i++) {
                JsonObject q = due.get(i);
                JsonArray ans = given.get(q.get("archivesId").getAsInt());
                if (ans == null) throw new ApiError("请完善所有题目");
                for (JsonElement o : q.getAsJsonArray("answer")) {
                    JsonObject option = o.getAsJsonObject();
                    if (option.has("children") && chosen(ans, option)) {
                        for (JsonElement c : option.getAsJsonArray("children")) due.add(c.getAsJsonObject());
                    }
                }
            }
            Map<Integer, JsonArray> answers = req.user.map("archives");
            for (Integer id : byId.keySet()) answers.remove(id);
            for (JsonObject q : due) answers.put(q.get("archivesId").getAsInt(), given.get(q.get("archivesId").getAsInt()));
            return "保存成功";
        });
        s.route("GET", "archives/assist", req -> {
            Map<String, String> saved = req.user.map("sociology");
            JsonObject out = new JsonObject();
            for (String key : SOCIOLOGY) out.addProperty(key, saved.get(key));
            return out;
        });
        s.route("POST", "archives/assist", req -> {
            Map<String, String> saved = req.user.map("sociology");
            for (String key : SOCIOLOGY) saved.put(key, req.str(key));
            return "保存成功";
        });

        s.route("GET", "user/familyAndFriendlist", req -> req.user.list("family"));
        s.route("GET", "user/familyAndFriendDelete", req -> {
            String id = req.need("familyAndFriendId");
            Iterator<JsonObject> it = req.user.<JsonObject>list("family").iterator();
            while (it.hasNext()) {
                if (it.next().get("familyAndFriendId").getAsString().equals(id)) {
                    it.remove();
                    return "删除成功";
                }
            }
            throw new ApiError("亲友不存在");
        });
        s.route("POST", "user/familyAndFriendAdd", req -> {
            User u = req.user;
            String phone = AccountApi.phone(req.str("mobilePhone"));
            String name = req.need("nameRemark");
            if (phone.equals(u.phone)) throw new ApiError("不能添加自己");
            List<JsonObject> family = u.list("family");
            for (JsonObject m : family) {
                if (m.get("phone").getAsString().equals(phone)) throw new ApiError("该亲友已添加");
            }
            String birthday = req.need("birthday");
            int age = age(birthday);
            int gender = number(req.need("sex"), 0, 1, "请选择性别");
            int height = number(req.need("height"), 30, 255, "请输入正确的身高");
            int weight = number(req.need("weight"), 30, 255, "请输入正确的体重");
            st.checkSms(phone, AccountApi.SMS_FAMILY, req.str("messCode"));
            User aim = st.user(phone);
            JsonObject m = new JsonObject();
            m.addProperty("familyAndFriendId", String.valueOf(st.newId()));
            m.addProperty("aimUserId", String.valueOf(aim != null ? aim.id : st.newId()));
            m.addProperty("nameRemark", name);
            m.addProperty("phone", phone);
            m.add("logo", aim != null ? aim.info.get("logo") : null);
            m.addProperty("birthday", birthday);
            m.addProperty("age", age);
            m.addProperty("gender", gender);
            m.addProperty("height", height);
            m.addProperty("weight", weight);
            family.add(m);
            return "添加成功";
        });
        s.route("GET", "user/chooseTestUserList", req -> {
            JsonObject info = req.user.info;
            JsonArray out = new JsonArray();
            JsonObject me = new JsonObject();
            me.addProperty("aimUserId", req.user.id);
            me.add("nameRemark", info.get("userName"));
            me.addProperty("phone", req.user.phone);
            me.add("logo", info.get("logo"));
            for (String key : new String[]{"age", "weight", "gender", "height"}) me.add(key, info.get(key));
            me.addProperty("checked", false);
            out.add(me);
            for (JsonObject m : req.user.<JsonObject>list("family")) {
                JsonObject p = new JsonObject();
                p.addProperty("aimUserId", m.get("aimUserId").getAsLong());
                for (String key : new String[]{"nameRemark", "phone", "logo", "age", "weight", "gender", "height"}) {
                    p.add(key, m.get(key));
                }
                p.addProperty("checked", false);
                out.add(p);
            }
            return out;
        });
    }

    static String bad(String message) {
        throw new ApiError(message);
    }

    static int number(String value, int min, int max, String message) {
        try {
            int n = Integer.parseInt(value.trim());
            if (n >= min && n <= max) return n;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(message);
    }

    /** whole years from a yyyy-MM-dd birthday until today */
    static int age(String birthday) {
        try {
            LocalDate date = LocalDate.parse(birthday);
            if (date.isAfter(LocalDate.now())) throw new ApiError("出生日期不能晚于今天");
            return Period.between(date, LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            throw new ApiError("出生日期格式错误");
        }
    }

    /** a sub-category of the archives (a copy from the data file), by its id */
    static JsonObject subCategory(StubServer s, int id) {
        JsonObject categories = s.data("archiveCategories").getAsJsonObject();
        for (String key : categories.keySet()) {
            for (JsonElement e : categories.getAsJsonArray(key)) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        throw new ApiError("档案不存在");
    }

    /** the questions of a sub-category, each followed by those under its answers */
    static List<JsonObject> questions(JsonObject sub) {
        List<JsonObject> out = new ArrayList<>();
        addQuestions(sub.getAsJsonArray("context"), out);
        return out;
    }

    private static void addQuestions(JsonArray questions, List<JsonObject> out) {
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            out.add(q);
            for (JsonElement a : q.getAsJsonArray("answer")) {
                JsonObject option = a.getAsJsonObject();
                if (option.has("children")) addQuestions(option.getAsJsonArray("children"), out);
            }
        }
    }

    /** The answers given to a question, checked against its options: {archivesAnsId, answer} each. */
    private static JsonArray checkAnswers(JsonObject q, JsonElement given) {
        if (given == null || !given.isJsonArray() || given.getAsJsonArray().size() == 0) {
            throw new ApiError("请完善所有题目");
        }
        boolean single = !"1".equals(q.get("single").getAsString());
        if (single && given.getAsJsonArray().size() > 1) throw new ApiError("该题只能选择一项");
        JsonArray out = new JsonArray();
        for (JsonElement e : given.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            int ansId = a.get("archivesAnsId").getAsInt();
            JsonObject option = null;
            for (JsonElement o : q.getAsJsonArray("answer")) {
                if (o.getAsJsonObject().get("answerId").getAsInt() == ansId) option = o.getAsJsonObject();
            }
            if (option == null) throw new ApiError("答案不存在");
            String text = a.has("answer") && !a.get("answer").isJsonNull() ? a.get("answer").getAsString().trim() : "";
            if (text.isEmpty()) throw new ApiError("请完善所有题目");
            JsonObject row = new JsonObject();
            row.addProperty("archivesAnsId", ansId);
            row.addProperty("answer", text);
            out.add(row);
        }
        return out;
    }

    private static boolean chosen(JsonArray answers, JsonObject option) {
        for (JsonElement a : answers) {
            if (a.getAsJsonObject().get("archivesAnsId").getAsInt() == option.get("answerId").getAsInt()) return true;
        }
        return false;
    }
}

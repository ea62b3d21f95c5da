// Part of the stand-in server: the account endpoints (SMS codes, register/login, one-tap login, passwords,
// profile completion, logout) and the onboarding questions with their recommended screenings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.Store.User;

final class AccountApi {
    /** message types: 1 log in or register, 3 forgotten password */
    static final String SMS_LOGIN = "1";
    static final String SMS_FORGET = "3";
    static final String SMS_FAMILY = "family";
    /** the one-tap sign-in stand-in's token is this prefix and the SIM's phone number */
    static final String ONE_TAP_PREFIX = "onetap-";

    private AccountApi() {
    }

    static String phone(String value) {
        if (value == null || !value.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        return value;
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.openRoute("GET", "message", req -> {
            String phone = phone(req.str("loginAccount"));
            String type = req.need("type");
            if (SMS_FORGET.equals(type) && st.user(phone) == null) throw new ApiError("该手机号未注册");
            st.sendSms(phone, type);
            return "验证码已发送";
        });
        s.route("GET", "message/familyAndFriendMessage", req -> {
            st.sendSms(phone(req.str("mobilePhone")), SMS_FAMILY);
            return "验证码已发送";
        });
        s.openRoute("POST", "user/register", req -> {
            String phone = phone(req.str("loginAccount"));
            st.checkSms(phone, SMS_LOGIN, req.str("messCode"));
            User u = st.user(phone);
            if (u == null) u = st.createUser(phone);
            st.login(u);
            return st.session(u);
        });
        s.openRoute("POST", "user/login", req -> {
            User u = st.user(phone(req.str("loginAccount")));
            String pwd = req.str("password");
            if (u == null || u.password == null || !u.password.equals(pwd)) throw new ApiError("账号或密码错误");
            st.login(u);
            return st.session(u);
        });
        s.openRoute("POST", "user/verify", req -> {
            String code = req.need("accessCode");
            if (!code.startsWith(ONE_TAP_PREFIX)) throw new ApiError("一键登录验证失败");
            String phone = phone(code.substring(ONE_TAP_PREFIX.length()));
            User u = st.user(phone);
            if (u == null) u = st.createUser(phone);
            st.login(u);
            return st.session(u);
        });
        s.route("PUT", "user/logOut", req -> {
            st.logout(req.user);
            return "退出成功";
        });
        s.route("POST", "user/setPassword", req -> {
            String pwd = req.need("newPassword");
            if (!pwd.equals(req.str("surePassword"))) throw new ApiError("两次密码不一致");
            req.user.password = pwd;
            req.user.info.addProperty("hasLoginPwded", true);
            return "设置成功";
        });
        s.openRoute("PUT", "user/forgetPassword", req -> {
            String phone = phone(req.str("loginAccount"));
            User u = st.user(phone);
            if (u == null) throw new ApiError("该手机号未注册");
            String pwd = req.need("newPassword");
            if (!pwd.equals(req.str("surePassword"))) throw new ApiError("两次密码不一致");
            st.checkSms(phone, SMS_FORGET, req.str("messCode"));
            u.password = pwd;
            u.info.addProperty("hasLoginPwded", true);
            return "修改成功";
        });
        s.route("PUT", "user/resetPassword", req -> {
            User u = req.user;
            if (u.password == null || !u.password.equals(req.str("oldPassword"))) throw new ApiError("原密码错误");
            String pwd = req.need("newPassword");
            if (!pwd.equals(req.str("surePassword"))) throw new ApiError("两次密码不一致");
            u.password = pwd;
            return "修改成功";
        });
        s.route("POST", "user/userComplete", req -> {
            User u = req.user;
            u.info.addProperty("gender", req.num("gender", 1));
            String birthday = req.need("birthday");
            u.info.addProperty("birthday", birthday);
            u.info.addProperty("age", Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
            u.info.addProperty("height", req.num("height", 0));
            u.info.addProperty("weight", req.num("weight", 0));
            u.info.addProperty("completeState", Store.STATE_COMPLETE);
            return "提交成功";
        });
        registerGuide(s);
    }

    /** per user: archivesId -> the answers given to that onboarding question ([{archivesAnsId, answer}]) */
    static final String GUIDE = "guide";

    private static void registerGuide(StubServer s) {
        s.route("GET", "user/guide", req -> {
            JsonElement questions = s.data("guideQuestions").getAsJsonObject().get(req.need("type"));
            if (questions == null) throw new ApiError("问卷类型不存在");
            Map<Integer, JsonArray> answers = req.user.map(GUIDE);
            JsonArray defaults = new JsonArray();
            for (JsonElement q : questions.getAsJsonArray()) {
                defaults.add(q.getAsJsonObject().get("archivesId"));
                withAnswers(q.getAsJsonObject(), answers);
            }
            JsonObject o = new JsonObject();
            o.add("context", questions);
            o.add("defaultList", defaults);
            return o;
        });
        s.route("POST", "user/guide", req -> {
            JsonElement list = req.json.get("ansList");
            if (list == null || !list.isJsonArray()) throw new ApiError("缺少参数ansList");
            Map<Integer, JsonObject> questions = new LinkedHashMap<>();
            Map<Integer, Integer> roots = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> group : s.data("guideQuestions").getAsJsonObject().entrySet()) {
                for (JsonElement q : group.getValue().getAsJsonArray()) {
                    index(q.getAsJsonObject(), q.getAsJsonObject().get("archivesId").getAsInt(), questions, roots);
                }
            }
            Map<Integer, JsonArray> given = new LinkedHashMap<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                int id = a.get("archivesId").getAsInt();
                JsonObject q = questions.get(id);
                if (q == null) throw new ApiError("题目不存在: " + id);
                JsonArray ans = a.getAsJsonArray("archivesAnsList");
                if (ans == null || ans.size() == 0) throw new ApiError("请完善所有题目");
                for (JsonElement one : ans) {
                    int ansId = one.getAsJsonObject().get("archivesAnsId").getAsInt();
                    if (option(q, ansId) == null) throw new ApiError("答案不存在: " + ansId);
                }
                given.put(id, ans);
            }
            // answering a question again replaces what was stored for it and for the questions below it
            Map<Integer, JsonArray> stored = req.user.map(GUIDE);
            Set<Integer> touched = new HashSet<>();
            for (int id : given.keySet()) touched.add(roots.get(id));
            stored.keySet().removeIf(id -> touched.contains(roots.get(id)));
            stored.putAll(given);
            return "保存成功";
        });
        s.route("GET", "user/guide/result", req -> {
            Set<Integer> chosen = new HashSet<>();
            Map<Integer, JsonArray> stored = req.user.map(GUIDE);
            for (JsonArray ans : stored.values()) {
                for (JsonElement one : ans) chosen.add(one.getAsJsonObject().get("archivesAnsId").getAsInt());
            }
            JsonArray result = new JsonArray();
            for (JsonElement e : s.data("guideQuestionnaires").getAsJsonArray()) {
                JsonObject ques = e.getAsJsonObject();
                boolean fits = false;
                for (JsonElement id : ques.getAsJsonArray("forAnswers")) fits |= chosen.contains(id.getAsInt());
                ques.remove("forAnswers");
                if (fits) result.add(ques);
            }
            return result;
        });
    }

    /** Fills in what the app reads on every question and answer: the stored answers and the (maybe empty) children. */
    private static void withAnswers(JsonObject q, Map<Integer, JsonArray> answers) {
        JsonArray given = answers.get(q.get("archivesId").getAsInt());
        q.add("answeredList", given == null ? new JsonArray() : given.deepCopy());
        for (JsonElement a : q.getAsJsonArray("answer")) {
            JsonObject ans = a.getAsJsonObject();
            if (!ans.has("children")) ans.add("children", new JsonArray());
            for (JsonElement child : ans.getAsJsonArray("children")) withAnswers(child.getAsJsonObject(), answers);
        }
    }

    private static void index(JsonObject q, int root, Map<Integer, JsonObject> questions, Map<Integer, Integer> roots) {
        int id = q.get("archivesId").getAsInt();
        questions.put(id, q);
        roots.put(id, root);
        for (JsonElement a : q.getAsJsonArray("answer")) {
            JsonArray children = a.getAsJsonObject().getAsJsonArray("children");
            if (children != null) for (JsonElement c : children) index(c.getAsJsonObject(), root, questions, roots);
        }
    }

    private static JsonObject option(JsonObject q, int answerId) {
        for (JsonElement a : q.getAsJsonArray("answer")) {
            if (a.getAsJsonObject().get("answerId").getAsInt() == answerId) return a.getAsJsonObject();
        }
        return null;
    }
}

// Part of the stand-in server: the home page, self-test questionnaires, discover news, company space, about us,
// the user's messages with their read state, file uploads and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.Store.User;

final class IndexApi {
    /** per user: the relationIds of the messages read */
    static final String READ_MESSAGES = "readMessages";
    /** per user: the feedback sent ({content, type, tel, imgUrl, version, model, deviceVersion}) */
    static final String FEEDBACK = "feedback";
    static final int FEEDBACK_MAX_LENGTH = 800;
    /** messageState of an unread and of a read message */
    static final int UNREAD = 1;
    static final int READ = 2;

    private IndexApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "home/detection", req -> {
            JsonArray self = s.data("selfTests").getAsJsonArray();
            int count = s.data("homeSelfTestCount").getAsInt();
            JsonArray shown = new JsonArray();
            for (int i = 0; i < self.size() && i < count; i++) shown.add(self.get(i));
            JsonObject o = new JsonObject();
            o.add("adList", s.data("homeAds"));
            o.add("selfList", shown);
            // the intelligent tests: one for each guide (measure.json), under the guide's name
            JsonArray intel = new JsonArray();
            for (Map.Entry<String, JsonElement> g : s.data("testGuides").getAsJsonObject().entrySet()) {
                JsonObject t = new JsonObject();
                t.addProperty("type", Integer.parseInt(g.getKey()));
                t.add("name", g.getValue().getAsJsonObject().get("name"));
                intel.add(t);
            }
            o.add("intelList", intel);
            return o;
        });
        s.route("GET", "detection/self", req -> s.data("selfTests"));
        s.route("GET", "news", req -> {
            JsonElement channel = s.data("discoverChannels").getAsJsonObject().get(req.need("id"));
            if (channel == null) throw new ApiError("栏目不存在");
            return channel;
        });
        s.route("GET", "news/shared", req -> {
            String id = req.need("id");
            for (JsonElement a : s.data("newsArticles").getAsJsonArray()) {
                if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a;
            }
            throw new ApiError("资讯不存在");
        });
        s.route("GET", "corporate/user", req -> {
            for (JsonElement c : s.data("companies").getAsJsonArray()) {
                JsonObject company = c.getAsJsonObject();
                for (JsonElement m : company.getAsJsonArray("members")) {
                    if (m.getAsString().equals(req.user.phone)) {
                        company.remove("members");
                        return company;
                    }
                }
            }
            throw new ApiError("未加入企业");
        });
        s.route("GET", "user/aboutUs", req -> s.data("aboutUs"));
        registerMessages(s);
        s.route("POST", "file/multipleFiles", req -> {
            List<byte[]> files = req.files.get("file");
            if (files == null || files.isEmpty()) throw new ApiError("请选择文件");
            List<String> paths = new ArrayList<>();
            for (byte[] f : files) paths.add(st.saveFile("files", f));
            return paths;
        });
        s.route("POST", "feedback/submit", req -> {
            String content = req.need("content");
            if (content.length() > FEEDBACK_MAX_LENGTH) throw new ApiError("反馈内容不能超过" + FEEDBACK_MAX_LENGTH + "字");
            String imgUrl = req.str("imgUrl");
            if (imgUrl != null) {
                for (String path : imgUrl.split(",")) {
                    if (!st.files.containsKey(path)) throw new ApiError("图片不存在: " + path);
                }
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("content", content);
            f.put("type", req.num("type", 0));
            f.put("tel", req.str("tel"));
            f.put("imgUrl", imgUrl);
            f.put("version", req.str("version"));
            f.put("model", req.str("model"));
            f.put("deviceVersion", req.str("deviceVersion"));
            req.user.list(FEEDBACK).add(f);
            return "提交成功";
        });
    }

    private static void registerMessages(StubServer s) {
        s.route("POST", "usermessage/list", req -> {
            List<JsonObject> all = messages(s, req.user);
            int page = req.num("pagerNum", 1);
            int size = req.num("pagerSize", 10);
            JsonObject o = new JsonObject();
            JsonArray rows = new JsonArray();
            for (JsonObject m : StubServer.page(all, page, size)) rows.add(m);
            o.add("messages", rows);
            o.addProperty("hasNext", page * size < all.size());
            return o;
        });
        s.route("GET", "usermessage/read", req -> {
            long id = Long.parseLong(req.need("relationId"));
            for (JsonObject m : messages(s, req.user)) {
                if (m.get("relationId").getAsLong() == id) {
                    Set<Long> read = readSet(req.user);
                    read.add(id);
                    return "操作成功";
                }
            }
            throw new ApiError("消息不存在");
        });
        s.route("GET", "usermessage/unread", req -> {
            int unread = 0;
            for (JsonObject m : messages(s, req.user)) {
                if (m.get("messageState").getAsInt() == UNREAD) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("unreadCount", unread);
            return o;
        });
    }

    /** The messages sent to every user, newest first, each with this user's read state. */
    static List<JsonObject> messages(StubServer s, User u) {
        Set<Long> read = readSet(u);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.data("userMessages").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("messageState", read.contains(m.get("relationId").getAsLong()) ? READ : UNREAD);
            all.add(m);
        }
        all.sort((a, b) -> b.get("messageSendDate").getAsString().compareTo(a.get("messageSendDate").getAsString()));
        return all;
    }

    @SuppressWarnings("unchecked")
    static Set<Long> readSet(User u) {
        return (Set<Long>) u.state.computeIfAbsent(READ_MESSAGES, k -> new java.util.LinkedHashSet<Long>());
    }
}

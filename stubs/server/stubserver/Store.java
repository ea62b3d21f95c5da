// Part of the stand-in server: its state, kept in memory while it runs (users, tokens, SMS codes, uploaded files,
// and what each job stores per user).
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    /** completeState of an account whose profile isn't filled in yet, and of a complete one */
    public static final String STATE_NEW = "218";
    public static final String STATE_COMPLETE = "226";

    public static class User {
        public final long id;
        public final String phone;
        public String password;
        public String token;
        /** the fields the app's UserInfoBean reads */
        public final JsonObject info = new JsonObject();
        /** what the jobs store for this user, by name */
        public final Map<String, Object> state = new HashMap<>();

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> list(String name) {
            return (List<T>) state.computeIfAbsent(name, k -> new ArrayList<T>());
        }

        @SuppressWarnings("unchecked")
        public <K, V> Map<K, V> map(String name) {
            return (Map<K, V>) state.computeIfAbsent(name, k -> new LinkedHashMap<K, V>());
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> replacedTokens = new HashMap<>();
    /** "phone type" -> the last code sent */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** uploaded files by their path on this server */
    public final Map<String, byte[]> files = new HashMap<>();
    /** the invite codes that activate the video doctor (hh/activeProduct): none ship, a test adds its own */
    public final Set<String> hhInviteCodes = new HashSet<>();

    Store(StubServer server) {
        this.server = server;
    }

    public long newId() {
        return nextId++;
    }

    public User user(String phone) {
        return usersByPhone.get(phone);
    }

    public User createUser(String phone) {
        User u = new User(newId(), phone);
        u.info.addProperty("userId", u.id);
        u.info.addProperty("loginAccount", phone);
        u.info.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.info.addProperty("completeState", STATE_NEW);
        u.info.addProperty("gender", 1);
        u.info.addProperty("age", 0);
        u.info.addProperty("height", 0);
        u.info.addProperty("weight", 0);
        u.info.addProperty("goalStep", 8000);
        u.info.addProperty("hasLoginPwded", false);
        u.info.addProperty("activeProduct", false);
        // the user's account with the video doctor, made with the app's account
        JsonObject hh = new JsonObject();
        hh.addProperty("userToken", "hh-" + u.id);
        hh.addProperty("activeProduct", false);
        u.info.add("hh", hh);
        usersByPhone.put(phone, u);
        return u;
    }

    /** A new token for the user; an older one now answers "logged in elsewhere". */
    public String login(User u) {
        if (u.token != null) {
            usersByToken.remove(u.token);
            replacedTokens.put(u.token, u);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        return u.token;
    }

    public void logout(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = null;
    }

    /** Makes the user's token unknown to the server, as when it expires. */
    public void expire(User u) {
        logout(u);
    }

    User userForToken(String token) {
        if (token != null && replacedTokens.containsKey(token)) {
            throw new StubServer.ApiError(StubServer.TOKEN_REPLACED, "您的账号已在其他设备登录，请重新登录");
        }
        User u = token == null ? null : usersByToken.get(token);
        if (u == null) throw new StubServer.ApiError(StubServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
        return u;
    }

    User userForTokenOrNull(String token) {
        return usersByToken.get(token);
    }

    /** The login answer: the user's info with the token. */
    public JsonObject session(User u) {
        JsonObject o = u.info.deepCopy();
        o.addProperty("token", u.token);
        return o;
    }

    /** "Sends" a 4-digit code (the app's code fields take 4): the SMS gateway is outside, so it goes to the log. */
    public String sendSms(String phone, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone + " " + type, code);
        StubServer.LOG.info("SMS to " + phone + " (type " + type + "): code " + code);
        return code;
    }

    public String lastSms(String phone, String type) {
        return smsCodes.get(phone + " " + type);
    }

    /** Checks and uses up a code sent to the phone with that type. */
    public void checkSms(String phone, String type, String code) {
        String sent = smsCodes.get(phone + " " + type);
        if (sent == null || !sent.equals(code)) throw new StubServer.ApiError("验证码错误");
        smsCodes.remove(phone + " " + type);
    }

    /** Keeps an uploaded file and gives its path on this server. */
    public String saveFile(String prefix, byte[] content) {
        String path = prefix + "/" + UUID.randomUUID().toString().replace("-", "") + ".dat";
        files.put(path, content);
        return path;
    }
}

// Part of the stand-in server: the measurement endpoints (the intelligent tests and their guides, the ECG data file
// and its record, and the SMS alert of the temperature test).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Store.User;
import stubserver.StubServer.ApiError;

final class MeasureApi {
    /** per user: the ECG records ({ecgId, userId, mac, type, fileName, beginTime, endTime}), oldest first */
    static final String ECG = "ecg";
    /** per user: the SMS alerts sent ({type, phone, value}) */
    static final String SMS_ALERTS = "smsAlerts";

    private MeasureApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "detection/intel", req -> s.data("intelTests"));
        s.route("GET", "detection/home", req -> {
            JsonElement guide = s.data("testGuides").getAsJsonObject().get(req.need("type"));
            if (guide == null) throw new ApiError("评测类型不存在");
            return guide;
        });
        s.route("POST", "file/singleFileForRelative", req -> {
            List<byte[]> files = req.files.get("file");
            if (files == null || files.isEmpty() || files.get(0).length == 0) throw new ApiError("请选择文件");
            return st.saveFile(ECG, files.get(0));
        });
        s.route("POST", "ecg", req -> {
            String fileName = req.need("fileName");
            if (!st.files.containsKey(fileName)) throw new ApiError("文件不存在");
            int type = req.num("type", 0);
            if (type < 1 || type > 4) throw new ApiError("检测类型错误");
            long userId = Long.parseLong(req.need("userId"));
            if (!testable(req.user, userId)) throw new ApiError("检测人不存在");
            JsonObject r = new JsonObject();
            r.addProperty("ecgId", st.newId());
            r.addProperty("userId", userId);
            r.addProperty("mac", req.need("mac"));
            r.addProperty("type", type);
            r.addProperty("fileName", fileName);
            r.addProperty("beginTime", req.need("beginTime"));
            r.addProperty("endTime", req.need("endTime"));
            req.user.<JsonObject>list(ECG).add(r);
            return "上传成功";
        });
        s.route("POST", "message", req -> {
            String phone = AccountApi.phone(req.str("phone"));
            JsonObject m = new JsonObject();
            m.addProperty("type", req.num("type", 0));
            m.addProperty("phone", phone);
            m.addProperty("value", Double.parseDouble(req.need("value")));
            req.user.<JsonObject>list(SMS_ALERTS).add(m);
            // the SMS gateway is outside: the alert goes to the server's log
            StubServer.LOG.info("SMS alert to " + phone + ": " + m);
            return "发送成功";
        });
    }

    /** the user or one of the family members (the persons user/chooseTestUserList offers) */
    private static boolean testable(User u, long userId) {
        if (u.id == userId) return true;
        for (JsonObject m : u.<JsonObject>list("family")) {
            if (m.get("aimUserId").getAsLong() == userId) return true;
        }
        return false;
    }
}

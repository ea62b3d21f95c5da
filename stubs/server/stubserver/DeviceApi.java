// Part of the stand-in server: the device endpoints (the device catalogue from data/device.json, and each user's
// bindings: list, bind, details, unbind).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.StubServer.ApiError;

final class DeviceApi {
    /** per user: catalogue deviceId -> the binding ({mac, deviceIdentity}) */
    static final String DEVICES = "devices";

    private DeviceApi() {
    }

    public static void register(StubServer s) {
        s.route("GET", "device/bindDevice", req -> {
            Map<Long, JsonObject> bound = req.user.map(DEVICES);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("deviceCatalogue").getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                JsonObject b = bound.get(d.get("deviceId").getAsLong());
                if (b == null) continue;
                JsonObject row = item(d, b);
                row.addProperty("deviceDesc", d.get("deviceDesc").getAsString());
                row.addProperty("operatingSteps", d.get("operatingSteps").getAsString());
                row.addProperty("sort", d.get("sort").getAsInt());
                row.addProperty("deviceIdent", b.get("mac").getAsString());
                out.add(row);
            }
            return out;
        });
        s.route("GET", "device/statusList", req -> {
            Map<Long, JsonObject> bound = req.user.map(DEVICES);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("deviceCatalogue").getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                out.add(item(d, bound.get(d.get("deviceId").getAsLong())));
            }
            return out;
        });
        s.route("GET", "device/type", req -> {
            Map<Long, JsonObject> bound = req.user.map(DEVICES);
            JsonArray out = new JsonArray();
            for (String type : req.need("deviceType").split(",")) {
                for (JsonElement e : s.data("deviceCatalogue").getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("deviceType").getAsString().equals(type.trim())) {
                        out.add(item(d, bound.get(d.get("deviceId").getAsLong())));
                    }
                }
            }
            return out;
        });
        s.route("POST", "device/bind", req -> {
            JsonObject d = device(s, req.num("deviceId", 0));
            if (d.get("deviceType").getAsInt() != req.num("deviceType", -1)) throw new ApiError("设备类型不匹配");
            String code = req.str("mac");
            if (code == null || !code.trim().matches(d.get("codePattern").getAsString())) {
                throw new ApiError(d.get("codeHint").getAsString());
            }
            JsonObject b = new JsonObject();
            b.addProperty("mac", code.trim());
            b.addProperty("deviceIdentity", req.str("deviceIdentity"));
            req.user.<Long, JsonObject>map(DEVICES).put(d.get("deviceId").getAsLong(), b);
            JsonObject out = new JsonObject();
            out.addProperty("deviceId", d.get("deviceId").getAsLong());
            out.addProperty("mac", code.trim());
            return out;
        });
        s.route("GET", "device/deviceSettingsInfo", req -> {
            JsonObject d = device(s, req.num("deviceId", 0));
            JsonObject b = binding(req.user, d);
            JsonObject out = new JsonObject();
            out.addProperty("deviceId", d.get("deviceId").getAsLong());
            out.addProperty("mac", b.get("mac").getAsString());
            out.addProperty("deviceLogo", d.get("deviceLogo").getAsString());
            out.addProperty("firmwareVersion", d.get("firmwareVersion").getAsString());
            out.addProperty("helpUrl", d.get("helpUrl").getAsString());
            return out;
        });
        s.route("DELETE", "device/unbind", req -> {
            JsonObject d = device(s, req.num("deviceId", 0));
            binding(req.user, d);
            req.user.map(DEVICES).remove(d.get("deviceId").getAsLong());
            return "解绑成功";
        });
    }

    /** A catalogue entry as the app's DevicesItemBean, with the user's binding if there is one. */
    private static JsonObject item(JsonObject d, JsonObject binding) {
        int bound = binding == null ? 0 : 1;
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", d.get("deviceId").getAsLong());
        o.addProperty("deviceType", d.get("deviceType").getAsInt());
        o.addProperty("deviceName", d.get("deviceName").getAsString());
        o.addProperty("deviceLogo", d.get("deviceLogo").getAsString());
        o.addProperty("mac", binding == null ? null : binding.get("mac").getAsString());
        o.addProperty("status", bound);
        o.addProperty("bindStatus", bound);
        return o;
    }

    private static JsonObject device(StubServer s, long deviceId) {
        for (JsonElement e : s.data("deviceCatalogue").getAsJsonArray()) {
            if (e.getAsJsonObject().get("deviceId").getAsLong() == deviceId) return e.getAsJsonObject();
        }
        throw new ApiError("设备不存在");
    }

    private static JsonObject binding(Store.User user, JsonObject d) {
        JsonObject b = user.<Long, JsonObject>map(DEVICES).get(d.get("deviceId").getAsLong());
        if (b == null) throw new ApiError("您还未绑定该设备");
        return b;
    }
}

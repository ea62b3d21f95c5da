// Part of the stand-in server: the health data (today's dashboard, the day charts and their month calendars), the
// thermometer readings the app uploads, the test-report history and the health diary. The watch's readings come
// from the data file (watchReadings, by day); the thermometer's (list "temp"), the Omron monitor's (list "omronBp")
// and the ECG tests (MeasureApi's list) are what is stored for the user.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import stubserver.Store.User;
import stubserver.StubServer.ApiError;

final class HealthApi {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** device types of the blood-pressure readings */
    static final int BP_WATCH = 1;
    static final int BP_OMRON = 2;

    private HealthApi() {
    }

    public static void register(StubServer s) {
        s.route("GET", "health/version/day", req -> {
            LocalDate day = date(req.need("date"));
            JsonObject watch = watchDay(s, day);
            JsonObject out = new JsonObject();

            JsonObject stepInfo = new JsonObject();
            JsonArray steps = new JsonArray();
            int total = 0;
            for (JsonObject r : rows(watch, "steps")) {
                steps.add(point(hours(r), r.get("value").getAsInt()));
                total += r.get("value").getAsInt();
            }
            stepInfo.addProperty("totalStep", total);
            stepInfo.add("stepList", steps);
            out.add("stepInfo", stepInfo);

            List<JsonObject> sleep = sleep(watch, day);
            if (!sleep.isEmpty()) {
                JsonObject sleepInfo = new JsonObject();
                JsonArray detail = new JsonArray();
                for (JsonObject seg : sleep) {
                    JsonObject d = new JsonObject();
                    d.addProperty("start", seg.get("from").getAsString());
                    d.addProperty("end", seg.get("to").getAsString());
                    d.add("sleepType", seg.get("sleepType"));
                    detail.add(d);
                }
                sleepInfo.addProperty("sumSleep", sleepMinutes(sleep));
                sleepInfo.addProperty("startTime", sleep.get(0).get("from").getAsString());
                sleepInfo.addProperty("endTime", sleep.get(sleep.size() - 1).get("to").getAsString());
                sleepInfo.add("detailInfo", detail);
                out.add("sleepInfo", sleepInfo);
            }

            JsonArray press = new JsonArray();
            for (JsonElement e : s.data("bpDevices").getAsJsonArray()) {
                JsonObject device = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject r : pressure(req.user, watch, day, device.get("deviceType").getAsInt())) {
                    JsonObject p = new JsonObject();
                    p.add("systolic", r.get("systolic"));
                    p.add("diastolic", r.get("diastolic"));
                    p.addProperty("hour", hours(r));
                    list.add(p);
                }
                device.add("press", list);
                press.add(device);
            }
            out.add("pressList", press);
            out.add("oxygenList", points(rows(watch, "oxygen")));
            out.add("hrList", points(rows(watch, "heartRate")));
            out.add("tempList", points(temps(req.user, day)));

            JsonArray sort = new JsonArray();
            for (JsonElement type : s.data("healthCards").getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.add("type", type);
                sort.add(o);
            }
            out.add("sort", sort);
            return out;
        });

        s.route("GET", "health/hr", req -> {
            LocalDate day = date(req.need("date"));
            List<JsonObject> rows = rows(watchDay(s, day), "heartRate");
            JsonObject out = new JsonObject();
            out.add("hrList", timedPoints(day, rows));
            out.addProperty("avgHr", rows.isEmpty() ? null : String.valueOf(Math.round(avg(rows, "value"))));
            out.addProperty("maxHr", rows.isEmpty() ? null : String.valueOf((int) max(rows, "value")));
            return out;
        });
        s.route("GET", "health/oxygen", req -> {
            LocalDate day = date(req.need("date"));
            List<JsonObject> rows = rows(watchDay(s, day), "oxygen");
            JsonObject out = new JsonObject();
            out.add("oxygenList", timedPoints(day, rows));
            out.addProperty("avgOxygen", rows.isEmpty() ? null : String.valueOf(Math.round(avg(rows, "value"))));
            out.addProperty("minOxygen", rows.isEmpty() ? null : String.valueOf((int) min(rows, "value")));
            return out;
        });
        s.route("GET", "health/temp", req -> {
            LocalDate day = date(req.need("date"));
            List<JsonObject> rows = temps(req.user, day);
            JsonObject out = new JsonObject();
            out.add("tempList", timedPoints(day, rows));
            out.addProperty("avgTemp", rows.isEmpty() ? null : String.format(Locale.US, "%.1f", avg(rows, "value")));
            out.addProperty("maxTemp", rows.isEmpty() ? null : String.format(Locale.US, "%.1f", max(rows, "value")));
            return out;
        });
        s.route("GET", "health/version/press", req -> {
            LocalDate day = date(req.need("date"));
            JsonObject watch = watchDay(s, day);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("bpDevices").getAsJsonArray()) {
                JsonObject device = e.getAsJsonObject();
                int type = device.get("deviceType").getAsInt();
                List<JsonObject> rows = pressure(req.user, watch, day, type);
                JsonObject item = new JsonObject();
                item.addProperty("deviceType", type);
                item.add("text", device.get("deviceName"));
                JsonArray list = new JsonArray();
                for (JsonObject r : rows) {
                    JsonObject p = new JsonObject();
                    p.addProperty("time", dateTime(day, r).format(DATE_TIME));
                    p.add("systolic", r.get("systolic"));
                    p.add("diastolic", r.get("diastolic"));
                    p.addProperty("hour", hours(r));
                    list.add(p);
                }
                item.add("pressList", list);
                item.addProperty("avgSystolic", rows.isEmpty() ? null : String.valueOf(Math.round(avg(rows, "systolic"))));
                item.addProperty("avgDiastolic", rows.isEmpty() ? null : String.valueOf(Math.round(avg(rows, "diastolic"))));
                item.addProperty("maxSystolic", rows.isEmpty() ? null : String.valueOf((int) max(rows, "systolic")));
                item.addProperty("maxDiastolic", rows.isEmpty() ? null : String.valueOf((int) max(rows, "diastolic")));
                out.add(item);
            }
            return out;
        });
        s.route("GET", "health/sleep", req -> {
            LocalDate day = date(req.need("date"));
            List<JsonObject> sleep = sleep(watchDay(s, day), day);
            JsonObject out = new JsonObject();
            if (sleep.isEmpty()) return out;
            int minutes = sleepMinutes(sleep);
            int[] phases = new int[5];
            JsonArray detail = new JsonArray();
            for (JsonObject seg : sleep) {
                long seconds = Duration.between(LocalDateTime.parse(seg.get("from").getAsString(), DATE_TIME),
                        LocalDateTime.parse(seg.get("to").getAsString(), DATE_TIME)).getSeconds();
                int type = seg.get("sleepType").getAsInt();
                phases[type >= 1 && type <= 4 ? type : 4] += (int) (seconds / 60);
                JsonObject d = new JsonObject();
                d.addProperty("start", seg.get("from").getAsString());
                d.addProperty("timeRange", String.valueOf(seconds));
                d.addProperty("sleepType", type);
                detail.add(d);
            }
            out.addProperty("sleepDuration", String.valueOf(minutes));
            out.addProperty("beginTime", sleep.get(0).get("from").getAsString());
            out.addProperty("endTime", sleep.get(sleep.size() - 1).get("to").getAsString());
            String assessment = null;
            for (JsonElement e : s.data("sleepAssessments").getAsJsonArray()) {
                if (minutes >= e.getAsJsonObject().get("minMinutes").getAsInt()) {
                    assessment = e.getAsJsonObject().get("text").getAsString();
                }
            }
            out.addProperty("sleepAssement", assessment);
            // sleepType 1 light, 2 deep, 3 REM, 4 awake
            out.addProperty("n2phaseDuration", String.valueOf(phases[1]));
            out.addProperty("n3phaseDuration", String.valueOf(phases[2]));
            out.addProperty("rphaseDuration", String.valueOf(phases[3]));
            out.addProperty("wphaseDuration", String.valueOf(phases[4]));
            out.add("detailInfo", detail);
            return out;
        });
        s.route("GET", "health/step", req -> {
            LocalDate day = date(req.need("date"));
            List<JsonObject> rows = rows(watchDay(s, day), "steps");
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            int steps = 0;
            int minutes = 0;
            for (JsonObject r : rows) {
                list.add(point(hours(r), r.get("value").getAsInt()));
                steps += r.get("value").getAsInt();
                minutes += r.has("minutes") ? r.get("minutes").getAsInt() : 0;
            }
            out.add("stepList", list);
            if (rows.isEmpty()) return out;
            // distance from the step length (0.415 of the height), energy from the weight and the distance
            double km = steps * number(req.user.info, "height") * 0.415 / 100000;
            out.addProperty("totalStep", String.valueOf(steps));
            out.addProperty("totalMinutes", String.valueOf(minutes));
            out.addProperty("totalKm", String.format(Locale.US, "%.2f", km));
            out.addProperty("totalKal", String.valueOf(Math.round(number(req.user.info, "weight") * km * 1.036)));
            return out;
        });

        s.route("GET", "health/month", req -> {
            YearMonth month = month(req.need("month"));
            String type = req.need("type");
            JsonArray out = new JsonArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate day = month.atDay(d);
                JsonObject watch = watchDay(s, day);
                if (type.equals("press")) {
                    for (int device : new int[]{BP_WATCH, BP_OMRON}) {
                        if (!pressure(req.user, watch, day, device).isEmpty()) out.add(monthDay(day, device));
                    }
                    continue;
                }
                boolean has;
                switch (type) {
                    case "step":
                        has = !rows(watch, "steps").isEmpty();
                        break;
                    case "sleep":
                        has = !sleep(watch, day).isEmpty();
                        break;
                    case "hr":
                        has = !rows(watch, "heartRate").isEmpty();
                        break;
                    case "oxygen":
                        has = !rows(watch, "oxygen").isEmpty();
                        break;
                    case "temp":
                        has = !temps(req.user, day).isEmpty();
                        break;
                    default:
                        throw new ApiError("不支持的数据类型");
                }
                if (has) out.add(monthDay(day, 0));
            }
            return out;
        });

        s.route("POST", "temp", req -> {
            JsonElement data = req.json.get("data");
            if (data == null || !data.isJsonArray()) throw new ApiError("缺少参数data");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (!r.has("temperature") || !r.has("gatherTime")) throw new ApiError("体温数据不完整");
                dateTime(r.get("gatherTime").getAsString());
                rows.add(r);
            }
            for (JsonObject r : rows) {
                long userId = r.has("userId") ? r.get("userId").getAsLong() : req.user.id;
                User owner = req.user;
                for (User u : s.store.usersByPhone.values()) if (u.id == userId) owner = u;
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.add("temperature", r.get("temperature"));
                row.add("voltage", r.get("voltage"));
                row.add("gatherTime", r.get("gatherTime"));
                row.add("mac", r.get("mac"));
                // a batch sent again after a lost answer is not stored twice
                List<JsonObject> kept = owner.list("temp");
                if (kept.stream().noneMatch(k -> k.get("gatherTime").equals(row.get("gatherTime"))
                        && k.get("userId").equals(row.get("userId")) && String.valueOf(k.get("mac")).equals(String.valueOf(row.get("mac"))))) {
                    kept.add(row);
                }
            }
            return "上传成功";
        });

        s.route("GET", "detection", req -> {
            String day = date(req.need("date")).toString();
            JsonObject kinds = s.data("testReportKinds").getAsJsonObject();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : ownTests(req.user)) {
                if (!r.get("beginTime").getAsString().startsWith(day)) continue;
                JsonObject kind = kinds.getAsJsonObject(r.get("type").getAsString());
                JsonObject row = new JsonObject();
                row.add("detectionId", r.get("ecgId"));
                row.add("url", s.data("testReportUrl"));
                row.add("name", kind.get("name"));
                row.add("approach", kind.get("approach"));
                row.add("dateTime", r.get("beginTime"));
                row.add("type", r.get("type"));
                out.add(row);
            }
            out.sort(Comparator.comparing((JsonObject r) -> r.get("dateTime").getAsString()).reversed());
            return out;
        });
        s.route("GET", "detection/month", req -> {
            String month = month(req.need("month")).toString();
            return days(ownTests(req.user), "beginTime", month, "day");
        });

        s.route("POST", "handbook/queryHandbookByDay", req -> {
            String day = date(req.need("queryDay")).toString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : req.user.<JsonObject>list("handbook")) {
                if (r.get("recordTime").getAsString().startsWith(day)) out.add(r);
            }
            out.sort(Comparator.comparing(r -> r.get("recordTime").getAsString()));
            return out;
        });
        s.route("POST", "handbook/handbookCalendar", req -> {
            String month = month(req.need("queryDay")).toString();
            return days(req.user.<JsonObject>list("handbook"), "recordTime", month, "recordDate");
        });
        s.route("POST", "handbook/saveHandbook", req -> {
            JsonElement category = s.data("handbookCategories").getAsJsonObject().get(req.need("categoryId"));
            if (category == null) throw new ApiError("请选择分类");
            LocalDateTime time = dateTime(req.need("recordTime"));
            if (time.isAfter(LocalDateTime.now())) throw new ApiError("不能选择未来时间");
            String context = req.str("context");
            if (context == null || context.trim().isEmpty()) throw new ApiError("请填写记录内容");
            JsonObject row = new JsonObject();
            row.addProperty("categoryId", req.str("categoryId"));
            row.add("categoryName", category);
            row.addProperty("context", context);
            row.addProperty("recordTime", time.format(DATE_TIME));
            row.addProperty("location", req.str("location"));
            row.addProperty("longitude", req.str("longitude"));
            row.addProperty("latitude", req.str("latitude"));
            req.user.<JsonObject>list("handbook").add(row);
            return "保存成功";
        });
    }

    static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new ApiError("日期格式不正确");
        }
    }

    static YearMonth month(String value) {
        try {
            return YearMonth.parse(value.length() > 7 ? value.substring(0, 7) : value);
        } catch (DateTimeParseException e) {
            throw new ApiError("月份格式不正确");
        }
    }

    static LocalDateTime dateTime(String value) {
        try {
            return LocalDateTime.parse(value, DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new ApiError("时间格式不正确");
        }
    }

    /** the watch's readings of a day (an empty object for a day without any) */
    static JsonObject watchDay(StubServer s, LocalDate day) {
        JsonElement e = s.data("watchReadings").getAsJsonObject().get(day.toString());
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    static List<JsonObject> rows(JsonObject day, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = day.get(key);
        if (e != null) for (JsonElement r : e.getAsJsonArray()) out.add(r.getAsJsonObject());
        out.sort(Comparator.comparing(r -> LocalTime.parse(r.get("time").getAsString())));
        return out;
    }

    /** the hour of the day of a reading's time, with its fraction: "07:30" is 7.5 */
    static double hours(JsonObject r) {
        LocalTime t = LocalTime.parse(r.get("time").getAsString());
        return Math.round(t.toSecondOfDay() / 36.0) / 100.0;
    }

    static LocalDateTime dateTime(LocalDate day, JsonObject r) {
        return LocalDateTime.of(day, LocalTime.parse(r.get("time").getAsString()));
    }

    static JsonObject point(double hours, Number value) {
        JsonObject p = new JsonObject();
        p.addProperty("value", value);
        p.addProperty("hours", hours);
        return p;
    }

    static JsonArray points(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(point(hours(r), r.get("value").getAsNumber()));
        return out;
    }

    static JsonArray timedPoints(LocalDate day, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject p = point(hours(r), r.get("value").getAsNumber());
            p.addProperty("time", dateTime(day, r).format(DATE_TIME));
            out.add(p);
        }
        return out;
    }

    static double avg(List<JsonObject> rows, String key) {
        return rows.stream().mapToDouble(r -> r.get(key).getAsDouble()).average().orElse(0);
    }

    static double max(List<JsonObject> rows, String key) {
        return rows.stream().mapToDouble(r -> r.get(key).getAsDouble()).max().orElse(0);
    }

    static double min(List<JsonObject> rows, String key) {
        return rows.stream().mapToDouble(r -> r.get(key).getAsDouble()).min().orElse(0);
    }

    static double number(JsonObject info, String key) {
        JsonElement e = info.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /**
     * The night that ends on the day, each segment with its full times ("from", "to"): a time from noon on
     * belongs to the evening before.
     */
    static List<JsonObject> sleep(JsonObject watch, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = watch.get("sleep");
        if (e == null) return out;
        for (JsonElement s : e.getAsJsonArray()) {
            JsonObject seg = s.getAsJsonObject().deepCopy();
            seg.addProperty("from", night(day, seg.get("start").getAsString()).format(DATE_TIME));
            seg.addProperty("to", night(day, seg.get("end").getAsString()).format(DATE_TIME));
            out.add(seg);
        }
        out.sort(Comparator.comparing(seg -> seg.get("from").getAsString()));
        return out;
    }

    static LocalDateTime night(LocalDate day, String time) {
        LocalTime t = LocalTime.parse(time);
        return LocalDateTime.of(t.getHour() >= 12 ? day.minusDays(1) : day, t);
    }

    /** minutes from falling asleep to getting up */
    static int sleepMinutes(List<JsonObject> sleep) {
        return (int) Duration.between(LocalDateTime.parse(sleep.get(0).get("from").getAsString(), DATE_TIME),
                LocalDateTime.parse(sleep.get(sleep.size() - 1).get("to").getAsString(), DATE_TIME)).toMinutes();
    }

    /** blood-pressure readings of a day, each with "time" (HH:mm:ss): the watch's, or the Omron monitor's uploads */
    static List<JsonObject> pressure(User user, JsonObject watch, LocalDate day, int deviceType) {
        if (deviceType == BP_WATCH) return rows(watch, "pressure");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : user.<JsonObject>list("omronBp")) {
            LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochSecond(r.get("time").getAsLong()), ZoneId.systemDefault());
            if (!t.toLocalDate().equals(day)) continue;
            JsonObject row = r.deepCopy();
            row.addProperty("time", t.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            out.add(row);
        }
        out.sort(Comparator.comparing(r -> r.get("time").getAsString()));
        return out;
    }

    /** the user's own thermometer readings of a day, as "time" (HH:mm:ss) and "value" */
    static List<JsonObject> temps(User user, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : user.<JsonObject>list("temp")) {
            LocalDateTime t = LocalDateTime.parse(r.get("gatherTime").getAsString(), DATE_TIME);
            if (r.get("userId").getAsLong() != user.id || !t.toLocalDate().equals(day)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("time", t.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            row.add("value", r.get("temperature"));
            out.add(row);
        }
        out.sort(Comparator.comparing(r -> r.get("time").getAsString()));
        return out;
    }

    /** the user's own ECG tests (MeasureApi keeps them; those made for a family member are that member's) */
    static List<JsonObject> ownTests(User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : user.<JsonObject>list(MeasureApi.ECG)) {
            if (r.get("userId").getAsLong() == user.id) out.add(r);
        }
        return out;
    }

    static JsonObject monthDay(LocalDate day, int deviceType) {
        JsonObject o = new JsonObject();
        o.addProperty("day", day.toString());
        o.addProperty("hasData", 1);
        o.addProperty("deviceType", deviceType);
        return o;
    }

    /** the distinct days of a month on which rows were made, as objects {key: "yyyy-MM-dd"} */
    static JsonArray days(List<JsonObject> rows, String timeKey, String month, String key) {
        List<String> days = new ArrayList<>();
        Predicate<String> inMonth = t -> t.startsWith(month + "-");
        for (JsonObject r : rows) {
            String t = r.get(timeKey).getAsString();
            if (inMonth.test(t) && !days.contains(t.substring(0, 10))) days.add(t.substring(0, 10));
        }
        days.sort(null);
        JsonArray out = new JsonArray();
        for (String d : days) {
            JsonObject o = new JsonObject();
            o.addProperty(key, d);
            out.add(o);
        }
        return out;
    }
}

// Stand-in backend area: the home screen (punch, notifications), the directory and the work sheet.
// Punches and work entries are kept per employee and per day, as the app sends its own dates.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeWork implements StandInServer.Area {

    /** "Empid date" -> {"in": time, "out": time}. */
    private final Map<String, Map<String, String>> punches = new HashMap<>();
    private final List<Map<String, String>> work = new ArrayList<>();

    @Override
    public void install() {
        JsonObject seed = StandInServer.seed("homework.json").getAsJsonObject();
        JsonObject notifications = seed.getAsJsonObject("notifications");
        for (JsonElement e : seed.getAsJsonArray("work")) {
            Map<String, String> entry = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                entry.put(field.getKey(), field.getValue().getAsString());
            }
            addWork(entry);
        }
        StandInServer.route("Punch_inAPI", form -> form.containsKey("out_time") ? punchOut(form) : punchIn(form));
        StandInServer.route("Notification_API", form -> {
            List<Map<String, String>> rows = new ArrayList<>();
            if (notifications.has(form.get("Emp_id"))) {
                for (JsonElement msg : notifications.getAsJsonArray(form.get("Emp_id"))) {
                    rows.add(Map.of("msg", msg.getAsString()));
                }
            }
            return rows.isEmpty() ? StandInServer.answer(0, "No notifications") : StandInServer.answer(1, "Notifications", "result", rows);
        });
        StandInServer.route("DirectorylistAPI", form -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonObject e : Accounts.employees()) {
                rows.add(Map.of("emp_id", e.get("Empid").getAsString(), "email_id", e.get("email").getAsString(),
                        "firstname", e.get("first_name").getAsString(), "lastname", e.get("last_name").getAsString(),
                        "mobilenumber", e.get("mobile").getAsString()));
            }
            return StandInServer.answer(1, "Directory", "result", rows);
        });
        StandInServer.route("TeamlistAPI", form -> {
            JsonObject me = Accounts.employee(form.get("Emp_id"));
            if (me == null) {
                return StandInServer.answer(0, "Unknown employee");
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonObject e : Accounts.employees()) {
                if (e.get("team").equals(me.get("team"))) {
                    rows.add(Map.of("name", Accounts.fullName(e), "empid", e.get("Empid").getAsString(),
                            "designation", e.get("designation_emp").getAsString(),
                            "contact", e.get("mobile").getAsString(), "team", e.get("team").getAsString()));
                }
            }
            return StandInServer.answer(1, "Team", "result", rows);
        });
        StandInServer.route("WorklistAPI", form -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> entry : work) {
                if (entry.get("Empid").equals(form.get("Emp_id"))) {
                    rows.add(entry);
                }
            }
            return rows.isEmpty() ? StandInServer.answer(0, "No work entries") : StandInServer.answer(1, "Work list", "result", rows);
        });
        StandInServer.route("WorkupdateAPI", form -> {
            if (Accounts.employee(form.get("Emp_id")) == null) {
                return StandInServer.answer(0, "Unknown employee");
            }
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("Empid", form.get("Emp_id"));
            for (String key : new String[]{"project", "task", "status", "remarks", "start_time", "end_time", "presentdate"}) {
                if (form.get(key) == null || form.get(key).isEmpty()) {
                    return StandInServer.answer(0, "Missing " + key);
                }
                entry.put(key, form.get(key));
            }
            addWork(entry);
            return StandInServer.answer(1, "Work updated");
        });
    }

    private void addWork(Map<String, String> entry) {
        entry.put("_id", String.valueOf(work.size() + 1));
        entry.put("companyid", "1");
        entry.put("created_at", entry.get("presentdate"));
        entry.put("updatedat", entry.get("presentdate"));
        work.add(entry);
    }

    private Object punchIn(Map<String, String> form) {
        if (Accounts.employee(form.get("emp_id")) == null || form.get("tody_date") == null) {
            return StandInServer.answer(0, "Fail To Punch-IN");
        }
        Map<String, String> day = punches.computeIfAbsent(form.get("emp_id") + " " + form.get("tody_date"), k -> new HashMap<>());
        if (day.containsKey("in")) {
            return StandInServer.answer(2, "Already Punch in Done");
        }
        day.put("in", form.get("in_time"));
        return StandInServer.answer(1, "Punched in");
    }

    private Object punchOut(Map<String, String> form) {
        Map<String, String> day = punches.get(form.get("emailid") + " " + form.get("ty_date"));
        if (day == null) {
            return StandInServer.answer(0, "Not punched in today");
        }
        for (Map<String, String> entry : work) {
            if (entry.get("Empid").equals(form.get("emailid")) && entry.get("presentdate").equals(form.get("ty_date"))) {
                day.put("out", form.get("out_time"));
                return StandInServer.answer(1, "Punched out");
            }
        }
        return StandInServer.answer(2, "Please Update Worksheet before Punch out");
    }
}

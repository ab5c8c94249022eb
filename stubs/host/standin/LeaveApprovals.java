// Stand-in backend area: leave requests, their status and their approvals.
// One store (seeded from leave.json) holds the requests of all six kinds: LeaveReqAPI adds to it, the
// requester's LeavestatusAPI lists it, a lead's and HR's approve_leave_API lists what waits for them, and
// approve_leave_save1_API (or the old update_leaveStatus.php) records their decisions in it.
// Codes: action/lead_action/hr_action "0" waiting, "1" lead approved, "2" lead rejected, "3" HR approved,
// "4" HR rejected.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LeaveApprovals implements StandInServer.Area {

    private static final String HR = "Executive HR";
    private static JsonObject seed;
    private static List<JsonObject> requests = new ArrayList<>();
    private static int lastId;

    @Override
    public void install() {
        seed = StandInServer.seed("leave.json").getAsJsonObject();
        requests = new ArrayList<>();
        lastId = 0;
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            complete(r, r.get("created_at").getAsString());
            requests.add(r);
        }
        on("request_type_API", form -> StandInServer.answer(1, "", "result", seed.get("kinds")));
        on("LeavetypeAPI", form -> StandInServer.answer(1, "", "result", seed.get("leave_types")));
        on("ReportingAPI", form -> {
            JsonObject me = user(form);
            JsonArray result = new JsonArray();
            JsonObject lead = me == null ? null : Accounts.employee(me.get("reporting_to").getAsString());
            if (lead != null) {
                result.add(person(lead));
            }
            return StandInServer.answer(1, "", "result", result);
        });
        on("InformtoAPI", form -> {
            JsonArray result = new JsonArray();
            for (JsonObject e : Accounts.employees()) {
                if (!e.get("Empid").getAsString().equals(form.get("Emp_id"))) {
                    result.add(person(e));
                }
            }
            return StandInServer.answer(1, "", "result", result);
        });
        on("avail_date_API", form -> {
            JsonArray result = new JsonArray();
            for (String day : availableDays(form.get("Emp_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("worked_date", day);
                result.add(row);
            }
            return StandInServer.answer(1, "", "result", result);
        });
        on("LeaveReqAPI", LeaveApprovals::request);
        on("LeavestatusAPI", form -> {
            String kind = form.get("req_type");
            if (name(kind) == null) {
                return StandInServer.answer(0, "Unknown request type: " + kind);
            }
            JsonArray result = new JsonArray();
            for (JsonObject r : requests) {
                if (is(r, "Empid", form.get("Emp_id")) && is(r, "leave_request", kind)) {
                    result.add(r.deepCopy());
                }
            }
            return StandInServer.answer(1, "", "result", result);
        });
        on("approve_leave_API", form -> {
            JsonObject me = user(form);
            String kind = form.get("leave_request");
            if (me == null || name(kind) == null) {
                return StandInServer.answer(0, me == null ? "Unknown employee" : "Unknown request type: " + kind);
            }
            String role = me.get("role_id").getAsString();
            JsonArray result = new JsonArray();
            for (JsonObject r : requests) {
                if (is(r, "leave_request", kind) && (role.equals(HR) ? waitsForHr(r, me) : waitsForLead(r, me))) {
                    result.add(r.deepCopy());
                }
            }
            return StandInServer.answer(1, "", "role_id", role, "result", result);
        });
        on("approve_leave_save1_API", LeaveApprovals::decide);
        on("update_leaveStatus.php", form -> {
            JsonObject r = find(form.get("leave_id"));
            if (r == null) {
                return StandInServer.answer(0, "No such leave");
            }
            String code = "Accepted".equals(form.get("status")) ? "1" : "2";
            r.addProperty("lead_action", code);
            r.addProperty("lead_reason", form.getOrDefault("comments", ""));
            r.addProperty("action", code);
            r.addProperty("updated_at", now());
            return StandInServer.answer(1, form.get("status"));
        });
    }

    /** Registers a route that sees the store alone: requests come in on several threads at once. */
    private static void on(String name, StandInServer.Route route) {
        StandInServer.route(name, form -> {
            synchronized (LeaveApprovals.class) {
                return route.answer(form);
            }
        });
    }

    /** LeaveReqAPI: stores a new request of one kind, waiting for the lead. */
    private static Object request(Map<String, String> form) {
        JsonObject me = user(form);
        String kind = form.get("leave_request");
        if (me == null || name(kind) == null) {
            return StandInServer.answer(0, me == null ? "Unknown employee" : "Unknown request type: " + kind);
        }
        JsonObject r = new JsonObject();
        r.addProperty("Empid", form.get("Emp_id"));
        r.addProperty("leave_request", kind);
        for (JsonElement field : seed.getAsJsonObject("fields").getAsJsonArray(kind)) {
            String value = form.getOrDefault(field.getAsString(), "").trim();
            if (value.isEmpty()) {
                return StandInServer.answer(0, "Please give the " + field.getAsString().replace('_', ' '));
            }
            r.addProperty(field.getAsString(), value);
        }
        if (kind.equals("leave")) {
            r.addProperty("inform_to", form.getOrDefault("inform_to", ""));
        }
        if (form.containsKey("reporting_person")) {
            r.addProperty("reporting_person", form.get("reporting_person"));
        }
        try {
            for (String day : new String[]{"from_date", "to_date", "sat_date", "worked_date", "availed_date"}) {
                if (r.has(day)) {
                    LocalDate.parse(r.get(day).getAsString());
                }
            }
        } catch (DateTimeParseException e) {
            return StandInServer.answer(0, "Please write dates as yyyy-mm-dd");
        }
        if (r.has("to_date") && r.get("to_date").getAsString().compareTo(r.get("from_date").getAsString()) < 0) {
            return StandInServer.answer(0, "The to date is before the from date");
        }
        if (kind.equals("avail") && !availableDays(form.get("Emp_id")).contains(r.get("from_date").getAsString())) {
            return StandInServer.answer(0, "No C-off earned on " + r.get("from_date").getAsString());
        }
        complete(r, now());
        requests.add(r);
        return StandInServer.answer(1, name(kind) + " request sent to " + r.get("lead_name").getAsString());
    }

    /** approve_leave_save1_API: the lead's or HR's decision on one request. */
    private static Object decide(Map<String, String> form) {
        JsonObject me = user(form);
        JsonObject r = find(form.get("_id"));
        if (me == null || r == null) {
            return StandInServer.answer(0, me == null ? "Unknown employee" : "No such request");
        }
        boolean hr = form.containsKey("hr_action");
        String step = hr ? "hr" : "lead";
        String code = form.get(step + "_action");
        String reason = form.getOrDefault(step + "_reason", "").trim();
        if (hr ? !me.get("role_id").getAsString().equals(HR) : !lead(r).equals(me.get("Empid").getAsString())) {
            return StandInServer.answer(0, hr ? "Only HR can decide here" : "You are not the lead of " + r.get("emp_name").getAsString());
        }
        if (!(hr ? waitsForHr(r, me) : waitsForLead(r, me))) {
            return StandInServer.answer(0, "This request has already been decided");
        }
        if (!(hr ? "3".equals(code) || "4".equals(code) : "1".equals(code) || "2".equals(code))) {
            return StandInServer.answer(0, "Unknown decision: " + code);
        }
        boolean rejected = code.equals("4") || code.equals("2");
        if (rejected && reason.isEmpty()) {
            return StandInServer.answer(0, "Please give a reason for the rejection");
        }
        r.addProperty(step + "_action", code);
        r.addProperty(step + "_reason", reason);
        r.addProperty("action", code);
        r.addProperty("updated_at", now());
        return StandInServer.answer(1, name(r.get("leave_request").getAsString()) + " request of "
                + r.get("emp_name").getAsString() + (rejected ? " rejected" : " approved"));
    }

    /** Fills the keys every list reads: names, lead, decisions, company and dates. */
    private static void complete(JsonObject r, String created) {
        JsonObject emp = Accounts.employee(r.get("Empid").getAsString());
        JsonObject lead = Accounts.employee(emp.get("reporting_to").getAsString());
        r.addProperty("_id", String.valueOf(++lastId));
        r.addProperty("emp_name", Accounts.fullName(emp));
        r.addProperty("lead_name", lead == null ? "" : Accounts.fullName(lead));
        if (!r.has("reporting_person")) {
            r.addProperty("reporting_person", emp.get("reporting_to").getAsString());
        }
        for (String key : new String[]{"lead_action", "hr_action"}) {
            if (!r.has(key)) {
                r.addProperty(key, "0");
            }
        }
        for (String key : new String[]{"lead_reason", "hr_reason"}) {
            if (!r.has(key)) {
                r.addProperty(key, "");
            }
        }
        r.addProperty("action", is(r, "hr_action", "0") ? r.get("lead_action").getAsString() : r.get("hr_action").getAsString());
        if (is(r, "leave_request", "leave")) {
            r.addProperty("difference_in_days", ChronoUnit.DAYS.between(LocalDate.parse(r.get("from_date").getAsString()),
                    LocalDate.parse(r.get("to_date").getAsString())) + 1);
        }
        r.addProperty("company_id", emp.get("company_id").getAsString());
        r.addProperty("created_at", created);
        r.addProperty("updated_at", created);
    }

    /** Waits for this lead: from someone reporting to them, not yet decided by the lead. */
    private static boolean waitsForLead(JsonObject r, JsonObject me) {
        return is(r, "lead_action", "0") && lead(r).equals(me.get("Empid").getAsString());
    }

    /** Waits for HR: approved by the lead (or from someone reporting to HR), not yet decided by HR. */
    private static boolean waitsForHr(JsonObject r, JsonObject me) {
        return is(r, "hr_action", "0") && (is(r, "lead_action", "1")
                || is(r, "lead_action", "0") && lead(r).equals(me.get("Empid").getAsString()));
    }

    /** The worked days of the user's HR-approved C-offs not yet taken by an avail request that stands. */
    private static List<String> availableDays(String empId) {
        List<String> days = new ArrayList<>();
        for (JsonObject r : requests) {
            if (is(r, "Empid", empId) && is(r, "leave_request", "cwork") && is(r, "action", "3")) {
                days.add(r.get("worked_date").getAsString());
            }
        }
        for (JsonObject r : requests) {
            if (is(r, "Empid", empId) && is(r, "leave_request", "avail") && !is(r, "action", "2") && !is(r, "action", "4")) {
                days.remove(r.get("from_date").getAsString());
            }
        }
        return days;
    }

    private static JsonObject user(Map<String, String> form) {
        return form.get("Emp_id") == null ? null : Accounts.employee(form.get("Emp_id"));
    }

    private static String lead(JsonObject r) {
        return Accounts.employee(r.get("Empid").getAsString()).get("reporting_to").getAsString();
    }

    private static JsonObject person(JsonObject e) {
        JsonObject p = new JsonObject();
        p.addProperty("Empid", e.get("Empid").getAsString());
        p.addProperty("Name", Accounts.fullName(e));
        return p;
    }

    private static JsonObject find(String id) {
        for (JsonObject r : requests) {
            if (is(r, "_id", id)) {
                return r;
            }
        }
        return null;
    }

    /** The kind's display name, or null for an unknown kind. */
    private static String name(String kind) {
        for (JsonElement k : seed.getAsJsonArray("kinds")) {
            if (k.getAsJsonObject().get("type").getAsString().equals(kind)) {
                return k.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private static boolean is(JsonObject r, String key, String value) {
        return r.has(key) && r.get(key).getAsString().equals(value);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}

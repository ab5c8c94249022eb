// Stand-in backend area: pay slips, cab booking, holidays and events of the older screens.
// Seed: pay-and-rest.json (salary figures per Empid, holidays per company, events, cab places).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PayAndRest implements StandInServer.Area {

    private static final String FILES = "https://203.0.113.10/~appuser/officemanager/were/webservice/images/";

    private JsonObject seed;
    /** Cab bookings, one row a day, as cab_historyAPI lists them. */
    private final List<Map<String, String>> rides = new ArrayList<>();
    private int nextRide = 1;

    @Override
    public void install() {
        seed = StandInServer.seed("pay-and-rest.json").getAsJsonObject();
        rides.clear();
        StandInServer.route("payslipp.php", this::payslip);
        StandInServer.route("holidaylist.php", form -> {
            JsonObject e = Accounts.employee(String.valueOf(form.get("emp_id")));
            JsonArray data = new JsonArray();
            JsonElement list = e == null ? null : seed.getAsJsonObject("holidays").get(e.get("company_id").getAsString());
            for (JsonElement h : list == null ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject o = h.getAsJsonObject();
                LocalDate date = thisYear(o.get("date").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("festival", o.get("festival").getAsString());
                row.addProperty("day", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                row.addProperty("date", date.toString());
                row.addProperty("img", FILES + o.get("img").getAsString());
                data.add(row);
            }
            return Map.of("data", data);
        });
        StandInServer.route("events.php", form -> {
            JsonArray data = new JsonArray();
            for (JsonElement ev : seed.getAsJsonArray("events")) {
                JsonObject row = ev.getAsJsonObject().deepCopy();
                row.addProperty("date", thisYear(row.get("date").getAsString()).toString());
                data.add(row);
            }
            return Map.of("data", data);
        });
        StandInServer.route("Pick_upAPI", form -> places("pick_up"));
        StandInServer.route("DropAPI", form -> places("drop"));
        StandInServer.route("cab_bookingAPI", this::book);
        StandInServer.route("cab_historyAPI", form -> {
            List<Map<String, String>> mine = new ArrayList<>();
            for (Map<String, String> ride : rides) {
                if (ride.get("Empid").equals(form.get("Emp_id"))) {
                    mine.add(ride);
                }
            }
            mine.sort((a, b) -> a.get("date").compareTo(b.get("date")));
            return StandInServer.answer(1, mine.size() + " bookings", "result", mine);
        });
        StandInServer.route("edit_cabAPI", form -> {
            Map<String, String> ride = ride(form, false);
            if (ride == null) {
                return StandInServer.answer(0, "No such booking", "result", "No such booking");
            }
            if (!placeNames(ride.get("type")).contains(form.get("location")) || blank(form.get("cab_time"))) {
                return StandInServer.answer(0, "Choose a place and a time", "result", "Choose a place and a time");
            }
            ride.put("location", form.get("location"));
            ride.put("cab_time", form.get("cab_time"));
            ride.put("updated_at", LocalDateTime.now().withNano(0).toString());
            return StandInServer.answer(1, "updated", "result", "Cab booking for " + ride.get("date") + " updated");
        });
        StandInServer.route("delete_cabAPI", form -> {
            Map<String, String> ride = ride(form, true);
            if (ride == null) {
                return StandInServer.answer(0, "No such booking", "result", "No such booking");
            }
            rides.remove(ride);
            return StandInServer.answer(1, "deleted", "result", "Cab booking for " + ride.get("date") + " cancelled");
        });
    }

    /** The slip of one employee and month, worked out from the salary figures; none before joining. */
    private Object payslip(Map<String, String> form) {
        JsonObject figures = seed.getAsJsonObject("salaries").getAsJsonObject(String.valueOf(form.get("employee_id")));
        Month month = null;
        for (Month m : Month.values()) {
            if (m.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(String.valueOf(form.get("month")))) {
                month = m;
            }
        }
        JsonArray slips = new JsonArray();
        if (figures == null || month == null || !String.valueOf(form.get("year")).matches("\\d{4}")) {
            return Map.of("ResponseObject", slips);
        }
        YearMonth when = YearMonth.of(Integer.parseInt(form.get("year")), month);
        if (when.isBefore(YearMonth.parse(figures.get("joined").getAsString())) || !when.isBefore(YearMonth.now())) {
            return Map.of("ResponseObject", slips);
        }
        int days = when.lengthOfMonth();
        JsonElement lopDays = figures.getAsJsonObject("lop_days").get(when.toString());
        int lopd = lopDays == null ? 0 : lopDays.getAsInt();
        int basic = figures.get("basic").getAsInt();
        int gross = basic;
        for (String earning : new String[]{"hra", "conveyance", "medicalallowance", "otherallowance"}) {
            gross += figures.get(earning).getAsInt();
        }
        int lop = Math.round((float) gross * lopd / days);
        int pf = Math.round(basic * 0.12f);
        int esi = gross <= 21000 ? Math.round(gross * 0.0075f) : 0;
        int gratuity = Math.round(basic * 0.0481f);
        int tds = figures.get("tds").getAsInt();
        int proftax = figures.get("proftax").getAsInt();
        JsonObject slip = new JsonObject();
        slip.addProperty("employeeid", form.get("employee_id"));
        slip.addProperty("name", Accounts.fullName(Accounts.employee(form.get("employee_id"))));
        slip.addProperty("month", month.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        slip.addProperty("year", String.valueOf(when.getYear()));
        for (String key : new String[]{"gender", "bankacc", "ifsc", "pfacc", "basic", "hra", "conveyance",
                "medicalallowance", "otherallowance", "tds", "proftax"}) {
            slip.addProperty(key, figures.get(key).getAsString());
        }
        slip.addProperty("actualdays", String.valueOf(days));
        slip.addProperty("daysworked", String.valueOf(days - lopd));
        slip.addProperty("grosssalary", String.valueOf(gross));
        slip.addProperty("lop", String.valueOf(lop));
        slip.addProperty("pf", String.valueOf(pf));
        slip.addProperty("esi", String.valueOf(esi));
        slip.addProperty("gratuity", String.valueOf(gratuity));
        slip.addProperty("ctc", String.valueOf(gross + pf + gratuity));
        slip.addProperty("takehome", String.valueOf(gross - lop - pf - esi - tds - proftax));
        slips.add(slip);
        return Map.of("ResponseObject", slips);
    }

    /** Books a cab of one type for every day from from_date to to_date, none of them booked already. */
    private Object book(Map<String, String> form) throws Exception {
        JsonObject e = Accounts.employee(String.valueOf(form.get("Emp_id")));
        String type = form.get("cab_type");
        if (e == null || !placeNames(type).contains(form.get("location")) || blank(form.get("cab_time"))) {
            return StandInServer.answer(0, "Please choose the cab type, place and time");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(form.get("from_date"));
            to = LocalDate.parse(form.get("to_date"));
        } catch (RuntimeException bad) {
            return StandInServer.answer(0, "Please choose the from and to dates");
        }
        if (to.isBefore(from)) {
            return StandInServer.answer(0, "To date is before from date");
        }
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (Map<String, String> ride : rides) {
                if (ride.get("Empid").equals(form.get("Emp_id")) && ride.get("type").equals(type) && ride.get("date").equals(day.toString())) {
                    return StandInServer.answer(0, "A " + type + " cab is already booked for " + day);
                }
            }
        }
        String now = LocalDateTime.now().withNano(0).toString();
        int count = 0;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1), count++) {
            Map<String, String> ride = new LinkedHashMap<>();
            ride.put("_id", String.valueOf(nextRide++));
            ride.put("company_id", e.get("company_id").getAsString());
            ride.put("Empid", form.get("Emp_id"));
            ride.put("from_date", from.toString());
            ride.put("to_date", to.toString());
            ride.put("date", day.toString());
            ride.put("location", form.get("location"));
            ride.put("type", type);
            ride.put("cab_time", form.get("cab_time"));
            ride.put("updated_at", now);
            ride.put("created_at", now);
            rides.add(ride);
        }
        return StandInServer.answer(1, "Cab booked for " + count + (count == 1 ? " day" : " days"));
    }

    /** The employee's ride of that type and day (for a delete, also at that place and time). */
    private Map<String, String> ride(Map<String, String> form, boolean exact) {
        for (Map<String, String> ride : rides) {
            if (ride.get("Empid").equals(form.get("Emp_id")) && ride.get("type").equalsIgnoreCase(String.valueOf(form.get("cab_type")))
                    && ride.get("date").equals(form.get("present_date"))
                    && (!exact || ride.get("location").equals(form.get("location")) && ride.get("cab_time").equals(form.get("cab_time")))) {
                return ride;
            }
        }
        return null;
    }

    private Object places(String type) {
        List<Map<String, String>> result = new ArrayList<>();
        for (String name : placeNames(type)) {
            result.add(Map.of("sno", String.valueOf(result.size() + 1), "loc", name));
        }
        return StandInServer.answer(1, result.size() + " places", "result", result);
    }

    private List<String> placeNames(String type) {
        List<String> names = new ArrayList<>();
        JsonElement list = type == null ? null : seed.getAsJsonObject("cab_places").get(type);
        for (JsonElement name : list == null ? new JsonArray() : list.getAsJsonArray()) {
            names.add(name.getAsString());
        }
        return names;
    }

    private static LocalDate thisYear(String monthDay) {
        return LocalDate.parse(LocalDate.now().getYear() + "-" + monthDay);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}

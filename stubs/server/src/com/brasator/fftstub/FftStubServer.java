package com.brasator.fftstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's fftapi REST server, for tests and the start command: a JDK HTTP server on
 * 127.0.0.1 whose state lives in memory, seeded from stubs/server/seed.json (system property
 * "fftstub.seed" overrides the path). Every answer is computed from that state and the request.
 */
public class FftStubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String PREFIX = "/fftapi/";
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    private final HttpServer http;
    private final JsonObject appUpdate;
    private final Map<String, List<JsonObject>> state = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int nextId = 1;

    private FftStubServer(HttpServer http, JsonObject seed) {
        this.http = http;
        this.appUpdate = seed.getAsJsonObject("appUpdate");
        for (String kind : new String[]{"agents", "routes", "outlets", "brands", "products"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                records(kind).add(e.getAsJsonObject());
            }
        }
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port). */
    public static FftStubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String path = System.getProperty("fftstub.seed", "stubs/server/seed.json");
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
            FftStubServer server = new FftStubServer(http, seed);
            http.createContext(PREFIX, server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        FftStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The live list of one kind of state: agents, routes, outlets, brands, products (seeded) and
     * punches, leaves, expenses, reports, dispatches, tracking, tokens, images (recorded).
     */
    public synchronized List<JsonObject> records(String kind) {
        return state.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = fileBytes.get(path.substring(6));
                }
                if (bytes == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", fileTypes.get(path.substring(6)));
                    send(ex, bytes);
                }
                return;
            }
            JsonObject p = new JsonObject();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    p = json.getAsJsonObject();
                } else {
                    p.add("list", json);
                }
            }
            JsonObject answer;
            synchronized (this) {
                answer = handle(path, p);
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(400, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Text parts go into p; the file part goes into p as "_file" (a key into fileBytes). */
    private void parseMultipart(byte[] body, String boundary, JsonObject p) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headerValue(head, "; name=\"");
            String fileName = headerValue(head, "filename=\"");
            if (fileName == null) {
                p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                int ct = head.toLowerCase(Locale.ROOT).indexOf("content-type:");
                String mime = ct < 0 ? "*" : head.substring(ct + 13).trim().split("\r\n")[0];
                String key;
                synchronized (this) {
                    key = (nextId++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    fileBytes.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                    fileTypes.put(key, mime.contains("*") ? String.valueOf(URLConnection.guessContentTypeFromName(key)) : mime);
                }
                p.addProperty("_file", key);
            }
        }
    }

    private static String headerValue(String head, String marker) {
        int i = head.indexOf(marker);
        return i < 0 ? null : head.substring(i + marker.length(), head.indexOf('"', i + marker.length()));
    }

    // ---- endpoints ----

    private JsonObject handle(String path, JsonObject p) {
        switch (path) {
            case "signin/": return signIn(p);
            case "notificationcode/": return store("tokens", agent(str(p, "userId")), p, "Token stored");
            case "forgotPassword/": return forgotPassword(p);
            case "password/": return changePassword(p);
            case "profile": return updateProfile(p);
            case "punch/": return punch(p);
            case "agentpunchinfo": return punchInfo(str(p, "agentId"));
            case "user_app_updates": return appUpdates(p);
            case "agent_attendance_summary": return attendanceSummary(p);
            case "agent_workhour_attendance": return workHours(p);
            case "agent_day_attendance": return dayAttendance(p);
            case "leave": return store("leaves", agent(str(p, "agentId")), p, "Leave request submitted");
            case "expense/": return submitExpense(p);
            case "expenses/": return answer(true, "Expenses", filter("expenses", r -> same(r, "agentId", str(p, "agentId"))));
            case "locationtracklist": return tracking(p);
            case "routes/":
            case "t12routes": return routes(p);
            case "t12routeoutlets": return routeOutlets(p);
            case "t12distributeroutlets": return answer(true, "Outlets", outlets(str(p, "agentId"), 1));
            case "agentOutletsByType": return outletNames(p);
            case "outlet": return addOutlet(p);
            case "brand": return answer(true, "Brands", records("brands"));
            case "brandproducts": return answer(true, "Products", filter("products", r -> same(r, "brandId", str(p, "brandId"))));
            case "skuProducts": return answer(true, "Products", records("products"));
            case "saveMCImage/": return saveImage(p, true);
            case "image/": return saveImage(p, false);
            case "report12": return submitReport(p);
            case "orderreport": return orderReport(p);
            case "t12outlet_top_sale": return topSale(p);
            case "t12DistributorDispatchReportPreInfo": return preInfo(p);
            case "t12DistributorOrdersToDispatch": return ordersToDispatch(p);
            case "t12DistributorDispatchReport": return dispatch(p);
            default: return null;
        }
    }

    private JsonObject signIn(JsonObject p) {
        JsonObject a = agent(str(p, "userId"));
        if (a == null || !str(a, "password").equals(str(p, "passWord"))) {
            return answer(false, "Invalid user id or password", null);
        }
        JsonObject data = a.deepCopy();
        data.remove("password");
        data.remove("routeIds");
        data.addProperty("punchStatus", punchStatus(str(a, "mc_Id")));
        return answer(true, "Login successful", data);
    }

    private JsonObject forgotPassword(JsonObject p) {
        JsonObject a = agent(str(p, "mcId"));
        if (a == null) {
            return answer(false, "Unknown user id", null);
        }
        String text = "Password reset details sent to " + str(a, "mobileNumber");
        return answer(true, text, text);
    }

    private JsonObject changePassword(JsonObject p) {
        JsonObject a = agent(str(p, "mc_Id"));
        if (a == null || !str(a, "password").equals(str(p, "oldPassword")) || str(p, "newPassword") == null) {
            return answer(false, "Old password does not match", null);
        }
        a.addProperty("password", str(p, "newPassword"));
        return answer(true, "Password changed", null);
    }

    private JsonObject updateProfile(JsonObject p) {
        JsonObject a = agent(str(p, "mc_Id"));
        if (a == null) {
            return answer(false, "Unknown agent", null);
        }
        for (String k : new String[]{"mc_Name", "emailId", "mobileNumber", "dateOfBirth"}) {
            if (str(p, k) != null) {
                a.addProperty(k, str(p, k));
            }
        }
        return answer(true, "Profile updated", 1);
    }

    private JsonObject punch(JsonObject p) {
        String id = str(p, "mcId");
        JsonObject a = agent(id);
        int type = integer(p, "type");
        int current = a == null ? 0 : punchStatus(id);
        if (a == null || type < 1 || type > 3) {
            return answer(false, "Unknown agent or punch type", null);
        } else if (type == 1 && (current == 1 || current == 2 && integer(a, "multiPunch") == 0)) {
            return answer(false, current == 1 ? "Already punched in" : "Attendance already done for the day", null);
        } else if (type != 1 && current != 1) {
            return answer(false, "Not punched in", null);
        }
        JsonObject r = p.deepCopy();
        r.addProperty("punchId", nextId++);
        r.addProperty("time", System.currentTimeMillis());
        records("punches").add(r);
        return answer(true, type == 1 ? "Punched in" : "Punched out", integer(r, "punchId"));
    }

    /** 1 while punched in; otherwise the type of today's last punch (2 or 3), or 0. */
    private int punchStatus(String agentId) {
        List<JsonObject> punches = filter("punches", r -> same(r, "mcId", agentId));
        if (punches.isEmpty()) {
            return 0;
        }
        JsonObject last = punches.get(punches.size() - 1);
        int type = integer(last, "type");
        return type == 1 || day(last, "time").equals(LocalDate.now(ZONE)) ? type : 0;
    }

    private JsonObject punchInfo(String agentId) {
        JsonObject a = agent(agentId);
        if (a == null) {
            return answer(false, "Unknown agent", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", punchStatus(agentId));
        d.add("selfi", a.get("selfi"));
        d.add("selfiMandatory", a.get("selfiMandatory"));
        return answer(true, "Punch info", d);
    }

    private JsonObject appUpdates(JsonObject p) {
        JsonObject a = agent(str(p, "agentId"));
        if (a == null) {
            return answer(false, "Unknown agent", null);
        }
        JsonObject updates = new JsonObject();
        updates.addProperty("isupdateAvailable", integer(p, "versionNum") < integer(appUpdate, "versionNum"));
        updates.add("allow", appUpdate.get("allow"));
        JsonObject punch = new JsonObject();
        punch.addProperty("status", punchStatus(str(a, "mc_Id")));
        for (String k : new String[]{"multiPunch", "selfi", "selfiMandatory", "groupId", "geoPunch", "autoPunch"}) {
            punch.add(k, a.get(k));
        }
        JsonObject group = new JsonObject();
        group.add("groupId", a.get("groupId"));
        JsonObject d = new JsonObject();
        d.add("appUpdates", updates);
        d.add("punchStatus", punch);
        d.add("userGroup", group);
        d.addProperty("reportStatus", 0);
        return answer(true, "App update info", d);
    }

    // ---- attendance computed from punches ----

    /** The agent's punch-in/punch-out pairs in time order; an open punch-in has a null out. */
    private List<JsonObject[]> pairs(String agentId) {
        List<JsonObject[]> pairs = new ArrayList<>();
        JsonObject open = null;
        for (JsonObject r : filter("punches", r -> same(r, "mcId", agentId))) {
            if (integer(r, "type") == 1) {
                if (open != null) {
                    pairs.add(new JsonObject[]{open, null});
                }
                open = r;
            } else if (open != null) {
                pairs.add(new JsonObject[]{open, r});
                open = null;
            }
        }
        if (open != null) {
            pairs.add(new JsonObject[]{open, null});
        }
        return pairs;
    }

    private JsonObject attendanceSummary(JsonObject p) {
        List<JsonObject[]> pairs = pairs(str(p, "agentId"));
        JsonArray rows = new JsonArray();
        LocalDate m = LocalDate.of(integer(p, "sYear"), integer(p, "sMonth") + 1, 1);
        LocalDate end = LocalDate.of(integer(p, "eYear"), integer(p, "eMonth") + 1, 1);
        for (int n = 0; !m.isAfter(end) && n < 120; m = m.plusMonths(1), n++) {
            Set<LocalDate> days = new LinkedHashSet<>();
            for (JsonObject[] pair : pairs) {
                LocalDate d = day(pair[0], "time");
                if (d.getYear() == m.getYear() && d.getMonthValue() == m.getMonthValue()) {
                    days.add(d);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("month", m.getMonthValue() - 1);
            row.addProperty("year", m.getYear());
            row.addProperty("monthYear", m.format(MONTH));
            row.addProperty("present", days.size());
            rows.add(row);
        }
        return answer(true, "Attendance summary", rows);
    }

    private JsonObject workHours(JsonObject p) {
        Map<LocalDate, long[]> days = new LinkedHashMap<>();
        for (JsonObject[] pair : pairs(str(p, "agentId"))) {
            LocalDate d = day(pair[0], "time");
            if (d.getYear() == integer(p, "year") && d.getMonthValue() == integer(p, "month") + 1) {
                long[] span = days.computeIfAbsent(d, k -> new long[]{num(pair[0], "time"), 0});
                if (pair[1] != null) {
                    span[1] = Math.max(span[1], num(pair[1], "time"));
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<LocalDate, long[]> e : days.entrySet()) {
            long worked = e.getValue()[1] == 0 ? 0 : e.getValue()[1] - e.getValue()[0];
            JsonObject row = new JsonObject();
            row.addProperty("punchInDate", e.getKey().toString());
            row.addProperty("punchInDateTime", e.getValue()[0]);
            row.addProperty("workingHours", hours(worked));
            row.addProperty("workingTime", worked);
            row.addProperty("attedanceType", "P");
            rows.add(row);
        }
        return answer(true, "Work hours", rows);
    }

    private JsonObject dayAttendance(JsonObject p) {
        LocalDate date = parseDate(str(p, "atdDate"));
        JsonArray rows = new JsonArray();
        for (JsonObject[] pair : pairs(str(p, "agentId"))) {
            if (!day(pair[0], "time").equals(date)) {
                continue;
            }
            JsonObject in = pair[0];
            JsonObject out = pair[1];
            long worked = out == null ? 0 : num(out, "time") - num(in, "time");
            JsonObject row = new JsonObject();
            row.addProperty("attedanceType", "P");
            row.addProperty("punchInTime", time(in));
            row.addProperty("punchOutTime", out == null ? "" : time(out));
            row.addProperty("punchInLocation", str(in, "location"));
            row.addProperty("punchOutLocation", out == null ? "" : str(out, "location"));
            row.addProperty("workingHours", hours(worked));
            row.addProperty("workingTime", worked);
            row.addProperty("punchOutType", out == null ? 0 : integer(out, "type"));
            row.addProperty("imagePath", str(in, "imagePath"));
            row.addProperty("punchInDateTime", num(in, "time"));
            row.addProperty("latitude", dbl(in, "latitude"));
            row.addProperty("langitude", dbl(in, "langitude"));
            rows.add(row);
        }
        if (rows.size() == 0) {
            JsonObject absent = new JsonObject();
            absent.addProperty("attedanceType", "A");
            rows.add(absent);
        }
        return answer(true, "Day attendance", rows);
    }

    // ---- expenses, tracking, images ----

    private JsonObject submitExpense(JsonObject p) {
        JsonObject r = p.deepCopy();
        r.addProperty("requestDate", System.currentTimeMillis());
        return store("expenses", agent(str(p, "agentId")), r, "Expense saved");
    }

    private JsonObject tracking(JsonObject p) {
        JsonArray list = p.getAsJsonArray("list");
        for (JsonElement e : list) {
            if (agent(str(e.getAsJsonObject(), "agentId")) == null) {
                return answer(false, "Unknown agent in the tracking rows", null);
            }
        }
        for (JsonElement e : list) {
            records("tracking").add(e.getAsJsonObject());
        }
        return answer(true, "Tracking saved", list.size() + " rows saved");
    }

    private JsonObject saveImage(JsonObject p, boolean profile) {
        JsonObject a = agent(str(p, "mcId"));
        if (a == null || str(p, "_file") == null) {
            return answer(false, "Unknown agent or no file", null);
        }
        String url = baseUrl() + "files/" + str(p, "_file");
        JsonObject r = p.deepCopy();
        r.addProperty("url", url);
        records("images").add(r);
        if (profile) {
            a.addProperty("imageURL", url);
        }
        return answer(true, "Image saved", url);
    }

    // ---- routes, outlets, products ----

    private JsonObject routes(JsonObject p) {
        JsonObject a = agent(str(p, "agentId"));
        JsonArray ids = a == null ? new JsonArray() : a.getAsJsonArray("routeIds");
        return answer(true, "Routes", filter("routes", r -> ids.contains(r.get("routeId"))));
    }

    /** Outlets of one type (0 retail, 1 distributor) on the agent's routes or added by the agent. */
    private List<JsonObject> outlets(String agentId, int type) {
        JsonObject a = agent(agentId);
        JsonArray ids = a == null ? new JsonArray() : a.getAsJsonArray("routeIds");
        return filter("outlets", r -> integer(r, "storeType") == type
                && (ids.contains(r.get("routeId")) || same(r, "mcId", agentId)));
    }

    private JsonObject routeOutlets(JsonObject p) {
        int type = integer(p, "outletType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : outlets(str(p, "agentId"), type)) {
            if (same(r, "routeId", str(p, "routeId"))) {
                list.add(r);
            }
        }
        if (type == 0) {
            JsonObject add = new JsonObject();
            add.addProperty("outletId", "");
            add.addProperty("outletName", "Store Not in List");
            add.addProperty("source", 0);
            list.add(add);
        }
        return answer(true, "Outlets", list);
    }

    private JsonObject outletNames(JsonObject p) {
        JsonArray names = new JsonArray();
        for (JsonObject r : outlets(str(p, "agentId"), integer(p, "outletType"))) {
            JsonObject n = new JsonObject();
            n.add("id", r.get("outletId"));
            n.add("name", r.get("outletName"));
            names.add(n);
        }
        return answer(true, "Outlets", names);
    }

    private JsonObject addOutlet(JsonObject p) {
        JsonObject a = agent(str(p, "mcId"));
        if (a == null || str(p, "outletName") == null) {
            return answer(false, "Unknown agent or no outlet name", null);
        }
        JsonObject r = p.deepCopy();
        r.addProperty("outletId", "O" + (nextId++));
        r.addProperty("storeType", integer(p, "storeType"));
        r.addProperty("source", 0);
        records("outlets").add(r);
        return answer(true, "Outlet added", str(r, "outletId"));
    }

    private JsonObject outlet(String id) {
        List<JsonObject> list = filter("outlets", r -> same(r, "outletId", id));
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject product(String id) {
        List<JsonObject> list = filter("products", r -> same(r, "productId", id));
        return list.isEmpty() ? null : list.get(0);
    }

    // ---- reports and dispatches ----

    private JsonObject submitReport(JsonObject p) {
        JsonObject a = agent(str(p, "agentId"));
        JsonObject o = outlet(str(p, "outletId"));
        if (a == null || o == null) {
            return answer(false, "Unknown agent or outlet", null);
        }
        JsonObject r = p.deepCopy();
        if (!r.has("orderReports") || !r.get("orderReports").isJsonArray()) {
            r.add("orderReports", new JsonArray());
        }
        double total = 0;
        for (JsonElement e : r.getAsJsonArray("orderReports")) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "brandName") == null || str(line, "brandName").isEmpty()) {
                line.addProperty("brandName", brandName(str(line, "brandId")));
            }
            total += dbl(line, "amount");
        }
        int id = nextId++;
        r.addProperty("reportId", id);
        if (str(r, "orderId") == null || str(r, "orderId").isEmpty()) {
            r.addProperty("orderId", "ORD" + id);
        }
        r.addProperty("reportDate", System.currentTimeMillis());
        r.addProperty("outletName", str(o, "outletName"));
        r.addProperty("outletType", integer(o, "storeType"));
        r.addProperty("orderAmount", dbl(r, "orderAmount") > 0 ? dbl(r, "orderAmount") : total);
        r.addProperty("dispatched", false);
        records("reports").add(r);
        return answer(true, "Report submitted", id);
    }

    private String brandName(String brandId) {
        for (JsonObject b : filter("brands", r -> same(r, "brandId", brandId))) {
            return str(b, "brandName");
        }
        return "";
    }

    /** The agent's (or outlet's) reports whose date lies in [startDate, endDate]. */
    private List<JsonObject> reportsInRange(JsonObject p, Predicate<JsonObject> which) {
        LocalDate from = parseDate(str(p, "startDate"));
        LocalDate to = parseDate(str(p, "endDate"));
        return filter("reports", r -> which.test(r) && !day(r, "reportDate").isBefore(from) && !day(r, "reportDate").isAfter(to));
    }

    private JsonObject orderReport(JsonObject p) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : reportsInRange(p, r -> same(r, "agentId", str(p, "agentId")) && integer(r, "outletType") == integer(p, "outletType"))) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"reportId", "orderId", "outletId", "outletName", "reportDate", "orderAmount"}) {
                row.add(k, r.get(k));
            }
            row.add("orderReports", r.get("orderReports"));
            rows.add(row);
        }
        return rows.size() == 0 ? answer(false, "No reports in range", null) : answer(true, "Order reports", rows);
    }

    private JsonObject topSale(JsonObject p) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (JsonObject r : reportsInRange(p, r -> same(r, "outletId", str(p, "outletId")))) {
            for (JsonElement e : r.getAsJsonArray("orderReports")) {
                JsonObject line = e.getAsJsonObject();
                double[] t = totals.computeIfAbsent(str(line, "productName"), k -> new double[2]);
                t[0] += dbl(line, "amount");
                t[1] += dbl(line, "orderQuantity");
            }
        }
        JsonObject d = new JsonObject();
        d.add("amountAnalysisReportInfoList", ranked(totals, 0, "amount"));
        d.add("quantityAnalysisReportInfoList", ranked(totals, 1, "orderQuantity"));
        return answer(true, "Top sale", d);
    }

    private static JsonArray ranked(Map<String, double[]> totals, int i, String key) {
        List<Map.Entry<String, double[]>> list = new ArrayList<>(totals.entrySet());
        list.sort(Comparator.comparingDouble((Map.Entry<String, double[]> e) -> e.getValue()[i]).reversed());
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, double[]> e : list) {
            JsonObject row = new JsonObject();
            row.addProperty("productName", e.getKey());
            if (i == 0) {
                row.addProperty(key, e.getValue()[i]);
            } else {
                row.addProperty(key, (long) e.getValue()[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The outlet's earlier order lines. */
    private JsonObject preInfo(JsonObject p) {
        JsonArray lines = new JsonArray();
        for (JsonObject r : filter("reports", r -> same(r, "outletId", str(p, "outletId")))) {
            for (JsonElement e : r.getAsJsonArray("orderReports")) {
                JsonObject line = new JsonObject();
                line.addProperty("brandName", str(e.getAsJsonObject(), "brandName"));
                line.addProperty("productName", str(e.getAsJsonObject(), "productName"));
                line.addProperty("rate", dbl(e.getAsJsonObject(), "rate"));
                for (String k : new String[]{"stock", "schemeQuantity", "orderQuantity"}) {
                    line.addProperty(k, integer(e.getAsJsonObject(), k));
                }
                line.addProperty("amount", dbl(e.getAsJsonObject(), "amount"));
                lines.add(line);
            }
        }
        return answer(true, "Earlier lines", lines);
    }

    private JsonObject ordersToDispatch(JsonObject p) {
        JsonArray rows = new JsonArray();
        String distributor = str(p, "distributorId");
        for (JsonObject r : filter("reports", r -> same(r, "distributorId", distributor) && !r.get("dispatched").getAsBoolean())) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"reportId", "orderId", "outletId", "outletName", "orderAmount", "distributorId", "distributorName"}) {
                row.add(k, r.get(k));
            }
            rows.add(row);
        }
        return answer(true, "Orders to dispatch", rows);
    }

    private JsonObject dispatch(JsonObject p) {
        JsonArray list = p.getAsJsonArray("list");
        int count = 0;
        for (JsonElement e : list) {
            JsonObject line = e.getAsJsonObject();
            for (JsonObject r : filter("reports", r -> same(r, "reportId", str(line, "retailerReportId")) && !r.get("dispatched").getAsBoolean())) {
                r.addProperty("dispatched", true);
                records("dispatches").add(line);
                count++;
            }
        }
        return count == 0 ? answer(false, "No matching orders to dispatch", null) : answer(true, "Dispatch recorded", count);
    }

    // ---- helpers ----

    private JsonObject store(String kind, JsonObject agent, JsonObject r, String message) {
        if (agent == null) {
            return answer(false, "Unknown agent", null);
        }
        JsonObject copy = r.deepCopy();
        copy.addProperty("id", nextId++);
        records(kind).add(copy);
        return answer(true, message, integer(copy, "id"));
    }

    private JsonObject agent(String id) {
        List<JsonObject> list = filter("agents", r -> same(r, "mc_Id", id));
        return list.isEmpty() ? null : list.get(0);
    }

    private List<JsonObject> filter(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(kind)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject answer(boolean status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static boolean same(JsonObject r, String key, String value) {
        String v = str(r, key);
        return v != null && value != null && (v.equals(value) || isNumber(v) && isNumber(value) && Double.parseDouble(v) == Double.parseDouble(value));
    }

    private static boolean isNumber(String s) {
        return s.matches("-?\\d+(\\.\\d+)?");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    private static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?([eE]-?\\d+)?") ? Double.parseDouble(s.trim()) : 0;
    }

    private static int integer(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    private static LocalDate day(JsonObject o, String key) {
        return Instant.ofEpochMilli(num(o, key)).atZone(ZONE).toLocalDate();
    }

    private static String time(JsonObject o) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(num(o, "time")), ZONE).format(TIME);
    }

    private static String hours(long millis) {
        long minutes = millis / 60000;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** yyyy-MM-dd (or dd-MM-yyyy), optionally followed by a time. */
    private static LocalDate parseDate(String s) {
        if (s == null || s.trim().isEmpty()) {
            return LocalDate.now(ZONE);
        }
        String[] f = s.trim().split("[ T]")[0].split("[-/]");
        return f[0].length() == 4
                ? LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]))
                : LocalDate.of(Integer.parseInt(f[2]), Integer.parseInt(f[1]), Integer.parseInt(f[0]));
    }
}

// Stand-in for the school's PHP web server (not available here): serves the endpoints the app calls,
// computed from an embedded H2 database seeded from stubs/data/school.sql.
package schoolserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SchoolServer {
    private static HttpServer server;
    private static Connection db;
    // stubs/data/placeholder.png: one amber disc, 200 x 200 (the size AdapterNotice scales the images to)
    private static byte[] placeholder;
    private static final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private static final DateTimeFormatter AD = DateTimeFormatter.ofPattern("yyyy/M/d HH:mm:ss");
    /** How long each answer takes, as over a slow network; start() sets it back to none. */
    public static volatile long latencyMillis;

    /** Starts the server once (its port stays for the whole run), reseeds its data, returns its root URL. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            db = DriverManager.getConnection("jdbc:h2:mem:school;DB_CLOSE_DELAY=-1");
            routes();
            try (InputStream in = SchoolServer.class.getResourceAsStream("/placeholder.png")) {
                placeholder = in.readAllBytes();
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", SchoolServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        latencyMillis = 0;
        try (Statement st = db.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            st.execute("RUNSCRIPT FROM 'classpath:/school.sql'");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void routes() {
        // site root (Server.serverpath)
        routes.put("/about/list.php", p -> list("about", "select name from about"));
        routes.put("/academicprogram/list.php", p -> list("academicprogram", "select academic_program from academicprogram"));
        routes.put("/activities/list.php", p -> list("activities", "select id, activity_date as \"date\", name, des, image, activity_type_id from activities where activity_type_id = ? order by activity_date", p.get("activity_type_id")));
        routes.put("/facilities/list.php", p -> list("facilities", "select id, name, image, status from facilities where status = 1 order by id"));
        routes.put("/holiday/list.php", p -> list("holidays", "select id, holiday, date_bs, image_path, status from holiday where status = 1 order by date_bs"));
        routes.put("/messg/list.php", p -> list("messgs", "select id, post, name, des, status, image, position from messg where status = 1 order by position"));
        routes.put("/vmo/vmo.php", p -> first("select vision, mission, objective from vmo"));
        // the school's folder (Server.server)
        String api = "/schoolplus/andapi/";
        routes.put(api + "login/studentLogin.php", p -> p.containsKey("adm_id")
                ? first("select adm_id, std_name, image_url, org_name, org_address, org_contact_no from student, school where adm_id = ?", p.get("adm_id"))
                : first("select adm_id, std_name, image_url, org_name, org_address, org_contact_no from student, school where username = ? and password = ?", p.get("username"), p.get("password")));
        routes.put(api + "StudentAcad/studentInfo.php", p -> list("studentacads", "select std_name, class_name, section, s.class_id, roll_no, parent_name, address, acad_year from student s join class c on c.id = s.class_id where adm_id = ?", p.get("adm_id")));
        routes.put(api + "notice/noticelist.php", p -> list("notices", "select id, notice_date_bs, subject, description, image_path from notice where notice_to = ? order by notice_date_bs desc", p.get("notice_to")));
        routes.put(api + "Collection/stddues.php", SchoolServer::statement);
        routes.put(api + "attend/monthlyAttendence.php", p -> list("attenddtl", "select date_bs, status from attendance where acad_year = ? and adm_id = ? and cast(substring(date_bs, 6, 2) as int) = ? order by date_bs", p.get("acadYear"), p.get("admId"), p.get("monthId").matches("\\d+") ? Integer.parseInt(p.get("monthId")) : -1));
        routes.put(api + "department/list.php", p -> list("departments", "select department_name from department order by id"));
        routes.put(api + "department/getDepartmentId.php", p -> first("select id from department where department_name = ?", p.get("department_name")));
        routes.put(api + "Complain/list.php", p -> {
            Map<String, Object> out = list("complains", "select c.id, adm_id, complain_text, complain_date, department_id, department_name as department, status_id, status from complain c join department d on d.id = c.department_id join complain_status s on s.id = c.status_id where department_id = ? and adm_id = ? order by c.id", p.get("department_id"), p.get("adm_id"));
            out.put("total", ((List<?>) out.get("complains")).size());
            return out;
        });
        routes.put(api + "Complain/save.php", p -> success(update("insert into complain(adm_id, complain_text, complain_date, department_id, status_id) values(?, ?, ?, ?, ?)",
                p.get("adm_id"), p.get("complain_text"), p.get("complain_date"), p.get("department_id"), p.get("status_id")) > 0));
        routes.put(api + "homework/dailyHomework.php", p -> found(list("homeworks", "select sn, date_bs, h.subject_id, subject_name, h.teacher_id, teacher_name, chapter_name, sub_title_name, question, image_path from homework h join subject s on s.id = h.subject_id join teacher t on t.id = h.teacher_id where acad_year = ? and date_bs = ? and (? = '' or h.subject_id = ?) and h.class_id = ? and section = ? order by sn", p.get("acad_year"), p.get("date_bs"), p.get("subject_id"), p.get("subject_id"), p.get("class_id"), p.get("section")), "homeworks"));
        routes.put(api + "leaveapp/list.php", p -> list("leaveapps", "select l.id, student_id, date_bs, leave_start_from, leave_applied_days, reason_for_leave, status_id, leave_status from leaveapp l join leave_status s on s.id = l.status_id where status_id = ? and student_id = ? order by l.id", p.get("status_id"), p.get("student_id")));
        routes.put(api + "leaveapp/delete.php", p -> {
            Matcher id = Pattern.compile("\"id\"\\s*:\\s*\"?(\\d+)").matcher(p.get("leaveapps"));
            return success(id.find() && update("delete from leaveapp where id = ?", id.group(1)) > 0);
        });
        routes.put(api + "leaveapp/save.php", p -> success(p.get("id").isEmpty()
                ? update("insert into leaveapp(student_id, date_bs, leave_applied_days, leave_start_from, reason_for_leave, status_id) values(?, ?, ?, ?, ?, ?)",
                        p.get("student_id"), p.get("date_bs"), p.get("leave_applied_days"), p.get("leave_start_from"), p.get("reason_for_leave"), p.get("status_id")) > 0
                : update("update leaveapp set date_bs = ?, leave_applied_days = ?, leave_start_from = ?, reason_for_leave = ?, status_id = ? where id = ?",
                        p.get("date_bs"), p.get("leave_applied_days"), p.get("leave_start_from"), p.get("reason_for_leave"), p.get("status_id"), p.get("id")) > 0));
        routes.put(api + "leavestatus/list.php", p -> list("leavestatus", "select leave_status from leave_status order by id"));
        routes.put(api + "leavestatus/getLeaveStatusId.php", p -> first("select id from leave_status where leave_status = ?", p.get("leave_status")));
        routes.put(api + "Exam/list.php", p -> list("exams", "select exam_name from exam order by exam_id"));
        routes.put(api + "Exam/getExamId.php", p -> first("select exam_id from exam where exam_name = ?", p.get("exam_name")));
        routes.put(api + "ResultProcess/examMarks.php", SchoolServer::examMarks);
        routes.put(api + "schoolroutine/list.php", p -> list("schoolroutines", "select r.id, r.class_id, class_name, title, image_path from schoolroutine r join class c on c.id = r.class_id where r.class_id = ? and status = ? order by r.id", p.get("class_id"), p.get("status")));
    }

    // bills of one account in a date range, with the running balance
    private static Map<String, Object> statement(Map<String, String> p) {
        List<Map<String, Object>> rows = rows("select bill_date_bs, bill_no, narration, debit, credit from bill where adm_id = ? and bill_date_ad between ? and ? order by bill_date_ad, id",
                p.get("acc_id"), Timestamp.valueOf(LocalDateTime.parse(p.get("start_date_ad"), AD)), Timestamp.valueOf(LocalDateTime.parse(p.get("end_date_ad"), AD)));
        BigDecimal bal = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            bal = bal.add(amount(row.get("debit"))).subtract(amount(row.get("credit")));
            row.put("bal", bal.toPlainString());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("response", rows);
        return out;
    }

    private static BigDecimal amount(Object value) {
        return value.equals("") ? BigDecimal.ZERO : new BigDecimal((String) value);
    }

    // one student's marks in one exam, with the totals, percentage, result and division they give
    private static Map<String, Object> examMarks(Map<String, String> p) {
        List<Map<String, Object>> rows = rows("select s.subject_name, s.full_mark, s.pass_mark, m.th, m.pr, m.th + m.pr as total from marks m join subject s on s.id = m.subject_id where m.acad_year = ? and m.exam_id = ? and s.class_id = ? and m.adm_id = ? order by s.id",
                p.get("acad_year"), p.get("exam_id"), p.get("class_id"), p.get("adm_id"));
        int fm = 0, pm = 0, th = 0, pr = 0, total = 0, sn = 0;
        boolean passed = true;
        for (Map<String, Object> row : rows) {
            row.put("sn", String.valueOf(++sn));
            fm += Integer.parseInt((String) row.get("full_mark"));
            pm += Integer.parseInt((String) row.get("pass_mark"));
            th += Integer.parseInt((String) row.get("th"));
            pr += Integer.parseInt((String) row.get("pr"));
            total += Integer.parseInt((String) row.get("total"));
            passed &= Integer.parseInt((String) row.get("total")) >= Integer.parseInt((String) row.get("pass_mark"));
        }
        Map<String, Object> out = success(!rows.isEmpty());
        out.put("reportContent", rows);
        out.put("totalfm", fm);
        out.put("totalpm", pm);
        out.put("totalth", th);
        out.put("totalpr", pr);
        out.put("totaltotal", total);
        BigDecimal per = fm == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(total * 100L).divide(BigDecimal.valueOf(fm), 2, RoundingMode.HALF_UP);
        out.put("per", per.toPlainString());
        out.put("result", passed ? "Pass" : "Fail");
        double d = per.doubleValue();
        out.put("division", !passed ? "-" : d >= 80 ? "Distinction" : d >= 60 ? "First" : d >= 45 ? "Second" : "Third");
        return out;
    }

    private static Map<String, Object> success(boolean success) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", success);
        return out;
    }

    private static Map<String, Object> list(String name, String sql, Object... args) {
        Map<String, Object> out = success(true);
        out.put(name, rows(sql, args));
        return out;
    }

    private static Map<String, Object> found(Map<String, Object> out, String name) {
        out.put("success", !((List<?>) out.get(name)).isEmpty());
        return out;
    }

    private static Map<String, Object> first(String sql, Object... args) {
        List<Map<String, Object>> rows = rows(sql, args);
        Map<String, Object> out = success(!rows.isEmpty());
        if (!rows.isEmpty()) {
            out.putAll(rows.get(0));
        }
        return out;
    }

    private static synchronized List<Map<String, Object>> rows(String sql, Object... args) {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                st.setObject(i + 1, args[i]);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        Object value = rs.getObject(c);
                        row.put(meta.getColumnLabel(c).toLowerCase(), value == null ? "" : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString());
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized int update(String sql, Object... args) {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                st.setObject(i + 1, args[i]);
            }
            return st.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<Map<String, String>, Map<String, Object>> route = routes.get(path);
        try {
            Thread.sleep(latencyMillis);
            if (route != null) {
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                Map<String, Object> answer;
                try {
                    answer = route.apply(params);
                } catch (RuntimeException e) {
                    answer = success(false);
                    answer.put("message", String.valueOf(e.getMessage()));
                }
                send(exchange, 200, "application/json", new JSONObject(answer).toString().getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getRequestMethod().equals("GET") && path.matches(".*\\.(png|jpe?g)")) {
                send(exchange, 200, "image/png", placeholder);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

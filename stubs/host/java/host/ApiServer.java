// Stand-in for the app's HTTP API server: in-memory data on 127.0.0.1, every reply computed from the request and state.
package host;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

public class ApiServer {
    private static final String NO_USER_COURSE = "用户或课程不存在";
    private static final java.nio.charset.Charset UTF8 = java.nio.charset.StandardCharsets.UTF_8;
    static class User { int userId; String userName, password, name, photo, company, department; boolean cancelled; }
    static class Node { int moduleId, parentId; String name, code; List<Node> children = new ArrayList<>(); }
    static class Course { int id, xingshi, isDown, isNew, courseTime, visitNum; String name, desc, code; Set<Integer> praise = new HashSet<>(), store = new HashSet<>(); }
    static class Comment { int userId, refId; String content, userName, photo, createTime; transient long key; }

    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** For tests: the next call of an API named here (e.g. "pub_getCourses") is answered with code 0 and this message. */
    public final Map<String, String> failNext = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Node> modules = new ArrayList<>();
    private final Map<Integer, Course> courses = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final String[][] news = {{"1", "学院开展年度安全培训", "2024-05-06"}, {"2", "新课程上线通知", "2024-05-03"}, {"3", "关于学习积分的说明", "2024-04-28"}};
    private final Set<String> readNews = new HashSet<>();
    private final Map<String, Integer> exitTimes = new HashMap<>();
    private final Map<Integer, Integer> lastExit = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private long lastKey;

    public static ApiServer start() {
        try { return new ApiServer(); } catch (IOException e) { throw new RuntimeException(e); }
    }

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", ex -> { try { handle(ex); } catch (Throwable t) { send(ex, 500, "text/plain", String.valueOf(t).getBytes(UTF8)); } finally { ex.close(); } });
        seed();
        server.start();
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    public synchronized Integer exitTime(int userId, int courseId) { return exitTimes.get(userId + ":" + courseId); }
    public synchronized boolean isCancelled(int userId) { User u = users.get(userId); return u != null && u.cancelled; }
    public synchronized List<String> feedback() { return new ArrayList<>(feedback); }

    private void seed() {
        for (String[] a : new String[][]{{"1001", "zhangsan", "123456", "张三", "示例集团", "安全部"},
                {"1002", "lisi", "123456", "李四", "示例集团", "培训部"}, {"1003", "wangwu", "654321", "王五", "示例分公司", "运营部"}}) {
            User u = new User(); u.userId = Integer.parseInt(a[0]); u.userName = a[1]; u.password = a[2]; u.name = a[3];
            u.company = a[4]; u.department = a[5]; u.photo = baseUrl() + "/img/avatar-" + a[0] + ".png"; users.put(u.userId, u);
        }
        modules.add(node(1, "专业课程", "01", node(11, "安全生产", "0101", node(111, "法规解读", "010101"), node(112, "案例分析", "010102")), node(12, "管理技能", "0102")));
        modules.add(node(2, "通识课程", "02", node(21, "职业素养", "0201", node(211, "沟通表达", "020101"))));
        modules.add(node(3, "党建学习", "03"));
        Object[][] plan = {{"0101", "安全生产第%d讲", 20}, {"010101", "法规解读第%d讲", 2}, {"010102", "案例分析第%d讲", 1},
                {"0102", "管理技能第%d讲", 4}, {"0201", "职业素养第%d讲", 3}, {"020101", "沟通表达第%d讲", 2}, {"03", "党建学习第%d讲", 2}};
        int id = 1;
        for (Object[] p : plan)
            for (int i = 1; i <= (Integer) p[2]; i++, id++) {
                Course c = new Course(); c.id = id; c.code = (String) p[0]; c.name = String.format((String) p[1], i);
                c.desc = c.name + "课程简介"; c.xingshi = id % 3 == 0 ? 3 : id % 3; c.isDown = c.xingshi != 3 && id % 4 != 0 ? 1 : 0;
                c.isNew = id % 5 == 1 ? 1 : 0; c.courseTime = 300 + id * 60; c.visitNum = id * 3; courses.put(id, c);
            }
        courses.get(1).praise.add(1002); courses.get(1).store.add(1002);
        long t = System.currentTimeMillis() - 3 * 3600_000L;
        for (String[] a : new String[][]{{"1002", "讲得很清楚"}, {"1003", "受益匪浅"}, {"1002", "期待下一讲"}})
            addComment(users.get(Integer.parseInt(a[0])), 1, a[1], t += 600_000L);
        readNews.add("1001:1");
    }

    private static Node node(int id, String name, String code, Node... children) {
        Node n = new Node(); n.moduleId = id; n.name = name; n.code = code;
        for (Node c : children) { c.parentId = id; n.children.add(c); }
        return n;
    }

    private void addComment(User u, int refId, String content, long at) {
        Comment c = new Comment(); c.userId = u.userId; c.refId = refId; c.content = content; c.userName = u.name; c.photo = u.photo;
        c.key = lastKey = Math.max(at, lastKey + 1); c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.key));
        comments.add(c);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), rawQ = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        if (rawQ != null) for (String kv : rawQ.split("&")) {
            int i = kv.indexOf('='); if (kv.isEmpty()) continue;
            q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = "POST".equals(method) ? (in.hasNext() ? in.next() : "") : null;
        calls.add(method + " " + path + (rawQ == null ? "" : "?" + dec(rawQ)) + (body == null ? "" : " " + body));
        if (path.startsWith("/img/")) { send(ex, 200, "image/png", png(path.hashCode())); return; }
        if (path.startsWith("/upload/")) {
            byte[] b; synchronized (this) { b = uploads.get(path); }
            send(ex, b == null ? 404 : 200, "image/" + path.substring(path.lastIndexOf('.') + 1), b == null ? new byte[0] : b);
            return;
        }
        if (path.startsWith("/media/course-")) { media(ex, path); return; }
        if (path.startsWith("/page/") || path.startsWith("/news/")) { page(ex, path, q); return; }
        Object reply;
        String name = path.replaceAll("^/sinoview_|\\.do$", ""), failure = failNext.remove(name);
        try { synchronized (this) { reply = failure != null ? fail(failure) : api(name, q, body == null ? new JsonObject() : gson.fromJson(body, JsonObject.class)); } } catch (RuntimeException e) { reply = fail("参数错误"); }
        if (reply == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(UTF8));
    }

    private Object api(String name, Map<String, String> q, JsonObject b) {
        String base = baseUrl();
        int uid = q.containsKey("userId") ? qi(q, "userId") : b.has("userId") ? b.get("userId").getAsInt() : 0;
        User user = users.get(uid);
        switch (name) {
            case "stPub_login": {
                String un = str(b, "userName"), pw = str(b, "password");
                if (un.trim().isEmpty() || pw.isEmpty()) return fail("用户名或密码不能为空");
                for (User u : users.values()) if (u.userName.equals(un.trim())) {
                    if (u.cancelled) return fail("该账号已注销");
                    if (!u.password.equals(pw)) return fail("密码错误");
                    return ok(map("userId", u.userId, "userName", u.userName, "name", u.name, "photo", u.photo, "company", u.company, "department", u.department), "登录成功");
                }
                return fail("用户不存在");
            }
            case "stPub_blackUser": {
                User u = users.get(b.get("userName").getAsInt());
                if (u == null || u.cancelled) return fail("用户不存在");
                u.cancelled = true;
                return ok(null, "注销成功");
            }
            case "stPub_initData": {
                String v = q.getOrDefault("appVersion", ""), server = "1.0.0";
                return ok(map("myselfUrl", base + "/page/myself.html?userId=" + uid, "helpUrl", base + "/page/help.html",
                        "sysTel", "400-000-0000", "appVersion", map("url", base + "/page/app.html", "versionNum", server,
                                "state", v.compareTo(server) < 0 ? 1 : 0, "desc", "修复已知问题")), "");
            }
            case "stPub_getHomePage": {
                List<Object> banners = new ArrayList<>(), menus = new ArrayList<>(), list = new ArrayList<>(), ns = new ArrayList<>();
                for (int id : new int[]{1, 2, 3}) { Course c = courses.get(id); banners.add(map("courseId", id, "xingshi", c.xingshi, "image", base + "/img/banner-" + id + ".png", "url", url(c))); }
                menus.add(map("name", "课程分类", "image", base + "/img/menu-1.png", "type", 1));
                menus.add(map("name", "学习园地", "image", base + "/img/menu-2.png", "type", 3, "url", base + "/page/garden.html"));
                menus.add(map("name", "敬请期待", "image", base + "/img/menu-3.png", "type", 3));
                for (Course c : courses.values()) if (c.isNew == 1) list.add(course(c, uid));
                for (String[] n : news) ns.add(map("newsId", Integer.parseInt(n[0]), "title", n[1], "pubTime", n[2],
                        "url", base + "/news/" + n[0] + ".html?userId=" + uid, "isRead", readNews.contains(uid + ":" + n[0]) ? 1 : 0));
                return ok(map("bannerList", banners, "menuList", menus, "courseList", list, "newsList", ns, "modules", modules,
                        "newsUrl", base + "/page/news.html?userId=" + uid), "");
            }
            case "pub_getCourses": {
                int no = Math.max(1, qi(q, "pageNo")), size = Math.max(1, qi(q, "pageSize"));
                String code = q.get("code"), search = q.get("search");
                List<Course> found = new ArrayList<>();
                for (Course c : courses.values())
                    if (code != null ? c.code.startsWith(code) : search == null || c.name.contains(search.trim())) found.add(c);
                List<Object> page = new ArrayList<>();
                for (int i = (no - 1) * size; i < Math.min(found.size(), no * size); i++) page.add(course(found.get(i), uid));
                return ok(map("recordCount", found.size(), "pageCount", (found.size() + size - 1) / size, "courseList", page), "");
            }
            case "stPub_coursePlay": {
                Course c = courses.get(qi(q, "courseId"));
                if (c == null) return fail("课程不存在");
                c.visitNum++;
                Map<String, Object> m = course(c, uid);
                m.put("courseSession", UUID.randomUUID().toString());
                List<Comment> ev = commentsOf(c.id, Long.MAX_VALUE, Integer.MAX_VALUE);
                return ok(map("course", m, "eventList", ev, "pageTime", ev.isEmpty() ? "" : String.valueOf(ev.get(ev.size() - 1).key)), "");
            }
            case "stPub_addPraise": case "stPub_addStore": {
                boolean praise = name.contains("Praise"), on = "1".equals(q.get("status"));
                Course c = courses.get(qi(q, "refId"));
                if (c == null || user == null) return fail(NO_USER_COURSE);
                Set<Integer> s = praise ? c.praise : c.store;
                if (on) s.add(uid); else s.remove(uid);
                return ok(null, praise ? (on ? "点赞成功" : "取消点赞") : (on ? "收藏成功" : "取消收藏"));
            }
            case "stPub_addEvent": {
                String text = str(b, "content").trim();
                int ref = b.get("refId").getAsInt();
                if (text.isEmpty()) return fail("评论内容不能为空");
                if (user == null || !courses.containsKey(ref)) return fail(NO_USER_COURSE);
                addComment(user, ref, text, System.currentTimeMillis());
                return ok(null, "评论成功");
            }
            case "pub_getComments": {
                String pt = q.getOrDefault("pageTime", "");
                List<Comment> ev = commentsOf(qi(q, "refId"), pt.trim().isEmpty() ? Long.MAX_VALUE : Long.parseLong(pt.trim()), qi(q, "pageSize"));
                return ok(map("eventList", ev, "pageTime", ev.isEmpty() ? pt : String.valueOf(ev.get(ev.size() - 1).key)), "");
            }
            case "pub_checkStudyCourse": {
                Integer cid = lastExit.get(uid);
                return cid == null ? fail("您还没有正在学习中的课程！") : ok(course(courses.get(cid), uid), "");
            }
            case "stPub_courseExit": {
                int cid = qi(q, "courseId");
                if (user == null || !courses.containsKey(cid)) return fail(NO_USER_COURSE);
                exitTimes.put(uid + ":" + cid, qi(q, "courseExitTime"));
                lastExit.put(uid, cid);
                return ok(null, "记录成功");
            }
            case "stPub_uploadPhoto": {
                if (user == null) return fail("用户不存在");
                byte[] img;
                try { img = Base64.getMimeDecoder().decode(str(b, "imgStream")); } catch (IllegalArgumentException e) { img = new byte[0]; }
                if (img.length == 0) return fail("图片格式错误");
                String type = str(b, "imgType").replace(".", "").trim();
                String p = "/upload/" + uid + "-" + (uploads.size() + 1) + "." + (type.isEmpty() ? "png" : type);
                uploads.put(p, img);
                user.photo = base + p;
                return ok(map("photo", user.photo, "userId", uid, "code", 1, "msg", "上传成功"), "上传成功");
            }
            case "stPub_addSuggest": {
                String text = str(b, "content").trim();
                if (text.isEmpty()) return fail("反馈内容不能为空");
                feedback.add(uid + ":" + text);
                return ok(null, "提交成功");
            }
            default: return null;
        }
    }

    private List<Comment> commentsOf(int refId, long before, int max) {
        List<Comment> r = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && r.size() < max; i--) {
            Comment c = comments.get(i);
            if (c.refId == refId && c.key < before) r.add(c);
        }
        return r;
    }

    private String url(Course c) { return baseUrl() + (c.xingshi == 3 ? "/page/course-" + c.id + ".html" : "/media/course-" + c.id + (c.xingshi == 1 ? ".mp4" : ".mp3")); }

    private Map<String, Object> course(Course c, int uid) {
        int n = 0; for (Comment e : comments) if (e.refId == c.id) n++;
        Integer exit = exitTimes.get(uid + ":" + c.id);
        return map("code", 1, "msg", "", "courseId", c.id, "name", c.name, "desc", c.desc, "image", baseUrl() + "/img/course-" + c.id + ".png",
                "xingshi", c.xingshi, "url", url(c), "commentNum", n, "praiseNum", c.praise.size(), "visitNum", c.visitNum, "storeNum", c.store.size(),
                "isStore", c.store.contains(uid) ? 1 : 0, "isPraise", c.praise.contains(uid) ? 1 : 0, "isDown", c.isDown, "isNew", c.isNew,
                "courseTime", c.courseTime, "courseExitTime", exit == null ? 0 : exit, "userId", uid);
    }

    private void media(HttpExchange ex, String path) throws IOException {
        Course c; try { synchronized (this) { c = courses.get(Integer.parseInt(path.substring(14, path.lastIndexOf('.')))); } } catch (RuntimeException e) { c = null; }
        if (c == null || c.xingshi == 3) { send(ex, 404, "text/plain", new byte[0]); return; }
        byte[] all = new byte[4096 + c.id * 16];
        int n = all.length;
        for (int i = 0; i < n; i++) all[i] = (byte) (c.id * 31 + i * 7 + (i >> 8));
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes"); h.set("ETag", "\"course-" + c.id + "-" + n + "\""); h.set("Last-Modified", "Mon, 06 May 2024 08:00:00 GMT");
        String type = path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!m.find() || m.group(1).isEmpty() && m.group(2).isEmpty()) { send(ex, 200, type, all); return; }
        int from = m.group(1).isEmpty() ? Math.max(0, n - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
        int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Integer.parseInt(m.group(2)));
        if (from >= n || from > to) { h.set("Content-Range", "bytes */" + n); send(ex, 416, "text/plain", new byte[0]); return; }
        h.set("Content-Range", "bytes " + from + "-" + to + "/" + n);
        send(ex, 206, type, Arrays.copyOfRange(all, from, to + 1));
    }

    private void page(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String title = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        if (path.startsWith("/news/")) synchronized (this) {
            for (String[] n : news) if (n[0].equals(title)) { readNews.add(q.getOrDefault("userId", "0") + ":" + n[0]); title = n[1]; }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + path + "</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(UTF8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean none = b.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, none ? -1 : b.length);
        if (!none) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** A 16x16 one-colour PNG. */
    static byte[] png(int seed) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int i = 0; i < 16 * 49; i++) z.write(i % 49 == 0 ? 0 : seed >> (i % 49 % 3 * 8) | 0x40);
        }
        DataOutputStream d = new DataOutputStream(out);
        d.writeLong(0x89504E470D0A1A0AL);
        chunk(d, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32(); crc.update(type.getBytes(UTF8)); crc.update(data);
        d.writeInt(data.length); d.writeBytes(type); d.write(data); d.writeInt((int) crc.getValue());
    }

    private static Map<String, Object> ok(Object data, String msg) { return map("code", 1, "msg", msg, "data", data); }
    private static Map<String, Object> fail(String msg) { return map("code", 0, "msg", msg); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static int qi(Map<String, String> q, String k) { return Integer.parseInt(q.get(k).trim()); }

    private static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }
}

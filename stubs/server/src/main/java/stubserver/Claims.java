// Stand-in for the VideoClaim app's claims backend (the real one cannot be had): the in-memory data
// and the work of every /video_mobile/ endpoint the app calls, the socket's checks and pushes, and
// the desk agent's calls. Seeded from seed.json beside this class.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Claims {
    static final String SDK_APP_ID = "1400000001", BIZ_ID = "10001";
    /** Statuses that count as waiting for the clerk: 5 待处理, 1 待接收. */
    static final List<String> PENDING = Arrays.asList("5", "1");

    public static class User {
        public String staffUserId, staffLoginName, staffUserName, mobilePhone, password, photoFlag, videoFlag, status, customization;
        public List<String> codes;
    }
    public static class Code { public String type, insuranceCode, parentId, insuranceName; public int insuranceId, sort; }
    public static class Report {
        public String reportId, reportNo, plateNo, createTime, userName, mobilePhone, status, insuranceCode, staffUserId,
                address, latitude, longitude, remark;
    }
    public static class Change { public String reportId, title, content, createTime; }
    public static class Resource { public String resourceId, reportId, filePath, type, sessionId, createTime; }
    public static class Session {
        public String sessionId, reportId, staffUserId, insuranceCode, state = "waiting", createTime, userSig, endedBy, netStatus, videoStatus;
        public int roomId, savedRoomId;
        public boolean saved;
        public List<String> mixes = new ArrayList<>();
    }
    static class Tok { String token, userId, device, state = "active"; }
    static class Seed { List<User> users; List<Code> codes; List<Report> reports; List<Change> changes; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    final Gson gson = new Gson();
    final List<User> users;
    final List<Code> codes;
    final List<Report> reports;
    final List<Change> changes;
    final List<Resource> resources = new ArrayList<>();
    final List<Session> sessions = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Tok> tokens = new HashMap<>();
    ClaimSocket socket;
    int seq = 5000, nextRoom = 20001;

    Claims() {
        Seed s = gson.fromJson(new InputStreamReader(Claims.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        users = s.users;
        codes = s.codes;
        reports = s.reports;
        changes = s.changes;
    }

    // ---------------------------------------------------------------- /video_mobile/ endpoints

    /** Answers one endpoint (path after /video_mobile/) with the app's envelope {code, msg, data}; code 0 is success. */
    synchronized JsonObject api(String op, JsonObject b, Map<String, String> q, String token, String device, String visitHost) {
        try {
            return envelope(0, "操作成功", op.equals("index/login") ? login(b) : call(op, auth(token, device), b, q, visitHost));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private Object call(String op, User u, JsonObject b, Map<String, String> q, String visitHost) {
        switch (op) {
            case "insuranceConfig/getCodeMap":
                return codes.stream().filter(c -> c.type.equals(s(b, "type")) && u.codes.contains(c.insuranceCode)
                        && (empty(s(b, "insuranceId")) || s(b, "insuranceId").equals(c.parentId)))
                        .sorted(Comparator.comparingInt(c -> c.sort)).collect(Collectors.toList());
            case "insuranceConfig/getNumber":
                return one("number", pending(u, s(b, "insuranceCode")));
            case "api/user/getUserInfo":
                if (!"1".equals(u.status)) throw new Fail(1, "获取用户信息出错");
                return one("userInfo", info(u));
            case "api/user/updatePwd":
                if (!u.password.equalsIgnoreCase(String.valueOf(s(b, "oldPassword")))) throw new Fail(1, "原密码错误");
                if (empty(s(b, "newPassword"))) throw new Fail(1, "新密码不能为空");
                u.password = s(b, "newPassword").toLowerCase();
                return null;
            case "api/report/listReport": {
                String st = s(b, "status"), plate = s(b, "plateNo"), no = s(b, "reportNo"), code = s(b, "insuranceCode");
                List<Report> l = newestFirst(reports).stream().filter(r -> r.staffUserId.equals(u.staffUserId)
                        && (empty(st) || st.equals(r.status)) && inCode(r, code)
                        && (empty(plate) || (r.plateNo != null && r.plateNo.contains(plate)))
                        && (empty(no) || (r.reportNo != null && r.reportNo.contains(no))))
                        .sorted(Comparator.comparing((Report r) -> r.createTime).reversed()).collect(Collectors.toList());
                return one("listReport", page(l, b));
            }
            case "api/image/createReport": {
                Report r = newReport(u, "F001", "3", b);
                r.address = s(b, "address");
                return one("reportId", r.reportId);
            }
            case "api/video/createVideoReport": {
                Report r = newReport(u, empty(s(b, "insuranceCode")) ? "F001" : s(b, "insuranceCode"), "1", b);
                r.address = s(b, "happenAddress");
                Session s = queue(u, r);
                Map<String, Object> m = one("reportId", r.reportId);
                m.put("sessionId", s.sessionId);
                m.put("lineNum", lineNum(s));
                return m;
            }
            case "api/report/getLicenseplate": {
                // Plain stand-in, no recognition: answers province 粤, letter B and five characters taken
                // from the MD5 of the uploaded picture, so the same picture always gives the same plate.
                String data = s(b, "image");
                byte[] img = data == null ? new byte[0] : decode(data);
                if (img.length == 0) throw new Fail(1, "未识别到车牌");
                return one("licensePlateNumber", "粤B" + md5(img).substring(0, 5).toUpperCase());
            }
            case "api/video/callVideo": {
                Report r = own(u, s(b, "reportId"));
                if ("6".equals(r.status)) setStatus(r, "1");
                Session s = queue(u, r);
                Map<String, Object> m = one("sessionId", s.sessionId);
                m.put("lineNum", lineNum(s));
                return m;
            }
            case "api/report/leaveMessage": {
                Report r = own(u, s(b, "reportId"));
                String text = s(b, "content");
                if (empty(text)) throw new Fail(1, "留言内容不能为空");
                change(r, "留言", text);
                return null;
            }
            case "api/common/uploadImages": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : arr(b, "imageArray")) {
                    JsonObject o = e.getAsJsonObject();
                    byte[] img = decode(String.valueOf(s(o, "imageFile")));
                    if (img.length == 0) throw new Fail(1, "图片数据有误");
                    String name = "img" + (++seq) + ".jpg", thumb = name.replace(".jpg", "_thumbnail.jpg");
                    files.put(name, img);
                    files.put(thumb, thumbnail(img));
                    Map<String, Object> m = one("fileName", name);
                    m.put("path", name);
                    m.put("thumbnailFileName", thumb);
                    m.put("fileSize", img.length);
                    m.put("clientName", s(o, "clientName"));
                    list.add(m);
                }
                Map<String, Object> m = one("visitHost", visitHost);
                m.put("imageList", list);
                return m;
            }
            case "api/report/uploadReportImage": {
                Report r = own(u, s(b, "reportId"));
                int n = 0;
                for (JsonElement e : arr(b, "imageArray"))
                    if (addResource(r, e.getAsJsonObject(), null)) n++;
                if (n > 0) change(r, "上传照片", "上传照片" + n + "张");
                return null;
            }
            case "api/video/uploadVideoImages": {
                Session s = session(s(b, "sessionId"));
                if (s == null || !"incall".equals(s.state)) throw new Fail(30001, "视频通话已结束");
                Report r = own(u, s(b, "reportId"));
                if (addResource(r, b, s.sessionId)) change(r, "视频拍照", "视频中拍照上传1张");
                return null;
            }
            case "api/report/listResource": {
                Report r = own(u, s(b, "reportId"));
                Map<String, Object> m = one("visitHost", visitHost);
                m.put("listResource", page(resources.stream().filter(x -> x.reportId.equals(r.reportId)).collect(Collectors.toList()), b));
                return m;
            }
            case "api/report/listReportChange": {
                Report r = own(u, s(b, "reportId"));
                List<Change> l = newestFirst(changes).stream().filter(c -> c.reportId.equals(r.reportId))
                        .sorted(Comparator.comparing((Change c) -> c.createTime).reversed()).collect(Collectors.toList());
                return one("listReportChange", page(l, b));
            }
            case "api/video/getLineNum": {
                Session s = session(q.get("sessionId"));
                if (s == null) throw new Fail(1, "会话不存在");
                return one("lineNum", lineNum(s));
            }
            case "api/video/commonAccess": {
                Session s = sessions.stream().filter(x -> "incall".equals(x.state) && String.valueOf(x.roomId).equals(s(b, "roomId")))
                        .findFirst().orElseThrow(() -> new Fail(1, "房间不存在"));
                s.mixes.add(s(b, "cid") + "+" + s(b, "wid"));
                return null;
            }
            case "api/video/endVideoCall": {
                Session s = session(s(b, "sessionId"));
                if (s == null) throw new Fail(1, "会话不存在");
                Report r = own(u, s.reportId);
                if ("waiting".equals(s.state)) {
                    end(s, "app");
                    if ("1".equals(r.status)) setStatus(r, "6");
                    change(r, "结束排队", "未接通，已退出排队");
                } else if ("incall".equals(s.state)) {
                    end(s, "app");
                    change(r, "结束视频", "查勘员已挂断");
                }
                return null;
            }
            case "api/video/saveVideoInfo": {
                Session s = session(s(b, "sessionId"));
                if (s == null) throw new Fail(1, "会话不存在");
                s.saved = true;
                s.savedRoomId = b.has("roomId") ? b.get("roomId").getAsInt() : 0;
                change(own(u, s.reportId), "保存视频", "视频已保存（房间" + s.savedRoomId + "）");
                return null;
            }
            default:
                throw new Fail(1, "未知接口: " + op);
        }
    }

    private Object login(JsonObject b) {
        String dev = s(b, "deviceNo");
        User u = users.stream().filter(x -> x.staffLoginName.equals(s(b, "loginName"))).findFirst().orElse(null);
        if (u == null || !u.password.equalsIgnoreCase(String.valueOf(s(b, "password")))) throw new Fail(1, "账号或密码错误");
        if (!"1".equals(u.status)) throw new Fail(1, "该账号已被禁用");
        // One active token per user: the same device keeps its token, a login from another device
        // ends the older ones (HTTP 20001, socket closed 4002).
        Tok keep = null;
        for (Tok t : tokens.values()) {
            if (!t.userId.equals(u.staffUserId) || !"active".equals(t.state)) continue;
            if (Objects.equals(t.device, dev)) keep = t;
            else {
                t.state = "superseded";
                if (socket != null) socket.closeToken(t.token, 4002, "账号已在其他设备登录");
            }
        }
        if (keep == null) {
            keep = new Tok();
            keep.token = tokenOf(u, dev);
            keep.userId = u.staffUserId;
            keep.device = dev;
            tokens.put(keep.token, keep);
        }
        Map<String, Object> m = one("userToken", keep.token);
        m.put("userInfo", info(u));
        return m;
    }

    /** Tokens derive from the user, the device and the password, so they hold across a restart of this server. */
    private static String tokenOf(User u, String device) {
        return md5((u.staffUserId + ":" + device + ":" + u.password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Tok tok(String token, String device) {
        Tok t = tokens.get(token);
        for (User u : users)
            if (t == null && token != null && token.equals(tokenOf(u, device))) {
                t = new Tok();
                t.token = token;
                t.userId = u.staffUserId;
                t.device = device;
                tokens.put(token, t);
            }
        return t;
    }

    private User auth(String token, String device) {
        Tok t = tok(token, device);
        if (t == null || "expired".equals(t.state)) throw new Fail(10002, "用户未登录或登录已过期");
        if ("superseded".equals(t.state)) throw new Fail(20001, "账号已在其他设备登录，请重新登录");
        return user(t.userId);
    }

    // ---------------------------------------------------------------- socket and agent

    /** 0: the token is active and the user's; 4001: expired; 4002: ended by a login elsewhere; -1: unknown. */
    synchronized int socketCheck(String token, String userId, String device) {
        Tok t = tok(token, device);
        if (t == null || !t.userId.equals(userId)) return -1;
        return "active".equals(t.state) ? 0 : "expired".equals(t.state) ? 4001 : 4002;
    }

    /** The 20018 message with the user's pending counts (non-car total, Z0021 survey, Z0022 risk survey). */
    synchronized String countsMessage(String userId) {
        User u = user(userId);
        Map<String, Object> d = one("reportTotal", pending(u, "F002"));
        d.put("reportSurveyNum", pending(u, "Z0021"));
        d.put("reportRiskSurveyNum", pending(u, "Z0022"));
        return message("20018", d);
    }

    /** Records what the app reports on the socket: 20017 network quality and pause/resume of a call. */
    synchronized void socketMessage(String text) {
        try {
            JsonObject o = new JsonParser().parse(text).getAsJsonObject();
            JsonObject d = o.getAsJsonObject("data");
            Session s = "20017".equals(s(o, "code")) && d != null ? session(s(d, "videoSessionId")) : null;
            if (s == null) return;
            if (d.has("netStatus")) s.netStatus = s(d, "netStatus");
            if (d.has("videoStatus")) s.videoStatus = s(d, "videoStatus");
        } catch (RuntimeException ignored) {
            // not JSON: nothing to record
        }
    }

    /** The desk agent: next (enter the oldest waiting session's room, 20002), picture (20004), leave (20007), sessions. */
    public synchronized JsonObject agent(String op, String sessionId) {
        JsonObject out = new JsonObject();
        if (op.equals("sessions")) {
            out.add("sessions", gson.toJsonTree(sessions));
            return out;
        }
        String need = op.equals("next") ? "waiting" : "incall";
        String code = op.equals("next") ? "20002" : op.equals("picture") ? "20004" : op.equals("leave") ? "20007" : null;
        final Session s = sessionId != null ? session(sessionId)
                : sessions.stream().filter(x -> x.state.equals(need)).findFirst().orElse(null);
        if (code == null || s == null || !s.state.equals(need)) {
            out.addProperty("ok", false);
            out.addProperty("msg", code == null ? "unknown call" : s == null ? "no such session" : "session is " + s.state);
            return out;
        }
        Report r = reports.stream().filter(x -> x.reportId.equals(s.reportId)).findFirst().get();
        if (op.equals("next")) {
            s.state = "incall";
            s.roomId = nextRoom++;
            s.userSig = UUID.randomUUID().toString().replace("-", "");
            if (Arrays.asList("1", "5", "6").contains(r.status)) setStatus(r, "3");
            change(r, "坐席接入", "坐席已接入视频（房间" + s.roomId + "）");
        } else if (op.equals("leave")) {
            end(s, "agent");
            if ("3".equals(r.status)) setStatus(r, "4");
            change(r, "视频查勘结束", "坐席已结束视频");
        }
        Map<String, Object> d = one("roomId", String.valueOf(s.roomId));
        d.put("sdkAppId", SDK_APP_ID);
        d.put("userSig", s.userSig);
        d.put("bizid", BIZ_ID);
        out.addProperty("ok", true);
        out.addProperty("delivered", socket == null ? 0 : socket.send(s.staffUserId, message(code, d)));
        out.add("session", gson.toJsonTree(s));
        return out;
    }

    // ---------------------------------------------------------------- for tests

    /** Ends the user's active tokens as expired: HTTP answers 10002, open sockets close with 4001. */
    public synchronized void expireTokens(String loginName) {
        User u = users.stream().filter(x -> x.staffLoginName.equals(loginName)).findFirst().orElseThrow(() -> new Fail(1, "no user"));
        for (Tok t : tokens.values())
            if (t.userId.equals(u.staffUserId) && "active".equals(t.state)) {
                t.state = "expired";
                if (socket != null) socket.closeToken(t.token, 4001, "登录已过期");
            }
    }

    /** Disables a user: login is refused and getUserInfo fails with 获取用户信息出错. */
    public synchronized void disableUser(String loginName) {
        users.stream().filter(x -> x.staffLoginName.equals(loginName)).forEach(x -> x.status = "0");
    }

    synchronized byte[] file(String name) { return files.get(name); }

    // ---------------------------------------------------------------- helpers

    private Report newReport(User u, String code, String status, JsonObject b) {
        String no = s(b, "reportNo");
        if (!empty(no) && reports.stream().anyMatch(r -> no.equals(r.reportNo))) throw new Fail(1, "报案号已存在");
        Report r = new Report();
        r.reportId = String.valueOf(++seq);
        r.reportNo = empty(no) ? "BA" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq : no;
        r.plateNo = s(b, "plateNo");
        r.remark = s(b, "remark");
        r.latitude = s(b, "latitude");
        r.longitude = s(b, "longitude");
        r.createTime = now();
        r.status = status;
        r.insuranceCode = code;
        r.staffUserId = u.staffUserId;
        reports.add(r);
        change(r, "报案", "报案已创建");
        pushCounts(u.staffUserId);
        return r;
    }

    private Session queue(User u, Report r) {
        for (Session x : sessions)
            if (x.reportId.equals(r.reportId) && "waiting".equals(x.state)) end(x, "replaced");
        Session s = new Session();
        s.sessionId = "S" + (++seq);
        s.reportId = r.reportId;
        s.staffUserId = u.staffUserId;
        s.insuranceCode = r.insuranceCode;
        s.createTime = now();
        sessions.add(s);
        change(r, "发起视频", "排队等待坐席接入");
        return s;
    }

    /** Place in the queue of waiting sessions, 1 = next; 0 when not waiting. */
    private int lineNum(Session s) {
        if (!"waiting".equals(s.state)) return 0;
        int n = 1;
        for (Session x : sessions) {
            if (x == s) return n;
            if ("waiting".equals(x.state)) n++;
        }
        return n;
    }

    private void end(Session s, String by) {
        s.state = "ended";
        s.endedBy = by;
    }

    private boolean addResource(Report r, JsonObject o, String sessionId) {
        String path = s(o, "path");
        if (path == null || !files.containsKey(path)) throw new Fail(1, "图片不存在: " + path);
        if (resources.stream().anyMatch(x -> x.reportId.equals(r.reportId) && x.filePath.equals(path))) return false;
        Resource x = new Resource();
        x.resourceId = String.valueOf(++seq);
        x.reportId = r.reportId;
        x.filePath = path;
        x.type = s(o, "type");
        x.sessionId = sessionId;
        x.createTime = now();
        resources.add(x);
        return true;
    }

    private void setStatus(Report r, String status) {
        r.status = status;
        pushCounts(r.staffUserId);
    }

    private void change(Report r, String title, String content) {
        Change c = new Change();
        c.reportId = r.reportId;
        c.title = title;
        c.content = content;
        c.createTime = now();
        changes.add(c);
    }

    private void pushCounts(String userId) {
        if (socket != null) socket.send(userId, countsMessage(userId));
    }

    /** Pending reports of the user under an insurance code (a parent such as F002 takes its children); empty = non-car. */
    private int pending(User u, String code) {
        String c = empty(code) ? "F002" : code;
        return (int) reports.stream().filter(r -> r.staffUserId.equals(u.staffUserId) && PENDING.contains(r.status) && inCode(r, c)).count();
    }

    private boolean inCode(Report r, String code) {
        if (empty(code) || code.equals(r.insuranceCode)) return true;
        Code own = codes.stream().filter(c -> c.insuranceCode.equals(r.insuranceCode)).findFirst().orElse(null);
        return own != null && codes.stream().anyMatch(p -> p.insuranceCode.equals(code) && String.valueOf(p.insuranceId).equals(own.parentId));
    }

    private Report own(User u, String reportId) {
        return reports.stream().filter(r -> r.reportId.equals(reportId) && r.staffUserId.equals(u.staffUserId))
                .findFirst().orElseThrow(() -> new Fail(1, "报案不存在"));
    }

    private Session session(String id) {
        return sessions.stream().filter(x -> x.sessionId.equals(id)).findFirst().orElse(null);
    }

    private User user(String id) {
        return users.stream().filter(x -> x.staffUserId.equals(id)).findFirst().orElseThrow(() -> new Fail(10002, "用户未登录或登录已过期"));
    }

    private JsonObject info(User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("codes");
        return o;
    }

    private String message(String code, Object data) {
        Map<String, Object> m = one("code", code);
        m.put("data", data);
        return gson.toJson(m);
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", gson.toJsonTree(data));
        return o;
    }

    /** Reversed copy, so that a stable sort by time puts the later-added of equal times first. */
    private static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static <T> List<T> page(List<T> l, JsonObject b) {
        int p = b.has("currentPage") ? Math.max(1, b.get("currentPage").getAsInt()) : 1;
        int from = Math.min(l.size(), (p - 1) * 10);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    private static Map<String, Object> one(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** The bytes of a "data:image/jpeg;base64,..." string (or bare base64); empty when it is not base64. */
    private static byte[] decode(String data) {
        try {
            return Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** A 200 px wide JPEG of the picture; the picture itself when it is not one ImageIO reads. */
    private static byte[] thumbnail(byte[] img) {
        try {
            BufferedImage i = ImageIO.read(new ByteArrayInputStream(img));
            if (i == null) return img;
            BufferedImage t = new BufferedImage(200, Math.max(1, i.getHeight() * 200 / i.getWidth()), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = t.createGraphics();
            g.drawImage(i, 0, 0, t.getWidth(), t.getHeight(), null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(t, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            return img;
        }
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

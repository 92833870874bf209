/*
 * Stand-in part: the in-memory state and the answers of the replacement for the app's backend
 * server (see ApiServer). Users with passwords and tokens, captchas, SMS codes (logged instead of
 * sent), bikes, models and their settings, fault reports, rides, feedback, system messages, uploads
 * and orders live here; medals, FAQ, help documents, products, versions and fault-code texts are
 * seeded. Orders stay unpaid: the pay page takes no payment and remaining days count paid orders only.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import standin.server.ApiServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    // 错误码：app 以 error_<code> 字符串提示
    static final int BAD_PARAM = 50100;      // 参数缺失或格式不对
    static final int NO_USER = 50101;        // 账号未注册
    static final int WRONG_PASSWORD = 50102; // 密码错误
    static final int USER_EXISTS = 50103;    // 账号已注册
    static final int WRONG_CODE = 50130;     // 图形码或短信验证码错误/过期
    static final int BAD_QRCODE = 50201;     // 二维码无法识别
    static final int BIKE_BOUND = 50202;     // 车辆已被绑定
    static final int NO_MODEL = 50203;       // 车型代码未知
    static final int NOT_FOUND = 50404;      // 记录不存在

    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final Pattern PHONE = Pattern.compile("\\d{11}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern MAC = Pattern.compile("([0-9A-F]{2}:){5}[0-9A-F]{2}");
    /** QR label of a bike: model code, "-", the 12 hex digits of its Bluetooth MAC. */
    private static final Pattern QR = Pattern.compile("([A-Za-z0-9]{2})-([0-9A-Fa-f]{12})");

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Stored {
        final byte[] data;
        final String type;

        Stored(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    static final class User {
        String id, email, phone, password, token, nickName, headImg, birthday, country, city;
        int gender;
    }

    private static final class Model {
        String id, code, brandName, modelName, image, customerId;
        int lockStatus, minSpeed, maxSpeed;
        String[] uuids;
        String[][] info;
        int[] conf;
    }

    private static final class Bike {
        String id, userId, carName, bt, btTypeId, modelId, batteryNum = "100";
        int lockCarStatus;
        JsonObject realTime, battery;
    }

    private static final class Code {
        final String value;
        final long until;

        Code(String value) {
            this.value = value;
            this.until = System.currentTimeMillis() + CODE_LIFE;
        }
    }

    /** A fault report, system message or feedback: the common row. */
    private static final class Row {
        String id, userId, title, text, code, carName, imgs, type, read = "0";
        long time = System.currentTimeMillis();
        List<Map<String, Object>> msgs = new ArrayList<>();
    }

    private static final class Order {
        String no, userId, productNo, payChannel, source;
        int days;
        long time = System.currentTimeMillis();
        boolean paid;
    }

    private final Random random = new SecureRandom();
    private long nextId = 1000;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Code> captchas = new LinkedHashMap<>();
    private final Map<String, Code> smsCodes = new LinkedHashMap<>();
    private final List<Model> models = new ArrayList<>();
    private final Map<String, Bike> bikes = new LinkedHashMap<>();
    private final List<Row> faults = new ArrayList<>();
    private final List<Row> messages = new ArrayList<>();
    private final List<Row> feedbacks = new ArrayList<>();
    private final List<JsonObject> tracks = new ArrayList<>();
    /** Shared rides (POST posted): content and comma-separated image URLs. */
    private final List<JsonObject> posts = new ArrayList<>();
    /** Offline hour records, keyed user|day|hour. */
    private final Map<String, JsonObject> hours = new LinkedHashMap<>();
    private final Map<String, Integer> newDays = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Stored> files = new LinkedHashMap<>();
    private final Map<String, String> faultTexts = new LinkedHashMap<>();
    private final List<Object[]> medals = new ArrayList<>();
    private final List<Object[]> products = new ArrayList<>();
    private final List<Object[]> firmware = new ArrayList<>();

    Store() {
        // S7 是替身车（standin.bike.StandInBike）广播的车型代码，KD5 是它的仪表型号
        Model a1 = model("S7", "BikeWise", "BikeWise City S7", 0x2E7D32, 1, 10, 32);
        a1.conf = new int[]{2, 3, 4, 5, 7, 8, 9, 11, 12};
        a1.info = new String[][]{{"电机", "250W 轮毂电机", "Motor", "250 W hub motor"},
                {"电池", "36V 10Ah", "Battery", "36 V 10 Ah"}, {"续航", "60 km", "Range", "60 km"}};
        Model a2 = model("A2", "BikeWise", "BikeWise Trail A2", 0x6A1B9A, 0, 15, 25);
        a2.conf = new int[]{3, 4, 5};
        a2.info = new String[][]{{"电机", "350W 中置电机", "Motor", "350 W mid motor"}, {"电池", "48V 14Ah", "Battery", "48 V 14 Ah"}};
        String[][] codes = {
                {"0001", "电机霍尔故障", "Motor hall sensor fault", "请检查电机线束插头是否松动。", "Check that the motor cable plug is seated."},
                {"0002", "转把故障", "Throttle fault", "请松开转把后重新开机。", "Release the throttle and switch the bike on again."},
                {"0004", "控制器故障", "Controller fault", "请关机等待一分钟后重启，仍有故障请联系售后。", "Switch off for a minute and on again; if it stays, contact service."},
                {"0008", "刹车故障", "Brake sensor fault", "请检查刹车把是否回位。", "Check that the brake levers return fully."},
                {"0010", "电池欠压", "Battery voltage low", "请尽快充电。", "Charge the battery soon."},
                {"0020", "通讯故障", "Communication fault", "请检查仪表与控制器之间的连线。", "Check the cable between the meter and the controller."}};
        for (String[] c : codes) faultTexts.put(c[0], String.join("\n", c));
        int[] medalColours = {0xF9A825, 0x90A4AE, 0xFF7043, 0x42A5F5};
        String[][] medalNames = {{"初次骑行", "First ride", "0"}, {"百公里", "100 km", "100"}, {"五百公里", "500 km", "500"}, {"千里之行", "1000 km", "1000"}};
        for (int i = 0; i < medalNames.length; i++) {
            String file = "medal-" + (i + 1) + ".png";
            files.put(file, new Stored(Png.solid(96, 96, medalColours[i]), "image/png"));
            medals.add(new Object[]{file, medalNames[i][0], medalNames[i][1], Double.parseDouble(medalNames[i][2])});
        }
        files.put("meter-qr.png", new Stored(Png.solid(160, 120, 0x455A64), "image/png"));
        files.put("meter-ble.png", new Stored(Png.solid(160, 120, 0x0277BD), "image/png"));
        for (int i = 1; i <= 3; i++) files.put("help-" + i + ".png", new Stored(Png.solid(240, 135, 0x26A69A + i * 0x100), "image/png"));
        products.add(new Object[]{"NAV30", "导航服务 30天", "Navigation, 30 days", "9.90", 30});
        products.add(new Object[]{"NAV90", "导航服务 90天", "Navigation, 90 days", "26.90", 90});
        products.add(new Object[]{"NAV365", "导航服务 365天", "Navigation, 365 days", "99.00", 365});
        // The download is 256 KiB of bytes from a Random seeded with 11, so it is the same on
        // every run. Although it is served as an Android package, it is filler, not an installable
        // app, so an update taken from sysVersion cannot be installed.
        byte[] apk = new byte[256 * 1024];
        new Random(11).nextBytes(apk);
        files.put("bikewise-1.1.apk", new Stored(apk, "application/vnd.android.package-archive"));
        String[][] fw = {{"KD5", "103", "1.0.3", "First release"}, {"KD5", "104", "1.0.4", "Smoother assist, better range estimate"}};
        for (String[] f : fw) {
            String name = "firmware-" + f[0] + "-" + f[2] + ".bin";
            // Each firmware file is 8 KiB of filler bytes from a Random seeded with the file
            // name's hash. The bytes repeat from run to run, but they are not firmware for the
            // meter.
            byte[] data = new byte[8 * 1024];
            new Random(name.hashCode()).nextBytes(data);
            files.put(name, new Stored(data, "application/octet-stream"));
            firmware.add(new Object[]{f[0], Integer.parseInt(f[1]), f[2], f[3], name});
        }
    }

    private Model model(String code, String brand, String name, int colour, int lockStatus, int min, int max) {
        Model m = new Model();
        m.id = String.valueOf(models.size() + 1);
        m.code = code;
        m.brandName = brand;
        m.modelName = name;
        m.customerId = "1";
        m.lockStatus = lockStatus;
        m.minSpeed = min;
        m.maxSpeed = max;
        // 服务/通知特征、服务/写特征
        m.uuids = new String[]{"0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb"};
        m.image = "model-" + code + ".png";
        files.put(m.image, new Stored(Png.solid(320, 180, colour), "image/png"));
        models.add(m);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private String newId() {
        return String.valueOf(++nextId);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(BAD_PARAM, key + " is missing");
        return v.trim();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double num(String s) {
        try {
            return blank(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Seconds of "H:mm:ss", "mm:ss" or a plain number of seconds. */
    private static double seconds(String s) {
        if (blank(s) || !s.contains(":")) return num(s);
        double total = 0;
        for (String part : s.trim().split(":")) total = total * 60 + num(part);
        return total;
    }

    private static int intOf(String s, int def) {
        try {
            return blank(s) ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The bike's file number (yyyyMMdd of its clock) as the ms of that day's start, the form the day list, chart and delete use. */
    private static String day(String fileNumber) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setLenient(false);
        try {
            return String.valueOf(f.parse(fileNumber.trim()).getTime());
        } catch (ParseException e) {
            throw new ApiError(BAD_PARAM, "ridingDate must be the bike's file number yyyyMMdd");
        }
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.US).format(ms);
    }

    /** One page of rows: p from 1, l rows a page. */
    private static Map<String, Object> page(Req r, List<?> all) {
        int p = Math.max(1, intOf(r.q("p"), 1)), l = Math.max(1, intOf(r.q("l"), 10));
        int from = Math.min(all.size(), (p - 1) * l), to = Math.min(all.size(), from + l);
        return map("pageNum", String.valueOf(p), "pageSize", String.valueOf(l),
                "pages", String.valueOf(Math.max(1, (all.size() + l - 1) / l)), "total", String.valueOf(all.size()),
                "list", new ArrayList<>(all.subList(from, to)));
    }

    private String fileUrl(Req r, String name) {
        return r.base + "files/" + name;
    }

    private void checkCode(Map<String, Code> codes, String key, String answer, boolean consume) {
        Code c = codes.get(key);
        if (consume) codes.remove(key);
        if (c == null || c.until < System.currentTimeMillis() || answer == null || !c.value.equalsIgnoreCase(answer.trim())) {
            throw new ApiError(WRONG_CODE, "verification code wrong or expired");
        }
    }

    private User byAccount(String email, String phone) {
        for (User u : users.values()) {
            if (!blank(email) && email.trim().equalsIgnoreCase(u.email)) return u;
            if (!blank(phone) && phone.trim().equals(u.phone)) return u;
        }
        return null;
    }

    private void message(String userId, String title, String text) {
        Row m = new Row();
        m.id = newId();
        m.userId = userId;
        m.title = title;
        m.text = text;
        messages.add(0, m);
    }

    private Row own(List<Row> rows, Req r, String id) {
        for (Row row : rows) if (row.id.equals(id) && row.userId.equals(r.user.id)) return row;
        throw new ApiError(NOT_FOUND, "no such record: " + id);
    }

    private Bike ownBike(Req r, String id) {
        Bike b = id == null ? null : bikes.get(id);
        if (b == null || !b.userId.equals(r.user.id)) throw new ApiError(NOT_FOUND, "no such bike: " + id);
        return b;
    }

    private Model modelBy(String id, String code) {
        for (Model m : models) if (m.id.equals(id) || m.code.equalsIgnoreCase(code == null ? "" : code.trim())) return m;
        return null;
    }

    /** For tests: the answer of a captcha, the SMS code last sent to a phone for a type. */
    String captchaAnswer(String uuid) {
        Code c = captchas.get(uuid);
        return c == null ? null : c.value;
    }

    String smsCode(String phone, String type) {
        Code c = smsCodes.get(type + "|" + phone);
        return c == null ? null : c.value;
    }

    Stored file(String name) {
        return files.get(name);
    }

    User userByToken(String token) {
        if (blank(token)) return null;
        for (User u : users.values()) if (token.trim().equals(u.token)) return u;
        return null;
    }

    // ---------------------------------------------------------------- user, login, register

    Object captchaImage(Req r) {
        String answer = String.format(Locale.US, "%04d", random.nextInt(10000));
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, new Code(answer));
        System.out.println("[standin] captcha " + uuid + ": " + answer);
        return map("uuid", uuid, "img", Base64.getEncoder().encodeToString(Png.digits(answer, random)));
    }

    /** type 1 注册, 2 登录, 3 找回密码. */
    Object smsSend(Req r) {
        JsonObject b = r.body();
        String phone = need(b, "phone"), type = need(b, "type");
        checkCode(captchas, need(b, "uuid"), str(b, "code"), true);
        if (!PHONE.matcher(phone).matches()) throw new ApiError(BAD_PARAM, "phone must have 11 digits");
        User u = byAccount(null, phone);
        if (type.equals("1") && u != null) throw new ApiError(USER_EXISTS, "phone already registered");
        if (!type.equals("1") && u == null) throw new ApiError(NO_USER, "phone not registered");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(type + "|" + phone, new Code(code));
        System.out.println("[standin] SMS to " + phone + " (type " + type + "): code " + code);
        return "";
    }

    Object login(Req r) {
        JsonObject b = r.body();
        String email = str(b, "email"), phone = str(b, "phone"), code = str(b, "code");
        User u = byAccount(email, phone);
        if (!blank(code)) {
            checkCode(smsCodes, "2|" + (phone == null ? "" : phone.trim()), code, true);
        } else {
            String password = need(b, "password");
            if (u == null) throw new ApiError(NO_USER, "account not registered");
            if (!password.equals(u.password)) throw new ApiError(WRONG_PASSWORD, "wrong password");
        }
        if (u == null) throw new ApiError(NO_USER, "account not registered");
        u.token = UUID.randomUUID().toString().replace("-", "");
        return map("token", u.token);
    }

    private User newUser(JsonObject b, String password) {
        if (password.length() < 6) throw new ApiError(BAD_PARAM, "password too short");
        User u = new User();
        u.id = newId();
        u.password = password;
        u.birthday = str(b, "birthday");
        u.city = str(b, "city");
        u.country = str(b, "country");
        u.gender = intOf(str(b, "gender"), 0);
        users.put(u.id, u);
        message(u.id, "Welcome to BikeWise", "Your account is ready. Bind your bike on the car tab to start.");
        return u;
    }

    Object registerMobile(Req r) {
        JsonObject b = r.body();
        String phone = need(b, "phone");
        if (!PHONE.matcher(phone).matches()) throw new ApiError(BAD_PARAM, "phone must have 11 digits");
        if (byAccount(null, phone) != null) throw new ApiError(USER_EXISTS, "phone already registered");
        checkCode(smsCodes, "1|" + phone, str(b, "code"), true);
        User u = newUser(b, need(b, "password"));
        u.phone = phone;
        u.nickName = "Rider " + phone.substring(7);
        return "";
    }

    /** Registers by e-mail; the mail is logged and the account is active at once. The resend posts the same body again. */
    Object registerEmail(Req r) {
        JsonObject b = r.body();
        String email = need(b, "email"), password = need(b, "password");
        if (!EMAIL.matcher(email).matches()) throw new ApiError(BAD_PARAM, "not an e-mail address");
        User u = byAccount(email, null);
        if (u != null && !password.equals(u.password)) throw new ApiError(USER_EXISTS, "e-mail already registered");
        if (u == null) {
            u = newUser(b, password);
            u.email = email;
            u.nickName = email.substring(0, email.indexOf('@'));
        }
        System.out.println("[standin] mail to " + email + ": your account is active");
        return "";
    }

    Object forgetEmail(Req r) {
        User u = byAccount(r.arg(0), null);
        if (u == null) throw new ApiError(NO_USER, "e-mail not registered");
        // Only a log line is written here. No reset link or code is made and the password is not
        // changed. In this stub, passwordMobile and passwordOld are the only calls that set a new
        // password.
        System.out.println("[standin] mail to " + u.email + ": password reset requested");
        return "";
    }

    Object verifyMobile(Req r) {
        JsonObject b = r.body();
        checkCode(smsCodes, "3|" + need(b, "phone"), str(b, "code"), false);
        return "";
    }

    Object passwordMobile(Req r) {
        JsonObject b = r.body();
        String phone = need(b, "phone"), password = need(b, "password");
        User u = byAccount(null, phone);
        if (u == null) throw new ApiError(NO_USER, "phone not registered");
        checkCode(smsCodes, "3|" + phone, str(b, "code"), true);
        if (password.length() < 6) throw new ApiError(BAD_PARAM, "password too short");
        u.password = password;
        u.token = null;
        return "";
    }

    Object passwordOld(Req r) {
        JsonObject b = r.body();
        if (!need(b, "oldPassword").equals(r.user.password)) throw new ApiError(WRONG_PASSWORD, "wrong password");
        String password = need(b, "password");
        if (password.length() < 6) throw new ApiError(BAD_PARAM, "password too short");
        r.user.password = password;
        r.user.token = null;
        return "";
    }

    Object user(Req r) {
        User u = r.user;
        Map<String, Object> m = map("id", u.id, "nickName", u.nickName, "headImg", u.headImg, "birthday", u.birthday,
                "gender", u.gender, "country", u.country, "city", u.city);
        List<Object[]> earned = earnedMedals(u.id);
        if (!earned.isEmpty()) {
            Object[] top = earned.get(earned.size() - 1);
            m.put("medal", map("name", top[2], "icon", fileUrl(r, (String) top[0])));
        }
        return m;
    }

    Object userEdit(Req r) {
        JsonObject b = r.body();
        User u = r.user;
        if (str(b, "nickName") != null) u.nickName = str(b, "nickName");
        if (str(b, "headImg") != null) u.headImg = str(b, "headImg");
        if (str(b, "birthday") != null) u.birthday = str(b, "birthday");
        if (str(b, "country") != null) u.country = str(b, "country");
        if (str(b, "city") != null) u.city = str(b, "city");
        if (str(b, "gender") != null) u.gender = intOf(str(b, "gender"), u.gender);
        return "";
    }

    /** Keeps every multipart part that carries a file; answers [{url}] in the same order. */
    List<Object> upload(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!m.find()) throw new ApiError(BAD_PARAM, "not a multipart body");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Object> urls = new ArrayList<>();
        int at = indexOf(r.raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // 跳过 CRLF
            int next = indexOf(r.raw, delimiter, start);
            if (next < 0 || start > r.raw.length) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (fn.find()) {
                    String ext = fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : "";
                    String name = "upload-" + newId() + ext.replaceAll("[^.A-Za-z0-9]", "");
                    byte[] data = Arrays.copyOfRange(r.raw, headEnd + 4, next - 2);
                    files.put(name, new Stored(data, ct.find() ? ct.group(1).trim() : "application/octet-stream"));
                    urls.add(map("url", fileUrl(r, name)));
                }
            }
            at = next;
        }
        if (urls.isEmpty()) throw new ApiError(BAD_PARAM, "no file part");
        return urls;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- bikes, models, faults

    Object watchList(Req r) {
        return Arrays.asList(map("img", fileUrl(r, "meter-qr.png"), "bindType", 1),
                map("img", fileUrl(r, "meter-ble.png"), "bindType", 2));
    }

    Object modelList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Model m : models) list.add(map("brandName", m.brandName, "code", m.code, "modelName", m.modelName));
        return list;
    }

    /** Checks a QR label; answers its model and upper-case MAC. */
    private Object[] qrcode(String text) {
        Matcher m = QR.matcher(text == null ? "" : text.trim());
        Model model = m.matches() ? modelBy(null, m.group(1)) : null;
        if (model == null) throw new ApiError(BAD_QRCODE, "QR code not recognised");
        String mac = m.group(2).toUpperCase(Locale.US).replaceAll("(..)(?!$)", "$1:");
        checkFree(mac);
        return new Object[]{model, mac};
    }

    private void checkFree(String mac) {
        for (Bike b : bikes.values()) if (b.bt.equals(mac)) throw new ApiError(BIKE_BOUND, "bike already bound");
    }

    Object verifyQrcode(Req r) {
        qrcode(need(r.body(), "qrcode"));
        return "";
    }

    private Object bind(Req r, Model model, String mac, String carName, String btTypeId) {
        Bike b = new Bike();
        b.id = newId();
        b.userId = r.user.id;
        b.modelId = model.id;
        b.bt = mac;
        b.btTypeId = btTypeId;
        b.carName = blank(carName) ? model.modelName : carName.trim();
        bikes.put(b.id, b);
        message(r.user.id, "Bike bound", b.carName + " (" + mac + ") is now bound to your account.");
        return "";
    }

    Object bindQrcode(Req r) {
        JsonObject body = r.body();
        Object[] qr = qrcode(need(body, "qrcode"));
        return bind(r, (Model) qr[0], (String) qr[1], str(body, "carName"), null);
    }

    Object bindBluetooth(Req r) {
        JsonObject body = r.body();
        String mac = need(body, "bt").toUpperCase(Locale.US);
        if (!MAC.matcher(mac).matches()) throw new ApiError(BAD_PARAM, "bt is not a MAC address");
        Model model = modelBy(null, need(body, "modelCode"));
        if (model == null) throw new ApiError(NO_MODEL, "unknown model code");
        checkFree(mac);
        return bind(r, model, mac, str(body, "carName"), str(body, "btTypeId"));
    }

    Object bikeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Bike b : bikes.values()) {
            if (!b.userId.equals(r.user.id)) continue;
            Model m = modelBy(b.modelId, null);
            List<Object> info = new ArrayList<>();
            for (String[] i : m.info) info.add(map("cnKey", i[0], "cnValue", i[1], "enKey", i[2], "enValue", i[3]));
            list.add(map("id", b.id, "carName", b.carName, "customerId", m.customerId, "modelId", m.id,
                    "topImg", fileUrl(r, m.image), "batteryNum", b.batteryNum, "lockCarStatus", b.lockCarStatus,
                    "lockStatus", m.lockStatus, "bt", b.bt, "maxSpeed", m.maxSpeed, "minSpeed", m.minSpeed,
                    "bleUUID", map("serverFRxUUID", m.uuids[0], "serverRxUUID", m.uuids[1],
                            "serverFTxUUID", m.uuids[2], "serverTxUUID", m.uuids[3]),
                    "modelInfoList", info));
        }
        return list;
    }

    Object bikeRename(Req r) {
        JsonObject body = r.body();
        ownBike(r, need(body, "id")).carName = need(body, "carName");
        return "";
    }

    Object unbind(Req r) {
        bikes.remove(ownBike(r, r.arg(0)).id);
        return "";
    }

    Object modelConf(Req r) {
        Model m = modelBy(r.q("modelId"), null);
        if (m == null) throw new ApiError(NOT_FOUND, "unknown model");
        List<Object> list = new ArrayList<>();
        for (int code : m.conf) {
            Map<String, Object> item = map("code", code);
            if (code == 5) { // 档位：仪表档位 0-5，默认 1
                List<Object> gears = new ArrayList<>();
                for (int g = 0; g <= 5; g++) gears.add(map("computerGear", g, "viewGear", g == 0 ? "P" : String.valueOf(g), "def", g == 1 ? 1 : 0));
                item.put("gearList", gears);
            }
            list.add(item);
        }
        return list;
    }

    Object realTime(Req r) {
        Bike b = ownBike(r, r.arg(0));
        if (b.realTime != null) return b.realTime;
        return map("userId", r.user.id, "bikeId", b.id, "sumTime", "0", "sumMileage", "0", "sumCalorie", "0",
                "maxSpeed", "0", "avgSeep", "0", "sumCarbonEmission", "0");
    }

    Object realTimePost(Req r) {
        JsonObject body = r.body();
        ownBike(r, need(body, "bikeId")).realTime = body;
        return "";
    }

    Object battery(Req r) {
        JsonObject body = r.body();
        Bike b = ownBike(r, need(body, "bikeId"));
        b.battery = body;
        double max = num(str(body, "maxCapacity")), left = num(str(body, "residueCapacity"));
        if (max > 0) b.batteryNum = String.valueOf(Math.max(0, Math.min(100, Math.round(left * 100 / max))));
        return "";
    }

    Object faultPost(Req r) {
        JsonObject body = r.body();
        Bike b = ownBike(r, need(body, "bikeId"));
        Row f = new Row();
        f.id = newId();
        f.userId = r.user.id;
        f.code = need(body, "code").toUpperCase(Locale.US);
        f.carName = b.carName;
        faults.add(0, f);
        return "";
    }

    Object faultText(Req r) {
        String code = r.q("code") == null ? "" : r.q("code").toUpperCase(Locale.US);
        String text = faultTexts.get(code);
        String[] t = text != null ? text.split("\n") : new String[]{code, "未知故障", "Unknown fault",
                "请记下故障码并联系售后。", "Note the fault code and contact service."};
        return map("code", code, "modelId", r.q("modelId"), "name", t[1], "desc", t[1] + "：" + t[3],
                "descEn", t[2] + ": " + t[4], "solve", t[3]);
    }

    private List<Row> mine(List<Row> rows, Req r) {
        List<Row> list = new ArrayList<>();
        for (Row row : rows) if (row.userId.equals(r.user.id)) list.add(row);
        return list;
    }

    Object faultList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Row f : mine(faults, r)) {
            list.add(map("id", f.id, "code", f.code, "carName", f.carName, "createTime", String.valueOf(f.time), "read", f.read));
        }
        return page(r, list);
    }

    Object faultClear(Req r) {
        for (Row f : mine(faults, r)) f.read = "1";
        return "";
    }

    Object faultDelete(Req r) {
        faults.remove(own(faults, r, r.arg(0)));
        return "";
    }

    /** type 1 故障记录, 4 系统消息. */
    Object hotClear(Req r) {
        own("4".equals(r.q("type")) ? messages : faults, r, r.q("id")).read = "1";
        return "";
    }

    Object hot(Req r) {
        int bikeNum = 0, userNum = 0;
        for (Row f : mine(faults, r)) if (f.read.equals("0")) bikeNum++;
        for (Row m : mine(messages, r)) if (m.read.equals("0")) userNum++;
        Integer days = newDays.remove(r.user.id);
        return map("bikeNum", bikeNum, "userNum", userNum, "notTrackDone", days == null ? 0 : days);
    }

    Object sysVersion(Req r) {
        String meter = r.q("computerModel");
        if (blank(meter)) {
            return Collections.singletonList(map("versionCode", 2, "versionName", "1.1", "type", 1,
                    "desc", "Faster ride list; fixes for the map screen.", "downLink", fileUrl(r, "bikewise-1.1.apk")));
        }
        // 仪表固件：按仪表型号
        List<Object> list = new ArrayList<>();
        for (Object[] f : firmware) {
            if (f[0].equals(meter.trim())) {
                list.add(map("versionCode", f[1], "versionName", f[2], "type", 2, "desc", f[3], "downLink", fileUrl(r, (String) f[4])));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- rides

    private List<JsonObject> myTracks(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tracks) if (r.user.id.equals(str(t, "userId"))) list.add(t);
        return list;
    }

    private List<JsonObject> myHours(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : hours.values()) if (userId.equals(str(h, "userId"))) list.add(h);
        return list;
    }

    Object record(Req r) {
        long today;
        try {
            today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(need(r.body(), "date")).getTime();
        } catch (ParseException e) {
            throw new ApiError(BAD_PARAM, "date must be yyyy-MM-dd");
        }
        double mileage = 0, calorie = 0, time = 0, carbon = 0, trees = 0, todayTrack = 0, todayNot = 0;
        for (JsonObject t : myTracks(r)) {
            double km = num(str(t, "mileage"));
            mileage += km;
            calorie += num(str(t, "calorie"));
            time += seconds(str(t, "ridingTime"));
            carbon += num(str(t, "carbonEmission"));
            trees += num(str(t, "economyTree"));
            if (dayStart((long) num(str(t, "startTime"))) == today) todayTrack += km;
        }
        for (JsonObject h : myHours(r.user.id)) {
            double km = num(str(h, "mileage"));
            mileage += km;
            calorie += num(str(h, "calorie"));
            time += num(str(h, "ridingTime"));
            if (dayStart((long) num(str(h, "ridingDate"))) == today) todayNot += km;
        }
        return map("sumMileage", fmt(mileage), "sumCalorie", fmt(calorie), "sumRidingTime", fmt(time),
                "todayMileage", fmt(todayTrack), "todayNotMileage", fmt(todayNot),
                "sumCarbonEmission", fmt(carbon), "sumEconomyTree", fmt(trees));
    }

    Object trackPost(Req r) {
        JsonObject t = r.body();
        t.addProperty("id", newId());
        t.addProperty("userId", r.user.id);
        t.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        if (blank(str(t, "startTime")) || num(str(t, "startTime")) <= 0) t.addProperty("startTime", str(t, "createTime"));
        tracks.add(t);
        return "";
    }

    Object trackList(Req r) {
        String month = r.q("date");
        List<Object> list = new ArrayList<>();
        for (JsonObject t : myTracks(r)) {
            long start = (long) num(str(t, "startTime"));
            if (!blank(month) && !format("yyyy-MM", start).equals(month.trim())) continue;
            list.add(map("id", str(t, "id"), "startTime", String.valueOf(start), "mileage", str(t, "mileage"),
                    "ridingTime", DataUtils.stringForTime((long) seconds(str(t, "ridingTime"))), "pointImg", str(t, "pointImg"), "km", "1",
                    "date", format("d", start), "pointList", t.has("pointList") ? t.get("pointList") : new JsonArray()));
        }
        Collections.reverse(list);
        return list;
    }

    private JsonObject ownTrack(Req r, String id) {
        for (JsonObject t : myTracks(r)) if (id.equals(str(t, "id"))) return t;
        throw new ApiError(NOT_FOUND, "no such track: " + id);
    }

    Object trackDetail(Req r) {
        JsonObject t = ownTrack(r, r.arg(0)).deepCopy();
        t.addProperty("nickName", r.user.nickName);
        if (r.user.headImg != null) t.addProperty("headName", r.user.headImg);
        if (!t.has("pointList")) t.add("pointList", new JsonArray());
        t.addProperty("ridingTime", DataUtils.stringForTime((long) seconds(str(t, "ridingTime"))));
        return t;
    }

    Object trackDelete(Req r) {
        tracks.remove(ownTrack(r, r.arg(0)));
        return "";
    }

    Object postedPost(Req r) {
        JsonObject p = r.body();
        if (blank(str(p, "content")) && blank(str(p, "imgs"))) throw new ApiError(BAD_PARAM, "empty post");
        p.addProperty("id", newId());
        p.addProperty("userId", r.user.id);
        p.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        posts.add(p);
        return "";
    }

    List<JsonObject> posts() {
        return posts;
    }

    /** [[hour records of one day], …]: kept per user, day and hour. */
    Object dayPost(Req r) {
        JsonElement all = r.json();
        if (!all.isJsonArray()) throw new ApiError(BAD_PARAM, "body must be a list of lists");
        int days = 0;
        for (JsonElement day : all.getAsJsonArray()) {
            if (!day.isJsonArray()) throw new ApiError(BAD_PARAM, "body must be a list of lists");
            boolean newDay = false;
            for (JsonElement e : day.getAsJsonArray()) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                String date = day(need(h, "ridingDate"));
                h.addProperty("ridingDate", date);
                need(h, "timePeriod");
                h.addProperty("userId", r.user.id);
                h.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                double km = num(str(h, "mileage")), secs = num(str(h, "ridingTime"));
                if (secs > 0 && !h.has("avgSpeed")) h.addProperty("avgSpeed", fmt(km / (secs / 3600)));
                if (!h.has("carbonEmission")) h.addProperty("carbonEmission", fmt(km * 0.21));
                if (!h.has("economyTree")) h.addProperty("economyTree", fmt(km * 0.01));
                String key = r.user.id + "|" + date + "|" + str(h, "timePeriod");
                boolean known = false;
                for (String k : hours.keySet()) known |= k.startsWith(r.user.id + "|" + date + "|");
                newDay |= !known;
                hours.put(key, h);
            }
            if (newDay) days++;
        }
        if (days > 0) newDays.merge(r.user.id, days, Integer::sum);
        return "";
    }

    /** One row a day of the month: summed mileage and riding time. */
    Object dayList(Req r) {
        String month = r.q("date");
        Map<String, double[]> days = new LinkedHashMap<>();
        for (JsonObject h : myHours(r.user.id)) {
            String date = str(h, "ridingDate");
            if (!blank(month) && !format("yyyy-MM", (long) num(date)).equals(month.trim())) continue;
            double[] sum = days.computeIfAbsent(date, k -> new double[2]);
            sum[0] += num(str(h, "mileage"));
            sum[1] += num(str(h, "ridingTime"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, double[]> d : days.entrySet()) {
            list.add(map("date", d.getKey(), "mileage", fmt(d.getValue()[0]), "ridingTime", fmt(d.getValue()[1])));
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> m) -> num((String) m.get("date"))).reversed());
        return list;
    }

    Object dayDetail(Req r) {
        String date = r.q("date");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : myHours(r.user.id)) if (str(h, "ridingDate").equals(date)) list.add(h);
        list.sort(Comparator.comparingDouble(h -> num(str(h, "timePeriod"))));
        return list;
    }

    Object dayDelete(Req r) {
        String date = r.q("date");
        if (!hours.keySet().removeIf(k -> k.startsWith(r.user.id + "|" + date + "|"))) {
            throw new ApiError(NOT_FOUND, "no records on " + date);
        }
        return "";
    }

    /** Mileage of a user from start (ms) on: GPS tracks and offline records. */
    private double mileage(String userId, long start) {
        double km = 0;
        for (JsonObject t : tracks) {
            if (userId.equals(str(t, "userId")) && num(str(t, "startTime")) >= start) km += num(str(t, "mileage"));
        }
        for (JsonObject h : myHours(userId)) if (num(str(h, "ridingDate")) >= start) km += num(str(h, "mileage"));
        return km;
    }

    /** sort 1 今日, 2 本周, 3 本月, 4 总榜. */
    Object rank(Req r) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(System.currentTimeMillis()));
        int sort = intOf(r.q("sort"), 4);
        if (sort == 2) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        if (sort == 3) c.set(Calendar.DAY_OF_MONTH, 1);
        long start = sort == 4 ? 0 : c.getTimeInMillis();
        List<Object[]> riders = new ArrayList<>();
        for (User u : users.values()) {
            double km = mileage(u.id, start);
            if (km > 0) riders.add(new Object[]{u, km});
        }
        riders.sort((a, b) -> Double.compare((double) b[1], (double) a[1]));
        List<Object> list = new ArrayList<>();
        Map<String, Object> me = null;
        for (int i = 0; i < riders.size(); i++) {
            User u = (User) riders.get(i)[0];
            Map<String, Object> row = map("headName", u.headImg, "nickName", u.nickName, "mileage", fmt((double) riders.get(i)[1]));
            list.add(row);
            if (u == r.user) {
                me = new LinkedHashMap<>(row);
                me.put("rank", String.valueOf(i + 1));
            }
        }
        Map<String, Object> answer = map("rankPage", page(r, list));
        if (me != null) answer.put("me", me);
        return answer;
    }

    // ---------------------------------------------------------------- feedback, messages, medals, help

    Object feedbackPost(Req r) {
        JsonObject b = r.body();
        Row f = new Row();
        f.id = newId();
        f.userId = r.user.id;
        f.type = need(b, "type");
        f.text = str(b, "desc");
        f.imgs = str(b, "imgs");
        if (blank(f.text) && blank(f.imgs)) throw new ApiError(BAD_PARAM, "a feedback needs a text or photos");
        f.title = str(b, "title");
        feedbacks.add(0, f);
        // 客服自动回复
        f.msgs.add(map("msg", "Thank you, we have received your feedback and will look into it.", "msgType", "1",
                "senderType", "2", "createTime", String.valueOf(System.currentTimeMillis())));
        message(r.user.id, "Feedback received", blank(f.text) ? "Your feedback has a reply." : "Your feedback \"" + f.text + "\" has a reply.");
        return "";
    }

    Object feedbackList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Row f : mine(feedbacks, r)) {
            boolean replied = false;
            for (Map<String, Object> m : f.msgs) replied |= "2".equals(m.get("senderType"));
            list.add(map("id", f.id, "type", f.type, "desc", f.text, "msgType", replied ? "2" : "1", "createTime", String.valueOf(f.time)));
        }
        return page(r, list);
    }

    Object feedback(Req r) {
        Row f = own(feedbacks, r, r.arg(0));
        return map("id", f.id, "type", f.type, "desc", f.text, "imgs", f.imgs, "createTime", String.valueOf(f.time), "msgList", f.msgs);
    }

    Object feedbackMsg(Req r) {
        JsonObject b = r.body();
        Row f = own(feedbacks, r, need(b, "feedbackId"));
        String msg = need(b, "msg"), time = String.valueOf(System.currentTimeMillis());
        f.msgs.add(map("msg", msg, "msgType", blank(str(b, "msgType")) ? "1" : str(b, "msgType"), "senderType", "1", "createTime", time));
        return map("feedbackId", f.id, "msg", msg, "createTime", time);
    }

    Object msgList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Row m : mine(messages, r)) {
            list.add(map("id", m.id, "title", m.title, "msg", m.text, "createTime", String.valueOf(m.time), "readStatus", m.read));
        }
        return page(r, list);
    }

    Object msgClear(Req r) {
        for (Row m : mine(messages, r)) m.read = "1";
        return "";
    }

    Object msgDelete(Req r) {
        messages.remove(own(messages, r, r.arg(0)));
        return "";
    }

    /** The medals the rider's total mileage has earned. */
    private List<Object[]> earnedMedals(String userId) {
        double km = mileage(userId, 0);
        boolean rode = km > 0 || !myHours(userId).isEmpty();
        List<Object[]> list = new ArrayList<>();
        for (Object[] m : medals) if (rode && km >= (double) m[3]) list.add(m);
        return list;
    }

    Object medals(Req r) {
        List<Object> list = new ArrayList<>();
        for (Object[] m : earnedMedals(r.user.id)) list.add(map("icon", fileUrl(r, (String) m[0]), "name", m[1], "enName", m[2]));
        return list;
    }

    Object helpDocs(Req r) {
        List<Object> list = new ArrayList<>();
        if ("1".equals(r.q("customerId"))) {
            String[][] docs = {{"First ride", "Charge fully, bind the bike and pick an assist level."},
                    {"Pairing the meter", "Switch the meter on and keep the phone within two metres."},
                    {"Caring for the battery", "Store it half charged in a cool, dry place."}};
            for (int i = 0; i < docs.length; i++) {
                list.add(map("id", String.valueOf(i + 1), "title", docs[i][0], "desc", docs[i][1],
                        "cover", fileUrl(r, "help-" + (i + 1) + ".png"), "createTime", "1704067200000"));
            }
        }
        return page(r, list);
    }

    Object faq(Req r) {
        String[] titles = {"How do I bind my bike?", "Why does the app not find my bike?", "How is the riding distance counted?",
                "How do I change my password?", "How do I update the meter firmware?"};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) list.add(map("id", String.valueOf(i + 1), "title", titles[i]));
        return page(r, list);
    }

    // ---------------------------------------------------------------- navigation service

    /** Days left from paid orders only; nothing here marks an order paid. */
    Object residueDays(Req r) {
        long end = 0;
        for (Order o : orders) {
            if (o.paid && o.userId.equals(r.user.id)) end = Math.max(end, o.time) + o.days * 86400000L;
        }
        return map("residueDay", Math.max(0, (int) Math.ceil((end - System.currentTimeMillis()) / 86400000.0)));
    }

    Object products(Req r) {
        List<Object> list = new ArrayList<>();
        if (blank(r.q("type")) || "1".equals(r.q("type"))) {
            for (Object[] p : products) list.add(map("no", p[0], "name", p[1], "nameEn", p[2], "price", p[3]));
        }
        return list;
    }

    Object order(Req r) {
        JsonObject b = r.body();
        String no = need(b, "productNo");
        for (Object[] p : products) {
            if (!p[0].equals(no)) continue;
            Order o = new Order();
            o.no = "SO" + newId();
            o.userId = r.user.id;
            o.productNo = no;
            o.payChannel = str(b, "payChannel");
            o.source = str(b, "source");
            o.days = (int) p[4];
            orders.add(o);
            return map("payUrl", r.base + "pay/" + o.no);
        }
        throw new ApiError(NOT_FOUND, "no such product: " + no);
    }

    String payPage(String no) {
        for (Order o : orders) {
            if (o.no.equals(no)) {
                return "<html><body><h3>Order " + o.no + "</h3><p>" + o.productNo + ": not paid.</p>"
                        + "<p>This test server takes no payment.</p></body></html>";
            }
        }
        return "<html><body><p>No such order.</p></body></html>";
    }
}

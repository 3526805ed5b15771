package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's cloud API server (the calls of {@code network2.IotApiService}): a small
 * HTTP server on localhost that keeps what it is sent, in memory, and answers in the envelopes
 * that the app reads ({@code {"code":0,"msg":"ok","data":...}}, code 0 being success).
 *
 * <p>Users sign up and in (register, user_login, third-party and guest logins give a token and a
 * family). Every other call is one action ({@code a=...} of the legacy path, or the last segment of
 * a {@code /app/v2/...} path) on a table named after its noun ({@code add_room}, {@code room_list},
 * {@code edit_room_info} and {@code del_room} all work on "room"): add stores the form fields as a
 * new record with a new id, edit and set update the record that the id fields name (or add one),
 * del removes it, a list answers the records whose fields agree with the request's, and a detail
 * answers the one record. The action lists below tell which answers are lists and which objects
 * (everything else answers text). It stands for one service with the device relay: a device's
 * record says what its device reports through the relay ({@link #deviceReport}), a switch sent
 * through the cloud (device_control) goes on the records of the device and of its group's devices
 * (dev_group_device), which the relay's devices take up, and arming (set_defend) is kept on the
 * device's record. Messages are read and answered (an invitation agreed makes the user a member of
 * the family or the care group),
 * help requests handled, an account applied for cancellation says so when it signs in, a family
 * passes to another account with the code sent to it, lists its owner first among its members and
 * is marked active in its list when it is the user's current one, and a gateway's record keeps its
 * count of sub-devices. The calls of the jobs that have no verb (a device log's entry hidden, a
 * device out of its room, a care member's switches, leaving and invitations, a voice played, a care
 * device's settings, a light group's members, an IR remote deleted, the account's bindings) change
 * the records that their screens read back. Other commands are kept, not carried out.
 *
 * <p>Start: {@code new CloudServer().start()} (a free port) and point the app at {@link #url()}
 * with the system property {@code iot.api.url}; or {@code java server.CloudServer [port]}. The
 * store starts empty, or with the records of the JSON file that the system property
 * {@code iot.seed} names ({@link #seed(String)}).
 */
public class CloudServer {

    /** Legacy calls that answer a bare array. */
    private static final Set<String> ARRAYS = words("message get_scene_list get_scene_devlist get_dev_cond hw_ktlist"
            + " get_devlist_by_type get_attached_dev wired_dev_list getSubFromMain irext_brand_list irext_remote_list"
            + " getTimerKgList devlog multidev_detail province_list city_list version_list");

    /** v2 calls that answer one page, {@code {"list":[...]}}. */
    private static final Set<String> PAGES = words("light_group_device_list blood_pressure_list device_guide"
            + " family_member_list family_characters family_list dev_alert_list alert_message_list"
            + " linked_to_account_list door_user_list air_switch_kwh_stat air_switch_data_list dev_kwh_stat kwh_plan_list"
            + " get_alert_dev_list alert_group_member_list emergency_contact_list authcode_list dev_group_device_list"
            + " message_list service_message_list project_scene_template project_device_template bilibili_list"
            + " voice_remind_list group_member_list linked_device_list");

    /** Calls that answer one object (a record, or {@code {"list":[...]}} for the *_list ones). */
    private static final Set<String> OBJECTS = words("get_agreement_info getUserInfo getDeviceDetail"
            + " check_dev_status addDevice get_scene_detail get_local_scene_detail get_subdev_scene_detail"
            + " subdev_scene_list local_scene_list get_qiniu_token hw_getnums remote_control remote_detail add_remote"
            + " edit_remote add_fixed_remote fixed_remote_detail has_device_added device_list device_pic"
            + " family_invite_info add_family family_invite_code deal_family_invitation join_family room_list"
            + " get_user_temp_token send_verify_code get_qinglan_token get_linked_account_token"
            + " get_doorlock_tmp_pwd add_light_group add_dev_group apply_code add_authcode msg_unread_count home"
            + " splash_ad image project_login upload_audio audio_to_text get_user_thirdparty send_service_audio"
            + " send_audio send_alert_audio send_message");

    /** Gateway types, whose records keep their count of sub-devices (subnumret). */
    private static final Set<String> GATEWAYS = words("12 52 53 54 5F 74 75 77 78 B0 80");

    /** Record fields kept as JSON text (a device's objects) that go back as JSON. */
    private static final Set<String> JSON_FIELDS = words("dev_role settings lock_info watch_info");

    private static final Set<String> LOGINS = words("user_login register third_login wechat_login google_login guest_login");

    /** Linked accounts: one user signs in as another that it has linked with that one's password. */
    private static final Set<String> LINKS = words("link_account linked_to_account_list unlink_account"
            + " cancel_linked_to_account get_linked_account_token");

    private static final List<String> VERBS = Arrays.asList("batch_add_", "add_", "delete_", "del_", "remove_",
            "edit_", "mody_", "set_", "get_");

    /** Request fields that say nothing about the records. */
    private static final Set<String> NOT_FIELDS = words("timestamp sign page curpage limit req_type");

    private final Gson gson = new Gson();
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private int lastId = 100;
    private HttpServer http;

    /** Seeds the store from the file that the system property {@code iot.seed} names, if any. */
    public CloudServer() {
        String file = System.getProperty("iot.seed", "");
        if (!file.isEmpty()) {
            try {
                seed(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Puts records into the store: a JSON object of tables ({@code {"user":[...],"family":[...],
     * "room":[...],"device":[...]}}), each record kept as given with its id fields filled in as an
     * add fills them. A user's password is the one typed at sign-in (kept as the app sends it, MD5);
     * a user without a family gets one, as at sign-up.
     */
    public synchronized CloudServer seed(String json) {
        // A field given as a JSON object is kept as its JSON text (JSON_FIELDS go back as JSON).
        com.google.gson.JsonObject tree = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        for (String t : tree.keySet()) for (com.google.gson.JsonElement r : tree.getAsJsonArray(t)) for (Map.Entry<String, com.google.gson.JsonElement> f : r.getAsJsonObject().entrySet()) {
            if (!f.getValue().isJsonPrimitive()) f.setValue(new com.google.gson.JsonPrimitive(f.getValue().toString()));
        }
        json = tree.toString();
        Map<String, List<Map<String, String>>> given = gson.fromJson(json,
                new TypeToken<LinkedHashMap<String, List<Map<String, String>>>>() { }.getType());
        for (Map.Entry<String, List<Map<String, String>>> entry : given.entrySet()) {
            for (Map<String, String> fields : entry.getValue()) {
                Map<String, String> record = new LinkedHashMap<>(fields);
                String id = null;
                for (String k : idFields(entry.getKey())) {
                    if (id == null) id = record.get(k);
                }
                if (id == null) id = String.valueOf(lastId + 1);
                for (String k : idFields(entry.getKey())) {
                    record.putIfAbsent(k, id);
                }
                if (id.matches("\\d{1,9}")) lastId = Math.max(lastId, Integer.parseInt(id));
                if (entry.getKey().equals("device") && record.containsKey("room_id")) record.putIfAbsent("groupid", record.get("room_id"));
                if (entry.getKey().equals("device")) parent(record);
                if (entry.getKey().equals("user")) {
                    record.put("password", md5(record.getOrDefault("password", "")));
                    record.putIfAbsent("nickname", record.get("username"));
                    if (!record.containsKey("family_id")) {
                        Map<String, String> family = new LinkedHashMap<>();
                        family.put("userid", id);
                        family.put("title", "Home");
                        record.put("family_id", add("family", table("family"), family).get("id"));
                    }
                }
                table(entry.getKey()).add(record);
            }
        }
        return this;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Set<String> words(String s) {
        return new HashSet<>(Arrays.asList(s.split(" ")));
    }

    /** Starts on a free port of this machine. */
    public CloudServer start() throws IOException {
        return start(0);
    }

    public synchronized CloudServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** The base URL of the running server, ending in "/". */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the records that a table holds now (for tests to see what the app sent). */
    public synchronized List<Map<String, String>> records(String table) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> record : table(table)) copy.add(new LinkedHashMap<>(record));
        return copy;
    }

    /** What a device reports through the relay: the fields of its state go on its device record. */
    public synchronized void deviceReport(String id, Map<String, String> fields) {
        Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", id));
        if (device != null) device.putAll(fields);
    }

    /** An automation switched by a cloud scene's run (the relay tells): its record takes the status, as edit_scene_status sets it. */
    public synchronized void sceneStatus(String id, String status) {
        Map<String, String> scene = find("scene", table("scene"), Collections.singletonMap("id", id));
        if (scene != null) scene.put("status", status);
    }

    /** A sub-device that joined its gateway (the relay tells): a new device record of these fields; its id. */
    public synchronized String deviceJoined(Map<String, String> fields) {
        return add("device", table("device"), fields).get("id");
    }

    /** A device that left its gateway (the relay tells): its record is gone. */
    public synchronized void deviceLeft(String id) {
        table("device").removeIf(d -> d.get("id").equals(id));
    }

    /** What a sub-device reports of the hardware scene that it keeps: a record (a new id) of its scene (mode, stage), control items (cond) and actions, as JSON text, and its mode, as subdev_scene_list gives them. */
    public synchronized void subdevScene(String deviceId, String scene, String cond, String run) {
        table("subdev_scene").removeIf(r -> deviceId.equals(r.get("deviceid")));
        Map<String, String> record = new LinkedHashMap<>();
        record.put("deviceid", deviceId);
        com.google.gson.JsonElement mode = com.google.gson.JsonParser.parseString(scene).getAsJsonObject().get("mode");
        if (mode != null) record.put("mode", mode.getAsString());
        record.put("scene", scene);
        record.put("cond", cond);
        record.put("run", run);
        add("subdev_scene", table("subdev_scene"), record);
    }

    /** A sub-device deleted its hardware scene: the record goes too. */
    public synchronized void subdevSceneDeleted(String deviceId) {
        table("subdev_scene").removeIf(r -> deviceId.equals(r.get("deviceid")));
    }

    /**
     * What a gateway reports of a local scene that it now keeps: the record of that scene number on
     * its mac (a new one, for the gateway's owner, where there is none) takes its fields (its mode;
     * read back, its stage and its conditions and actions as JSON text).
     */
    public synchronized void localScene(String mac, String sceneNum, Map<String, String> values) {
        Map<String, String> gateway = null, scene = null;
        for (Map<String, String> d : table("device")) if (!isSub(d) && mac.equalsIgnoreCase(d.get("macaddress"))) gateway = d;
        for (Map<String, String> s : table("local_scene")) if (mac.equalsIgnoreCase(s.get("macaddress")) && sceneNum.equals(s.get("scene_num"))) scene = s;
        if (scene == null) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (gateway != null) fields.put("userid", gateway.get("userid"));
            fields.put("macaddress", gateway != null ? gateway.get("macaddress") : mac);
            fields.put("scene_num", sceneNum);
            fields.put("status", "1"); // a new scene is on, as a cloud scene saved without a status is
            scene = add("local_scene", table("local_scene"), fields);
        }
        scene.putAll(values);
    }

    /** A gateway deleted its local scene of that number (00: all of them): the records go too. */
    public synchronized void localSceneDeleted(String mac, String sceneNum) {
        table("local_scene").removeIf(s -> mac.equalsIgnoreCase(s.get("macaddress")) && (sceneNum.equals("00") || sceneNum.equals(s.get("scene_num"))));
    }

    public static void main(String[] args) throws IOException {
        CloudServer server = new CloudServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stand-in at " + server.url() + " (run the app with -Diot.api.url=" + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String action = query.containsKey("a") ? query.get("a") : path.substring(path.lastIndexOf('/') + 1);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = type != null && type.startsWith("multipart/")
                    ? multipart(body, type) : form(new String(body, StandardCharsets.UTF_8));
            synchronized (this) {
                answer = gson.toJson(unquote(gson.toJsonTree(answer(action, params))));
            }
        } catch (RuntimeException e) {
            answer = gson.toJson(envelope(1, String.valueOf(e), null));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String action, Map<String, String> params) {
        if (LOGINS.contains(action)) {
            return login(action, params);
        }
        if (LINKS.contains(action)) {
            return linked(action, params);
        }
        // A care group's chat (message_list, send_message, send_audio of im_group_id) is kept apart from the push messages.
        // edit_member_info changes a member's name, role or character.
        String noun = action.equals("edit_member_info") ? "family_member" : params.containsKey("im_group_id") && (action.equals("message_list") || action.startsWith("send_")) ? "im_message" : noun(action);
        List<Map<String, String>> table = table(noun);
        Map<String, String> fields = new LinkedHashMap<>(params);
        fields.keySet().removeAll(NOT_FIELDS);
        if (action.equals("edit_member_info")) fields.remove("userid"); // the caller's id, not the member's
        if (fields.containsKey("code_id")) fields.put("id", fields.remove("code_id")); // an authorization code's id
        if (action.equals("getUserInfo") || action.equals("edit_userinfo") || action.equals("modypwd")
                || action.equals("setPasswordByTel")) {
            return user(action, params);
        }
        if (action.equals("hw_ktlist")) { // an IR hub's remotes: type 1 DIY (hw_learning2), 2 code library, 3 fixed
            List<Map<String, String>> remotes = new ArrayList<>();
            String[] kinds = {"hw_learning2", "remote", "fixed_remote"};
            for (int i = 0; i < kinds.length; i++) {
                for (Map<String, String> r : select(table(kinds[i]), Collections.singletonMap(i == 1 ? "deviceid" : "mainid", params.get("mainid")))) {
                    Map<String, String> remote = new LinkedHashMap<>(r);
                    remote.putIfAbsent("type", String.valueOf(i + 1));
                    remotes.add(remote);
                }
            }
            return envelope(0, "ok", remotes);
        }
        if (action.equals("remote_control")) table(action).add(new LinkedHashMap<>(fields)); // a key pressed: kept
        if (action.equals("home")) {
            return home(params.get("userid"));
        }
        if (action.equals("room_add_device")) for (String id : params.getOrDefault("deviceid", "").split(",")) { // the devices named ("3,7")
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", id));
            if (device != null) device.put("room_id", params.get("room_id"));
            if (device != null) device.put("groupid", params.get("room_id")); // the room, as a device's bean reads it
        }
        if (action.equals("set_current_family")) {
            Map<String, String> user = userById(params.get("userid"));
            if (user != null) user.put("family_id", params.get("family_id"));
        }
        if (action.equals("add_authcode")) { // a code that gives a third party the devices named
            Map<String, String> code = add(noun, table, fields);
            code.put("authcode", "AC" + code.get("id"));
            code.put("addtime", String.valueOf(System.currentTimeMillis() / 1000)); // seconds
            return envelope(0, "ok", code);
        }
        if (action.equals("get_user_temp_token")) { // a token that stands for the user (My QR code draws it)
            Map<String, String> user = userById(params.get("userid"));
            if (user == null) return envelope(1, "No such user", null);
            user.put("temp_token", UUID.randomUUID().toString().replace("-", ""));
            return envelope(0, "ok", Collections.singletonMap("temp_token", user.get("temp_token")));
        }
        if (action.equals("add_family_member") && params.containsKey("temp_token")) { // the user of a scanned QR code joins
            Map<String, String> user = null;
            for (Map<String, String> u : table("user")) if (params.get("temp_token").equals(u.get("temp_token"))) user = u;
            if (user == null) return envelope(1, "The code has expired", null);
            return envelope(0, "ok", member(params, user.get("userid")).get("id"));
        }
        if (action.equals("project_login") && select(table, fields).isEmpty()) {
            return envelope(1, "Wrong account or password", null);
        }
        if (action.equals("setStatusDevice")) { // status "1" hides the device from the home list, "0" shows it
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            if (device == null) return envelope(1, "No such device", null);
            device.put("status", params.get("status"));
            return envelope(0, "ok", "");
        }
        if (action.equals("homeByDevice")) { // "Show on the home page": ishome "1" kept on the device, as getDeviceDetail gives it
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            if (device == null) return envelope(1, "No such device", null);
            device.put("ishome", params.get("ishome"));
            return envelope(0, "ok", "");
        }
        if (action.equals("room_del_device")) { // "Move out of room": the device goes to no room, as a deleted room's devices do
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            if (device == null) return envelope(1, "No such device", null);
            device.remove("room_id");
            device.remove("groupid");
            return envelope(0, "ok", "");
        }
        if (action.equals("hide_device_log")) { // a device log's entry trashed: devlog lists it no more
            table("devlog").removeIf(l -> String.valueOf(l.get("id")).equals(params.get("log_id")));
            return envelope(0, "ok", "");
        }
        if (action.equals("devlog")) { // a device's log, its owner's, for a member of the device's home as for the owner (a device with no family_id is in each of the owner's homes)
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            for (Map<String, String> m : select(table("family_member"), Collections.singletonMap("userid", params.get("userid")))) {
                Map<String, String> home = find("family", table("family"), Collections.singletonMap("id", m.get("family_id")));
                if (device != null && home != null && home.get("userid").equals(device.get("userid")) && m.get("family_id").equals(device.getOrDefault("family_id", m.get("family_id")))) fields.put("userid", device.get("userid"));
            }
        }
        if (action.equals("set_defend")) { // armed "01" or disarmed "02", kept on the device's record as its screen reads it
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            if (device == null) return envelope(1, "No such device", null);
            device.put("defend", params.get("defend"));
            return envelope(0, "ok", "");
        }
        if (action.equals("message_read")) { // the message that msgid names read, or all of the user's when it is ""
            for (Map<String, String> m : select(table("message"), Collections.singletonMap("userid", params.get("userid")))) {
                if (params.getOrDefault("msgid", "").isEmpty() || params.get("msgid").equals(m.get("id"))) m.put("unread", "0");
            }
            return envelope(0, "ok", "");
        }
        if (action.equals("message_hide")) { // the user's message that msgid names is gone from their list
            table("message").removeIf(m -> params.get("userid").equals(m.get("userid")) && params.get("msgid").equals(m.get("id")));
            return envelope(0, "ok", "");
        }
        if (action.equals("msg_unread_count")) { // the user's unread messages of each kind (a message's "type", 1 by default)
            Map<String, Object> counts = new LinkedHashMap<>();
            for (int kind = 1; kind <= 5; kind++) {
                String k = String.valueOf(kind);
                counts.put("unread" + k, table("message").stream().filter(m -> params.get("userid").equals(m.get("userid"))
                        && "1".equals(m.get("unread")) && k.equals(m.getOrDefault("type", "1"))).count());
            }
            return envelope(0, "ok", counts);
        }
        if (action.equals("handle_message")) { // an invitation answered (oper_result "1" agreed: the user joins its family, or its care group's table)
            Map<String, String> message = find("message", table("message"), Collections.singletonMap("id", params.get("msgid")));
            if (message == null) return envelope(1, "No such message", null);
            message.put("oper_result", params.get("oper_result"));
            message.put("unread", "0");
            if ("1".equals(params.get("oper_result")) && message.containsKey("family_id")) member(message, params.get("userid"));
            if ("1".equals(params.get("oper_result")) && message.containsKey("group")) joinGroup(message.get("group"), message.get("im_group_id"), userById(params.get("userid")));
            return envelope(0, "ok", "");
        }
        if (action.equals("invite_family_member")) { // the account invited gets the invitation as a message, which it answers
            String family = find("family", table("family"), Collections.singletonMap("id", params.get("family_id"))).get("title");
            if (!invite(fields, "account", userByAccount(params.get("account")), family)) return envelope(1, "No such account", null);
        }
        if (action.equals("apply_delete_account")) { // with the code sent to the user, the account waits to be cancelled (apply_delete_time, which a sign-in answers)
            if (!codeSent(params.get("userid"), params.get("verify_code"))) return envelope(1, "Wrong code", null);
            userById(params.get("userid")).put("apply_delete_time", String.valueOf(System.currentTimeMillis() / 1000));
            return envelope(0, "ok", "");
        }
        if (action.equals("user_setting") || action.equals("bind_email") || action.equals("bind_phone")) { // follow location (auto_change_family), the email or phone bound: kept on the user, as getUserInfo gives them
            fields.remove("verify_code");
            userById(params.get("userid")).putAll(fields);
            return envelope(0, "ok", "");
        }
        if (action.equals("unbind_wechat")) { // the user's WeChat binding gone (bind_wechat 0), as getUserInfo gives it
            userById(params.get("userid")).put("bind_wechat", "0");
            return envelope(0, "ok", "");
        }
        if (action.equals("check_verify_code")) { // only the code sent to that account (username) passes
            return codeSent(params.get("username"), params.get("verify_code")) ? envelope(0, "ok", "") : envelope(1, "Wrong code", null);
        }
        if (action.equals("handle_device_alert")) { // the device's unhandled help requests handled by the user
            Map<String, String> user = userById(params.get("userid"));
            for (Map<String, String> alert : select(table("dev_alert"), Collections.singletonMap("deviceid", params.get("deviceid")))) {
                if (!"0".equals(alert.get("status"))) continue;
                alert.put("status", "1");
                alert.put("handle_userid", params.get("userid"));
                alert.put("handle_time", String.valueOf(System.currentTimeMillis() / 1000));
                alert.put("stop_from", user != null ? user.get("nickname") : "");
            }
            return envelope(0, "ok", "");
        }
        if (action.equals("alert_group_member_list")) { // the group's emergency contacts (add_emergency_contact) are members too, by phone (type 1) or e-mail (2)
            List<Map<String, String>> members = select(table, fields);
            for (Map<String, String> contact : select(table("emergency_contact"), Collections.singletonMap("im_group_id", params.get("im_group_id")))) {
                String kind = "2".equals(contact.get("type")) ? "email" : "phone";
                Map<String, String> member = new LinkedHashMap<>();
                member.put("alert_member_id", contact.get("id"));
                member.put("sender_type", kind);
                member.put("sender_id", contact.get(kind));
                member.put("sender_name", contact.get("name"));
                members.add(member);
            }
            return envelope(0, "ok", Collections.singletonMap("list", members));
        }
        if (action.equals("add_alert_group_member") && params.containsKey("temp_token")) { // the user of a scanned QR code joins the alert group as a member
            Map<String, String> user = null;
            for (Map<String, String> u : table("user")) if (params.get("temp_token").equals(u.get("temp_token"))) user = u;
            if (user == null) return envelope(1, "The code has expired", null);
            return envelope(0, "ok", joinGroup("alert_group_member", params.get("im_group_id"), user).get("id"));
        }
        if (action.equals("main_set_receive") || action.equals("main_set_push")) { // the group admin's switch on a member (or its device)
            for (Map<String, String> m : table("group_member")) {
                if (!String.valueOf(params.get("im_member_id")).equals(m.get("im_member_id"))) continue;
                if (action.endsWith("push")) m.put("user_push", params.get("push"));
                else m.put(params.getOrDefault("deviceid", "").isEmpty() ? "user_receive" : "dev_receive", params.get("receive"));
            }
            return envelope(0, "ok", "");
        }
        if (action.startsWith("member_set_")) { // a member's own switch (receive, push, send) on its own row: the user's, or the device's that deviceid names
            String kind = action.substring("member_set_".length());
            for (Map<String, String> m : select(table("group_member"), own(params))) m.put("member_" + kind, params.get(kind));
            return envelope(0, "ok", "");
        }
        if (action.equals("leave_group") || action.equals("leave_alert_group")) { // the user (or the device that deviceid names) leaves the care group's members, or its emergency contacts
            List<Map<String, String>> members = table(action.equals("leave_group") ? "group_member" : "alert_group_member");
            members.removeAll(select(members, own(params)));
            return envelope(0, "ok", "");
        }
        if (action.equals("invite_group_member") || action.equals("invite_alert_group_member")) { // the account (or the member that target_userid names) gets the invitation to the care group's table as a message, which it answers
            String naming = params.containsKey("target_userid") ? "target_userid" : "username";
            Map<String, String> invited = naming.equals("username") ? userByAccount(params.get("username")) : userById(params.get("target_userid"));
            fields.put("group", action.substring("invite_".length())); // group_member or alert_group_member
            String device = table("device").stream().filter(d -> params.get("im_group_id").equals(d.get("im_group_id"))).map(d -> d.get("title")).findFirst().orElse("");
            return invite(fields, naming, invited, device + (action.contains("alert") ? " as an emergency contact" : "")) ? envelope(0, "ok", "") : envelope(1, "No such account", null);
        }
        if (action.equals("getDeviceDetail") && find(noun, table, fields) != null) { // a care device's dev_role as the caller's memberships give it
            Map<String, String> device = new LinkedHashMap<>(roled(find(noun, table, fields), params.get("userid")));
            // scene_count: the scenes of the device's Scenes list, the caller's cloud and local scenes whose conditions or actions name it and the hardware scenes that it keeps.
            Map<String, String> mine = Collections.singletonMap("userid", params.get("userid"));
            long named = java.util.stream.Stream.concat(select(table("scene"), mine).stream(), select(table("local_scene"), mine).stream()).filter(s -> namesDevice(s, device.get("id"))).count();
            device.put("scene_count", String.valueOf(named + select(table("subdev_scene"), Collections.singletonMap("deviceid", device.get("id"))).size()));
            return envelope(0, "ok", device);
        }
        if (action.equals("device_control") && params.containsKey("json")) { // a switch ("1" on) goes on the device's record and on its group's devices'
            for (com.google.gson.JsonElement c : com.google.gson.JsonParser.parseString(params.get("json")).getAsJsonArray()) {
                com.google.gson.JsonElement on = c.getAsJsonObject().getAsJsonObject("attrs").get("switch");
                String id = c.getAsJsonObject().get("deviceid").getAsString();
                if (on == null) continue;
                for (Map<String, String> d : table("device")) {
                    if (d.get("id").equals(id) || table("dev_group_device").stream().anyMatch(m -> id.equals(m.get("group_deviceid")) && d.get("id").equals(m.get("deviceid")))) {
                        d.put("kgstatus", "1".equals(on.getAsString()) ? "01" : "02");
                    }
                }
            }
        }
        if (action.equals("dev_group_add_device") || action.equals("dev_group_del_device")) { // a light group's devices ("3,7,") join or leave it (dev_group_device, which dev_group_device_list gives); add names the group group_deviceid, delete deviceid
            String group = params.getOrDefault("group_deviceid", params.get("deviceid"));
            for (String id : params.getOrDefault("deviceids", "").split(",")) {
                table("dev_group_device").removeIf(m -> group.equals(m.get("group_deviceid")) && id.equals(m.get("deviceid")));
                Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", id));
                if (device == null || action.endsWith("del_device")) continue;
                Map<String, String> member = new LinkedHashMap<>();
                member.put("group_deviceid", group);
                for (String k : new String[]{"deviceid", "macaddress", "title", "type"}) member.put(k, device.get(k.equals("deviceid") ? "id" : k));
                table("dev_group_device").add(member);
            }
            return envelope(0, "ok", "");
        }
        if (action.equals("add_family")) { // the rooms picked ("Living room,Bedroom,") come with the family, which the user is in (status 1)
            fields.put("status", "1");
            Map<String, String> family = add(noun, table, fields);
            for (String title : params.getOrDefault("rooms", "").split(",")) {
                Map<String, String> room = new LinkedHashMap<>();
                room.put("userid", params.get("userid"));
                room.put("family_id", family.get("id"));
                room.put("title", title.trim());
                if (!title.isBlank()) add("room", table("room"), room);
            }
            return envelope(0, "ok", family);
        }
        if (action.equals("add_device_info")) { // a sub-device that its gateway reported, named: its ways take the titles ("Left,Right,") in turn, then the room
            List<Map<String, String>> ways = new ArrayList<>();
            for (Map<String, String> d : table("device")) {
                if (isSub(d) && d.get("subnum").equals(params.get("subnum")) && String.valueOf(d.get("macaddress")).equalsIgnoreCase(params.get("macaddress"))) ways.add(d);
            }
            String[] titles = params.containsKey("title") ? params.get("title").split(",") : new String[0];
            for (int i = 0; i < ways.size() && i < titles.length; i++) ways.get(i).put("title", titles[i]);
            String room = params.get("groupid"); // the room picked next (groupid is a room's id), on both fields as room_add_device puts it
            if (room != null && !room.isEmpty()) for (Map<String, String> way : ways) { way.put("room_id", room); way.put("groupid", room); }
            if (!ways.isEmpty()) return envelope(0, "ok", "");
        }
        if (action.equals("getSubFromMain")) { // the sub-devices of the gateway that parentid names
            return envelope(0, "ok", subDevices(params.get("parentid")));
        }
        if (action.equals("hw_learning2")) { // a DIY remote saved: a new one, or again under its id (udeviceid)
            if (fields.containsKey("udeviceid")) fields.put("id", fields.remove("udeviceid"));
            Map<String, String> remote = find(noun, table, fields);
            if (remote == null) add(noun, table, fields); else remote.putAll(fields);
            return envelope(0, "ok", "");
        }
        if (action.equals("hw_deldevice")) { // an IR hub's remote deleted, of whichever kind (hw_ktlist's tables) its id names
            for (String kind : new String[]{"hw_learning2", "remote", "fixed_remote"}) table(kind).removeIf(r -> params.get("id").equals(r.get("id")));
            return envelope(0, "ok", "");
        }
        if (action.equals("fixed_remote_detail")) { // a remote whose keys were learned: its keys, as saved in "json"
            Map<String, String> remote = find(noun, table, Collections.singletonMap("id", params.get("remote_id")));
            if (remote == null) return envelope(1, "No such remote", null);
            Map<String, Object> detail = new LinkedHashMap<>(remote);
            detail.put("keys", com.google.gson.JsonParser.parseString(remote.getOrDefault("json", "{}")));
            return envelope(0, "ok", detail);
        }
        if (action.equals("hw_getnums")) { // a DIY remote: its rows and its keys ("all", as saved in "param")
            Map<String, String> remote = find("hw_learning2", table("hw_learning2"), Collections.singletonMap("id", params.get("udeviceid")));
            if (remote == null) return envelope(1, "No such remote", null);
            Map<String, String> nums = new LinkedHashMap<>(remote);
            nums.put("all", remote.get("param"));
            return envelope(0, "ok", nums);
        }
        if (action.equals("family_invite_code")) { // a code that lets another user join the family
            Map<String, String> invite = add(noun, table, fields);
            invite.put("invite_code", invite.get("id"));
            return envelope(0, "ok", invite);
        }
        if (action.equals("join_family")) { // the invited user becomes a member of the code's family
            List<Map<String, String>> invites = select(table("family_invite_code"), Collections.singletonMap("invite_code", params.get("invite_code")));
            if (invites.isEmpty()) return envelope(1, "No such invitation code", null);
            Map<String, String> member = member(invites.get(0), params.get("userid"));
            Map<String, String> joined = new LinkedHashMap<>();
            joined.put("family_id", member.get("family_id"));
            joined.put("family_msg", "Joined " + find("family", table("family"), Collections.singletonMap("id", member.get("family_id"))).get("title"));
            return envelope(0, "ok", joined);
        }
        if (action.equals("send_verify_code")) { // keeps the code "sent" (1234 here) and tells where it went
            fields.put("code", "1234");
            add("verify_code", table("verify_code"), fields);
            return envelope(0, "ok", Collections.singletonMap("account", params.get("account")));
        }
        if (action.equals("edit_member_info") && !params.containsKey("member_id")) { // the owner's own entry (its row has no member_id): kept for the family's owner, apart from its members
            Map<String, String> own = new LinkedHashMap<>();
            own.put("family_id", params.get("family_id"));
            own.put("userid", params.get("userid"));
            List<Map<String, String>> kept = select(table("family_owner"), own);
            if (kept.isEmpty()) table("family_owner").add(own);
            (kept.isEmpty() ? own : kept.get(0)).putAll(fields);
            return envelope(0, "ok", "");
        }
        if (action.equals("family_member_list")) { // the family's owner (identity 1, under their account's name and avatar, or their own entry's), then all its members, each relationship as its family_characters entry's name
            fields.remove("userid");
            List<Map<String, String>> members = select(table, fields);
            Map<String, String> family = find("family", table("family"), Collections.singletonMap("id", params.get("family_id")));
            if (family != null) {
                Map<String, String> owner = new LinkedHashMap<>();
                for (String k : new String[]{"userid", "nickname", "avatar"}) owner.put(k, userById(family.get("userid")).get(k));
                owner.put("identity", "1");
                owner.put("status", "1");
                Map<String, String> ownKey = new LinkedHashMap<>();
                ownKey.put("family_id", family.get("id"));
                ownKey.put("userid", owner.get("userid"));
                for (Map<String, String> own : select(table("family_owner"), ownKey)) owner.putAll(own);
                members.add(0, owner);
            }
            List<Map<String, String>> named = new ArrayList<>();
            for (Map<String, String> m : members) {
                Map<String, String> character = find("family_characters", table("family_characters"), Collections.singletonMap("id", m.get("character")));
                Map<String, String> copy = new LinkedHashMap<>(m);
                if (character != null) copy.put("character", character.get("name"));
                named.add(copy);
            }
            return envelope(0, "ok", Collections.singletonMap("list", named));
        }
        if (action.equals("leave_family")) {
            table("family_member").removeIf(m -> m.get("userid").equals(params.get("userid")) && m.get("family_id").equals(params.get("family_id")));
            moveCurrentFamily(params.get("family_id"));
            return envelope(0, "ok", "");
        }
        if (action.equals("transfer_family")) { // with the code sent to that account, the family and its devices pass to its user, no longer its member; the old owner stays as a member
            if (!codeSent(params.get("account"), params.get("verify_code"))) return envelope(1, "Wrong code", null);
            for (Map<String, String> u : table("user")) {
                if (params.get("account").equals(u.get("email")) || params.get("account").equals(u.get("phone"))) {
                    table("family").stream().filter(f -> f.get("id").equals(params.get("family_id"))).forEach(f -> f.put("userid", u.get("userid")));
                    table("device").stream().filter(d -> params.get("family_id").equals(d.get("family_id"))).forEach(d -> d.put("userid", u.get("userid")));
                    table("family_member").removeIf(m -> m.get("userid").equals(u.get("userid")) && m.get("family_id").equals(params.get("family_id")));
                    member(params, params.get("userid"));
                    return envelope(0, "ok", "");
                }
            }
            return envelope(1, "No such account", null);
        }
        if (action.equals("family_list")) { // the user's own families and those joined, the current one (set_current_family) active "1"
            List<Map<String, String>> found = select(table, fields);
            for (Map<String, String> m : select(table("family_member"), Collections.singletonMap("userid", params.get("userid")))) {
                Map<String, String> f = find("family", table, Collections.singletonMap("id", m.get("family_id")));
                if (f != null && !found.contains(f)) {
                    f = new LinkedHashMap<>(f);
                    f.put("identity", m.getOrDefault("identity", "3"));
                    found.add(f);
                }
            }
            List<Map<String, String>> counted = new ArrayList<>();
            String current = userById(params.get("userid")).get("family_id");
            for (Map<String, String> f : page(params) > 1 ? new ArrayList<Map<String, String>>() : found) {
                Map<String, String> family = new LinkedHashMap<>(f);
                family.putIfAbsent("identity", "1");
                family.put("active", f.get("id").equals(current) ? "1" : "0");
                for (String t : new String[]{"room", "device", "family_member"}) {
                    family.put(t.substring(t.indexOf('_') + 1) + "_count", String.valueOf(select(table(t), Collections.singletonMap("family_id", f.get("id"))).size()));
                }
                counted.add(family);
            }
            return envelope(0, "ok", Collections.singletonMap("list", counted));
        }
        if (action.equals("get_scene_devlist")) { // the devices a scene can use: all of the user's
            return envelope(0, "ok", select(table("device"), Collections.singletonMap("userid", params.get("userid"))));
        }
        if (params.containsKey("json") && (action.equals("add_scene") || action.equals("edit_scene"))) {
            // A cloud scene comes as one JSON text: its fields are kept, its lists and objects as JSON text.
            fields.remove("json");
            for (Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(params.get("json")).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        if (fields.containsKey("lc_sceneid")) fields.put("id", fields.remove("lc_sceneid")); // a gateway's local scene, a sub-device's hardware scene
        if (action.equals("edit_local_scene_info") && !fields.containsKey("id")) { // a new scene, named once its gateway keeps it: the user's newest with no name
            for (Map<String, String> s : select(table, Collections.singletonMap("userid", params.get("userid")))) if (s.get("title") == null) fields.put("id", s.get("id"));
        }
        if (action.equals("local_scene_list") || action.equals("get_local_scene_detail")) {
            // A gateway's scenes with the number that a new one takes (two hex digits, the first from 01 that none of them holds) in
            // "scene"; one scene as the cloud keeps it, with the conditions and actions that its gateway read back ({@link #localScene}).
            Map<String, Object> answer = new LinkedHashMap<>();
            String device = fields.remove("deviceid"); // a device's Scenes: only the scenes whose conditions or actions name it
            List<Map<String, String>> found = select(table, fields);
            if (device != null) found.removeIf(s -> !namesDevice(s, device));
            Map<String, String> one = find(noun, table, fields);
            if (action.endsWith("list")) answer.put("list", found);
            answer.put("scene", action.endsWith("list") ? Collections.singletonMap("scene_num", java.util.stream.IntStream.iterate(1, n -> n + 1).mapToObj(n -> String.format("%02X", n))
                    .filter(n -> found.stream().noneMatch(s -> n.equals(s.get("scene_num")))).findFirst().get())
                    : one);
            for (String k : new String[]{"cond", "run"}) if (!action.endsWith("list") && one != null && one.get(k) != null) answer.put(k, com.google.gson.JsonParser.parseString(one.get(k)));
            return envelope(0, "ok", answer);
        }
        if (action.equals("get_subdev_scene_detail")) { // a sub-device's hardware scene as the device reported it ({@link #subdevScene}), by its id (lc_sceneid) or its device's (deviceid)
            Map<String, Object> scene = new LinkedHashMap<>();
            for (Map<String, String> r : select(table, fields)) {
                for (String k : new String[]{"scene", "cond", "run"}) scene.put(k, com.google.gson.JsonParser.parseString(r.get(k)));
            }
            return envelope(0, "ok", scene);
        }
        if (action.equals("get_scene_list") || action.equals("get_scene_detail")) { // a scene's JSON text fields go back as JSON; scene_type "0" (or none) lists all of the user's scenes, "1" or "2" that type
            String type = fields.remove("scene_type"), device = fields.remove("deviceid"); // deviceid (a device's Scenes): only the scenes whose conditions or actions name that device
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> r : select(table, action.endsWith("list") ? fields : Collections.singletonMap("sceneid", params.get("sceneid")))) {
                if (device != null && !namesDevice(r, device)) continue;
                Map<String, Object> scene = new LinkedHashMap<>(r);
                for (String k : new String[]{"cond", "run", "scene"}) if (r.get(k) != null) scene.put(k, com.google.gson.JsonParser.parseString(r.get(k)));
                // Its device actions (run_type 22) and the seconds of its delays (21, "mm:ss"), which a scene picked as an action carries (dev_count, delay_sum).
                int devices = 0, seconds = 0;
                if (scene.get("run") instanceof com.google.gson.JsonArray) for (com.google.gson.JsonElement a : (com.google.gson.JsonArray) scene.get("run")) {
                    com.google.gson.JsonObject run = a.getAsJsonObject();
                    if (new com.google.gson.JsonPrimitive("22").equals(run.get("run_type"))) devices++;
                    if (new com.google.gson.JsonPrimitive("21").equals(run.get("run_type"))) {
                        String[] delay = run.get("delay").getAsString().split(":");
                        seconds += Integer.parseInt(delay[0]) * 60 + Integer.parseInt(delay[1]);
                    }
                }
                scene.put("dev_count", String.valueOf(devices));
                scene.put("delay_sum", String.valueOf(seconds));
                // A record with no type is a cloud automation ("2") when it has conditions, else a cloud scene ("1"); one saved without a status is on ("1").
                scene.putIfAbsent("scene_type", scene.get("cond") instanceof com.google.gson.JsonArray && ((com.google.gson.JsonArray) scene.get("cond")).size() > 0 ? "2" : "1");
                scene.putIfAbsent("status", "1");
                if (type == null || type.isEmpty() || type.equals("0") || type.equals(scene.get("scene_type"))) found.add(scene);
            }
            return envelope(0, "ok", action.endsWith("list") ? found : found.isEmpty() ? new LinkedHashMap<>() : found.get(0));
        }
        if (action.equals("device_list")) { // req_type 1 (all) and 3 (a room's) leave out the hidden, 4 gives a gateway's sub-devices, 5 the hidden, 6 all but sub-devices
            String req = params.getOrDefault("req_type", "");
            Map<String, String> family = find("family", table("family"), Collections.singletonMap("id", userById(params.get("userid")).get("family_id")));
            if (family != null) fields.put("userid", family.get("userid")); // the current family's devices, its owner's, for a member as for the owner
            if (family != null && "0".equals(fields.getOrDefault("room_id", "0"))) fields.put("family_id", family.get("id")); // of that home (a device with no family_id: of each of the owner's); a room named gives its devices, whichever home it is in
            String room = fields.remove("room_id"); // a room's devices only, a device in no room being in room "0"
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> d : page(params) > 1 ? new ArrayList<Map<String, String>>() : select(table, fields)) {
                boolean hidden = "1".equals(d.get("status"));
                if (room != null && !room.equals(roomOf(d).isEmpty() ? "0" : roomOf(d))) continue;
                if (req.equals("4") ? isSub(d) : req.equals("6") ? !isSub(d) : req.equals("5") ? hidden : !hidden || !req.equals("1") && !req.equals("3")) found.add(roled(d, params.get("userid")));
            }
            return envelope(0, "ok", Collections.singletonMap("list", found));
        }
        if (action.equals("room_list")) { // a family's rooms with their devices' count, and the count of its devices in no room
            if (params.containsKey("family_id")) fields.remove("userid");
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, String> r : select(table, fields)) {
                Map<String, Object> room = new LinkedHashMap<>(r);
                room.put("dev_count", table("device").stream().filter(d -> r.get("id").equals(roomOf(d))).count());
                rooms.add(room);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", rooms);
            list.put("unassigned", table("device").stream().filter(d -> roomOf(d).isEmpty() && d.getOrDefault("family_id", "").equals(params.get("family_id"))).count());
            return envelope(0, "ok", list);
        }
        if (action.endsWith("_order") || action.equals("deviceOrder")) { // a drag's order ("id|id|") of rooms, a room's devices or scenes: the records named take their places in that order, in which the lists give them
            List<Map<String, String>> records = table(action.startsWith("scene") ? "scene" : action.equals("room_order") ? "room" : "device");
            List<String> ids = Arrays.asList(params.getOrDefault("orderparam", "").split("\\|"));
            List<Integer> places = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) if (ids.contains(records.get(i).get("id"))) places.add(i);
            List<Map<String, String>> moved = new ArrayList<>();
            for (int i : places) moved.add(records.get(i));
            moved.sort(java.util.Comparator.comparingInt(r -> ids.indexOf(r.get("id"))));
            for (int i = 0; i < places.size(); i++) records.set(places.get(i), moved.get(i));
            return envelope(0, "ok", "");
        }
        if (action.equals("getHomeInfo")) {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("device", select(table("device"), fields));
            return envelope(0, "ok", home);
        }
        if (ARRAYS.contains(action) || PAGES.contains(action)
                || OBJECTS.contains(action) && (action.endsWith("_list") || action.equals("project_login"))) {
            List<Map<String, String>> found = page(params) > 1 ? new ArrayList<>() : select(table, fields);
            if (noun.equals("im_message")) Collections.reverse(found); // the newest first
            if (ARRAYS.contains(action)) {
                return envelope(0, "ok", found);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", found);
            if (action.equals("project_login") && !found.isEmpty()) list.put("project_token", UUID.randomUUID().toString());
            return envelope(0, "ok", list);
        }
        Object data;
        if (noun.equals("im_message")) { // a chat message: its sender, time and id; a voice's or file's content is its file
            fields.put("sender_id", params.get("userid"));
            fields.put("sender_type", "user");
            fields.put("sent_time", String.valueOf(System.currentTimeMillis() / 1000));
            fields.put("im_message_id", String.valueOf(lastId + 1));
            fields.putIfAbsent("message_type", "voice");
            if (fields.getOrDefault("content", "").isEmpty() && fields.containsKey("file")) fields.put("content", fields.get("file"));
        }
        if (action.equals("check_dev_status")) { // online once the device has joined the cloud for the user (a device stand-in seeds "online")
            return envelope(0, "ok", Collections.singletonMap("online", select(table("online"), fields).isEmpty() ? "0" : "1"));
        }
        if (action.equals("get_agreement_info")) { // signed when sign_agreement holds the user's record for the device
            return envelope(0, "ok", Collections.singletonMap("is_signed", select(table("sign_agreement"), fields).isEmpty() ? "0" : "1"));
        }
        if (action.equals("cancel_agreement")) table("sign_agreement").removeIf(r -> select(Collections.singletonList(r), fields).size() > 0);
        if (action.equals("set_config")) { // a care device's settings, kept on the device
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            if (device != null) device.put("config", params.get("config"));
        }
        if (action.equals("played") || action.equals("alert_played")) { // a voice played counts as played (is_play) in message_list (alert_message_list)
            String kind = action.equals("played") ? "im_message" : "alert_message";
            for (Map<String, String> m : table(kind)) if (String.valueOf(params.get(kind + "_id")).equals(m.get(kind + "_id"))) m.put("is_play", "1");
            return envelope(0, "ok", "");
        }
        if (action.equals("change_settings")) { // a care device's setting (key, value), kept in its settings as getDeviceDetail gives them
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            if (device == null) return envelope(1, "No such device", null);
            com.google.gson.JsonObject settings = com.google.gson.JsonParser.parseString(device.getOrDefault("settings", "{}")).getAsJsonObject();
            settings.addProperty(params.get("key"), params.get("value"));
            device.put("settings", settings.toString());
            return envelope(0, "ok", "");
        }
        if (action.equals("relate_lock") || action.equals("relate_watch") || action.equals("del_related_lock")) { // the lock (watch) picked for a care device: its lock_info (watch_info) as getDeviceDetail gives it; unbound, none
            String kind = params.containsKey("watch_deviceid") ? "watch" : "lock";
            Map<String, String> device = find("device", table("device"), Collections.singletonMap("id", params.get("deviceid")));
            Map<String, String> picked = find("device", table("device"), Collections.singletonMap("id", params.get(kind + "_deviceid")));
            if (device == null || picked == null && action.startsWith("relate_")) return envelope(1, "No such device", null);
            device.remove(kind + "_info");
            if (picked == null || action.startsWith("del_")) return envelope(0, "ok", "");
            Map<String, String> info = new LinkedHashMap<>(picked);
            info.keySet().retainAll(Arrays.asList("id", "title", "type", "macaddress"));
            device.put(kind + "_info", gson.toJson(info));
            return envelope(0, "ok", "");
        }
        if (action.startsWith("add") || action.startsWith("batch_add") || isUpload(action)) {
            data = add(noun, table, fields);
        } else if (action.startsWith("del") || action.startsWith("remove")) {
            List<Map<String, String>> gone = new ArrayList<>(table);
            table.removeIf(r -> names(noun, r, fields));
            gone.removeAll(table);
            if (noun.equals("device")) for (Map<String, String> d : gone) if (d.get("parentid") != null) countSubs(d.get("parentid"));
            // A deleted room's devices go to no room (the app's "Default room").
            if (noun.equals("room")) for (Map<String, String> r : gone) for (Map<String, String> d : table("device")) if (r.get("id").equals(roomOf(d))) {
                d.remove("room_id");
                d.remove("groupid");
            }
            if (noun.equals("family") || noun.equals("family_member")) moveCurrentFamily(params.get("family_id")); // a home deleted, or a member removed
            data = "";
        } else if (action.startsWith("edit") || action.startsWith("mody") || action.startsWith("set")) {
            Map<String, String> record = find(noun, table, fields);
            if (record == null) {
                record = add(noun, table, fields);
            } else {
                record.putAll(fields);
            }
            data = record;
        } else {
            Map<String, String> record = find(noun, table, fields);
            if (record == null && !OBJECTS.contains(action)) {
                table(action).add(new LinkedHashMap<>(fields));
            }
            data = record != null ? record : new LinkedHashMap<String, String>();
        }
        if (!OBJECTS.contains(action)) {
            data = data instanceof Map && ((Map<?, ?>) data).containsKey("id") && action.startsWith("add")
                    ? ((Map<?, ?>) data).get("id") : "";
        }
        return envelope(0, "ok", data);
    }

    /** Gives the fields of JSON_FIELDS, kept as JSON text, back as JSON. */
    private static com.google.gson.JsonElement unquote(com.google.gson.JsonElement e) {
        if (e.isJsonArray()) for (com.google.gson.JsonElement x : e.getAsJsonArray()) unquote(x);
        if (e.isJsonObject()) for (Map.Entry<String, com.google.gson.JsonElement> f : e.getAsJsonObject().entrySet()) {
            String text = JSON_FIELDS.contains(f.getKey()) && f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
            if (text.startsWith("{") || text.startsWith("[")) f.setValue(com.google.gson.JsonParser.parseString(text));
            else unquote(f.getValue());
        }
        return e;
    }

    private static boolean isUpload(String action) {
        return action.equals("image") || action.equals("send_message") || action.contains("audio") && !action.endsWith("_list");
    }

    /** Whether a scene's conditions or actions (its cond and run, JSON text) name the device of this id (their deviceid). */
    private static boolean namesDevice(Map<String, String> scene, String deviceId) {
        for (String k : new String[]{"cond", "run"}) {
            com.google.gson.JsonElement items = com.google.gson.JsonParser.parseString(String.valueOf(scene.get(k)));
            if (items.isJsonArray()) for (com.google.gson.JsonElement item : items.getAsJsonArray()) {
                if (item.isJsonObject() && new com.google.gson.JsonPrimitive(deviceId).equals(item.getAsJsonObject().get("deviceid"))) return true;
            }
        }
        return false;
    }

    /** A device's room: its groupid (as a device's bean reads it), else its room_id; "" for none. */
    private static String roomOf(Map<String, String> device) {
        return device.getOrDefault("groupid", device.getOrDefault("room_id", ""));
    }

    /** Whether the device is a gateway's sub-device: one with a sub number other than the gateway's own 00. */
    private static boolean isSub(Map<String, String> device) {
        return !device.getOrDefault("subnum", "").isEmpty() && !device.get("subnum").equals("00");
    }

    /** Gives a sub-device the id of the gateway of its mac address as its parentid, where it has none. */
    private void parent(Map<String, String> device) {
        for (Map<String, String> d : table("device")) {
            if (isSub(device) && !isSub(d) && String.valueOf(d.get("macaddress")).equalsIgnoreCase(device.get("macaddress"))) device.putIfAbsent("parentid", d.get("id"));
        }
    }

    /** The sub-devices of the gateway whose id is given. */
    private List<Map<String, String>> subDevices(String gatewayId) {
        List<Map<String, String>> subs = new ArrayList<>();
        for (Map<String, String> d : table("device")) if (gatewayId != null && gatewayId.equals(d.get("parentid"))) subs.add(d);
        return subs;
    }

    /** The user joins the family of an invitation (its code or message, or a scanned QR code), under the name and role that it gives, else the user's name as a member, on this day (join_time). */
    private Map<String, String> member(Map<String, String> invitation, String userid) {
        Map<String, String> member = new LinkedHashMap<>();
        for (String k : new String[]{"family_id", "nickname", "identity", "character"}) if (invitation.get(k) != null) member.put(k, invitation.get(k));
        member.put("userid", userid);
        member.putIfAbsent("nickname", userById(userid).get("nickname"));
        member.putIfAbsent("identity", "3");
        member.put("status", "1");
        member.put("join_time", String.valueOf(System.currentTimeMillis() / 1000)); // seconds
        return add("family_member", table("family_member"), member);
    }

    /**
     * Each user whose current family is the one given and no longer theirs (deleted, left, or removed
     * from) gets another of their families as current: their own first, else one they are a member of.
     */
    private void moveCurrentFamily(String familyId) {
        for (Map<String, String> u : table("user")) {
            if (!familyId.equals(u.get("family_id"))) continue;
            List<String> homes = new ArrayList<>();
            for (Map<String, String> f : select(table("family"), Collections.singletonMap("userid", u.get("userid")))) homes.add(f.get("id"));
            for (Map<String, String> m : select(table("family_member"), Collections.singletonMap("userid", u.get("userid")))) {
                if (find("family", table("family"), Collections.singletonMap("id", m.get("family_id"))) != null) homes.add(m.get("family_id"));
            }
            if (!homes.contains(familyId) && !homes.isEmpty()) u.put("family_id", homes.get(0));
        }
    }

    /** Whether the code is one that send_verify_code kept for the account. */
    private boolean codeSent(String account, String code) {
        Map<String, String> sent = new LinkedHashMap<>();
        sent.put("account", account);
        sent.put("code", code);
        return !select(table("verify_code"), sent).isEmpty();
    }

    /** The user whose e-mail, phone or user name is the account given; null for none. */
    private Map<String, String> userByAccount(String account) {
        for (Map<String, String> u : table("user")) {
            if (account != null && (account.equals(u.get("email")) || account.equals(u.get("phone")) || account.equals(u.get("username")))) return u;
        }
        return null;
    }

    /** The invitation of the request's user to the one invited (none: false), to join what it names: a message of theirs, with the request's fields but the one naming them, which they answer (handle_message). */
    private boolean invite(Map<String, String> fields, String naming, Map<String, String> invited, String to) {
        if (invited == null) return false;
        Map<String, String> message = new LinkedHashMap<>(fields);
        message.remove(naming);
        message.put("userid", invited.get("userid"));
        message.put("content", userById(fields.get("userid")).get("nickname") + " invites you to join " + to);
        message.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        message.put("oper_type", "1");
        message.put("oper_result", "0");
        message.put("unread", "1");
        add("message", table("message"), message);
        return true;
    }

    /** The user joins a care group's members (group_member) or its emergency contacts (alert_group_member) as a member, with its member id. */
    private Map<String, String> joinGroup(String group, String imGroupId, Map<String, String> user) {
        Map<String, String> member = new LinkedHashMap<>();
        member.put("im_group_id", imGroupId);
        member.put("sender_type", "user");
        member.put("sender_id", user.get("userid"));
        member.put("sender_name", user.get("nickname"));
        member.put("member_type", "3");
        member.put("role", "member");
        member = add(group, table(group), member);
        member.put(group.equals("group_member") ? "im_member_id" : "alert_member_id", member.get("id"));
        return member;
    }

    /** The request's own row in a care group (im_group_id): that of the device that deviceid names, else the user's. */
    private static Map<String, String> own(Map<String, String> params) {
        String device = params.getOrDefault("deviceid", "");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("im_group_id", params.get("im_group_id"));
        row.put("sender_type", device.isEmpty() ? "user" : "device");
        row.put("sender_id", device.isEmpty() ? params.get("userid") : device);
        return row;
    }

    /** A care device (one with an im_group_id) as the user sees it: dev_role admin for its owner, chat and alert for the owner and for a member of its group and of its emergency contacts. */
    private Map<String, String> roled(Map<String, String> device, String userid) {
        if (device.get("im_group_id") == null) return device;
        Map<String, String> me = new LinkedHashMap<>();
        me.put("im_group_id", device.get("im_group_id"));
        me.put("userid", userid);
        int admin = String.valueOf(userid).equals(device.get("userid")) ? 1 : 0;
        Map<String, String> seen = new LinkedHashMap<>(device);
        seen.put("dev_role", String.format("{\"admin\":%d,\"chat\":%d,\"alert\":%d}", admin,
                admin | Math.min(1, select(table("group_member"), own(me)).size()), admin | Math.min(1, select(table("alert_group_member"), own(me)).size())));
        return seen;
    }

    private Map<String, String> userById(String userid) {
        for (Map<String, String> u : table("user")) {
            if (u.get("userid").equals(userid)) return u;
        }
        return null;
    }

    /**
     * The home page: the user's current family (the one last set, else the user's own), its rooms
     * and the count of the user's messages.
     */
    private Map<String, Object> home(String userid) {
        Map<String, String> user = userById(userid);
        if (user == null) {
            return envelope(1, "No such user", null);
        }
        String familyId = user.get("family_id");
        Map<String, String> family = find("family", table("family"), Collections.singletonMap("id", familyId));
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("family_id", familyId);
        home.put("family_name", family != null ? family.get("title") : "");
        home.put("rooms", select(table("room"), Collections.singletonMap("family_id", familyId)));
        home.put("unread", select(table("message"), Collections.singletonMap("userid", userid)).stream().filter(m -> "1".equals(m.get("unread"))).count());
        return envelope(0, "ok", home);
    }

    /** Registers or signs in a user; the answer is what a LoginBean reads. */
    private Map<String, Object> login(String action, Map<String, String> params) {
        List<Map<String, String>> users = table("user");
        Map<String, String> user = null;
        if (action.equals("user_login") || action.equals("register")) {
            String name = params.get("username");
            for (Map<String, String> u : users) {
                if (u.get("username").equals(name)) user = u;
            }
            if (action.equals("register")) {
                if (name == null || name.isEmpty() || user != null) {
                    return envelope(1, "The account exists or is empty", null);
                }
                user = newUser(name, params);
            } else if (user == null || !user.get("password").equals(params.get("password"))) {
                return envelope(1, "Wrong account or password", null);
            }
        } else {
            String key = action;
            for (String k : new String[]{"openid", "unionid", "code", "id_token", "email", "uuid"}) {
                if (params.get(k) != null) {
                    key = action + ":" + params.get(k);
                    break;
                }
            }
            for (Map<String, String> u : users) {
                if (key.equals(u.get("username"))) user = u;
            }
            if (user == null) user = newUser(key, params);
        }
        return signIn(user);
    }

    private Map<String, Object> signIn(Map<String, String> user) {
        user.put("token", UUID.randomUUID().toString());
        Map<String, String> login = new LinkedHashMap<>();
        for (String k : new String[]{"userid", "username", "nickname", "avatar", "token", "family_id", "apply_delete_time"}) {
            login.put(k, user.get(k));
        }
        login.put("auth_token", user.get("token"));
        login.put("family_identity", "1");
        return envelope(0, "ok", login);
    }

    private Map<String, Object> linked(String action, Map<String, String> params) {
        List<Map<String, String>> links = table("linked_account");
        String owner = params.get("userid");
        if (action.equals("link_account")) {
            for (Map<String, String> u : table("user")) {
                if (u.get("username").equals(params.get("account")) && u.get("password").equals(params.get("password"))
                        && !u.get("userid").equals(owner)) {
                    Map<String, String> link = new LinkedHashMap<>();
                    link.put("owner", owner);
                    for (String k : new String[]{"userid", "username", "nickname", "avatar", "phone", "email"}) {
                        link.put(k, u.get(k));
                    }
                    links.add(link);
                    return envelope(0, "ok", "");
                }
            }
            return envelope(1, "Wrong account or password", null);
        }
        String other = params.get("link_userid");
        if (action.equals("linked_to_account_list")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> link : links) {
                if (!link.get("owner").equals(owner)) continue;
                Map<String, Object> bean = new LinkedHashMap<>(link);
                bean.remove("owner");
                bean.put("userid", Integer.valueOf(link.get("userid")));
                found.add(bean);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", found);
            return envelope(0, "ok", list);
        }
        if (action.equals("get_linked_account_token")) {
            for (Map<String, String> link : links) {
                if (link.get("owner").equals(owner) && link.get("userid").equals(other)) {
                    for (Map<String, String> u : table("user")) {
                        if (u.get("userid").equals(other)) return signIn(u);
                    }
                }
            }
            return envelope(1, "Not a linked account", null);
        }
        links.removeIf(link -> link.get("owner").equals(owner) && link.get("userid").equals(other));
        return envelope(0, "ok", null);
    }

    private Map<String, String> newUser(String name, Map<String, String> params) {
        Map<String, String> user = new LinkedHashMap<>(params);
        user.keySet().removeAll(NOT_FIELDS);
        String id = String.valueOf(++lastId);
        user.put("id", id);
        user.put("userid", id);
        user.put("username", name);
        user.putIfAbsent("nickname", name);
        user.putIfAbsent("password", "");
        Map<String, String> family = new LinkedHashMap<>();
        family.put("userid", id);
        family.put("title", "Home");
        user.put("family_id", add("family", table("family"), family).get("id"));
        table("user").add(user);
        return user;
    }

    private Map<String, Object> user(String action, Map<String, String> params) {
        Map<String, String> user = null;
        for (Map<String, String> u : table("user")) {
            if (u.get("userid").equals(params.get("userid")) || action.equals("setPasswordByTel")
                    && u.get("username").equals(params.get("username"))) user = u;
        }
        if (user == null) {
            return envelope(1, "No such user", null);
        }
        if (action.equals("getUserInfo")) {
            Map<String, String> info = new LinkedHashMap<>(user);
            info.remove("password");
            info.remove("token");
            return envelope(0, "ok", info);
        }
        if (action.equals("modypwd")) {
            if (!user.get("password").equals(params.get("oldpassword")) && params.containsKey("oldpassword")) {
                return envelope(1, "Wrong password", null);
            }
            user.put("password", params.containsKey("newpassword") ? params.get("newpassword") : params.get("password"));
        } else if (action.equals("setPasswordByTel")) {
            user.put("password", params.get("password"));
        } else {
            Map<String, String> fields = new LinkedHashMap<>(params);
            fields.keySet().removeAll(NOT_FIELDS);
            fields.remove("password");
            user.putAll(fields);
        }
        return envelope(0, "ok", "");
    }

    /** Stores a new record; its id fields ("id", "&lt;noun&gt;id", "&lt;noun&gt;_id") default to a new id. */
    private Map<String, String> add(String noun, List<Map<String, String>> table, Map<String, String> fields) {
        Map<String, String> record = new LinkedHashMap<>(fields);
        String id = String.valueOf(++lastId);
        record.put("id", id);
        for (String k : idFields(noun)) {
            record.putIfAbsent(k, id);
        }
        if (noun.equals("device")) {
            parent(record);
            Map<String, String> user = userById(record.get("userid")); // a new device is in its user's current home
            if (user != null && user.get("family_id") != null) record.putIfAbsent("family_id", user.get("family_id"));
            // A device added once it joined the cloud (a device stand-in seeds "online") is on line.
            if (table("online").stream().anyMatch(o -> String.valueOf(o.get("macaddress")).equalsIgnoreCase(record.get("macaddress")))) record.putIfAbsent("online", "1");
        }
        table.add(record);
        if (noun.equals("device") && GATEWAYS.contains(record.get("type")) && !isSub(record)) countSubs(id);
        if (noun.equals("device") && record.get("parentid") != null) countSubs(record.get("parentid"));
        return record;
    }

    /** A gateway's record keeps the count of its sub-devices, two hex digits, as the app reads subnumret. */
    private void countSubs(String gatewayId) {
        Map<String, String> gateway = find("device", table("device"), Collections.singletonMap("id", gatewayId));
        if (gateway != null) gateway.put("subnumret", String.format("%02X", subDevices(gatewayId).size()));
    }

    private Map<String, String> find(String noun, List<Map<String, String>> table, Map<String, String> fields) {
        for (Map<String, String> record : table) {
            if (names(noun, record, fields)) return record;
        }
        return null;
    }

    /** Whether the request's id fields name this record. */
    private static boolean names(String noun, Map<String, String> record, Map<String, String> fields) {
        for (String k : idFields(noun)) {
            if (fields.get(k) != null && fields.get(k).equals(record.get(k))) return true;
        }
        return false;
    }

    private static List<Map<String, String>> select(List<Map<String, String>> table, Map<String, String> fields) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> record : table) {
            boolean agrees = true;
            for (Map.Entry<String, String> f : fields.entrySet()) {
                String value = record.get(f.getKey());
                if (value != null && !value.equals(f.getValue())) agrees = false;
            }
            if (agrees) found.add(record);
        }
        return found;
    }

    private static List<String> idFields(String noun) {
        String last = noun.substring(noun.lastIndexOf('_') + 1);
        return Arrays.asList("id", last + "id", last + "_id");
    }

    /** "getTimerKgList" gives "timer_kg", "edit_room_info" gives "room". */
    static String noun(String action) {
        String s = action.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
        for (String verb : VERBS) {
            if (s.startsWith(verb)) {
                s = s.substring(verb.length());
                break;
            }
        }
        for (String suffix : new String[]{"_list", "list", "_detail", "_info", "_status"}) {
            if (s.endsWith(suffix) && s.length() > suffix.length()) {
                s = s.substring(0, s.length() - suffix.length());
                break;
            }
        }
        return s;
    }

    private List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static int page(Map<String, String> params) {
        try {
            return Integer.parseInt(params.getOrDefault("page", params.getOrDefault("curpage", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("code", code);
        e.put("msg", msg);
        e.put("data", data);
        return e;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The text parts of a multipart body; a file part gives its file name. */
    private static Map<String, String> multipart(byte[] body, String type) {
        Map<String, String> map = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!name.find()) continue;
            String value = file.find() ? "files/" + file.group(1) : part.substring(head + 4).replaceAll("\r\n$", "");
            map.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        if (map.containsKey("file")) map.put("url", map.get("file"));
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

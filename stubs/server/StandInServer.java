/*
 * Stand-in for the app's servers, which are not reachable here: the horizon API host that
 * HostInfoImpl names (online.example, also for the OSS upload and the log report), the lessons' pages
 * and files (staging.example),
 * the account host (api.tutor-com.example: SMS code, login, avatar upload, regions), the version
 * host (www.tutor-com.example), the gallery (its http image URLs), and the common-log and Frog
 * servers that the manifest's horizon.CLOG_HOSTS and horizon.FROG_HOST point at
 * (http://localhost:8089). HTTPS on port 443 with a self-signed certificate that keytool makes at
 * start, plain HTTP on ports 80 and 8089; the JDK's own HTTP server.
 *
 * It answers only the calls that the app's jobs make, with the fields of the app's API interfaces
 * and VO classes, wrapped in {code, msg, data} where the app's net service unwraps that. It keeps
 * users, sessions, profiles, codes and uploaded files in memory. The lessons, lesson details,
 * pre-download lists, regions, Luban configs and a new user's voice come from lessons.json beside this file. Sign-in is a plain
 * stand-in: the SMS endpoint prints a code to this server's log and login accepts it once, or the
 * password of an account in lessons.json; the phone, code and password arrive RSA-encrypted under
 * this server's own key ({@link #accountKey}). -Dstart.server.review=true turns review mode on.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** The names the app calls, which the certificate holds and the host resolves to this machine. */
    public static final List<String> HOSTS = List.of("staging.example", "online.example",
            "api.tutor-com.example", "www.tutor-com.example", "gallery.tutor-com.example", "gallery.content-cdn.example",
            "localhost");
    /** The key store that holds the certificate; the password of both store and key. */
    public final File keyStore;
    public static final String PASSWORD = "stand-in";
    /** The public half of the key under which the app encrypts the phone and the code. */
    public final PublicKey accountKey;

    private static final String HOST = "https://staging.example";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair accountKeys;
    private final JsonObject data;
    private final String latestVersion = System.getProperty("start.server.version", "1.3.2");
    private final boolean review = Boolean.getBoolean("start.server.review");
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> accountLogins = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> uploadUrls = new HashMap<>();
    private final List<String> logUploads = new ArrayList<>();
    private final List<HttpServer> servers = new ArrayList<>();

    private StandInServer(File dir) throws Exception {
        data = JsonParser.parseString(Files.readString(new File("stubs/server/lessons.json").toPath())).getAsJsonObject();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        accountKeys = generator.generateKeyPair();
        accountKey = accountKeys.getPublic();
        dir.mkdirs();
        keyStore = new File(dir, "stand-in.p12");
        keyStore.delete();
        StringBuilder names = new StringBuilder("ip:127.0.0.1");
        for (String host : HOSTS) names.append(",dns:").append(host);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=staging.example", "-ext", "SAN=" + names, "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
    }

    /** Makes the certificate under dir and listens on 443 (HTTPS), 80 and 8089 (HTTP) of 127.0.0.1. */
    public static StandInServer start(File dir) throws Exception {
        StandInServer server = new StandInServer(dir);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(server.keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        // the JDK's own TLS, whichever provider the process puts first (Robolectric puts Conscrypt)
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.servers.add(https);
        server.servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
        server.servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0));
        for (HttpServer each : server.servers) {
            each.createContext("/", server::handle);
            each.start();
        }
        log("listening on 127.0.0.1:443 (https), :80 and :8089 (http)");
        return server;
    }

    /** The code last sent to this phone, as its SMS holds it (null when none is pending). */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        for (HttpServer each : servers) each.stop(0);
    }

    private static void log(String line) {
        System.out.println("stand-in: " + line);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String user = session(exchange);
        log(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + path);
        try {
            route(exchange, path, query, body, user);
        } catch (Exception e) {
            log("error " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void route(HttpExchange exchange, String path, Map<String, String> query, byte[] body, String user) throws Exception {
        String method = exchange.getRequestMethod();
        String text = new String(body, StandardCharsets.UTF_8);
        switch (path) {
            // the account service (YtkAccountApi, plain bodies)
            case "/verifier/android/sms": {
                String phone = digits(decrypt(form(text).get("phone")));
                if (phone.length() != 11) {
                    send(exchange, 400, null, new byte[0]);
                    return;
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                log("SMS code for " + phone + ": " + code);
                send(exchange, 200, null, new byte[0]);
                return;
            }
            case "/accounts/android/login": {
                Map<String, String> fields = form(text);
                String phone = digits(decrypt(fields.get("phone")));
                String code = fields.get("verification") == null ? null : decrypt(fields.get("verification"));
                if (fields.containsKey("password")) {
                    // a password login: lessons.json's accounts hold the passwords; 401 is a wrong one, 404 no account
                    JsonObject account = account(phone);
                    if (account == null && !profiles.containsKey(phone)) {
                        log("no account for " + phone);
                        send(exchange, 404, null, new byte[0]);
                        return;
                    }
                    if (account == null || !decrypt(fields.get("password")).equals(account.get("password").getAsString())) {
                        log("wrong password for " + phone);
                        send(exchange, 401, null, new byte[0]);
                        return;
                    }
                } else if (code == null || !code.equals(codes.get(phone))) {
                    log("login refused for " + phone);
                    send(exchange, codes.containsKey(phone) ? 401 : 408, null, new byte[0]);
                    return;
                }
                codes.remove(phone);
                boolean isNew = !profiles.containsKey(phone);
                if (isNew) profiles.put(phone, newProfile(phone));
                accountLogins.put(query.get("YFD_U"), phone);
                startSession(exchange, phone);
                JsonObject vo = new JsonObject();
                vo.addProperty("id", profiles.get(phone).get("ytkUserId").getAsInt());
                vo.addProperty("phone", phone);
                vo.addProperty("createdTime", profiles.get(phone).get("createdTime").getAsLong());
                vo.addProperty("identity", "student");
                vo.addProperty("passwordExist", account(phone) != null);
                json(exchange, vo);
                return;
            }
            // the profile (ProfileApi, wrapped): its login takes over the account login of this device
            case "/horizon-profile/android/login": {
                String phone = accountLogins.remove(query.get("YFD_U"));
                if (phone == null) {
                    send(exchange, 401, null, new byte[0]);
                    return;
                }
                startSession(exchange, phone);
                ok(exchange, profile(phone));
                return;
            }
            case "/horizon-profile/android/logout":
                sessions.values().remove(user);
                ok(exchange, null);
                return;
            default:
                break;
        }
        if (path.startsWith("/files/") || path.startsWith("/android/ape/images/") || path.startsWith("/oss/")
                || path.startsWith("/voice/") || path.startsWith("/resources/")) {
            files(exchange, method, path, query, body);
            return;
        }
        if (path.matches("/android/[^/]+/images")) {
            path = "/android/ape/images";
        }
        if (path.startsWith("/vallenix-oss-server/android/buckets/")) {
            // OssService: a signed URL on this server, which the file is then PUT to
            String object = "/oss/" + path.split("/")[4] + "/" + query.get("directory") + "/" + query.get("key");
            String signature = UUID.randomUUID().toString();
            uploadUrls.put(object, signature);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", "https://online.example" + object + "?Signature=" + signature);
            answer.addProperty("contentType", "application/octet-stream");
            answer.addProperty("method", "PUT");
            answer.add("canonicalizedOSSHeaders", new JsonObject());
            json(exchange, answer);
            return;
        }
        switch (path) {
            // the common log and Frog (plain; gzip bodies are kept as sent)
            case "/tutor-clog/android/urls": {
                JsonObject urls = new JsonObject();
                JsonArray list = new JsonArray();
                list.add("http://" + exchange.getRequestHeaders().getFirst("Host"));
                urls.add("urls", list);
                json(exchange, urls);
                return;
            }
            case "/tutor-clog/android/log/v2/stream":
            case "/statV4":
                logUploads.add(path + " " + body.length);
                log("kept " + body.length + " bytes of " + (path.equals("/statV4") ? "events" : "common log") + ", " + logUploads.size() + " uploads so far");
                send(exchange, 200, null, new byte[0]);
                return;
            case "/tutor-app-version/android/app-versions/current": {
                // MarsApi: the newest version is this server's setting, -Dstart.server.version
                JsonObject current = new JsonObject();
                current.addProperty("version", latestVersion);
                current.addProperty("url", HOST + "/files/horizon-" + latestVersion + ".apk");
                current.addProperty("url64", HOST + "/files/horizon-" + latestVersion + ".apk");
                JsonObject alert = new JsonObject();
                alert.addProperty("alertText", "Horizon " + latestVersion + " is out.");
                alert.addProperty("alertKey", latestVersion);
                alert.addProperty("alertInterval", 0);
                alert.addProperty("forceUpdate", false);
                JsonObject vo = new JsonObject();
                vo.add("currentVersion", current);
                vo.addProperty("auditVersion", "");
                vo.add("alert", alert);
                json(exchange, vo);
                return;
            }
            case "/vallenix-region/api/regions":
                send(exchange, 200, "text/plain", "https://api.tutor-com.example/vallenix-region/api/regions/tree".getBytes(StandardCharsets.UTF_8));
                return;
            case "/vallenix-region/api/regions/tree":
                json(exchange, data.get("regions"));
                return;
            case "/android/ape/images": {
                // UploadImageApiService and IUploadFileApi: the image is kept, its id answered (the gallery serves it)
                byte[] image = multipartFile(exchange, body);
                String id = keep(image);
                JsonObject result = new JsonObject();
                result.addProperty("imageId", id);
                result.addProperty("format", "jpg");
                result.addProperty("filename", id);
                result.addProperty("size", image.length);
                result.addProperty("createdTime", System.currentTimeMillis());
                json(exchange, result);
                return;
            }
            case "/horizon-tools/android/user-log/upload": {
                // IAppLogUploadService: the log zip must have reached the OSS stand-in
                String url = JsonParser.parseString(text).getAsJsonObject().get("ossUrl").getAsString();
                byte[] zip = files.get(url.replaceFirst("^https?://[^/]+", ""));
                log("log upload reported: " + url + (zip == null ? " (not found)" : " (" + zip.length + " bytes)"));
                ok(exchange, gson.toJsonTree(zip != null));
                return;
            }
            case "/horizon-profile/android/review/android": {
                // ReviewModeApi, asked by the login page before anyone is signed in: -Dstart.server.review=true turns it on
                JsonObject answer = new JsonObject();
                answer.addProperty("review", review);
                ok(exchange, answer);
                return;
            }
            case "/horizon-luban/android/queryConfig":
                // LubanService: the config service's entries, kept in lessons.json under "ns/key"; read before login too
                ok(exchange, data.getAsJsonObject("luban").get(query.get("ns") + "/" + query.get("key")));
                return;
            default:
                break;
        }
        // everything below belongs to a signed-in user
        if (user == null) {
            send(exchange, 401, null, new byte[0]);
            return;
        }
        JsonObject profile = profiles.get(user);
        switch (path) {
            case "/horizon-profile/android/userinfo":
                ok(exchange, profile(user));
                return;
            case "/horizon-profile/android/userinfo/update": {
                JsonObject changes = JsonParser.parseString(text).getAsJsonObject();
                for (String key : List.of("nickname", "gender", "grade", "province", "city", "avatarId", "school")) {
                    if (changes.has(key)) profile.add(key, changes.get(key));
                }
                log("profile of " + user + " saved: " + changes);
                ok(exchange, profile(user));
                return;
            }
            case "/horizon-profile/android/user/active":
                profile.add("lastActive", JsonParser.parseString(text));
                ok(exchange, new JsonObject());
                return;
            case "/horizon-class-path/web/android/intro-video": {
                JsonObject video = data.getAsJsonObject("introVideo").deepCopy();
                video.addProperty("watched", profile.has("introWatched"));
                ok(exchange, video);
                return;
            }
            case "/horizon-class-path/web/android/intro-video/watched":
                profile.addProperty("introWatched", true);
                ok(exchange, null);
                return;
            case "/horizon-class-path/web/android/home-page":
                ok(exchange, homePage());
                return;
            case "/horizon-class-path/web/android/lesson/detail": {
                JsonObject lesson = lesson(Long.parseLong(query.getOrDefault("classId", "0")));
                if (lesson == null) {
                    error(exchange, 404, "lesson not found");
                    return;
                }
                JsonObject info = new JsonObject();
                info.addProperty("webUrl", lesson.get("webUrl").getAsString());
                info.addProperty("webSocketUrl", "wss://staging.example/room?roomId=" + lesson.get("classId").getAsLong());
                info.addProperty("liveAgentId", profile.get("ytkUserId").getAsLong());
                info.addProperty("liveToken", UUID.randomUUID().toString());
                info.addProperty("protocolVersion", Integer.parseInt(query.getOrDefault("protocolVersion", "0")));
                JsonObject detail = new JsonObject();
                detail.add("classRoomInfoVO", info);
                ok(exchange, detail);
                return;
            }
            case "/horizon-class-path/web/android/class-resource/pre-download": {
                // the resources of the lessons still to come
                JsonArray units = new JsonArray();
                for (JsonElement each : data.getAsJsonArray("lessons")) {
                    JsonObject lesson = each.getAsJsonObject();
                    if (!end(lesson).isAfter(LocalDateTime.now())) continue;
                    JsonArray resources = new JsonArray();
                    for (JsonElement each2 : lesson.getAsJsonArray("resources")) {
                        // RoomResource: audio and video carry {url}, Cocos ones a CocosNode of ResNodes
                        JsonObject file = each2.getAsJsonObject();
                        JsonObject value = new JsonObject();
                        String url = HOST + "/resources/" + file.get("file").getAsString();
                        int type = file.get("type").getAsInt();
                        if (type == 2 || type == 3) {
                            // ClassroomCommonDownloader checks a Cocos file against the MD5 after the last "_" of its name
                            String md5 = String.format("%032x", new java.math.BigInteger(1,
                                    java.security.MessageDigest.getInstance("MD5").digest(resource(file.get("file").getAsString()))));
                            url = url.replace(".zip", "_" + md5 + ".zip");
                            JsonObject node = new JsonObject();
                            node.addProperty("type", "zip");
                            node.addProperty("url", url);
                            node.addProperty("id", file.get("file").getAsString());
                            JsonArray nodes = new JsonArray();
                            nodes.add(node);
                            value.addProperty("cocosId", lesson.get("classId").getAsString());
                            value.add("resources", nodes);
                        } else {
                            value.addProperty("url", url);
                        }
                        JsonObject resource = new JsonObject();
                        resource.addProperty("type", type);
                        resource.add("jsonValue", value);
                        resources.add(resource);
                    }
                    JsonObject unit = new JsonObject();
                    unit.add("resources", resources);
                    units.add(unit);
                }
                JsonObject answer = new JsonObject();
                answer.add("classResources", units);
                ok(exchange, answer);
                return;
            }
            case "/horizon-profile/android/generate-upload-voice-url": {
                String id = UUID.randomUUID().toString();
                JsonObject answer = new JsonObject();
                answer.addProperty("uploadId", id);
                answer.addProperty("uploadUrl", HOST + "/voice/" + id);
                answer.addProperty("method", "PUT");
                answer.addProperty("contentType", "audio/wav");
                uploadUrls.put("/voice/" + id, user);
                ok(exchange, answer);
                return;
            }
            case "/horizon-profile/android/voice/update/v3": {
                String id = JsonParser.parseString(text).getAsJsonObject().get("uploadId").getAsString();
                if (!files.containsKey("/voice/" + id)) {
                    error(exchange, 400, "voice not uploaded");
                    return;
                }
                profile.addProperty("voice", HOST + "/voice/" + id);
                ok(exchange, new JsonObject());
                return;
            }
            case "/horizon-profile/android/voice/audio-url":
                ok(exchange, profile.get("voice"));
                return;
            case "/horizon-class-path/web/android/handwriting/recognition": {
                JsonObject request = JsonParser.parseString(text).getAsJsonObject();
                String id = keep(Base64.getDecoder().decode(request.get("imageBase64").getAsString()));
                JsonObject answer = new JsonObject();
                answer.addProperty("handwritingRecordId", files.size());
                answer.addProperty("imageUrl", HOST + "/files/" + id);
                ok(exchange, answer);
                return;
            }
            default:
                send(exchange, 404, null, new byte[0]);
        }
    }

    /** Uploaded and served files: PUT to a URL this server signed, GET what was kept. */
    private void files(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) throws IOException {
        if (method.equals("PUT")) {
            String signed = uploadUrls.remove(path);
            if (signed == null || path.startsWith("/oss/") && !signed.equals(query.get("Signature"))) {
                send(exchange, 403, null, new byte[0]);
                return;
            }
            files.put(path, body);
            log("kept " + path + " (" + body.length + " bytes)");
            send(exchange, 200, null, new byte[0]);
            return;
        }
        byte[] file = files.get(path.replace("/android/ape/images/", "/files/"));
        if (file == null && path.startsWith("/resources/")) file = resource(path.substring("/resources/".length()).replaceAll("_[0-9a-f]{32}\\.zip$", ".zip"));
        // the APK that the version answer names: a file of its own, not a package that installs
        if (file == null && path.equals("/files/horizon-" + latestVersion + ".apk")) file = ("stand-in APK of Horizon " + latestVersion).getBytes(StandardCharsets.UTF_8);
        if (file == null) {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        send(exchange, 200, "application/octet-stream", file);
    }

    /** A lesson resource of lessons.json: as many bytes as its size says, made from its name; a .zip holds them. */
    private byte[] resource(String name) throws IOException {
        for (JsonElement lesson : data.getAsJsonArray("lessons")) {
            for (JsonElement each : lesson.getAsJsonObject().getAsJsonArray("resources")) {
                JsonObject file = each.getAsJsonObject();
                if (!file.get("file").getAsString().equals(name)) continue;
                byte[] bytes = new byte[file.get("size").getAsInt()];
                byte[] seed = name.getBytes(StandardCharsets.UTF_8);
                for (int i = 0; i < bytes.length; i++) bytes[i] = seed[i % seed.length];
                if (!name.endsWith(".zip")) return bytes;
                java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                    java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(name.replace(".zip", ".txt"));
                    entry.setTime(0); // the same bytes, and MD5, at each call
                    out.putNextEntry(entry);
                    out.write(bytes);
                }
                return zip.toByteArray();
            }
        }
        return null;
    }

    private String keep(byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put("/files/" + id, bytes);
        log("kept /files/" + id + " (" + bytes.length + " bytes)");
        return id;
    }

    /** The home page: the lessons of lessons.json, each with its state now. */
    private JsonObject homePage() {
        JsonArray bookings = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement each : data.getAsJsonArray("lessons")) {
            JsonObject lesson = each.getAsJsonObject();
            LocalDateTime start = start(lesson);
            boolean over = !end(lesson).isAfter(now);
            boolean live = !over && !start.isAfter(now);
            JsonObject item = new JsonObject();
            item.addProperty("classId", lesson.get("classId").getAsLong());
            item.addProperty("title", lesson.get("title").getAsString());
            item.addProperty("className", start.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
            item.addProperty("profileUrl", lesson.get("teacherAvatar").getAsString());
            item.addProperty("status", over ? 3 : live ? 1 : 0);
            item.addProperty("buttonStatus", live ? 1 : 0);
            item.addProperty("buttonText", over ? "已完成" : live ? "进入课堂" : start.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
            item.addProperty("jumpUrl", live ? "dev://horizon/classroom?classId=" + lesson.get("classId").getAsLong() : "");
            item.addProperty("toast", over || live ? "" : "还没到上课时间");
            bookings.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("bookingList", bookings);
        page.addProperty("title", data.get("title").getAsString());
        page.addProperty("timer", 60_000); // ms until the next refresh, as ClassListFragment's CountDownTimer takes it
        return page;
    }

    /** A lesson starts on its day (days from today) at its time; "now" starts it five minutes ago. */
    private static LocalDateTime start(JsonObject lesson) {
        String time = lesson.get("time").getAsString();
        if (time.equals("now")) return LocalDateTime.now().minusMinutes(5).withSecond(0).withNano(0);
        return LocalDate.now().plusDays(lesson.get("day").getAsInt()).atTime(LocalTime.parse(time));
    }

    private static LocalDateTime end(JsonObject lesson) {
        return start(lesson).plusMinutes(lesson.get("minutes").getAsInt());
    }

    private JsonObject lesson(long classId) {
        for (JsonElement each : data.getAsJsonArray("lessons")) {
            if (each.getAsJsonObject().get("classId").getAsLong() == classId) return each.getAsJsonObject();
        }
        return null;
    }

    /** The account of lessons.json's "accounts" with this phone (one with a password), or null. */
    private JsonObject account(String phone) {
        for (JsonElement each : data.getAsJsonArray("accounts")) {
            if (each.getAsJsonObject().get("phone").getAsString().equals(phone)) return each.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newProfile(String phone) {
        JsonObject profile = new JsonObject();
        profile.addProperty("ytkUserId", 10000 + profiles.size() + 1);
        profile.addProperty("phone", phone);
        profile.addProperty("nickname", "");
        profile.addProperty("grade", 0);
        profile.addProperty("gender", 0);
        profile.addProperty("role", 1);
        profile.addProperty("createdTime", System.currentTimeMillis());
        if (data.has("voice")) {
            // the voice collected before class that lessons.json names: each user's own copy
            String path = "/voice/" + profile.get("ytkUserId").getAsInt() + "/" + data.get("voice").getAsString();
            files.put(path, toneWav());
            profile.addProperty("voice", HOST + path);
        }
        return profile;
    }

    /** One second of a 440 Hz tone, as a 16 kHz 16-bit mono WAV. */
    private static byte[] toneWav() {
        int rate = 16000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + rate * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return wav.array();
    }

    /** The profile as UserInfo declares it. */
    private JsonObject profile(String phone) {
        JsonObject stored = profiles.get(phone);
        JsonObject info = new JsonObject();
        for (String key : List.of("ytkUserId", "grade", "role", "avatarId", "gender", "nickname", "phone", "school", "province", "city")) {
            if (stored.has(key)) info.add(key, stored.get(key));
        }
        return info;
    }

    private void startSession(HttpExchange exchange, String phone) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, phone);
        exchange.getResponseHeaders().add("Set-Cookie", "sess=" + token + "; Path=/; Max-Age=2592000");
    }

    private String session(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("sess") && sessions.containsKey(pair[1])) return sessions.get(pair[1]);
            }
        }
        return null;
    }

    private String decrypt(String base64) throws Exception {
        if (base64 == null) return "";
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, accountKeys.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** The content of the first part of a multipart body. */
    private static byte[] multipartFile(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
        int end = indexOf(body, boundary, start);
        return java.util.Arrays.copyOfRange(body, start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return data.length;
    }

    private void ok(HttpExchange exchange, JsonElement value) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("code", 200);
        wrapper.addProperty("msg", "");
        wrapper.add("data", value);
        json(exchange, wrapper);
    }

    /** An error that the app's envelope converter throws as AriesApiException. */
    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("code", code);
        wrapper.addProperty("msg", message);
        json(exchange, wrapper);
    }

    private void json(HttpExchange exchange, JsonElement value) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(ZoneId.of("GMT"))));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
        exchange.close();
    }
}

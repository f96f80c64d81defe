package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (Chinchilla, CMS, S3, e-mail, VOC, GL, Engagis, appointment
 * booking, the web pages the app opens and the Appboy card feed): one small HTTP server on
 * loopback with every endpoint that the Retrofit interfaces in com.samsung.concierge.data.net
 * declare. State is held in memory, seeded from stubs/backend/seed.json: a generic JSON
 * collection store (lists filter by path and query values, writes are stored, ids assigned,
 * deletes remove) plus the rules a few routes need (voucher codes, slots, tokens, redemptions).
 * The string "${backend}" in the seed stands for this server's own URL. Users: each registration
 * or new Samsung account gets its own user (empty profile, own service record); the profile
 * routes, likes, deal and voucher redemptions, owned devices and AU bookings are those of the
 * user that the request's token names (the seed's first user when the request has no known
 * token). It also plays the Samsung account service: the sign-in stand-in posts each access
 * token with its account's guid and e-mail to /account/tokens/, and the merge
 * (/api/auth/samsung/) records that e-mail on the user.
 * Run alone: java -cp target/classes:GSON_JAR backend.BackendServer [port].
 */
public final class BackendServer {

    interface Handler {
        Reply handle(Req req);
    }

    /** One request: path variables (first), query and form/multipart values, JSON body, files. */
    static final class Req {
        String method;
        Map<String, String> vars = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonElement json;
        byte[] body = new byte[0];

        String p(String name) {
            return vars.containsKey(name) ? vars.get(name) : params.get(name);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.US));
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString().replaceAll("/$", "") + "/?");
        }
    }

    private static final List<String> NOT_FILTERS = java.util.Arrays.asList("page", "size", "lang", "locale",
            "device_id");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, JsonObject> userMarks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    private long nextId = 100000;

    private BackendServer(JsonObject seed) {
        state = seed;
        datesFromOffsets("schedules");
        datesFromOffsets("apptBookings");
        chinchillaRoutes();
        cmsRoutes();
        supportRoutes();
        glRoutes();
        pageRoutes();
    }

    /** Starts on the given loopback port (0 = a free one) with the state of seed.json. */
    public static BackendServer start(int port) {
        try (Reader reader = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            BackendServer backend = new BackendServer(new JsonParser().parse(reader).getAsJsonObject());
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            backend.server.createContext("/", backend::exchange);
            backend.executor = Executors.newCachedThreadPool();
            backend.server.setExecutor(backend.executor);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend: " + e, e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in != null) {
            return in;
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File seed = new File(dir, "stubs/backend/seed.json");
            if (seed.isFile()) {
                return Files.newInputStream(seed.toPath());
            }
        }
        throw new IOException("stubs/backend/seed.json not found");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement at " + backend.url());
    }

    // ---- routes -------------------------------------------------------------------------------

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void chinchillaRoutes() {
        on("POST", "/api/init/", r -> {
            JsonObject sent = obj(r.json);
            JsonObject device = first("devices", "device_id", str(sent, "device_id"));
            device = device != null ? device : findDevice(str(sent, "imei"), str(sent, "serial"));
            if (device == null) {
                device = new JsonObject();
                for (String key : new String[]{"device_id", "manufacturer", "serial", "imei", "os_version",
                        "phone_number"}) {
                    device.add(key, sent.has(key) ? sent.get(key) : JsonNull.INSTANCE);
                }
                device.add("model_code", sent.get("model"));
                device.addProperty("created_at", now());
                add("devices", device);
            }
            attachGenericDevice(device);
            JsonObject init = new JsonObject();
            init.add("device", device);
            init.add("user", profile(r));
            init.add("user_mscsea_service", first("serviceMetas", "public_id", currentUser(r)));
            return json(200, init);
        });
        on("GET", "/api/service_metas/current/", r -> json(200, first("serviceMetas", "public_id", currentUser(r))));
        on("PUT", "/api/service_metas/{id}/", r -> {
            JsonObject meta = first("serviceMetas", "public_id", currentUser(r));
            if (!String.valueOf(meta.get("id").getAsLong()).equals(r.p("id"))) {
                return error(404, "Not found.");
            }
            JsonObject sent = obj(r.json);
            addEntry(meta, "tc_version", str(sent, "tc_version"));
            addEntry(meta, "email_opt", str(sent, "email_opt"));
            meta.add("product", sent.get("product"));
            return json(200, meta);
        });
        on("GET", "/api/profile/", r -> json(200, profile(r)));
        on("PUT", "/api/profile/image/", r -> {
            String name = "profile-" + (nextId++) + ".jpg";
            media.put(name, r.body);
            profile(r).addProperty("profile_image", "${backend}/media/" + name);
            return json(200, profile(r));
        });
        on("PUT", "/api/profile/", r -> {
            JsonObject profile = profile(r);
            for (Map.Entry<String, JsonElement> e : obj(r.json).entrySet()) {
                if (!e.getKey().equals("public_id")) {
                    profile.add(e.getKey(), e.getValue());
                }
            }
            return json(200, profile);
        });
        on("POST", "/api/auth/registration/", r -> {
            JsonObject sent = obj(r.json);
            if (first("accounts", "username", str(sent, "username")) != null) {
                return json(400, errorBody("detail", "A user with that username already exists."));
            }
            JsonObject account = new JsonObject();
            account.add("username", sent.get("username"));
            account.add("password", sent.get("password"));
            JsonObject user = newUser();
            account.add("public_id", user.get("public_id"));
            add("accounts", account);
            return json(201, user);
        });
        on("POST", "/api/auth/login/", r -> {
            JsonObject sent = obj(r.json);
            JsonObject account = first("accounts", "username", str(sent, "username"));
            if (account == null || !str(account, "password").equals(str(sent, "password"))) {
                return json(400, errorBody("detail", "Unable to log in with provided credentials."));
            }
            return json(200, token(str(account, "public_id")));
        });
        // The account service: the sign-in stand-in tells it whose each access token is.
        on("POST", "/account/tokens/", r -> {
            JsonObject sent = obj(r.json);
            JsonObject known = first("samsungTokens", "access_token", str(sent, "access_token"));
            if (known != null) {
                state.getAsJsonArray("samsungTokens").remove(known);
            }
            return json(201, add("samsungTokens", sent));
        });
        // Merges the Samsung account into the signed-in user; without one, the account's linked
        // user signs in, or a new user is made for it.
        on("POST", "/api/auth/samsung/", r -> {
            JsonObject sent = obj(r.json);
            JsonObject account = first("samsungTokens", "access_token", str(sent, "access_token"));
            if (account == null || !str(account, "guid").equals(str(sent, "guid"))) {
                return json(401, errorBody("detail", "Cannot find auth token from pool"));
            }
            JsonObject link = first("samsungLinks", "guid", str(sent, "guid"));
            String current = tokenUser(r);
            if (current == null) {
                current = link != null ? str(link, "public_id") : str(newUser(), "public_id");
            }
            if (link != null && !str(link, "public_id").equals(current)) {
                return json(409, errorBody("detail", "This Samsung account is linked to another account."));
            }
            if (link == null) {
                link = new JsonObject();
                link.add("guid", sent.get("guid"));
                link.addProperty("public_id", current);
                add("samsungLinks", link);
            }
            JsonObject user = first("users", "public_id", current);
            if (user != null) {
                user.add("samsung_email", account.get("email"));
                if (str(user, "email") == null) {
                    user.add("email", account.get("email"));
                }
            }
            return json(200, token(current));
        });
    }

    private void cmsRoutes() {
        on("GET", "/api/configs/", r -> {
            JsonObject config = first("configs", "country", state.get("detectedCountry").getAsString());
            return json(200, config);
        });
        on("GET", "/api/configs/{country}/", r -> {
            JsonObject config = first("configs", "country", r.p("country"));
            return config == null ? error(404, "No config for this country.") : json(200, config);
        });
        on("GET", "/api/devices/current/", r -> {
            JsonObject device = findDevice(r.p("imei"), r.p("product_serial"));
            if (device == null) {
                device = new JsonObject();
                add("devices", device);
            }
            copy(r, device, "product_code", "imei", "serial", "product_serial", "model_code", "color_code");
            attachGenericDevice(device);
            return json(200, device);
        });
        on("GET", "/api/devices/{id}/receipt/", r -> {
            JsonObject device = byId("devices", r.p("id"));
            if (device == null) {
                return error(404, "Not found.");
            }
            JsonObject receipt = new JsonObject();
            receipt.add("url", device.get("receipt"));
            return json(200, receipt);
        });
        on("POST", "/api/devices/warranty/", r -> {
            JsonObject device = findDevice(r.p("imei"), r.p("product_serial"));
            if (device == null) {
                device = new JsonObject();
                add("devices", device);
            }
            copy(r, device, "product_code", "imei", "product_serial", "model_code", "color_code");
            if (r.p("purchase_date") != null) {
                device.addProperty("purchase_date", cmsDate(r.p("purchase_date")));
            }
            if (r.body.length > 0) {
                String name = "receipt-" + str(device, "id") + ".jpg";
                media.put(name, r.body);
                device.addProperty("receipt", "${backend}/media/" + name);
            }
            device.addProperty("registered_with_gcic_at", now());
            return json(200, device);
        });
        on("GET", "/api/devices/", r -> {
            r.params.put("public_id", currentUser(r)); // the user's own devices and this phone's record
            return json(200, list("devices", r));
        });
        collection("/api/devices/", "devices");
        on("POST", "/api/devices/", r -> {
            JsonObject device = r.p("id") != null ? byId("devices", r.p("id")) : findDevice(r.p("imei"), r.p("product_serial"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("created_at", now());
                device.addProperty("public_id", currentUser(r));
                add("devices", device);
            }
            copy(r, device, "model_code", "color_code", "product_serial", "imei", "product_code");
            attachGenericDevice(device);
            device.addProperty("updated_at", now());
            return json(200, device);
        });
        collection("/api/device_types/", "deviceTypes");
        collection("/api/generic_devices/", "genericDevices");
        on("GET", "/api/tips/{country}/featured/", r -> {
            r.params.put("featured", "true");
            return json(200, list("tips", r));
        });
        collection("/api/tips/{country}/", "tips");
        collection("/api/setup_cards/{country}/", "setupCards");
        collection("/api/privileges/{country}/", "privileges");
        collection("/api/service_centres/", "serviceCentres");
        collection("/api/service_centre_categories/", "serviceCentreCategories");
        collection("/api/product_categories/{country}/", "productCategories");
        on("GET", "/api/estores/", r -> json(200, wrap(list("estores", r), null)));
        // A delete answers the booking as a create does, under the app's Booking (camelCase) names.
        on("DELETE", "/api/bookings/{id}/", r -> {
            JsonObject booking = byId("bookings", r.p("id"));
            if (booking == null) {
                return error(404, "Not found.");
            }
            state.getAsJsonArray("bookings").remove(booking);
            JsonObject reply = copyOf(booking);
            for (Map.Entry<String, JsonElement> e : booking.entrySet()) {
                reply.add(camel(e.getKey()), e.getValue());
            }
            return json(200, reply);
        });
        on("GET", "/api/bookings/", r -> {
            r.params.put("public_id", currentUser(r));
            return json(200, list("bookings", r));
        });
        collection("/api/bookings/", "bookings");
        on("POST", "/api/bookings/", r -> {
            JsonObject sent = obj(r.json);
            JsonObject booking = new JsonObject();
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                booking.add(snake(e.getKey()), e.getValue());
            }
            // The server gives the id (the app sends its unset 0, or the old id on a reschedule).
            booking.remove("id");
            String when = str(booking, "date_time_booking");
            String location = str(booking, "location_id");
            if (when == null || slotTaken(location, when)) {
                return error(409, "This time slot is not available.");
            }
            booking.addProperty("booking_status", "Confirmed");
            booking.addProperty("public_id", currentUser(r));
            booking.addProperty("created_at", now());
            add("bookings", booking);
            booking.add("engagis_booking_id", booking.get("id"));
            booking.addProperty("booking_reference", "BK" + str(booking, "id"));
            sent.add("id", booking.get("id"));
            sent.add("engagis_booking_id", booking.get("engagis_booking_id"));
            sent.add("bookingReference", booking.get("booking_reference"));
            sent.add("bookingStatus", booking.get("booking_status"));
            return json(201, sent);
        });
        on("GET", "/api/voucher_campaigns/{country}/", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : list("vouchers", r)) {
                JsonObject voucher = copyOf(e.getAsJsonObject());
                voucher.addProperty("redeemed", marks(r, voucher).has("redeemed"));
                mine.add(voucher);
            }
            return json(200, mine);
        });
        on("POST", "/api/voucher_campaigns/{id}/generate_code", r -> {
            JsonObject voucher = byId("vouchers", r.p("id"));
            if (voucher == null) {
                return json(404, errorBody("error", "Voucher campaign not found."));
            }
            JsonObject code = new JsonObject();
            code.add("campaign", voucher.get("id"));
            code.addProperty("code", Long.toString(Math.abs(random.nextLong()), 36).toUpperCase(Locale.US));
            code.addProperty("redeemed", false);
            add("voucherCodes", code);
            JsonObject reply = new JsonObject();
            reply.add("code", code.get("code"));
            reply.addProperty("win_status", false);
            return json(200, reply);
        });
        on("POST", "/api/voucher_campaigns/{id}/redeem", r -> {
            JsonObject voucher = byId("vouchers", r.p("id"));
            JsonObject code = first("voucherCodes", "code", r.p("code"));
            JsonObject reply = new JsonObject();
            if (voucher != null && "UrlVoucherCampaign".equals(str(voucher, "type"))) {
                // A URL voucher has no code: its redemption is kept for the user.
                JsonObject redemption = new JsonObject();
                redemption.add("campaign", voucher.get("id"));
                redemption.addProperty("public_id", currentUser(r));
                redemption.addProperty("redeemed_at", now());
                add("voucherRedemptions", redemption);
            } else if (code == null || !str(code, "campaign").equals(r.p("id"))) {
                reply.addProperty("error", "Unknown code.");
            } else if (code.get("redeemed").getAsBoolean()) {
                reply.addProperty("error", "This code was already redeemed.");
            } else {
                code.addProperty("redeemed", true);
                marks(r, voucher).addProperty("redeemed", true);
            }
            reply.addProperty("success", !reply.has("error"));
            return json(200, reply);
        });
        on("GET", "/s3/force_update.json", r -> json(200, state.get("forceUpdate")));
    }

    private void supportRoutes() {
        on("POST", "/api/emails/", r -> {
            JsonObject email = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                email.addProperty(e.getKey(), e.getValue());
            }
            email.addProperty("attachments", r.files.size());
            return json(201, add("emails", email));
        });
        collection("/api/voc_supported_devices/", "vocSupportedDevices");
        on("POST", "/voc/oauth/token/", r -> {
            String auth = r.header("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) {
                return json(401, errorBody("errors", "Client credentials required."));
            }
            if ("refresh_token".equals(r.p("grant_type"))
                    && first("vocTokens", "refresh_token", r.p("refresh_token")) == null) {
                return json(400, vocError("Invalid refresh token.", "4045"));
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString());
            token.addProperty("token_type", "bearer");
            token.addProperty("refresh_token", UUID.randomUUID().toString());
            token.addProperty("expires_in", 3600);
            token.addProperty("expires_at", System.currentTimeMillis() + 3600000L);
            add("vocTokens", token);
            return json(200, token);
        });
        on("POST", "/voc/reports/", r -> voc(r, () -> {
            JsonObject report = copyOf(obj(r.json));
            report.addProperty("feedbackId", nextId++);
            report.addProperty("writeDateTime", System.currentTimeMillis());
            report.addProperty("status", "OPENED");
            report.add("answerList", new JsonArray());
            state.getAsJsonArray("vocReports").add(report);
            JsonObject reply = new JsonObject();
            reply.add("feedbackId", report.get("feedbackId"));
            return json(201, reply);
        }));
        on("POST", "/voc/reports/{id}/files/", r -> voc(r, () -> {
            JsonObject report = first("vocReports", "feedbackId", r.p("id"));
            if (report == null) {
                return json(404, vocError("No such report.", "4004"));
            }
            int images = 0;
            int logs = 0;
            int others = 0;
            for (String name : r.files.keySet()) {
                media.put("voc-" + r.p("id") + "-" + name, r.files.get(name));
                if (name.matches("(?i).*\\.(jpg|jpeg|png)")) {
                    images++;
                } else if (name.matches("(?i).*\\.(txt|log|zip)")) {
                    logs++;
                } else {
                    others++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("feedbackId", report.get("feedbackId"));
            reply.addProperty("images", images);
            reply.addProperty("logs", logs);
            reply.addProperty("others", others);
            reply.addProperty("records", 0);
            return json(200, reply);
        }));
        on("GET", "/voc/reports/", r -> voc(r, () -> {
            List<JsonObject> reports = items("vocReports");
            reports.sort(Comparator.comparing(o -> -o.get("feedbackId").getAsLong()));
            int size = r.p("size") != null ? Integer.parseInt(r.p("size")) : reports.size();
            int page = r.p("page") != null ? Integer.parseInt(r.p("page")) : 1;
            int from = Math.max(0, page - 1) * size;
            return json(200, gson.toJsonTree(reports.subList(Math.min(from, reports.size()),
                    Math.min(from + size, reports.size()))));
        }));
        on("GET", "/voc/reports/{id}/", r -> voc(r, () -> {
            JsonArray reply = new JsonArray();
            JsonObject report = first("vocReports", "feedbackId", r.p("id"));
            if (report != null) {
                reply.add(report);
            }
            return json(200, reply);
        }));
        on("POST", "/voc/reports/{id}/rating/", r -> voc(r, () -> {
            JsonObject report = first("vocReports", "feedbackId", r.p("id"));
            if (report == null) {
                return json(404, vocError("No such report.", "4004"));
            }
            report.add("rating", obj(r.json));
            return json(200, new JsonObject());
        }));
        on("PUT", "/voc/reports/{id}/", r -> voc(r, () -> {
            JsonObject report = first("vocReports", "feedbackId", r.p("id"));
            if (report == null) {
                return json(404, vocError("No such report.", "4004"));
            }
            report.addProperty("read", true);
            return json(200, new JsonObject());
        }));
        collection("/engagis/stores/", "ausStores");
        collection("/engagis/reasons/", "bookingReasons");
        // A slot's time is the day and the seed's time with its offset as "GMT+10:00": the app's
        // "ZZZZZ" parses that form on the JVM and on Android (not "+10:00" on the JVM), and
        // AusBookingUtil.getTimeZoneStr reads the zone from its last six characters.
        on("GET", "/engagis/timeslots/", r -> {
            JsonArray slots = new JsonArray();
            for (JsonObject template : items("timeSlots")) {
                JsonObject slot = copyOf(template);
                String time = r.p("date") + "T" + str(template, "time");
                slot.addProperty("time", time);
                slot.addProperty("available", slotTaken(r.p("location_id"), time) ? 0 : 1);
                slots.add(slot);
            }
            return json(200, slots);
        });
        collection("/appt/branches/", "branches");
        on("GET", "/appt/branches/{branch_id}/services/", r -> json(200, list("apptServices", r)));
        on("GET", "/appt/schedules/", r -> {
            JsonArray free = new JsonArray();
            for (JsonElement e : list("schedules", r)) {
                JsonObject slot = e.getAsJsonObject();
                if (slot.get("booked_count").getAsInt() < slot.get("slot_count").getAsInt()) {
                    free.add(slot);
                }
            }
            return json(200, free);
        });
        collection("/appt/bookings/", "apptBookings");
        // Create and cancel answer a result code: 1 done, 0 failed, -1 already booked (create) or
        // no such booking (cancel), -2 no free place left in the slot.
        on("POST", "/appt/bookings/", r -> {
            JsonObject slot = schedule(r);
            if (slot == null) {
                return json(200, new JsonPrimitive(0));
            }
            if (apptBooking(r) != null) {
                return json(200, new JsonPrimitive(-1));
            }
            if (slot.get("booked_count").getAsInt() >= slot.get("slot_count").getAsInt()) {
                return json(200, new JsonPrimitive(-2));
            }
            slot.addProperty("booked_count", slot.get("booked_count").getAsInt() + 1);
            JsonObject booking = copyOf(slot);
            copy(r, booking, "customer_id", "customer_name", "customer_phone_no", "color_code", "imei",
                    "model_code", "product_serial", "product_code");
            add("apptBookings", booking);
            return json(200, new JsonPrimitive(1));
        });
        on("POST", "/appt/bookings/cancel/", r -> {
            JsonObject booking = apptBooking(r);
            if (booking == null) {
                return json(200, new JsonPrimitive(-1));
            }
            state.getAsJsonArray("apptBookings").remove(booking);
            JsonObject slot = schedule(r);
            if (slot != null) {
                slot.addProperty("booked_count", slot.get("booked_count").getAsInt() - 1);
            }
            return json(200, new JsonPrimitive(1));
        });
    }

    private void glRoutes() {
        on("GET", "/gl/contests/slug/{slug}/", r -> found(first("contests", "slug", r.p("slug"))));
        on("GET", "/gl/contests/{id}/", r -> found(byId("contests", r.p("id"))));
        on("POST", "/gl/contests/{id}/entries/", r -> contestEntry(r, obj(r.json)));
        on("POST", "/gl/contests/{id}/entries/form/", r -> {
            JsonObject entry = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("id")) { // the form repeats the contest's id; the entry gets its own
                    entry.addProperty(e.getKey(), e.getValue());
                }
            }
            entry.addProperty("images", r.files.size());
            return contestEntry(r, entry);
        });
        on("GET", "/gl/roadblocks/", r -> json(200, wrap(list("roadblocks", r), null)));
        on("GET", "/gl/roadblocks/{detail_slug}/", r -> found(first("roadblockDetails", "detail_slug",
                r.p("detail_slug"))));
        on("GET", "/gl/settings/", r -> json(200, state.get("glSettings")));
        on("GET", "/gl/experience_stores/", r -> json(200, state.get("experienceStores")));
        collection("/gl/categories/", "treatCategories");
        on("GET", "/gl/categories/{category}/deals/", r -> json(200, deals(r, list("deals", r), "category")));
        on("GET", "/gl/deals/nearby/", r -> {
            JsonArray near = new JsonArray();
            String lat = r.header("X-Latitude");
            String lng = r.header("X-Longitude");
            for (JsonObject deal : lat == null || lng == null ? new ArrayList<JsonObject>() : items("deals")) {
                for (JsonElement store : deal.getAsJsonObject("merchant").getAsJsonArray("locations")) {
                    JsonObject s = store.getAsJsonObject();
                    if (km(Double.parseDouble(lat), Double.parseDouble(lng), s.get("lat").getAsDouble(),
                            s.get("lng").getAsDouble()) < 5) {
                        near.add(deal);
                        break;
                    }
                }
            }
            return json(200, deals(r, near, "nearby"));
        });
        on("GET", "/gl/deals/listing/{type}/", r -> {
            List<JsonObject> deals = items("deals");
            String type = r.p("type");
            if (type.equals("latest")) {
                deals.sort(Comparator.comparing(d -> -d.get("publication").getAsLong()));
            } else if (type.equals("trending")) {
                deals.sort(Comparator.comparing(d -> -d.get("view_count").getAsInt()));
            } else {
                String flag = type.equals("liked") ? "liked" : "has_redeemed";
                deals.removeIf(d -> !dealFor(r, d).get(flag).getAsBoolean());
            }
            return json(200, deals(r, gson.toJsonTree(deals).getAsJsonArray(), type));
        });
        on("GET", "/gl/deals/slug/{slug}/", r -> {
            // The nearby-treat notice opens a deal by its id on this route.
            JsonObject deal = first("deals", "slug", r.p("slug"));
            deal = deal != null ? deal : byId("deals", r.p("slug"));
            return found(deal == null ? null : dealFor(r, deal));
        });
        on("GET", "/gl/deals/{id}/related/", r -> {
            JsonObject deal = byId("deals", r.p("id"));
            JsonArray related = new JsonArray();
            for (JsonObject other : items("deals")) {
                if (deal != null && other != deal && str(other, "category").equals(str(deal, "category"))) {
                    related.add(other);
                }
            }
            return json(200, deals(r, related, "related"));
        });
        on("POST", "/gl/deals/{id}/view/", r -> deal(r, d -> {
            d.addProperty("view_count", d.get("view_count").getAsInt() + 1);
            return json(200, new JsonObject());
        }));
        on("POST", "/gl/deals/{id}/like/", r -> deal(r, d -> {
            marks(r, d).addProperty("liked", true);
            return json(200, new JsonObject());
        }));
        on("POST", "/gl/deals/{id}/dislike/", r -> deal(r, d -> {
            marks(r, d).addProperty("liked", false);
            return json(200, new JsonObject());
        }));
        on("GET", "/gl/deals/{id}/redemption/", r -> deal(r, d -> {
            JsonObject redemption = redemption(r, d);
            if (redemption == null) {
                return json(404, errorBody("status", "invalid"));
            }
            return json("redeemed".equals(str(redemption, "status")) ? 409 : 200, redemption);
        }));
        on("POST", "/gl/deals/{id}/redemption/", r -> deal(r, d -> {
            JsonObject redemption = redemption(r, d);
            if (redemption != null && "redeemed".equals(str(redemption, "status"))) {
                return json(409, redemption);
            }
            if (redemption == null) {
                redemption = new JsonObject();
                redemption.add("deal", d.get("id"));
                redemption.addProperty("public_id", currentUser(r));
                redemption.addProperty("rid", UUID.randomUUID().toString());
                redemption.addProperty("code", Long.toString(Math.abs(random.nextLong()), 36).toUpperCase(Locale.US));
                redemption.addProperty("ttl", 600);
                redemption.addProperty("isbarcode", false);
                redemption.addProperty("status", "new");
                add("redemptions", redemption);
            }
            return json(200, redemption);
        }));
        on("PUT", "/gl/deals/{id}/redemption/{rid}/", r -> deal(r, d -> {
            JsonObject redemption = redemption(r, d);
            if (redemption == null || !str(redemption, "rid").equals(r.p("rid"))) {
                return json(404, errorBody("status", "invalid"));
            }
            JsonObject reply = copyOf(redemption);
            if ("redeemed".equals(str(redemption, "status"))) {
                reply.addProperty("status", "redeemed");
            } else {
                redemption.addProperty("status", "redeemed");
                marks(r, d).addProperty("has_redeemed", true);
                reply.addProperty("status", "ok");
            }
            return json(200, reply);
        }));
        on("GET", "/gl/deals/{id}/", r -> deal(r, d -> json(200, dealFor(r, d))));
    }

    private void pageRoutes() {
        on("GET", "/appboy/cards", r -> json(200, state.get("cards")));
        on("GET", "/media/{name}", r -> media.containsKey(r.p("name"))
                ? new Reply(200, "image/jpeg", media.get(r.p("name"))) : error(404, "Not found."));
        on("GET", "/{country}/history/search_history", r -> {
            StringBuilder rows = new StringBuilder();
            for (JsonElement e : list("repairs", r)) {
                JsonObject repair = e.getAsJsonObject();
                rows.append("<tr><td>").append(str(repair, "ticket")).append("</td><td>")
                        .append(str(repair, "model")).append("</td><td>").append(str(repair, "status"))
                        .append("</td></tr>");
            }
            return page("Repair status", "<table><tr><th>Ticket</th><th>Model</th><th>Status</th></tr>"
                    + rows + "</table>");
        });
        Handler chat = r -> page("Live chat",
                "<p>Welcome to live chat. An agent will be with you shortly.</p>"
                        + "<form><input name=\"message\"/><button>Send</button></form>");
        on("GET", "/customer_mys/", chat);
        on("GET", "/customer_mys/{country}", chat);
    }

    // ---- generic collection store -------------------------------------------------------------

    /** GET list (filtered), GET one, DELETE one, under a base path. */
    private void collection(String base, String name) {
        on("GET", base, r -> json(200, list(name, r)));
        on("GET", base + "{id}/", r -> found(byId(name, r.p("id"))));
        on("DELETE", base + "{id}/", r -> {
            JsonObject item = byId(name, r.p("id"));
            if (item == null) {
                return error(404, "Not found.");
            }
            state.getAsJsonArray(name).remove(item);
            return json(200, item);
        });
    }

    private List<JsonObject> items(String name) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray array = state.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            state.add(name, array);
        }
        for (JsonElement e : array) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** The items whose fields equal every path or query value the item has a field for. */
    private JsonArray list(String name, Req r) {
        Map<String, String> filters = new HashMap<>(r.vars);
        filters.putAll(r.params);
        JsonArray result = new JsonArray();
        for (JsonObject item : items(name)) {
            boolean keep = true;
            for (Map.Entry<String, String> f : filters.entrySet()) {
                if (f.getValue() != null && !NOT_FILTERS.contains(f.getKey()) && item.has(f.getKey())
                        && !matches(item.get(f.getKey()), f.getValue())) {
                    keep = false;
                }
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    private static boolean matches(JsonElement field, String value) {
        if (field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) {
                if (matches(e, value)) {
                    return true;
                }
            }
            return false;
        }
        return field.isJsonPrimitive() && field.getAsString().equalsIgnoreCase(value);
    }

    private JsonObject first(String name, String key, String value) {
        for (JsonObject item : items(name)) {
            if (value != null && item.has(key) && !item.get(key).isJsonNull()
                    && item.get(key).getAsString().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return null;
    }

    private JsonObject byId(String name, String id) {
        return first(name, "id", id);
    }

    private JsonObject add(String name, JsonObject item) {
        if (!item.has("id")) {
            item.addProperty("id", nextId++);
        }
        items(name);
        state.getAsJsonArray(name).add(item);
        return item;
    }

    // ---- rules ------------------------------------------------------------------------------

    /** The record of the device with this IMEI, else with this serial (as product or device serial); blanks match none. */
    private JsonObject findDevice(String imei, String serial) {
        JsonObject device = imei == null || imei.isEmpty() ? null : first("devices", "imei", imei);
        if (device == null && serial != null && !serial.isEmpty()) {
            device = first("devices", "product_serial", serial);
            device = device != null ? device : first("devices", "serial", serial);
        }
        return device;
    }

    /** A booking holds the slot at its location whose date and time its booking time names. */
    private boolean slotTaken(String location, String when) {
        for (JsonObject booking : items("bookings")) {
            String at = str(booking, "date_time_booking");
            if (at != null && at.startsWith(when) && String.valueOf(location).equals(str(booking, "location_id"))
                    && !(booking.has("cancelled") && booking.get("cancelled").getAsBoolean())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appointment slots lie some days after the day the server starts (seed: day_offset and
     * schedule_start_time); the date is that day's local midnight, as the app's date strip picks it.
     */
    private void datesFromOffsets(String name) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        for (JsonObject slot : items(name)) {
            java.time.LocalDate day = java.time.LocalDate.now(zone).plusDays(slot.get("day_offset").getAsLong());
            java.time.LocalTime start = java.time.LocalTime.parse(str(slot, "schedule_start_time"));
            slot.addProperty("schedule_date", day.atStartOfDay(zone).format(iso));
            slot.addProperty("schedule_date_string",
                    day.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
            slot.addProperty("schedule_time", day.atTime(start).atZone(zone).format(iso));
        }
    }

    /** The customer's booking of the slot that the request names. */
    private JsonObject apptBooking(Req r) {
        for (JsonObject booking : items("apptBookings")) {
            if (str(booking, "schedule_id").equals(r.p("schedule_id")) && str(booking, "slot_id").equals(r.p("slot_id"))
                    && String.valueOf(str(booking, "customer_id")).equals(r.p("customer_id"))) {
                return booking;
            }
        }
        return null;
    }

    /**
     * A device the app saves needs its device info (code, name, image, type): the generic device of
     * its model, else what the device itself tells of its model.
     */
    private void attachGenericDevice(JsonObject device) {
        String model = str(device, "model_code");
        if (model == null || (device.has("device") && device.get("device").isJsonObject())) {
            return;
        }
        JsonObject generic = first("genericDevices", "model_code", model);
        if (generic == null) {
            generic = new JsonObject();
            generic.addProperty("model_code", model);
            generic.add("name", device.has("model") ? device.get("model") : generic.get("model_code"));
        }
        JsonObject info = new JsonObject();
        info.add("name", generic.get("name"));
        info.add("code", generic.get("model_code"));
        info.add("thumb", generic.get("thumb"));
        info.add("image", generic.get("image"));
        info.add("model_code", generic.get("model_code"));
        info.add("device_type", generic.get("device_type"));
        device.add("device", info);
    }

    private JsonObject schedule(Req r) {
        for (JsonObject slot : items("schedules")) {
            if (str(slot, "schedule_id").equals(r.p("schedule_id")) && str(slot, "slot_id").equals(r.p("slot_id"))) {
                return slot;
            }
        }
        return null;
    }

    private Reply contestEntry(Req r, JsonObject entry) {
        JsonObject contest = byId("contests", r.p("id"));
        if (contest == null) {
            return error(404, "No such contest.");
        }
        if (contest.get("end_date").getAsLong() * 1000 < System.currentTimeMillis()) {
            return json(400, errorBody("error", "This contest has ended."));
        }
        // One entry per person: a second entry with the same e-mail answers 409 and the contest.
        for (JsonObject old : items("contestEntries")) {
            if (old.get("contest").equals(contest.get("id")) && str(entry, "email") != null
                    && str(entry, "email").equals(str(old, "email"))) {
                return json(409, contest);
            }
        }
        entry.add("contest", contest.get("id"));
        entry.addProperty("country", r.p("country"));
        add("contestEntries", entry);
        return json(201, contest);
    }

    /** What the request's user did with the deal or voucher (liked, has_redeemed, redeemed): each user keeps their own. */
    private JsonObject marks(Req r, JsonObject item) {
        return userMarks.computeIfAbsent(currentUser(r) + "/" + str(item, "id"), k -> new JsonObject());
    }

    /** The deal as the request's user sees it. */
    private JsonObject dealFor(Req r, JsonObject deal) {
        JsonObject copy = copyOf(deal);
        copy.addProperty("liked", false);
        copy.addProperty("has_redeemed", false);
        for (Map.Entry<String, JsonElement> e : marks(r, deal).entrySet()) {
            copy.add(e.getKey(), e.getValue());
        }
        return copy;
    }

    /** The request's user's redemption of the deal. */
    private JsonObject redemption(Req r, JsonObject deal) {
        for (JsonObject redemption : items("redemptions")) {
            if (str(redemption, "deal").equals(str(deal, "id")) && currentUser(r).equals(str(redemption, "public_id"))) {
                return redemption;
            }
        }
        return null;
    }

    private Reply deal(Req r, java.util.function.Function<JsonObject, Reply> rule) {
        JsonObject deal = byId("deals", r.p("id"));
        return deal == null ? error(404, "No such deal.") : rule.apply(deal);
    }

    /** VOC calls need a bearer token from /voc/oauth/token/: 4044 unknown, 4046 expired. */
    private Reply voc(Req r, java.util.function.Supplier<Reply> call) {
        String auth = r.header("Authorization");
        JsonObject token = auth == null ? null : first("vocTokens", "access_token", auth.replaceFirst("^Bearer ", ""));
        if (token == null) {
            return json(401, vocError("Invalid access token.", "4044"));
        }
        if (token.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            return json(401, vocError("Access token expired.", "4046"));
        }
        return call.get();
    }

    /** The user that the request's token names; without a known token, the seed's first user. */
    private String currentUser(Req r) {
        String user = tokenUser(r);
        return user != null ? user : str(items("users").get(0), "public_id");
    }

    private String tokenUser(Req r) {
        String auth = r.header("Authorization");
        JsonObject token = auth == null ? null : first("authTokens", "key", auth.replaceFirst("^Token ", ""));
        return token != null ? str(token, "public_id") : null;
    }

    private JsonObject profile(Req r) {
        return first("users", "public_id", currentUser(r));
    }

    /** A user with an empty profile and its own service record (no terms accepted yet). */
    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("public_id", "u-" + (nextId++));
        user.add("detected_country", state.get("detectedCountry"));
        user.add("social_accounts", new JsonArray());
        user.add("subsidiary_country_history", new JsonArray());
        items("users");
        state.getAsJsonArray("users").add(user);
        JsonObject meta = new JsonObject();
        meta.add("public_id", user.get("public_id"));
        meta.addProperty("product", "concierge");
        meta.addProperty("first_seen_time", now());
        meta.add("tc_version", new JsonArray());
        meta.add("email_opt", new JsonArray());
        add("serviceMetas", meta);
        return user;
    }

    private JsonObject token(String publicId) {
        JsonObject token = new JsonObject();
        token.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("public_id", publicId);
        items("authTokens");
        state.getAsJsonArray("authTokens").add(token);
        JsonObject reply = new JsonObject();
        reply.add("key", token.get("key"));
        return reply;
    }

    /** An entry as the app reads it (CommonUtils.getLatestTCVersion): the value is the key, the date its value. */
    private static void addEntry(JsonObject meta, String list, String value) {
        if (value == null) {
            return;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty(value, now());
        if (!meta.has(list) || !meta.get(list).isJsonArray()) {
            meta.add(list, new JsonArray());
        }
        meta.getAsJsonArray(list).add(entry);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void copy(Req r, JsonObject to, String... keys) {
        for (String key : keys) {
            if (r.p(key) != null) {
                to.addProperty(key, r.p(key));
            }
        }
    }

    private JsonObject copyOf(JsonObject o) {
        return new JsonParser().parse(gson.toJson(o)).getAsJsonObject();
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                ? String.valueOf(e.getAsNumber().longValue()) : e.getAsString();
    }

    private static String snake(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.US);
    }

    /** A purchase date as the CMS keeps it (yyyy-MM-dd), from the app's "dd MMM, yyyy". */
    private static String cmsDate(String date) {
        try {
            return java.time.LocalDate.parse(date,
                    java.time.format.DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.US)).toString();
        } catch (java.time.format.DateTimeParseException e) {
            return date;
        }
    }

    private static String camel(String snake) {
        Matcher m = Pattern.compile("_([a-z0-9])").matcher(snake);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, m.group(1).toUpperCase(Locale.US));
        }
        return m.appendTail(out).toString();
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new java.util.Date());
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject wrap(JsonArray items, String type) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        if (type != null) {
            o.addProperty("type", type);
        }
        return o;
    }

    /** A Privilege: the deals, the ids of all deals the user liked, and the listing type. */
    private JsonObject deals(Req r, JsonArray deals, String type) {
        JsonArray liked = new JsonArray();
        for (JsonObject deal : items("deals")) {
            if (dealFor(r, deal).get("liked").getAsBoolean()) {
                liked.add(deal.get("id"));
            }
        }
        JsonArray mine = new JsonArray();
        for (JsonElement deal : deals) {
            mine.add(dealFor(r, deal.getAsJsonObject()));
        }
        JsonObject o = wrap(mine, type);
        o.add("liked_ids", liked);
        return o;
    }

    private static JsonObject errorBody(String key, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(key, message);
        return o;
    }

    private static JsonObject vocError(String message, String code) {
        JsonObject o = errorBody("errors", message);
        o.addProperty("errorCode", code);
        return o;
    }

    private Reply found(JsonObject item) {
        return item == null ? error(404, "Not found.") : json(200, item);
    }

    /** An error answer that both error shapes read: ErrorEnvelope (errors) and ChinchillaError. */
    private Reply error(int status, String message) {
        JsonObject o = vocError(message, String.valueOf(status));
        o.addProperty("detail", message);
        o.addProperty("message", message);
        return json(status, o);
    }

    private Reply json(int status, JsonElement body) {
        String text = gson.toJson(body == null ? JsonNull.INSTANCE : body).replace("${backend}", url());
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = read(ex);
            synchronized (this) {
                reply = route(req, ex.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req req, String path) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(req.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    req.vars.put(route.names.get(i), decode(m.group(i + 1)));
                }
                return route.handler.handle(req);
            }
        }
        return error(404, "No route for " + req.method + " " + path);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(Locale.US), h.getValue().get(0));
        }
        form(ex.getRequestURI().getRawQuery(), req.params);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        req.body = bytes.toByteArray();
        String type = String.valueOf(req.header("Content-Type"));
        String text = new String(req.body, StandardCharsets.ISO_8859_1);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(req.body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/")) {
            multipart(text, "--" + type.replaceFirst(".*boundary=", ""), req);
        } else if (type.contains("json") && req.body.length > 0) {
            req.json = new JsonParser().parse(new String(req.body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Text parts become values, parts with a file name become files (by file name). */
    private static void multipart(String text, String boundary, Req req) {
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                req.files.put(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

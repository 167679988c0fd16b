// Stand-in for the warehouse REST server behind app.warehouse.net.WarehouseService: every endpoint
// of that interface plus the PDFs its links name, in-memory, seeded from warehouse-data.json;
// not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Small HTTP server on 127.0.0.1. Business errors are HTTP 200 with status false and a message;
 * only parcel/info and suite/info answer 404 for unknown ids. Bearer tokens are accepted, never
 * required. Requests run one at a time on the server's dispatcher thread.
 */
public class WarehouseServer {

    /** Carrier tokens the app looks for in label links, in the order it checks them. */
    static final String[] CARRIERS = {"Fedx", "Aramex", "Usps", "Ups"};
    /** Largest photo upload taken, in bytes. */
    static final int MAX_UPLOAD = 32 << 20;
    static final List<String> STEPS = List.of("Received", "Placed in suite", "Measured", "Consolidated", "Picked", "Dispatched");
    static final byte[] LOGO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A parcel, or a consolidated box/item ("BC…"/"IC…") whose secondary boxes are "<uuid>-1"…. */
    static class Item {
        int id, user, suite, company, placed, active = 1, consolidation, boxes, manifest, images;
        String uuid, awb = "", box = "", parent = "", created, updated;
        boolean measure = true, picked, dispatched;
        double weight, length, width, height;
        long imageBytes;
        List<String> status = new ArrayList<>(), pids = new ArrayList<>(), labels = new ArrayList<>();
    }

    /** A customer and the one suite it owns; box is its open consolidation box ("" = none). */
    static class Customer {
        int id, suite_pk, company;
        String name, email, user_pin, user_type, suite, box = "";
    }

    static class Company {
        int id;
        String name;
    }

    static class Seed {
        JsonObject staff;
        String password;
        List<Customer> customers;
        List<Company> companies;
        List<Item> parcels;
    }

    /** Every JSON request body in one: Gson fills the keys a body has. */
    static class Body {
        String awb, user_pin, consolidation_box_uuid, length, width, height, weight;
        boolean can_consolidate;
        int suite_id;
        Map<String, List<String>> parcels_in_boxes;
        List<String> parcels;
        List<Box> consolidation_boxes_measurements;
        List<List<String>> shipments;
    }

    static class Box {
        String consolidation_box_uuid;
        Double length, width, height, weight;
    }

    record Reply(int code, Object body) {
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject staff;
    private final String password;
    private final List<Customer> customers;
    private final List<Company> companies;
    private final List<Item> items;
    private int lastId, lastImage;
    /** Uploaded photos by their file path (parcels/<uuid>/<name>). */
    private final Map<String, byte[]> photos = new HashMap<>();

    public WarehouseServer(int port) {
        try (InputStream in = WarehouseServer.class.getResourceAsStream("/server/warehouse-data.json")) {
            if (in == null) {
                throw new IllegalStateException("/server/warehouse-data.json is not on the classpath");
            }
            Seed seed = gson.fromJson(new InputStreamReader(in, UTF_8), Seed.class);
            staff = seed.staff;
            password = seed.password;
            customers = seed.customers;
            companies = seed.companies;
            items = seed.parcels;
            for (Item i : items) {
                i.id = ++lastId;
                i.created = i.updated = now();
                if (i.suite == 0) {
                    i.suite = customer(i.user).suite_pk;
                }
                // boxes, consolidated, picked and dispatched parcels are off the suite lists
                if (isBox(i) || !i.parent.isEmpty() || i.picked || i.dispatched) {
                    i.active = 0;
                    i.placed = 0;
                }
            }
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        WarehouseServer server = new WarehouseServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Warehouse server stand-in at http://127.0.0.1:" + server.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] file = file(path.substring(6));
                ex.getResponseHeaders().set("Content-Type", file == null ? "text/plain" : path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/pdf");
                send(ex, file != null ? 200 : 404, file != null ? file : "Not found".getBytes(UTF_8));
                return;
            }
            Reply reply;
            try {
                reply = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), in,
                        ex.getRequestHeaders().getFirst("Content-Type"), base);
            } catch (JsonSyntaxException e) {
                reply = new Reply(400, obj("status", false, "message", "Malformed request body"));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply(500, obj("status", false, "message", String.valueOf(e)));
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, reply.code(), gson.toJson(reply.body()).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] out) throws IOException {
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    private Reply route(String method, String path, Map<String, String> q, byte[] in, String type, String base) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        String id = path.substring(path.lastIndexOf('/') + 1);
        Body b = post && in.length > 0 && !path.startsWith("parcel/update/images/") && !path.equals("login")
                ? gson.fromJson(new String(in, UTF_8), Body.class) : null;
        if (b == null) {
            b = new Body();
        }
        if (post && path.equals("login")) {
            Map<String, String> form = query(new String(in, UTF_8));
            return login(form.get("email"), form.get("password"));
        }
        if (get && path.equals("search/users")) return search(q.get("query"));
        if (get && path.startsWith("suite/info/")) return suiteInfo(id);
        if (post && path.startsWith("parcel/pick/")) return pick(id, b.suite_id, base);
        if (get && path.equals("shipping-companies")) return companies(base);
        if (post && path.startsWith("parcel/drop/")) return drop(id, b.suite_id);
        if (post && path.equals("parcel/receive")) return receive(b, base);
        if (post && path.equals("parcel/consolidate/multi-boxes")) return consolidate(b, b.consolidation_box_uuid, base);
        if (get && path.startsWith("parcel/info/")) return info(id);
        if (post && path.equals("parcel/consolidate/partials")) return consolidate(b, null, base);
        if (post && path.startsWith("parcel/update/measurements/consolidation-box/")) return boxMeasurements(id, b, base);
        if (post && path.equals("parcel/update-multiple-measurement-v2")) return shipments(b, base);
        if (get && path.equals("suite/parcel/consolidation/list"))
            return suites(i -> i.placed == 1 && i.consolidation == 1, this::suiteItem);
        if (get && path.equals("parcel/dispatch/list"))
            return ok("", select(i -> !i.labels.isEmpty() && !i.picked && !i.dispatched && i.active == 0, this::parcel));
        if (post && path.startsWith("parcel/update/measurements/")) return parcelMeasurements(id, b);
        if (post && path.equals("dispatch")) return dispatch(b.parcels, base);
        if (post && path.startsWith("parcel/update/images/")) return images(id, type, in);
        if (get && path.equals("suite/parcel/dispatch/list"))
            return suites(i -> i.placed == 1 && !i.labels.isEmpty(), this::parcel);
        if (get && path.matches("shipping-company/[^/]+/dispatch/parcels")) return companyDispatch(path.split("/")[1]);
        return new Reply(404, obj("status", false, "message", "No such endpoint: " + method + " /" + path));
    }

    // ---- endpoints

    private Reply login(String email, String pass) {
        if (email == null || !email.trim().equalsIgnoreCase(staff.get("email").getAsString()) || !password.equals(pass)) {
            return fail("Invalid email or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        return ok("Logged in", obj("token", token, "user", staff));
    }

    private Reply search(String query) {
        String s = query == null ? "" : query.trim().toLowerCase();
        List<Object> data = new ArrayList<>();
        for (Customer c : customers) {
            if (!s.isEmpty() && List.of(c.name, c.email, c.user_pin, c.suite).stream().anyMatch(f -> f.toLowerCase().contains(s))) {
                data.add(obj("id", c.id, "name", c.name, "email", c.email, "user_pin", c.user_pin));
            }
        }
        return new Reply(200, obj("data", data));
    }

    private Reply suiteInfo(String code) {
        Customer c = customers.stream().filter(x -> x.suite.equals(code)).findFirst().orElse(null);
        if (c == null) {
            return new Reply(404, obj("status", false, "message", "Suite " + code + " not found"));
        }
        List<Object> parcels = select(i -> i.suite == c.suite_pk && i.active == 1, this::suiteItem);
        return ok("", obj("suite_pk_id", c.suite_pk, "suite_id", c.suite, "total_parcels", parcels.size(), "parcels", parcels));
    }

    private Reply pick(String id, int suite, String base) {
        Item i = find(id);
        if (i == null) return fail("Parcel " + id + " not found");
        if (i.dispatched) return fail("Parcel " + i.uuid + " is already dispatched");
        if (i.picked) return fail("Parcel " + i.uuid + " is already picked");
        if (i.labels.isEmpty()) return fail("Parcel " + i.uuid + " has no shipping label yet");
        if (suite != 0 && (i.suite != suite || i.active == 0)) return fail("Parcel " + i.uuid + " is not in this suite");
        i.picked = true;
        i.placed = 0;
        i.active = 0;
        step(i, "Picked");
        return ok("Parcel " + i.uuid + " picked", obj("parcel_shipping_label", urls(base, i.labels)));
    }

    private Reply companies(String base) {
        List<Object> list = new ArrayList<>();
        for (Company c : companies) {
            list.add(obj("id", c.id, "name", c.name, "logo", base + "files/logos/" + c.id + ".png"));
        }
        return ok("", list);
    }

    private Reply drop(String id, int suite) {
        Item i = find(id);
        if (i == null) return fail("Parcel " + id + " not found");
        if (i.active == 0) return fail("Parcel " + i.uuid + " is not waiting in a suite");
        if (i.suite != suite) return fail("Parcel " + i.uuid + " belongs to suite " + suiteOf(i.suite).suite);
        if (i.placed == 0) {
            i.placed = 1;
            step(i, "Placed in suite");
        }
        return ok("Parcel " + i.uuid + " placed in suite " + suiteOf(i.suite).suite, obj("parcel", parcel(i)));
    }

    private Reply receive(Body b, String base) {
        Customer c = customers.stream().filter(x -> x.user_pin.equals(b.user_pin)).findFirst().orElse(null);
        String awb = b.awb == null ? "" : b.awb.trim();
        if (c == null) return fail("Unknown customer " + b.user_pin);
        if (awb.isEmpty()) return fail("AWB is required");
        if (find(awb) != null) return fail("Parcel " + awb + " already exists");
        Item i = add("PI");
        i.awb = awb;
        i.user = c.id;
        i.suite = c.suite_pk;
        i.company = c.company;
        if (!c.box.isEmpty() && b.can_consolidate) {
            i.consolidation = 1;
            i.box = c.box;
        }
        step(i, "Received");
        return ok("Parcel created successfully",
                obj("parcel", parcel(i), "barcode", base + "files/barcodes/" + i.uuid + ".pdf", "user_type", c.user_type));
    }

    /** Multi-boxes (box given) and partials (box taken from the parcels): each page is one physical box. */
    private Reply consolidate(Body b, String box, String base) {
        Customer s = suiteOf(b.suite_id);
        if (s == null) return fail("Unknown suite " + b.suite_id);
        List<Item> parcels = new ArrayList<>();
        int boxes = 0;
        for (List<String> page : b.parcels_in_boxes == null ? List.<List<String>>of() : b.parcels_in_boxes.values()) {
            boxes += page.isEmpty() ? 0 : 1;
            for (String pid : page) {
                Item i = find(pid);
                if (i == null || i.suite != s.suite_pk || i.active == 0 || i.placed == 0 || i.consolidation == 0 || parcels.contains(i)) {
                    return fail("Parcel " + pid + " cannot be consolidated");
                }
                if (box == null) box = i.box;
                if (!i.box.equals(box)) return fail("Parcel " + pid + " is not in box " + box);
                parcels.add(i);
            }
        }
        if (parcels.isEmpty()) return fail("No parcels to consolidate");
        Item c = add(box.startsWith("IC") ? "IC" : "BC");
        c.user = s.id;
        c.suite = s.suite_pk;
        c.company = s.company;
        c.active = 0;
        c.boxes = boxes - 1;
        for (Item p : parcels) {
            p.active = 0;
            p.placed = 0;
            p.parent = c.uuid;
            step(p, "Consolidated");
            c.pids.add(p.uuid);
            c.weight = hundredths(c.weight + p.weight);
        }
        step(c, "Consolidated");
        List<String> barcodes = new ArrayList<>();
        for (String u : boxIds(c)) {
            barcodes.add(base + "files/barcodes/" + u + ".pdf");
        }
        String invoice = base + "files/invoices/" + c.uuid + ".pdf";
        return ok(parcels.size() + " parcel(s) consolidated into " + c.uuid + " (" + boxes + " box(es))",
                obj("barcode", barcodes.get(0), "barcodes", barcodes, "invoice", invoice, "invoices", List.of(invoice),
                        "primary_uuid", c.uuid, "secondary_barcodes", barcodes.subList(1, barcodes.size()), "user_type", s.user_type));
    }

    private Reply info(String id) {
        Item i = find(id);
        if (i == null) {
            return new Reply(404, obj("status", false, "message", "Parcel " + id + " not found"));
        }
        Customer c = customer(i.user);
        Company co = company(i.company);
        return ok("", obj("user_pin", c.user_pin, "suite_id", suiteOf(i.suite).suite, "suite_pk_id", i.suite,
                "parcel_type_id", isBox(i) ? "2" : "1", "pid", i.uuid,
                "weight", i.weight > 0 ? num(i.weight) + " kg" : "",
                "dimensions", i.length > 0 ? num(i.length) + "x" + num(i.width) + "x" + num(i.height) + " cm" : "",
                "measurement_required", i.measure, "shipping_company", co == null ? "" : co.name,
                "consolidated_pid", i.pids, "status", i.status, "user_type", c.user_type,
                "is_mps", i.boxes > 0 ? 1 : 0, "secondary_boxes_count", i.boxes));
    }

    private Reply boxMeasurements(String id, Body b, String base) {
        Item c = find(id);
        if (c == null || !isBox(c)) return fail("Consolidation box " + id + " not found");
        if (!c.labels.isEmpty()) return ok("Shipment Label already exist", labelPackage(c, base));
        double[] m = numbers(b.length, b.width, b.height, b.weight);
        if (m == null) return fail("Length, width, height and weight must be positive numbers");
        measure(c, m);
        c.labels.add(labelPath(c, c.uuid));
        return ok("Shipment label created for " + c.uuid, labelPackage(c, base));
    }

    /** Measures every box of one consolidated item and makes one label and invoice per shipment. */
    private Reply shipments(Body b, String base) {
        List<Box> list = b.consolidation_boxes_measurements;
        Item c = list == null || list.isEmpty() ? null : find(list.get(0).consolidation_box_uuid);
        if (c == null || !isBox(c)) return fail("Consolidation box not found");
        List<String> ids = boxIds(c);
        Map<String, Box> measured = new LinkedHashMap<>();
        for (Box x : list) {
            if (!ids.contains(x.consolidation_box_uuid) || measured.put(x.consolidation_box_uuid, x) != null) {
                return fail("Box " + x.consolidation_box_uuid + " is not a box of " + c.uuid + " or is listed twice");
            }
            if (numbers(x.length, x.width, x.height, x.weight) == null) {
                return fail("Box " + x.consolidation_box_uuid + ": length, width, height and weight must be positive numbers");
            }
        }
        if (measured.size() != ids.size()) return fail("Every box of " + c.uuid + " needs its measurements");
        if (!c.labels.isEmpty()) return fail("Shipment Label already exist");
        List<List<String>> ships = b.shipments == null || b.shipments.isEmpty() ? List.of(ids) : b.shipments;
        Set<String> seen = new HashSet<>();
        for (List<String> ship : ships) {
            if (ship.isEmpty()) return fail("A shipment has no boxes");
            for (String u : ship) {
                if (!measured.containsKey(u) || !seen.add(u)) return fail("Box " + u + " must be in exactly one shipment");
            }
        }
        if (seen.size() != ids.size()) return fail("Every box of " + c.uuid + " must be in one shipment");
        Box first = measured.get(c.uuid);
        double weight = hundredths(measured.values().stream().mapToDouble(x -> x.weight).sum());
        measure(c, numbers(first.length, first.width, first.height, weight));
        List<String> invoices = new ArrayList<>();
        for (List<String> ship : ships) {
            c.labels.add(labelPath(c, ship.get(0)));
            invoices.add(base + "files/invoices/" + ship.get(0) + ".pdf");
        }
        List<String> barcodes = urls(base, c.labels);
        return ok(ships.size() + " shipment(s) created for " + c.uuid,
                obj("barcode", barcodes.get(0), "barcodes", barcodes, "invoice", invoices.get(0), "invoices", invoices,
                        "primary_uuid", c.uuid, "secondary_barcodes", List.of(), "user_type", customer(c.user).user_type));
    }

    private Reply parcelMeasurements(String id, Body b) {
        Item i = find(id);
        if (i == null) return fail("Parcel " + id + " not found");
        if (!i.parent.isEmpty() || i.dispatched) return fail("Parcel " + i.uuid + " can no longer be measured");
        double[] m = numbers(b.length, b.width, b.height, b.weight);
        if (m == null) return fail("Length, width, height and weight must be positive numbers");
        measure(i, m);
        // a parcel that is not consolidated ships on its own label
        if (i.consolidation == 0 && i.labels.isEmpty()) {
            i.labels.add(labelPath(i, i.uuid));
        }
        return ok("Parcel " + i.uuid + " dimensions updated", parcel(i));
    }

    private Reply dispatch(List<String> uuids, String base) {
        int manifest = items.stream().mapToInt(i -> i.manifest).max().orElse(0) + 1;
        List<String> done = new ArrayList<>(), not = new ArrayList<>();
        for (String u : new LinkedHashSet<>(uuids == null ? List.of() : uuids)) {
            Item i = find(u);
            if (i != null && i.picked && !i.dispatched) {
                i.dispatched = true;
                i.manifest = manifest;
                step(i, "Dispatched");
                done.add(u);
            } else {
                not.add(u);
            }
        }
        if (done.isEmpty()) return fail("None of the parcels can be dispatched");
        return ok(done.size() + " parcel(s) dispatched",
                obj("manifest", base + "files/manifests/" + manifest + ".pdf", "dispatched_parcels", done, "dispatched_not_parcels", not));
    }

    private Reply images(String id, String type, byte[] body) {
        // as a web server in front would, larger uploads are refused before the app sees them
        if (body.length > MAX_UPLOAD) return new Reply(413, obj("status", false, "message", "Request Entity Too Large"));
        Item i = find(id);
        if (i == null) return fail("Parcel " + id + " not found");
        List<Object> saved = new ArrayList<>();
        for (String[] part : parts(type, body)) {
            if (!part[0].equals("images[]")) continue;
            i.images++;
            i.imageBytes += Long.parseLong(part[2]);
            String now = now(), file = "parcels/" + i.uuid + "/" + part[1];
            int at = Integer.parseInt(part[3]);
            photos.put(file, Arrays.copyOfRange(body, at, at + Integer.parseInt(part[2])));
            saved.add(obj("id", ++lastImage, "parcel_id", i.id, "file", file,
                    "source", "app", "created_at", now, "updated_at", now));
        }
        if (saved.isEmpty()) return fail("No images received");
        return ok(saved.size() + " image(s) saved for " + i.uuid, saved);
    }

    private Reply companyDispatch(String id) {
        Company co = companies.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst().orElse(null);
        if (co == null) return fail("Unknown shipping company " + id);
        return ok("", select(i -> i.company == co.id && i.picked && !i.dispatched, this::parcel));
    }

    /** Suites holding active parcels that match, each with those parcels. */
    private Reply suites(Predicate<Item> which, Function<Item, Object> view) {
        List<Object> list = new ArrayList<>();
        for (Customer c : customers) {
            List<Object> parcels = select(i -> i.suite == c.suite_pk && i.active == 1 && which.test(i), view);
            if (!parcels.isEmpty()) {
                list.add(obj("suite_id", c.suite_pk, "suite", c.suite, "parcels", parcels));
            }
        }
        return ok("", list);
    }

    // ---- files

    /** A served file by its path under files/, made from the current state; null when unknown. */
    private byte[] file(String path) {
        String[] p = path.split("/");
        String name = p[p.length - 1].replaceFirst("\\.(pdf|png)$", "");
        if (p[0].equals("parcels")) {
            return photos.get(path);
        }
        if (p[0].equals("logos") && p.length == 2) {
            return companies.stream().anyMatch(c -> String.valueOf(c.id).equals(name)) ? LOGO : null;
        }
        if (p[0].equals("manifests") && p.length == 2) {
            List<String> lines = new ArrayList<>(List.of("Dispatch manifest " + name));
            items.stream().filter(i -> String.valueOf(i.manifest).equals(name))
                    .forEach(i -> lines.add(i.uuid + "  AWB " + i.awb + "  " + company(i.company).name));
            return lines.size() > 1 ? pdf(lines) : null;
        }
        Item i = find(name);
        if (i == null) return null;
        Customer c = customer(i.user);
        String owner = c.name + " (" + c.user_pin + ")  suite " + suiteOf(i.suite).suite;
        if (p[0].equals("barcodes") && p.length == 2) {
            return pdf(List.of(name, owner));
        }
        if (p[0].equals("labels") && i.labels.contains(path)) {
            return pdf(List.of(p[1] + " shipping label  " + name, "AWB " + i.awb, owner));
        }
        if (p[0].equals("invoices") && p.length == 2 && isBox(i)) {
            return pdf(List.of("Invoice " + name, owner, "Parcels: " + String.join(", ", i.pids)));
        }
        return null;
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 20 160 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 288 180] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int k = 0; k < objects.length; k++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(ISO_8859_1);
    }

    /** The parts of a multipart/form-data body as {name, filename, size, offset}. */
    static List<String[]> parts(String type, byte[] body) {
        List<String[]> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!bm.find()) return parts;
        byte[] delimiter = ("\r\n--" + bm.group(1)).getBytes(ISO_8859_1);
        // the first delimiter has no CRLF before it
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int head = pos + delimiter.length - 2;
            if (head + 1 >= body.length || body[head] == '-' && body[head + 1] == '-') break;
            int data = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), head);
            int next = data < 0 ? -1 : indexOf(body, delimiter, data + 4);
            if (next < 0) break;
            String headers = new String(body, head, data - head, ISO_8859_1);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            parts.add(new String[]{name.find() ? name.group(1) : "", file.find() ? file.group(1) : "",
                    String.valueOf(next - data - 4), String.valueOf(data + 4)});
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int k = 0; k < b.length; k++) {
                if (a[i + k] != b[k]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- state helpers

    private Item add(String prefix) {
        Item i = new Item();
        do {
            i.id = ++lastId;
            i.uuid = String.format("%s%06d", prefix, i.id);
        } while (find(i.uuid) != null);
        i.created = now();
        items.add(i);
        return i;
    }

    /** By uuid, awb, or a secondary box id "<uuid>-k" (which gives its consolidated item). */
    private Item find(String key) {
        if (key == null || key.isEmpty()) return null;
        for (Item i : items) {
            if (key.equals(i.uuid) || key.equals(i.awb)) return i;
        }
        for (Item i : items) {
            if (i.boxes > 0 && boxIds(i).contains(key)) return i;
        }
        return null;
    }

    private static List<String> boxIds(Item i) {
        List<String> ids = new ArrayList<>(List.of(i.uuid));
        for (int k = 1; k <= i.boxes; k++) {
            ids.add(i.uuid + "-" + k);
        }
        return ids;
    }

    private static boolean isBox(Item i) {
        return i.uuid.startsWith("BC") || i.uuid.startsWith("IC");
    }

    private static void step(Item i, String status) {
        i.status.add(status);
        i.updated = now();
    }

    private static void measure(Item i, double[] m) {
        i.length = m[0];
        i.width = m[1];
        i.height = m[2];
        i.weight = m[3];
        i.measure = false;
        step(i, "Measured");
    }

    /** Labels live at labels/<carrier token>/<box or parcel id>.pdf; the app prints by the token. */
    private String labelPath(Item i, String name) {
        if (i.awb.isEmpty()) {
            i.awb = carrier(i.company).toUpperCase() + String.format("%09d", i.id);
        }
        return "labels/" + carrier(i.company) + "/" + name + ".pdf";
    }

    private String carrier(int companyId) {
        Company co = company(companyId);
        for (String token : CARRIERS) {
            if (co != null && co.name.contains(token)) return token;
        }
        return "Label";
    }

    private List<Object> select(Predicate<Item> which, Function<Item, Object> view) {
        List<Object> list = new ArrayList<>();
        for (Item i : items) {
            if (which.test(i)) list.add(view.apply(i));
        }
        return list;
    }

    private Customer customer(int id) {
        return customers.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private Customer suiteOf(int suitePk) {
        return customers.stream().filter(c -> c.suite_pk == suitePk).findFirst().orElse(null);
    }

    private Company company(int id) {
        return companies.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    // ---- JSON views

    private Object labelPackage(Item c, String base) {
        String msg = "Label created for " + c.uuid;
        Object record = obj("parcel_id", c.id, "awb", c.awb, "tracking_number", c.awb,
                "label_path", base + "files/" + c.labels.get(0), "company_id", c.company);
        return obj("file_type", "pdf", "label", obj("status", true, "message", msg,
                "payload", List.of(obj("id", c.id, "label", obj("success", true, "msg", msg, "package", record)))));
    }

    private Object suiteItem(Item i) {
        return obj("pid", i.uuid, "status", last(i), "consolidation_box", i.box, "is_placed", i.placed,
                "is_consolidation_required", i.consolidation, "company_id", i.company,
                "actual_weight_value", i.weight, "actual_weight_unit", "kg");
    }

    private Object parcel(Item i) {
        Item parent = find(i.parent);
        return obj("id", i.id, "source", "warehouse", "uuid", i.uuid, "parent_id", parent == null ? 0 : parent.id,
                "parcel_type_id", isBox(i) ? 2 : 1, "is_consolidation_required", i.consolidation,
                "admin_id", staff.get("id").getAsInt(), "user_id", i.user, "awb", i.awb, "shipping_company_id", i.company,
                "payment_id", 0, "shipment_number", i.labels.size(), "weight_value", i.weight, "weight_unit", "kg",
                "sor_weight", i.weight, "dimension_height", i.height, "dimension_width", i.width,
                "dimension_length", i.length, "dimensions_unit", "cm", "taxes", 0, "amount", 0, "currency", "USD",
                "website_id", 0, "commodity_id", 0, "parcel_status_id", STEPS.indexOf(last(i)) + 1,
                "manifest_id", i.manifest, "status", i.active, "payment_status", 0, "is_missing_invoice", 0,
                "is_dangerous_good", 0, "is_over_weight", 0, "is_over_size", 0, "shipa_email_status", 0,
                "invoice_url", 0, "description", String.join(", ", i.pids), "delivery_date", "",
                "created_at", i.created, "updated_at", i.updated, "deleted", 0,
                "parcel_suite", obj("id", i.id, "suite_id", i.suite, "user_id", i.user, "parcel_id", i.id,
                        "active", i.active, "is_placed", i.placed));
    }

    private static String last(Item i) {
        return i.status.get(i.status.size() - 1);
    }

    private static Reply ok(String message, Object pkg) {
        return new Reply(200, obj("status", true, "message", message, "package", pkg));
    }

    private static Reply fail(String message) {
        return new Reply(200, obj("status", false, "message", message));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    private static List<String> urls(String base, List<String> paths) {
        List<String> list = new ArrayList<>();
        paths.forEach(p -> list.add(base + "files/" + p));
        return list;
    }

    /** The four measurements as positive finite numbers, or null. */
    private static double[] numbers(Object... values) {
        double[] d = new double[values.length];
        try {
            for (int k = 0; k < values.length; k++) {
                d[k] = Double.parseDouble(String.valueOf(values[k]).trim());
                if (!(d[k] > 0) || Double.isInfinite(d[k])) return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return d;
    }

    /** A weight as the database keeps it, to two decimals. */
    private static double hundredths(double kg) {
        return Math.round(kg * 100) / 100.0;
    }

    private static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int e = kv.indexOf('=');
            q.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
        return q;
    }
}

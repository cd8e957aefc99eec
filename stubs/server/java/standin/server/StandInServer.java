package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (which can't be had here): a small HTTP server on 127.0.0.1 that
 * answers the app's calls from the seed data file (seed.json beside this folder, with the
 * top-level keys of each seed-*.json beside it) and the state that earlier calls left. A call is a POST (or GET) whose parameters come as a form, a JSON
 * object or a query string; "/api" calls are told apart by their "method" parameter, all others
 * by their path. Each area adds its calls in one class with a register(StandInServer) method,
 * called from the constructor. Answers are JSON objects with "return_code" ("0" = success) and
 * "message"; a call nobody answers gets HTTP 404. A GET of a file under /files/ (the pictures the
 * answers name, and those the app sent) answers a placeholder PNG, one solid square whose colour
 * is the palette's next for a new path and the same again for a path seen before.
 * Run by hand: main(port, seed file), default 8080 and stubs/server/seed.json.
 */
public class StandInServer {
    public interface Call {
        Object answer(Request request);
    }

    final JsonObject seed;
    final State state = new State();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Integer> pictureColours = new HashMap<>();
    private final HttpServer http;

    public StandInServer(int port, File seedFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        File[] areaSeeds = seedFile.getAbsoluteFile().getParentFile().listFiles();
        for (File file : areaSeeds == null ? new File[0] : areaSeeds) {
            if (file.getName().startsWith("seed-") && file.getName().endsWith(".json")) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        seed.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        AppCalls.register(this);
        CategoryCalls.register(this);
        SettingCalls.register(this);
        FeatureCalls.register(this);
        MessageCalls.register(this);
        RedBagCalls.register(this);
        MakeMoneyCalls.register(this);
        OrderCalls.register(this);
        StoreOrderCalls.register(this);
        AfterSaleCalls.register(this);
        ReviewCalls.register(this);
        LinkCalls.register(this);
        FavouriteCalls.register(this);
        CouponCalls.register(this);
        ScanCalls.register(this);
        ThermalCalls.register(this);
        StorePageCalls.register(this);
        MineCalls.register(this);
        LoginCalls.register(this);
        HomeCalls.register(this);
        CartCalls.register(this);
        CheckoutCalls.register(this);
        PayCalls.register(this);
        SearchCalls.register(this);
        ProductCalls.register(this);
        ShopHomeCalls.register(this);
        PromoCalls.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /**
     * Answers the server method (an "/api" call's "method" parameter) or the path named.
     */
    public void on(String methodOrPath, Call call) {
        calls.put(methodOrPath, call);
    }

    public State state() {
        return state;
    }

    public JsonObject seed() {
        return seed;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String filePath = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && filePath.startsWith("/files/") && !filePath.endsWith(".pdf")) {
            BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            // One of 12 hues at one of 3 brightnesses: each new path takes the palette's next colour
            // (five hues on, so pictures asked for together differ), a path seen before its own again.
            int next;
            synchronized (pictureColours) {
                if (!pictureColours.containsKey(filePath)) {
                    pictureColours.put(filePath, pictureColours.size());
                }
                next = pictureColours.get(filePath);
            }
            int colour = Color.HSBtoRGB(next * 5 % 12 / 12f, 0.65f, 0.55f + next / 12 % 3 * 0.17f);
            for (int i = 0; i < 48 * 48; i++) {
                picture.setRGB(i % 48, i / 48, colour);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            readForm(body, params);
        }
        String path = exchange.getRequestURI().getPath();
        String name = "/api".equals(path) ? params.get("method") : path;
        Call call = name == null ? null : calls.get(name);
        int status = 200;
        Object answer;
        if (call == null) {
            status = 404;
            answer = Request.reply("1", "no such call: " + name);
        } else {
            try {
                synchronized (state) {
                    answer = call.answer(new Request(this, params, exchange.getRequestHeaders().getFirst("Host")));
                }
            } catch (RuntimeException e) {
                status = 500;
                answer = Request.reply("1", String.valueOf(e));
            }
        }
        // A page's answer is its HTML, sent as it is.
        boolean page = answer instanceof String;
        byte[] bytes = (page ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seedFile = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StandInServer server = new StandInServer(port, seedFile);
        System.out.println("Server stand-in at " + server.url());
    }
}
